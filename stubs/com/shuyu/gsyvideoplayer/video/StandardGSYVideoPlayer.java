/*
 * Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (com.shuyu.gsyvideoplayer.video), which is not served
 * here. Own code written from the app's calls: a FrameLayout with a video surface, a top bar (back button and
 * title), a start/pause button and a full-window button. The start button plays the url given to setUpLazy
 * through the engine PlayerRegistry creates; full window moves the player over the activity's content and
 * VideoManager brings it back.
 */
package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import lib.video.player.VideoManager;
import lib.video.player.factory.PlayerRegistry;
import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

/**
 * A FrameLayout video player built from a SurfaceView, a top bar, a start button and a full-window
 * button. The engine comes from PlayerRegistry on the first press of start, and is handed the
 * surface only if one exists yet. The surface callbacks attach the display to the engine, or
 * detach it, as the surface comes and goes.
 */
public class StandardGSYVideoPlayer extends FrameLayout implements SurfaceHolder.Callback {

    private final SurfaceView surface;
    private final TextView titleView;
    private final ImageView backButton;
    private final ImageView startButton;
    private final ImageView fullscreenButton;
    private String url;
    private Map<String, String> headers;
    private Exo2PlayerManager engine;
    private boolean surfaceReady;
    private boolean resumeOnResume;
    private String playTag = "";
    private int playPosition = -1;
    private boolean autoFullWithSize;
    private boolean releaseWhenLossAudio = true;
    private boolean showFullAnimation;
    private boolean touchWidget = true;
    private float touchDownX;
    private int touchDownPosition;
    /** Where the player stood before full window: its parent, index there and layout params. */
    private ViewGroup normalParent;
    private int normalIndex;
    private ViewGroup.LayoutParams normalParams;
    private int normalOrientation;

