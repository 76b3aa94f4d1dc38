package com.dalvirel.sikhyax;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StoriesTest extends ServerTest {
    private static final int RED = Color.rgb(229, 57, 53);
    private static final int GREEN = Color.rgb(67, 160, 71);
    private static final int BLUE = Color.rgb(30, 136, 229);

    private MainActivity activity;
    private ImageView image;

    @Before
    public void firstStoryShows() {
        activity = Robolectric.setupActivity(MainActivity.class);
        image = activity.findViewById(R.id.image);
        shows(RED);
    }

    /**
     * Waits until the story image shows the colour of the given placeholder PNG, letting the clock
     * run a millisecond at a time so that the image view gets the frame that Glide waits for.
     */
    private void shows(int color) {
        waitFor(() -> {
            Drawable drawable = image.getDrawable();
            if (drawable instanceof BitmapDrawable) {
                Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                if (bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2) == color) {
                    return true;
                }
            }
            after(1);
            return false;
        });
    }

    private void after(long millis) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Holds the view for millis, on the wall clock that the touch rule reads and the looper's. */
    private void press(View view, long millis) throws InterruptedException {
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        Thread.sleep(millis);
        after(millis);
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
        after(1);
    }

    @Test
    public void eachStoryRunsFiveSecondsAndTheLastStartsOver() {
        after(4900);
        shows(RED);
        after(100);
        shows(GREEN);
        after(5000);
        shows(BLUE);
        after(5000);
        shows(RED);
        after(5000);
        shows(GREEN);
    }

    @Test
    public void aShortPressStepsAndALongPressOnlyPauses() throws InterruptedException {
        View skip = activity.findViewById(R.id.skip);
        press(skip, 800);
        after(4000);
        shows(RED);
        press(skip, 100);
        shows(GREEN);
        press(activity.findViewById(R.id.reverse), 100);
        shows(RED);
    }

    @Test
    public void reverseAtTheFirstStoryStaysThere() throws InterruptedException {
        press(activity.findViewById(R.id.reverse), 100);
        shows(RED);
        after(4990);
        shows(RED);
        press(activity.findViewById(R.id.skip), 100);
        shows(GREEN);
    }

    /**
     * A home that the menu replaced stops timing its stories; the one shown goes on stepping. Each
     * home is shown for 20 s, longer than the replaced one's stories would take to complete.
     */
    @Test
    public void switchingHomesLeavesOnlyTheShownStoriesRunning() {
        for (int item : new int[] {R.id.boards, R.id.school}) {
            shadowOf(activity).clickMenuItem(item);
            after(1);
            image = activity.findViewById(R.id.image);
            shows(RED);
            after(5000);
            shows(GREEN);
            after(15000);
        }
    }
}
