/*
 * Checks that MainActivity first puts HomeFragment in its frame, and that the boards and school
 * menu items swap it for HomeFragmentFeb2021 and back.
 */
package com.dalvirel.sikhyax;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MainActivityTest extends ServerTest {

    @Test
    public void startsOnHomeAndTheMenuSwitchesToBoardsAndBack() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Polls the frame, because the fragment swap takes effect only once the main looper has
        // been idled.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.frame) instanceof HomeFragment);

        assertTrue(shadowOf(activity).clickMenuItem(R.id.boards));
        waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.frame) instanceof HomeFragmentFeb2021);

        assertTrue(shadowOf(activity).clickMenuItem(R.id.school));
        waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.frame) instanceof HomeFragment);
    }
}
