/*
 * Builds a home screen that shows a timed strip of status images, opens other screens from tiles,
 * and fills three sideways-scrolling lists from POST responses. onCreateView must run before any
 * response arrives, because it assigns the activity, the story view, the image view and the
 * adapters that the response listeners use. The status response fills img with image URLs and
 * starts the story view at index zero, paused. Glide resumes it once the first image is drawn, and
 * onNext, onPrev and onComplete then move counter through img. The class, subject and notes
 * responses each clear their list, parse the "ids" array and notify their adapter.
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

import java.util.ArrayList;
import java.util.List;

import jp.shts.android.storiesprogressview.StoriesProgressView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Home screen fragment: a story strip of status images plus horizontal lists of classes, subjects
 * and notes, each filled by its own POST request. The images, lists and adapters live only in
 * memory and are refilled on every response.
 */
public class HomeFragmentcopy14062020 extends Fragment implements StoriesProgressView.StoriesListener   {

    /**
     * Story image URLs in the order the status response listed them. The story count is set from
     * its size, and counter indexes the one on screen.
     */
    ArrayList<String> img = new ArrayList<>();
    private StoriesProgressView storiesProgressView;

    private ImageView image;
    private String uid;

    private Activity activity;

    /**
     * Index into img of the story on screen. It is reset to 0 whenever the stories restart, raised
     * by onNext, and lowered by onPrev but never below 0.
     */
    private int counter = 0;
    LinearLayout youtube;

    AnnoFragmentAdapter adapter;
    HolidayListFragmentAdapter adapter2;
    ClassAdapter classadapter;

    /**
     * Each list is filled by its matching parse method. The class, subject and notes lists are
     * cleared just before each refill; postlist and postlist2 are only appended to.
     */
    private List<AnnData> postlist = new ArrayList<>();
    private List<ClassData> classlist = new ArrayList<>();
    private List<SubjectData> subjectlist = new ArrayList<>();
    private List<NotesData> noteslist = new ArrayList<>();

    private List<HolidayListData> postlist2 = new ArrayList<>();
    RecyclerView MyRecyclerView;
    RecyclerView.LayoutManager mLayoutManager;
    LinearLayoutManager my;

    RecyclerView MyRecyclerView2;
    RecyclerView.LayoutManager mLayoutManager2;

    RecyclerView subjectMyRecyclerView;
    RecyclerView.LayoutManager subjectmLayoutManager;
    LinearLayoutManager subjectmy;

    RecyclerView notesMyRecyclerView;
    RecyclerView.LayoutManager notesmLayoutManager;
    LinearLayoutManager notesmy;

    SubjectAdapter subjectAdapter;
    NotesAdapter notesAdapter;



