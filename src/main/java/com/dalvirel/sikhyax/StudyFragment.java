/*
 * Loads the class list from the server and shows it in a vertical RecyclerView through
 * StudyAdapter. onCreateView builds the view and an adapter over postlist, then starts the
 * request. The Volley callback clears postlist, refills it in showStoresClass and notifies the
 * adapter. For this to work, the list and the adapter must exist before fetchStoresClass runs.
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

 public class StudyFragment  extends Fragment {
    /**
     * The adapter holds this list by reference and it is the only store of rows. It stays empty
     * until a response arrives.
     */
    private List<ClassData> postlist = new ArrayList<>();

    /**
     * The adapter of the latest view; a response notifies the adapter of its own fragment.
     */
    StudyAdapter adapter;
    RecyclerView MyRecyclerView;
    RecyclerView.LayoutManager mLayoutManager;



    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.upcomingeventss, container, false);
        MyRecyclerView = rootView.findViewById(R.id.rv);
        mLayoutManager = new LinearLayoutManager(getActivity());
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());

        MyRecyclerView.setHasFixedSize(true);
        MyRecyclerView.setLayoutManager(llm);


        // This must be assigned before fetchStoresClass, because the response callback calls
        // notifyDataSetChanged on this field.
        adapter = new StudyAdapter(postlist);
        MyRecyclerView.setAdapter(adapter);
        MyRecyclerView.setLayoutManager(llm);
        // The request is asynchronous, so the view is returned with no rows; they appear when the
        // callback notifies the adapter.
        fetchStoresClass();
        return rootView;

    }

    private void fetchStoresClass() {

        JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST, Config.HOST+"fetchclass.php?appid=1002",
                null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                System.err.println("class data is "+Config.HOST+"fetchclass.php?appid=1002");
                // Because the list is cleared before parsing, an empty "ids" array leaves the list
                // empty. A response with no "ids" key also ends with no rows.
                postlist.clear();
                showStoresClass(response);
                adapter.notifyDataSetChanged();
                System.err.println("data set changed fech");

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Errors are only logged. The list keeps what it held before, so the screen shows
                // the last good load or stays empty.
                Log.d("", "Fetch Stores Error: " + error.getMessage());
            }

        });
        ApplicationController.getInstance().addToRequestQueue(req);

    }


    /**
     * Turns each object in the response's "ids" array into a ClassData holding its id, imgurl and
     * name, and appends them in array order.
     */
    private void showStoresClass(JSONObject response) {

        try {
            System.err.println("inside showstores ");


            // the response is already constructed as a JSONObject!
            JSONArray itemsObject = response.getJSONArray("ids");

            if (itemsObject.length() > 0) {


                for (int i = 0; i < itemsObject.length(); i++) {
                    JSONObject dataObj = itemsObject.getJSONObject(i);

                    String id = dataObj.getString("id");
                    String imgurl = dataObj.getString("imgurl");
                    String name = dataObj.getString("name");


                    ClassData storesData = new ClassData();


                    storesData.setId(id);
                    storesData.setImgurl(imgurl);
                    storesData.setName(name);

                    // The response handler empties the list first, so a second fetch replaces
                    // the rows.
                    postlist.add(storesData);
                }
            }


        } catch (JSONException e) {
            // A missing "ids" key, or a missing field in any entry, throws and ends the loop.
            // Entries parsed before that point stay in the list and are still shown.
            Log.d("", "Show Stores: " + e.getMessage());


        }
    }

}
