/*
 * Opens the announcement, timetable and events screens from their home tiles and checks the rows
 * each shows, read through texts in row order. It also checks that the timetable keeps its rows
 * when the calendar date moves. Events parsed before an entry missing a key are kept. Making a
 * fragment's view again leaves every list with the same row count.
 */
package com.dalvirel.sikhyax;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

public class ScreensTest extends ServerTest {

    /** Opens the home tile and returns the list of the screen it puts in the frame. */
    private RecyclerView tile(MainActivity activity, int id) {
        // The first wait lets the home screen's fetches finish. The second, after the click,
        // covers the request the new screen queues, since both counters keep adding up across the
        // two.
        awaitRequests();
        activity.findViewById(id).performClick();
        awaitRequests();
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.frame);
        return layout((RecyclerView) shown.getView().findViewById(R.id.rv));
    }

    @Test
    public void announcementsShowTitleDescriptionAndDate() {
        RecyclerView list = tile(Robolectric.setupActivity(MainActivity.class), R.id.announment);
        // Each announcement gives three texts in order: title, description and date.
        assertEquals(Arrays.asList(
                "Sports day", "All classes meet at the ground at nine.", "2026-12-21",
                "Half-yearly exams", "The exams start on 5 January.", "2026-12-22",
                "Winter uniform", "Blazers are worn from Monday.", "2026-12-23"), texts(list));
    }

    @Test
    public void theTimetableListsItsRowsUnderACalendarThatLeavesThemStanding() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        RecyclerView list = tile(activity, R.id.timetable);
        assertEquals(Arrays.asList(
                "Monday 09:00: Mathematics, Mrs Kaur", "Class 6, room R101",
                "Monday 10:00: English, Mr Singh", "Class 6, room R102",
                "Tuesday 09:00: Science, Ms Gill", "Class 7, room Lab 1",
                "Wednesday 11:00: History, Mr Sharma", "Class 8, room R201"), texts(list));
        CalendarView cal = activity.findViewById(R.id.cal);
        // Moves the calendar on by one day, 86400000 ms, then idles the looper so any change
        // listener runs before the rows are read again.
        cal.setDate(cal.getDate() + 86400000L);
        waitFor(() -> true);
        // Four rows of two texts each give 8, the same as before the date moved.
        assertEquals(8, texts(layout(list)).size());
    }

    @Test
    public void upcomingEventsShowTheirDateAndText() {
        RecyclerView list = tile(Robolectric.setupActivity(MainActivity.class), R.id.event);
        assertEquals(Arrays.asList(
                "Sports day", "2026-12-21", "Science fair", "2027-01-10", "Annual function", "2027-02-14"), texts(list));
    }

    @Test
    public void anAnswerMissingAKeyKeepsTheRowsParsedBeforeIt() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        RecyclerView list = tile(activity, R.id.event);
        Fragment events = activity.getSupportFragmentManager().findFragmentById(R.id.frame);
        // The private parser is called by reflection with a made-up answer whose second entry has
        // no date.
        Method show = UpcomingEvents.class.getDeclaredMethod("showStoresHome", JSONObject.class);
        show.setAccessible(true);
        show.invoke(events, new JSONObject("{\"ids\":[{\"id\":\"9\",\"date\":\"2027-03-01\",\"event\":\"Prize day\"},"
                + "{\"id\":\"10\",\"event\":\"No date\"},{\"id\":\"11\",\"date\":\"2027-03-03\",\"event\":\"Never read\"}]}"));
        list.getAdapter().notifyDataSetChanged();
        // The three served rows give 6 texts, so subList(4, 8) takes the third row and the one
        // added after it. Prize day is added, while No date and Never read add nothing.
        assertEquals(Arrays.asList("Annual function", "2027-02-14", "Prize day", "2027-03-01"),
                texts(layout(list)).subList(4, 8));
        // Three served rows plus Prize day make 4, so parsing stopped at the entry missing its
        // key.
        assertEquals(4, list.getAdapter().getItemCount());
    }

    /** The row counts of the lists in the view, in order. */
    private static List<Integer> rows(View view) {
        List<Integer> rows = new ArrayList<>();
        // Only the RecyclerView's adapter count is taken and its own children are not walked, so
        // views inside its rows add nothing.
        if (view instanceof RecyclerView) {
            rows.add(((RecyclerView) view).getAdapter().getItemCount());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                rows.addAll(rows(((ViewGroup) view).getChildAt(i)));
            }
        }
        return rows;
    }

    /** A screen whose view is made again while the fragment stays lists each row once. */
    @Test
    public void aScreenMadeAgainListsEachRowOnce() {
        FragmentManager frame = Robolectric.setupActivity(MainActivity.class).getSupportFragmentManager();
        for (Fragment screen : new Fragment[] {new HomeFragment(), new HomeFragmentFeb2021(), new StudyFragment(),
                new Announcement(), new TimeTableFragment(), new UpcomingEvents()}) {
            frame.beginTransaction().replace(R.id.frame, screen).commitNow();
            awaitRequests();
            // Row counts are taken before the view is destroyed, in the depth-first order that
            // rows gives.
            List<Integer> rows = rows(screen.getView());
            // Detach then attach destroys the fragment's view and makes it again on the same
            // instance, so anything the fragment holds is kept across the two.
            frame.beginTransaction().detach(screen).commitNow();
            frame.beginTransaction().attach(screen).commitNow();
            awaitRequests();
            // Equal lists mean no list gained rows from the second creation, such as rows added
            // again on top of those kept from the first. The class name labels a failure.
            assertEquals(screen.getClass().getName(), rows, rows(screen.getView()));
        }
    }
}