    /**
     * Swaps the fragment shown in the activity's R.id.frame container and returns true, or returns
     * false without a transaction when given null. The transaction is committed without a
     * back-stack entry.
     */
    private boolean loadFragment(Fragment fragment)
    {
        if(fragment!=null)
        {
            getActivity().getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.frame,fragment)
                    .commit();
            return true;
        }
        return false;
    }
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.homefragment,container,false);

        image = view.findViewById(R.id.image);
        // The status request puts this value in its query string, so it must be set before
        // fetchStoresHome1 runs below.
        uid="1002";

        storiesProgressView = view.findViewById(R.id.stories);
        // Stored before fetchStoresHome1 is called, because that request builds its URL from this
        // activity's resources and later loads the first image through it.
        activity = getActivity();
        View reverse = view.findViewById(R.id.reverse);
        reverse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves the story view back one step, which calls onPrev on this fragment.
                storiesProgressView.reverse();
            }
        });
        // A short tap passes through to the click above. A hold longer than limit only pauses and
        // resumes, and the click is swallowed.
        reverse.setOnTouchListener(onTouchListener);

        View skip = view.findViewById(R.id.skip);
        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { System.err.println("Next button inserted");

                // Advances the story view, which calls onNext on this fragment.
                storiesProgressView.skip();
            }
        });
        skip.setOnTouchListener(onTouchListener);

        RelativeLayout timetable = view.findViewById(R.id.timetable);
        timetable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Fragment fragment=new LessonFragment();
                loadFragment(fragment);
            }
        });

        RelativeLayout announment=view.findViewById(R.id.announment);
        announment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Fragment fragment=new Announcement();
                loadFragment(fragment);
            }
        });

        RelativeLayout gallary=view.findViewById(R.id.gallary);
        gallary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Fragment fragment=new GalleryFragemntWebFragment();
                loadFragment(fragment);
            }
        });
        RelativeLayout holidaylist=view.findViewById(R.id.holidaylist);
        holidaylist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens a separate activity instead of swapping fragments, so the home fragment
                // stays in place beneath it.
                startActivity(new Intent(getActivity(),VideoListDemoActivity.class));

            }
        });

        RelativeLayout event=view.findViewById(R.id.event);
        event.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Fragment fragment=new EventFragment();
                loadFragment(fragment);
            }
        });
        RelativeLayout result=view.findViewById(R.id.result);
        result.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the same LessonFragment as the timetable tile.
                Fragment fragment=new LessonFragment();
                loadFragment(fragment);
            }
        });
        // Called only after storiesProgressView, image and activity are assigned, because the
        // response handler uses all three whenever it arrives.
        fetchStoresHome1();

        //classes
        MyRecyclerView=view.findViewById(R.id.rv);
        mLayoutManager = new LinearLayoutManager(getActivity());
        GridLayoutManager manager=new GridLayoutManager(getActivity(),1);
        MyRecyclerView.setHasFixedSize(true);
        MyRecyclerView.setLayoutManager(manager);
        // The adapter is set before the request is sent because the response listener calls
        // notifyDataSetChanged on classadapter. classlist is refilled in place and never replaced.
        classadapter = new ClassAdapter(classlist);
        MyRecyclerView.setAdapter(classadapter);
        my=new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL,false);
        // This replaces the grid manager set above. The last setLayoutManager call wins, so the
        // class list scrolls sideways.
        MyRecyclerView.setLayoutManager(my);
        fetchStoresClass();

        //subject
        subjectMyRecyclerView=view.findViewById(R.id.rv2);
        subjectmLayoutManager = new LinearLayoutManager(getActivity());
        GridLayoutManager manager1=new GridLayoutManager(getActivity(),1);
        subjectMyRecyclerView.setHasFixedSize(true);
        subjectMyRecyclerView.setLayoutManager(manager1);
        subjectAdapter = new SubjectAdapter(subjectlist);
        // Set before fetchStoresSubject for the same reason as the class adapter: the response
        // listener notifies subjectAdapter.
        subjectMyRecyclerView.setAdapter(subjectAdapter);

        subjectmy=new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL,false);
        // As with the class list, the horizontal manager replaces the one-column grid.
        subjectMyRecyclerView.setLayoutManager(subjectmy);
        fetchStoresSubject();

        //notes
        notesMyRecyclerView=view.findViewById(R.id.rv3);
        GridLayoutManager manager3=new GridLayoutManager(getActivity(),1);
        notesMyRecyclerView.setHasFixedSize(true);
        notesMyRecyclerView.setLayoutManager(manager3);
        notesAdapter = new NotesAdapter(noteslist);
        notesMyRecyclerView.setAdapter(notesAdapter);

        notesmy=new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL,false);
        // The notes list also ends with a horizontal manager, and its adapter is in place before
        // fetchStoresNotes sends the request.
        notesMyRecyclerView.setLayoutManager(notesmy);
        fetchStoresNotes();




        return view;
    }

    /**
     * Sends a bodiless POST to fetchholiday.php under Config.HOST. The response is parsed into
     * postlist2 and then adapter2 is notified. On error it only logs, and postlist2 is left as it
     * was.
     */
    private void fetchStoresHolidays() {
        System.err.println("inside n fetchstore");

        JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST, Config.HOST + "fetchholiday.php", null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        System.err.println( Config.HOST + "fetchholiday.php");
                        showStoresHomeHolidays(response);
                        adapter2.notifyDataSetChanged();
                        System.err.println("data set changed fetchStores");
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("", "Fetch Stores Error: " + error.getMessage());
            }
        });


        ApplicationController.getInstance().addToRequestQueue(req);
    }


    /**
     * Reads each element of the "ids" array into a HolidayListData, storing "event" as the
     * description. getString throws when a key is missing; the catch then logs and stops, and
     * entries already appended stay in postlist2.
     */
    private void showStoresHomeHolidays(JSONObject response) {
        try {
            System.err.println("inside showstores ");

            JSONArray posts = response.getJSONArray("ids");

            if (posts.length() > 0) {

                for (int i = 0; i < posts.length(); i++) {

                    // Fetch store object
                    JSONObject post = posts.getJSONObject(i);

                    // Get store's data
                    String id = post.getString("id");
                    String date = post.getString("date");
                    String desc = post.getString("event");
                    String title = post.getString("title");
                    HolidayListData postData = new HolidayListData();

                     postData.setId(id);
                     postData.setDate(date);
                     postData.setDesc(desc);
                    postData.setTitle(title);

                    postlist2.add(postData);
                }
            }
        } catch (JSONException e) {
            Log.d("", "Show Stores: " + e.getMessage());
        }
    }

    /**
     * Loads announcements into postlist and refreshes adapter. adapter must be set
     * before the response arrives.
     */
    private void fetchStoresHome() {
        System.err.println("inside n fetchstore");

        // Unlike the other requests, this URL is written out in full rather than built from
        // Config.HOST or the host string resource.
        JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST, "https://portal.example/androidapplication/college/android/fetchanno.php", null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        System.err.println("https://portal.example/androidapplication/college/android/fetchanno.php");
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


        ApplicationController.getInstance().addToRequestQueue(req);
    }


    /**
     * Maps each "ids" element to an AnnData: "description" goes to des and "date" to date. Each
     * entry needs all five keys, and a missing key ends the loop with earlier entries kept.
     */
    private void showStoresHome(JSONObject response) {
        try {
            System.err.println("inside showstores ");

            JSONArray posts = response.getJSONArray("ids");

            if (posts.length() > 0) {

                for (int i = 0; i < posts.length(); i++) {

                    // Fetch store object
                    JSONObject post = posts.getJSONObject(i);

                    // Get store's data
                    String id = post.getString("id");
                    String title = post.getString("title");
                    String des = post.getString("description");
                    String tag = post.getString("tag");
                    String dat = post.getString("date");
                    AnnData postData = new AnnData();

                    postData.setId(id);
                    postData.setDes(des);
                    postData.setDate(dat);
                   postData.setTag(tag);
                   postData.setTitle(title);

                    postlist.add(postData);
                }
            }
        } catch (JSONException e) {
            Log.d("", "Show Stores: " + e.getMessage());
        }
    }


    /**
     * pressTime holds when the current touch began. limit is the hold length in milliseconds
     * beyond which a touch counts as a pause rather than a tap.
     */
    long pressTime = 0L;
    long limit = 500L;
    private View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    pressTime = System.currentTimeMillis();
                    storiesProgressView.pause();
                    // Returning false lets the view go on handling the press, so a later short
                    // release can still become a click.
                    return false;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    long now = System.currentTimeMillis();
                    storiesProgressView.resume();
                    // Returns true only for holds longer than limit, which consumes the release so
                    // no click fires. For example, a 800 ms hold gives 500 < 800, which is true,
                    // so the story only pauses. A 200 ms tap gives false, so the click then skips
                    // or reverses.
                    return limit < now - pressTime;
            }
            return false;
        }
    };

    @Override
    public void onNext() {
        // Raised before loading, so counter points at the story the view has just moved to.
        ++counter;
        System.err.println("hello again"+counter);
        Glide.with(activity).load(img.get(counter)).thumbnail(0.5f).into(image);
    }

    @Override
    public void onPrev() {
        // At the first story there is nothing earlier to show, so counter stays at 0 and the image
        // is unchanged.
        if ((counter - 1) < 0) return;
        // The pre-decrement keeps counter and the displayed image in step with the story the view
        // moved back to.
        Glide.with(activity).load(img.get(--counter)).thumbnail(0.5f).into(image);
    }

    @Override
    public void onComplete() {
        // The last story has finished, so the same img list restarts from index 0 in an endless
        // loop.
        counter = 0;
        // The finished run is destroyed before the count, duration and listener are set again and
        // story 0 is started.
        storiesProgressView.destroy();
        storiesProgressView.setStoriesCount(img.size());
        storiesProgressView.setStoryDuration(5000L);
        storiesProgressView.setStoriesListener(this);
        counter = 0;
        storiesProgressView.startStories(0);
        // Paused until the first image is drawn, so its 5000 ms does not run while the image
        // loads. If the load fails, resume is never called here, and the strip stays paused until
        // a touch release resumes it.
        storiesProgressView.pause();
        // Glide.with(this) ties the request to this fragment's lifecycle, whereas the other loads
        // here use the activity.
        Glide.with(this)
                .load(img.get(counter))
                .apply(new RequestOptions()
                        .placeholder(R.color.colorPrimary)
                        .dontAnimate()
                        .skipMemoryCache(true))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e,
                                                Object o, Target<Drawable> target, boolean b) {
                        // Returning false lets Glide handle the failure as usual.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource,
                                                   Object model, Target<Drawable> target,
                                                   DataSource dataSource, boolean isFirstResource) {
                        // Starts the timer for story 0 only once its image is ready.
                        storiesProgressView.resume();
                        return false;
                    }
                }).into(image);

    }

    /** The stories stop with the view that shows them. */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        storiesProgressView.destroy();
    }

    private void fetchStoresHome1() {
        System.err.println("inside n fetchstore");

        // A POST with a null body whose URL is the host string resource plus
        // fetchstatusdetailshome.php, with uid in the query string.
        JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST, activity.getResources().getString(R.string.host)+ "fetchstatusdetailshome.php?uid="+uid, null, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        System.err.println(activity.getResources().getString(R.string.host)+ "fetchstatusdetailshome.php?uid="+uid);
                        // img is emptied first so a repeated response does not append to the
                        // previous run's URLs.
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


        ApplicationController.getInstance().addToRequestQueue(req);
    }


    private void showStoresHome1(JSONObject response) {
        try {
            System.err.println("inside showstores ");

            // The stories come from the "status" array, not "ids". If the array is empty, nothing
            // below runs: img stays empty and the story view keeps whatever state it had.
            JSONArray posts = response.getJSONArray("status");

            if (posts.length() > 0) {

                for (int i = 0; i < posts.length(); i++) {

                    // Fetch store object
                    JSONObject post = posts.getJSONObject(i);

                    // Get store's data
                    String id = post.getString("id");
                    // These locals shadow the uid field, which is left unchanged. Every one of the
                    // eight keys must be present even though only url is kept. A missing key
                    // throws before the story setup below, so the strip is never started.
                    String uid = post.getString("uid");
                    String url = post.getString("url");
                    String pincode = post.getString("pincode");
                    String distcode = post.getString("distcode");
                    String datetime = post.getString("datetime");
                    String stime = post.getString("stime");
                    String etime = post.getString("etime");

                    // img is emptied before each response, so the story count below holds this
                    // response's entries alone.
                    img.add(url);
                    System.err.print("imgggggggggggggggg "+ url);
                }

                System.err.println("img "+img.size());
                // Setup follows the loop, so the count equals the number of URLs in this response;
                // for example, 3 entries give 3 segments of 5000 ms each.
                storiesProgressView.setStoriesCount(img.size());
                storiesProgressView.setStoryDuration(5000L);
                storiesProgressView.setStoriesListener(this);
                counter = 0;
                storiesProgressView.startStories(0);
                // Paused until Glide reports the first image ready, as in onComplete. The loading
                // spinner shows in the meantime.
                storiesProgressView.pause();
                Glide.with(activity)
                        .load(img.get(counter))
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.loading_spinner)
                                .dontAnimate()
                                .skipMemoryCache(true))
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e,
                                                        Object o, Target<Drawable> target, boolean b) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource,
                                                           Object model, Target<Drawable> target,
                                                           DataSource dataSource, boolean isFirstResource) {
                                storiesProgressView.resume();
                                return false;
                            }
                        }).into(image);


            }
        } catch (JSONException e) {
            Log.d("", "Show Stores: " + e.getMessage());
        }
    }

    private void fetchStoresClass() {
        // A bodiless POST to fetchclass.php with the app id 1002 fixed in the query string.
        JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST, Config.HOST + "fetchclass.php?appid="+1002, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        System.err.println("class data is "+ Config.HOST + "fetchclass.php?appid="+1002);
                        // Cleared before parsing so each response replaces the list rather than
                        // adding to it; notifyDataSetChanged then redraws the whole list.
                        classlist.clear();
                        showStoresClass(response);
                        classadapter.notifyDataSetChanged();
                        System.err.println("data set changed fech");
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("", "Fetch Stores Error: " + error.getMessage());
            }
        });


        ApplicationController.getInstance().addToRequestQueue(req);
    }


    /**
     * Each "ids" entry needs id, imgurl and name and becomes one ClassData. A missing key throws,
     * and the catch keeps only the entries parsed so far.
     */
    private void showStoresClass(JSONObject response) {
        try {
            System.err.println("inside showstores ");

            JSONArray posts = response.getJSONArray("ids");

            if (posts.length() > 0) {

                for (int i = 0; i < posts.length(); i++) {

                    // Fetch store object
                    JSONObject post = posts.getJSONObject(i);

                    // Get store's data
                    String id = post.getString("id");
                    String imgurl = post.getString("imgurl");
                    String name = post.getString("name");

                    ClassData postData = new ClassData();

                    postData.setId(id);
                    postData.setImgurl(imgurl);
                    postData.setName(name);
                    classlist.add(postData);
                }
            }
        } catch (JSONException e) {
            Log.d("", "Show Stores: " + e.getMessage());
        }
    }

    private void fetchStoresSubject() {
        // Same pattern as the class request but against fetchsubject.php, with the same fixed app
        // id.
        JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST, Config.HOST + "fetchsubject.php?appid="+1002, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        System.err.println("class data is "+ Config.HOST + "fetchclass.php?appid="+1002);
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


        ApplicationController.getInstance().addToRequestQueue(req);
    }


    /**
     * Each "ids" entry must carry id, classid, name, imageurl and uid. A missing key throws and
     * ends parsing, keeping the earlier entries.
     */
    private void showStoresSubject(JSONObject response) {
        try {
            System.err.println("inside showstores ");

            JSONArray posts = response.getJSONArray("ids");

            if (posts.length() > 0) {

                for (int i = 0; i < posts.length(); i++) {

                    // Fetch store object
                    JSONObject post = posts.getJSONObject(i);

                    // Get store's data
                    String id = post.getString("id");
                    String classid = post.getString("classid");
                    String name = post.getString("name");
                    String imageurl = post.getString("imageurl");
                    String uid = post.getString("uid");

                    SubjectData postData = new SubjectData();

                    postData.setId(id);

                    postData.setImageurl(imageurl);
                    postData.setName(name);
                    postData.setUid(uid);
                    subjectlist.add(postData);
                }
            }
        } catch (JSONException e) {
            Log.d("", "Show Stores: " + e.getMessage());
        }
    }

    private void fetchStoresNotes() {
        // Same pattern against fetchnotes.php. subjectlist and noteslist are refilled
        // independently, so either list can update first.
        JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST, Config.HOST + "fetchnotes.php?appid="+1002, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        System.err.println("class data is "+ Config.HOST + "fetchnotes.php?appid="+1002);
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


        ApplicationController.getInstance().addToRequestQueue(req);
    }


    /**
     * Each "ids" entry becomes one NotesData carrying its class and subject ids. All six keys are
     * required, and the first entry missing one stops parsing with earlier entries kept.
     */
    private void showStoresNotes(JSONObject response) {
        try {
            System.err.println("inside notes ");

            JSONArray posts = response.getJSONArray("ids");

            if (posts.length() > 0) {

                for (int i = 0; i < posts.length(); i++) {

                    // Fetch store object
                    JSONObject post = posts.getJSONObject(i);

                    // Get store's data
                    String id = post.getString("id");
                    String classid = post.getString("classid");
                    String subjectid = post.getString("subjectid");
                    String name = post.getString("name");
                    String imageurl = post.getString("imageurl");
                    String uid = post.getString("uid");

                    NotesData postData = new NotesData();

                    postData.setId(id);

                     postData.setClassid(classid);
                     postData.setSubjectid(subjectid);
                    postData.setName(name);
                    postData.setImageurl(imageurl);
                    postData.setUid(uid);
                    noteslist.add(postData);
                }
            }
        } catch (JSONException e) {
            Log.d("", "Show Stores: " + e.getMessage());
        }
    }
}
