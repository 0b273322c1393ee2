/*
 * Lists the stored error-report files returned by GetSuggestList and lets the user select rows,
 * preview a file's text, delete one or all files, and upload the selected ones. onStart reloads
 * mList and rebuilds the adapter, so the list is refreshed each time the screen starts. Row touch
 * handling sets each WXMessage's select flag, and uploadSystemErrorfiles later reads that flag to
 * build the file list. The upload runs on a background thread and reports back through showHandler
 * on the main looper. callback removes the entry whose path matches a reported path, after
 * switching to the UI thread.
 */
package com.briverel.feedback;

import android.content.Context;
import android.content.DialogInterface;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.briverel.feedback.bean.WXMessage;
import com.briverel.feedback.helper.SystemErrorUpload;
import com.briverel.feedback.operatingFile.ConfigureTxtContent;
import com.briverel.feedback.operatingFile.GetSuggestList;
import com.briverel.feedback.utils.OpenWifiCookie;
import com.briverel.hubsanlib.R;
import com.briverel.hubsanlib.base.BaseActivity;
import com.briverel.hubsanlib.baseadapter.rv.RvCommonAdapter;
import com.briverel.hubsanlib.baseadapter.rv.RvViewHolder;
import com.briverel.hubsanlib.basemvp.BasePresenter;
import com.briverel.hubsanlib.commonutils.FileUtil;
import com.briverel.hubsanlib.commonutils.LogX;
import com.briverel.hubsanlib.commonutils.NetWorkUtils;
import com.briverel.hubsanlib.commonwidget.DefaultDialog;
import com.briverel.hubsanlib.commonwidget.dialog.BaseCommonDialog;
import com.briverel.hubsanlib.commonwidget.dialog.CommonSingleDialog;
import com.briverel.hubsanlib.commonwidget.swipemenulib.SwipeMenuLayout;
import com.briverel.hubsanlib.databinding.LxjSystemErrorMainBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnCancelListener with an empty onCancel and UploadSuccessCallBack through callback;
 * the activity passes itself to UploadForFiles along with the chosen files.
 */
public class SystemActivity extends BaseActivity<BasePresenter, LxjSystemErrorMainBinding> implements View.OnClickListener, DialogInterface.OnCancelListener, SystemErrorUpload.UploadSuccessCallBack {

    /**
     * Codes carried in Message.what from the upload thread to showHandler; NO_FILE only shows a
     * toast and, unlike the others, does not dismiss the progress dialog.
     */
    protected static final int UPLOAD_SUCCES = 1;
    protected static final int UPLOAD_FALSE = 2;
    protected static final int CONNECT_FLASE = 3;
    protected static final int NO_FILE = 4;
    /**
     * Backing list shared with the adapter; onStart replaces the reference, which is why
     * initAdapter builds a new adapter over it each time.
     */
    private List<WXMessage> mList = new ArrayList<WXMessage>();
    private GetSuggestList gsl;
    private DefaultDialog pd;
    private SystemErrorUpload systemErrorUpload;
    private ConfigureTxtContent ctc;
    private RvCommonAdapter<WXMessage> mRvAdapter = null;
    /**
     * Row index chosen by onDelete and used when alretraDelete is tapped; it is not checked again,
     * so the list must keep that index between the two taps.
     */
    private int delID = 0;
    /**
     * Raw screen coordinates of the latest ACTION_DOWN on a row.
     */
    private int lastX=0;
    private int lastY=0;
    private CommonSingleDialog tipDialog;
    private OpenWifiCookie openWifiCookie;
    private long clickTime=0;//上一次点击时间
    /**
     * Cached between shows and reset to null by its dismiss listener, so the next
     * showWhetherDleteDalog builds a fresh one.
     */
    private BaseCommonDialog deleteTipsDialog=null;

    @Override
    public void initWidget() {
        // initData creates the helpers and the progress dialog that the click handlers and the
        // upload path use.
        initData();
        initView();
    }

