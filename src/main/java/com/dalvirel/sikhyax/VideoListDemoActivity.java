/*
 * Builds a bare ListView, then posts one request to fetchvideos.php. Each entry of the reply's ids
 * array adds its title to the adapter and its url to urls at the same index. A tap looks up the
 * url at the tapped position and hands it to whatever app handles ACTION_VIEW.
 */
package com.dalvirel.sikhyax;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the school's videos by title; a tap opens the video's URL in a player.
 */
public class VideoListDemoActivity extends AppCompatActivity {
    /**
     * Runs parallel to the adapter's titles: entry i here is the address of row i, so both must be
     * appended together.
     */
    private final List<String> urls = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView list = new ListView(this);
        setContentView(list);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) ->
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(urls.get(position)))));

        JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST, Config.HOST + "fetchvideos.php?appid=1002", null,
                response -> {
                    try {
                        JSONArray ids = response.getJSONArray("ids");
                        for (int i = 0; i < ids.length(); i++) {
                            JSONObject obj = ids.getJSONObject(i);
                            // Read before either add, so a row without a url adds neither a title
                            // nor an address. A missing title after it also throws before any add,
                            // so the two lists stay in step.
                            String url = obj.getString("url");
                            // ArrayAdapter.add refreshes the list itself, so no separate notify
                            // call is needed.
                            adapter.add(obj.getString("title"));
                            urls.add(url);
                        }
                    } catch (JSONException e) {
                        Log.d("", "Show Videos: " + e.getMessage());
                    }
                }, error -> Log.d("", "Fetch Videos Error: " + error.getMessage()));
        ApplicationController.getInstance().addToRequestQueue(req);
    }
}
