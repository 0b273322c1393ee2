/*
 * Takes a user's written suggestion plus contact details, saves them to a text file and uploads
 * that file on a background thread, then shows an outcome dialog on the UI thread. A submit click
 * first reads the current Wi-Fi SSID; if it contains "DRONE-H501A", the not-connected dialog is
 * shown instead of submitting. saveAndWriteButton sets the THREE flag and currentFileName, and the
 * worker started by newThreadToUpload reads both later. The worker reports back only through
 * mHandler, by putting a code in msg.arg1. The retry dialog restarts the worker with the same file
 * name and flag.
 */
package com.briverel.feedback;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;

import com.briverel.feedback.helper.SystemErrorUpload;
import com.briverel.feedback.helper.Upload;
import com.briverel.feedback.operatingFile.FileNamed;
import com.briverel.feedback.operatingFile.WriteAndSaveEdite;
import com.briverel.feedback.utils.Configure;
import com.briverel.feedback.utils.OpenWifiCookie;
import com.briverel.hubsanlib.R;
import com.briverel.hubsanlib.base.BaseActivity;
import com.briverel.hubsanlib.basemvp.BasePresenter;
import com.briverel.hubsanlib.commonutils.LogX;
import com.briverel.hubsanlib.commonutils.NetWorkUtils;
import com.briverel.hubsanlib.commonwidget.DefaultDialog;
import com.briverel.hubsanlib.commonwidget.dialog.BaseCommonDialog;
import com.briverel.hubsanlib.databinding.LxjUesrFeedBackBinding;

import java.io.File;

public class FeedBackActivity extends BaseActivity<BasePresenter, LxjUesrFeedBackBinding> implements View.OnClickListener {
    /**
     * Outcome codes that the upload thread puts into msg.arg1; mHandler switches on the literals 1
     * to 4, so these values must stay in step with its cases.
     */
    private int ONE = 1;
    private int TWO = 2;
    /**
     * Set on every submit: 3 when the suggestion box is empty, 4 otherwise; the upload thread only
     * tests for 3, so 4 here just means the box has content.
     */
    private int THREE;//edite内容没有输入内容
    private int FOUR = 4;//上传失败


    /**
     * A single progress dialog, created in init and reused for every submit; it is shown only for
     * non-empty content and dismissed by the handler on codes 1 and 2.
     */
    private    DefaultDialog dialog;
    private FileNamed fileNamed;
    private Upload upload;

    /**
     * Text written to the file: the suggestion, a dashed separator line, then the contact label
     * and the contact text.
     */
    private String getUseEditStr = "";

    /**
     * Bound to the main looper, so the dialogs and toasts created here run on the UI thread even
     * though the messages come from the upload thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int type = msg.arg1;
            switch (type) {
                case 1:
                    // On success the result dialog is shown before the progress dialog is
                    // dismissed.
                    showSucceedDialog();
                    dialog.dismiss();
                    break;
                case 2:
                    dialog.dismiss();
                    showFalseConnectDialog();
                    break;
                case 3:
                    // Throttles the empty-input toast, and lastClick is updated on every code 3.
                    // Taps at 0, 500 and 1200 ms show a toast only for the first, because each gap
                    // is measured from the previous tap (500 and then 700 ms), not from the last
                    // toast.
                    if ((System.currentTimeMillis() - lastClick) > 1000) {
                        showShortToast(getString(R.string.lxj_please_input_sug_opi));
                    }
                    lastClick = System.currentTimeMillis();
                    break;
                case 4:
                    showSuggestAgainDialog();
                    break;
            }
        }
    };

    //解决按钮双击的问题
    private double lastClick;
    //点击跳转按钮去连接用户反馈wifi
    private OpenWifiCookie openWifiCookie;

    @Override
    public BasePresenter initPreData() {
        return null;
    }

    @Override
    public void initWidget() {
        init();
    }

    /**
     * Shows a cancelable message and closes it after 2000 ms through a separate main-looper
     * Handler.
     */
    private void showSucceedDialog(){
        DefaultDialog sucessDialog = new DefaultDialog(getActivity());
        sucessDialog.setMessage(getString(R.string.lxj_upload_success_dialog));
        sucessDialog.setCancelable(true);
        sucessDialog.show();
        Handler dismissDelayHandler = new Handler(Looper.getMainLooper());
        //2秒后关闭
        dismissDelayHandler.postDelayed(() -> sucessDialog.dismiss(), 2000);
    }

