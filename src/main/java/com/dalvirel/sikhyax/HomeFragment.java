/*
 * Drives the home screen: onCreateView inflates the layout, wires tiles that swap in other
 * fragments or start activities, and sets up three horizontal lists plus an image story strip.
 * Each list and the story strip are filled by a Volley POST whose response listener parses a JSON
 * array into data objects, then refreshes an adapter or starts the stories. The story strip shares
 * the img list and the counter index with the StoriesProgressView callbacks onNext, onPrev and
 * onComplete, each of which loads the image at counter with Glide. The activity, image and
 * storiesProgressView fields must be assigned before fetchStoresHome1 runs, because its request
 * and its response both use them.
 */
package com.dalvirel.sikhyax;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.android.youtube.player.YouTubePlayer;

import java.util.ArrayList;
import java.util.List;

import jp.shts.android.storiesprogressview.StoriesProgressView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the progress view's listener so that story advances, rewinds and completion come back
 * to this fragment; the fullscreen callback is implemented with an empty body.
 */
public class HomeFragment extends Fragment implements StoriesProgressView.StoriesListener, YouTubePlayer.OnFullscreenListener {

    private ImageView image;
    private StoriesProgressView storiesProgressView;
    private Activity activity;
    private String uid;

    /**
     * Story image URLs in display order; the entry at counter is the one on screen. It is refilled
     * from each status response.
     */
    ArrayList<String> img = new ArrayList<>();


    /**
     * Index into img of the story currently shown; it is reset to 0 whenever the stories restart.
     */
    private int counter = 0;
    /**
     * The backing lists are fields created with the fragment, so they outlive a recreated view;
     * each adapter built in onCreateView wraps the same list object.
     */
    private List<AnnData> postlist = new ArrayList<>();
    private List<ClassData> classlist = new ArrayList<>();
    private List<SubjectData> subjectlist = new ArrayList<>();
    private List<NotesData> noteslist = new ArrayList<>();
    /**
     * Holiday rows appended by showStoresHomeHolidays; adapter2 is refreshed after each holiday
     * response.
     */
    private List<HolidayListData> postlist2 = new ArrayList<>();

    RecyclerView MyRecyclerView;
    RecyclerView.LayoutManager mLayoutManager;
    ClassAdapter classadapter;
    LinearLayoutManager my;

    RecyclerView MyRecyclerView2;
    RecyclerView.LayoutManager mLayoutManager2;
    AnnoFragmentAdapter adapter;
    HolidayListFragmentAdapter adapter2;

    RecyclerView subjectMyRecyclerView;
    RecyclerView.LayoutManager subjectmLayoutManager;
    SubjectAdapter subjectAdapter;
    LinearLayoutManager subjectmy;

    RecyclerView notesMyRecyclerView;
    RecyclerView.LayoutManager notesmLayoutManager;
    NotesAdapter notesAdapter;
    LinearLayoutManager notesmy;

    LinearLayout youtube;

    @Override
    public void onFullscreen(boolean b) {

    }

