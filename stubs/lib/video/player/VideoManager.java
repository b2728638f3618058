/*
 * Stand-in for GSYVideoPlayer's video manager, under the name lib.video.player.VideoManager that the app
 * imports: it keeps the player that plays now, and pauses, resumes, releases it and takes it out of full window.
 */
package lib.video.player;

import android.content.Context;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public final class VideoManager {
    private static StandardGSYVideoPlayer current;

    private VideoManager() {
    }

    /** Makes player the one that plays; another one that played stops. */
    public static void setCurrent(StandardGSYVideoPlayer player) {
        if (current != null && current != player) {
            current.release();
        }
        current = player;
    }

    /** True when the current player was in full window and has left it. */
    public static boolean backFromWindowFull(Context context) {
        return current != null && current.exitWindowFullscreen();
    }

    public static void onPause() {
        if (current != null) {
            current.pause();
        }
    }

    public static void onResume() {
        if (current != null) {
            current.resume();
        }
    }

    public static void release() {
        if (current != null) {
            current.release();
            current = null;
        }
    }
}