    //显示未链接上用户反馈Wifi的Dialog
    private void showFalseConnectDialog() {
        // Reached both from the SSID check in onClick and from upload code 2; its right button
        // opens Wi-Fi through openWifiCookie with this activity, then closes the dialog.
        BaseCommonDialog falseConnectDialog = new BaseCommonDialog.BuilderType(this)
                .setDialogType(BaseCommonDialog.Companion.getTITLE_TIPS())
                .setTitle(R.string.lxj_false_propt_dialog)
                .setContent("~~(>_<)~~" + getString(R.string.lxj_you_not_connect_go_to_connect_dialog))
                .setRightButton(
                        getString(R.string.lxj_go_to_connect_now_dialog)
                        , (dialog, which) -> {
                                    openWifiCookie.openWifiCookie(this);
                                    dialog.dismiss();
                                })
                .build();
        falseConnectDialog.setCancelable(true);
        falseConnectDialog.show();
    }

    //显示上传失败需要再次上传的Dialog
    private void showSuggestAgainDialog() {
        // The retry button reruns newThreadToUpload without rebuilding the text or the file, so it
        // re-sends whatever currentFileName names.
        BaseCommonDialog suggestAgainDialog = new BaseCommonDialog.BuilderType(this)
                .setDialogType(BaseCommonDialog.Companion.getTITLE_TIPS())
                .setTitle(R.string.lxj_false_propt_dialog)
                .setContent("~~(>_<)~~" + getString(R.string.lxj_upload_false_submit_again_dialog))
                .setRightButton(
                        getString(R.string.lxj_try_it_again_dialog)
                        , (dialog, which) -> {
                            newThreadToUpload();
                            dialog.dismiss();
                        }).build();
        suggestAgainDialog.setCancelable(true);
        suggestAgainDialog.show();
    }


    /**
     * Must run before any click, because it registers the three click listeners and creates
     * upload, dialog and openWifiCookie, which the click and handler paths use without null
     * checks.
     */
    private void init() {

        mVBind.lxjSubmitContent.setOnClickListener(this);
        mVBind.tvEmptyEditeContent.setOnClickListener(this);
        mVBind.lxjLeftImageview.setOnClickListener(this);

        //按钮触摸事件的监听
        mVBind.tvEmptyEditeContent.setOnTouchListener((view, motionEvent) -> {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    view.setBackgroundColor(0x9d9d9d);
                    break;
                case MotionEvent.ACTION_UP:
                    view.setBackgroundColor(0xb5b5b5);
                    break;
                default:
                    break;
            }
            // Returning false leaves the touch unconsumed, so the click listener on the same view
            // still fires after the press and release colouring.
            return false;
        });

