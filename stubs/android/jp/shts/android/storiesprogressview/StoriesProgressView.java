// Stand-in for the StoriesProgressView library, which no registry here serves, written from the
// app's calls alone: a bar per story, filled by the running story's progress. It times each story
// on the main looper, only while the view is attached to a window, and tells its listener when a
// story ends (onNext, or onComplete after the last) and when it steps back (onPrev).
package jp.shts.android.storiesprogressview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

public class StoriesProgressView extends View {

    public interface StoriesListener {
        void onNext();

        void onPrev();

        void onComplete();
    }

    private static final int GAP = 4;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable timeUp = this::end;
    private final Paint paint = new Paint();
    private StoriesListener listener;
    private int count;
    private long duration = 2000L;
    /** The running story, -1 before startStories and after destroy. */
    private int current = -1;
    /** Time the current story has run up to its last pause or detach. */
    private long elapsed;
    private long startedAt;
    private boolean running;

    public StoriesProgressView(Context context) {
        super(context);
    }

    public StoriesProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStoriesCount(int count) {
        this.count = count;
        invalidate();
    }

    public void setStoryDuration(long duration) {
        this.duration = duration;
    }

    public void setStoriesListener(StoriesListener listener) {
        this.listener = listener;
    }

    public void startStories(int from) {
        handler.removeCallbacks(timeUp);
        current = from;
        elapsed = 0;
        run();
    }

    public void pause() {
        if (running) {
            handler.removeCallbacks(timeUp);
            if (isAttachedToWindow()) {
                elapsed += SystemClock.uptimeMillis() - startedAt;
            }
            running = false;
            invalidate();
        }
    }

    public void resume() {
        if (!running && current >= 0 && current < count) {
            run();
        }
    }

    /** Ends the running story at once. */
    public void skip() {
        if (current >= 0 && current < count) {
            end();
        }
    }

    /** Starts the story before the running one again, or the first one again when it runs. */
    public void reverse() {
        if (current < 0 || current >= count) {
            return;
        }
        restart(Math.max(current - 1, 0));
        if (listener != null) {
            listener.onPrev();
        }
    }

    public void destroy() {
        handler.removeCallbacks(timeUp);
        running = false;
        current = -1;
    }

    private void run() {
        startedAt = SystemClock.uptimeMillis();
        running = true;
        if (isAttachedToWindow()) {
            handler.postDelayed(timeUp, Math.max(duration - elapsed, 0));
        }
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (running) {
            run();
        }
    }

    /** A view that has left its window keeps its place but times nothing until it is back. */
    @Override
    protected void onDetachedFromWindow() {
        if (running) {
            handler.removeCallbacks(timeUp);
            elapsed += SystemClock.uptimeMillis() - startedAt;
        }
        super.onDetachedFromWindow();
    }

    /** Moves to story index, from its start, keeping the clock running or paused as it is. */
    private void restart(int index) {
        boolean wasRunning = running;
        handler.removeCallbacks(timeUp);
        running = false;
        current = index;
        elapsed = 0;
        if (wasRunning) {
            run();
        }
        invalidate();
    }

    private void end() {
        if (current + 1 < count) {
            restart(current + 1);
            if (listener != null) {
                listener.onNext();
            }
        } else {
            handler.removeCallbacks(timeUp);
            running = false;
            current = count;
            invalidate();
            if (listener != null) {
                listener.onComplete();
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (count <= 0) {
            return;
        }
        float width = (getWidth() - GAP * (count - 1)) / (float) count;
        long ran = elapsed + (running ? SystemClock.uptimeMillis() - startedAt : 0);
        for (int i = 0; i < count; i++) {
            float left = i * (width + GAP);
            paint.setColor(0x80FFFFFF);
            canvas.drawRect(left, 0, left + width, getHeight(), paint);
            float done = i < current ? 1f : i == current ? Math.min(1f, ran / (float) duration) : 0f;
            paint.setColor(Color.WHITE);
            canvas.drawRect(left, 0, left + width * done, getHeight(), paint);
        }
        if (running) {
            postInvalidateOnAnimation();
        }
    }
}