    private void initData(){
        ctc = new ConfigureTxtContent();
        gsl = new GetSuggestList();
        systemErrorUpload = new SystemErrorUpload();
        openWifiCookie=new OpenWifiCookie();
        pd=new DefaultDialog(this);

    }

    private void initView() {
        mVBind.lxjTitleName.setText(getText(R.string.lxj_system_error_list));
        mVBind.lxjLeftImageview.setOnClickListener(this);
        mVBind.lxjDeleteFiles.setOnClickListener(this);
        mVBind.lxjSystemErrorTellUs.setOnClickListener(this);
        mVBind.alretraContextLay.setOnClickListener(this);
        mVBind.alretraDelete.setOnClickListener(this);
        mVBind.alretraCancel.setOnClickListener(this);
        mVBind.alretraDeleteLay.setOnClickListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads the records on each start; when there are none, both the submit button and the
        // delete-all button are hidden.
        mList = gsl.getFileMessage();
        if(mList==null||mList.size()==0){
            //没有记录时提交按钮不可点击，并隐藏按钮
            mVBind.lxjSystemErrorTellUs.setClickable(false);
            if(mList==null||mList.size()==0){
                mVBind.lxjDeleteFiles.setVisibility(View.GONE);
                mVBind.lxjSystemErrorTellUs.setVisibility(View.GONE);
            }
        }else{
            mVBind.lxjSystemErrorTellUs.setClickable(true);
            mVBind.lxjDeleteFiles.setVisibility(View.VISIBLE);
            mVBind.lxjSystemErrorTellUs.setVisibility(View.VISIBLE);
        }
        // Rebuilt after the list is replaced, because the old adapter still holds the previous
        // list.
        initAdapter();
    }

