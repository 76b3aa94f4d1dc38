/*
 * Shows a calendar and, beneath it, a list of upcoming events fetched from a fixed server address.
 * onCreateView wires a date listener that computes the picked weekday, builds an EventsAdapter
 * over postlist and starts the request. The Volley callback clears postlist, refills it with
 * EventsData rows and notifies the adapter. The fragment inflates R.layout.timetable, the same
 * layout TimeTableFragment uses, so it finds the same cal and rv ids.
 */
package com.dalvirel.sikhyax;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UpcomingEvents extends Fragment {
    /**
     * Only the response callback changes this list, by clearing it and then refilling it.
     */
    private List<EventsData> postlist = new ArrayList<>();
    EventsAdapter adapter;
    RecyclerView MyRecyclerView;
    RecyclerView.LayoutManager mLayoutManager;


    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.timetable, container, false);
        CalendarView cal =rootView.findViewById(R.id.cal);
        cal.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(CalendarView view, int year, int month, int dayOfMonth) {
                Calendar calendar = Calendar.getInstance();
                // The month arrives zero-based from CalendarView, which is what Calendar.set
                // expects.
                calendar.set(year, month, dayOfMonth);
                // 1 means Sunday and 7 means Saturday, so a picked Friday prints 6.
                int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
                System.err.println("dayOfWeek "+dayOfWeek);
                //Get the day of a week

            }
        });
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());

        int dayOfWeek =  calendar.get(Calendar.DAY_OF_WEEK);
        System.err.println("dayOfWeek first "+dayOfWeek);
        MyRecyclerView = rootView.findViewById(R.id.rv);
        mLayoutManager = new LinearLayoutManager(getActivity());

        // A one-span grid is a single column. The reversed linear manager set a few lines further
        // on replaces it.
        LinearLayoutManager lm = new GridLayoutManager(getActivity(), 1);

        MyRecyclerView.setHasFixedSize(true);
        MyRecyclerView.setLayoutManager(lm);


        adapter = new EventsAdapter(postlist);
        MyRecyclerView.setAdapter(adapter);
        // reverseLayout true draws index 0 at the bottom, so the event parsed last from "ids"
        // appears at the top. Events A, B and C show as C, B, A.
        MyRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, true));

        // The adapter is assigned first because the callback calls notifyDataSetChanged on it.
        fetchStoresHome();
        return rootView;

    }

    private void fetchStoresHome() {
        System.err.println("inside n fetchstore");
        JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST, "https://campus.example/app/android/upcomingevents.php",
                null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                // Because the list is cleared here, a response with an empty "ids" array shows no
                // events.
                postlist.clear();
                showStoresHome(response);
                adapter.notifyDataSetChanged();
                System.err.println("data set changed fetchStores");

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network or server error leaves the previous events in place.
                Log.d("", "Fetch Stores Error: " + error.getMessage());
            }

        });
        ApplicationController.getInstance().addToRequestQueue(req);

    }


    /**
     * Reads the id, date and event strings from each element of "ids" into an EventsData, in array
     * order.
     */
    private void showStoresHome(JSONObject response) {

        try {
            System.err.println("inside showstores ");


            // the response is already constructed as a JSONObject!
            JSONArray itemsObject = response.getJSONArray("ids");

            if (itemsObject.length() > 0) {


                for (int i = 0; i < itemsObject.length(); i++) {
                    JSONObject dataObj = itemsObject.getJSONObject(i);

                    String  id = dataObj.getString("id");
                    String  date = dataObj.getString("date");
                    String  event = dataObj.getString("event");
                    System.out.println("title"+date);
                    System.out.println("desc"+event);


                    EventsData storesData = new EventsData();
                    storesData.setId(id);
                    storesData.setDate(date);
                    storesData.setEvent(event);


                    // The response handler empties the list first; a repeated fetch replaces
                    // the events.
                    postlist.add(storesData);
                }
            }


        } catch (JSONException e) {
            // A missing "ids" key leaves the list empty. A missing field in one entry keeps the
            // events before it and drops that entry and all after it.
            Log.d("", "Show Stores: " + e.getMessage());


        }
    }

}
