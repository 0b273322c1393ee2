/*
 * Shows the signed-in user's local flight records as a list with totals, and manages them: delete,
 * two-way sync with a log server, upload of abnormal flights, staff log search, and opening a
 * record. initView is the entry point for every reload. It resets the shared DataHolder record
 * list, rebuilds the adapter, applies the current user, then reads the user's record folder on an
 * io thread. The result comes back through mHandler to draw the list and summary. Commands posted
 * on the RxBus subscription in initWidget start sync, deletion or user switching. Long network
 * work runs on plain threads; DataHolder's quit flag and the synThread and synThreadRecords fields
 * stop overlapping or abandoned runs.
 */
package com.alretra.alretra3.module.recordpath.ui;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.briverel.feedback.helper.SystemErrorUpload;
import com.briverel.hubsanlib.baseadapter.lv.LvCommonAdapter;
import com.briverel.hubsanlib.baseadapter.lv.LvViewHolder;
import com.briverel.hubsanlib.basemvp.BasePresenter;
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean;
import com.briverel.hubsanlib.basemvp.network.RxOkHttpUtil;
import com.briverel.hubsanlib.commonutils.LogX;
import com.briverel.hubsanlib.commonutils.PermissionUtil;
import com.briverel.hubsanlib.commonutils.StatusBarUtil;
import com.briverel.hubsanlib.commonutils.TimeUtil;
import com.briverel.hubsanlib.commonutils.image.ImageLoaderUtils;
import com.briverel.hubsanlib.commonutils.permission.PermissionReq;
import com.briverel.hubsanlib.commonutils.permission.ResultListener;
import com.briverel.hubsanlib.commonutils.rx.RxBus;
import com.briverel.hubsanlib.commonwidget.dialog.CommonDefaultActionDialog;
import com.briverel.hubsanlib.commonwidget.dialog.CommonDefaultDialog;
import com.briverel.hubsanlib.commonwidget.onclicktwo.AntiShake;
import com.briverel.hubsanlib.commonwidget.swipemenulib.SwipeMenuLayout;
import com.alretra.alretra3.R;
import com.alretra.alretra3.databinding.ActivityRecordBinding;
import com.alretra.alretra3.alretraDrone.BasePermissionActivity;
import com.alretra.alretra3.alretraDrone.api.HubApi;
import com.alretra.alretra3.alretraDrone.api.OkHttpUtil;
import com.alretra.alretra3.alretraDrone.api.SamApi;
import com.alretra.alretra3.alretraDrone.api.bean.UserInfoResponse;
import com.alretra.alretra3.alretraDrone.bean.Common;
import com.alretra.alretra3.alretraDrone.hutils.CommonTools;
import com.alretra.alretra3.module.recordpath.bean.DataHolder;
import com.alretra.alretra3.module.recordpath.bean.LoginCheckMobileBean;
import com.alretra.alretra3.module.recordpath.bean.OptRecordBean;
import com.alretra.alretra3.module.recordpath.bean.RecordDroneSNDataHolder;
import com.alretra.alretra3.module.recordpath.bean.RecordFoot;
import com.alretra.alretra3.module.recordpath.bean.RecordHead;
import com.alretra.alretra3.module.recordpath.bean.RecordItem;
import com.alretra.alretra3.module.recordpath.bean.RecordMessage;
import com.alretra.alretra3.module.recordpath.dialog.RemoveRecordDialog;
import com.alretra.alretra3.module.recordpath.dialog.SendRecordListDialog;
import com.alretra.alretra3.module.recordpath.dialog.SwitchUserDialog;
import com.alretra.alretra3.module.recordpath.dialog.UpDownRecordDialog;
import com.alretra.alretra3.module.recordpath.file.FileRecord;
import com.alretra.alretra3.module.recordpath.util.CountryEnum;
import com.alretra.alretra3.module.recordpath.util.DeleteFileUtil;
import com.alretra.alretra3.module.recordpath.util.RecordUtil;
import com.alretra.alretra3.utils.Constants;
import com.alretra.alretra3.utils.OperateAssets;
import com.alretra.alretra3.utils.PreferencesUtils;
import com.alretra.alretra3.utils.ResourcesUtils;
import com.alretra.alretra3.utils.Utils;
import com.bridalor.utils.AirImage;
import com.bridalor.utils.AirType;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * initPreData returns null, so this screen works without a presenter. All state lives in the
 * fields below and in the DataHolder singleton, which other screens also read.
 */
public class RecordActivity extends BasePermissionActivity<BasePresenter, ActivityRecordBinding> {

    /**
     * Read from the AIR_RECORD_DEBUG preference in initWidget. When true, all three staff search
     * buttons are shown, not only the submitted-log one.
     */
    private boolean isDebug;
    /**
     * The names from the server listing for the submitted folder, joined with no separator.
     * Abnormal local records are matched against it by substring, so a name that is contained in
     * any longer server name also counts as present.
     */
    private String serviceRecordStr;
    /**
     * The abnormal records that the submitted-folder listing lacks. getRecordServerSynInfo clears
     * it at the start of each run, then fills it before uploadAbnormalRecord walks it.
     */
    private List<OptRecordBean> needUploadAbnormalRecord = new ArrayList<>();
    /**
     * Parses the timestamp that forms a record file name, in uploadAbnormalRecord, upload and
     * isDeleteAble. A name that does not fit this pattern makes those callers fall back to the
     * current time, or to "keep".
     */
    private SimpleDateFormat sdfFileAbnormalRecord = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * The zip built for the abnormal record being uploaded now. It is replaced on each loop pass
     * and deleted only after the server confirms success.
     */
    private File zipFileAbnormalRecord;
    private LvCommonAdapter<OptRecordBean> mAdapter;
    /**
     * The position and bean of the row whose delete action was tapped last. They are kept here
     * because, for non-"old" users, deletion finishes later through RxBus message 5, not in the
     * tap handler.
     */
    private int remotePosition;
    private OptRecordBean mRecordBean;
    private UserInfoResponse userInfo;
    /**
     * The message code for the upload-success toast. It is 256, which keeps it apart from the
     * codes 1, 2 and 3 that the same handler uses.
     */
    private static final int UpLoadSuc = 0x100;
    /**
     * Bound to the main looper, so the background upload thread and the Rx callbacks can hand UI
     * work to it. Each case below only touches views, and the default case does nothing.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Posted when RxBus message 6 arrives. It reloads everything through initView, as
                // after a sync.
                case 1:
                    initView(1);
                    break;
                // Shows the country flag named by cuntrydraw, loaded from the assets folder as
                // v2_explore_flag/<code>.png. If the asset is missing, the failure is only logged
                // and the mark keeps whatever image it had.
                case 2:
                    LogX.e("alex.doe log --------->cuntrydraw:" + cuntrydraw);
                    if (!TextUtils.isEmpty(cuntrydraw)) {
                        mVBind.RecordNationalMark.setVisibility(View.VISIBLE);
                        try {
                            Drawable drawableFromAssetsFile = OperateAssets.getInstance().getDrawableFromAssetsFile(getActivity(), "v2_explore_flag/" + cuntrydraw + ".png");
                            mVBind.RecordNationalMark.setImageDrawable(drawableFromAssetsFile);
                        } catch (Exception e) {
                            LogX.e("alex.doe log not found mark exception:" + e);
                        }
                    }
                    break;
                case 3:
                    List<OptRecordBean> list = (List<OptRecordBean>) msg.obj;
                    // msg.obj is the loaded record list. An empty list switches to the empty view.
                    if (list.size() > 0) {
                        showContent();
                        // The summary is computed from mRawFileRecord, not from msg.obj. Both were
                        // filled by the same load, so they hold the same beans, and mRawFileRecord
                        // is the list that deleteSingle later edits.
                        initRecordData(mRawFileRecord);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        showEmpty();
                    }
                    break;
                // A background thread posts this so the toast is shown on the main thread.
                case UpLoadSuc:
                    showShortToast(R.string.alretra_tv_upload_success);
                    break;
                default:

            }
        }
    };
    private Runnable mNumberRunnable = new Runnable() {
        @Override
        public void run() {
            mHandler.removeCallbacks(mNumberRunnable);
        }
    };
    /**
     * Records whose head flags a drop or a power-off, rebuilt on every load. It feeds the send
     * dialog and the upload comparison, and is handed to DataHolder before a record is opened.
     */
    private List<OptRecordBean> mFileRecordAbnormal = new ArrayList<>();
    /**
     * Holds the same bean objects as the adapter's list, sorted newest first for logged-in and
     * no-login users. The summary totals come from here, and local deletes remove beans from both
     * lists.
     */
    private List<OptRecordBean> mRawFileRecord = new ArrayList<>();

    /**
     * The root of the per-account record folders. One user's folder is this path plus the email
     * plus a separator.
     */
    private String txtrecordFile = FileRecord.txtrecordFilePath;

    private SendRecordListDialog sendRecordDialog;

