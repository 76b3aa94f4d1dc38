/*
 * Shows a calendar above a list of timetable entries fetched from a fixed server address.
 * onCreateView attaches a date listener that works out the weekday of each picked date. It then
 * builds a HomeFragmentAdapter over postlist and starts the request. The Volley callback clears
 * postlist, fills it with HomeItemData rows in showStoresHome and notifies the adapter.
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

 public class TimeTableFragment extends Fragment {
    /**
     * The adapter holds this list by reference, and its contents are replaced on each successful
     * response.
     */
    private List<HomeItemData> postlist = new ArrayList<>();
    HomeFragmentAdapter adapter;
    RecyclerView MyRecyclerView;
    RecyclerView.LayoutManager mLayoutManager;


    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.timetable, container, false);
        CalendarView cal =rootView.findViewById(R.id.cal);
        cal.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(CalendarView view, int year, int month, int dayOfMonth) {
                // Calendar.set takes a zero-based month, which is what CalendarView passes, so the
                // month needs no adjustment.
                Calendar calendar = Calendar.getInstance();
                calendar.set(year, month, dayOfMonth);
                // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so a picked Monday gives
                // 2.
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
        // A GridLayoutManager with one span lays items out in a single column. The manager set a
        // few lines below replaces it.
        LinearLayoutManager lm = new GridLayoutManager(getActivity(), 1);
        MyRecyclerView.setHasFixedSize(true);
        MyRecyclerView.setLayoutManager(lm);


        adapter = new HomeFragmentAdapter(postlist);
        MyRecyclerView.setAdapter(adapter);
        // This last manager is the one that takes effect. It is vertical with reverseLayout true,
        // so postlist index 0 is drawn at the bottom and the last parsed entry at the top. With
        // entries A, B and C, the screen shows C, B, A from the top down.
        MyRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, true));

        // The request is asynchronous, so the list stays empty until the callback runs.
        fetchStoresHome();
        return rootView;

    }
    private void fetchStoresHome() {
        System.err.println("inside n fetchstore");
        JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST, "https://campus.example/app/android/fetchhome.php",
                null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                System.err.println("https://campus.example/app/android/fetchhome.php");
                // Because the list is cleared first, a response with an empty "ids" array empties
                // the timetable, and repeat fetches do not pile up duplicate entries.
                postlist.clear();
                showStoresHome(response);
                adapter.notifyDataSetChanged();
                System.err.println("data set changed fetchStores");

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On error the list is left untouched, so any earlier entries stay on screen.
                Log.d("", "Fetch Stores Error: " + error.getMessage());
            }

        });
        ApplicationController.getInstance().addToRequestQueue(req);

    }


    /**
     * Builds one HomeItemData for each element of "ids", copying eight string fields. The JSON
     * keys "class" and "timespot" go into classname and time.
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
                    String  room = dataObj.getString("room");
                    String  teachername = dataObj.getString("teachername");
                    String  subject = dataObj.getString("subject");
                    // "class" is read into a local named classname because class is a Java
                    // keyword.
                    String  classname = dataObj.getString("class");
                    String  time = dataObj.getString("timespot");
                    String  day = dataObj.getString("day");
                    String  daynumber = dataObj.getString("daynumber");


                    HomeItemData storesData = new HomeItemData();
                    storesData.setId(id);
                    storesData.setTeachername(teachername);
                    storesData.setSubject(subject);
                    storesData.setClassname(classname);
                    storesData.setTime(time);
                    storesData.setDay(day);
                    storesData.setDaynumber(daynumber);
                    storesData.setRoom(room);
                    System.err.println("setTeachername "+teachername);


                    postlist.add(storesData);
                }
            }


        } catch (JSONException e) {
            // A missing key in any entry throws. Entries added before it stay, and since the
            // exception is caught here, the callback still notifies the adapter.
            Log.d("", "Show Stores: " + e.getMessage());


        }
    }

}
