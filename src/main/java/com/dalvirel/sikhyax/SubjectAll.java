/*
 * Lists subjects from a request that has no class in its query. It uses the same layout and
 * StudySubjectAdapter as the per-class subject screen. onCreate builds the view and an adapter
 * over postlist, then starts the request. The callback appends the parsed SubjectData rows and
 * notifies the adapter.
 */
package com.dalvirel.sikhyax;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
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

 public class SubjectAll extends AppCompatActivity {

    private List<SubjectData> postlist = new ArrayList<>();

    StudySubjectAdapter adapter;
    RecyclerView MyRecyclerView;
    RecyclerView.LayoutManager mLayoutManager;
    private String classid;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.upcomingevents);

        MyRecyclerView = findViewById(R.id.rv);
        Intent i = getIntent();
        classid = i.getStringExtra("classid");

        mLayoutManager = new LinearLayoutManager(this);
        LinearLayoutManager llm = new LinearLayoutManager(this);

        // setHasFixedSize tells RecyclerView that changes to the adapter do not change the
        // RecyclerView's own size, so it can skip relaying itself out on updates.
        MyRecyclerView.setHasFixedSize(true);
        MyRecyclerView.setLayoutManager(llm);


        // The adapter is made on each onCreate; the callback notifies this activity's.
        adapter = new StudySubjectAdapter(postlist);
        MyRecyclerView.setAdapter(adapter);
        // Setting the same llm a second time keeps the plain vertical list.
        MyRecyclerView.setLayoutManager(llm);
        // Called last, so the adapter field is already set when any response arrives.
        fetchStoresSubject();

    }
    private void fetchStoresSubject() {

        JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST, Config.HOST+"fetchsubjectall.php?appid=1002",
                null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                System.err.println("class data is "+Config.HOST+"fetchclass.php?appid=");
                // postlist is not cleared first, so this response's rows go after any rows already
                // held.
                showStoresSubject(response);
                adapter.notifyDataSetChanged();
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
     * Maps each element of the response's "ids" array to a SubjectData, reading id, classid, name,
     * imageurl and uid as strings.
     */
    private void showStoresSubject(JSONObject response) {

        try {
            System.err.println("inside showstores ");


            // the response is already constructed as a JSONObject!
            JSONArray itemsObject = response.getJSONArray("ids");

            // An empty "ids" array adds nothing. The list stays as it was, and the adapter still
            // redraws it afterwards.
            if (itemsObject.length() > 0) {


                for (int i = 0; i < itemsObject.length(); i++) {
                    JSONObject dataObj = itemsObject.getJSONObject(i);

                    String id = dataObj.getString("id");
                    // This shadows the field classid inside the loop, so the value stored is the
                    // row's own class id from the JSON.
                    String classid = dataObj.getString("classid");
                    String name = dataObj.getString("name");
                    String imageurl = dataObj.getString("imageurl");
                    String uid = dataObj.getString("uid");


                    SubjectData storesData = new SubjectData();


                    storesData.setId(id);
                    storesData.setImageurl(imageurl);
                    storesData.setName(name);
                    storesData.setUid(uid);
                    storesData.setClassid(classid);


                    postlist.add(storesData);
                }
            }


        } catch (JSONException e) {
            // Any missing key stops the rest of the array from being read. Entries already added
            // stay in postlist and are shown.
            Log.d("", "Show Stores: " + e.getMessage());


        }
    }

}
