/*
 * Shows a panel where the user picks between follow (detect mode 1) and surround (detect mode 2),
 * then starts or pauses it, and reports those actions through OnFollowModeClickListener. Outside
 * code pushes state in through setDetectStatus and setImageWrappingMode, which store the drone and
 * the current detection status. The click handlers read that status to lock the choice while
 * TRACKING or TOO_LOW2 is active. Otherwise they write the chosen mode into drone.airMode and
 * redraw through setSelectModeView. The follow sub-mode row appears only in test mode or for
 * drones that AirType.isParallelFollowPlaneType accepts.
 */
package com.alretra.alretra3.module.control.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.briverel.hubsanlib.commonwidget.OnNoDoubleClickListener;
import com.alretra.common.AirConstant;
import com.alretra.alretra3.AlretraDroneApplication;
import com.alretra.alretra3.R;
import com.alretra.alretra3.databinding.ViewFollowModeSelectBinding;
import com.alretra.alretra3.utils.Utils;
import com.bridalor.application.AlretraApplication;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.utils.AirType;

public class FollowModeSelectView extends RelativeLayout {
    private Context mContext;
    private ViewFollowModeSelectBinding mViewBind;
    private OnFollowModeClickListener onModeListener;
    /**
     * Read once in the constructor, so a later change to test mode does not reach an already built
     * view.
     */
    private boolean isTestMode;

    protected AlretraDroneApplication app;
    private AlretraDrone drone;
    /**
     * Written only by the two sub-mode label handlers and rendered by setFollowingMode. Unlike the
     * main detect mode, it stays in this view and is not written to the drone.
     */
    private int followingMode=1;//1:跟随飞行 2：平行跟随
    /**
     * Holds the last status given to setDetectStatus. It starts at 0 and every click handler
     * checks it before acting.
     */
    private int detectStatus = 0;

    public FollowModeSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext=context;
        // The application object must be a AlretraDroneApplication, otherwise the cast throws. The
        // drone taken here may later be replaced by setDetectStatus or setImageWrappingMode.
        app = (AlretraDroneApplication) AlretraApplication.getApplication();
        drone =app.drone;
        // View.inflate attaches the layout to this view as parent, and the binding is created from
        // that inflated root.
        mViewBind = ViewFollowModeSelectBinding.bind(View.inflate(mContext, R.layout.view_follow_mode_select, this));

        isTestMode = Utils.isTestMode();

        // The selected mode lives in the drone's airMode rather than in this view, so the start
        // button and setDetectStatus read back what this tap writes. Taps are ignored while
        // tracking, so the mode cannot change mid-flight.
        mViewBind.llFollowRoot.setOnClickListener(view -> {
            if (detectStatus == AirConstant.DeStatus.TRACKING.getValue() ||
                    detectStatus == AirConstant.DeStatus.TOO_LOW2.getValue()) {
                return;
            }

            drone.airMode.setSelectDetectMode(1);
            setSelectModeView(drone);
        });

        mViewBind.llSurroundRoot.setOnClickListener(view -> {

            if (detectStatus == AirConstant.DeStatus.TRACKING.getValue() ||
                    detectStatus == AirConstant.DeStatus.TOO_LOW2.getValue()) {
                return;
            }

            drone.airMode.setSelectDetectMode(2);
            setSelectModeView(drone);
        });