    private final AudioManager.OnAudioFocusChangeListener focusListener = change -> {
        if (change == AudioManager.AUDIOFOCUS_LOSS) {
            if (releaseWhenLossAudio) {
                release();
            } else {
                pause();
            }
        }
    };

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        surface = new SurfaceView(context);
        surface.getHolder().addCallback(this);
        addView(surface, new LayoutParams(-1, -1, Gravity.CENTER));
        LinearLayout top = new LinearLayout(context);
        top.setGravity(Gravity.CENTER_VERTICAL);
        backButton = new ImageView(context);
        backButton.setImageResource(android.R.drawable.ic_media_previous);
        top.addView(backButton, new LinearLayout.LayoutParams(dp(40), dp(40)));
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        top.addView(titleView, new LinearLayout.LayoutParams(0, -2, 1f));
        addView(top, new LayoutParams(-1, -2, Gravity.TOP));
        startButton = new ImageView(context);
        startButton.setImageResource(android.R.drawable.ic_media_play);
        startButton.setOnClickListener(v -> togglePlay());
        addView(startButton, new LayoutParams(dp(56), dp(56), Gravity.CENTER));
        fullscreenButton = new ImageView(context);
        fullscreenButton.setImageResource(android.R.drawable.ic_menu_zoom);
        addView(fullscreenButton, new LayoutParams(dp(40), dp(40), Gravity.BOTTOM | Gravity.END));
    }

    /** Sets the video to play when start is pressed; the cache arguments are not used. */
    public boolean setUpLazy(String url, boolean cacheWithPlay, File cachePath, Map<String, String> mapHeadData, String title) {
        this.url = url;
        this.headers = mapHeadData;
        titleView.setText(title);
        return true;
    }

    public TextView getTitleTextView() {
        return titleView;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    public ImageView getStartButton() {
        return startButton;
    }

    /** Tag and position tell which item of a list this player plays. */
    public void setPlayTag(String playTag) {
        this.playTag = playTag;
    }

    public String getPlayTag() {
        return playTag;
    }

    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }

    public int getPlayPosition() {
        return playPosition;
    }

    /** In full window, turn the screen to the video's shape (landscape for a wide video). */
    public void setAutoFullWithSize(boolean autoFullWithSize) {
        this.autoFullWithSize = autoFullWithSize;
    }

    /** When another app takes the audio: release (true) or pause (false). */
    public void setReleaseWhenLossAudio(boolean releaseWhenLossAudio) {
        this.releaseWhenLossAudio = releaseWhenLossAudio;
    }

    /** Fade in when entering full window. */
    public void setShowFullAnimation(boolean showFullAnimation) {
        this.showFullAnimation = showFullAnimation;
    }

    /** Whether a horizontal drag over the video seeks. */
    public void setIsTouchWiget(boolean touchWidget) {
        this.touchWidget = touchWidget;
    }

    private void togglePlay() {
        if (url == null) {
            return;
        }
        if (engine == null) {
            VideoManager.setCurrent(this);
            engine = PlayerRegistry.create();
            try {
                engine.prepare(getContext(), Uri.parse(url), headers, surfaceReady ? surface.getHolder() : null,
                        this::play, () -> startButton.setImageResource(android.R.drawable.ic_media_play));
            } catch (IOException | RuntimeException e) {
                engine.release();
                engine = null;
            }
        } else if (engine.isPlaying()) {
            pause();
        } else {
            play();
        }
    }

    private void play() {
        AudioManager audio = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        if (audio != null) {
            audio.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        }
        engine.start();
        startButton.setImageResource(android.R.drawable.ic_media_pause);
    }

    public void pause() {
        resumeOnResume = engine != null && engine.isPlaying();
        if (engine != null) {
            engine.pause();
        }
        startButton.setImageResource(android.R.drawable.ic_media_play);
    }

    /** Plays on if pause() stopped the playing. */
    public void resume() {
        if (resumeOnResume && engine != null) {
            resumeOnResume = false;
            play();
        }
    }

    public void release() {
        if (engine != null) {
            engine.release();
            engine = null;
        }
        AudioManager audio = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        if (audio != null) {
            audio.abandonAudioFocus(focusListener);
        }
        startButton.setImageResource(android.R.drawable.ic_media_play);
    }

    /** Moves the player over the whole activity; actionBar and statusBar say whether those stay shown. */
    public void startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // Unlike GSYVideoPlayer, whose startWindowFullscreen builds and returns a new full-screen
        // player, this moves the same view into the activity's content and returns nothing. The
        // normal* fields record where to put it back, and a call made while already in full window
        // does nothing.
        if (!(context instanceof Activity) || normalParent != null || !(getParent() instanceof ViewGroup)) {
            return;
        }
        Activity activity = (Activity) context;
        ViewGroup content = activity.findViewById(android.R.id.content);
        normalParent = (ViewGroup) getParent();
        normalIndex = normalParent.indexOfChild(this);
        normalParams = getLayoutParams();
        normalOrientation = activity.getRequestedOrientation();
        normalParent.removeView(this);
        content.addView(this, new ViewGroup.LayoutParams(-1, -1));
        if (!statusBar) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (!actionBar && activity.getActionBar() != null) {
            activity.getActionBar().hide();
        }
        if (autoFullWithSize && engine != null && engine.getVideoWidth() > engine.getVideoHeight()) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
        if (showFullAnimation) {
            setAlpha(0f);
            animate().alpha(1f).setDuration(300);
        }
    }

    /** Puts the player back where it stood; false when it was not in full window. */
    public boolean exitWindowFullscreen() {
        if (normalParent == null) {
            return false;
        }
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).setRequestedOrientation(normalOrientation);
        }
        ((ViewGroup) getParent()).removeView(this);
        normalParent.addView(this, normalIndex, normalParams);
        normalParent = null;
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchWidget || engine == null || engine.getDuration() <= 0) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = event.getX();
                touchDownPosition = engine.getCurrentPosition();
                return true;
            case MotionEvent.ACTION_UP:
                int shift = (int) ((event.getX() - touchDownX) / Math.max(getWidth(), 1) * engine.getDuration());
                engine.seekTo(Math.max(0, Math.min(engine.getDuration(), touchDownPosition + shift)));
                return true;
            default:
                return true;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        if (engine != null) {
            engine.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        if (engine != null) {
            engine.setDisplay(null);
        }
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