    /**
     * Replaces whatever fragment sits in the activity's R.id.frame container with the given one
     * and reports whether a switch happened. A null argument returns false without touching the
     * fragment manager. The transaction is not added to the back stack, and commit() schedules it
     * rather than running it at once.
     */
    private boolean loadFragment(Fragment fragment) {
        //switching fragment
        if (fragment != null) {
            getActivity().getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.frame, fragment)
                    .commit();
            return true;
        }
        return false;
    }

    /**
     * Fragments need a public no-argument constructor so the framework can re-create them.
     */
    public HomeFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        final View rootView = inflater.inflate(R.layout.homefragment, container, false);


        // Tile handlers either swap the home fragment out through loadFragment or start a separate
        // activity on top of it. The timetable and result tiles both open LessonFragment.
        LinearLayout classseeall = rootView.findViewById(R.id.classseeall);
        classseeall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment fragment;
                fragment = new StudyFragment();
                loadFragment(fragment);
            }
        });

        LinearLayout subjectseeall = rootView.findViewById(R.id.subjectseeall);
        subjectseeall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), SubjectAll.class));
            }
        });

        LinearLayout topicseeall = rootView.findViewById(R.id.topicseeall);
        topicseeall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), LessonAllAcivity.class));
            }
        });

        image = rootView.findViewById(R.id.image);

        // Fixed value that fetchStoresHome1 appends as the uid query parameter.
        uid = "1002";
        storiesProgressView = rootView.findViewById(R.id.stories);
        // Must be set before fetchStoresHome1 below, which reads the host string from this
        // activity's resources to build the request URL and reads it again inside the response.
        activity = getActivity();

        View reverse = rootView.findViewById(R.id.reverse);
        reverse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                storiesProgressView.reverse();
            }
        });
        // The same touch listener serves both tap zones. It pauses the stories while pressed and
        // suppresses the click on a long press.
        reverse.setOnTouchListener(onTouchListener);

        View skip = rootView.findViewById(R.id.skip);
        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                System.err.println("Next button inserted");
                storiesProgressView.skip();
            }
        });
        skip.setOnTouchListener(onTouchListener);

        RelativeLayout timetable = rootView.findViewById(R.id.timetable);
        timetable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment fragment;
                fragment = new LessonFragment();
                loadFragment(fragment);
            }
        });

        RelativeLayout announment = rootView.findViewById(R.id.announment);
        announment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment fragment;
                fragment = new Announcement();
                loadFragment(fragment);
            }
        });

        RelativeLayout gallary = rootView.findViewById(R.id.gallary);
        gallary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment fragment;
                fragment = new GalleryFragemntWebFragment();
                loadFragment(fragment);
            }
        });


        RelativeLayout holidaylist = rootView.findViewById(R.id.holidaylist);
        holidaylist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getActivity(),  VideoListDemoActivity.class);
                startActivity(i);
            }
        });

        RelativeLayout event = rootView.findViewById(R.id.event);
        event.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment fragment;
                fragment = new EventFragment();
                loadFragment(fragment);
            }
        });

        RelativeLayout result = rootView.findViewById(R.id.result);
        result.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment fragment;
                fragment = new LessonFragment();
                loadFragment(fragment);
            }
        });



        // Called before the lists are set up. The response arrives asynchronously, and by then
        // image and storiesProgressView are already assigned.
        fetchStoresHome1();


        //class list
        MyRecyclerView = rootView.findViewById(R.id.rv);
        // The grid manager set first is replaced a few lines later by the horizontal
        // LinearLayoutManager. The last setLayoutManager call decides the layout, so the class row
        // scrolls sideways.
        mLayoutManager = new LinearLayoutManager(getActivity());
        GridLayoutManager gridLayoutManagerl = new GridLayoutManager(getActivity(), 1);
        // setHasFixedSize tells RecyclerView that content changes do not resize the view itself,
        // so it can skip a full layout pass.
        MyRecyclerView.setHasFixedSize(true);
        MyRecyclerView.setLayoutManager(gridLayoutManagerl);
        // The adapter wraps classlist itself, so the fetch only has to change the list and call
        // notifyDataSetChanged.
        classadapter = new ClassAdapter(classlist);
        MyRecyclerView.setAdapter(classadapter);
        my = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        MyRecyclerView.setLayoutManager(my);
        // Runs after the adapter exists, since its response calls
        // classadapter.notifyDataSetChanged().
        fetchStoresClass();

        //subject list

        subjectMyRecyclerView = rootView.findViewById(R.id.rv2);
        subjectmLayoutManager = new LinearLayoutManager(getActivity());
        GridLayoutManager gridLayoutManagers = new GridLayoutManager(getActivity(), 1);
        subjectMyRecyclerView.setHasFixedSize(true);
        subjectMyRecyclerView.setLayoutManager(gridLayoutManagers);
        subjectAdapter = new SubjectAdapter(subjectlist);
        subjectMyRecyclerView.setAdapter(subjectAdapter);
        subjectmy = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        subjectMyRecyclerView.setLayoutManager(subjectmy);
        // Same order as the class list: the adapter is assigned before the request so that the
        // response can notify it.
        fetchStoresSubject();

        //notes list

        notesMyRecyclerView = rootView.findViewById(R.id.rv3);
        // As with the other two lists, the final horizontal LinearLayoutManager replaces this grid
        // manager.
        GridLayoutManager gridLayoutManager3 = new GridLayoutManager(getActivity(), 1);
        notesMyRecyclerView.setHasFixedSize(true);
        notesMyRecyclerView.setLayoutManager(gridLayoutManager3);
        notesAdapter = new NotesAdapter(noteslist);
        notesMyRecyclerView.setAdapter(notesAdapter);
        notesmy = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        notesMyRecyclerView.setLayoutManager(notesmy);
        // Runs after notesAdapter is assigned, because the response notifies it.
        fetchStoresNotes();



        return rootView;
    }

    //HOLIDAYS

    private void fetchStoresHolidays() {
        System.err.println("inside n fetchstore");
        // Posts with no body to Config.HOST plus the holiday script. On success the JSON is parsed
        // into postlist2 and adapter2 redraws. Unlike the class, subject and notes fetches, this
        // one does not clear its list first, so repeated calls append.
        JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.POST, Config.HOST + "fetchholiday.php", null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        System.err.println(Config.HOST + "fetchholiday.php");

                        showStoresHomeHolidays(response);
                        adapter2.notifyDataSetChanged();
                        System.err.println("data set changed fetchStores");
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Failures are only logged, and the list and adapter are left as they were.
                Log.d("", "Fetch Stores Error: " + error.getMessage());
            }
        });

        // Adding request to request queue
        ApplicationController.getInstance().addToRequestQueue(jsonRequest);
    }

    /**
     * Turns each record of the ids array into a HolidayListData, mapping the JSON key event onto
     * desc. getString throws when a key is missing, so a bad record stops the loop. Rows added
     * before it stay in postlist2, and the exception is only logged.
     */
    private void showStoresHomeHolidays(JSONObject response) {
        try {
            System.err.println("inside showstores ");
            JSONArray arr1 = response.getJSONArray("ids");
            if (arr1.length() > 0) {
                for (int i = 0; i < arr1.length(); i++) {
                    JSONObject record = arr1.getJSONObject(i);
                    String id = record.getString("id");
                    String date = record.getString("date");
                    String desc = record.getString("event");
                    String title = record.getString("title");

                    HolidayListData d = new HolidayListData();
                    d.setId(id);
                    d.setDate(date);
                    d.setDesc(desc);
                    d.setTitle(title);
                    postlist2.add(d);
                }
            }
        } catch (JSONException e) {
            Log.d("", "Show Stores: " + e.getMessage());
        }

    }

    //ANNOUNCEMENTS

    private void fetchStoresHome() {
        System.err.println("inside n fetchstore");
        // Same flow as the holiday fetch, for announcements: parsed rows are appended to postlist
        // and adapter is notified, with no clearing beforehand.
        JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.POST, "https://school-portal.example/androidapplication/demo/android/fetchanno.php", null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        System.err.println("https://school-portal.example/androidapplication/demo/android/fetchanno.php");

                        showStoresHome(response);
                        adapter.notifyDataSetChanged();
                        System.err.println("data set changed fetchStores");
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("", "Fetch Stores Error: " + error.getMessage());
            }
        });

        // Adding request to request queue
        ApplicationController.getInstance().addToRequestQueue(jsonRequest);
    }

    /**
     * Each ids record becomes an AnnData holding id, title, description (stored as des), tag and
     * date. A missing key throws and ends parsing, and rows already added are kept.
     */
    private void showStoresHome(JSONObject response) {
        try {
            System.err.println("inside showstores ");
            JSONArray arr1 = response.getJSONArray("ids");
            if (arr1.length() > 0) {
                for (int i = 0; i < arr1.length(); i++) {
                    JSONObject record = arr1.getJSONObject(i);
                    String id = record.getString("id");
                    String title = record.getString("title");
                    String des = record.getString("description");
                    String tag = record.getString("tag");
                    String date = record.getString("date");

                    AnnData d = new AnnData();
                    d.setId(id);
                    d.setTitle(title);
                    d.setDes(des);
                    d.setTag(tag);
                    d.setDate(date);
                    postlist.add(d);
                }

            }
        } catch (JSONException e) {
            Log.d("", "Show Stores: " + e.getMessage());
        }

    }



    @Override
    public void onNext() {
        // Called by the progress view when a story finishes or is skipped. counter moves first, so
        // after story 0 the second URL, img.get(1), is loaded.
        counter++;
        System.err.println("hello again"+counter);
        // thumbnail(0.5f) shows a half-resolution version of the same image while the full one
        // loads.
        Glide.with(activity)
                .load(img.get(counter))
                .thumbnail(0.5f)
                .into(image);
    }

    @Override
    public void onPrev() {
        // At the first story there is nothing earlier, so the method returns and counter stays 0.
        if ((counter - 1) < 0) return;
        // The pre-decrement updates counter before the lookup: with counter at 2 it becomes 1 and
        // img.get(1) is shown.
        Glide.with(activity)
                .load(img.get(--counter))
                .thumbnail(0.5f)
                .into(image);
    }

    @Override
    public void onComplete() {

        // After the last story the strip is rebuilt and restarted from the first image, so the
        // stories loop for as long as the view lives.
        counter = 0;
        // The finished run is destroyed before the count, the 5000 ms duration and the listener
        // are set again for a fresh start.
        storiesProgressView.destroy();
        storiesProgressView.setStoriesCount(img.size());
        storiesProgressView.setStoryDuration(5000L);
        storiesProgressView.setStoriesListener(HomeFragment.this);

        counter = 0;
        storiesProgressView.startStories(0);
        // stay paused until the first image has loaded
        storiesProgressView.pause();
        // Glide.with(this) ties this load to the fragment's lifecycle, while the other loads use
        // the activity. skipMemoryCache(true) keeps Glide from serving the image out of its memory
        // cache.
        Glide.with(this)
                .load(img.get(counter))
                .apply(new RequestOptions()
                        .placeholder(R.color.colorPrimary)
                        .dontAnimate().skipMemoryCache(true))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false lets Glide handle the failure as usual. resume is not
                        // called here, so after a failed first image the strip stays paused until
                        // a touch release resumes it.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // The timer resumes only once the first image is ready, so that story's
                        // five seconds are counted from when it appears.
                        storiesProgressView.resume();
                        return false;
                    }
                })
                .into(image);
    }

    /** The stories stop with the view that shows them. */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        storiesProgressView.destroy();
    }

    // Pauses the stories while pressed; a press longer than the limit is not treated as a click
    private View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // The press start time is read on release to measure how long the view was
                    // held.
                    pressTime = System.currentTimeMillis();
                    storiesProgressView.pause();
                    // Returning false keeps the event flowing, so the view can still register a
                    // click.
                    return false;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    // CANCEL resumes too, so a gesture taken over by a parent view does not leave
                    // the stories paused.
                    storiesProgressView.resume();
                    // Returning true consumes the release and blocks the click. Held 800 ms, 500 <
                    // 800 is true, so no skip or reverse happens. Held 200 ms, the method returns
                    // false and the click runs.
                    return limit < System.currentTimeMillis() - pressTime;
            }
            return false;
        }
    };


    /**
     * Written on ACTION_DOWN and compared on release against limit, which is in milliseconds.
     */
    long pressTime = 0L;
    long limit = 500L;


    private void fetchStoresHome1() {
        System.err.println("inside n fetchstore");
        // The URL is the host string resource, then the status script, then uid as a query
        // parameter. It is sent as a POST with no body.
        JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.POST, activity.getResources().getString(R.string.host)+"fetchstatusdetailshome.php?"+"uid="+uid, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        System.err.println(activity.getResources().getString(R.string.host)+"fetchstatusdetailshome.php?"+"uid="+uid);

                        img.clear();
                        showStoresHome1(response);

                        System.err.println("data set changed fetchStores");
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("", "Fetch Stores Error: " + error.getMessage());
            }
        });
        // Adding request to request queue
        ApplicationController.getInstance().addToRequestQueue(jsonRequest);
    }

    /**
     * Reads the status array. Each record must hold all eight keys, since getString throws on a
     * missing one and the catch then ends parsing before the stories are set up.
     */
    private void showStoresHome1(JSONObject response) {
        try {
            System.err.println("inside showstores ");
            JSONArray arr1 = response.getJSONArray("status");
            // An empty status array leaves img empty and the stories view unconfigured.
            if (arr1.length() > 0) {
                for (int i = 0; i < arr1.length(); i++) {
                    JSONObject record = arr1.getJSONObject(i);
                    String id = record.getString("id");
                    String uid = record.getString("uid");
                    String url = record.getString("url");
                    String pincode = record.getString("pincode");
                    String distcode = record.getString("distcode");
                    String datetime = record.getString("datetime");
                    String stime = record.getString("stime");
                    String etime = record.getString("etime");
                    // img is emptied before each response, so the story count comes from this
                    // response alone.
                    img.add(url);
                    System.err.print("imgggggggggggggggg " + url);
                }
                System.err.println("img " + img.size());

                // The count comes from img after the loop. For example, three records give three
                // segments of 5000 ms each.
                storiesProgressView.setStoriesCount(img.size());
                storiesProgressView.setStoryDuration(5000L);
                storiesProgressView.setStoriesListener(HomeFragment.this);

                // Reset so that onNext and onPrev step from the first URL.
                counter = 0;
                storiesProgressView.startStories(0);
                // stay paused until the first image has loaded
                storiesProgressView.pause();
                // Uses the activity as Glide's lifecycle owner and the spinner drawable as the
                // placeholder while the first image loads.
                Glide.with(activity)
                        .load(img.get(counter))
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.loading_spinner)
                                .dontAnimate().skipMemoryCache(true))
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                // As in onComplete, the timer resumes when the first image is
                                // ready.
                                storiesProgressView.resume();
                                return false;
                            }
                        })
                        .into(image);


            }
        } catch (JSONException e) {
            Log.d("", "Show Stores: " + e.getMessage());
        }


    }

    //class
    private void fetchStoresClass() {

        // Requests the class rows from Config.HOST with appid fixed in the query string.
        JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.POST, Config.HOST + "fetchclass.php?appid=1002", null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        System.err.println("class data is " + Config.HOST + "fetchclass.php?appid=1002");

                        // Clearing before parsing stops a second response, such as one after the
                        // view is recreated, from duplicating rows in the shared list.
                        classlist.clear();
                        showStoresClass(response);
                        // classadapter is the adapter of this fragment's latest view.
                        classadapter.notifyDataSetChanged();
                        System.err.println("data set changed fech");
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("", "Fetch Stores Error: " + error.getMessage());
            }
        });
        // Adding request to request queue
        ApplicationController.getInstance().addToRequestQueue(jsonRequest);
    }

    /**
     * Each ids record becomes a ClassData holding id, imgurl and name. A missing key throws and
     * ends the loop, and the caller still shows the rows already added.
     */
    private void showStoresClass(JSONObject response) {
        try {
            System.err.println("inside showstores ");
            JSONArray arr1 = response.getJSONArray("ids");
            if (arr1.length() > 0) {
                for (int i = 0; i < arr1.length(); i++) {
                    JSONObject record = arr1.getJSONObject(i);
                    String id = record.getString("id");
                    String imgurl = record.getString("imgurl");
                    String name = record.getString("name");
                    ClassData d = new ClassData();
                    d.setId(id);
                    d.setImgurl(imgurl);
                    d.setName(name);
                    classlist.add(d);
                }
            }
        } catch (JSONException e) {
            Log.d("", "Show Stores: " + e.getMessage());

        }
    }


    //subject

    private void fetchStoresSubject() {

        // Category rows for the subject strip, using the same clear, parse and notify order as the
        // class fetch.
        JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.POST, Config.HOST + "fetchcategory.php?appid=1002", null,

                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        System.err.println("general  data is " + Config.HOST + "fetchcategory.php?appid=1002");
                        subjectlist.clear();
                        showStoresSubject(response);
                        subjectAdapter.notifyDataSetChanged();
                        System.err.println("data set changed fech");
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("", "Fetch Stores Error: " + error.getMessage());
            }
        });
        // Adding request to request queue
        ApplicationController.getInstance().addToRequestQueue(jsonRequest);
    }

    /**
     * Maps id, name, imageurl and uid into SubjectData; the prints in the loop only log the
     * values. A JSON error is logged, and any rows parsed before it remain in subjectlist.
     */
    private void showStoresSubject(JSONObject response) {

        try {
            System.err.println("inside showstores ");
            JSONArray arr1 = response.getJSONArray("ids");
            System.out.println("set c lenth" + arr1.length());

            if (arr1.length() > 0) {
                for (int i = 0; i < arr1.length(); i++) {
                    JSONObject record = arr1.getJSONObject(i);
                    String id = record.getString("id");
                    String name = record.getString("name");
                    String imageurl = record.getString("imageurl");
                    String uid = record.getString("uid");
                    System.out.println("set c lenth" + arr1.length());
                    System.out.println("set c name" + name);
                    System.out.println("set c imageurl" + imageurl);
                    System.out.println("set c uid" + uid);

                    SubjectData d = new SubjectData();
                    d.setId(id);
                    d.setImageurl(imageurl);
                    d.setName(name);
                    d.setUid(uid);
                    subjectlist.add(d);
                }
            }
        } catch (JSONException e) {
            Log.d("", "error genral " + e.getMessage());
            System.out.println("error genral " + e.getMessage());
        }
    }


    //notes

    private void fetchStoresNotes() {

        // Notes request built the same way as the class one, with appid fixed in the query string.
        JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.POST, Config.HOST + "fetchnotes.php?appid=1002", null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        System.err.println("class data is " + Config.HOST + "fetchnotes.php?appid=1002");

                        // Cleared before parsing so that a repeated response replaces the notes
                        // rather than appending to them.
                        noteslist.clear();
                        showStoresNotes(response);
                        notesAdapter.notifyDataSetChanged();
                        System.err.println("data set changed fech");
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("", "Fetch Stores Error: " + error.getMessage());
            }
        });
        // Adding request to request queue
        ApplicationController.getInstance().addToRequestQueue(jsonRequest);
    }

    /**
     * Each ids record is copied into NotesData with id, classid, subjectid, name, imageurl and
     * uid. getString also turns numeric JSON values into strings, so numeric ids arrive here as
     * text. A missing key ends parsing, and the earlier rows are kept.
     */
    private void showStoresNotes(JSONObject response) {
        try {
            System.err.println("inside notes ");
            JSONArray arr1 = response.getJSONArray("ids");
            if (arr1.length() > 0) {
                for (int i = 0; i < arr1.length(); i++) {
                    JSONObject record = arr1.getJSONObject(i);
                    String id = record.getString("id");
                    String classid = record.getString("classid");
                    String subjectid = record.getString("subjectid");
                    String name = record.getString("name");
                    String imageurl = record.getString("imageurl");
                    String uid = record.getString("uid");
                    NotesData d = new NotesData();
                    d.setId(id);
                    d.setClassid(classid);
                    d.setSubjectid(subjectid);
                    d.setName(name);
                    d.setImageurl(imageurl);
                    d.setUid(uid);

                    noteslist.add(d);


                }
            }

        } catch (JSONException e) {
            Log.d("", "Show Stores: " + e.getMessage());
        }

    }

}
