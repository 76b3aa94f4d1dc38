/*
 * Lists the topics under one notes entry, filtered by heading, class, subject and notes id taken
 * from the Intent that AddNotesAdapter builds. onCreate stores those four ids, binds an
 * AddTopicAdapter to the activity's list and sends one Volley request. Its listener turns each
 * element of the ids array into an AddTopicData row, appends it and notifies the adapter. The
 * adapter also receives this activity, because tapping a topic runs a permission check and may
 * show a dialog, and both need an Activity.
 */
package com.dalvirel.sikhyax;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddTopicActivity extends AppCompatActivity {
    RecyclerView MyRecyclerView;
    /**
     * The same list object the adapter reads. It starts empty and grows only in showStoresSubject.
     */
    private List<AddTopicData> postlist = new ArrayList<>();
    RecyclerView.LayoutManager mLayoutManager;
    AddTopicAdapter adapter;
    private String classid;
    private String headingid;
    private String subjecid;
    private String notesid;


    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.medium);
        Window window = getWindow();
        window.setStatusBarColor(getResources().getColor(R.color.colorPrimary));
        Toolbar t=findViewById(R.id.toolbar);
        setSupportActionBar(t);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        t.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        MyRecyclerView=findViewById(R.id.rv);

        Intent intent = getIntent();
        this.classid = intent.getStringExtra("classid");
        this.headingid = intent.getStringExtra("headingid");
        this.subjecid = intent.getStringExtra("subjecid");
        // The four keys match those written by AddNotesAdapter. An absent one comes back null and
        // is sent as the text null.
        this.notesid = intent.getStringExtra("notesid");
        mLayoutManager = new LinearLayoutManager(this);

        RecyclerView.LayoutManager manager = new LinearLayoutManager(this);
        MyRecyclerView.setHasFixedSize(true);

        MyRecyclerView.setLayoutManager(manager);

        // Created before the fetch so the response listener always finds a non-null adapter to
        // notify.
        adapter= new AddTopicAdapter(this.postlist, this);

        this.MyRecyclerView.setAdapter(adapter);

        this.MyRecyclerView.setLayoutManager(manager);
        fetchStoresSubject();



    }

    private void fetchStoresSubject() {


        // A fourth filter, notesid, narrows the topic table beyond the three filters used for
        // notes. Values are appended to the query without encoding.
        JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST,
                "https://app.host.example/android/apijson.php?action=selectspecialfour&table=topic&col1=headingid&id1=" + this.headingid + "&col2=classid&id2=" + this.classid + "&col3=subjectid&id3=" +this.subjecid+ "&col4=notesid&id4=" + this.notesid, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                System.err.println("line no 80 https://app.host.example/android/apijson.php?action=selectspecialfour&table=topic");

                showStoresSubject(response);
                // Called even when parsing hit a JSONException, so rows parsed before the error
                // are displayed.
                adapter.notifyDataSetChanged();
                System.err.println("line no 78 data set changed fech");
            }
        }, error -> System.err.println("Fetch Stores Error: " + error.getMessage()));
        // Adding request to request queue
        ApplicationController.getInstance().addToRequestQueue(req);
    }

    private void showStoresSubject(JSONObject response) {
        try {
            System.err.println("inside showstores ");
            JSONArray ids = response.getJSONArray("ids");


            // With an empty array the list stays empty and the screen shows no rows.
            if (ids.length() > 0) {
                for (int i = 0; i < ids.length(); i++) {

                    JSONObject obj = ids.getJSONObject(i);
                    String id = obj.getString("id");
                    String headingid = obj.getString("headingid");
                    String classid = obj.getString("classid");
                    String subjectid = obj.getString("subjectid");
                    String notesid = obj.getString("notesid");
                    String name = obj.getString("name");
                    String uid = obj.getString("uid");
                    // pdfid holds the address that AddTopicAdapter opens or downloads. A row
                    // without it ends the loop here, along with every later row.
                    String pdfid = obj.getString("pdfid");


                    AddTopicData na = new AddTopicData();
                    na.setId(id);
                    na.setHeadingid(headingid);
                    na.setSubjectid(subjectid);
                    na.setClassid(classid);
                    na.setNotesid(notesid);
                    na.setName(name);
                    na.setUid(uid);
                    na.setPdfid(pdfid);
                    this.postlist.add(na);


                }
            }

        } catch (JSONException e) {
            Log.d("", "Show Stores: " + e.getMessage());
        }


    }
}