        // OnNoDoubleClickListener filters rapid repeat taps. Without a listener nothing happens,
        // and a stored mode other than 1 or 2 also does nothing.
        mViewBind.startMode.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (onModeListener == null) {
                    return;
                }
                // Start is acted on only in SHOW_GO. This matches setDetectStatus, which enables
                // the button only in that state.
                if (detectStatus == AirConstant.DeStatus.SHOW_GO.getValue()) {
                    if (drone.airMode.getSelectDetectMode() == 1) {
                        onModeListener.startFollowMode();
                    } else if (drone.airMode.getSelectDetectMode() == 2) {
                        onModeListener.startSurroundMode();
                    }
                }
            }
        });

        mViewBind.pauseMode.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The empty then-branch inverts the check: only TRACKING or TOO_LOW2 passes
                // through to the pause callback, and every other status returns.
                if (detectStatus == AirConstant.DeStatus.TRACKING.getValue() ||
                        detectStatus == AirConstant.DeStatus.TOO_LOW2.getValue()) {
                } else {
                    return;
                }

                if(onModeListener != null){
                    onModeListener.onFollowPause();
                }
            }
        });


        // Changing the sub-mode only updates the local field and the labels. Callers fetch it
        // later through getFollowingMode.
        mViewBind.tvTrackingFollowing.setOnClickListener(view -> {

            if (detectStatus == AirConstant.DeStatus.TRACKING.getValue() ||
                    detectStatus == AirConstant.DeStatus.TOO_LOW2.getValue()) {
                return;
            }

            followingMode = 1;

            setFollowingMode();
        });

        mViewBind.tvParallelFollowing.setOnClickListener(view -> {
            if (detectStatus == AirConstant.DeStatus.TRACKING.getValue() ||
                    detectStatus == AirConstant.DeStatus.TOO_LOW2.getValue()) {
                return;
            }

            followingMode = 2;

            setFollowingMode();
        });

        // The progress listener is empty, so moving the bar sends nothing right away. The speed
        // goes out only on the next SHOW_GO or tracking status, starting from this initial value
        // of 3.
        mViewBind.pbSurroundSpeed.setProgress(3);
        mViewBind.pbSurroundSpeed.setOnProgressChangedListener((progress) -> {});

        // Start stays unselected and disabled until a SHOW_GO status arrives.
        mViewBind.startMode.setSelected(false);
        mViewBind.startMode.setEnabled(false);
    }

    public void setOnModeListener(OnFollowModeClickListener onModeListener) {
        this.onModeListener = onModeListener;
    }

    /**
     * 环绕模式是否启动：1 为环绕模式，0 未启动环绕模式
     * @return  0 ：未选择或选择跟随模式   1: 选择环绕模式
     */
    public int getConductMode() {
        // Maps surround (mode 2) to 1 and everything else to 0, including a missing drone or
        // airMode. For example, mode 1 gives 0.
        if (drone != null && drone.airMode != null) {
            return drone.airMode.getSelectDetectMode() == 2 ? 1 : 0;
        }
        return 0;
    }

    /**
     * 跟随模式的子模式
     * @return  0 ：跟拍模式   2：平行跟随模式
     */
    public int getFollowingMode() {
            // Translates the internal 1 or 2 into the 0 or 2 the caller expects: tracking follow
            // (1) gives 0, parallel (2) gives 2.
            return followingMode == 2 ? 2 : 0;
    }

    /**
     * Replaces the stored drone, then applies the user's option state. State 2 hides both choices
     * and the background and forces surround mode. State 1 shows them again. Any other value
     * leaves visibility as it was before the redraw.
     */
    public void setImageWrappingMode(AlretraDrone drone) {
        this.drone = drone;
        if( drone.airMode.getUserOptDetectState() == 2){
            // Visibility is set only when it differs, which avoids redundant layout requests on
            // repeated calls.
            if (mViewBind.llFollowRoot.getVisibility() != View.GONE) {
                mViewBind.llFollowRoot.setVisibility(View.GONE);
            }
            if (mViewBind.rlFollowModeBg.getVisibility() != View.GONE) {
                mViewBind.rlFollowModeBg.setVisibility(View.GONE);
            }
            if (mViewBind.llSurroundRoot.getVisibility() != View.GONE) {
                mViewBind.llSurroundRoot.setVisibility(View.GONE);
            }
            // The mode is forced after hiding the choices, so the following setSelectModeView
            // highlights surround even though the user can no longer pick.
            drone.airMode.setSelectDetectMode(2);
        }else if(drone.airMode.getUserOptDetectState() == 1){
            if (mViewBind.llFollowRoot.getVisibility() != View.VISIBLE) {
                mViewBind.llFollowRoot.setVisibility(View.VISIBLE);
            }
            if (mViewBind.rlFollowModeBg.getVisibility() != View.VISIBLE) {
                mViewBind.rlFollowModeBg.setVisibility(View.VISIBLE);
            }
            if (mViewBind.llSurroundRoot.getVisibility() != View.VISIBLE) {
                mViewBind.llSurroundRoot.setVisibility(View.VISIBLE);
            }
        }

        setSelectModeView(drone);
    }

    /**
     * Each of the four branches applies the same speed-bar and sub-mode rules. They differ only in
     * how the start and pause buttons are shown. The drone must be non-null with an airMode, since
     * every branch reads it.
     */
    public void setDetectStatus(AlretraDrone drone, int status) {
        this.drone = drone;
        this.detectStatus = status;
        if (detectStatus == AirConstant.DeStatus.NO_TRACK.getValue()) {
            // Without test mode or a parallel-capable drone, the sub-mode row is always hidden and
            // only the speed bar depends on the mode.
            if (isTestMode || AirType.isParallelFollowPlaneType(drone)) {
                if (drone.airMode.getSelectDetectMode() == 1) {
                    mViewBind.pbSurroundSpeed.setVisibility(View.GONE);
                    mViewBind.llFollowingMode.setVisibility(View.VISIBLE);
                } else if (drone.airMode.getSelectDetectMode() == 2) {
                    mViewBind.pbSurroundSpeed.setVisibility(View.VISIBLE);
                    mViewBind.llFollowingMode.setVisibility(View.GONE);
                }
            } else {
                if (drone.airMode.getSelectDetectMode() == 1) {
                    mViewBind.pbSurroundSpeed.setVisibility(View.GONE);
                } else if (drone.airMode.getSelectDetectMode() == 2) {
                    mViewBind.pbSurroundSpeed.setVisibility(View.VISIBLE);
                }
                mViewBind.llFollowingMode.setVisibility(View.GONE);
            }

            mViewBind.startMode.setVisibility(View.VISIBLE);

            mViewBind.pauseMode.setVisibility(View.GONE);
            mViewBind.startMode.setSelected(false);
            // NO_TRACK shows start but keeps it disabled, because there is no target to act on
            // yet.
            mViewBind.startMode.setEnabled(false);
        } else if (detectStatus == AirConstant.DeStatus.SHOW_GO.getValue()) {
            if (isTestMode || AirType.isParallelFollowPlaneType(drone)) {
                if (drone.airMode.getSelectDetectMode() == 1) {
                    mViewBind.pbSurroundSpeed.setVisibility(View.GONE);
                    mViewBind.llFollowingMode.setVisibility(View.VISIBLE);
                } else if (drone.airMode.getSelectDetectMode() == 2) {
                    mViewBind.pbSurroundSpeed.setVisibility(View.VISIBLE);
                    mViewBind.llFollowingMode.setVisibility(View.GONE);
                }
            } else {
                if (drone.airMode.getSelectDetectMode() == 1) {
                    mViewBind.pbSurroundSpeed.setVisibility(View.GONE);
                } else if (drone.airMode.getSelectDetectMode() == 2) {
                    mViewBind.pbSurroundSpeed.setVisibility(View.VISIBLE);
                }
                mViewBind.llFollowingMode.setVisibility(View.GONE);
            }

            mViewBind.startMode.setVisibility(View.VISIBLE);

            mViewBind.pauseMode.setVisibility(View.GONE);
            // SHOW_GO is the only state that makes start selected and enabled.
            mViewBind.startMode.setSelected(true);
            mViewBind.startMode.setEnabled(true);
            if (drone.airMode.getSelectDetectMode() == 2 && onModeListener != null) {
                // The bar's progress is sent negated. For example, the initial progress of 3 is
                // passed as -3.
                onModeListener.setSurroundSpeed(mViewBind.pbSurroundSpeed.getProgress() * -1);
            }
        } else if (detectStatus == AirConstant.DeStatus.TRACKING.getValue() ||
                detectStatus == AirConstant.DeStatus.TOO_LOW2.getValue()) {
            if (isTestMode || AirType.isParallelFollowPlaneType(drone)) {
                if (drone.airMode.getSelectDetectMode() == 1) {
                    mViewBind.pbSurroundSpeed.setVisibility(View.GONE);
                    mViewBind.llFollowingMode.setVisibility(View.VISIBLE);
                } else if (drone.airMode.getSelectDetectMode() == 2) {
                    mViewBind.pbSurroundSpeed.setVisibility(View.VISIBLE);
                    mViewBind.llFollowingMode.setVisibility(View.GONE);
                }
            } else {
                if (drone.airMode.getSelectDetectMode() == 1) {
                    mViewBind.pbSurroundSpeed.setVisibility(View.GONE);
                } else if (drone.airMode.getSelectDetectMode() == 2) {
                    mViewBind.pbSurroundSpeed.setVisibility(View.VISIBLE);
                }
                mViewBind.llFollowingMode.setVisibility(View.GONE);
            }
            // While tracking, pause replaces start. This matches the pause handler, which acts
            // only in these two states.
            mViewBind.pauseMode.setVisibility(View.VISIBLE);
            if (drone.airMode.getSelectDetectMode() == 2 && onModeListener != null) {
                // The speed is re-sent on every tracking update, so the listener follows the bar's
                // current value during a surround.
                onModeListener.setSurroundSpeed(mViewBind.pbSurroundSpeed.getProgress() * -1);
            }
            mViewBind.startMode.setVisibility(View.GONE);
            mViewBind.startMode.setSelected(false);
            mViewBind.startMode.setEnabled(false);

        } else {
            // Covers any status not matched above: pause is hidden and start is shown but
            // disabled.
            mViewBind.pauseMode.setVisibility(View.GONE);
            if (isTestMode || AirType.isParallelFollowPlaneType(drone)) {
                if (drone.airMode.getSelectDetectMode() == 1) {
                    mViewBind.pbSurroundSpeed.setVisibility(View.GONE);
                    mViewBind.llFollowingMode.setVisibility(View.VISIBLE);
                } else if (drone.airMode.getSelectDetectMode() == 2) {
                    mViewBind.pbSurroundSpeed.setVisibility(View.VISIBLE);
                    mViewBind.llFollowingMode.setVisibility(View.GONE);
                }
            } else {
                if (drone.airMode.getSelectDetectMode() == 1) {
                    mViewBind.pbSurroundSpeed.setVisibility(View.GONE);
                } else if (drone.airMode.getSelectDetectMode() == 2) {
                    mViewBind.pbSurroundSpeed.setVisibility(View.VISIBLE);
                }
                mViewBind.llFollowingMode.setVisibility(View.GONE);
            }

            mViewBind.startMode.setVisibility(View.VISIBLE);
            mViewBind.startMode.setSelected(false);
            mViewBind.startMode.setEnabled(false);
        }
    }

    public FollowModeSelectView(Context context) {
        // Delegates with null attributes. The delegated constructor has already stored the
        // context.
        this(context, null);
        mContext = context;
    }

    private void setSelectModeView(AlretraDrone drone) {

        // Highlights the label and title pair that matches the stored mode, and shows the speed
        // bar for surround. For follow, it also shows the sub-mode row when allowed and refreshes
        // its labels. A mode other than 1 or 2 leaves the highlights untouched.
        if (isTestMode || AirType.isParallelFollowPlaneType(drone)) {
            if (drone.airMode.getSelectDetectMode() == 1) {
                mViewBind.imgFollowLable.setSelected(true);
                mViewBind.tvFollowTitle.setSelected(true);
                mViewBind.imgSurroundLable.setSelected(false);
                mViewBind.tvSurroundTitle.setSelected(false);

                mViewBind.pbSurroundSpeed.setVisibility(View.GONE);
                mViewBind.llFollowingMode.setVisibility(View.VISIBLE);

                setFollowingMode();
            } else if (drone.airMode.getSelectDetectMode() == 2) {
                mViewBind.imgFollowLable.setSelected(false);
                mViewBind.tvFollowTitle.setSelected(false);
                mViewBind.imgSurroundLable.setSelected(true);
                mViewBind.tvSurroundTitle.setSelected(true);

                mViewBind.pbSurroundSpeed.setVisibility(View.VISIBLE);
                mViewBind.llFollowingMode.setVisibility(View.GONE);
            }
        } else {
            if (drone.airMode.getSelectDetectMode() == 1) {
                mViewBind.imgFollowLable.setSelected(true);
                mViewBind.tvFollowTitle.setSelected(true);
                mViewBind.imgSurroundLable.setSelected(false);
                mViewBind.tvSurroundTitle.setSelected(false);

                mViewBind.pbSurroundSpeed.setVisibility(View.GONE);
            } else if (drone.airMode.getSelectDetectMode() == 2) {
                mViewBind.imgFollowLable.setSelected(false);
                mViewBind.tvFollowTitle.setSelected(false);
                mViewBind.imgSurroundLable.setSelected(true);
                mViewBind.tvSurroundTitle.setSelected(true);

                mViewBind.pbSurroundSpeed.setVisibility(View.VISIBLE);
            }
            // Outside test mode and for other drone types, the sub-mode row stays hidden whatever
            // the mode.
            mViewBind.llFollowingMode.setVisibility(View.GONE);
        }
    }


    /**
     * The follow title takes the name of the chosen sub-mode, and any value other than 1 shows the
     * parallel text. The two sub-mode labels are selected exclusively: for value 1 only the
     * tracking label is selected.
     */
    private void setFollowingMode() {
        if (followingMode == 1) {
            mViewBind.tvFollowTitle.setText(mContext.getString(R.string.tracking_and_following));
        } else {
            mViewBind.tvFollowTitle.setText(mContext.getString(R.string.parallel_follow));
        }
        mViewBind.tvTrackingFollowing.setSelected(followingMode == 1);
        mViewBind.tvParallelFollowing.setSelected(followingMode == 2);
    }

    /**
     * The body is empty, so a bringToFront call on this view does not reorder it within its
     * parent.
     */
    @Override
    public void bringToFront() {

    }

    /**
     * The host's callbacks for the start, pause and speed actions of this panel. setSurroundSpeed
     * receives the negated bar progress.
     */
    public interface OnFollowModeClickListener{
        void startFollowMode();
        void startSurroundMode();
        void setSurroundSpeed(int rate);
        void onFollowPause();
    }
}
