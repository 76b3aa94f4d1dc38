/*
 * Lists the notes that match a heading, class and subject passed in by the launching Intent.
 * onCreate reads the three ids, attaches an AddNotesAdapter to the activity's own list and then
 * sends one Volley request. The response listener parses the ids array into AddNotesData rows,
 * appends them to that same list and notifies the adapter, which is how rows appear. Because the
 * request is asynchronous, the screen first shows an empty list.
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

public class AddNotesActivity extends AppCompatActivity {
    RecyclerView MyRecyclerView;
    /**
     * Shared with the adapter by reference, so rows appended here are what the adapter counts and
     * binds. Only showStoresSubject fills it.
     */
    private List<AddNotesData> postlist = new ArrayList<>();
    RecyclerView.LayoutManager mLayoutManager;
    AddNotesAdapter adapter;
    private String classid;
    private String headingid;
    /**
     * Read under the extra key subjecid.
     */
    private String subjecid;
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
        // getStringExtra returns null for an absent key, and string concatenation then puts the
        // text null into the request's query.
        this.classid = intent.getStringExtra("classid");
        this.headingid = intent.getStringExtra("headingid");
        this.subjecid = intent.getStringExtra("subjecid");
        mLayoutManager = new LinearLayoutManager(this);

        RecyclerView.LayoutManager manager = new LinearLayoutManager(this);
        MyRecyclerView.setHasFixedSize(true);

        MyRecyclerView.setLayoutManager(manager);

        // The adapter must exist before fetchStoresSubject runs, because the response callback
        // calls notifyDataSetChanged on this field.
        adapter= new AddNotesAdapter(this.postlist);

        this.MyRecyclerView.setAdapter(adapter);

        this.MyRecyclerView.setLayoutManager(manager);
        fetchStoresSubject();
    }

    private void fetchStoresSubject() {


        // All three ids go in the query string of a POST with no JSON body. They are appended as
        // they are, without URL encoding.
        JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST,

                "https://app.host.example/android/apijson.php?action=selectspecialthree&table=addnotes&col1=headingid&id1=" + this.headingid + "&col2=classid&id2=" + this.classid + "&col3=subjectid&id3=" +this.subjecid, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                System.err.println("line no 75 https://app.host.example/android/apijson.php?action=selectspecialthree&table=addnotes&col1=headingid&id1=" + headingid + "&col2=classid&id2=" + classid + "&col3=subjectid&id3=" + subjecid);
                showStoresSubject(response);
                // Runs after parsing even if parsing stopped early, so rows added before a failure
                // still show.
                adapter.notifyDataSetChanged();
                System.err.println("line no 78 data set changed fech");
            }
        }, error -> Log.d("", "Fetch Stores Error: " + error.getMessage()));
        // Adding request to request queue
        ApplicationController.getInstance().addToRequestQueue(req);
    }

    private void showStoresSubject(JSONObject response) {
        try {
            System.err.println("inside showstores ");
            JSONArray ids = response.getJSONArray("ids");


            // An empty array adds nothing; the adapter is still notified and the list stays empty.
            if (ids.length() > 0) {
                for (int i = 0; i < ids.length(); i++) {

                    JSONObject obj = ids.getJSONObject(i);
                    // getString throws JSONException when a key is absent. One incomplete element
                    // therefore ends the loop there, dropping it and every later element, while
                    // earlier ones stay in the list.
                    String id = obj.getString("id");
                    String headingid = obj.getString("headingid");
                    String classid = obj.getString("classid");
                    String name = obj.getString("name");
                    String imageurl = obj.getString("imageurl");
                    String uid = obj.getString("uid");
                    String subjectid = obj.getString("subjectid");

                    AddNotesData na = new AddNotesData();
                    na.setId(id);
                    na.setImageurl(imageurl);
                    na.setName(name);
                    na.setUid(uid);
                    na.setClassid(classid);
                    na.setHeadingid(headingid);
                    na.setSubjectid(subjectid);
                    this.postlist.add(na);


                }
            }

        } catch (JSONException e) {
            Log.d("", "Show Stores: " + e.getMessage());
        }


    }
}
