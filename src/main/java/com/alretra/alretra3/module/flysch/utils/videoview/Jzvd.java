/*
 * The base class for a video view. A subclass supplies the layout, which must contain a view with
 * the id surfaceContainer. setUp stores the address, the screen and extra objects. startVideo
 * first releases any other player registered in JzvdMgr, registers this one and adds a fresh
 * JZTextureView. When that view's SurfaceTexture becomes available, a new MediaPlayer is created
 * and prepared asynchronously, and onPrepared starts playback. currentState moves only through the
 * onState* hooks, which subclasses can override to update their controls. release undoes
 * everything and returns the view to NORMAL.
 */
package com.alretra.alretra3.module.flysch.utils.videoview;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Video player view over Android's MediaPlayer. setUp gives the address; startVideo plays it in
 * a texture view inside surfaceContainer. Only one player plays at a time (JzvdMgr).
 */
public abstract class Jzvd extends FrameLayout implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnVideoSizeChangedListener,
        TextureView.SurfaceTextureListener {
    public static final int SCREEN_WINDOW_NORMAL = 0;
    public static final int SCREEN_WINDOW_LIST = 1;
    public static final int SCREEN_WINDOW_FULLSCREEN = 2;

    /**
     * States 2 and 4 are never set in this class.
     */
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPARING = 1;
    public static final int CURRENT_STATE_PLAYING = 3;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    /**
     * These fields are static and mutable, so a change affects every player in the process.
     */
    public static int FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
    public static int NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    /**
     * 0 fits the video in the view; JZTextureView reads 1 (fill), 2 (crop), 3 (original size).
     */
    public static int VIDEO_IMAGE_DISPLAY_TYPE = 0;

    /**
     * Changed only through the onState* hooks; pause, resume, position and duration all check it.
     */
    public int currentState = CURRENT_STATE_NORMAL;
    public int currentScreen = SCREEN_WINDOW_NORMAL;
    public String url;
    public Object[] objects;
    public ViewGroup surfaceContainer;
    /**
     * Null until the texture's surface is available, and null again after release. Every method
     * that uses it checks for null first.
     */
    protected MediaPlayer mediaPlayer;
    protected JZTextureView textureView;
    private Surface surface;
    private JZUserAction jzUserAction;

    public Jzvd(Context context) {
        this(context, null);
    }

    public Jzvd(Context context, AttributeSet attrs) {
        super(context, attrs);
        // getLayoutId is called from this constructor, before any subclass field initialisers run,
        // so it must not depend on subclass fields.
        View.inflate(context, getLayoutId(), this);
        surfaceContainer = findViewById(com.alretra.alretra3.R.id.surfaceContainer);
    }

    public abstract int getLayoutId();

    public void setJzUserAction(JZUserAction jzUserAction) {
        this.jzUserAction = jzUserAction;
    }

    public void setUp(String url, String title, int screen, Object... objects) {
        this.url = url;
        this.currentScreen = screen;
        // Resets the state to NORMAL, but does not stop or release a player that is already
        // running.
        this.objects = objects;
        onStateNormal();
    }

    public void startVideo() {
        Jzvd current = JzvdMgr.getCurrentJzvd();
        // Only one player owns a MediaPlayer at a time. Another registered player is fully
        // released first, which also clears it from JzvdMgr.
        if (current != null && current != this) {
            current.release();
        }
        JzvdMgr.setCurrentJzvd(this);
        // A new texture view on every start guarantees a fresh onSurfaceTextureAvailable, which is
        // where the player is actually created.
        surfaceContainer.removeAllViews();
        textureView = new JZTextureView(getContext());
        textureView.setSurfaceTextureListener(this);
        surfaceContainer.addView(textureView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        // The state stays PREPARING until onPrepared. Nothing plays until the texture view is
        // attached and its surface exists.
        onStatePreparing();
    }

    public void pauseVideo() {
        // Ignored unless the state is PLAYING. A pause while preparing does nothing, and
        // onPrepared still starts playback.
        if (mediaPlayer != null && currentState == CURRENT_STATE_PLAYING) {
            mediaPlayer.pause();
            onStatePause();
        }
    }

    public void resumeVideo() {
        if (mediaPlayer != null && currentState == CURRENT_STATE_PAUSE) {
            mediaPlayer.start();
            onStatePlaying();
        }
    }

    public void seekTo(long positionMs) {
        if (mediaPlayer != null) {
            // Unlike pause and resume, this does not check currentState; MediaPlayer takes the
            // position as int milliseconds.
            mediaPlayer.seekTo((int) positionMs);
        }
    }

    public long getCurrentPositionWhenPlaying() {
        // Outside PLAYING and PAUSE the position reads 0, for example after completion or an
        // error.
        return mediaPlayer != null && (currentState == CURRENT_STATE_PLAYING || currentState == CURRENT_STATE_PAUSE)
                ? mediaPlayer.getCurrentPosition() : 0;
    }

    public long getDuration() {
        // During PREPARING the duration is not known yet, so 0 is returned without asking
        // MediaPlayer.
        return mediaPlayer != null && currentState != CURRENT_STATE_PREPARING ? mediaPlayer.getDuration() : 0;
    }

    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
        surfaceContainer.removeAllViews();
        textureView = null;
        // Clears the manager only when it still points here, so releasing an idle player does not
        // unregister the active one.
        if (JzvdMgr.getCurrentJzvd() == this) {
            JzvdMgr.setCurrentJzvd(null);
        }
        onStateNormal();
    }

    /**
     * Releases only the player JzvdMgr holds. A player that was set up but never started has no
     * MediaPlayer to free.
     */
    public static void releaseAllVideos() {
        if (JzvdMgr.getCurrentJzvd() != null) {
            JzvdMgr.getCurrentJzvd().release();
        }
    }

    public static void showSupportActionBar(Context context) {
        // Shows the host's app bar and clears the window's full-screen flag; an activity that is
        // not an AppCompatActivity only has the flag cleared.
        Activity activity = JZUtils.scanForActivity(context);
        if (activity == null) {
            return;
        }
        if (activity instanceof AppCompatActivity) {
            ActionBar actionBar = ((AppCompatActivity) activity).getSupportActionBar();
            if (actionBar != null) {
                actionBar.show();
            }
        }
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    protected void onEvent(int type) {
        if (jzUserAction != null) {
            // Passes url, currentScreen and the setUp objects so the listener can tell which item
            // fired. With no listener, the event is dropped.
            jzUserAction.onEvent(type, url, currentScreen, objects);
        }
    }

    protected void onStateNormal() {
        currentState = CURRENT_STATE_NORMAL;
    }

    protected void onStatePreparing() {
        currentState = CURRENT_STATE_PREPARING;
    }

    protected void onStatePlaying() {
        currentState = CURRENT_STATE_PLAYING;
    }

    protected void onStatePause() {
        currentState = CURRENT_STATE_PAUSE;
    }

    protected void onStateAutoComplete() {
        currentState = CURRENT_STATE_AUTO_COMPLETE;
    }

    protected void onStateError() {
        currentState = CURRENT_STATE_ERROR;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        // Frees any earlier player and surface first, so a repeated callback does not leave a
        // second MediaPlayer running.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        if (surface != null) {
            surface.release();
        }
        surface = new Surface(texture);
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setOnVideoSizeChangedListener(this);
        mediaPlayer.setSurface(surface);
        try {
            mediaPlayer.setDataSource(url);
            // prepareAsync returns at once. onPrepared or onError follows later on the thread that
            // created the player, here the UI thread.
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            onStateError();
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
        onStatePlaying();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // The state becomes AUTO_COMPLETE before the listener hears of it, so the listener already
        // reads the new state.
        onStateAutoComplete();
        onEvent(JZUserAction.ON_AUTO_COMPLETE);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        onStateError();
        // Returning true marks the error as handled, so MediaPlayer does not also call
        // onCompletion.
        return true;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        if (textureView != null) {
            textureView.setVideoSize(width, height);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        // Returning false tells TextureView not to release the SurfaceTexture itself.
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
