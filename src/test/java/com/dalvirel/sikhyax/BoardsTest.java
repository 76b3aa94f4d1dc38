/*
 * Walks the boards flow end to end using the base address that server() returns. The menu opens
 * the boards home, and taps go down through the class, subject and note lists to a note's topics,
 * checking each list's texts on the way. Two tests then tap the first topic: one grants the
 * storage permission and expects a view intent for the PDF, the other denies it through Dexter's
 * activity and expects the app's settings page. A third checks the request that SkyPdfDownloader
 * hands to DownloadManager.
 */
package com.dalvirel.sikhyax;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;

import androidx.recyclerview.widget.RecyclerView;

import com.karumi.dexter.DexterActivity;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDownloadManager;

public class BoardsTest extends ServerTest {

    /**
     * Calls awaitRequests before finding the list, so the rows checked are those present after the
     * screen's fetch.
     */
    private RecyclerView list(Activity activity, int id) {
        awaitRequests();
        return layout((RecyclerView) activity.findViewById(id));
    }

    /**
     * Clicks a row, takes the intent it started and checks its target class. It then builds that
     * activity from the same intent so its extras reach the next screen.
     */
    private <T extends Activity> T open(Activity from, RecyclerView list, int position, Class<T> type) {
        row(list, position).performClick();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The topics of PSEB Class 9, Punjabi PSEB 9, Gurmukhi letters, reached from the boards home. */
    private AddTopicActivity topics() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // The boards item swaps the boards home into the main frame.
        shadowOf(main).clickMenuItem(R.id.boards);
        RecyclerView pseb = list(main, R.id.rv);
        assertEquals(Arrays.asList("PSEB Class 9", "PSEB Class 10"), texts(pseb));
        assertEquals(Arrays.asList("CBSE Class 9", "CBSE Class 10"), texts(list(main, R.id.rv2)));
        assertEquals(Arrays.asList("General Knowledge", "Computers"), texts(list(main, R.id.rv3)));

        // Opens the first PSEB class, so the subject list that follows belongs to that class.
        MediumActivity subjects = open(main, pseb, 0, MediumActivity.class);
        RecyclerView subjectList = list(subjects, R.id.rv);
        assertEquals(Arrays.asList("Punjabi PSEB 9", "Maths PSEB 9"), texts(subjectList));
        AddNotesActivity notes = open(subjects, subjectList, 0, AddNotesActivity.class);
        RecyclerView noteList = list(notes, R.id.rv);
        assertEquals(Arrays.asList("Gurmukhi letters"), texts(noteList));
        AddTopicActivity topics = open(notes, noteList, 0, AddTopicActivity.class);
        assertEquals(Arrays.asList("Vowels", "Consonants"), texts(list(topics, R.id.rv)));
        return topics;
    }

    @Test
    public void aGrantedTopicOpensItsPdf() {
        // Granted before the tap, so this path skips the permission request that the next test
        // drives.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AddTopicActivity topics = topics();
        row(topics.findViewById(R.id.rv), 0).performClick();
        // The test waits for the start instead of reading it at once, since it can come some time
        // after the click.
        waitFor(() -> shadowOf(topics).peekNextStartedActivity() != null);
        Intent view = shadowOf(topics).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The PDF address keeps its percent-encoded space and begins with the server base.
        assertEquals(Uri.parse(server() + "/files/Lesson%20notes.pdf"), view.getData());
    }

    @Test
    public void aPermanentDenialOffersTheAppsSettings() {
        AddTopicActivity topics = topics();
        row(topics.findViewById(R.id.rv), 0).performClick();
        // Dexter asks from an activity of its own.
        Intent ask = shadowOf(topics).getNextStartedActivity();
        // Built from the asking intent so that Dexter's own permission request can be answered.
        DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, ask).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(dexter).getLastRequestedPermission();
        // Answers the one requested permission with a denial, which must lead to the alert awaited
        // next.
        dexter.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED});
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // Clears the Dexter start and any other queued intent, so the next intent read is the one
        // from the button.
        shadowOf(topics).clearNextStartedActivities();

        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> shadowOf(topics).peekNextStartedActivity() != null);
        Intent settings = shadowOf(topics).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings intent names this app's package as a package URI.
        assertEquals(Uri.fromParts("package", topics.getPackageName(), null), settings.getData());
    }

    @Test
    public void theDownloaderEnqueuesTheFileIntoDownloads() {
        Context context = RuntimeEnvironment.getApplication();
        String url = server() + "/files/Lesson%20notes.pdf";
        // The file name contains colons and no slash; the test checks that it arrives unchanged as
        // both title and file name.
        long id = SkyPdfDownloader.Companion.of(url, "18-12-202612:00:00.pdf").withDescription("Lesson").start(context);

        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager.ShadowRequest request = shadowOf(((ShadowDownloadManager) Shadow.extract(manager)).getRequest(id));
        assertEquals(Uri.parse(url), request.getUri());
        assertEquals("18-12-202612:00:00.pdf", request.getTitle().toString());
        assertEquals("Lesson", request.getDescription().toString());
        // The destination must be that file name inside the public Downloads folder.
        assertEquals(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "18-12-202612:00:00.pdf").getPath(), request.getDestination().getPath());
    }
}
