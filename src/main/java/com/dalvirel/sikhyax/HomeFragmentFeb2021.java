/*
 * Drives a home screen with an image story viewer above three horizontal lists. onCreateView binds
 * the views, attaches an Adapter over each list and queues four Volley POST requests through
 * ApplicationController. Three responses are parsed into Data entries and refresh their adapter.
 * The fourth fills img with image URLs and starts StoriesProgressView, which stays paused until
 * Glide reports the first image ready. The progress view then calls back into onNext, onPrev and
 * onComplete, which move counter through img and load the matching image. A shared touch listener
 * pauses the stories while either tap area is held.
 */
package com.dalvirel.sikhyax;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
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
 * The progress view reports story changes through the StoriesListener methods below; the
 * fullscreen callback from the YouTube player interface is implemented with an empty body.
 */
public class HomeFragmentFeb2021 extends Fragment implements StoriesProgressView.StoriesListener, YouTubePlayer.OnFullscreenListener {
    private StoriesProgressView storiesProgressView;
    private ImageView image;
    /**
     * Story image URLs in display order; counter is the index into this list of the image now
     * shown.
     */
    ArrayList<String> img = new ArrayList<>();
    private int counter = 0;
    /**
     * Appended to the stories request's query string; it is assigned in onCreateView before that
     * request is built.
     */
    private String uid;

    /**
     * Cached in onCreateView so the Volley and Glide callbacks can reach resources and a Glide
     * context without calling getActivity() again.
     */
    private Activity activity;


    RecyclerView pseb,cbse,general;
    Adapter psebadapter,cbseadapter,generaladapter;

    /**
     * Reassigned for each RecyclerView, because one LinearLayoutManager can be attached to only
     * one RecyclerView at a time.
     */
    LinearLayoutManager my;
    /**
     * Created once in the constructor and never replaced, so each Adapter built over a list sees
     * the in-place clear and add calls made by the response handlers.
     */
    private List<Data> pseblist;
    private List<Data> cbselist;
    private List<Data> generallist;
    LinearLayout youtube;

    /**
     * Swaps the view in the activity's R.id.frame container for the given fragment and returns
     * true; a null fragment changes nothing and returns false.
     */
    private boolean loadFragment(Fragment fragment) {
        if (fragment != null) {
            getActivity().getSupportFragmentManager()
                    .beginTransaction().replace(R.id.frame, fragment)
                    .commit();
            return true;
        }
        return false;
    }


