/*
 * Full-screen dialog for controlling a running live stream: it copies the share address, toggles
 * microphone audio through LiveStreamModel and ends the broadcast through
 * CreateBroadcast.broadcast. It has two layouts. The live layout shows the audio toggle, the copy
 * button and a stop button. The completed layout shows the completion text and a close button.
 * setinit chooses between these layouts from LiveStreamModel.rtmpAddress and sets the toggle from
 * the model's audio state. The stop button's click handler moves the dialog from the live layout
 * to the completed one.
 */
package com.alretra.alretra3.module.livestream.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.briverel.hubsanlib.base.BaseDialog;
import com.alretra.alretra3.R;
import com.alretra.alretra3.databinding.DialogLiveAudioSettingBinding;
import com.alretra.alretra3.module.livestream.LiveStreamModel;
import com.alretra.alretra3.module.livestream.utils.CreateBroadcast;

public class OpenAudioDialog extends BaseDialog<DialogLiveAudioSettingBinding> {
    public OpenAudioDialog(@NonNull FragmentActivity activity) {
        super(activity, R.style.CommonDialogStyle);
    }

    @Override
    public DialogLiveAudioSettingBinding initViewBinding() {
        return DialogLiveAudioSettingBinding.inflate(inflater);
    }


    @Override
    public void initWidget() {
        binding.youtubeLiveCopyAddress.setOnClickListener(view -> {
            ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService(activity.CLIPBOARD_SERVICE);
            // Copies LiveStreamModel.share_addr as plain text under the clip label "Label".
            clipboardManager.setPrimaryClip(ClipData.newPlainText("Label", LiveStreamModel.share_addr));
            showShortToast(R.string.Living_copy_success);
        });

        binding.liveOpenAudio.setOnClickListener(view -> {
            // The button's selected state is the toggle flag: it is flipped first, then the model
            // opens or closes audio to match.
            if (!binding.liveOpenAudio.isSelected()) {
                binding.liveOpenAudio.setSelected(true);
                LiveStreamModel.liveStreamModel.openAudio();
            } else {
                binding.liveOpenAudio.setSelected(false);
                LiveStreamModel.liveStreamModel.closeAudio();
            }

        });
        binding.liveDialogClose.setOnClickListener(view -> {
            dismiss();
        });
        binding.liveLiveClose.setOnClickListener(view -> {
            // The same button does two jobs. In the completed layout it just dismisses. In the
            // live layout it ends the broadcast and switches to the completed layout, so a second
            // tap closes the dialog. If CreateBroadcast.broadcast is null, the tap does nothing.
            if (binding.youtubeLiveCompleteText.getVisibility() == View.VISIBLE) {
                dismiss();
            } else {
                if (CreateBroadcast.broadcast != null) {
                    CreateBroadcast.broadcast.completeLive(activity);
                    binding.youtubeLiveCompleteText.setVisibility(View.VISIBLE);
                    binding.openAudioText.setVisibility(View.GONE);
                    binding.youtubeLiveCopyAddress.setVisibility(View.GONE);
                    binding.liveOpenAudio.setVisibility(View.GONE);
                    binding.liveLiveClose.setText(getString(R.string.Living_close));
                }
            }
        });
    }

    public void setinit() {
        // An empty or null RTMP address means there is no stream to control, so the completed
        // layout is shown with a close button.
        if (TextUtils.isEmpty(LiveStreamModel.rtmpAddress)) {
            binding.youtubeLiveCompleteText.setVisibility(View.VISIBLE);
            binding.liveLiveClose.setText(getString(R.string.Living_close));
            binding.openAudioText.setVisibility(View.GONE);
            binding.liveOpenAudio.setVisibility(View.GONE);
            binding.youtubeLiveCopyAddress.setVisibility(View.GONE);
        } else {
            binding.openAudioText.setVisibility(View.VISIBLE);
            binding.liveOpenAudio.setVisibility(View.VISIBLE);
            binding.youtubeLiveCompleteText.setVisibility(View.GONE);
            binding.liveLiveClose.setText(getString(R.string.Living_stopLiving));
            binding.youtubeLiveCopyAddress.setVisibility(View.VISIBLE);
        }
        // Taken from the model rather than the last tap, so reopening the dialog reflects the real
        // audio state.
        if (LiveStreamModel.liveStreamModel.isAudioOpen()) {
            binding.liveOpenAudio.setSelected(true);
        } else {
            binding.liveOpenAudio.setSelected(false);
        }
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }
}
