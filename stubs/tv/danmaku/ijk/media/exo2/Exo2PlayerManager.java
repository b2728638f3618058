/*
 * Stand-in for GSYVideoPlayer's ExoPlayer engine (tv.danmaku.ijk.media.exo2.Exo2PlayerManager), which is not
 * served here: the engine that plays a video for StandardGSYVideoPlayer, handing the work on to Android's
 * MediaPlayer.
 */
package tv.danmaku.ijk.media.exo2;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.Map;

public class Exo2PlayerManager {
    private MediaPlayer player;
    private boolean prepared;

    /** Loads uri; onPrepared runs once it can play, onCompletion when it has played to the end. */
    public void prepare(Context context, Uri uri, Map<String, String> headers, SurfaceHolder display,
                        Runnable onPrepared, Runnable onCompletion) throws IOException {
        release();
        player = new MediaPlayer();
        player.setDataSource(context, uri, headers);
        player.setDisplay(display);
        player.setOnPreparedListener(mp -> {
            prepared = true;
            onPrepared.run();
        });
        player.setOnCompletionListener(mp -> onCompletion.run());
        player.prepareAsync();
    }

    public void setDisplay(SurfaceHolder display) {
        if (player != null) {
            player.setDisplay(display);
        }
    }

    /**
     * Until prepareAsync has reported ready, this stub drops start, pause and seekTo calls and its
     * getters give 0; a bare MediaPlayer, by contrast, moves to its error state when started or
     * sought before it is prepared.
     */
    public void start() {
        if (player != null && prepared) {
            player.start();
        }
    }

    public void pause() {
        if (player != null && prepared && player.isPlaying()) {
            player.pause();
        }
    }

    public boolean isPlaying() {
        return player != null && prepared && player.isPlaying();
    }

    public void seekTo(int millis) {
        if (player != null && prepared) {
            player.seekTo(millis);
        }
    }

    public int getCurrentPosition() {
        return player != null && prepared ? player.getCurrentPosition() : 0;
    }

    public int getDuration() {
        return player != null && prepared ? player.getDuration() : 0;
    }

    public int getVideoWidth() {
        return player != null && prepared ? player.getVideoWidth() : 0;
    }

    public int getVideoHeight() {
        return player != null && prepared ? player.getVideoHeight() : 0;
    }

    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
        prepared = false;
    }
}
