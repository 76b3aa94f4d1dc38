/*
 * Lists notes in a RecyclerView. onCreate binds a NotesAdapter to postlist, then posts one request
 * to fetchnotes.php whose query ends with whatever filter() returns. When the reply arrives it is
 * parsed into NotesData rows appended to that same list, and notifyDataSetChanged makes the
 * adapter show them. Subclasses change only filter(); the layout, parsing and display stay shared.
 */
package com.dalvirel.sikhyax;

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

/**
 * Activity listing every lesson (note). LessonAcivity and GeneralAcivity narrow the same request
 * through filter().
 */
public class LessonAllAcivity extends AppCompatActivity {

    /**
     * Shared by reference with the adapter, so rows appended here appear after the notify call; it
     * must stay the same list object.
     */
    private List<NotesData> postlist = new ArrayList<>();

    NotesAdapter adapter;
    RecyclerView MyRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Reuses the upcomingevents layout; the only view the code takes from it is a RecyclerView
        // with id rv.
        setContentView(R.layout.upcomingevents);

        MyRecyclerView = findViewById(R.id.rv);
        MyRecyclerView.setHasFixedSize(true);
        MyRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The adapter gets the list before the fetch starts, so the screen stays empty until the
        // reply lands.
        adapter = new NotesAdapter(postlist);
        MyRecyclerView.setAdapter(adapter);
        fetchStoresNotes();
    }

    /**
     * The query parameters added to fetchnotes.php; none here, so every note comes back.
     */
    String filter() {
        return "";
    }

    private void fetchStoresNotes() {

        // The query is built by plain concatenation. With filter() returning
        // "&classid=5&subjectid=7", the URL ends in
        // fetchnotes.php?appid=1002&classid=5&subjectid=7; a null extra in a subclass appears as
        // the text null.
        JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST, Config.HOST + "fetchnotes.php?appid=1002" + filter(),
                null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                showStoresNotes(response);
                // Runs after parsing so the adapter recounts the list; without it the new rows
                // stay hidden.
                adapter.notifyDataSetChanged();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the list stays as it was and nothing on screen changes.
                Log.d("", "Fetch Stores Error: " + error.getMessage());
            }

        });
        ApplicationController.getInstance().addToRequestQueue(req);
    }

    /**
     * One NotesData per "ids" entry; a missing key ends parsing and keeps the rows added before it.
     */
    private void showStoresNotes(JSONObject response) {
        try {
            JSONArray itemsObject = response.getJSONArray("ids");
            for (int i = 0; i < itemsObject.length(); i++) {
                JSONObject dataObj = itemsObject.getJSONObject(i);

                NotesData storesData = new NotesData();
                storesData.setId(dataObj.getString("id"));
                storesData.setClassid(dataObj.getString("classid"));
                storesData.setSubjectid(dataObj.getString("subjectid"));
                storesData.setName(dataObj.getString("name"));
                storesData.setImageurl(dataObj.getString("imageurl"));
                storesData.setUid(dataObj.getString("uid"));
                postlist.add(storesData);
            }
        } catch (JSONException e) {
            Log.d("", "Show Stores: " + e.getMessage());
        }
    }
}