        upload = new Upload(this);
        dialog = new DefaultDialog(this);
        openWifiCookie = new OpenWifiCookie();
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.lxjSubmitContent) {
            // getLocalMacAddress returns the SSID of the connected network; a substring test is
            // used, so the quotes Android may add around an SSID do not affect the match.
            String wifiSSID = getLocalMacAddress();
            if (wifiSSID.indexOf("DRONE-H501A") != -1) {
                showFalseConnectDialog();
            } else {
                saveAndWriteButton();
            }
        } else if (viewId == R.id.tvEmptyEditeContent) {
            // Clears only the suggestion box; the contact field keeps its text.
            mVBind.edUseFeedBackContent.setText("");
            if (mVBind.edUseFeedBackContent.length() < 0) {
                showShortToast(getResources().getString(R.string.lxj_already_empty));
            }
        } else if (viewId == R.id.lxjLeftImageview) {
            this.finish();
        }
    }

    public String getLocalMacAddress() {
        WifiManager wifiMgr = (WifiManager) this.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiMgr.getConnectionInfo();
        return wifiInfo.getSSID();
    }

    public void saveUserInfor(String userInfo) {
        // Stores the contact text under fixed keys in private preferences; commit writes
        // synchronously on the calling UI thread, and its boolean result is ignored.
        SharedPreferences configsp = this.getSharedPreferences("userinfortext", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = configsp.edit();
        editor.putString("lxj_feedback_contact_edit", userInfo);
        editor.commit();
    }

    //保存到txt
    String currentFileName = "";

    private void saveAndWriteButton() {
        getUseEditStr = mVBind.edUseFeedBackContent.getText().toString()
                + "\n" + "--------------------------------------------------" + "\n"
                + getResources().getString(R.string.lxj_contact_information)
                + mVBind.edFeedbackContactEdit.getText().toString();
        saveUserInfor(mVBind.edFeedbackContactEdit.getText().toString());
        fileNamed = new FileNamed();
        // FileNamed derives the file name from the contact text; the same name is used both for
        // writing and for the upload path.
        String fileNameTxt = fileNamed.nameByTime(mVBind.edFeedbackContactEdit.getText().toString());
        // Empty suggestion: THREE becomes 3, nothing is written, no progress dialog appears, and
        // the thread below only posts code 3 for the toast. Otherwise the file is written,
        // progress is shown and the upload follows.
        if (mVBind.edUseFeedBackContent.length() < 1) {
            THREE = 3;
        } else {
            THREE = 4;
            writeEditeToTxt(fileNameTxt);
            showProgressDialog();
        }
        // Must be assigned before newThreadToUpload, whose worker builds the upload File from this
        // field.
        currentFileName = fileNameTxt;
        //保存后进入线程将Edite内容上传
        newThreadToUpload();
    }


    //新建线程将用户输入内容上传
    private void newThreadToUpload() {
            // Read on the UI thread and captured by the lambda, so the worker uses the value
            // present when the thread was started.
            String userName = SystemErrorUpload.useremail;
            new Thread(() -> {
                //检查网络连接
                boolean netWorkConnect = NetWorkUtils.isNetworkAvailable(FeedBackActivity.this);

                boolean isSuccess = false;
                Message msg = new Message();
                // With THREE equal to 3, no file is opened and no upload call is made.
                if (THREE == 3) {
                    msg.arg1 = THREE;
                } else {
                    File sendFile = new File(Configure.filePath, currentFileName);
                    isSuccess = upload.UploadAdv(userName, sendFile, null);

                    LogX.e("FeedbackActivity isSuccess:" + isSuccess + "====netWorkConnect:" + netWorkConnect);

                    // Code 1 is sent only when the upload call returned true and the network check
                    // passed; any other combination sends code 2, which shows the not-connected
                    // dialog.
                    if (isSuccess && netWorkConnect) {
                        if (isSuccess & netWorkConnect) {
                            msg.arg1 = ONE;
                        } else if (!isSuccess & netWorkConnect) {
                            msg.arg1 = FOUR;
                        }
                    } else {
                        msg.arg1 = TWO;
                    }
                }
                // A fresh Message with only arg1 set; mHandler's main looper delivers it to
                // handleMessage on the UI thread.
                mHandler.sendMessage(msg);
            }).start();
    }

    private void showProgressDialog() {
        // Not cancelable, so the user cannot close it before a result code arrives.
        dialog.setCancelable(false);
        dialog.setMessage(getResources().getString(R.string.lxj_submit_now));
        dialog.show(getActivity());
    }

    private void writeEditeToTxt(String fileNameTxt) {
        // Runs on the UI thread before the upload thread is started.
        WriteAndSaveEdite writeAndSaveEdite = new WriteAndSaveEdite(getActivity());
        writeAndSaveEdite.sdcarTFExists(getUseEditStr, fileNameTxt);
    }

    @Override
    public boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    public boolean isLandscapeMode() {
        return true;
    }
}
