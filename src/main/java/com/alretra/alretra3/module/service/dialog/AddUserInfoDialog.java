/*
 * Full-screen form dialog that collects a name, email, mobile number, SMS code and two ID card
 * images, and hands the result to a host listener. Builder gathers the activity and listeners,
 * create builds the dialog, and initWidget wires the buttons only when a UserInfoListener is set.
 * The dialog does no network or image picking itself: it forwards taps to the listener, and the
 * host reports back through setFaceUrl, setBackUrl and sendCodeResult. A main-thread handler
 * drives the resend countdown, and one shared timestamp throttles both submit and send-code taps.
 */
package com.alretra.alretra3.module.service.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.briverel.hubsanlib.base.BaseDialog;
import com.briverel.hubsanlib.commonutils.FormatUtil;
import com.briverel.hubsanlib.commonutils.ToastUitl;
import com.alretra.alretra3.R;
import com.alretra.alretra3.databinding.DialogAddUserInfoBinding;
import com.alretra.alretra3.module.service.option.CenterCropRotationTransformation;

public class AddUserInfoDialog extends BaseDialog<DialogAddUserInfoBinding> {

    /**
     * Kept so that initWidget can read the listener and dismiss listener after construction.
     */
    private Builder mBuilder;

    /**
     * Both start empty, so submit is rejected until setFaceUrl, setBackUrl or setUserInfoBean
     * fills them.
     */
    String faceUrl = "";
    String backUrl = "";

    public interface UserInfoListener {
        void submit(UserInfoBean bean);

        void close();

        void clickFaceImage();

        void clickBackImage();

        void sendCode(String phoneNum);
    }

    public AddUserInfoDialog(Builder build) {
        super(build.activity, R.style.CommonDialogStyle);
        this.mBuilder = build;
    }


    @Override
    public DialogAddUserInfoBinding initViewBinding() {
        return DialogAddUserInfoBinding.inflate(inflater);
    }

