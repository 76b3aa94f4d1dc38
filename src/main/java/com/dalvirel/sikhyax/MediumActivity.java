/*
 * Shows one board class's subjects. onCreate reads classid and headingid from the intent, binds a
 * list, then posts one request that selects subject rows matching both ids. The reply's rows
 * become SubjectData in postlist, and the adapter is told to refresh. A tapped card starts
 * AddNotesActivity with the subject's class id, the heading id and the subject id, so the next
 * screen stays on the same board and class.
 */
package com.dalvirel.sikhyax;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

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

/**
 * Shows the subjects of one board class; the heading and class ids arrive as intent extras. A
 * subject opens its notes in AddNotesActivity.
 */
public class MediumActivity extends AppCompatActivity {
    RecyclerView MyRecyclerView;
    /**
     * Owned here and read by the adapter through the same reference; parsing only appends to it.
     */
    private List<SubjectData> postlist = new ArrayList<>();
    StudySubjectAdapter adapter;
    /**
     * Both ids are read once in onCreate and must be set before the fetch and before any tap,
     * since the URL and the next intent both use them.
     */
    private String classid;
    private String headingid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.medium);
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimary));
        Toolbar t = findViewById(R.id.toolbar);
        setSupportActionBar(t);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The toolbar's up arrow acts like the back key.
        t.setNavigationOnClickListener(view -> onBackPressed());

        this.classid = getIntent().getStringExtra("classid");
        this.headingid = getIntent().getStringExtra("headingid");

        MyRecyclerView = findViewById(R.id.rv);
        MyRecyclerView.setHasFixedSize(true);
        MyRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The subject cards of the study screens, with a tap that leads to the board's notes.
        adapter = new StudySubjectAdapter(postlist) {
            @Override
            public void onBindViewHolder(MyViewHolder holder, int position) {
                // super binds the card first; this override only adds a tap listener. The listener
                // is set again on every bind, so a recycled card opens the row it now shows.
                super.onBindViewHolder(holder, position);
                final SubjectData wallData = postlist.get(position);
                holder.cv.setOnClickListener(view -> {
                    Intent intent = new Intent(view.getContext(), AddNotesActivity.class);
                    intent.putExtra("classid", wallData.getClassid());
                    // The heading id comes from this activity, not from the row. The subject id
                    // goes out under the key subjecid, so the receiving screen must read it under
                    // that spelling.
                    intent.putExtra("headingid", headingid);
                    intent.putExtra("subjecid", wallData.getId());
                    view.getContext().startActivity(intent);
                });
            }
        };
        MyRecyclerView.setAdapter(adapter);
        fetchStoresSubject();
    }

    private void fetchStoresSubject() {
        JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST,
                "https://app.host.example/android/apijson.php?action=selectspecialtwo&table=subject&col1=headingid&id1=" + this.headingid + "&col2=classid&id2=" + this.classid, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                showStoresSubject(response);
                adapter.notifyDataSetChanged();
            }
        }, error -> Log.d("", "Fetch Stores Error: " + error.getMessage()));
        ApplicationController.getInstance().addToRequestQueue(req);
    }

    /**
     * Appends one SubjectData per "ids" entry; a missing key ends parsing and keeps earlier rows.
     */
    private void showStoresSubject(JSONObject response) {
        try {
            JSONArray ids = response.getJSONArray("ids");
            for (int i = 0; i < ids.length(); i++) {
                JSONObject obj = ids.getJSONObject(i);
                SubjectData na = new SubjectData();
                na.setId(obj.getString("id"));
                na.setClassid(obj.getString("classid"));
                na.setName(obj.getString("name"));
                na.setImageurl(obj.getString("imageurl"));
                na.setUid(obj.getString("uid"));
                this.postlist.add(na);
            }
        } catch (JSONException e) {
            Log.d("", "Show Stores: " + e.getMessage());
        }
    }
}
