/*
 * Binds the standard player layout's views to the Jzvd state callbacks. The constructor wires
 * every clickable view and the seek bar to this object, and the onState* overrides reshape the
 * controls on each state change. Clicks are routed by which view fired and by currentState, and
 * each is reported through onEvent before the play, pause or seek call. A self-reposting progress
 * task refreshes the seek bar and both times while playing. It is posted on entering playing or
 * after a seek, and removed on normal, on completion or while the user drags the seek bar.
 */
package com.alretra.alretra3.module.flysch.utils.videoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alretra.alretra3.R;

/**
 * Player with a cover picture, start/pause button, title, seek bar with times and a full screen
 * button. A tap on the cover starts playback; a tap on the picture shows or hides the controls.
 */
public class JzvdStd extends Jzvd implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    /**
     * Delay between progress refreshes, so the shown time lags by at most about a third of a
     * second.
     */
    private static final long PROGRESS_INTERVAL_MS = 300;

    public ImageView thumbImageView;
    public ImageView startButton;
    public ImageView fullscreenButton;
    public SeekBar progressBar;
    public TextView currentTimeTextView;
    public TextView totalTimeTextView;
    public TextView titleTextView;
    public ProgressBar loadingProgressBar;
    public View bottomContainer;
    /**
     * Reads duration and position, shows the position as a 0–100 percent and reposts itself only
     * while the state is PLAYING, so the loop ends by not rescheduling. Example: position 45000
     * and duration 180000 give 45000*100/180000 = 25.
     */
    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            long duration = getDuration();
            long position = getCurrentPositionWhenPlaying();
            // Guards against dividing by zero while the duration is unknown; the two times are
            // still written.
            if (duration > 0) {
                progressBar.setProgress((int) (position * 100 / duration));
            }
            currentTimeTextView.setText(JZUtils.stringForTime(position));
            totalTimeTextView.setText(JZUtils.stringForTime(duration));
            if (currentState == CURRENT_STATE_PLAYING) {
                postDelayed(this, PROGRESS_INTERVAL_MS);
            }
        }
    };

    public JzvdStd(Context context) {
        this(context, null);
    }

    /**
     * A missing id makes findViewById return null, and the listener calls below then throw.
     */
    public JzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbImageView = findViewById(R.id.thumb);
        startButton = findViewById(R.id.start);
        fullscreenButton = findViewById(R.id.fullscreen);
        progressBar = findViewById(R.id.bottomSeekProgress);
        currentTimeTextView = findViewById(R.id.current);
        totalTimeTextView = findViewById(R.id.total);
        titleTextView = findViewById(R.id.title);
        loadingProgressBar = findViewById(R.id.loading);
        bottomContainer = findViewById(R.id.layoutBottom);
        thumbImageView.setOnClickListener(this);
        startButton.setOnClickListener(this);
        fullscreenButton.setOnClickListener(this);
        surfaceContainer.setOnClickListener(this);
        progressBar.setOnSeekBarChangeListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.jz_layout_std;
    }

    @Override
    public void setUp(String url, String title, int screen, Object... objects) {
        super.setUp(url, title, screen, objects);
        titleTextView.setText(title);
    }

    /**
     * Hides the full screen button, for a player that already fills its screen.
     */
    public void setNotFullscreenBView() {
        // GONE rather than INVISIBLE, so the button gives up its space in the bottom bar.
        fullscreenButton.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // A thumbnail tap starts playback only from NORMAL; after completion it toggles the
        // controls instead, so a replay goes through the start button.
        if (v == thumbImageView) {
            if (currentState == CURRENT_STATE_NORMAL) {
                onEvent(JZUserActionStd.ON_CLICK_START_THUMB);
                startVideo();
            } else if (currentState == CURRENT_STATE_AUTO_COMPLETE) {
                onClickUiToggle();
            }
        } else if (v == startButton) {
            // A retry after ERROR and a first start both go through startVideo; only the reported
            // action differs. In any state not listed here, such as preparing, the tap does
            // nothing.
            if (currentState == CURRENT_STATE_NORMAL || currentState == CURRENT_STATE_ERROR) {
                onEvent(currentState == CURRENT_STATE_ERROR ? JZUserAction.ON_CLICK_START_ERROR : JZUserAction.ON_CLICK_START_ICON);
                startVideo();
            } else if (currentState == CURRENT_STATE_PLAYING) {
                onEvent(JZUserAction.ON_CLICK_PAUSE);
                pauseVideo();
            } else if (currentState == CURRENT_STATE_PAUSE) {
                onEvent(JZUserAction.ON_CLICK_RESUME);
                resumeVideo();
            } else if (currentState == CURRENT_STATE_AUTO_COMPLETE) {
                onEvent(JZUserAction.ON_CLICK_START_AUTO_COMPLETE);
                startVideo();
            }
        } else if (v == fullscreenButton) {
            // Only currentScreen and the requested orientation change; this method does not move
            // or resize the view itself.
            if (currentScreen == SCREEN_WINDOW_FULLSCREEN) {
                currentScreen = SCREEN_WINDOW_NORMAL;
                JZUtils.setRequestedOrientation(getContext(), NORMAL_ORIENTATION);
                onEvent(JZUserAction.ON_QUIT_FULLSCREEN);
            } else {
                currentScreen = SCREEN_WINDOW_FULLSCREEN;
                JZUtils.setRequestedOrientation(getContext(), FULLSCREEN_ORIENTATION);
                onEvent(JZUserAction.ON_ENTER_FULLSCREEN);
            }
        } else if (v == surfaceContainer) {
            onClickSurface();
        }
    }

    /**
     * Overridable hook for a tap on the video area; subclasses can replace the toggle with their
     * own action.
     */
    protected void onClickSurface() {
        onEvent(JZUserActionStd.ON_CLICK_BLANK);
        onClickUiToggle();
    }

    /**
     * The bar's visibility decides for both views: a visible bar hides both, otherwise both are
     * shown, even when a state change has already put the start button in the other state.
     */
    private void onClickUiToggle() {
        int visibility = bottomContainer.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE;
        bottomContainer.setVisibility(visibility);
        startButton.setVisibility(visibility);
    }

    @Override
    protected void onStateNormal() {
        super.onStateNormal();
        // The loop is stopped before the bar is reset to 0, so a pending run cannot write the old
        // position back.
        removeCallbacks(progressTask);
        thumbImageView.setVisibility(View.VISIBLE);
        startButton.setVisibility(View.VISIBLE);
        startButton.setImageResource(android.R.drawable.ic_media_play);
        loadingProgressBar.setVisibility(View.GONE);
        progressBar.setProgress(0);
    }

    @Override
    protected void onStatePreparing() {
        super.onStatePreparing();
        loadingProgressBar.setVisibility(View.VISIBLE);
        // INVISIBLE keeps the button's space while the spinner shows.
        startButton.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onStatePlaying() {
        super.onStatePlaying();
        thumbImageView.setVisibility(View.GONE);
        loadingProgressBar.setVisibility(View.GONE);
        startButton.setVisibility(View.VISIBLE);
        startButton.setImageResource(android.R.drawable.ic_media_pause);
        // post queues the first refresh on the view's thread; after that the task reschedules
        // itself every PROGRESS_INTERVAL_MS.
        post(progressTask);
    }

    @Override
    protected void onStatePause() {
        super.onStatePause();
        // The progress task is not removed here; it stops rescheduling the next time it runs while
        // the state is not PLAYING.
        startButton.setImageResource(android.R.drawable.ic_media_play);
    }

    @Override
    protected void onStateAutoComplete() {
        super.onStateAutoComplete();
        // Removed before the bar is forced to 100, so a late run cannot overwrite the full bar.
        removeCallbacks(progressTask);
        thumbImageView.setVisibility(View.VISIBLE);
        startButton.setVisibility(View.VISIBLE);
        startButton.setImageResource(android.R.drawable.ic_media_play);
        progressBar.setProgress(100);
    }

    @Override
    protected void onStateError() {
        super.onStateError();
        // As with pause, the progress task is left to end by not rescheduling.
        loadingProgressBar.setVisibility(View.GONE);
        startButton.setVisibility(View.VISIBLE);
        startButton.setImageResource(android.R.drawable.ic_media_play);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only drags preview the target time; the task's setProgress calls arrive with fromUser
        // false. Example: duration 200000 ms at 30 shows 60000 ms.
        if (fromUser) {
            currentTimeTextView.setText(JZUtils.stringForTime(getDuration() * progress / 100));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Stops the refresh while dragging, so the task does not move the thumb under the finger.
        removeCallbacks(progressTask);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        onEvent(JZUserAction.ON_SEEK_POSITION);
        // Converts the released percent to milliseconds, which assumes the bar runs 0–100 like the
        // percent the task writes.
        seekTo(getDuration() * seekBar.getProgress() / 100);
        // The loop restarts only when playing; when paused, the bar stays where it was released.
        if (currentState == CURRENT_STATE_PLAYING) {
            post(progressTask);
        }
    }
}