    /**
     * Allocates the three lists here, so they already exist when onCreateView passes them to the
     * adapters.
     */
    public HomeFragmentFeb2021() {

        this.pseblist = new ArrayList<>();
        this.cbselist = new ArrayList<>();
        this.generallist = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view= inflater.inflate(R.layout.homefragmentfeb2021,container,false);

        image = view.findViewById(R.id.image);
        uid="1002";
        storiesProgressView = view.findViewById(R.id.stories);
        activity= getActivity();


        View reverse = view.findViewById(R.id.reverse);
        reverse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                storiesProgressView.reverse();
            }
        });
        // This listener returns false on ACTION_DOWN, so the click listener above still receives
        // short taps.
        reverse.setOnTouchListener(onTouchListener);

        View skip = view.findViewById(R.id.skip);
        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                System.err.println("Next button inserted");
                storiesProgressView.skip();
            }
        });
        skip.setOnTouchListener(onTouchListener);
        pseb = view.findViewById(R.id.rv);
        psebadapter=new Adapter(pseblist);
        my =new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);

        pseb.setLayoutManager(my);

        pseb.setAdapter(psebadapter);
        // The request is queued only after the adapter is attached, so the notifyDataSetChanged
        // call in its response reaches a RecyclerView that is already showing this list.
        fetchStoresPseb();


        cbse = view.findViewById(R.id.rv2);
        cbseadapter=new Adapter(cbselist);
        my =new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);

        cbse.setLayoutManager(my);

        cbse.setAdapter(cbseadapter);
        fetchStoresCBSE();

        general = view.findViewById(R.id.rv3);
        generaladapter=new Adapter(generallist);
        my =new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);

        general.setLayoutManager(my);

        general.setAdapter(generaladapter);
        fetchStoresGeneral();

        // The stories request is queued last, but all four are asynchronous, and each response
        // updates only its own list and views.
        fetchStoresHome1();
        return view;
    }
    /**
     * POSTs with no body; the query string selects the rows. On success the list is emptied,
     * refilled and the adapter notified. On error the message is only logged, and the list keeps
     * whatever it held.
     */
    private void fetchStoresPseb()
    {
        System.err.println("inside n fetchstore");

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,"https://app.learning-portal.example/android/apijson.php?action=selectspecial&table=appclass&col=headingid&id=2",null,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {

                        System.err.println("line no 175 https://app.learning-portal.example/android/apijson.php?action=selectspecial&table=appclass&col=headingid&id=2");

                        // Because the list is emptied before parsing, a response without an "ids"
                        // array leaves this list empty rather than unchanged.
                        pseblist.clear();
                        showStoresHomePBSE(response);

                        psebadapter.notifyDataSetChanged();
                        System.err.println("line no 178 data set changed fetchStores");
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        Log.d("", "Fetch Stores Error: " + error.getMessage());

                    }
                });

        // Adding request to request queue
        ApplicationController.getInstance().addToRequestQueue(jsonObjectRequest);
    }

    /**
     * Each element of "ids" must carry string fields id, headingid, name and imageurl. getString
     * throws JSONException when a field is absent. The catch sits outside the loop, so parsing
     * stops at the first bad element: if the third element lacks imageurl, the first two stay in
     * pseblist and the rest are dropped.
     */
    private void showStoresHomePBSE(JSONObject response) {

        try {

            System.err.println("inside showstores ");
            JSONArray feedArray = response.getJSONArray("ids");

            if (feedArray.length() > 0) {

                  for (int i = 0; i < feedArray.length(); i++) {

                    JSONObject feedObj = feedArray.getJSONObject(i);
                    String id = feedObj.getString("id");
                    String headingid = feedObj.getString("headingid");
                    String name = feedObj.getString("name");
                    String imageurl = feedObj.getString("imageurl");

                    Data feed = new Data();

                    feed.setId(id);
                    feed.setHeadingid(headingid);
                    feed.setName(name);
                    feed.setImageurl(imageurl);
                    System.err.print(feed.toString());
                    // The response handler empties pseblist first, so a repeated response
                    // replaces its entries.
                    pseblist.add(feed);

                }
            }
        } catch (JSONException e) {

            System.err.println("line no 237 Show Stores: " + e.getMessage());

        }

    }



    /**
     * Same flow as fetchStoresPseb but with id=3 in the query. It fills cbselist and refreshes
     * cbseadapter.
     */
    private void fetchStoresCBSE()
    {
        System.err.println("inside n fetchstore");

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,"https://app.learning-portal.example/android/apijson.php?action=selectspecial&table=appclass&col=headingid&id=3",null,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {

                        System.err.println("line no 280 https://app.learning-portal.example/android/apijson.php?action=selectspecial&table=appclass&col=headingid&id=3");

                        cbselist.clear();
                        showStoresHomeCBSE(response);

                        cbseadapter.notifyDataSetChanged();
                        System.err.println("line no 283 cbse data set changed fetchStores");
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        Log.d("", "Fetch Stores Error: " + error.getMessage());

                    }
                });

        // Adding request to request queue
        ApplicationController.getInstance().addToRequestQueue(jsonObjectRequest);
    }
    /**
     * Parses "ids" into cbselist. It has the same four required fields and the same
     * stop-at-first-bad-element behaviour as showStoresHomePBSE.
     */
    private void showStoresHomeCBSE(JSONObject response) {

        try {

            System.err.println("inside showstores 301 cbse ");
            JSONArray feedArray = response.getJSONArray("ids");

            if (feedArray.length() > 0) {

                for (int i = 0; i < feedArray.length(); i++) {

                    JSONObject feedObj = feedArray.getJSONObject(i);
                    String id = feedObj.getString("id");
                    String headingid = feedObj.getString("headingid");
                    String name = feedObj.getString("name");
                    String imageurl = feedObj.getString("imageurl");

                    Data feed = new Data();

                    feed.setId(id);
                    feed.setHeadingid(headingid);
                    feed.setName(name);
                    feed.setImageurl(imageurl);
                    System.err.print("line no 325 cbse "+feed.toString());

                    // As with the pseb list, a repeated response replaces the entries in
                    // cbselist.
                    cbselist.add(feed);

                }
            }
        } catch (JSONException e) {

            System.err.println("line no 323 Show Stores: " + e.getMessage());

        }

    }

    /**
     * Same flow with id=4 in the query. It fills generallist and refreshes generaladapter.
     */
    private void fetchStoresGeneral()
    {
        System.err.println("inside n fetchstore");

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,"https://app.learning-portal.example/android/apijson.php?action=selectspecial&table=appclass&col=headingid&id=4",null,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {

                        System.err.println("line no 175 https://app.learning-portal.example/android/apijson.php?action=selectspecial&table=appclass&col=headingid&id=4");

                        generallist.clear();
                        showStoresHomeGen(response);

                        generaladapter.notifyDataSetChanged();
                        System.err.println("line no 178 data set changed fetchStores");
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        Log.d("", "Fetch Stores Error: " + error.getMessage());

                    }
                });

        // Adding request to request queue
        ApplicationController.getInstance().addToRequestQueue(jsonObjectRequest);
    }
    /**
     * Parses "ids" into generallist, with the same field rules as the other two parsers.
     */
    private void showStoresHomeGen(JSONObject response) {

        try {

            System.err.println("inside showstores ");
            JSONArray feedArray = response.getJSONArray("ids");

            if (feedArray.length() > 0) {

                for (int i = 0; i < feedArray.length(); i++) {

                    JSONObject feedObj = feedArray.getJSONObject(i);
                    String id = feedObj.getString("id");
                    String headingid = feedObj.getString("headingid");
                    String name = feedObj.getString("name");
                    String imageurl = feedObj.getString("imageurl");

                    Data feed = new Data();

                    feed.setId(id);
                    feed.setHeadingid(headingid);
                    feed.setName(name);
                    feed.setImageurl(imageurl);
                    System.err.print(feed.toString());

                    // Likewise, a repeated response replaces the entries in generallist.
                    generallist.add(feed);

                }
            }
        } catch (JSONException e) {

            System.err.println("line no 237 Show Stores: " + e.getMessage());

        }

    }






    /**
     * Increments counter first and then loads the image at the new index. For example, after the
     * first story ends, counter goes from 0 to 1 and img.get(1) is shown. thumbnail(0.5f) lets
     * Glide show a half-size load while the full image arrives.
     */
    @Override
    public void onNext() {


        counter++;
        System.err.println("hello again" + counter);
        Glide.with(activity).load(img.get(counter)).thumbnail(0.5f).into(image);
    }

    @Override
    public void onPrev() {
        // Returns early on the first story, so counter never drops below 0. Otherwise the
        // pre-decrement on the next line uses the new index: counter 2 shows img.get(1).
        if ((counter - 1) < 0) return;
        Glide.with(activity).load(img.get(--counter)).thumbnail(0.5f).into(image);
    }

    /**
     * Restarts the cycle from the first story. The progress view is destroyed and set up again
     * with the current img size, a 5000 ms duration per story and this listener. It is started at
     * index 0 and paused until the first image is ready. Glide.with(this) ties the load to this
     * fragment's lifecycle, and skipMemoryCache(true) keeps Glide from using its memory cache for
     * this load.
     */
    @Override
    public void onComplete() {
        counter = 0;
        storiesProgressView.destroy();
        storiesProgressView.setStoriesCount(img.size());
        storiesProgressView.setStoryDuration(5000L);
        storiesProgressView.setStoriesListener(this);
        counter = 0;
        storiesProgressView.startStories(counter);
        // Pausing right after start keeps the first bar from advancing while the image is still
        // loading; onResourceReady resumes it.
        storiesProgressView.pause();
        Glide.with(this)
                .load(img.get(counter))
                .apply(new RequestOptions().placeholder(R.color.colorPrimary).dontAnimate()
                        .skipMemoryCache(true))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model,
                                                   Target<Drawable> target, DataSource dataSource,
                                                   boolean isFirstResource) {
                        storiesProgressView.resume();
                        // Returning false lets Glide go on and place the drawable into the
                        // ImageView.
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(GlideException e, Object model,
                                                Target<Drawable> target, boolean isFirstResource) {
                        // Failure does not resume the progress view, so the first story stays
                        // paused on the placeholder colour.
                        return false;
                    }
                })
                .into(image);

    }

    /** The stories stop with the view that shows them. */
    @Override
    public void onDestroyView() {
        // Calls the superclass first, then stops the progress view's animation.
        super.onDestroyView();
        storiesProgressView.destroy();
    }

    /**
     * The URL is built from the R.string.host resource, a script name and uid. This runs inside
     * onCreateView, after activity has been assigned.
     */
    private void fetchStoresHome1() {
        System.err.println("inside n fetchstore");

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                activity.getResources().getString(R.string.host)+"fetchstatusdetailshome.php?uid="+uid,null,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        System.err.println(activity.getResources().getString(R.string.host)+"fetchstatusdetailshome.php?uid="+uid);

                        // img is emptied before parsing, so a response missing "status" leaves no
                        // URLs while the progress view keeps its earlier setup.
                        img.clear();
                        showStoresHome1(response);
                        System.err.println("data set changed fetchStores");
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.d("", "Fetch Stores Error: " + error.getMessage());
                    }
                });



        // Adding request to request queue
        ApplicationController.getInstance().addToRequestQueue(jsonObjectRequest);
    }


    /**
     * Only url is kept from each element. Still, every getString call here throws if its field is
     * missing, so an element lacking, say, stime ends parsing even though that value is discarded.
     * The progress view is set up only when at least one element exists.
     */
    private void showStoresHome1(JSONObject response) {
        try {
            System.err.println("inside showstores ");
            JSONArray feedArray = response.getJSONArray("status");
            // With an empty "status" array, nothing below runs and the progress view is never
            // started.
            if (feedArray.length() > 0) {
                for (int i = 0; i < feedArray.length(); i++) {

                    JSONObject feedObj = feedArray.getJSONObject(i);
                    feedObj.getString("id");
                    feedObj.getString("uid");
                    String url = feedObj.getString("url");
                    feedObj.getString("pincode");
                    feedObj.getString("distcode");
                    feedObj.getString("datetime");
                    feedObj.getString("stime");
                    feedObj.getString("etime");


                    img.add(url);

                    System.err.print("imgggggggggggggggg " + url);
                }
                System.err.println("img " + img.size());
                // img is emptied before each response, so the story count is this response's
                // URLs alone.
                storiesProgressView.setStoriesCount(img.size()); // <- set stories
                storiesProgressView.setStoryDuration(5000L);
                storiesProgressView.setStoriesListener(this); // <- set listener
                counter = 0;
                // Starts from the first bar to match counter 0, so the image loaded next and the
                // active bar agree.
                storiesProgressView.startStories(counter);
                storiesProgressView.pause();
                // Glide.with(activity) binds this load to the host activity's lifecycle; the
                // loading_spinner drawable shows until the image arrives.
                Glide.with(activity).load(img.get(counter))
                        .apply(new RequestOptions().placeholder(R.drawable.loading_spinner).dontAnimate().skipMemoryCache(true))
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                                // The first story's timer begins only once its image is ready.
                                storiesProgressView.resume();
                                return false;
                            }

                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                // Returning false keeps Glide's own failure handling; the progress
                                // view stays paused because resume is not called.
                                return false;
                            }
                        }).into(image);
            }
        } catch (JSONException e) {
            Log.d("","Show Stores: " + e.getMessage());
        }
    }





    /**
     * pressTime is set on each ACTION_DOWN; limit is the press length in milliseconds beyond which
     * a release counts as a hold.
     */
    long pressTime = 0L;
    long limit = 500L;
    // Holding a story pauses it; releasing resumes, and a long press swallows the click
    private View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    pressTime = System.currentTimeMillis();
                    // The story pauses as soon as the finger lands and resumes on ACTION_UP or
                    // ACTION_CANCEL.
                    storiesProgressView.pause();
                    return false;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    long now = System.currentTimeMillis();
                    storiesProgressView.resume();
                    // Returns true only when the press lasted longer than limit, which consumes
                    // the release so no click fires. For example, a 700 ms hold returns true and
                    // the skip or reverse is not performed, while a 200 ms tap returns false and
                    // the click goes through.
                    return limit < now - pressTime;
            }
            return false;
        }
    };

    /**
     * Required by YouTubePlayer.OnFullscreenListener; a fullscreen change has no effect here.
     */
    @Override
    public void onFullscreen(boolean b) {
    }
}
