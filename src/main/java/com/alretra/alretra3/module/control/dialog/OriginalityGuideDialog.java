/*
 * Full-screen guide dialog showing a title, a description and a looping video chosen by showType.
 * Its two buttons are reported to the listener set through setClicklistener. The video source is
 * set and started in onStart each time the dialog is shown and is stopped in onStop. The prepared
 * listener registered in initWidget starts playback and turns on looping once the source is ready.
 * No button click dismisses the dialog here.
 */
package com.alretra.alretra3.module.control.dialog;

import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.briverel.hubsanlib.base.BaseDialog;
import com.alretra.alretra3.R;
import com.alretra.alretra3.databinding.DialogOriginalityGuideBinding;

public class OriginalityGuideDialog extends BaseDialog<DialogOriginalityGuideBinding> {

    private String title, content;
    private OnCommonClickListenerInterface clickListenerInterface;
    /**
     * A value of 1 selects the control guide video and 2 the monitor guide; any other value leaves
     * the video view without a source.
     */
    private int showType;

    public OriginalityGuideDialog(FragmentActivity activity, String title, String content, int showType) {
        super(activity, R.style.DarkCommonDialogStyle);

        this.title = title;
        this.content = content;
        this.showType = showType;
    }

    public void setClicklistener(OnCommonClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    @Override
    protected void onStop() {
        binding.originalityVideoView.stopPlayback();
        super.onStop();
    }

    @Override
    public DialogOriginalityGuideBinding initViewBinding() {
        return DialogOriginalityGuideBinding.inflate(inflater);
    }

    @Override
    public void initWidget() {

        binding.typeTitle.setText(title);
        binding.guideDetail.setText(content);
        binding.noShow.setOnClickListener(new clickListener());
        binding.getIt.setOnClickListener(new clickListener());

        getWindow().setGravity(Gravity.CENTER);
        // Playback begins only once the source is prepared, so looping is switched on here, on the
        // MediaPlayer passed to onPrepared.
        binding.originalityVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        mp.start();
                        mp.setLooping(true);
                    }
                }
        );
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (showType == 1) {
            // Builds an android.resource URI from the package name and the raw resource id, the
            // form VideoView accepts for media bundled with the app.
            binding.originalityVideoView.setVideoURI(Uri.parse("android.resource://" + activity.getPackageName() + "/" + R.raw.control_guide));
            binding.originalityVideoView.start();
        } else if (showType == 2) {
            binding.originalityVideoView.setVideoURI(Uri.parse("android.resource://" + activity.getPackageName() + "/" + R.raw.monitor_guide));
            binding.originalityVideoView.start();
        }
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    private class clickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {

            // noShow reports doConfirm and getIt reports doCancel; any other id is ignored. A
            // listener must be set before either button is clicked, because it is called without a
            // null check.
            switch (view.getId()) {
                case R.id.noShow:
                    clickListenerInterface.doConfirm();
                    break;
                case R.id.getIt:
                    clickListenerInterface.doCancel();
                    break;
            }
        }
    }

    public interface OnCommonClickListenerInterface {
        void doConfirm();

        void doCancel();
    }
}