    private void initAdapter() {
        mVBind.lxjSystemListview.setLayoutManager(new LinearLayoutManager(getActivity()));
        // position is captured when the row is bound; each list change in this class calls
        // notifyDataSetChanged, which rebinds rows so the captured index matches the list again.
        mRvAdapter = new RvCommonAdapter<WXMessage>(getActivity(), mList, R.layout.list_item) {
            @Override
            protected void convert(final RvViewHolder holder, WXMessage t, final int position) {
                // Returning true consumes every event on the row, so selection and preview depend
                // only on the time between down and up.
                holder.setOnTouchListener(R.id.linParen, (v, event) -> {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            lastX = (int) event.getRawX();
                            lastY = (int) event.getRawY();
                            clickTime=System.currentTimeMillis();
                            break;
                        case MotionEvent.ACTION_MOVE:
                            break;
                        case MotionEvent.ACTION_UP:
                            long currentTimeMillis=System.currentTimeMillis();
                            // A press released within 3000 ms toggles selection; a press held for
                            // 3500 ms instead opens the file preview through onLongCallBack.
                            if(currentTimeMillis-clickTime<3000){
                                if(mList.get(position).isSelect()){
                                    holder.setVisible(R.id.checkSelect, false);
                                    mList.get(position).setSelect(false);
                                    // Counts the rows still selected after this one is cleared;
                                    // with two selected, deselecting one leaves 1, so the submit
                                    // button keeps shap_c0881f2_r5.
                                    int selectNum=0;
                                    for (int i = 0; i < mList.size(); i++) {
                                        if(mList.get(i).isSelect()){
                                            selectNum++;
                                        }
                                    }
                                    if(selectNum>0){
                                        mVBind.lxjSystemErrorTellUs.setBackgroundResource(R.drawable.shap_c0881f2_r5);
                                    }else{
                                        mVBind.lxjSystemErrorTellUs.setBackgroundResource(R.drawable.shap_c999999_r5);
                                    }

                                }else{
                                    holder.setVisible(R.id.checkSelect, true);
                                    mList.get(position).setSelect(true);
                                    mVBind.lxjSystemErrorTellUs.setBackgroundResource(R.drawable.shap_c0881f2_r5);
                                }
                            }else{
                                onLongCallBack(position);
                            }
                            break;
                    }
                    return true;
                });
                // Closes the swipe menu before showing the confirmation overlay, so the row is not
                // left open behind it.
                holder.setOnClickListener(R.id.deleteAction,view -> {
                    ((SwipeMenuLayout) holder.getConvertView()).quickClose();
                    onDelete(position);
                });
                // Set from the model on every bind, so the check mark stays correct when views are
                // recycled.
                holder.setVisible(R.id.checkSelect, t.isSelect());
                holder.setText(R.id.itemText, t.getTitle());
                holder.setText(R.id.itemTime, t.getTime());
            }

        };
        mVBind.lxjSystemListview.setAdapter(mRvAdapter);

    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.lxjLeftImageview) {//返回
            finish();
        } else if (v.getId() == R.id.lxjDeleteFiles) {//删除文件
            showWhetherDleteDalog();
        } else if (v.getId() == R.id.lxjSystemErrorTellUs) {//提交
            // When the current Wi-Fi SSID contains "ALRETRA-H501A", the upload is not attempted
            // and the connect dialog is shown instead.
            LogX.doLog("getConnectWifiSsid:" + getLocalMacAddress());
            if (getLocalMacAddress().indexOf("ALRETRA-H501A") != -1) {
                showFalseConnectDialog();
            } else {
                uploadSystemErrorfiles();
            }
        } else if (v.getId() == R.id.alretraContextLay || v.getId() == R.id.alretraDeleteLay) {
            //长按查看内容和创建删除界面，都是会进入到这里
            if (v.getId() == R.id.alretraContextLay) {
                // Hides the preview and clears its text; a tap on alretraDeleteLay also reaches
                // this branch but changes nothing, so only Delete or Cancel closes that overlay.
                mVBind.alretraContextLay.setVisibility(View.GONE);
                mVBind.cskCommontText.setText("");
            }
        } else if (v.getId() == R.id.alretraDelete) {
            // Deletes the file at delID; the toast reports the result of the file deletion.
            boolean b = FileUtil.deleteFile(mList.get(delID).getFilePath());
            if (b) {
                showShortToast(getString(R.string.alretra_delete_file_success));
            } else {
                showShortToast(getString(R.string.alretra_delete_file_failed));
            }
            // The entry leaves the list even when deleteFile returned false.
            mList.remove(delID);
            mRvAdapter.notifyDataSetChanged();
            mVBind.alretraDeleteLay.setVisibility(View.GONE);
        } else if (v.getId() == R.id.alretraCancel) {
            mVBind.alretraDeleteLay.setVisibility(View.GONE);
        }
    }
    /*****
     * 显示正在提交对话框
     */
    private void showProgressDialog() {
        // Not cancelable, so the user cannot close it while the upload thread runs; showHandler
        // dismisses it when the result arrives.
        pd.setCancelable(false);
        pd.setMessage(getResources().getString(R.string.lxj_submit_now));
        pd.show();
    }

    private void showTipDialog() {
        // Built once and reused each time the user submits with nothing selected.
        if (tipDialog == null) {
            tipDialog = new CommonSingleDialog.Builder(getActivity())
                    .addTitle(getString(R.string.warm_tip))
                    .addContent(getString(R.string.alretra_hiit_upload))
                    .addConfirmText(getString(R.string.give_away_tips1)).build();
        }
        tipDialog.show();
    }

    /*****
     * 是否删除文件对话框
     */
    private void showWhetherDleteDalog() {
        if(deleteTipsDialog==null){
            deleteTipsDialog = new BaseCommonDialog.BuilderType(this)
                    .setDialogType(BaseCommonDialog.Companion.getTITLE_TIPS())
                    .setTitle(getString(R.string.lxj_subit_suggest_dialog))
                    .setContent(getString(R.string.lxj_system_error_is_important_for_us))
                    .setLeftButton(R.string.lxj_subit_directly_delete_dialog,(dialog, which) -> {
                        // Deletes all files through SystemErrorUpload, then closes the screen.
                        deleteAllFile();
                        dialog.dismiss();
                    }).setRightButton(R.string.lxj_subit_before_delete_dialog,(dialog, which) -> {
                        // Uploads only the selected rows; with none selected, this shows the tip
                        // dialog instead of uploading.
                        uploadSystemErrorfiles();
                        dialog.dismiss();
                    }).setDisListener(dialogInterface -> {
                deleteTipsDialog=null;
            }).build();
            deleteTipsDialog.setCancelable(true);
        }
        deleteTipsDialog.show();
    }

    /*****
     * 确定后删除所有文件
     */
    private void deleteAllFile() {
        systemErrorUpload.onClickDeleteFile();
        finish();
    }

    /*****
     * 提交反馈
     */
    public void uploadSystemErrorfiles() {
        // Collects a File for each selected entry, in list order.
        final List<File> filepaht = new ArrayList<File>();
        for (WXMessage mWXMessage : mList) {
            if (mWXMessage.isSelect()) {
                File file = new File(mWXMessage.getFilePath());
                filepaht.add(file);
            }
        }
        if (filepaht.size() == 0) {//如果所选文件为0，则文案提示
            showTipDialog();
            return;
        }
        showProgressDialog();
        // The network check and the upload run off the main thread; the result returns only
        // through showHandler.
        new Thread() {
            @Override
            public void run() {
                Message msg = new Message();
                // Read before the upload starts and used only to tell a network failure apart from
                // an upload failure.
                boolean isNetConnect=NetWorkUtils.isNetworkAvailable(SystemActivity.this);
                boolean UploadForFiles = systemErrorUpload.UploadForFiles(filepaht,SystemActivity.this);
                // Success needs a successful upload, whatever the network check reported. A failed upload
                // with no network maps to CONNECT_FLASE.
                if (UploadForFiles==true) {
                    msg.what = UPLOAD_SUCCES;
                } else if (!UploadForFiles && isNetConnect==true) {
                    msg.what = UPLOAD_FALSE;
                } else if (!UploadForFiles & !isNetConnect) {
                    msg.what = CONNECT_FLASE;
                }
                // Each combination of the two flags sets one of the three codes, so what is never
                // left at its default.
                showHandler.sendMessage(msg);
            }
        }.start();
    }

    /**
     * Bound to the main looper, so dialog and adapter calls run on the UI thread whichever thread
     * sends the message.
     */
    private Handler showHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case UPLOAD_SUCCES:
                    pd.dismiss();
                    showSucceedDialog();
                    mRvAdapter.notifyDataSetChanged();
                    break;
                case UPLOAD_FALSE:
                    pd.dismiss();
                    showSuggestAgainDialog();
                    mRvAdapter.notifyDataSetChanged();
                    break;
                case CONNECT_FLASE:
                    pd.dismiss();
                    showFalseConnectDialog();
                    mRvAdapter.notifyDataSetChanged();
                    break;
                case NO_FILE:
                    showShortToast(getString(R.string.lxj_no_suggest_record));
                    break;
            }
        }
    };

    /*****
     * 提交成功dialog
     */
    private void showSucceedDialog() {
        final DefaultDialog suggestSucceedDialog = new DefaultDialog(this);
        suggestSucceedDialog.setMessage(getString(R.string.lxj_upload_success_dialog));
        suggestSucceedDialog.setCancelable(true);
        suggestSucceedDialog.show();
        // Closes itself after 2000 ms; since it is cancelable, the user can also dismiss it
        // sooner.
        new Handler(Looper.getMainLooper()).postDelayed(() -> suggestSucceedDialog.dismiss(), 2000);
        mRvAdapter.notifyDataSetChanged();
    }


    /**
     * 提示用户要连接飞机
     */
    private void showFalseConnectDialog() {
        // Built anew on each call, unlike the cached tip and delete dialogs; its only button calls
        // openWifiCookie with this activity and then closes.
        BaseCommonDialog connectToRcDialog=new BaseCommonDialog.BuilderType(this)
                .setDialogType(BaseCommonDialog.Companion.getTITLE_TIPS())
                .setTitle(R.string.lxj_false_propt_dialog)
                .setContent("~~(>_<)~~"+getString(R.string.lxj_you_not_connect_go_to_connect_dialog))
                .setRightButton(getString(R.string.lxj_go_to_connect_now_dialog), (dialog, which) -> {
                    openWifiCookie.openWifiCookie(SystemActivity.this);
                    dialog.dismiss();
                }).build();
        connectToRcDialog.setCancelable(true);
        connectToRcDialog.show();
    }

    /*****
     * 提交失败，要再提交一次
     */
    private void showSuggestAgainDialog() {
        // Its only button just closes it; selection flags are not cleared here, so tapping submit
        // again resends the same rows.
        BaseCommonDialog suggestFalseDialog=new BaseCommonDialog.BuilderType(this)
                .setDialogType(BaseCommonDialog.Companion.getTITLE_TIPS())
                .setTitle(R.string.lxj_false_propt_dialog)
                .setContent("~~(>_<)~~"+getString(R.string.lxj_upload_false_submit_again_dialog))
                .setRightButton(getString(R.string.lxj_try_it_again_dialog), (dialog, which) -> dialog.dismiss()).build();
        suggestFalseDialog.setCancelable(true);
        suggestFalseDialog.show();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only touches that no child view consumes reach the activity; any such press closes the
        // delete overlay.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mVBind.alretraDeleteLay.setVisibility(View.GONE);
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    public boolean isLandscapeMode() {
        return true;
    }

    @Override
    public BasePresenter initPreData() {
        // This screen uses no presenter.
        return null;
    }

    @Override
    public void callback(String filePath) {
        //从列表中移除路径匹配的条目
        runOnUiThread(() -> {
            // Posted to the UI thread so that mList and the adapter are changed only there,
            // whichever thread calls.
            WXMessage wxMessage=null;
            for (WXMessage cnf:
                    mList) {
                // Substring match: a reported path "a.txt" would match an entry "/logs/a.txt", and
                // only the first match is removed.
                if(cnf.getFilePath().contains(filePath)){
                    wxMessage=cnf;
                    break;
                }
            }
            if(wxMessage!=null){
                mList.remove(wxMessage);
                mRvAdapter.notifyDataSetChanged();
            }
        });
    }

    public void onDelete(int position) {
        // Only remembers the row and shows the confirmation overlay; the file is deleted when
        // alretraDelete is tapped.
        delID = position;
        mVBind.alretraDeleteLay.setVisibility(View.VISIBLE);
    }

    //按钮处理背景
    public void onClickListener(int size) {
        // Only a size of exactly 1 gives shap_c0881f2_r5; both 0 and 2 give shap_c999999_r5.
        if (size == 1) {
            mVBind.lxjSystemErrorTellUs.setBackgroundResource(R.drawable.shap_c0881f2_r5);
        } else {
            mVBind.lxjSystemErrorTellUs.setBackgroundResource(R.drawable.shap_c999999_r5);
        }
    }

    //长按事件，显示所选项内容
    public void onLongCallBack(int position){
        LogX.doLog("position:" + position);
        mVBind.alretraContextLay.setVisibility(View.VISIBLE);
        // Loads the file's whole text into the preview; tapping alretraContextLay hides it and
        // clears the text.
        mVBind.cskCommontText.setText(GetSuggestList.ReadTxtFile(mList.get(position).getFilePath()));
    }

    public String getLocalMacAddress() {
        WifiManager wifi = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi.getConnectionInfo();
        // Returns the SSID of the current Wi-Fi connection, which onClick searches for
        // "ALRETRA-H501A".
        return info.getSSID();
    }

}
