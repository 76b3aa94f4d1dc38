/*
 * Lists the subjects of one class. The activity reads the class id from the launching intent, asks
 * the server for that class's subjects and shows them through StudySubjectAdapter. onCreate sets
 * the view, builds the adapter over postlist and then fetches. The Volley callback appends the
 * parsed rows to postlist and notifies the adapter.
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

public class StudyFragmentSubject extends AppCompatActivity {

    private List<SubjectData> postlist = new ArrayList<>();

    StudySubjectAdapter adapter;
    RecyclerView MyRecyclerView;
    RecyclerView.LayoutManager mLayoutManager;
    /**
     * Set once in onCreate from the "classid" extra that StudyAdapter puts on its intent, and then
     * used to build the request URL.
     */
    private String classid;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.upcomingevents);

        MyRecyclerView = findViewById(R.id.rv);
        Intent i = getIntent();
        // getStringExtra returns null when the extra is absent. String concatenation then puts the
        // text "null" into the query.
        classid = i.getStringExtra("classid");

        mLayoutManager = new LinearLayoutManager(this);
        LinearLayoutManager llm = new LinearLayoutManager(this);

        MyRecyclerView.setHasFixedSize(true);
        MyRecyclerView.setLayoutManager(llm);


        adapter = new StudySubjectAdapter(postlist);
        MyRecyclerView.setAdapter(adapter);
        MyRecyclerView.setLayoutManager(llm);
        // This runs after the adapter is assigned, because the response callback calls
        // notifyDataSetChanged on it.
        fetchStoresSubject();

    }
    private void fetchStoresSubject() {

        JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST, Config.HOST+"fetchsubjectwithid.php?appid=1002&classid="+classid,
                null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                System.err.println("fetching subject data for class "+Config.HOST+"fetchsubjectwithid.php?appid=1002&classid="+classid);
                // Unlike StudyFragment, this callback does not clear postlist first. Each
                // response's rows are added after any rows already held.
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
     * Builds one SubjectData for each element of the "ids" array from its id, classid, name,
     * imageurl and uid strings, in array order.
     */
    private void showStoresSubject(JSONObject response) {

        try {
            System.err.println("inside showstores ");


            // the response is already constructed as a JSONObject!
            JSONArray itemsObject = response.getJSONArray("ids");

            if (itemsObject.length() > 0) {


                for (int i = 0; i < itemsObject.length(); i++) {
                    JSONObject dataObj = itemsObject.getJSONObject(i);

                    String id = dataObj.getString("id");
                    // This local classid shadows the field inside the loop. The row's own classid
                    // is stored, and the field used for the URL keeps the value from the intent.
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
            // A missing key throws out of the loop. Rows added before the failing entry remain,
            // and the adapter is still notified because the exception is caught here.
            Log.d("", "Show Stores: " + e.getMessage());


        }
    }

}
