/*
 * Shows an update prompt with a title, the supplied release text, a cancel button and one update
 * route, either a browser download link or the Play Store page. initWidget sets the text in a
 * bundled font and adjusts the content's gravity by line count before drawing. It also installs a
 * key listener that consumes the first back press and picks which update button to show. Clicks go
 * through the inner click listener. The browser button opens the download URL, and the store
 * button tries the market, falling back to a toast. Cancel either notifies the listener or, when
 * Constants.isFocusUpdate is 2, opens an UpdateTipsDialog through tips. Cancelling that second
 * dialog closes both dialogs and calls exitApp.
 */
package com.alretra.alretra3.module.home.dialog;

import android.content.DialogInterface;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.fragment.app.FragmentActivity;

import com.briverel.hubsanlib.base.BaseDialog;
import com.briverel.hubsanlib.commonutils.MarketUtil;
import com.alretra.alretra3.R;
import com.alretra.alretra3.databinding.DialogSoftUpdateBinding;
import com.alretra.alretra3.utils.Constants;
import com.alretra.alretra3.utils.LocationCommonUtil;
import com.alretra.alretra3.utils.Utils;

/**
 * 檢測到更新對話框  /  强制更新對話框  /  必须更新對話框
 * 使用根据自己的需求定制使用
 *
 */
public class UpdateSoftDialog extends BaseDialog<DialogSoftUpdateBinding> {
    /**
     * Set through setClicklistener; tips checks it for null before calling exitApp.
     */
    private OnUpdateClickListenerInterface clickListenerInterface;

    /**
     * context here is the update description text shown in tvUpdateContent, not an Android
     * Context; dowloadUrl is what the browser update button opens.
     */
    private String context, dowloadUrl;

    public UpdateSoftDialog(FragmentActivity activity, String dowloadUrl, String context) {
        super(activity, R.style.CommonDialogStyle);
        this.context = context;
        this.dowloadUrl = dowloadUrl;
    }

    /**
     * Opens a second dialog over this one that uses the same back-key listener. Its confirm only
     * closes the tip and leaves the update dialog open. Its cancel closes both dialogs and asks
     * the host to exit the app.
     */
    public void tips(String tips) {
        UpdateTipsDialog updateTipDialog = new UpdateTipsDialog(activity, tips);
        updateTipDialog.show();
        updateTipDialog.setOnKeyListener(keylistener);
        updateTipDialog.setCancelable(true);
        updateTipDialog.setClicklistener(new UpdateTipsDialog.OnUpdateClickListenerInterface() {
            @Override
            public void doConfirm() {
                updateTipDialog.dismiss();
            }

            @Override
            public void doCancel() {
                updateTipDialog.dismiss();
                // Guards dismiss so it only runs when this update dialog is still visible.
                if (isShowing()) {
                    dismiss();
                }
                if (clickListenerInterface != null) {
                    clickListenerInterface.exitApp();
                }
            }
        });
    }