    /**
     * The distinct drone serial numbers found in the loaded record heads. The feedback flow sends
     * one flylog event per serial, and they are stored in RecordDroneSNDataHolder before a record
     * opens.
     */
    private List<String> sns = new ArrayList<>();
    /**
     * The first email applied by initCurrentUser in this activity instance, kept through later
     * user switches. Only that account gets the sync button; other accounts see the clear-records
     * button.
     */
    private String realUserEmaile = null;
    /**
     * Non-null while the abnormal-record upload thread runs. sendRecordsLogToUs checks it so that
     * a second tap does not start another run.
     */
    private Thread synThreadRecords = null;
    /**
     * The country code written into footers that genFoot rebuilds. initView sets it before any
     * loading starts.
     */
    private String country;


    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.white));
        StatusBarUtil.changStatusIconCollor(this, true);
    }

    /**
     * The flag only reaches the log. It tells which caller asked for the reload, such as the
     * handler (1), a bulk delete (2), first start (3), a user switch (4), a finished download (5)
     * or an interrupted sync (6 to 8).
     */
    private void initView(int flag) {
        LogX.e("alex.doe log RecordActivity initView flag = " + flag);

        // When Constants.isForeign() is true, the code is the name of CountryEnum.CHN; otherwise
        // it is the name of CountryEnum.USA.
        if (Constants.isForeign()) {
            country = CountryEnum.CHN.name();
        } else {
            country = CountryEnum.USA.name();
        }
        LogX.e("alex.doe log countryCode:" + country);
        // Emptying both lists first stops a reload from showing rows of the previous user or the
        // previous state before the new load arrives.
        DataHolder.getInstance().getFileRecord().clear();
        mRawFileRecord.clear();
        initAdapter();

        initCurrentUser();

        // The order matters: the adapter must exist before the load's callbacks call
        // notifyDataSetChanged, and userInfo decides which folder the load reads.
        searchAllRecordFromDB();
    }

    private void initAdapter() {
        // The adapter keeps this exact list instance, so every later reload has to clear and
        // refill it in place. The reload sorts a separate list and copies it in on the main
        // thread, so the adapter always draws from this same instance.
        mAdapter = new LvCommonAdapter<OptRecordBean>(getActivity(), DataHolder.getInstance().getFileRecord(),
                R.layout.item_record_history_list) {
            @Override
            protected void convert(LvViewHolder holder, OptRecordBean bean, int position) {
                ImageView mHeadPic = (ImageView) holder.getView(R.id.imgRecordMainListItemPic);
                SwipeMenuLayout smlRecordListItemLay = (SwipeMenuLayout) holder.getView(R.id.smlRecordListItemLay);
                RecordHead head = bean.getHead();
                RecordFoot foot = bean.getFoot();
                // Each row shows the record's date, its city or a no-satellite text, distance,
                // flight time, maximum height and a plane icon that depends on the head's plane
                // type.
                holder.setText(R.id.tvRecordListItemDate, bean.getDate());
                // An empty city, or the fixed unknown-city text that other code may store, is
                // shown as the no-satellite-signal string.
                if (!TextUtils.isEmpty(foot.getCity()) && !foot.getCity().equals("未知城市")) {
                    holder.setText(R.id.tvRecordListItemAddress, foot.getCity());
                } else {
                    holder.setText(R.id.tvRecordListItemAddress, getString(R.string.record_fly_no_satellite_signal));
                }
                holder.setText(R.id.tvRecordListItemDis, CommonTools.format1dian(foot.getSumDis()) + " m");
                // Flight time in seconds is (point count - 1) / 2, using integer division. For
                // example, num "121" gives 120 / 2 = 60 seconds before formatting, and num "1"
                // gives 0.
                holder.setText(R.id.tvRecordListItemTime, RecordUtil.formatSecond(((int) Double.parseDouble(foot.getNum()) - 1) / 2));
                holder.setText(R.id.tvRecordListItemMaxHeight, CommonTools.format1dian(foot.getMaxAlt()) + " m");
                // The plane code from the head is mapped through AirType.CODE2PLANE to pick the
                // icon.
                AirImage.optAirRecordIcon(mContext, AirType.CODE2PLANE.get(head.getPlaneType()), mHeadPic);
                // The swipe menu is closed before deleting so that the recycled row view does not
                // stay open for another item.
                holder.setOnClickListener(R.id.deleteAction, v -> {
                    smlRecordListItemLay.quickClose();
                    onDeleteItem(position, bean);
                });
                // AntiShake.check returns true for a repeated click on the same view id, and that
                // click is dropped so the record screen does not open twice.
                holder.setOnClickListener(R.id.llRecordItemLay, v -> {
                    if (AntiShake.check(v.getId())) return;
                    onItemClick(bean, position);
                });
            }
        };
        mVBind.recordFlyList.setAdapter(mAdapter);
    }

    /**
     * Applies userInfo to the header. It sets the static currentUserEmail, records realUserEmaile
     * once, loads the avatar, writes the email label and chooses between the sync and clear
     * buttons. When userInfo is null, only the button choice at the end runs.
     */
    private void initCurrentUser() {
        if (userInfo != null) {
            currentUserEmail = userInfo.getEmail();
            if (realUserEmaile == null) {
                realUserEmaile = currentUserEmail;
            }
            // The remote avatar is also saved to this local path, so a later run without a remote
            // URL can still show it from disk.
            String imageUrl = FileRecord.loginUserFilePath +
                    userInfo.getEmail() + File.separator + "username.png";
            // The large face image is tried first, then the small one, then the cached local file,
            // and finally the default head image.
            if (!TextUtils.isEmpty(userInfo.getFacebig())) {
                ImageLoaderUtils.displayCircle(mVBind.userIcon, userInfo.getFacebig(),
                        R.drawable.image_head_is_not_login, R.drawable.image_head_is_not_login);
                ImageLoaderUtils.saveImgToLocal(getActivity(), userInfo.getFacebig(), imageUrl);
            } else if (!TextUtils.isEmpty(userInfo.getFacesmall())) {
                ImageLoaderUtils.displayCircle(mVBind.userIcon, userInfo.getFacesmall(),
                        R.drawable.image_head_is_not_login, R.drawable.image_head_is_not_login);
                ImageLoaderUtils.saveImgToLocal(getActivity(), userInfo.getFacesmall(), imageUrl);
            } else {
                // 本地是否存在图片
                if (Utils.fileIsExists(imageUrl)) {
                    try {
                        // If reading the cached file throws, the default head image is shown
                        // instead. A null bitmap is only logged and leaves the view unchanged.
                        Bitmap bit = app.getUtils().getLoacalBitmap(imageUrl);
                        if (bit != null)
                            mVBind.userIcon.setImageBitmap(bit);
                        else {
                            LogX.e("alex.doe log bit is null");
                        }
                    } catch (Exception e) {
                        mVBind.userIcon.setImageResource(R.drawable.image_head_is_not_login);
                    }
                } else {
                    ImageLoaderUtils.displayCircle(mVBind.userIcon, "",
                            R.drawable.image_head_is_not_login, R.drawable.image_head_is_not_login);
                }
            }
            // "old" is a pseudo-account for records from an earlier storage layout. It shows a
            // fixed label instead of an email and reads its records from txtrecordFilePathOld.
            if (userInfo.getEmail().equals("old")) {
                String devicemanager_name = getString(R.string.syn_record_old_version_name);
                mVBind.userEmail.setText(devicemanager_name);
            } else {
                // The user's folder is created only when the login-user root has no entries at
                // all. listFiles returns null when the root does not exist, and that case creates
                // the folder too.
                File[] files = new File(FileRecord.loginUserFilePath).listFiles();
                if (files == null || files.length == 0) {
                    String user = userInfo.getEmail();
                    new File(FileRecord.loginUserFilePath + user + File.separator).mkdirs();
                }
                mVBind.userEmail.setText(userInfo.getEmail());
            }
        }
        // Sync is offered only to a real account that matches realUserEmaile. Not logged in, the
        // "old" account, or a switched-to account all get the clear-records button instead.
        if (userInfo != null && !userInfo.getEmail().equals("old")) {
            if (realUserEmaile != null) {
                if (realUserEmaile.equals(userInfo.getEmail())) {
                    mVBind.synFlyRecord.setVisibility(View.VISIBLE);
                    mVBind.setting.setVisibility(View.GONE);
                } else {
                    mVBind.synFlyRecord.setVisibility(View.GONE);
                    mVBind.setting.setVisibility(View.VISIBLE);
                }
            }
        } else {
            mVBind.synFlyRecord.setVisibility(View.GONE);
            mVBind.setting.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Created lazily together with gson by the first method that needs them:
     * getRecordServerSynInfo, getServerSynInfo or removeServerLog. After that, the same client
     * serves every later request.
     */
    private OkHttpClient httpClient;
    private Gson gson;

    /**
     * Returns at once if a send dialog is already showing. Otherwise it builds a new dialog over
     * the current abnormal list.
     */
    private void showSendDialog() {
        if (sendRecordDialog != null && sendRecordDialog.isShowing()) {
            return;
        }
        sendRecordDialog = new SendRecordListDialog(getActivity(),
                getString(R.string.flight_feedbackException),
                getString(R.string.flight_shareException),
                getString(R.string.flight_sureUpload), getString(R.string.cancel)
                , mFileRecordAbnormal);
        sendRecordDialog.show();

        sendRecordDialog.setClicklistener(new SendRecordListDialog.OnCommonClickListenerInterface() {
            @Override
            public void doConfirm(String remark) {
                // Confirm clicks within 3000 ms of the previous one are ignored, so a burst of
                // taps does not start repeated uploads.
                if (Utils.isCameraChangeFastClick(3000L)) return;
                // The wait indicator is raised only when there are abnormal records. The upload
                // thread lowers it again through showWait(false) or the network-error path.
                if (mFileRecordAbnormal.size() > 0) {
                    showWait(true);
                    sendRecordsLogToUs();
                }
                // Each drone serial gets a "flylog_lasttime_submit" event, whether or not there
                // were abnormal records to upload.
                for (int i = 0; i < sns.size(); i++) {//共享飞行记录
                    uploadFlyLog("flylog_lasttime_submit", sns.get(i));
                }
                sendRecordDialog.dismiss();
            }

            @Override
            public void doCancel() {
                sendRecordDialog.dismiss();
            }
        });
    }

    /**
     * Does nothing while synThreadRecords is set, so a run already in progress is not doubled. 120
     * is the lookback in 30-day months passed to the search.
     */
    private void sendRecordsLogToUs() {
        if (synThreadRecords == null) {
            getRecordServerSynInfo(120);
        }
    }

    /**
     * Asks the server for this user's files in the submitted folder, covering the last timeRage
     * 30-day months. It then uploads the abnormal records the server lacks. All network work runs
     * on synThreadRecords; without a logged-in user it returns before starting anything.
     */
    public void getRecordServerSynInfo(long timeRage) {
        // The quit flag is cleared so that a flag left by an earlier destroyed screen does not
        // stop this run at once.
        DataHolder.getInstance().setQuit(false);
        if (userInfo == null) {
            return;
        }
        // Results from a previous run are reset before the new request, because the string fields
        // are appended to and compared by substring.
        serviceRecordStr = "";
        serverStr = "";
        resutltBean = null;
        needUploadAbnormalRecord.clear();

        if (httpClient == null) {
            httpClient = new OkHttpClient();
            gson = new Gson();
        }
        synThreadRecords = new Thread(() -> {
            try {
                FormBody.Builder formBody = new FormBody.Builder();
                String email = userInfo.getEmail();
                // The sign is SystemErrorUpload.digest of the email with a fixed suffix appended.
                // It is sent with the request, and the server is expected to check it.
                String psd = email + "SIGN_SALT_PLACEHOLDER";
                String sign = SystemErrorUpload.digest(psd);
                // 获取当前时间String类型
                final long baseTime = System.currentTimeMillis();
                long startTime = 0;
                long endTime = 0;
                // The window runs from now minus timeRage × 30 days to now, sent in seconds. For
                // timeRage 120, that is 120 × 30 × 24 × 3600000 = 311,040,000,000 ms back. The sum
                // passes through a float before being divided by 1000 and truncated.
                startTime = (long) ((baseTime - timeRage * 30 * 24 * 3600000L
                        + 0.0f) / 1000);
                endTime = (long) ((baseTime + 0.0f) / 1000);
                //开始请求
                formBody.add("act", "search");
                // Queries the submitted folder, the same folder that uploadAbnormalRecord writes
                // to. That way, the comparison below finds abnormal records that were already
                // sent.
                formBody.add("folderOpt", String.valueOf(Common.FlyLog_type.FLYLOG_SUBMITED.getValue()));
                formBody.add("user", email);
                formBody.add("startTime", startTime + "");
                formBody.add("endTime", endTime + "");
                formBody.add("sign", sign);
                FormBody body = formBody.build();
                Request request = new Request.Builder().url("https://log.vendor.example/new_flight_log/api.php")
                        .post(body).build();
                Response response = httpClient.newCall(request).execute();
                // Success is judged by HTTP 200 and the text "100" appearing anywhere in the body.
                // Any other reply skips both the comparison and the upload.
                if (response.code() == 200) {
                    byte[] buffer = response.body().bytes();
                    String status = new String(buffer);
                    if (status.contains("100")) {
                        resutltBean = gson.fromJson(status, QueryBean.class);
                        if (resutltBean != null && resutltBean.files != null) {
                            if (resutltBean.files.size() > 0) {
                                serverStr = status;
                                for (int i = 0; i < resutltBean.files.size(); i++) {
                                    String file = resutltBean.files.get(i);
                                    serviceRecordStr = serviceRecordStr + file;
                                }

                                for (int j = 0; j < mFileRecordAbnormal.size(); j++) {
                                    String recordFilename = mFileRecordAbnormal.get(j).getRecordFile().getName();
                                    if (!serviceRecordStr.contains(recordFilename)) {
                                        needUploadAbnormalRecord.add(mFileRecordAbnormal.get(j));
                                    }
                                }
                                uploadAbnormalRecord(needUploadAbnormalRecord);
                            } else {
                                serverStr = "";
                                uploadAbnormalRecord(mFileRecordAbnormal);
                            }
                        }
                        synThreadRecords = null;
                    }
                }
            } catch (Throwable throwable) {
                // Any failure, whether network, parsing or a null body, lowers the wait indicator
                // and shows the network-error toast on the main thread.
                throwable.printStackTrace();
                runOnUiThread(() -> {
                    showWait(false);
                    showShortToast(getString(R.string.net_error_tip));
                });
            } finally {
                // Clearing the guard here means that a run ending by success, failure or early
                // return always allows the next one.
                synThreadRecords = null;
            }
        });
        synThreadRecords.start();
    }

    /**
     * 更新异常飞行记录
     */
    private void uploadAbnormalRecord(List<OptRecordBean> needUploadAbnormalRecord) {
        // Runs on the caller's background thread. Each record is zipped, uploaded synchronously
        // and its zip deleted on success. An empty list goes straight to the success toast.
        if (needUploadAbnormalRecord.size() > 0) {
            for (int i = 0; i < needUploadAbnormalRecord.size(); i++) {
                // onDestroy sets the quit flag, and the loop stops before the next record so that
                // no more uploads start after the screen is gone.
                if (DataHolder.getInstance().isQuit()) {
                    synThreadRecords = null;
                    return;
                }
                OptRecordBean optRecordBean = needUploadAbnormalRecord.get(i);
                String user = userInfo.getEmail();
                String isDropPower = getFallString(optRecordBean.getHead().isDrop, optRecordBean.getHead().isPowOff);
                String allRecordFileName = optRecordBean.getRecordFile().getName();
                // The upload name is the email, a "●", the fall description, "_", the record name
                // and ".zip". For email u@x, isDrop "1", isPowOff "0" and file R.alretraRecord, it
                // is "u@x●Roll_R.alretraRecord.zip".
                String zipFileName = user + "●" + isDropPower + "_" + allRecordFileName + ".zip";
                // replaceAll treats the pattern as a regex, so each dot matches any character.
                // What remains should be the timestamp part of the name, for sdfFileAbnormalRecord
                // to parse.
                String fileName = allRecordFileName.replaceAll(".alretraRecord", "");
                //获取飞行记录时间戳
                long time = 0;
                try {
                    time = sdfFileAbnormalRecord.parse(fileName).getTime();
                } catch (Exception e) {
                    time = System.currentTimeMillis();
                    e.printStackTrace();
                }
                // 把飞行日志打包提交
                zipFileAbnormalRecord = FileRecord.getFileRecord().zipFile(optRecordBean.getRecordFile().getAbsolutePath(),
                        zipFileName);
                String psd = zipFileName + "SIGN_SALT_PLACEHOLDER";
                String sign = SystemErrorUpload.digest(psd);
                // The first argument is the flight time in seconds, taken from the file name, or
                // the current time if the name did not parse. The sign is the digest of the zip
                // name with the fixed suffix.
                Object result = HubApi.uploadFile_flyLog_new(
                        (long) ((time + 0.0f) / 1000) + "",
                        zipFileName,
                        String.valueOf(Common.FlyLog_type.FLYLOG_SUBMITED.getValue()),
                        sign,
                        user,
                        zipFileAbnormalRecord, null);
                if (result != null) {
                    if (result instanceof String) {
                        // A reply counts as success only if it is a String containing
                        // "status":"100". On success, the zip is removed and
                        // FileRecord.cleanUpload runs.
                        if (((String) result).contains("\"status\":\"100\"")) {
                            if (zipFileAbnormalRecord != null) {
                                zipFileAbnormalRecord.delete();
                            }
                            FileRecord.cleanUpload();
                            // The success toast is posted only when the last record's upload
                            // succeeds. A failure on the last record posts no toast, even if
                            // earlier records went through.
                            if (i == needUploadAbnormalRecord.size() - 1) {
                                showWait(false);
                                Message message = new Message();
                                message.what = UpLoadSuc;
                                mHandler.sendMessage(message);
                            }
                        }
                    }
                }
            }
        } else {
            // Nothing to send is still reported as success, so the user gets the same
            // confirmation.
            showWait(false);
            Message message = new Message();
            message.what = UpLoadSuc;
            mHandler.sendMessage(message);
        }
    }

    /**
     * Builds a label from the two head flags and joins the labels with "&". Bit 0 of isDrop adds
     * Roll, bit 1 adds RollSideways, bit 2 adds Collision, and any positive isPowOff adds
     * PowerOff.
     */
    private String getFallString(String isDrop, String isPowOff) {
        String fallString = "";
        try {
            // Both values are parsed before any bit is tested. If either is not an integer, the
            // result is "". Example: isDrop "5" (binary 101) with isPowOff "1" gives
            // "Roll&Collision&PowerOff"; "0" with "0" gives "".
            int fallType = Integer.parseInt(isDrop);
            int powType = Integer.parseInt(isPowOff);
            if((fallType >> 0 & 1) == 1) {//左、右翻滚
                if (TextUtils.isEmpty(fallString)) {
                    fallString = "Roll";
                } else {
                    fallString = fallString + "&Roll";//如果不只一种异常时中间用“&”隔开
                }
            }
            if((fallType >> 1 & 1) == 1) {//上、下翻滚
                if (TextUtils.isEmpty(fallString)) {
                    fallString = fallString + "RollSideways";
                } else {
                    fallString = fallString + "&RollSideways";
                }
            }
            if((fallType >> 2 & 1) == 1) {//碰撞降落
                if (TextUtils.isEmpty(fallString)) {
                    fallString = fallString + "Collision";
                } else {
                    fallString = fallString + "&Collision";
                }
            }
            if (powType > 0) {
                if (TextUtils.isEmpty(fallString)) {
                    fallString = fallString + "PowerOff";
                } else {
                    fallString = fallString + "&PowerOff";
                }
            }
        } catch (Exception e) {
        }
        return fallString;
    }

    /**
     * Asks the user once for permission to collect flight records. The answer is stored as
     * ALLOW_FLIGHT_RECORD_FEEDBACK, which the feedback button checks before showing this dialog
     * again.
     */
    private void showAllowFlightRecordFeedbackTips() {
        new CommonDefaultActionDialog.Builder(this)
                .addTitle(getString(R.string.warm_tip))
                .addContent(getString(R.string.allowgetflylog_des))
                .addConfirmText(getString(R.string.authority_allow))
                .addCancelText(getString(R.string.authority_notallow))
                .addClickListener(new CommonDefaultActionDialog.OnCommonClickListener() {
                    @Override
                    public void doConfirm() {
                        // Allowing also sends a "flylog_access_allow" event per drone serial and
                        // opens the send dialog right away.
                        PreferencesUtils.getInstance().putBoolean("ALLOW_FLIGHT_RECORD_FEEDBACK", true);
                        for (int i = 0; i < sns.size(); i++) {//允许获取飞行记录
                            uploadFlyLog("flylog_access_allow", sns.get(i));
                        }
                        showSendDialog();
                    }

                    @Override
                    public void doCancel() {
                        // Refusing stores false, so the next feedback tap asks again.
                        PreferencesUtils.getInstance().putBoolean("ALLOW_FLIGHT_RECORD_FEEDBACK", false);
                    }
                })
                .build()
                .show();
    }

    /**
     * Posts one event row to the drone-log endpoint. The email and remote_sn fields are sent
     * empty, and the time is formatted with TimeUtil.dateFormatYMDHMS.
     */
    private void uploadFlyLog(String type, String sn) {
        Map<String, String> map = new HashMap<>();
        map.put("email", "");
        map.put("remote_sn", "");//遥控器SN
        map.put("serial_number", sn);//无人机SN
        map.put("type", type);
        map.put("addtime", TimeUtil.strFormatData(TimeUtil.dateFormatYMDHMS, System.currentTimeMillis()));

        // Both callbacks run off the main thread. A failure is ignored, and a reply is parsed only
        // to log whether its code was 1.
        RxOkHttpUtil.getInstance().postBody("https://dl.vendor.example/index/api/droneLog.html", map, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                try {
                    Gson gson = new Gson();
                    BaseResponseBean<String> baseResponseBean = gson.fromJson(result, new TypeToken<BaseResponseBean<String>>() {
                    }.getType());
                    boolean isSubmitedLastflytimemsg = baseResponseBean.getCode() == 1;
                    LogX.e("alex.doe log uploadFlyLog isSubmitedLastflytimemsg:" + isSubmitedLastflytimemsg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Loads the current account's records on an io thread and joins header, date, log file and
     * footer by index. It rebuilds the abnormal and serial lists and delivers the result on the
     * main thread. showLoading runs first, and the message-3 handler later switches to content or
     * empty.
     */
    private void searchAllRecordFromDB() {
        try {
            showLoading();
            Observable.create((ObservableOnSubscribe<List<OptRecordBean>>) emitter -> {
                List<OptRecordBean> records = new ArrayList<>();
                mRawFileRecord.clear();
                List<RecordFoot> footList;
                List<RecordHead> headList;
                List<String> dateList;
                List<File> logList;
                // The folder depends on the account: the "old" path for the pseudo-account, the
                // no-login path when userInfo is null, or the root plus email otherwise.
                if (userInfo != null && userInfo.getEmail().equals("old")) {
                    String oldUser = FileRecord.txtrecordFilePathOld;
                    // checkRecordFoot runs first so that every record folder has header, items and
                    // footer files before the four lists are read. A folder without them could
                    // otherwise be read with missing pieces.
                    checkRecordFoot(oldUser);
                    footList = FileRecord.getFileRecord().getJsonFoot(oldUser);
                    headList = FileRecord.getFileRecord().getJsonHead(oldUser);
                    dateList = FileRecord.getFileRecord().getJsonDate(oldUser);
                    logList = FileRecord.getFileRecord().getJsonLogFile(oldUser);
                } else if (userInfo == null) {
                    String noLoginUser = FileRecord.txtrecordFilePathNoLogin;
                    checkRecordFoot(noLoginUser);
                    footList = FileRecord.getFileRecord().getJsonFoot(noLoginUser);
                    headList = FileRecord.getFileRecord().getJsonHead(noLoginUser);
                    dateList = FileRecord.getFileRecord().getJsonDate(noLoginUser);
                    logList = FileRecord.getFileRecord().getJsonLogFile(noLoginUser);
                } else {
                    String loginUser = txtrecordFile + userInfo.getEmail() + File.separator;
                    checkRecordFoot(loginUser);
                    footList = FileRecord.getFileRecord().getJsonFoot(loginUser);
                    headList = FileRecord.getFileRecord().getJsonHead(loginUser);
                    dateList = FileRecord.getFileRecord().getJsonDate(loginUser);
                    logList = FileRecord.getFileRecord().getJsonLogFile(loginUser);
                }
                // The header list sets the number of beans. Each other list fills index i only if
                // it is long enough, so a shorter list leaves later beans without that part.
                if (headList != null && headList.size() > 0) {
                    for (int i = 0; i < headList.size(); i++) {
                        OptRecordBean optRecordBean = new OptRecordBean();
                        if (headList.size() > i)
                            optRecordBean.setHead(headList.get(i));
                        if (dateList.size() > i) {
                            optRecordBean.setDate(dateList.get(i));
                        }
                        if (logList.size() > i)
                            optRecordBean.setRecordFile(logList.get(i));
                        if (footList.size() > i)
                            optRecordBean.setFoot(footList.get(i));
                        records.add(optRecordBean);
                        mRawFileRecord.add(optRecordBean);
                    }
                }
                // Stores how many entries the old-layout folder has, even when a different account
                // is shown.
                if (new File(FileRecord.txtrecordFilePathOld).exists()) {
                    DataHolder.getInstance().setOldVersionCount(new File(FileRecord.txtrecordFilePathOld).listFiles().length);
                }
                // Only the "old" account keeps folder order; every other account is sorted newest
                // first.
                if (userInfo == null || !userInfo.getEmail().equals("old")) {
                    //排序
                    getTimeDescendingData(records);
                    List<OptRecordBean> rawDataList = getTimeDescendingData(mRawFileRecord);
                    mRawFileRecord = rawDataList;
                }
                mFileRecordAbnormal.clear();
                sns.clear();
                for (int i = 0; i < records.size(); i++) {
                    String isDrop = records.get(i).getHead().isDrop;
                    String isPowOff = records.get(i).getHead().isPowOff;
                    // The flags are compared as strings, so any text other than "0" counts as
                    // abnormal, including values that are not numbers.
                    if (!isDrop.equals("0") || !isPowOff.equals("0")) {//异常日志
                        mFileRecordAbnormal.add(records.get(i));
                    }
                    if (!sns.contains(records.get(i).getHead().getSN()))
                        sns.add(records.get(i).getHead().getSN());
                }
                emitter.onNext(records);
                emitter.onComplete();
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<List<OptRecordBean>>() {
                        Disposable disposa = null;

                        @Override
                        public void onSubscribe(Disposable d) {
                            disposa = d;
                        }

                        @Override
                        public void onNext(List<OptRecordBean> data) {
                            // The adapter was built over this exact list, so it is refilled in
                            // place and not replaced.
                            DataHolder.getInstance().getFileRecord().clear();
                            DataHolder.getInstance().getFileRecord().addAll(data);
                            mAdapter.notifyDataSetChanged();
                            // The record list is passed on so the handler can choose between
                            // content and empty views after the adapter has been refreshed.
                            Message message = new Message();
                            message.what = 3;
                            message.obj = data;
                            mHandler.sendMessage(message);
                        }

                        // Errors from the load are dropped. The loading view stays until another
                        // reload succeeds.
                        @Override
                        public void onError(Throwable e) {
                            if (disposa != null && !disposa.isDisposed()) {
                                disposa.dispose();
                                disposa = null;
                            }
                        }

                        @Override
                        public void onComplete() {
                            if (disposa != null && !disposa.isDisposed()) {
                                disposa.dispose();
                                disposa = null;
                            }
                        }
                    });
        } catch (Exception e) {
        }
    }

    /**
     * 按飞行时间降序排序
     */
    private List<OptRecordBean> getTimeDescendingData(List<OptRecordBean> list) {
        // Sorts newest first by parsing each date to milliseconds. Dates that do not parse become
        // 0 and sort last. Example: "2021-05-02 08:00:00" comes before "2021-05-01 08:00:00", and
        // both come before "bad".
        Collections.sort(list, (o1, o2) -> {
            String num1 = String.valueOf(o1.getDate());
            String num2 = String.valueOf(o2.getDate());
            String numStr1 = num1;
            String numStr2 = num2;
            long int1 = dateToStamp(numStr1);
            long int2 = dateToStamp(numStr2);
            if (int1 == int2) {
                return 0;
            }
            if (int1 < int2) {
                return 1;
            }
            return -1;
        });
        return list;
    }

    //字符串转时间戳
    private long dateToStamp(String time) {
        // A new formatter is made for each call, and any parse failure, including a null date,
        // returns 0.
        long timestamp = 0;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            timestamp = sdf.parse(time).getTime();
        } catch (Exception e) {
        }
        return timestamp;
    }

    /**
     * Fills the header: the number of records, the total distance, the total time, and the highest
     * altitude and speed with the dates they occurred, plus the longest single distance. It reads
     * only fields of each footer; an empty list leaves every total at zero.
     */
    private void initRecordData(List<OptRecordBean> data) {
        if (data.size() > 0) {
            // The footprint count is always formatted with "1", whatever countries the records
            // hold.
            String visitingCountries = String.format(getString(R.string.record_fly_footprint_size), "1");
            LogX.e("alex.doe log visitingCountries:" + visitingCountries);
            mVBind.RecordXFootprint.setText(visitingCountries);
            // CURRENTCOUNTRY names a drawable resource here. The mark is shown only if a resource
            // with that name exists.
            cuntrydraw = PreferencesUtils.getInstance().getString("CURRENTCOUNTRY", "");
            if (!TextUtils.isEmpty(cuntrydraw)
                    && ResourcesUtils.getDrableId(getActivity(), cuntrydraw) != 0) {
                mVBind.RecordNationalMark.setVisibility(View.VISIBLE);
                try {
                    mVBind.RecordNationalMark.setImageDrawable(ContextCompat.getDrawable(getActivity(), ResourcesUtils.getDrableId(getActivity(), cuntrydraw)));
                } catch (Throwable e) {
                    LogX.e("alex.doe log not found Mark");
                }
            }
        } else {
            mVBind.RecordXFootprint.setText("N/A");
            mVBind.RecordXFootprint.setText("0");
            mVBind.RecordNationalMark.setVisibility(View.INVISIBLE);
        }
        double allDistanceFloat = 0.0f;
        int allNumber = 0;
        double maxModelSpeed = 0.0f;
        double maxModelAltitude = 0.0f;
        double maxModelDistanceSimpleSingle = 0.0f;
        String maxModelAltitudeTime = "";
        String maxModelSpeedTime = "";
        long allTimeLong = 0;
        if (data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                String date = "";
                if (data.get(i).getDate() != null) {
                    try {
                        date = data.get(i).getDate();
                    } catch (Exception e) {
                        e.printStackTrace();
                        date = "2020-11-24 18:00:00";
                    }
                }
                // Adds (num - 1) / 2 seconds per record, as each row does. For footers with num
                // "121" and "61", the total is 60 + 30 = 90 seconds.
                allTimeLong += (int) (Double.parseDouble(data.get(i).getFoot().getNum()) - 1) / 2;
                double dis;
                // An empty distance counts as 0, so one incomplete footer does not stop the total.
                if (!TextUtils.isEmpty(data.get(i).getFoot().getSumDis()))
                    dis = Double.parseDouble(data.get(i).getFoot().getSumDis());
                else
                    dis = 0;
                allDistanceFloat += dis;
                // Only values strictly larger than the current maximum replace it, so when two
                // flights tie, the earlier one in list order keeps its date.
                if (!TextUtils.isEmpty(data.get(i).getFoot().getMaxSpeed())
                        && Double.parseDouble(data.get(i).getFoot().getMaxSpeed()) > maxModelSpeed) {
                    maxModelSpeed = Double.parseDouble(data.get(i).getFoot().getMaxSpeed());
                    maxModelSpeedTime = date;
                }
                if (!TextUtils.isEmpty(data.get(i).getFoot().getMaxAlt())
                        && Double.parseDouble(data.get(i).getFoot().getMaxAlt()) > maxModelAltitude) {
                    maxModelAltitude = Double.parseDouble(data.get(i).getFoot().getMaxAlt());
                    maxModelAltitudeTime = date;
                }
                if (dis > maxModelDistanceSimpleSingle) {
                    maxModelDistanceSimpleSingle = dis;
                    maxModelAltitudeTime = date;
                }
            }
            // The record count is the size of the list, including records whose footer values are
            // empty.
            allNumber = data.size();
        }
        mVBind.RecordAllNumber.setText(allNumber + "");
        mVBind.RecordAllDis.setText(CommonTools.format1dian(String.valueOf(allDistanceFloat)) + " m");
        mVBind.RecordAllTime.setText(RecordUtil.formatSecond((int) allTimeLong));
        mVBind.RecordMaxAltitude.setText(CommonTools.format1dian(String.valueOf(maxModelAltitude)) + " m");
        mVBind.RecordMaxAltitudeDate.setText(maxModelAltitudeTime);
        mVBind.RecordMaxSpeed.setText(CommonTools.format1dian(String.valueOf(maxModelSpeed)) + " m/s");
        mVBind.RecordMaxSpeedDate.setText(maxModelSpeedTime);
        mVBind.RecordMaxMileage.setText(CommonTools.format1dian(String.valueOf(maxModelDistanceSimpleSingle)) + " m");
        mVBind.RecordMaxMileageDate.setText("");
        String visitingCountries = String.format(getString(R.string.record_fly_footprint_size), "1");
        mVBind.RecordXFootprint.setText(visitingCountries);
        // The flag is then looked up again as an asset PNG, which replaces the resource image set
        // above if the asset exists.
        cuntrydraw = PreferencesUtils.getInstance().getString("CURRENTCOUNTRY", "");
        if (!TextUtils.isEmpty(cuntrydraw)) {
            mVBind.RecordNationalMark.setVisibility(View.VISIBLE);
            try {
                Drawable drawableFromAssetsFile = OperateAssets.getInstance().getDrawableFromAssetsFile(getActivity(), "v2_explore_flag/" + cuntrydraw + ".png");
                mVBind.RecordNationalMark.setImageDrawable(drawableFromAssetsFile);
            } catch (Exception e) {
                LogX.e("alex.doe log not found mark exception:" + e);
            }
        }
    }

    /**
     * Setting the quit flag makes the upload and download loops stop at their next check. Clearing
     * the thread fields lets a new screen start a sync. Location updates opened for record viewing
     * are closed.
     */
    @Override
    protected void onDestroy() {
        DataHolder.getInstance().setQuit(true);
        synThread = null;
        synThreadRecords = null;
        drone.gpsManager.closeLocation();
        super.onDestroy();
    }

    /**
     * The tapped row is saved first because the confirm callbacks use these fields, not the lambda
     * arguments.
     */
    private void onDeleteItem(int position, OptRecordBean bean) {
        remotePosition = position;
        mRecordBean = bean;
        // For the "old" account, a confirm dialog deletes the record only locally and then
        // recounts the old-layout folder.
        if (userInfo != null && userInfo.getEmail().equals("old")) {
            new CommonDefaultActionDialog.Builder(this)
                    .addTitle(getString(R.string.title_alert))
                    .addContent(getString(R.string.syn_record_clean))
                    .addConfirmText(getString(R.string.ok))
                    .addCancelText(getString(R.string.cancel))
                    .addClickListener(new CommonDefaultActionDialog.OnCommonClickListener() {
                        @Override
                        public void doConfirm() {
                            deleteSingle(remotePosition, bean, "clean_local");
                            if (new File(FileRecord.txtrecordFilePathOld).exists()) {
                                DataHolder.getInstance().setOldVersionCount(new File(FileRecord.txtrecordFilePathOld).listFiles().length);
                            }
                        }

                        @Override
                        public void doCancel() {

                        }
                    }).build().show();
        } else {
            // For other accounts, a removal dialog is shown. RxBus message 5, handled in
            // initWidget, then calls deleteSingle with the saved row and the command string the
            // message carries.
            new RemoveRecordDialog(getActivity(), false).show();
        }
    }

    /**
     * Carries out a delete command: "clean_remote" deletes the server copy, "clean_local" deletes
     * the folder and updates the lists, and "clean_local_remote" does both. Any other command does
     * nothing, and exceptions are only printed.
     */
    private void deleteSingle(int position, OptRecordBean mRecordBean, String command) {
        try {
            if (command.equals("clean_remote")) {//删除云端
                // A server delete needs a logged-in account that is not "old"; otherwise nothing
                // is removed.
                if (userInfo == null) {
                    return;
                }
                if (!userInfo.getEmail().equals("old")) {
                    removeServerLog(mRecordBean.getRecordFile().getName());
                }

            } else if (command.equals("clean_local")) {//删除本地
                // The delete time is stored so that other code can see when records last changed.
                PreferencesUtils.getInstance().putLong("RECORD_DELETE_TIME", System.currentTimeMillis());
                if (DataHolder.getInstance().getFileRecord().contains(mRecordBean)) {
                    DataHolder.getInstance().getFileRecord().remove(mRecordBean);
                }
                if (mRawFileRecord.contains(mRecordBean)) {
                    mRawFileRecord.remove(mRecordBean);
                }
                mAdapter.notifyDataSetChanged();
                // The record is a folder on disk, so the whole directory is removed, not just one
                // file.
                File file = mRecordBean.getRecordFile();
                if (file.exists()) {
                    DeleteFileUtil.deleteDirectory(file.getAbsolutePath());
                }
                // CHECK_FLY_COUNT goes down by one but never below zero. A stored 0 stays 0, and a
                // stored 3 becomes 2.
                int countFlyLog = PreferencesUtils.getInstance().getInt("CHECK_FLY_COUNT", 0);
                if (countFlyLog - 1 >= 0) {
                    PreferencesUtils.getInstance().putInt("CHECK_FLY_COUNT", countFlyLog - 1);
                }

                // The totals are recomputed from the trimmed raw list so that the header matches
                // the list.
                initRecordData(mRawFileRecord);
            } else if (command.equals("clean_local_remote")) {//两者都删除
                PreferencesUtils.getInstance().putLong("RECORD_DELETE_TIME", System.currentTimeMillis());
                if (DataHolder.getInstance().getFileRecord().contains(mRecordBean)) {
                    DataHolder.getInstance().getFileRecord().remove(mRecordBean);
                }
                if (mRawFileRecord.contains(mRecordBean)) {
                    mRawFileRecord.remove(mRecordBean);
                }
                mAdapter.notifyDataSetChanged();
                File file = mRecordBean.getRecordFile();
                // The name is read before the folder is deleted, because the server file name is
                // built from it.
                String remoteName = file.getName();
                if (file.exists()) {
                    DeleteFileUtil.deleteDirectory(file.getAbsolutePath());
                }
                int countFlyLog = PreferencesUtils.getInstance().getInt("CHECK_FLY_COUNT", 0);
                if (countFlyLog - 1 >= 0) {
                    PreferencesUtils.getInstance().putInt("CHECK_FLY_COUNT", countFlyLog - 1);
                }

                initRecordData(mRawFileRecord);
                if (userInfo == null) {
                    return;
                }
                if (!userInfo.getEmail().equals("old")) {
                    removeServerLog(remoteName);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Confirms and runs a bulk local delete. deleteTime is a negative month count: -1, -6 or -120
     * select the title, and its absolute value is the window given to isDeleteAble. Any other
     * value leaves the title empty.
     */
    private void showDeleteDialog(long deleteTime) {
        String title = "";
        if (deleteTime == -1) {
            title = getString(R.string.syn_record_one_clean);
        } else if (deleteTime == -6) {
            title = getString(R.string.syn_record_six_clean);
        } else if (deleteTime == -120) {
            title = getString(R.string.record_clear);
        }
        new CommonDefaultActionDialog.Builder(this)
                .addTitle(getString(R.string.title_alert))
                .addContent(title)
                .addConfirmText(getString(R.string.ok))
                .addCancelText(getString(R.string.cancel))
                .addClickListener(new CommonDefaultActionDialog.OnCommonClickListener() {
                    @Override
                    public void doConfirm() {
                        // With no records loaded, confirm does nothing, not even a reload.
                        if (DataHolder.getInstance().getFileRecord() == null || DataHolder.getInstance().getFileRecord().size() <= 0) {
                            return;
                        }
                        PreferencesUtils.getInstance().putLong("RECORD_DELETE_TIME", System.currentTimeMillis());
                        // The "old" account wipes every entry in the old-layout folder, whatever
                        // its age.
                        if (userInfo != null && userInfo.getEmail().equals("old")) {
                            File oldDir;
                            if (userInfo != null) {
                                oldDir = new File(FileRecord.txtrecordFilePathOld);
                            } else {
                                oldDir = new File(FileRecord.txtrecordFilePathNoLogin);
                            }
                            if (oldDir.exists()) {
                                File[] files = oldDir.listFiles();
                                if (files != null && files.length > 0) {
                                    for (int i = 0; i < files.length; i++) {
                                        File file = files[i];
                                        DeleteFileUtil.deleteDirectory(file.getAbsolutePath());
                                    }
                                }
                            }
                        } else {
                            File oldDir;
                            if (userInfo != null) {
                                oldDir = new File(txtrecordFile + userInfo.getEmail() + File.separator);
                            } else {
                                oldDir = new File(FileRecord.txtrecordFilePathNoLogin);
                            }
                            if (oldDir.exists()) {
                                File[] files = oldDir.listFiles();
                                if (files != null && files.length > 0) {
                                    for (int i = 0; i < files.length; i++) {
                                        // Other accounts delete only the entries whose name-time
                                        // falls inside the window. Names whose time cannot be
                                        // parsed are kept.
                                        String[] strings = files[i].getName().split("_");
                                        int size1 = strings.length;
                                        // Takes the segment after the last "_" and cuts it at
                                        // ".alretra". The regex dot matches any character. For
                                        // example, "u_2021-01-01 10:00:00.alretraRecord" gives
                                        // "2021-01-01 10:00:00".
                                        String LogName = files[i].getName().split("_")[size1 - 1].split(".alretra")[0];
                                        if (isDeleteAble(LogName, Math.abs(deleteTime))) {
                                            File file = files[i];
                                            DeleteFileUtil.deleteDirectory(file.getAbsolutePath());
                                        }
                                    }
                                }
                            }
                        }
                        // The reload rebuilds the list, the summary and the abnormal list from
                        // what is left on disk.
                        initView(2);
                    }

                    @Override
                    public void doCancel() {

                    }
                }).build().show();
    }

    //  true：删除   false：不需要删除
    private boolean isDeleteAble(String str2, long loadtime) {
        // The window is loadtime × 30 days in ms, using long arithmetic. For loadtime 6, that is 6
        // × 30 × 24 × 60 × 60 × 1000 = 15,552,000,000 ms.
        long oneMothTime = loadtime * 30 * 24 * 60 * 60 * 1000;
        long currentTime = System.currentTimeMillis();
        //使用飞行时间
        long settingTime;
        try {
            // A name without the expected timestamp returns false, so that entry is kept.
            settingTime = sdfFileAbnormalRecord.parse(str2).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
        // True when the flight is no older than the window. For window 1 (30 days), a flight 10
        // days old returns true and one 40 days old returns false.
        return currentTime - settingTime <= oneMothTime;
    }

    @Override
    public BasePresenter initPreData() {
        return null;
    }

    @Override
    public void initWidget() {
        // The portrait_only resource decides between fixed portrait and sensor landscape.
        if (getResources().getBoolean(R.bool.portrait_only)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
        // userInfo is read once here, and null means no login. A later RxBus message 4 changes
        // only its email.
        userInfo = PreferencesUtils.getInstance().getPrefUserInfo();
        setLoadSir(mVBind.recordFlyContext);
        isDebug = PreferencesUtils.getInstance().getBoolean("AIR_RECORD_DEBUG", false);
        // The test-phone check uses the SHOW_FLY_LOG preference. A test phone sees only the
        // submitted-log search; debug mode sees all three; everyone else sees none.
        boolean testPhone = Utils.isTestPhone(this, PreferencesUtils.getInstance().getString("SHOW_FLY_LOG", ""));
        if (isDebug) {
            mVBind.llSearchFlyRecord.setVisibility(View.VISIBLE);
            mVBind.tvUserLogSearch.setVisibility(View.VISIBLE);
            mVBind.tvBomberLogSearch.setVisibility(View.VISIBLE);
            mVBind.tvSubmittedLogSearch.setVisibility(View.VISIBLE);
        } else if (testPhone) {
            mVBind.llSearchFlyRecord.setVisibility(View.VISIBLE);
            mVBind.tvUserLogSearch.setVisibility(View.GONE);
            mVBind.tvBomberLogSearch.setVisibility(View.GONE);
            mVBind.tvSubmittedLogSearch.setVisibility(View.VISIBLE);
        } else {
            mVBind.llSearchFlyRecord.setVisibility(View.GONE);
            mVBind.tvUserLogSearch.setVisibility(View.GONE);
            mVBind.tvBomberLogSearch.setVisibility(View.GONE);
            mVBind.tvSubmittedLogSearch.setVisibility(View.GONE);
        }
        mVBind.switchUser.setOnClickListener(onClickListener);
        mVBind.setting.setOnClickListener(settingOnclick);
        mVBind.RecordBack.setOnClickListener(onClickListener);
        mVBind.airFlyNumber.setOnClickListener(onClickListener);
        mVBind.synFlyRecord.setOnClickListener(onClickListener);
        mVBind.tvUserLogSearch.setOnClickListener(onClickListener);
        mVBind.tvBomberLogSearch.setOnClickListener(onClickListener);
        mVBind.tvSubmittedLogSearch.setOnClickListener(onClickListener);
        mVBind.tvFeedback.setOnClickListener(onClickListener);

        // The first load starts before the RxBus subscription is made.
        initView(3);
        // Commands from the dialogs arrive here on the main thread. Message 3 carries a month
        // count as text, message 4 a new email, message 5 a delete command, and message 6 asks for
        // a reload.
        addSubscription(RxBus.getDefault().toObservableSticky(RecordMessage.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RecordMessage>() {
                    @Override
                    public void accept(RecordMessage recordMessage) throws Exception {
                        int message = recordMessage.getMessage();
                        switch (message) {
                            case 3:
                                // A value of zero or more is the lookback for a sync. A negative
                                // value is a bulk-delete request, handled by showDeleteDialog.
                                long deleteTime = Long.parseLong(recordMessage.getObject());
                                if (deleteTime >= 0) {
                                    // A sync starts only when none is running and a sync dialog
                                    // exists. The dialog's toString is passed along so that
                                    // progress reaches only the dialog that asked for it.
                                    if (synThread == null && synDialog != null && !TextUtils.isEmpty(synDialog.toString()))
                                        getServerSynInfo(deleteTime, synDialog.toString());
                                } else {
                                    showDeleteDialog(deleteTime);
                                }
                                break;
                            case 4:
                                // Only the in-memory userInfo gets the new email. The reload then
                                // reads that account's folder and avatar, but realUserEmaile keeps
                                // the first account, so sync stays hidden.
                                if (userInfo != null)
                                    userInfo.setEmail(recordMessage.getObject());
                                initView(4);
                                break;
                            case 5:
                                // Uses the row saved by onDeleteItem; the message text is the
                                // command, such as "clean_local".
                                deleteSingle(remotePosition, mRecordBean, recordMessage.getObject());
                                break;
                            case 6:
                                Message message1 = new Message();
                                message1.what = 1;
                                mHandler.sendMessage(message1);
                                break;
                        }
                    }
                }));
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Handles all header buttons that use this listener. The setting button has its own
            // listener, settingOnclick.
            switch (v.getId()) {
                case R.id.RecordBack:
                    finish();
                    break;
                case R.id.synFlyRecord:
                    // A new dialog is made on each tap, so each one has its own toString for
                    // getServerSynInfo to compare against.
                    synDialog = new UpDownRecordDialog(getActivity());
                    synDialog.show();
                    break;
                case R.id.switchUser:
                    if (userInfo != null) {
                        // Switching users needs a login; otherwise the please-login toast is
                        // shown.
                        new SwitchUserDialog(getActivity(), userInfo.getEmail()).show();
                    } else {
                        showShortToast(R.string.devicemanager_pleaseLogin);
                    }
                    break;
                case R.id.tvUserLogSearch://按用户日志检索
                    if (TextUtils.isEmpty(mVBind.etSearchContent.getText().toString())) {
                        showShortToast(R.string.please_enter_login_name);
                        return;
                    }
                    // FlyLog_type_2 remembers the chosen folder so that onDataListener can use it
                    // if a phone lookup is needed. An email opens the log list at once; other
                    // input is treated as a phone number and looked up first.
                    FlyLog_type_2 = Common.FlyLog_type.FLYLOG_NOR.getValue();//按用户日志检索
                    if (Utils.isEmail(mVBind.etSearchContent.getText().toString())) {
                        startActivity(new Intent(getActivity(), NewLogListActivity.class)
                                .putExtra("TYPE", Common.FlyLog_type.FLYLOG_NOR.getValue())
                                .putExtra(Constants.FLY_RECORD_SEARCH_KEY, mVBind.etSearchContent.getText().toString()));
                    } else {
                        showWait(true);
                        SamApi.getUserInfoByPhone(RecordActivity.this, onDataListener, mVBind.etSearchContent.getText().toString());
                    }
                    break;
                case R.id.tvBomberLogSearch://敢死队日志检索
                    if (TextUtils.isEmpty(mVBind.etSearchContent.getText().toString())) {
                        showShortToast(R.string.please_enter_login_name);
                        return;
                    }
                    FlyLog_type_2 = Common.FlyLog_type.FLYLOG_SPECIAL.getValue();//敢死队日志检索
                    if (Utils.isEmail(mVBind.etSearchContent.getText().toString())) {
                        startActivity(new Intent(RecordActivity.this, NewLogListActivity.class)
                                .putExtra("TYPE", FlyLog_type_2)
                                .putExtra(Constants.FLY_RECORD_SEARCH_KEY, mVBind.etSearchContent.getText().toString()));
                    } else {
                        showWait(true);
                        SamApi.getUserInfoByPhone(RecordActivity.this, onDataListener, mVBind.etSearchContent.getText().toString());
                    }
                    break;
                case R.id.tvSubmittedLogSearch://已提交的日志检索
                    if (TextUtils.isEmpty(mVBind.etSearchContent.getText().toString())) {
                        showShortToast(R.string.please_enter_login_name);
                        return;
                    }
                    FlyLog_type_2 = Common.FlyLog_type.FLYLOG_SUBMITED.getValue();//已提交的日志检索
                    if (Utils.isEmail(mVBind.etSearchContent.getText().toString())) {
                        startActivity(new Intent(getActivity(), NewLogListActivity.class)
                                .putExtra("TYPE", FlyLog_type_2)
                                .putExtra(Constants.FLY_RECORD_SEARCH_KEY, mVBind.etSearchContent.getText().toString()));
                    } else {
                        showWait(true);
                        SamApi.getUserInfoByPhone(RecordActivity.this, onDataListener, mVBind.etSearchContent.getText().toString());
                    }
                    break;
                // Without the stored permission, the consent dialog is shown first. It opens the
                // send dialog itself if the user allows.
                case R.id.tvFeedback:
                    boolean isAllow = PreferencesUtils.getInstance().getBoolean("ALLOW_FLIGHT_RECORD_FEEDBACK", false);
                    if (isAllow) {
                        showSendDialog();
                    } else {
                        showAllowFlightRecordFeedbackTips();
                    }
                    break;
            }
        }
    };

    /**
     * The country code read from CURRENTCOUNTRY by initRecordData, and read again by handler case
     * 2.
     */
    private String cuntrydraw;
    /**
     * The folder type of the last staff search. It stays -1 until a search button is tapped.
     */
    private int FlyLog_type_2 = -1;
    /**
     * Receives the phone-number lookup. A reply with code 200 opens the log list for the email it
     * returns, using the folder type stored in FlyLog_type_2.
     */
    private OkHttpUtil.OnDataListener onDataListener = new OkHttpUtil.OnDataListener() {
        @Override
        public void onResponse(String K, String data, Headers headers, Response response) {
            try {
                showWait(false);
                // Only replies to the phone lookup endpoint are handled; any other request key is
                // ignored after the wait indicator is lowered.
                if (K.contains("https://www.vendor.example/account/Home/login/logincheckmobile")) {
                    LogX.e("Alexlog#   通过接口传入手机号获取用户资料（邮箱信息） ：" + data);
                    JSONObject object = new JSONObject(data);
                    if (object.getInt("code") == 200) {
                        LoginCheckMobileBean loginCheckMobileBean = new Gson().fromJson(data, LoginCheckMobileBean.class);
                        startActivity(new Intent(RecordActivity.this, NewLogListActivity.class)
                                .putExtra("TYPE", FlyLog_type_2)
                                .putExtra(Constants.FLY_RECORD_SEARCH_KEY, loginCheckMobileBean.getData().getEmail()));
                    } else {
                        // A code other than 200 shows the server's message text.
                        showShortToast(object.getString("message"));
                    }
                }
            } catch (JSONException e) {
                LogX.e("### Exception: " + e.getMessage());
                // A reply that is not valid JSON is logged and then thrown again as a
                // RuntimeException.
                throw new RuntimeException(e);
            }
        }

        @Override
        public void onFailure(String monitorBack, String msg) {
            // A network failure lowers the wait indicator and shows the generic network-error
            // toast.
            showWait(false);
            showShortToast(getString(R.string.net_error_tip));
        }
    };

    /**
     * The setting button asks to clear records from the last 120 months.
     */
    private View.OnClickListener settingOnclick = v -> {
        showDeleteDialog(-120);
    };

    /**
     * The email most recently applied by initCurrentUser. It is static, so it outlives this
     * instance.
     */
    public static String currentUserEmail = "";
    /**
     * Static, so a sync started by one instance still blocks another while the thread runs. It is
     * cleared when the thread ends and in onDestroy.
     */
    public static Thread synThread = null;
    private UpDownRecordDialog synDialog;
    /**
     * The number of uploads plus downloads planned for the current sync. It is the denominator of
     * the progress percentage.
     */
    private int taskCount = 0;
    /**
     * Counted from the sync thread and read in runOnUiThread callbacks, so an AtomicInteger is
     * used. A new counter is made for each sync.
     */
    private AtomicInteger successTaskCount;

    //描述：获取Record云端信息
    public void getServerSynInfo(long timeRage, String toString) {
        // Two-way sync of the user's normal folder: list the local names, fetch the server names,
        // upload what only exists locally, then download what only exists on the server. The
        // clean-local button is disabled during the run and enabled again only on a full finish.
        DataHolder.getInstance().setQuit(false);
        if (synDialog != null) {
            synDialog.getCleanLocalFlyView().setEnabled(false);
        }

        if (userInfo == null) {
            return;
        }
        taskCount = 0;
        successTaskCount = new AtomicInteger(0);
        localStr = "";
        serverStr = "";
        resutltBean = null;
        needUpload.clear();
        needDownLoad.clear();
        // Every local entry name is joined into localStr, used later to decide downloads by
        // substring. The folder is created first if it is missing or empty.
        File[] localRecord = new File(txtrecordFile + userInfo.getEmail() + File.separator).listFiles();
        if (localRecord == null || localRecord.length == 0) {
            new File(txtrecordFile + userInfo.getEmail() + File.separator).mkdirs();
        }
        localRecord = new File(txtrecordFile + userInfo.getEmail() + File.separator).listFiles();
        for (int i = 0; i < localRecord.length; i++) {
            localStr += localRecord[i].getName();
        }
        if (httpClient == null) {
            httpClient = new OkHttpClient();
            gson = new Gson();
        }
        synThread = new Thread(() -> {
            try {
                FormBody.Builder formBody = new FormBody.Builder();
                String email = userInfo.getEmail();
                String psd = email + "SIGN_SALT_PLACEHOLDER";
                String sign = SystemErrorUpload.digest(psd);
                // 获取当前时间String类型
                final long baseTime = System.currentTimeMillis();
                long startTime = 0;
                long endTime = 0;
                startTime = (long) ((baseTime - timeRage * 30 * 24 * 3600000L
                        + 0.0f) / 1000);
                endTime = (long) ((baseTime + 0.0f) / 1000);
                //开始请求
                formBody.add("act", "search");
                // Searches the normal folder, which upload writes to. That is a different folder
                // from the submitted one used by the abnormal upload.
                formBody.add("folderOpt", String.valueOf(Common.FlyLog_type.FLYLOG_NOR.getValue()));
                formBody.add("user", email);
                formBody.add("startTime", startTime + "");
                formBody.add("endTime", endTime + "");
                formBody.add("sign", sign);
                FormBody body = formBody.build();
                Request request = new Request.Builder().url("https://log.vendor.example/new_flight_log/api.php")
                        .post(body).build();
                // The dialog shows the please-wait text while the search request is in flight.
                runOnUiThread(() -> {
                    String string = getString(R.string.alretra_progress_wait_text);
                    if (synDialog != null && synDialog.toString().equals(toString)) {
                        synDialog.getStartSynView().setText(string);
                    }
                });
                Response response = httpClient.newCall(request).execute();
                if (response.code() == 200) {
                    byte[] buffer = response.body().bytes();
                    String status = new String(buffer);
                    // As in the abnormal search, any 200 body containing "100" is treated as a
                    // valid listing. serverStr keeps the whole body text when the listing has
                    // files, and is empty otherwise.
                    if (status.contains("100")) {
                        resutltBean = gson.fromJson(status, QueryBean.class);
                        if (resutltBean != null && resutltBean.files != null) {
                            if (resutltBean.files.size() > 0) {
                                serverStr = status;
                            } else {
                                serverStr = "";
                            }
                        }
                        // The quit flag is checked between phases. Each exit clears the guard and
                        // reloads with its own flag, so the list shows whatever reached disk.
                        if (DataHolder.getInstance().isQuit()) {
                            synThread = null;
                            runOnUiThread(() -> initView(6));
                            return;
                        }
                        // compressLocal needs serverStr, and compressServer needs localStr, so
                        // both must be filled first. Together they give the task total.
                        compressLocal();
                        compressServer();
                        // When the total is zero, neither loop runs, so the progress division
                        // never uses it.
                        taskCount = needUpload.size() + needDownLoad.size();
                        runOnUiThread(() -> {
                            if (synDialog != null && synDialog.toString().equals(toString)) {
                                synDialog.getStartSynView().setText("0%");
                            }
                        });
                        if (DataHolder.getInstance().isQuit()) {
                            synThread = null;
                            runOnUiThread(() -> initView(7));
                            return;
                        }
                        upload(toString);
                        if (DataHolder.getInstance().isQuit()) {
                            synThread = null;
                            runOnUiThread(() -> initView(8));
                            return;
                        }
                        download(toString);
                        // Dismissing the dialog happens only after both phases finish. Errors and
                        // quit exits leave the dialog open with the clean button disabled.
                        synThread = null;
                        runOnUiThread(() -> {
                            if (synDialog != null) {
                                synDialog.getCleanLocalFlyView().setEnabled(true);
                                synDialog.dismiss();
                            }
                        });
                    }
                }
            } catch (Throwable throwable) {
                // Failures are only printed. The finally block clears the guard so that a later
                // sync can start.
                throwable.printStackTrace();
            } finally {
                synThread = null;
            }
        });
        synThread.start();
    }

    /**
     * All local entry names joined together, rebuilt at the start of each sync.
     */
    private String localStr = "";
    /**
     * The raw search reply text, or empty. Local names are looked for anywhere in this text, not
     * in a parsed list.
     */
    private String serverStr = "";
    /**
     * The parsed listing from the last search, or null if nothing parsed. compressServer reads its
     * files.
     */
    private QueryBean resutltBean;
    private List<File> needUpload = new ArrayList<>();// 本地比服务器多的飞行记录；
    private List<String> needDownLoad = new ArrayList<>();// 服务器比本地多的飞行记录；上传本地，下载云端
    private void compressLocal() {
        // An empty serverStr means the server listed no files, so every local ".alretraRecord"
        // entry is queued for upload.
        if (TextUtils.isEmpty(serverStr)) {
            File[] localRecord = new File(txtrecordFile + userInfo.getEmail() + File.separator).listFiles();
            for (int i = 0; i < localRecord.length; i++) {
                if (localRecord[i].getName().contains(".alretraRecord")) {
                    needUpload.add(localRecord[i]);
                }
            }
        } else {
            // split(".alretra") uses a regex, so the dot matches any character. For
            // "R.alretraRecord", the stem is "R".
            File[] compreeLocalFileList = new File(txtrecordFile + userInfo.getEmail() + File.separator).listFiles();
            for (int i = 0; i < compreeLocalFileList.length; i++) {
                // A local record is uploaded when its name stem does not appear anywhere in the
                // raw server response text. Only entries whose name contains ".alretraRecord" are
                // queued.
                String LogName = compreeLocalFileList[i].getName().split(".alretra")[0];
                if (!serverStr.contains(LogName)) {
                    if (compreeLocalFileList[i].getName().contains(".alretraRecord")) {
                        needUpload.add(compreeLocalFileList[i]);
                    }
                }
            }
        }
    }

    private void compressServer() {
        // Without a parsed listing, nothing is queued for download.
        if (resutltBean != null && resutltBean.files != null) {
            for (int i = 0; i < resutltBean.files.size(); i++) {
                String file = resutltBean.files.get(i);
                int size1 = file.split("_").length;
                // Server entries are matched by the part after their last "_", without the
                // ".alretra" suffix. For "user_X.alretraRecord.zip" that part is "X". The entry is
                // downloaded when X appears nowhere in the joined local names.
                String LogName = file.split("_")[size1 - 1].split(".alretra")[0];
                if (!localStr.contains(LogName)) {
                    needDownLoad.add(resutltBean.files.get(i));
                }
            }
        }
    }

    //上传本地比云端多的飞行记录文件
    private void upload(String toString) {
        // Uploads each queued file in order on the sync thread, checking the quit flag before each
        // one. Progress goes to the dialog only when an upload succeeds.
        for (int i = 0; i < needUpload.size(); i++) {
            if (DataHolder.getInstance().isQuit()) {
                synThread = null;
                return;
            }
            String user = userInfo.getEmail();
            String uploadName = needUpload.get(i).getName();
            // The server name is email + "_" + file name + ".zip". removeServerLog builds the same
            // form, so a later remote delete targets this file.
            String uploadFileName = user + "_" + uploadName + ".zip";
            String fileName = uploadName.replaceAll(".alretraRecord", "");
            //获取飞行记录时间戳
            long time = 0;
            try {
                time = sdfFileAbnormalRecord.parse(fileName).getTime();
            } catch (Exception e) {
                time = System.currentTimeMillis();
                e.printStackTrace();
            }
            zipfile = FileRecord.getFileRecord().zipFile(needUpload.get(i).getAbsolutePath(), uploadFileName);
            String psd = uploadFileName + "SIGN_SALT_PLACEHOLDER";
            String sign = SystemErrorUpload.digest(psd);
            // Folder "0" is sent here as text, and the timestamp is the flight time in seconds, or
            // the current time if the name did not parse.
            Object upload = HubApi.uploadFile_flyLog_new(
                    (long) ((time + 0.0f) / 1000) + "",
                    uploadFileName,
                    "0",
                    sign,
                    user,
                    zipfile, null);
            if (upload != null) {
                if (upload instanceof String) {
                    if (((String) upload).contains("\"status\":\"100\"")) {
                        if (zipfile != null) {
                            zipfile.delete();
                        }
                        FileRecord.cleanUpload();
                        successTaskCount.incrementAndGet();
                        runOnUiThread(() -> {
                            int p;
                            // Progress is finished tasks over the total, truncated. For 3 of 8 it
                            // is (int)(3 / 8 × 100) = 37.
                            p = (int) ((successTaskCount.get() + 0.0f) / taskCount * 100);
                            if (synDialog != null && synDialog.toString().equals(toString)) {
                                synDialog.getStartSynView().setText(p + "%");
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * Downloads each queued server entry into the temp folder and unpacks it into the user's
     * record folder. Each failure is swallowed so that the next entry is still tried.
     */
    private void download(String toString) {
        for (int i = 0; i < needDownLoad.size(); i++) {
            try {
                File fileZip = null;
                if (DataHolder.getInstance().isQuit()) {
                    synThread = null;
                    return;
                }
                String downloadURL = needDownLoad.get(i);
                int size1 = downloadURL.split("_").length;
                // The local name is the part after the last "_", cut at the first ".zip" match.
                // For ".../u_R.alretraRecord.zip", it is "R.alretraRecord", saved as temp +
                // "R.alretraRecord.zip".
                String fileNmae = downloadURL.split("_")[size1 - 1].split(".zip")[0];
                String filePath = FileRecord.downloadZipTemp + fileNmae + ".zip";
                // Entries whose zip path or unpack folder would resolve outside the temp folder,
                // for example through "..", are skipped without downloading.
                if (!isInsideFolder(FileRecord.downloadZipTemp, filePath)
                        || !isInsideFolder(FileRecord.downloadZipTemp, FileRecord.downloadZipTemp + fileNmae)) {
                    continue;
                }
                // The server entry string itself is used as the download URL.
                Request request = new Request.Builder().url(downloadURL).build();
                Response response = httpClient.newCall(request).execute();
                if (response.code() == 200) {
                    File file = new File(FileRecord.downloadZipTemp);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    // The body is copied in 1 KB chunks and flushed after each write. The stream
                    // and the file are closed even when copying fails.
                    InputStream in = response.body().byteStream();
                    FileOutputStream fout = null;
                    byte[] bts = new byte[1024];
                    int len = 0;
                    try {
                        fileZip = new File(filePath);
                        fout = new FileOutputStream(fileZip);
                        while ((len = in.read(bts)) != -1) {
                            fout.write(bts, 0, len);
                            fout.flush();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        try {
                            in.close();
                        } catch (IOException e) {
                        }
                        if (fout != null) {
                            try {
                                fout.close();
                            } catch (IOException e) {
                            }
                        }
                    }
                }
                File temp = new File(FileRecord.downloadZipTemp + fileNmae);
                if (!temp.exists()) {
                    temp.mkdirs();
                }
                // Unpacks through a per-record temp folder into the user's record folder, then
                // removes the downloaded zip.
                FileRecord.unzip(filePath, FileRecord.downloadZipTemp + fileNmae, txtrecordFile + userInfo.getEmail() + File.separator);
                //删除下载的临时zip文件
                if (fileZip != null && fileZip.exists()) {
                    fileZip.delete();
                }
                successTaskCount.incrementAndGet();
                runOnUiThread(() -> {
                    int p = 0;
                    p = (int) ((successTaskCount.get() + 0.0f) / taskCount * 100);
                    if (synDialog != null && synDialog.toString().equals(toString)) {
                        synDialog.getStartSynView().setText(p + "%");
                    }
                    // The list reloads once progress reaches exactly 100, which happens when the
                    // final counted task is a download.
                    if (p == 100) {
                        initView(5);
                    }
                });
            } catch (Exception e) {
            }
        }
    }

    /**
     * Compares canonical paths, so "..", "." and symlinks are resolved first. With base /t and
     * path /t/../x.zip, the target is /x.zip and the result is false. The separator check also
     * rejects a sibling such as /tx.
     */
    private static boolean isInsideFolder(String base, String path) throws IOException {
        String baseCanonical = new File(base).getCanonicalPath();
        String target = new File(path).getCanonicalPath();
        return target.equals(baseCanonical) || target.startsWith(baseCanonical + File.separator);
    }

    /**
     * Gson fills these fields by reflection from the search reply: files holds server entry
     * strings, status holds the reply status.
     */
    public class QueryBean {
        List<String> files;
        String status;
    }

    /**
     * The zip built for the current upload in upload, deleted after a confirmed success.
     */
    private File zipfile;
    /**
     * Deletes one record's zip from the normal folder on a background thread. The reply is read
     * but not acted on, so the list never shows whether the delete worked.
     */
    private void removeServerLog(String name) {
        if (userInfo == null) {
            return;
        }
        String user = userInfo.getEmail();
        if (httpClient == null) {
            httpClient = new OkHttpClient();
            gson = new Gson();
        }
        new Thread(() -> {
            try {
                FormBody.Builder formBody = new FormBody.Builder();
                String user1 = userInfo.getEmail();
                // The name must match the one upload used, email + "_" + record name + ".zip", or
                // the server finds nothing to delete.
                String zipfileNmae = user + "_" + name + ".zip";
                String psd = zipfileNmae + "SIGN_SALT_PLACEHOLDER";
                String sign = SystemErrorUpload.digest(psd);
                //开始请求
                formBody.add("act", "delete");
                formBody.add("fileName", zipfileNmae);
                formBody.add("folderOpt", String.valueOf(Common.FlyLog_type.FLYLOG_NOR.getValue()));
                formBody.add("sign", sign);
                formBody.add("user", user1);
                FormBody body = formBody.build();
                Request request = new Request.Builder().url("https://log.vendor.example/new_flight_log/api.php")
                        .post(body).build();
                Response response = httpClient.newCall(request).execute();
                if (response.code() == 200) {
                    byte[] buffer = response.body().bytes();
                    String status = new String(buffer);
                    if (status.contains("100")) {
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }

    /**
     * Repairs every record folder under the given path. Missing header and items files get empty
     * defaults, and a missing or unreadable footer is rebuilt from the items. Any exception, such
     * as listFiles returning null, is logged and ends the repair for the remaining folders.
     */
    private void checkRecordFoot(String txtrecordFile) {
        try {
            File oldDir = new File(txtrecordFile);
            if (!oldDir.exists()) {
                oldDir.mkdirs();
            }
            File[] files = oldDir.listFiles();
            for (File file : files) {
                String path = file.getAbsolutePath();

                String childs = "";
                File[] listFiles = file.listFiles();
                File childItem = null;
                if (listFiles != null && !(listFiles.length <= 0)) {
                    for (File file1 : listFiles) {
                        // The child names are joined with "___" so that later checks can test for
                        // a name with one contains call.
                        childs += file1.getName() + "___";
                        if (file1.getName().contains("flyItems")) {
                            childItem = file1;
                        }
                    }
                }

                if (!childs.contains("flyHeader")) {
                    FileRecord.getFileRecord().saveJsonSingleHead(path + File.separator + "flyHeader.txt");
                }
                if (!childs.contains("flyItems")) {
                    FileRecord.getFileRecord().saveJsonSingleItem(path + File.separator + "flyItems.txt");
                }
                // A missing footer is always created when items exist. An existing footer is
                // rewritten only when it reads back as null.
                if (!childs.contains("flyFooter") && childs.contains("flyItems")) {
                    genFoot(childItem, false);
                } else {
                    childs.contains("flyItems");
                    RecordFoot foot = FileRecord.getFileRecord().getJsonSingleFoot(path + File.separator + "flyFooter.txt");
                    if (foot == null && childs.contains("flyItems")) {
                        genFoot(childItem, true);
                    }
                }
            }
        } catch (Exception e) {
            LogX.e(e.getMessage());
        }
    }

    /**
     * 根据飞行记录txt文件生成flyFooter.txt;
     *
     * @param file       记录txt文件;flyItems.txt
     * @param isOverride 覆写Json
     */
    private void genFoot(File file, boolean isOverride) {
        // Reads the track points from the items file's folder. With none and isOverride false, a
        // default footer is written; with none and isOverride true, nothing changes.
        List<RecordItem> items = FileRecord.getFileRecord().getFileJsonItem(file.getParentFile().getAbsolutePath());
        if (items == null || items.size() == 0) {
            if (!isOverride) {
                FileRecord.getFileRecord().saveJsonSingleFoot(file.getParentFile().getAbsolutePath() + File.separator + "flyFooter.txt");
            }
        } else {
            List<Double> speedPer = new ArrayList<>();
            List<Double> heightPer = new ArrayList<>();
            String maxSpeed;
            String maxHeight;
            // Each point's speed and altitude text is parsed. A single point that is not a number
            // throws and ends the rebuild for this record.
            for (RecordItem item : items) {
                speedPer.add(Double.parseDouble(item.getSpeed()));
                heightPer.add(Double.parseDouble(item.getAlt()));
            }
            // The maxima are taken over all points. Speeds 3.2, 5.0 and 4.1 give maxSpeed "5.0".
            maxSpeed = "" + Collections.max(speedPer);
            maxHeight = "" + Collections.max(heightPer);
            // The last point holds the running distance and the final position, so they become the
            // footer's totals.
            String distance = items.get(items.size() - 1).getSumDis();
            String count = "" + items.size();

            String step = items.get(items.size() - 1).getPlaneLAL();

            String recordStartTime = "";
            String recordEndTime = "";
            String recordLoadTime = "";
            RecordFoot recordFoot = new RecordFoot();
            // Start, end and load times stay empty, city is blank and isKill is "0". The code
            // comes from the country chosen in initView.
            recordFoot.setCode(country);
            recordFoot.setTimestart(recordStartTime);

            recordFoot.setTimeend(recordEndTime);

            recordFoot.setTime(recordLoadTime);

            recordFoot.setIsKill("0");
            recordFoot.setSumDis("" + distance);//总长度

            recordFoot.setPlaneLAL(step);
            recordFoot.setNum("" + count);//点数

            recordFoot.setMaxAlt("" + maxHeight);
            recordFoot.setMaxSpeed("" + maxSpeed);

            recordFoot.setCity(""); //预处理位置，不转换

            FileRecord.getFileRecord().saveJsonFoot2TxtBug(recordFoot, file.getParentFile().getAbsolutePath());
        }
    }



    /**
     * Requests the storage permissions that fit the SDK level; version 33 and above use the newer
     * set. Once granted, it fills in a missing place for the record's footer, saves it, and opens
     * the record screen.
     */
    private void askStoragePermissions(OptRecordBean recordBean, int position) {
        String[] permissions = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? storageMT33Permissions : storageBELOW33Permissions;
        PermissionReq.with(this)
                .permissions(permissions)
                .result(new ResultListener() {
                    @Override
                    public void onGranted() {
                        super.onGranted();
                        // This branch runs when the bean or its footer is absent. It resets the
                        // city, stores a code from Utils.getCnSecondCode, saves flyFooter.txt on
                        // an io thread, and opens the record screen on the main thread.
                        if (recordBean == null || recordBean.getFoot() == null) {
                            startProgressDialog();
                            Observable.create((ObservableOnSubscribe<String>) emitter -> {
                                RecordFoot foot = recordBean.getFoot();
                                foot.setCity("");
                                foot.setCode(Utils.getCnSecondCode(getActivity()));
                                String filePath = recordBean.getRecordFile().getAbsolutePath() + "/flyFooter.txt";
                                FileRecord.getFileRecord().saveJsonSingleFoot(foot, filePath);
                                emitter.onNext("");
                                emitter.onComplete();
                            }).subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Observer<String>() {
                                        @Override
                                        public void onSubscribe(Disposable disposable) {
                                            mDisposable = disposable;
                                        }

                                        @Override
                                        public void onNext(String address) {
                                            // The shared holders are filled before opening so that
                                            // the record screen can find the position, the
                                            // abnormal list and the serials.
                                            stopProgressDialog();
                                            DataHolder.getInstance().setRecordPosition(position);
                                            DataHolder.getInstance().setFileRecordAbnormal(mFileRecordAbnormal);
                                            RecordDroneSNDataHolder.getInstance().setSns(sns);
                                            mAdapter.notifyDataSetChanged();
                                            openActivity(FormatRecordShowActivity.class);
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            stopProgressDialog();
                                            if (mDisposable != null && !mDisposable.isDisposed()) {
                                                mDisposable.dispose();
                                                mDisposable = null;
                                            }
                                        }

                                        @Override
                                        public void onComplete() {
                                            stopProgressDialog();
                                            if (mDisposable != null && !mDisposable.isDisposed()) {
                                                mDisposable.dispose();
                                                mDisposable = null;
                                            }
                                        }
                                    });
                            return;
                        }
                        // The place is looked up again when the code or city is empty, or when the
                        // city is the no-satellite text or the unknown-city text.
                        if (TextUtils.isEmpty(recordBean.getFoot().code) || TextUtils.isEmpty(recordBean.getFoot().city)
                                || recordBean.getFoot().city.equals(getString(R.string.record_fly_no_satellite_signal))
                                || recordBean.getFoot().city.equals("未知城市")) {
                            if (!TextUtils.isEmpty(recordBean.getFoot().planeLAL)) {
                                String planeLAL = recordBean.getFoot().planeLAL;
                                // planeLAL is "lat,lon". For "12.5,34.25", lat is 12.5 and lon is
                                // 34.25. A value without a comma throws inside the permission
                                // callback.
                                double lat = Double.parseDouble(planeLAL.split(",")[0]);
                                double lon = Double.parseDouble(planeLAL.split(",")[1]);
                                // A zero in either coordinate means no fix, so the code from
                                // Utils.getCnSecondCode is used. The footer is saved on the main
                                // thread before opening.
                                if (lat == 0.0 || lon == 0.0) {
                                    RecordFoot foot = recordBean.getFoot();
                                    foot.setCity("");
                                    foot.setCode(Utils.getCnSecondCode(getActivity()));
                                    mAdapter.notifyDataSetChanged();
                                    String filePath = recordBean.getRecordFile().getAbsolutePath() + "/flyFooter.txt";
                                    FileRecord.getFileRecord().saveJsonSingleFoot(foot, filePath);
                                    DataHolder.getInstance().setRecordPosition(position);
                                    DataHolder.getInstance().setFileRecordAbnormal(mFileRecordAbnormal);
                                    RecordDroneSNDataHolder.getInstance().setSns(sns);
                                    openActivity(FormatRecordShowActivity.class);
                                } else {
                                    //刷新
                                    startProgressDialog();
                                    // Reverse-geocodes the coordinates off the main thread. The
                                    // callback stores the locality and country code, saves the
                                    // footer, and only then emits, so the screen opens after the
                                    // save.
                                    Observable.create((ObservableOnSubscribe<Address>) emitter -> {
                                        Utils.getCountryAddress(app.getApplicationContext(), lat, lon, address -> {
                                            RecordFoot foot = recordBean.getFoot();
                                            foot.setCity(address.getLocality());
                                            foot.setCode(address.getCountryCode());
                                            String filePath = recordBean.getRecordFile().getAbsolutePath() + "/flyFooter.txt";
                                            FileRecord.getFileRecord().saveJsonSingleFoot(foot, filePath);
                                            emitter.onNext(address);
                                            emitter.onComplete();
                                        });
                                    }).subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(new Observer<Address>() {
                                                @Override
                                                public void onSubscribe(Disposable disposable) {
                                                    mDisposable = disposable;
                                                }

                                                @Override
                                                public void onNext(Address address) {
                                                    stopProgressDialog();
                                                    DataHolder.getInstance().setRecordPosition(position);
                                                    DataHolder.getInstance().setFileRecordAbnormal(mFileRecordAbnormal);
                                                    RecordDroneSNDataHolder.getInstance().setSns(sns);
                                                    mAdapter.notifyDataSetChanged();
                                                    openActivity(FormatRecordShowActivity.class);
                                                }

                                                @Override
                                                public void onError(Throwable e) {
                                                    stopProgressDialog();
                                                    if (mDisposable != null && !mDisposable.isDisposed()) {
                                                        mDisposable.dispose();
                                                        mDisposable = null;
                                                    }
                                                }

                                                @Override
                                                public void onComplete() {
                                                    stopProgressDialog();
                                                    if (mDisposable != null && !mDisposable.isDisposed()) {
                                                        mDisposable.dispose();
                                                        mDisposable = null;
                                                    }
                                                }
                                            });
                                }
                            } else {
                                // Without a stored position, the same reset as the null-footer
                                // branch runs on an io thread.
                                startProgressDialog();
                                Observable.create((ObservableOnSubscribe<String>) emitter -> {
                                    RecordFoot foot = recordBean.getFoot();
                                    foot.setCity("");
                                    foot.setCode(Utils.getCnSecondCode(getActivity()));
                                    String filePath = recordBean.getRecordFile().getAbsolutePath() + "/flyFooter.txt";
                                    FileRecord.getFileRecord().saveJsonSingleFoot(foot, filePath);
                                    emitter.onNext("");
                                    emitter.onComplete();
                                }).subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Observer<String>() {
                                            @Override
                                            public void onSubscribe(Disposable disposable) {
                                                mDisposable = disposable;
                                            }

                                            @Override
                                            public void onNext(String address) {
                                                stopProgressDialog();
                                                DataHolder.getInstance().setRecordPosition(position);
                                                DataHolder.getInstance().setFileRecordAbnormal(mFileRecordAbnormal);
                                                RecordDroneSNDataHolder.getInstance().setSns(sns);
                                                mAdapter.notifyDataSetChanged();
                                                openActivity(FormatRecordShowActivity.class);
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                stopProgressDialog();
                                                if (mDisposable != null && !mDisposable.isDisposed()) {
                                                    mDisposable.dispose();
                                                    mDisposable = null;
                                                }
                                            }

                                            @Override
                                            public void onComplete() {
                                                stopProgressDialog();
                                                if (mDisposable != null && !mDisposable.isDisposed()) {
                                                    mDisposable.dispose();
                                                    mDisposable = null;
                                                }
                                            }
                                        });
                            }
                        } else {
                            // A footer that already has a place opens the record screen with no
                            // file writes.
                            DataHolder.getInstance().setRecordPosition(position);
                            DataHolder.getInstance().setFileRecordAbnormal(mFileRecordAbnormal);
                            RecordDroneSNDataHolder.getInstance().setSns(sns);
                            openActivity(FormatRecordShowActivity.class);
                        }
                    }

                    @Override
                    public void onDenied() {
                        // Denial of storage shows the go-to-settings dialog (type 2) and does not
                        // open the record.
                        PermissionUtil.showGoSetDialog(getActivity(), 2, true);
                    }
                })
                .request();
    }

    /**
     * Opens a record. When PermissionUtil.isProhibit for location does not return 1, an
     * explanation dialog comes first; otherwise it goes straight to the storage step.
     */
    public void onItemClick(OptRecordBean recordBean, int position) {
        if (PermissionUtil.isProhibit(getActivity(), 1) != 1) {
            new CommonDefaultDialog.Builder(getActivity())
                    .addTitle(getString(R.string.warm_tip))
                    .addContent(getString(R.string.google_shelves_updata_tip))
                    .addCancelText(getString(R.string.google_shelves_updata_deny))
                    .addConfirmText(getString(R.string.google_shelves_updata_accept))
                    .addClickListener(new CommonDefaultDialog.OnCommonClickListener() {
                        @Override
                        public void doConfirm() {
                            // Accepting requests location. A grant starts GPS updates and
                            // continues to storage, and a denial stops them and points to
                            // settings.
                            PermissionReq.with(getActivity())
                                    .permissions(locationPermissions)
                                    .result(new ResultListener() {
                                        @Override
                                        public void onGranted() {
                                            super.onGranted();
                                            drone.gpsManager.openLocation();
                                            askStoragePermissions(recordBean, position);
                                        }

                                        @Override
                                        public void onDenied() {
                                            drone.gpsManager.closeLocation();
                                            PermissionUtil.showGoSetDialog(getActivity(), 1, true);
                                        }
                                    }).request();
                        }

                        @Override
                        public void doCancel() {
                            // Declining also closes location and points to settings, and the
                            // record is not opened.
                            drone.gpsManager.closeLocation();
                            PermissionUtil.showGoSetDialog(getActivity(), 2, true);
                        }
                    }).build().show();
        } else {
            askStoragePermissions(recordBean, position);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The bundle is cleared after the superclass writes to it, so nothing saved here,
        // including view state, is there when the activity is recreated.
        outState.clear();
    }

    @Override
    public boolean isShowState() { return true; }
}
