/*
 * Drives MainActivity's home screen against the server that ServerTest starts. It checks that the
 * three lists fill from that server, and that each tile or link puts the matching fragment in the
 * frame or starts the matching activity. It also checks that the subject, video and gallery
 * screens reached from home show the server's data. Each test starts from home(), so every list is
 * filled before it is read.
 */
package com.dalvirel.sikhyax;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

public class HomeFragmentTest extends ServerTest {

    /**
     * awaitRequests holds until at least one request was queued and every queued one has finished,
     * so the activity comes back with its lists filled.
     */
    private MainActivity home() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        awaitRequests();
        return activity;
    }

    private Fragment shown(MainActivity activity) {
        // A done test of true still idles the main looper once, which runs the pending fragment
        // transaction before the frame is read.
        waitFor(() -> true);
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame);
    }

    @Test
    public void theThreeListsFillFromTheServer() {
        MainActivity activity = home();
        // Laying out the whole window binds the rows of every list on it, so texts sees all three
        // lists at once.
        List<String> shown = texts(layout(activity.findViewById(R.id.rv).getRootView()));
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Class 6", "Class 7", "Class 8")));
        assertTrue(shown.containsAll(Arrays.asList("Science Corner", "Art and Craft")));
        assertTrue(shown.containsAll(Arrays.asList("Fractions", "Decimals")));
        // Counted through the adapter, which holds every row whether or not layout bound it.
        assertEquals(11, ((RecyclerView) activity.findViewById(R.id.rv3)).getAdapter().getItemCount());
    }

    @Test
    public void eachTileAndLinkOpensItsScreen() {
        MainActivity activity = home();
        Object[][] fragments = {
                {R.id.timetable, LessonFragment.class}, {R.id.result, LessonFragment.class},
                {R.id.announment, Announcement.class}, {R.id.gallary, GalleryFragemntWebFragment.class},
                {R.id.event, EventFragment.class}, {R.id.classseeall, StudyFragment.class}};
        for (Object[] tile : fragments) {
            activity.findViewById((Integer) tile[0]).performClick();
            assertEquals(tile[1], shown(activity).getClass());
            // The school menu item brings HomeFragment back, so the next tile is clicked on the
            // home screen.
            shadowOf(activity).clickMenuItem(R.id.school);
            assertEquals(HomeFragment.class, shown(activity).getClass());
        }
        Object[][] activities = {
                {R.id.holidaylist, VideoListDemoActivity.class}, {R.id.subjectseeall, SubjectAll.class},
                {R.id.topicseeall, LessonAllAcivity.class}};
        for (Object[] tile : activities) {
            activity.findViewById((Integer) tile[0]).performClick();
            // getNextStartedActivity takes each intent off the shadow's queue, so every pass reads
            // the one its own click started.
            assertEquals(((Class<?>) tile[1]).getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void aSubjectOpensItsNotes() {
        MainActivity activity = home();
        // Clicks the first subject row, then builds the notes screen from the very intent the
        // click asked for, so its extras reach it.
        row(activity.findViewById(R.id.rv2), 0).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        GeneralAcivity notes = Robolectric.buildActivity(GeneralAcivity.class, intent).setup().get();
        awaitRequests();
        assertEquals(Arrays.asList("Magnets at home"), texts(layout(notes.findViewById(R.id.rv))));
    }

    @Test
    public void theVideosListAndATapOpensTheVideo() {
        VideoListDemoActivity activity = Robolectric.setupActivity(VideoListDemoActivity.class);
        awaitRequests();
        ListView list = (ListView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(Arrays.asList("Morning assembly", "Science fair tour"), texts(layout(list)));
        View second = list.getChildAt(1);
        // Position 1 picks the second video, and the answer is an ACTION_VIEW intent on that
        // file's URL under the server.
        list.performItemClick(second, 1, 1);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse(server() + "/files/sciencefair.mp4"), intent.getData());
    }

    @Test
    public void theGalleryLoadsItsPage() throws Exception {
        MainActivity activity = home();
        activity.findViewById(R.id.gallary).performClick();
        WebView web = (WebView) shown(activity).getView();
        String url = shadowOf(web).getLastLoadedUrl();
        // startsWith lets the loaded URL carry a query after the page path.
        assertTrue(url, url.startsWith(server() + "/androidapplication/demo/android/gallery.php"));
        // The page is fetched here over HTTP, since the shadow WebView only records the URL it was
        // asked to load.
        try (InputStream page = new URL(url).openStream()) {
            String html = new String(page.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(html, html.contains(server() + "/files/red.png") && html.contains("Annual function"));
        }
    }
}