    public void setClicklistener(OnUpdateClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    @Override
    public DialogSoftUpdateBinding initViewBinding() {
        return DialogSoftUpdateBinding.inflate(inflater);
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    @Override
    public void initWidget() {
        binding.tvUpdateTitle.setText(getString(R.string.lxj_up_dialog_info));//更新提示
        binding.tvUpdateContent.setText(context);
        binding.tvUpdateTitle.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/lan_ting_hei_jian.TTF"));
        binding.tvUpdateContent.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/lan_ting_hei_jian.TTF"));

        ViewTreeObserver vto = binding.tvUpdateContent.getViewTreeObserver();
        // Line count is known only after layout, so it is read in a pre-draw listener. Multi-line
        // text sits at the top with default horizontal alignment, while a single line is centred
        // horizontally. The listener stays registered and returns true, so the check repeats
        // before every draw and drawing proceeds.
        vto.addOnPreDrawListener(() -> {
            if (binding.tvUpdateContent.getLineCount() > 1) {
                binding.tvUpdateContent.setGravity(Gravity.TOP);
            } else {
                binding.tvUpdateContent.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            }
            return true;
        });

        // Uses keylistener so a first back press is consumed and the dialog stays open.
        setOnKeyListener(keylistener);
        binding.alretraUpdateCancel.setOnClickListener(new clickListener());
        // Exactly one update button is shown and gets a listener. The Play button needs both the
        // market app and Play services; in foreign builds it also needs test mode and no
        // isLunarCnSetting. alretraUpdateLine is always shown or hidden together with
        // alretraUpdateConfirm.
        if (Constants.isForeign()) {
            if (Utils.isTestMode()) {
                if (MarketUtil.checkGoogleMarket(activity) && LocationCommonUtil.checkGooglePlayServices(activity)) {
                    if (!Utils.isLunarCnSetting()) {
                        binding.alretraUpdateConfirm.setVisibility(View.GONE);
                        binding.alretraUpdateLine.setVisibility(View.GONE);
                        binding.toGooglePlayUpdate.setVisibility(View.VISIBLE);
                        binding.toGooglePlayUpdate.setOnClickListener(new clickListener());
                    } else {
                        binding.alretraUpdateConfirm.setVisibility(View.VISIBLE);
                        binding.alretraUpdateLine.setVisibility(View.VISIBLE);
                        binding.alretraUpdateConfirm.setOnClickListener(new clickListener());
                        binding.toGooglePlayUpdate.setVisibility(View.GONE);
                    }
                } else {
                    binding.alretraUpdateConfirm.setVisibility(View.VISIBLE);
                    binding.alretraUpdateLine.setVisibility(View.VISIBLE);
                    binding.alretraUpdateConfirm.setOnClickListener(new clickListener());
                    binding.toGooglePlayUpdate.setVisibility(View.GONE);
                }

            } else {
                binding.alretraUpdateConfirm.setVisibility(View.VISIBLE);
                binding.alretraUpdateLine.setVisibility(View.VISIBLE);
                binding.alretraUpdateConfirm.setOnClickListener(new clickListener());
                binding.toGooglePlayUpdate.setVisibility(View.GONE);
            }

        } else {
            // In domestic builds the Play button replaces the browser button whenever both the
            // market app and Play services are present.
            if (MarketUtil.checkGoogleMarket(activity) && LocationCommonUtil.checkGooglePlayServices(activity)) {
                binding.alretraUpdateConfirm.setVisibility(View.GONE);
                binding.toGooglePlayUpdate.setVisibility(View.VISIBLE);
                binding.alretraUpdateLine.setVisibility(View.GONE);
                binding.toGooglePlayUpdate.setOnClickListener(new clickListener());
            } else {
                binding.alretraUpdateConfirm.setVisibility(View.VISIBLE);
                binding.alretraUpdateLine.setVisibility(View.VISIBLE);
                binding.alretraUpdateConfirm.setOnClickListener(new clickListener());
                binding.toGooglePlayUpdate.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returns true, consuming the event, only for a back key with repeat count 0. Any other key,
     * or a repeated back event, returns false and gets default handling.
     */
    DialogInterface.OnKeyListener keylistener = (dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0;


    private class clickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.alretraUpdateConfirm:
                    Utils.openBrowser(activity,dowloadUrl);
                    break;
                case R.id.toGooglePlayUpdate:
                    // Availability is checked again at click time. If toMarket returns true the
                    // handler returns, and a false result or any exception falls through to the
                    // update_tips10 toast.
                    try {
                        if (MarketUtil.checkGoogleMarket(activity) && LocationCommonUtil.checkGooglePlayServices(activity)) {
                            boolean result = MarketUtil.toMarket(activity, activity.getPackageName(), "com.android.vending");
                            if (result) {
                                return;
                            }
                        }
                    } catch (Exception e) {

                    }
                    showShortToast(R.string.update_tips10);

                    break;
                case R.id.alretraUpdateCancel:
                    // When isFocusUpdate is 2, cancel shows the update_tips1 warning instead of
                    // closing, so the user must confirm again or exit.
                    if (Constants.isFocusUpdate == 2) {
                        tips(getString(R.string.update_tips1));
                    } else {
                        clickListenerInterface.doCancel();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Implemented by the host. doCancel is called for an ordinary cancel, and exitApp after the
     * user cancels from the tips dialog.
     */
    public interface OnUpdateClickListenerInterface {
        void doConfirm(int i);

        void doCancel();

        void exitApp();
    }
}
