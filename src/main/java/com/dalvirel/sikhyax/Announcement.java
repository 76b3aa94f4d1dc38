/*
 * Shows, in a fragment, the announcements returned for one app id. Each onCreateView inflates the
 * layout, wires a fresh AnnoFragmentAdapter to the fragment's postlist and sends a Volley request.
 * The listener empties postlist, refills it from the ids array and notifies that adapter. Errors
 * are only logged.
 */
package com.dalvirel.sikhyax;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Announcement extends Fragment {
    RecyclerView MyRecyclerView;
    private List<AnnData> postlist = new ArrayList<>();
    private AnnAdapter annAdapter;
    RecyclerView.LayoutManager mLayoutManager;
    /**
     * The response callback notifies the adapter created by this fragment's latest onCreateView.
     */
    AnnoFragmentAdapter adapter;
    AnnData anndata;


    private ArrayList<AnnData> md = new ArrayList<>();

    String title, id, descr;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        // Inflated without attaching, since the fragment manager adds the returned view to
        // container itself.
        View view = inflater.inflate(R.layout.announcement, container, false);
        MyRecyclerView=view.findViewById(R.id.rv);

         // The list survives view recreation while the fragment instance lives. Each onCreateView
         // fetches again, and the answer replaces its rows.
         mLayoutManager = new LinearLayoutManager(getActivity());
        RecyclerView.LayoutManager manager = new LinearLayoutManager(getActivity());
        MyRecyclerView.setHasFixedSize(true);

        MyRecyclerView.setLayoutManager(manager);

        // Must be assigned before fetchStoresHome so the callback has an adapter to notify.
        adapter= new AnnoFragmentAdapter(this.postlist);

        this.MyRecyclerView.setAdapter(adapter);

        this.MyRecyclerView.setLayoutManager(manager);
        fetchStoresHome();

        return view;

    }

    private void fetchStoresHome() {

        System.err.println("inside n fetchstore");
        JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST,

                Config.HOST + "fetchanno.php?appid=1002", null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                System.err.println(Config.HOST + "fetchanno.php?appid=1002");
                // Clearing happens only once the answer arrives. The previous rows stay on screen
                // while the request is in flight, and they survive a failed request.
                postlist.clear();
                showStoresHome(response);
                adapter.notifyDataSetChanged();
                System.err.println("data set changed fetchStores");
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Only logs; the list and adapter are left as they were.
                Log.d("", "Fetch Stores Error: " + error.getMessage());
            }
        });
        // Adding request to request queue
        ApplicationController.getInstance().addToRequestQueue(req);
    }

    private void showStoresHome(JSONObject response) {
        try {
            System.err.println("inside showstores ");
            JSONArray ids = response.getJSONArray("ids");

            // An empty array leaves the list cleared, so the screen shows no announcements.
            if (ids.length() > 0) {
                for (int i = 0; i < ids.length(); i++) {

                    JSONObject obj = ids.getJSONObject(i);
                    // All five keys are required. The first element missing one throws, which ends
                    // the loop with only the earlier elements kept, and the adapter is still
                    // notified.
                    String id = obj.getString("id");
                    String title = obj.getString("title");
                    String description = obj.getString("description");
                     String date = obj.getString("date");
                    String tag = obj.getString("tag");

                    AnnData na = new AnnData();
                    na.setId(id);
                    na.setTitle(title);
                    na.setDes(description);
                    na.setTag(tag);
                    na.setDate(date);

                    this.postlist.add(na);




                }


            }

        } catch (JSONException e) {
            Log.d("", "Show Stores: " + e.getMessage());
        }


    }

}