    @Override
    public void initWidget() {
        // Without a listener none of the buttons get handlers, so the form cannot be submitted or
        // closed through them; the dismiss listener below is still applied.
        if (mBuilder.userInfoListener != null) {
            binding.sureBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checks run in order name, email, mobile, code, face image, back image; the
                    // first failure shows a short toast and returns, so each tap shows at most one
                    // message.
                    if (TextUtils.isEmpty(binding.editName.getText().toString())) {
                        com.briverel.hubsanlib.commonutils.ToastUitl.showShort("请输入姓名");
                        return;
                    }

                    if (TextUtils.isEmpty(binding.editEmail.getText().toString())) {
                        com.briverel.hubsanlib.commonutils.ToastUitl.showShort("请输入邮箱");
                        return;
                    }

                    if (TextUtils.isEmpty(binding.editMobile.getText().toString()) || !FormatUtil.isMobileNO(binding.editMobile.getText().toString())) {
                        com.briverel.hubsanlib.commonutils.ToastUitl.showShort("请输入手机号");
                        return;
                    }
                    if (TextUtils.isEmpty(binding.editCode.getText().toString()) && binding.editCode.getText().toString().length() < 6) {
                        com.briverel.hubsanlib.commonutils.ToastUitl.showShort("请输入验证码");
                        return;
                    }
                    if (TextUtils.isEmpty(faceUrl)) {
                        com.briverel.hubsanlib.commonutils.ToastUitl.showShort("请上传身份证人像面照片");
                        return;
                    }
                    if (TextUtils.isEmpty(backUrl)) {
                        com.briverel.hubsanlib.commonutils.ToastUitl.showShort("请上传身份证国徽面照片");
                        return;
                    }
                    // Comes after validation, so taps rejected by a check never touch
                    // lastClickTime; the timestamp is shared with the send-code button, so a
                    // send-code tap under 500 ms earlier also blocks this one.
                    if (isFastClick()) {
                        return;
                    }

                    UserInfoBean bean = new UserInfoBean();
                    bean.setUserInfoName(binding.editName.getText().toString());
                    bean.setUserInfoEmail(binding.editEmail.getText().toString());
                    bean.setUserInfoMobile(binding.editMobile.getText().toString());
                    bean.setUserInfoCode(binding.editCode.getText().toString());
                    bean.setUserInfoFaceUrl(faceUrl);
                    bean.setUserInfoBackUrl(backUrl);
                    // The dialog stays open after submit; closing it is left to the listener.
                    mBuilder.userInfoListener.submit(bean);
                }
            });

            binding.cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismisses first and then tells the listener, so the host learns of the close
                    // even though the dialog is already gone.
                    dismiss();
                    mBuilder.userInfoListener.close();
                }
            });

            binding.idCardFace.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mBuilder.userInfoListener.clickFaceImage();
                }
            });
            binding.idCardBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mBuilder.userInfoListener.clickBackImage();
                }
            });
            binding.sendCode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the same mobile check as submit; the button is disabled only once the
                    // host calls sendCodeResult(true), so a failed request leaves it usable.
                    if (TextUtils.isEmpty(binding.editMobile.getText().toString()) || !FormatUtil.isMobileNO(binding.editMobile.getText().toString())) {
                        com.briverel.hubsanlib.commonutils.ToastUitl.showShort("请输入手机号");
                        return;
                    }
                    if (isFastClick()) {
                        return;
                    }
                    mBuilder.userInfoListener.sendCode(binding.editMobile.getText().toString());
                }
            });
        }
        // Applied whether or not a UserInfoListener was given.
        if (mBuilder.dismissListener != null) {
            setOnDismissListener(mBuilder.dismissListener);
        }

    }


    @Override
    protected boolean isFullScreen() {
        return true;
    }

    public static class Builder {
        private FragmentActivity activity;

        private UserInfoListener userInfoListener;

        private DialogInterface.OnDismissListener dismissListener;


        public Builder(FragmentActivity activity){
            this.activity =activity;
        }

        public Builder setUserInfoListener(UserInfoListener userInfoListener) {
            this.userInfoListener = userInfoListener;
            return this;
        }

        public Builder setDismissListener(DialogInterface.OnDismissListener dismissListener) {
            this.dismissListener = dismissListener;
            return this;
        }

        public AddUserInfoDialog create() {
            return new AddUserInfoDialog(this);
        }
    }

    public static class UserInfoBean {
        private String userInfoName = "";
        private String userInfoEmail = "";
        private String userInfoMobile = "";
        private String userInfoCode = "";
        private String userInfoFaceUrl = "";
        private String userInfoBackUrl = "";

        public UserInfoBean() {

        }

        public String getUserInfoName() {
            return userInfoName;
        }

        public void setUserInfoName(String userInfoName) {
            this.userInfoName = userInfoName;
        }

        public String getUserInfoEmail() {
            return userInfoEmail;
        }

        public void setUserInfoEmail(String userInfoEmail) {
            this.userInfoEmail = userInfoEmail;
        }

        public String getUserInfoMobile() {
            return userInfoMobile;
        }

        public void setUserInfoMobile(String userInfoMobile) {
            this.userInfoMobile = userInfoMobile;
        }

        public String getUserInfoCode() {
            return userInfoCode;
        }

        public void setUserInfoCode(String userInfoCode) {
            this.userInfoCode = userInfoCode;
        }

        public String getUserInfoFaceUrl() {
            return userInfoFaceUrl;
        }

        public void setUserInfoFaceUrl(String userInfoFaceUrl) {
            this.userInfoFaceUrl = userInfoFaceUrl;
        }

        public String getUserInfoBackUrl() {
            return userInfoBackUrl;
        }

        public void setUserInfoBackUrl(String userInfoBackUrl) {
            this.userInfoBackUrl = userInfoBackUrl;
        }
    }

    /**
     * Storing the URL satisfies the face-image check in submit, and the image view then shows the
     * picture.
     */
    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
        loadImage(activity, faceUrl, binding.idCardFace);
    }

    public void setBackUrl(String backUrl) {
        this.backUrl = backUrl;
        loadImage(activity, backUrl, binding.idCardBack);
    }

    /**
     * Integer.MIN_VALUE is Glide's original-size marker, so the height is left unscaled while the
     * width follows the view's current laid-out width.
     */
    public void loadImage(Context context, String url, ImageView imageView) {
        int width = imageView.getWidth();
        RequestOptions requestOptions = new RequestOptions().override(width, Integer.MIN_VALUE).centerCrop();
        Glide.with(context).load(url).apply(requestOptions.transform(new CenterCropRotationTransformation())).into(imageView);
    }

    /**
     * Prefills the form for editing; the code field is cleared so a fresh SMS code is needed,
     * while the stored image URLs let submit pass without choosing the images again.
     */
    public void setUserInfoBean(UserInfoBean bean) {
        binding.editName.setText(bean.getUserInfoName());
        binding.editEmail.setText(bean.getUserInfoEmail());
        binding.editMobile.setText(bean.getUserInfoMobile());
        binding.editCode.setText("");

        faceUrl = bean.getUserInfoFaceUrl();
        backUrl = bean.getUserInfoBackUrl();

        Glide.with(activity).load(faceUrl).placeholder(R.drawable.alretra_photo_bg).error(R.drawable.alretra_photo_bg).into(binding.idCardFace);
        Glide.with(activity).load(backUrl).placeholder(R.drawable.alretra_photo_bg).error(R.drawable.alretra_photo_bg).into(binding.idCardBack);
    }

    /**
     * Seconds left in the resend countdown; reset to 60 on each successful send.
     */
    private int timeCount = 60;
    private final Handler codeHandler = new Handler(Looper.getMainLooper());
    /**
     * Each run decrements and, while the count stays above 0, shows it and reposts itself after
     * 1000 ms. From 60 the first run shows "59 s" at once, the run 58 s later shows "1 s", and the
     * next one reaches 0 and calls sendCodeResult(false), so the button comes back about 59 s
     * after the send.
     */
    private final Runnable codeRunnable = new Runnable() {
        @Override
        public void run() {
            timeCount--;
            if (timeCount > 0) {
                binding.sendCode.setText(timeCount + " s");
                codeHandler.postDelayed(this, 1000);
            } else {
                sendCodeResult(false);
            }
        }
    };

    /**
     * true disables the button and starts a fresh countdown, false re-enables it and restores its
     * label; the countdown also calls this with false when it ends.
     */
    public void sendCodeResult(boolean isSucc) {
        if (isSucc) {
            binding.sendCode.setEnabled(false);
            // Clears any pending tick first so two countdowns never run at once when a success is
            // reported twice.
            codeHandler.removeCallbacksAndMessages(null);
            timeCount = 60;
            codeHandler.postDelayed(codeRunnable, 0);
        } else {
            binding.sendCode.setEnabled(true);
            binding.sendCode.setText("获取短信密码");
            codeHandler.removeCallbacksAndMessages(null);
        }
    }

    private long lastClickTime = 0;

    /**
     * Returns true when under 500 ms have passed since the previous call, and updates the
     * timestamp in both branches. Taps at 0, 400 and 800 ms give false, true, true, because each
     * rejected tap still moves the window forward.
     */
    public boolean isFastClick() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime < 500) {
            lastClickTime = currentTime;
            return true;
        }
        lastClickTime = currentTime;
        return false;
    }
}
