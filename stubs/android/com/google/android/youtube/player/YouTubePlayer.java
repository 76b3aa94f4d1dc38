// Stand-in for the YouTube Android Player API, which no registry here serves: only the listener
// interface that the home screens implement. It plays nothing.
package com.google.android.youtube.player;

public interface YouTubePlayer {

    interface OnFullscreenListener {
        void onFullscreen(boolean fullscreen);
    }
}
