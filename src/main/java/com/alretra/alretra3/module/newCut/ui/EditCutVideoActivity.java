package com.alretra.alretra3.module.newCut.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.briverel.hubsanlib.basemvp.BasePresenter;
import com.briverel.hubsanlib.commonutils.DisplayUtil;
import com.briverel.hubsanlib.commonutils.LogX;
import com.briverel.hubsanlib.commonutils.StatusBarUtil;
import com.briverel.hubsanlib.commonutils.rx.RxBus;
import com.briverel.hubsanlib.commonwidget.highlight.HighLight;
import com.briverel.hubsanlib.commonwidget.highlight.interfaces.HighLightInterface;
import com.briverel.hubsanlib.commonwidget.highlight.position.OnBottomPosCallback;
import com.briverel.hubsanlib.commonwidget.highlight.position.OnLeftPosCallback;
import com.briverel.hubsanlib.commonwidget.highlight.position.OnTopPosCallback;
import com.briverel.hubsanlib.commonwidget.highlight.shape.CircleLightShape;
import com.briverel.hubsanlib.commonwidget.highlight.shape.RectLightShape;
import com.alretra.alretra3.R;
import com.alretra.alretra3.databinding.ActivityEditCutVideoBinding;
import com.alretra.alretra3.alretraDrone.BasePermissionActivity;
import com.alretra.alretra3.module.cutvideo.adapter.GrideMusicAdapter;
import com.alretra.alretra3.module.cutvideo.db.DBDao;
import com.alretra.alretra3.module.cutvideo.db.VideoPhoto;
import com.alretra.alretra3.module.cutvideo.db.VideoPhotos;
import com.alretra.alretra3.module.cutvideo.ui.SyntheticVideoActivity;
import com.alretra.alretra3.module.cutvideo.util.AlxImageLoader;
import com.alretra.alretra3.module.cutvideo.widgets.GridSpacingItemDecoration;
import com.alretra.alretra3.module.newCut.adapter.TrimVideoAdapter;
import com.alretra.alretra3.module.newCut.bean.DragRelaBean;
import com.alretra.alretra3.module.newCut.bean.SourceMusicBean;
import com.alretra.alretra3.module.newCut.bean.VideoPhotoBus;
import com.alretra.alretra3.module.newCut.model.ImageBindInfo;
import com.alretra.alretra3.module.newCut.utils.CutConstants;
import com.alretra.alretra3.module.newCut.utils.CutUtils;
import com.alretra.alretra3.module.newCut.utils.ExtractFrameWorkThread;
import com.alretra.alretra3.module.newCut.utils.TempFileUtils;
import com.alretra.alretra3.module.newCut.widget.StretchLinearView;
import com.alretra.alretra3.module.recordpath.bean.DataHolder;
import com.alretra.alretra3.utils.Utils;
import com.alretra.alretra3.utils.VideoUtil;
import com.bridalor.application.AlretraApplication;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Also acts as the click listener for the music grid; onItemClickListener plays or pauses the
 * chosen track with player and stores it in music for the build step.
 */
public class EditCutVideoActivity extends BasePermissionActivity<BasePresenter, ActivityEditCutVideoBinding> implements GrideMusicAdapter.OnItemClickListener {
    private static final long MAX_CUT_DURATION = 10000L;
    /**
     * Converted to pixels once, at class load, through the application context; init subtracts it
     * from both sides of the screen to get mMaxWidth.
     */
    private static final int MARGIN = DisplayUtil.dip2px(AlretraApplication.getApplication(), 56);
    /**
     * mMaxWidth is divided by this to get the frame width requested from the first extraction
     * thread; at a density of 3 on a 1080 px screen MARGIN is 168 px, so the width is (1080 - 336)
     * / 10 = 74 px.
     */
    private static final int MAX_COUNT_RANGE = 10;  //seekBar的区域内一共有多少张图片
    /**
     * Default thumbnail width in pixels; init copies it into IMAGEWIDTH so a smaller width left
     * behind by select-time mode in an earlier instance does not carry over.
     */
    public static final int ORGINIMAGEWIDTH = 240;
    /**
     * Equals the literal -1 that monitorPlayProgress posts and moveHandler tests for while the
     * select-time overlay is visible.
     */
    private static final int MSG_SELECT_TIME_PROGRESS = -1;
    /**
     * What monitorPlayProgress and resetCutView post to make moveHandler scroll the timeline to
     * the time held in current.
     */
    private static final int MSG_UPDATE_PROGRESS = 1;
    StretchLinearView currentInsertStretch;
    /**
     * Row index where newly chosen media are inserted; the left add button sets it to the row
     * under the cursor and the right one to the row after it, and the RxBus subscriber in
     * initWidget reads it.
     */
    int insertLocation;
    /**
     * Music entries loaded by initMusicView; showMusic shows a hint when this is null or empty.
     */
    List<SourceMusicBean> list;
    /**
     * Duration button last chosen in select-time mode; clicking the same button again closes the
     * overlay, and the build step turns it into a window length in seconds.
     */
    View selectTimeView;
    List<Integer> tempAddthumbnailsCountList;
    /**
     * Current on-screen width of one thumbnail in pixels, and with it the pixel span of 6 seconds
     * of media; createSelectTimeWidget shrinks it to 160, 80 or 40 and later restores 240. Being
     * static, its value is shared by every instance in the process.
     */
    public static int IMAGEWIDTH = 240;
    /**
     * Maps each thumbnail view to the ImageBindInfo describing its media and its start and end
     * times; getTimeText reads it to turn the cursor's position inside a thumbnail into a play
     * time. Static, so init and onDestroy both clear it.
     */
    public static Map<ImageView, ImageBindInfo> imageTargetMap = new LinkedHashMap<>();

    private ImageView leftAddVideoButton;
    private ImageView rightAddVideoButton;

    /**
     * One worker thread, which runs the monitorPlayProgress loop; onDestroy shuts it down and
     * drops the reference.
     */
    private ExecutorService service = Executors.newFixedThreadPool(1);

    /**
     * Start offset in ms inside its media for each row, index-aligned with allLinearLayout and
     * managerVideoPhoto; resetView copies entry i into row i's startTime, so the list must hold at
     * least as many entries as there are rows.
     */
    private List<Integer> leftStartTime;


    /**
     * 用视频消除过后的边距来决定移动中间指示线的偏移量
     */
    int offleft = 79;

    private int mScaledTouchSlop;
    /**
     * Left margin given to videoCutParents, half the display width, so the first thumbnail can
     * scroll under the centered cursor; the scroll listener uses it as the base when repositioning
     * keepOutMap views.
     */
    private int defaultleftMargin;

    //获取屏幕的宽度
    private int displayWidth;

    /**
     * Static handle to the running instance, set in init and set back to null in onDestroy.
     */
    public static EditCutVideoActivity editCutVideoActivity;
    /**
     * Extraction thread for the media from the Intent; it and the insert threads are both kept in
     * managerThread so onDestroy can flag them to finish.
     */
    private ExtractFrameWorkThread mExtractFrameWorkThread;
    /**
     * Screen width minus MARGIN on both sides; only used to size the frames the first extraction
     * thread produces.
     */
    private int mMaxWidth;

    /**
     * Window x of the centered cutLine view, captured on the first scroll callback and 0 before
     * it; the hit tests in getTimeText, cut and the scroll listener all compare row and thumbnail
     * positions with this value.
     */
    private int line_x = 0;
    /**
     * Created near the end of init; the thumbnail handler ignores extraction messages while it is
     * still null.
     */
    private TrimVideoAdapter videoEditAdapter;
    private HighLight mHightLight;

    private int statu_lin_height = 0;

    /**
     * Plays the background music chosen in the music grid; it is separate from the centerVideo
     * view that previews the edit.
     */
    private MediaPlayer player = new MediaPlayer();
    /**
     * Photo last loaded into centerImg, compared by reference so getTimeText does not reload the
     * same photo with Glide on every tick.
     */
    private VideoPhoto center_img_tag;

    /**
     * Row found under the cursor by the last scroll; the two add-button columns below are created
     * lazily by the scroll listener.
     */
    public  StretchLinearView courserView;
    public  LinearLayout leftlinearLayout;
    public  LinearLayout rightlinearLayout;

    private GrideMusicAdapter musicAdapter;

    /**
     * Track last chosen in the music grid, or null; the build step hands it to DataHolder.
     */
    public SourceMusicBean music;

    /**
     * Position on the edited timeline in ms. The monitor thread adds 50 on each tick, while
     * scroll, cut and getTimeText rewrite it on the main thread; moveHandler converts it into a
     * scroll offset.
     */
    private long current;
    /**
     * Duration of the media in the row under the cursor, set by getTimeText and used there to turn
     * a row's leftWeiget into ms.
     */
    private long time = 0;
    /**
     * Media handed in through the Intent extra "list"; its order fixes the initial row order.
     */
    private List<VideoPhoto> mVideoPathList;
    private int currentPlayIndex = 0;
    /**
     * Total edited length in ms. init first sums the media durations; changeDurring then replaces
     * it with the sum of each row's visible share, and the progress loop wraps current when it
     * reaches this value.
     */
    private long mDuration = 0;

    /**
     * One entry per user cut in undo order, holding 1000 + 6000 × the cut thumbnail's index;
     * lastEvent moves the newest entry to nextCutRecored and nextEvent moves it back, and a Cut
     * step is undone only while this list is non-empty.
     */
    private List<Integer> lastCutRecored = new ArrayList<>();
    private List<ImageView> cutImageViews = new ArrayList<>();

    private List<Integer> nextCutRecored = new ArrayList<>();
    private List<ImageView> nextCutImageViews = new ArrayList<>();

    /**
     * Views the scroll listener moves on each scroll: each value's left margin becomes
     * defaultleftMargin - scrollX plus its own lastX - oriLeft drag offset.
     */
    private Map<View, StretchLinearView> keepOutMap = new LinkedHashMap<>();

    /**
     * Only the Intent entries whose type is "0"; palyVideoOrPic loads the one at currentPlayIndex
     * into the preview.
     */
    private List<VideoPhoto> mAllVideo = new ArrayList<>();

    /**
     * Media shown by each row, index-aligned with allLinearLayout; a cut inserts a second
     * reference to the split row's media, so both halves play the same file from different
     * startTime values.
     */
    private List<VideoPhoto> managerVideoPhoto;
    /**
     * ImageBindInfo of the thumbnail last found under the cursor; getTimeText seeks relative to
     * its start time and reads its media type to choose between video and photo preview.
     */
    private ImageBindInfo currentImageInfo;
    /**
     * Keeps the monitorPlayProgress loop running; onDestroy clears it so the loop ends at its next
     * check.
     */
    boolean updateFlag = true;

    /**
     * True while preview is paused; besides the icon, it makes the monitor loop wait on the
     * EditCutVideoActivity class monitor once it sees the flag, until the play button calls
     * notifyAll.
     */
    private boolean isPause = false;
    /**
     * When true the timeline's touch listener consumes the event; ACTION_UP sets it back to false.
     */
    private boolean xIs15px = false;
    /**
     * True after the user dragged or tapped the timeline to pause; while set, scrolling computes
     * current from the scroll position instead of the other way round, and getTimeText seeks the
     * paused video to the cursor.
     */
    private boolean isMoveStatus = false;

    /**
     * Snapshots of managerVideoPhoto and leftStartTime taken before a cut or row removal; undo
     * pops the newest snapshot to restore each list.
     */
    private List<List<VideoPhoto>> managerVideoPhotoBackup = new ArrayList<>();
    private List<List<Integer>> leftStartTimeList = new ArrayList<>();
    // Lists replaced by undoing a cut, restored by redo.
    private List<List<VideoPhoto>> nextManagerVideoPhotoList = new ArrayList<>();
    private List<List<Integer>> nextLeftStartTimeList = new ArrayList<>();

    /**
     * Start of the fixed-length window in ms, updated while the user scrubs in select-time mode
     * and sent as SPEED_CUT_STARTTIME.
     */
    private long selectTimeStartTime = 0;

    /**
     * Media, play position and row index captured when preview resumes with the select-time line
     * at its start; moveHandler replays from them each time the line reaches the window's right
     * edge.
     */
    VideoPhoto currentPlayVideoPath = null;
    int playcurrentLocation = 0;

    String currentVideoIndex = "0";

    /**
     * Next id for created thumbnail views; each creation site increments it, so ids stay distinct
     * within this instance.
     */
    private int BASE_ID = 0;
    /**
     * Index of the row under the cursor, set by the scroll listener and read by the add buttons at
     * click time.
     */
    int location = 0;
    /**
     * Position in allImage where inserted thumbnails go; the RxBus subscriber sets it and the
     * thumbnail handler advances it by one per inserted thumbnail so they keep their order.
     */
    int insertImageStartIndex = 0;
    /**
     * Sum of all row widths in pixels, computed by changeDurring; moveHandler and the scroll
     * listener convert between time and pixels with current / mDuration = scroll / alltotalWidth.
     */
    int alltotalWidth = 0;

    @Override
    public void setStatusBar() {
        StatusBarUtil.setTranslucentStatus(this);
        StatusBarUtil.changStatusIconCollor(this, false);
    }

    @Override
    public void initWidget() {
        // Order matters: findViews registers the layout's first row before init fills it with
        // thumbnails, and the listeners are attached only after the timeline exists.
        initBar(mVBind.rlCutVideoTitle);
        findViews();
        init();
        onWidgetListener();
        // A sticky subscription, so the latest VideoPhotoBus event is delivered even if it was
        // posted before this point; each non-empty event inserts its media as new rows at
        // insertLocation and records one Add step for undo.
        addSubscription(RxBus.getDefault().toObservableSticky(VideoPhotoBus.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(bus -> {
            if (bus != null && bus.getList() != null && bus.getList().size() != 0) {
                List<VideoPhoto> list = bus.getList();
                // The thumbnails in rows before insertLocation give the allImage index of the
                // first new thumbnail; e.g. rows of 3 and 2 thumbnails with insertLocation 2 give
                // 5.
                insertImageStartIndex = 0;
                for (int i = 0; i < insertLocation; i++) {
                    insertImageStartIndex = insertImageStartIndex + allLinearLayout.get(i).rootLin.getChildCount();
                }
                boolean tempInsertNotRearch = false;
                // Inserting after the last thumbnail: that thumbnail becomes a forward cut so the
                // old last row ends there and the new media start a row of their own.
                if (insertImageStartIndex == allImage.size()) {
                    tempInsertNotRearch = true;
                    ImageView imageView = allImage.get(allImage.size() - 1);
                    if (!forWardindexCut.contains(imageView)) {
                        forWardindexCut.add(imageView);
                    }
                }


                int lastIndex = insertLocation;
                List<Integer> listShde = new ArrayList<>();
                int totalInent = 0;
                // Thumbnail count per item: exactly 6000 ms gives 1 and any other duration gives
                // duration / 6000 + 1, so 5000 gives 1, 12000 gives 3 and 13000 gives 3.
                for (int j = 0; j < list.size(); j++) {
                    int mcurrentCount = 0;
                    if (list.get(j).getDurring() == 6000L) {
                        mcurrentCount = (int) (list.get(j).getDurring() / 6000);
                    } else {
                        mcurrentCount = (int) (list.get(j).getDurring() / 6000) + 1;
                    }
                    listShde.add(mcurrentCount);
                    totalInent = totalInent + mcurrentCount;

                    // Media and a start offset of 0 go in at consecutive row positions from
                    // insertLocation, keeping managerVideoPhoto and leftStartTime aligned with the
                    // rows resetView will build.
                    managerVideoPhoto.add(lastIndex, list.get(j));
                    leftStartTime.add(lastIndex, 0);
                    lastIndex = lastIndex + 1;
                }
                // Black placeholders are inserted into allImage at the insertion point but into no
                // layout yet; cut(true) below places them in rows, and the insert thread later
                // supplies their frames through mUIHandler.
                List<ImageView> listImages = new ArrayList<>();
                int targetIndex = insertImageStartIndex;
                //在插入位置依次插入所需的缩略图
                for (int i = 0; i < totalInent; i++) {
                    ImageView imageView = new ImageView(getActivity());
                    LinearLayout.LayoutParams parames = new LinearLayout.LayoutParams(IMAGEWIDTH, -1);
                    imageView.setId(BASE_ID);
                    BASE_ID = BASE_ID + 1;
                    imageView.setBackgroundColor(Color.parseColor("#000000"));
                    imageView.setLayoutParams(parames);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    listImages.add(imageView);
                    allImage.add(targetIndex, imageView);
                    targetIndex = targetIndex + 1;
                }


                // Each new item gets a boundary at its own last thumbnail, stored as a position in
                // initCutIndex and as the view in initCutImageList; for an insertion at the end
                // the last item is skipped because it ends with the timeline. E.g. start index 5
                // with counts 2 and 1 in the middle gives boundaries 6 and 7.
                int lastfinalIndex = insertLocation;
                int initIndex = 0;
                int intoIndex = 0;
                try {
                    if (tempInsertNotRearch) {
                        for (int i = 0; i < listShde.size() - 1; i++) {
                            // When the slot index lies past the end of initCutIndex the value is
                            // appended; otherwise it is inserted at the slot, pushing later
                            // boundaries one place right.
                            if (lastfinalIndex > initCutIndex.size()) {
                                initCutIndex.add(initCutIndex.size(), insertImageStartIndex + intoIndex - 1);
                            } else {
                                initCutIndex.add(lastfinalIndex, listShde.get(i) + insertImageStartIndex + intoIndex - 1);
                            }
                            if (!initCutImageList.contains(allImage.get(listShde.get(i) + insertImageStartIndex + intoIndex - 1))) {
                                initCutImageList.add(allImage.get(listShde.get(i) + insertImageStartIndex + intoIndex - 1));
                            }
                            intoIndex = intoIndex + listShde.get(i);
                            initIndex = initIndex + listShde.get(i);
                            lastfinalIndex = lastfinalIndex + 1;
                        }

                    } else {
                        for (int i = 0; i < listShde.size(); i++) {
                            if (lastfinalIndex > initCutIndex.size()) {
                                initCutIndex.add(initCutIndex.size(), insertImageStartIndex + intoIndex - 1);
                            } else {
                                initCutIndex.add(lastfinalIndex, listShde.get(i) + insertImageStartIndex + intoIndex - 1);
                            }
                            if (!initCutImageList.contains(allImage.get(listShde.get(i) + insertImageStartIndex + intoIndex - 1))) {
                                initCutImageList.add(allImage.get(listShde.get(i) + insertImageStartIndex + intoIndex - 1));
                            }
                            intoIndex = intoIndex + listShde.get(i);
                            initIndex = initIndex + listShde.get(i);
                            lastfinalIndex = lastfinalIndex + 1;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Boundaries after the inserted ones shift right by the total number of new
                // thumbnails.
                while (lastfinalIndex < initCutIndex.size()) {
                    initCutIndex.set(lastfinalIndex, initCutIndex.get(lastfinalIndex) + initIndex);
                    lastfinalIndex=lastfinalIndex+1;
                }
                // Rebuilds the rows from the updated boundaries so the placeholders show before
                // their frames arrive.
                cut(true);
                // Extracts frames for the inserted media only; its results come back as
                // MSG_INSERT_SUCCESS, MSG_INSERT_END or MSG_FILE_END, and it is tracked in
                // managerThread so onDestroy can flag it.
                ExtractFrameWorkThread insertThread = new ExtractFrameWorkThread(0, 0, mUIHandler, list, OutPutFileDirPath, 0, 0, listShde, listImages);
                insertThread.start();
                managerThread.add(insertThread);

                // For each new row, records what undo needs: its position, the allImage index of
                // its first thumbnail, the positions of its last thumbnail in initCutImageList and
                // forWardindexCut, and a backupImg snapshot that isSameWidget later matches
                // against live rows.
                int viewLastPosition = insertLocation;
                List<StretchLinearView> changeIndexList = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    StretchLinearView stretchLinearView = (StretchLinearView) mVBind.videoCutParents.getChildAt(viewLastPosition);
                    stretchLinearView.parent_index = viewLastPosition;
                    int name = -1;
                    for (int h = 0; h < stretchLinearView.rootLin.getChildCount(); h++) {
                        ImageView i_img = (ImageView) stretchLinearView.rootLin.getChildAt(h);
                        if (h == 0 && allImage.contains(i_img)) {
                            name = allImage.indexOf(i_img);
                        }
                    }
                    if (name != -1) {
                        stretchLinearView.allImage_index = name;
                    }

                    ImageView i_img = (ImageView) stretchLinearView.rootLin.getChildAt(stretchLinearView.rootLin.getChildCount() - 1);
                    if (initCutImageList.contains(i_img)) {
                        stretchLinearView.initCutImageList_index = initCutImageList.indexOf(i_img);
                    }
                    if (forWardindexCut.contains(i_img)) {
                        stretchLinearView.forWardindexCut_index = forWardindexCut.indexOf(i_img);
                    }

                    stretchLinearView.backupImg();
                    changeIndexList.add(stretchLinearView);
                    viewLastPosition = viewLastPosition + 1;
                }

                // The inserted rows go on the undo stack as one Add step, and each arrow button is
                // marked selected exactly when its stack holds anything.
                OperTask currentOp = new OperTask("Add", changeIndexList);
                forbackTask.add(currentOp);
                if (forbackTask.size() > 0) {
                    mVBind.lastEvent.setSelected(true);
                } else {
                    mVBind.lastEvent.setSelected(false);
                }

                if (forwardTask.size() > 0) {
                    mVBind.nextEvent.setSelected(true);
                } else {
                    mVBind.nextEvent.setSelected(false);
                }
                getTimeText(current, mDuration, false);
            }
        }));
    }

    /**
     * The first row comes from the layout and becomes allLinearLayout[0]; initAllImageView adds
     * the initial thumbnails to it before any split.
     */
    protected void findViews() {
        allLinearLayout.add(mVBind.videoCutStretchLine);
        statu_lin_height = StatusBarUtil.getStatusBarHeight(getActivity());
    }


    /**
     * Each extracted bitmap the thumbnail handler receives, kept so onDestroy can recycle them.
     */
    private List<Bitmap> thumBitmapManager = new ArrayList<>();
    /**
     * Runs on the main thread and turns ticks from monitorPlayProgress into view changes:
     * MSG_UPDATE_PROGRESS scrolls the timeline to current, and -1 moves the select-time line
     * across the window.
     */
    private final Handler moveHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_UPDATE_PROGRESS) {
                // Scroll offset proportional to time; e.g. current 15000 of mDuration 60000 with
                // alltotalWidth 2400 gives 600 px. This local shadows the offleft field.
                int offleft = (int) (((0.0 + current) / mDuration) * alltotalWidth);

                View impView = null;
                int leftMargin = 0;
                // With more than one row, the first row's blank left margin is added to the
                // offset.
                if (allLinearLayout != null && allLinearLayout.size() > 1) {
                    impView = allLinearLayout.get(0).blank;
                }
                if (impView != null) {
                    leftMargin = ((RelativeLayout.LayoutParams) impView.getLayoutParams()).leftMargin;
                }

                if (linStretchMove != null && linStretchMove.blank != null) {
                    mVBind.videoCutHor.scrollTo(offleft + leftMargin, 0);
                } else {
                    mVBind.videoCutHor.scrollTo(offleft + leftMargin, 0);
                }
                // Refreshing the time also makes getTimeText switch rows and playback for the new
                // scroll position.
                getTimeText(current, mDuration, false);
            } else if (msg.what == -1) {
                // The line advances IMAGEWIDTH / 120 px per 50 ms tick, so it crosses one
                // thumbnail, 6 seconds of media, in 120 ticks; at 240 px that is 2 px per tick, at
                // 40 px a third of a pixel, which movetemp accumulates.
                double moveStep = ((0.0 + IMAGEWIDTH) / 120);
                movetemp = movetemp + moveStep;
                RelativeLayout.LayoutParams mParams = (RelativeLayout.LayoutParams) mVBind.selectTimeLine.getLayoutParams();
                // Reaching the window's right edge restarts the loop: the saved media reloads at
                // playcurrentLocation and the line jumps back to the cursor.
                if (mParams.leftMargin + moveStep >= mVBind.selectTimeMiddle.getRight()) {
                    movetemp = 0;
                    mVBind.centerVideo.setVideoPathData(currentPlayVideoPath);
                    mVBind.centerVideo.setTag(currentPlayVideoPath.getPhotoVideoPath() + "____" + currentVideoIndex);
                    startVideo();
                    mVBind.centerVideo.seekTo(playcurrentLocation);
                    mParams.leftMargin = mVBind.cutLine.getRight() + offleft / 2;
                    mVBind.selectTimeLine.setLayoutParams(mParams);
                } else {
                    // Until a whole pixel has accumulated the margin is left alone; movetemp is
                    // the total offset since the last restart, not a single step.
                    if (movetemp >= 1) {
                        mParams.leftMargin = mVBind.cutLine.getRight() + offleft / 2 + (int) movetemp;
                        mVBind.selectTimeLine.setLayoutParams(mParams);
                    }
                }
                // Passing true makes the label show the preview player's own position while the
                // overlay is visible.
                getTimeText(current, mDuration, true);
            }
        }
    };
    /**
     * Total pixels the select-time line has moved since its last restart; the scroll listener and
     * the right-edge restart both set it to 0.
     */
    double movetemp = 0;

    /**
     * Receives thumbnails from the extraction threads. MSG_SAVE_SUCCESS and MSG_SAVE_END append a
     * new thumbnail to the first row, and MSG_SAVE_END also recomputes the clip boundaries.
     * MSG_ONE_LOAD fills an existing placeholder, while MSG_INSERT_SUCCESS, MSG_INSERT_END and
     * MSG_FILE_END insert at insertImageStartIndex. Every bitmap is kept in thumBitmapManager so
     * onDestroy can recycle it.
     */
    private final Handler mUIHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            try {
                if (msg.what == ExtractFrameWorkThread.MSG_SAVE_SUCCESS || msg.what == ExtractFrameWorkThread.MSG_SAVE_END) {
                    // Thumbnails for the initial media are appended to the first row and to the
                    // end of allImage, in arrival order.
                    if (videoEditAdapter != null) {
                        ImageBindInfo imageBindInfo = (ImageBindInfo) msg.obj;
                        ImageView addImageView = new ImageView(getActivity());
                        LinearLayout.LayoutParams parames = new LinearLayout.LayoutParams(IMAGEWIDTH, -1);
                        addImageView.setId(BASE_ID);
                        BASE_ID = BASE_ID + 1;
                        addImageView.setBackgroundColor(Color.parseColor("#000000"));
                        addImageView.setLayoutParams(parames);
                        addImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        mVBind.videoCutStretchLine.addView(addImageView);
                        imageTargetMap.put(addImageView, imageBindInfo);
                        allImage.add(addImageView);
                        thumBitmapManager.add(imageBindInfo.getBitmapUrl().bitmap);
                        // Loads the extracted frame's URL when the info carries a thumbnail path,
                        // otherwise the media file itself.
                        if (imageBindInfo.getThumbPath() != null) {
                            Glide.with(getActivity()).load(imageBindInfo.getBitmapUrl().url).placeholder(R.drawable.alretra_photo_bg).error(R.drawable.alretra_photo_bg).into(addImageView);
                        } else {
                            Glide.with(getActivity()).load(imageBindInfo.getVideoPhot().getPhotoVideoPath()).placeholder(R.drawable.alretra_photo_bg).error(R.drawable.alretra_photo_bg).into(addImageView);
                        }

                        // After the last frame of the initial media, clip boundaries are
                        // recomputed from thumbnailsCountList as running totals minus one,
                        // skipping the last item and any index not before the final thumbnail;
                        // counts 2, 3 and 1 give boundaries 1 and 4.
                        if (msg.what == ExtractFrameWorkThread.MSG_SAVE_END) {
                            initCutIndex.clear();
                            initCutImageList.clear();
                            int initCount = 0;
                            for (int i = 0; i < thumbnailsCountList.size() - 1; i++) {
                                if (thumbnailsCountList.get(i) + initCount - 1 < allImage.size() - 1) {
                                    initCutIndex.add(thumbnailsCountList.get(i) + initCount - 1);
                                    if (!initCutImageList.contains(allImage.get((thumbnailsCountList.get(i) + initCount - 1)))) {
                                        initCutImageList.add(allImage.get((thumbnailsCountList.get(i) + initCount - 1)));
                                    }

                                    initCount = initCount + thumbnailsCountList.get(i);
                                }
                            }

                            // With a single media item there is no boundary, and the rows are left
                            // as they are.
                            if (initCutIndex.size() > 0) {
                                cut(true);
                            }
                        }

                    }
                } else if (msg.what == ExtractFrameWorkThread.MSG_ONE_LOAD) {
                    // Fills a placeholder created earlier; the view is then mapped to its info and
                    // the info's own view reference is cleared.
                    ImageBindInfo imageBindInfo = (ImageBindInfo) msg.obj;
                    Glide.with(getActivity()).load(imageBindInfo.getBitmapUrl().url).placeholder(R.drawable.alretra_photo_bg).error(R.drawable.alretra_photo_bg).into(imageBindInfo.getImageView());
                    imageTargetMap.put(imageBindInfo.getImageView(), imageBindInfo);
                    imageBindInfo.setImageView(null);
                    thumBitmapManager.add(imageBindInfo.getBitmapUrl().bitmap);
                } else if (msg.what == ExtractFrameWorkThread.MSG_INSERT_SUCCESS || msg.what == ExtractFrameWorkThread.MSG_INSERT_END || msg.what == ExtractFrameWorkThread.MSG_FILE_END) {
                    if (videoEditAdapter != null) {
                        ImageBindInfo imageBindInfo = (ImageBindInfo) msg.obj;
                        ImageView addImageView = new ImageView(getActivity());
                        LinearLayout.LayoutParams parames = new LinearLayout.LayoutParams(IMAGEWIDTH, -1);
                        addImageView.setId(BASE_ID);
                        BASE_ID = BASE_ID + 1;
                        addImageView.setBackgroundColor(Color.parseColor("#000000"));
                        addImageView.setLayoutParams(parames);
                        addImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

                        imageTargetMap.put(addImageView, imageBindInfo);
                        // Each inserted thumbnail goes at insertImageStartIndex, which then
                        // advances by one, so a run of messages lands in order at the insertion
                        // point; the view joins a row only when a later cut(true) rebuilds the
                        // rows.
                        int targetIndex = insertImageStartIndex;
                        allImage.add(targetIndex, addImageView);
                        thumBitmapManager.add(imageBindInfo.getBitmapUrl().bitmap);
                        if (imageBindInfo.getThumbPath() != null) {
                            Glide.with(getActivity()).load(imageBindInfo.getThumbPath()).placeholder(R.drawable.alretra_photo_bg).error(R.drawable.alretra_photo_bg).into(addImageView);
                        } else {
                            Glide.with(getActivity()).load(imageBindInfo.getVideoPhot().getPhotoVideoPath()).placeholder(R.drawable.alretra_photo_bg).error(R.drawable.alretra_photo_bg).into(addImageView);
                        }
                        insertImageStartIndex = targetIndex + 1;
                        // MSG_FILE_END marks the thumbnail as a forward cut. MSG_INSERT_END does the
                        // same unless it is the very last image, then rebuilds the rows.
                        if (msg.what == ExtractFrameWorkThread.MSG_FILE_END && !forWardindexCut.contains(addImageView)) {
                            forWardindexCut.add(addImageView);
                        }
                        if (msg.what == ExtractFrameWorkThread.MSG_INSERT_END) {
                            if (targetIndex != allImage.size() - 1) {
                                if (!forWardindexCut.contains(addImageView)) {
                                    forWardindexCut.add(addImageView);
                                }
                            }
                            cut(true);
                        }

                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };

    /**
     * Sum of thumbnailsCountList, and the number of placeholders initAllImageView creates.
     */
    private int totalthumbnailsCount = 0;
    /**
     * Thumbnail count of each Intent item in order, built by initEditVideo and reused for the
     * boundary positions.
     */
    List<Integer> thumbnailsCountList = new ArrayList<>();


    /**
     * Maps the cursor line_x to the row and thumbnail under it, derives the play time there, keeps
     * the preview player and photo view in step with isPause and isMoveStatus, and writes the time
     * label. b matters only while the select-time overlay is visible, where true shows the
     * player's own position.
     */
    private void getTimeText(long current, long totalDurring, boolean b) {
        try {
            StretchLinearView currentStretchLinearView = null;
            VideoPhoto currentplaVideoPhoto = null;
            // A row matches when line_x falls in [left, right) of its blank view in window
            // coordinates, so the result follows the scroll without any stored state.
            for (int i = 0; i < allLinearLayout.size(); i++) {
                int[] location = new int[2];
                allLinearLayout.get(i).blank.getLocationInWindow(location);
                int left = location[0];
                int right = location[0] + allLinearLayout.get(i).blank.getWidth();
                if (left <= line_x && right > line_x) {
                    currentStretchLinearView = allLinearLayout.get(i);
                    time = currentStretchLinearView.currentVideoPhoto.getDurring();
                    currentplaVideoPhoto = currentStretchLinearView.currentVideoPhoto;
                    break;
                }
            }
            int targetImgIndex = -1;
            double offset = 0;
            // Finds the thumbnail under the cursor and the cursor's fraction across it; a cursor
            // exactly on a thumbnail's left edge matches none.
            for (int i = 0; i < allImage.size(); i++) {
                try {
                    int[] location = new int[2];
                    allImage.get(i).getLocationInWindow(location);
                    int left = location[0];
                    if (left < line_x && (location[0] + allImage.get(i).getWidth()) > line_x) {
                        targetImgIndex = i;
                        offset = ((line_x - left + 0.0F) / allImage.get(i).getWidth());
                        break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            long subTime = 0;
            if (targetImgIndex != -1) {
                ImageView targetImage = allImage.get(targetImgIndex);
                ImageBindInfo targetImageInfo = imageTargetMap.get(targetImage);
                // Time inside the thumbnail's range; e.g. start 6000, end 12000 and the cursor 60
                // px into a 240 px thumbnail give 0.25 × 6000 = 1500 ms, so the seek below goes to
                // 7500.
                subTime = (long) ((targetImageInfo.getEndTime() - targetImageInfo.getStartTime()) * offset);
                // currentImageInfo is replaced only when the media path or the start time differs,
                // so it stays as is while both match.
                if (currentImageInfo != null && currentImageInfo.getVideoPhot().getPhotoVideoPath().equals(targetImageInfo.getVideoPhot().getPhotoVideoPath())) {
                    if (currentImageInfo.getStartTime() != targetImageInfo.getStartTime()) {
                        currentImageInfo = targetImageInfo;
                    }
                } else {
                    currentImageInfo = targetImageInfo;
                }
            }


            // Runs only when the cursor has entered a row other than linStretchMove;
            // linStretchMove then becomes that row.
            if (currentStretchLinearView != null && linStretchMove != currentStretchLinearView) {
                // Both rows came from one split media, so the player keeps its file and only seeks
                // to the row's startTime plus its leftWeiget share of the media duration.
                if (linStretchMove != null && linStretchMove.currentVideoPhoto == currentStretchLinearView.currentVideoPhoto) {
                    //同一个视频中
                    long subCurrentTime = (long) (currentStretchLinearView.leftWeiget * time);
                    int newStartTime = (int) currentStretchLinearView.startTime + (int) subCurrentTime;
                    mVBind.centerVideo.seekTo(newStartTime);
                    current = newStartTime;
                    linStretchMove = currentStretchLinearView;
                } else {
                    // A different media: current advances by the row's leftWeiget share of its
                    // duration and, for a video (type "0"), the player loads it with a
                    // "path____rowIndex" tag and seeks to the thumbnail's start plus subTime.
                    long subCurrentTime = (long) (currentStretchLinearView.leftWeiget * time);
                    current = current + subCurrentTime;
                    linStretchMove = currentStretchLinearView;
                    if (currentStretchLinearView.currentVideoPhoto != null && currentStretchLinearView.currentVideoPhoto.getType().equals("0")) {
                        mVBind.centerVideo.setVideoPathData(currentplaVideoPhoto);
                        int index = allLinearLayout.indexOf(linStretchMove);
                        mVBind.centerVideo.setTag(currentplaVideoPhoto.getPhotoVideoPath() + "____" + index);
                        startVideo();
                        if (currentImageInfo != null) {
                            mVBind.centerVideo.seekTo((int) (currentImageInfo.getStartTime()+subTime));
                        }
                        mVBind.centerVideo.requestFocus();
                    }
                }
            }

            // While paused, a photo (type "1") shows in centerImg and a video is paused; when the
            // pause came from touching the timeline the video also seeks to the cursor so its
            // frame matches.
            if (isPause) {
                if (currentImageInfo.getVideoPhot().getType().equals("1")) {
                    mVBind.centerImg.setVisibility(View.VISIBLE);
                    mVBind.alretraPreviewPauseImg.setImageResource(R.drawable.btn_gallery_page_start_playing);
                    if (center_img_tag == null || center_img_tag != currentImageInfo.getVideoPhot()) {
                        Glide.with(getActivity()).load(currentImageInfo.getVideoPhot().getPhotoVideoPath()).placeholder(R.drawable.alretra_photo_bg).error(R.drawable.alretra_photo_bg).into(mVBind.centerImg);
                    }
                    center_img_tag = currentImageInfo.getVideoPhot();
                } else {
                    mVBind.centerImg.setVisibility(View.GONE);
                    if (!isMoveStatus && mVBind.centerVideo.isPlaying()) {
                        pauseVideo();
                    } else {
                        if (isMoveStatus) {
                            mVBind.alretraPreviewPauseImg.setImageResource(R.drawable.btn_gallery_page_start_playing);
                            mVBind.centerVideo.seekTo((int) (currentImageInfo.getStartTime() + subTime));
                            pauseVideo();
                        } else {
                            pauseVideo();
                        }
                    }
                }
            } else {
                // While playing, a new photo is loaded once and pauses the video; a video row
                // starts the player when it is not running.
                if (currentImageInfo.getVideoPhot().getType().equals("1")) {
                    mVBind.centerImg.setVisibility(View.VISIBLE);
                    if (center_img_tag == null || center_img_tag != currentImageInfo.getVideoPhot()) {
                        Glide.with(getActivity()).load(currentImageInfo.getVideoPhot().getPhotoVideoPath()).placeholder(R.drawable.alretra_photo_bg).error(R.drawable.alretra_photo_bg).into(mVBind.centerImg);
                        center_img_tag = currentImageInfo.getVideoPhot();
                        pauseVideo();
                    }
                } else {
                    mVBind.centerImg.setVisibility(View.GONE);
                    if (!mVBind.centerVideo.isPlaying()) {
                        startVideo();
                    }
                }
            }

            // The label never shows more than the total length.
            if (current > totalDurring) {
                current = totalDurring;
            }
            if (mVBind.showSelectTimeWeiget.getVisibility() == View.GONE) {
                mVBind.alretraShearPlayTime.setText(CutUtils.caleTimeFormatStr(current) + "/" + CutUtils.caleTimeFormatStr(totalDurring));
            } else {
                if (b) {
                    long tempContnetCurrent = mVBind.centerVideo.getCurrentPosition();
                    mVBind.alretraShearPlayTime.setText(CutUtils.caleTimeFormatStr(tempContnetCurrent) + "/" + CutUtils.caleTimeFormatStr(totalDurring));
                } else {
                    mVBind.alretraShearPlayTime.setText(CutUtils.caleTimeFormatStr(current) + "/" + CutUtils.caleTimeFormatStr(totalDurring));
                }
            }

            if (mVBind.dragTextView.getVisibility() == View.VISIBLE) {
                mVBind.dragTextView.setEtFocusable();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Submits a new progress loop on each resume; with one worker thread, a second loop waits
        // in the executor queue until the running one ends.
        monitorPlayProgress();
    }


    /**
     * Tears down shared and background state: the static map and instance handle, insert mode on
     * SyntheticVideoActivity, extraction threads, bitmaps, the progress loop and the music player.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        editCutVideoActivity = null;
        // Switches off insert mode on SyntheticVideoActivity's shared instance; newInstance must
        // be non-null here.
        SyntheticVideoActivity.newInstance.setInsertModel(false);
        lastCutRecored.clear();
        cutImageViews.clear();
        allImage.clear();
        allLinearLayout.clear();
        nextCutImageViews.clear();
        imageTargetMap.clear();
        backUpIndexImage.clear();
        initCutImageList.clear();
        forWardindexCut.clear();
        forbackTask.clear();
        forwardTask.clear();
        // Threads are only flagged through isThreadFinish, not joined or interrupted.
        for (ExtractFrameWorkThread thread : managerThread) {
            thread.isThreadFinish = true;
        }

        managerThread.clear();
        // Bitmaps are recycled after the views that showed them were cleared, skipping null and
        // already recycled ones.
        for (Bitmap bitmap : thumBitmapManager) {
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
        thumBitmapManager.clear();
        imageTargetMap.clear();


        // Ends the progress loop at its next check.
        updateFlag = false;
        if (service != null) {
            service.shutdown();
            service = null;
        }

        // The music player is stopped and released only when it is playing at this point.
        if (player != null && player.isPlaying()) {
            player.stop();
            player.release();
        }
    }

    /**
     * Marks the tapped swatch by removing its vertical margins and giving every sibling 10 px top
     * and bottom, sets the overlay text color from the swatch's String tag, and shows the text
     * overlay; a tag not listed leaves the color unchanged.
     */
    public void selectColor(View view) {
        ViewGroup root = (ViewGroup) (view.getParent());
        for (int i = 0; i < root.getChildCount(); i++) {
            if (view == root.getChildAt(i)) {
                LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) view.getLayoutParams();
                param.topMargin = 0;
                param.bottomMargin = 0;
                view.setLayoutParams(param);
                String color = (String) view.getTag();
                switch (color) {
                    case "orange":
                        mVBind.dragTextView.editText.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                        break;
                    case "515151":
                        mVBind.dragTextView.editText.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_515151));
                        break;
                    case "cccccc":
                        mVBind.dragTextView.editText.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_cccccc));
                        break;

                    case "ef9133":
                        mVBind.dragTextView.editText.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_ef9133));
                        break;
                    case "ed2525":
                        mVBind.dragTextView.editText.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_ed2525));
                        break;
                    case "a8ff63":
                        mVBind.dragTextView.editText.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_a8ff63));
                        break;
                    case "808080":
                        mVBind.dragTextView.editText.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_808080));
                        break;
                    case "fdfd32":
                        mVBind.dragTextView.editText.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_fdfd32));
                        break;
                    case "black":
                        mVBind.dragTextView.editText.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                        break;
                }
            } else {
                View currentView = root.getChildAt(i);
                LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) currentView.getLayoutParams();
                param.topMargin = 10;
                param.bottomMargin = 10;
                currentView.setLayoutParams(param);
            }
        }
        mVBind.dragTextView.setVisibility(View.VISIBLE);
    }

    /**
     * Setup order: IMAGEWIDTH is reset, the thumbnail and crop temp directories are emptied before
     * any extraction writes, the media list is read and its durations summed, the preview starts,
     * and initEditVideo builds the timeline before the adapter, margins and music grid are set up.
     */
    private void init() {
        IMAGEWIDTH = ORGINIMAGEWIDTH;
        OutPutFileDirPath = VideoUtil.getSaveEditThumbnailDir(EditCutVideoActivity.this);
        TempFileUtils.deleteAllTempFile(OutPutFileDirPath);
        TempFileUtils.deleteAllTempFile(CutConstants.ALRETRA_CROP_PATH);
        editCutVideoActivity = this;

        imageTargetMap.clear();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The typed getParcelableArrayListExtra is used from API 33 on and the untyped
            // overload before that; the Intent must carry the "list" extra, since the loop below
            // calls size() on the result.
            mVideoPathList = this.getIntent().getParcelableArrayListExtra("list", VideoPhoto.class);
        } else {
            mVideoPathList = this.getIntent().getParcelableArrayListExtra("list");
        }
        for (int i = 0; i < mVideoPathList.size(); i++) {
            mDuration = mDuration + mVideoPathList.get(i).getDurring();
        }
        palyVideoOrPic();
        mMaxWidth = DisplayUtil.getScreenWidth(this) - MARGIN * 2;
        mScaledTouchSlop = ViewConfiguration.get(this).getScaledTouchSlop();

        // Extraction results reach mUIHandler on the main thread, so none is handled before init
        // returns and videoEditAdapter is set.
        initEditVideo();

        mMaxWidth = DisplayUtil.getScreenWidth(this) - MARGIN * 2;

        videoEditAdapter = new TrimVideoAdapter(EditCutVideoActivity.this);

        //获取屏幕的宽度
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            displayWidth = wm.getCurrentWindowMetrics().getBounds().width();
        } else {
            DisplayMetrics outMetrics = new DisplayMetrics();
            DisplayUtil.getDisplay(getActivity()).getMetrics(outMetrics);
            displayWidth = outMetrics.widthPixels;
        }
        // Half the display width of margin on each side lets both the first and the last thumbnail
        // scroll under the centered cursor; e.g. 1080 px gives 540 px on each side.
        try {
            RelativeLayout.LayoutParams mRelLayoutParams = (RelativeLayout.LayoutParams) mVBind.videoCutParents.getLayoutParams();
            mRelLayoutParams.leftMargin = displayWidth / 2;
            mRelLayoutParams.rightMargin = displayWidth / 2;
            defaultleftMargin = mRelLayoutParams.leftMargin;
            mVBind.videoCutParents.setLayoutParams(mRelLayoutParams);

        } catch (Exception e) {
            e.printStackTrace();
        }
        initMusicView();
    }

    /**
     * Ticks every 50 ms on the worker thread. Outside select-time mode it advances current by 50,
     * wrapping when the next tick would reach mDuration, and posts MSG_UPDATE_PROGRESS; in
     * select-time mode it also adds 50 but posts -1. After each tick it blocks on the class
     * monitor while isPause is set.
     */
    public void monitorPlayProgress() {
        service.execute(() -> {
            while (updateFlag) {
                if(mVBind.showSelectTimeWeiget.getVisibility() == View.GONE) {
                    try {
                        Thread.sleep(50);
                        // E.g. mDuration 60000 and current 59960: 60010 is at least 60000, so
                        // current restarts at 0 and becomes 50; clearing linStretchMove makes
                        // getTimeText reload the first row's media.
                        if ((current + 50) >= mDuration) {
                            current = 0;
                            linStretchMove = null;
                        }
                        current = current + 50;
                        Message msg = moveHandler.obtainMessage(MSG_UPDATE_PROGRESS);
                        msg.obj = 0;
                        moveHandler.sendMessage(msg);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else{
                    try {
                        Thread.sleep(50);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    current = current + 50;
                    Message msg = moveHandler.obtainMessage(-1);
                    msg.obj = 0;
                    moveHandler.sendMessage(msg);
                }
                // One tick is still posted after a pause before the loop blocks; the play button's
                // notifyAll under the same lock resumes it.
                if (isPause) {
                    try {
                        synchronized (EditCutVideoActivity.class) {
                            EditCutVideoActivity.class.wait();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Sets isPause before pausing the preview; the progress loop blocks at its next check rather
     * than at once.
     */
    public void pauseVideo() {
        isPause = true;
        mVBind.alretraPreviewPauseImg.setImageResource(R.drawable.btn_gallery_page_start_playing);
        mVBind.centerVideo.pause();
    }

    /**
     * Clearing isPause does not wake a loop already blocked on the class monitor; only the play
     * button's notifyAll does.
     */
    public void startVideo() {
        isPause = false;
        mVBind.alretraPreviewPauseImg.setImageResource(R.drawable.btn_gallery_page_stop);
        mVBind.centerVideo.start();
    }

    /**
     * Wires the timeline's scroll, touch and tap listeners, the play button, the build button and
     * the five window-length buttons.
     */
    private void onWidgetListener() {
        // Each scroll clamps the select-time window, re-derives time from position while the user
        // scrubs, moves keepOutMap views, and places the add buttons beside the row under the
        // cursor.
        mVBind.videoCutHor.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // In select-time mode the rows' right end, less half of offleft, may not fall left
                // of the window's right edge; when it would, the scroll is set back so the window
                // ends at the timeline's end.
                if (mVBind.showSelectTimeWeiget.getVisibility() == View.VISIBLE) {
                    int[] location = new int[2];
                    mVBind.videoCutParents.getLocationInWindow(location);
                    int globalRight = location[0] + mVBind.videoCutParents.getWidth();
                    globalRight = globalRight - offleft / 2;
                    if (!(globalRight >= mVBind.selectTimeMiddle.getRight())) {
                        RelativeLayout.LayoutParams mRelLayoutParams = (RelativeLayout.LayoutParams) mVBind.videoCutParents.getLayoutParams();
                        int fun_left_to = mVBind.videoCutParents.getWidth() - offleft;
                        int fun_month_left = mVBind.selectTimeMiddle.getWidth();
                        mVBind.videoCutHor.scrollTo(fun_left_to - fun_month_left, 0);
                        LogX.e("alex.lin log " + (fun_left_to - fun_month_left));
                    }
                    movetemp = 0;
                }

                // line_x is measured once, at the first scroll, when the cutLine's window position
                // is known after layout.
                if (line_x == 0) {
                    int[] location = new int[2];
                    mVBind.cutLine.getLocationInWindow(location);
                    line_x = location[0];
                }


                // Any scroll puts the select-time line back at the cursor.
                RelativeLayout.LayoutParams mParams = (RelativeLayout.LayoutParams) mVBind.selectTimeLine.getLayoutParams();
                mParams.leftMargin = line_x + offleft / 2;
                mVBind.selectTimeLine.setLayoutParams(mParams);

                // Scrubbing: the distance from the rows' start to the cursor becomes time, e.g.
                // 600 px of an alltotalWidth of 2400 at mDuration 60000 gives 15000 ms; in
                // select-time mode it is also the window's start.
                if (isMoveStatus) {
                    isPause = true;
                    int[] location = new int[2];
                    mVBind.videoCutParents.getLocationInWindow(location);
                    int startLeft = location[0];
                    int offLeft = Math.abs(line_x - startLeft);
                    int rootWidth = mVBind.videoCutParents.getWidth();
                    long scrollTime = (long) (((offLeft + 0.0) / alltotalWidth) * mDuration);
                    current = scrollTime;
                    if (isMoveStatus && mVBind.showSelectTimeWeiget.getVisibility() == View.VISIBLE) {
                        selectTimeStartTime = current;
                    }
                    getTimeText(current, mDuration, false);
                }

                Iterator<View> iterator = keepOutMap.keySet().iterator();
                while (iterator.hasNext()) {
                    try {
                        View nextStrring = iterator.next();
                        int leftSubValue = 0;
                        FrameLayout.LayoutParams rootParams = (FrameLayout.LayoutParams) mVBind.videoCutReal.getLayoutParams();
                        leftSubValue = rootParams.leftMargin;
                        StretchLinearView keepView = (StretchLinearView) keepOutMap.get(nextStrring);
                        FrameLayout.LayoutParams keepParams = (FrameLayout.LayoutParams) keepView.getLayoutParams();
                        keepParams.leftMargin = defaultleftMargin - scrollX + (keepView.lastX - keepView.oriLeft);
                        keepView.setLayoutParams(keepParams);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Defaults to the first row when the cursor is over none; location and courserView
                // change only when a row matches.
                StretchLinearView end_linearView = null;
                try {
                    end_linearView = (StretchLinearView) mVBind.videoCutParents.getChildAt(0);
                    for (int i = 0; i < mVBind.videoCutParents.getChildCount(); i++) {
                        int[] location = new int[2];
                        StretchLinearView currentStretchLinearView = (StretchLinearView) mVBind.videoCutParents.getChildAt(i);
                        currentStretchLinearView.blank.getLocationInWindow(location);
                        int left = location[0];
                        int right = location[0] + currentStretchLinearView.blank.getWidth();
                        if (left < line_x && right > line_x) {
                            end_linearView = (StretchLinearView) mVBind.videoCutParents.getChildAt(i);
                            courserView=end_linearView;
                            EditCutVideoActivity.this.location = i;
                            break;
                        }
                    }

                    // The left column, a 60 × 60 button over a dotted line as tall as the row, is
                    // created on the first scroll; its click inserts before the row under the
                    // cursor at click time and opens SyntheticVideoActivity in insert mode.
                    if (leftlinearLayout == null) {
                        int rawx = end_linearView.getLeft() - 20 + line_x;
                        leftlinearLayout = new LinearLayout(getActivity());
                        leftlinearLayout.setGravity(Gravity.CENTER);
                        leftlinearLayout.setOrientation(LinearLayout.VERTICAL);
                        RelativeLayout.LayoutParams lin_params = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        lin_params.leftMargin = rawx;
                        lin_params.topMargin = 10;
                        leftlinearLayout.setLayoutParams(lin_params);

                        leftAddVideoButton = new ImageView(getActivity());
                        leftAddVideoButton.setId(R.id.left_add_video);
                        LinearLayout.LayoutParams leftbutton_params = new LinearLayout.LayoutParams(60, 60);
                        leftAddVideoButton.setImageResource(R.drawable.alretra_cut_add);
                        leftAddVideoButton.setLayoutParams(leftbutton_params);
                        leftAddVideoButton.setOnClickListener(button -> {
                            insertLocation = location;
                            SyntheticVideoActivity.newInstance.setInsertModel(true);
                            startActivity2Synthetic();
                        });
                        leftlinearLayout.addView(leftAddVideoButton);

                        View separetLineLeft = new View(getActivity());
                        LinearLayout.LayoutParams separetLineLeft_param = new LinearLayout.LayoutParams(3, end_linearView.getHeight());
                        separetLineLeft_param.gravity = Gravity.CENTER;
                        separetLineLeft.setLayoutParams(separetLineLeft_param);
                        separetLineLeft.setBackgroundResource(R.drawable.shap_c999999_s1_dotted_line);
                        leftlinearLayout.addView(separetLineLeft);

                        mVBind.videoCutReal.addView(leftlinearLayout);
                        leftlinearLayout.setVisibility(View.VISIBLE);
                    } else {
                        RelativeLayout.LayoutParams lin_params = (RelativeLayout.LayoutParams) leftlinearLayout.getLayoutParams();
                        leftlinearLayout.setVisibility(View.VISIBLE);
                        int rawx = end_linearView.getLeft() - 20 + line_x + end_linearView.blank.getLeft();
                        lin_params.leftMargin = rawx;
                        leftlinearLayout.setLayoutParams(lin_params);
                        if (mVBind.showSelectTimeWeiget.getVisibility() == View.VISIBLE) {
                            leftlinearLayout.setVisibility(View.GONE);
                        }
                    }

                    // The right column is built the same way, but not while the select-time
                    // overlay is visible; its click inserts after the current row.
                    if (rightlinearLayout == null && mVBind.showSelectTimeWeiget.getVisibility() == View.GONE) {
                        int rawright = end_linearView.getRight() - 20 + line_x;
                        rightlinearLayout = new LinearLayout(getActivity());
                        rightlinearLayout.setGravity(Gravity.CENTER);
                        rightlinearLayout.setOrientation(LinearLayout.VERTICAL);
                        RelativeLayout.LayoutParams lin_paramsss = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        lin_paramsss.leftMargin = rawright;
                        lin_paramsss.topMargin = 10;
                        rightlinearLayout.setLayoutParams(lin_paramsss);
                        rightAddVideoButton = new ImageView(getActivity());

                        LinearLayout.LayoutParams rightbutton_params = new LinearLayout.LayoutParams(60, 60);
                        rightAddVideoButton.setImageResource(R.drawable.alretra_cut_add);
                        rightAddVideoButton.setLayoutParams(rightbutton_params);
                        rightAddVideoButton.setOnClickListener(button -> {
                            insertLocation = location + 1;
                            SyntheticVideoActivity.newInstance.setInsertModel(true);
                            startActivity2Synthetic();
                        });
                        rightlinearLayout.addView(rightAddVideoButton);


                        View separetLineright = new View(getActivity());
                        LinearLayout.LayoutParams separetLineleft_param = new LinearLayout.LayoutParams(5, end_linearView.getHeight());
                        separetLineleft_param.gravity = Gravity.CENTER;
                        separetLineright.setLayoutParams(separetLineleft_param);
                        separetLineright.setBackgroundResource(R.drawable.shap_c999999_s1_dotted_line);
                        rightlinearLayout.addView(separetLineright);


                        mVBind.videoCutReal.addView(rightlinearLayout);
                        rightlinearLayout.setVisibility(View.VISIBLE);
                    } else {
                        RelativeLayout.LayoutParams lin_params = (RelativeLayout.LayoutParams) rightlinearLayout.getLayoutParams();
                        rightlinearLayout.setVisibility(View.VISIBLE);
                        int rawright;
                        // For the last row the column sits at the row's right end; for other rows
                        // the row's finalRightValue is subtracted.
                        if(allLinearLayout.indexOf(end_linearView)==(allLinearLayout.size()-1)){
                            rawright = end_linearView.getRight() - 20 + line_x ;
                        }else{
                            rawright = end_linearView.getRight() - 20 + line_x-end_linearView.finalRightValue;
                        }

                        lin_params.leftMargin = rawright;
                        rightlinearLayout.setLayoutParams(lin_params);
                        rightlinearLayout.setVisibility(View.VISIBLE);
                        if (mVBind.showSelectTimeWeiget.getVisibility() == View.VISIBLE) {
                            rightlinearLayout.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });


        // Tapping the layout's first row toggles preview; pausing this way sets isMoveStatus so
        // later scrolls scrub.
        mVBind.videoCutStretchLine.setOnClickListener(view -> {
            if (mVBind.centerVideo.isPlaying()) {
                isMoveStatus = true;
                pauseVideo();

            } else {
                isMoveStatus = false;
                startVideo();
                view.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.transparent3));
            }

        });

        // A drag on the scroll view pauses preview and enters scrub mode; returning false lets the
        // scroll view handle the gesture unless xIs15px is set.
        mVBind.videoCutHor.setOnTouchListener((view, event) -> {
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                LogX.e("alex.lin log " + mVBind.videoCutStretchLine.getX());
                isMoveStatus = true;
                pauseVideo();
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                xIs15px = false;
            }
            if (xIs15px) {
                return true;
            }
            return false;
        });


        // Toggles preview. Resuming with the select-time line at the cursor first captures the
        // player's position and rebuilds currentPlayVideoPath from the "path____index" tag so
        // moveHandler can replay this span; then isPause is cleared and the progress loop is woken
        // under the class lock.
        mVBind.alretraPreviewPauseImg.setOnClickListener(view -> {

            if (isPause) {
                RelativeLayout.LayoutParams mParams = (RelativeLayout.LayoutParams) mVBind.selectTimeLine.getLayoutParams();
                int cLoca = line_x + offleft / 2;
                if (mParams.leftMargin == cLoca) {
                    playcurrentLocation = mVBind.centerVideo.getCurrentPosition();
                    String downloadPath = (String) mVBind.centerVideo.getTag();
                    VideoPhoto playVideoPhoto = new VideoPhoto();
                    playVideoPhoto.setType(currentPlayVideoPath.getType());
                    playVideoPhoto.setDurring(currentPlayVideoPath.getDurring());
                    playVideoPhoto.setPhotoVideoPath(downloadPath.split("____")[0]);
                    currentPlayVideoPath = playVideoPhoto;
                    currentVideoIndex = downloadPath.split("____")[1];
                }

                LogX.e("alex.lin log " + playcurrentLocation);
                synchronized (EditCutVideoActivity.class) {
                    isMoveStatus = false;
                    EditCutVideoActivity.class.notifyAll();
                    isPause = false;
                    mVBind.alretraPreviewPauseImg.setImageResource(R.drawable.btn_gallery_page_stop);
                }
            } else {
                // Pausing only sets the flag and icon; the next tick's getTimeText pauses the
                // player.
                isPause = true;
                mVBind.alretraPreviewPauseImg.setImageResource(R.drawable.btn_gallery_page_start_playing);
            }
        });

        // Collects one ImageBindInfo per row in row order and sums end minus start into
        // TOTAL_VIDEO_DURRING; nothing is opened when there are no rows, though DataHolder is
        // still updated.
        mVBind.buildVideo.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            ArrayList<ImageBindInfo> list = new ArrayList<>();
            int maxDurring = 0;
            for (int i = 0; i < allLinearLayout.size(); i++) {
                ImageBindInfo imageBindInfo = allLinearLayout.get(i).getcurrentVideoPhotoDurring();
                list.add(imageBindInfo);
                maxDurring = (int) (maxDurring + (imageBindInfo.getEndTime() - imageBindInfo.getStartTime()));
            }

            bundle.putInt("TOTAL_VIDEO_DURRING", maxDurring);
            // In select-time mode the chosen button becomes a length in seconds, 5 by default, and
            // the window start is passed; music and text are not passed in this branch.
            if (mVBind.showSelectTimeWeiget.getVisibility() == View.VISIBLE) {
                int currentKey = 5;
                if (selectTimeView != mVBind.videoSelectTime5s) {
                    if (selectTimeView == mVBind.videoSelectTime10s) {
                        currentKey = 10;
                    } else if (selectTimeView == mVBind.videoSelectTime15s) {
                        currentKey = 15;
                    } else if (selectTimeView == mVBind.videoSelectTime30s) {
                        currentKey = 30;
                    } else if (selectTimeView == mVBind.videoSelectTime1m) {
                        currentKey = 60;
                    }
                }
                bundle.putBoolean("IS_SPEED_CUT", true);
                bundle.putInt("SPEED_CUT_DURRING", currentKey);
                bundle.putLong("SPEED_CUT_STARTTIME", selectTimeStartTime);
                DataHolder.getInstance().setImageBindInfoList(list);
                if (list.size() > 0) {
                    openActivity(MobileCreateVideoActivity.class, bundle);
                }
            } else {
                DataHolder.getInstance().setImageBindInfoList(list);
                if (list.size() > 0) {
                    DataHolder.getInstance().setSourceMusic(music);
                    DragRelaBean dragRelaBean = null;
                    if (mVBind.dragTextView.getVisibility() == View.VISIBLE) {
                        dragRelaBean = new DragRelaBean(mVBind.dragTextView.editText.getText().toString(), mVBind.dragTextView.getWidth(), mVBind.dragTextView.getHeight(), mVBind.dragTextView.editText.getCurrentTextColor(), mVBind.dragTextView.editText.getTextSize());
                    }
                    DataHolder.getInstance().setDragRela(dragRelaBean);
                    // The text overlay's position is passed as fractions of the preview layout;
                    // e.g. a left margin of 270 in a 1080 px wide layout gives 0.25.
                    bundle.putFloat("WATER_LEFT_WEIGHT", ((0.0f + ((RelativeLayout.LayoutParams) mVBind.dragTextView.getLayoutParams()).leftMargin)) / mVBind.alretraShearVideoViewLay.getWidth());
                    bundle.putFloat("WATER_TOP_WEIGHT", ((0.0f + ((RelativeLayout.LayoutParams) mVBind.dragTextView.getLayoutParams()).topMargin)) / mVBind.alretraShearVideoViewLay.getHeight());
                    bundle.putBoolean("IS_SPEED_CUT", false);
                    openActivity(MobileCreateVideoActivity.class, bundle);
                }
            }
        });

        // Each window length needs a total strictly longer than itself; exactly 5000 ms shows the
        // hint instead of a 5 s window.
        mVBind.videoSelectTime5s.setOnClickListener(v -> {
            if (mDuration > 5000) {
                createSelectTimeWidget(5, mVBind.videoSelectTime5s);
            } else {
                showShortToast(getString(R.string.speed_cut_hint));
            }
        });

        mVBind.videoSelectTime10s.setOnClickListener(v -> {
            if (mDuration > 10000) {
                createSelectTimeWidget(10, mVBind.videoSelectTime10s);
            } else {
                showShortToast(getString(R.string.speed_cut_hint));
            }

        });

        mVBind.videoSelectTime15s.setOnClickListener(v -> {
            if (mDuration > 15000) {
                createSelectTimeWidget(15, mVBind.videoSelectTime15s);
            } else {
                showShortToast(getString(R.string.speed_cut_hint));
            }

        });

        mVBind.videoSelectTime30s.setOnClickListener(v -> {
            if (mDuration > 30000) {
                createSelectTimeWidget(30, mVBind.videoSelectTime30s);
            } else {
                showShortToast(getString(R.string.speed_cut_hint));
            }

        });

        mVBind.videoSelectTime1m.setOnClickListener(v -> {
            if (mDuration > 60000) {
                createSelectTimeWidget(60, mVBind.videoSelectTime1m);
            } else {
                showShortToast(getString(R.string.speed_cut_hint));
            }
        });
    }


    /**
     * Opens the select-time overlay for a window of whichVideoTime seconds, or closes it when view
     * is the button already selected. Opening shrinks the thumbnails so the window fits on screen
     * and lays the overlay views around the cursor; both directions re-chain the row margins after
     * a short delay and recompute durations.
     */
    private void createSelectTimeWidget(int whichVideoTime, View view) {
        // The first row's width beyond its thumbnails is its blank padding; a non-zero value
        // replaces offleft, whose half offsets each overlay view from line_x.
        int blankWidth = mVBind.videoCutParents.getChildAt(0).getWidth() - IMAGEWIDTH * ((StretchLinearView) mVBind.videoCutParents.getChildAt(0)).rootLin.getChildCount();
        if (blankWidth != 0) {
            offleft = blankWidth;
        }

        // Thumbnail width per window: 240 for 5 and 10 s, 160 for 15 s, 80 for 30 s and 40 for 60
        // s.
        int current_img_weight = 240;
        if (selectTimeView != view) {
            if (whichVideoTime == 5 || whichVideoTime == 10) {

            } else if (whichVideoTime == 15) {
                current_img_weight = 160;
            } else if (whichVideoTime == 30) {
                current_img_weight = 80;
            } else if (whichVideoTime == 60) {
                current_img_weight = 40;
            }
            // Window width is thumbnail width / 6 per second, one thumbnail being 6 s: 240 / 6 × 5
            // = 200 px, 240 / 6 × 10 = 400, and 160 × 15, 80 × 30 and 40 × 60 over 6 all give 400
            // px.
            int current_height = current_img_weight;
            //计算选中区域的宽度
            if (whichVideoTime == 5) {
                current_height = (int) (((current_img_weight + 0.0) / 6) * 5);
            } else if (whichVideoTime == 10) {
                current_height = (int) (((current_img_weight + 0.0) / 6) * 10);
            } else if (whichVideoTime == 15) {
                current_height = (int) (((current_img_weight + 0.0) / 6) * 15);
            } else if (whichVideoTime == 30) {
                current_height = (int) (((current_img_weight + 0.0) / 6) * 30);
            } else if (whichVideoTime == 60) {
                current_height = (int) (((current_img_weight + 0.0) / 6) * 60);
            }
            // When the add buttons do not exist yet because no scroll has happened, the first
            // access to them throws and the catch skips the rest of this overlay layout.
            try {
                mVBind.showSelectTimeWeiget.setVisibility(View.VISIBLE);
                leftAddVideoButton.setVisibility(View.GONE);
                rightAddVideoButton.setVisibility(View.GONE);
                rightlinearLayout.setVisibility(View.GONE);
                leftlinearLayout.setVisibility(View.GONE);
                mVBind.alretraTextBtn.setVisibility(View.GONE);
                mVBind.alretraCutBtn.setVisibility(View.GONE);
                mVBind.alretraMusicBtn.setVisibility(View.GONE);
                mVBind.lastEvent.setVisibility(View.GONE);
                mVBind.operaGuide.setVisibility(View.GONE);

                mVBind.videoSelectTime5s.setBackgroundResource(R.drawable.shap_c4d4d4d_r5);
                mVBind.videoSelectTime10s.setBackgroundResource(R.drawable.shap_c4d4d4d_r5);
                mVBind.videoSelectTime15s.setBackgroundResource(R.drawable.shap_c4d4d4d_r5);
                mVBind.videoSelectTime30s.setBackgroundResource(R.drawable.shap_c4d4d4d_r5);
                mVBind.videoSelectTime1m.setBackgroundResource(R.drawable.shap_c4d4d4d_r5);
                view.setBackgroundResource(R.drawable.shap_c0881f2_r5);

                // The left shade reaches the cursor, the window and its play line start there, and
                // the right shade starts after the window with a 20000 px width to cover the rest.
                RelativeLayout.LayoutParams mRelLayoutParams = (RelativeLayout.LayoutParams) mVBind.selectTimeKeepLeft.getLayoutParams();
                mRelLayoutParams.width = line_x + offleft / 2;
                mVBind.selectTimeKeepLeft.setLayoutParams(mRelLayoutParams);

                RelativeLayout.LayoutParams middleParams = (RelativeLayout.LayoutParams) mVBind.selectTimeMiddle.getLayoutParams();
                middleParams.leftMargin = line_x + offleft / 2;
                middleParams.width = current_height;
                mVBind.selectTimeMiddle.setLayoutParams(middleParams);

                RelativeLayout.LayoutParams mRelLineRayoutParams = (RelativeLayout.LayoutParams) mVBind.selectTimeLine.getLayoutParams();
                mRelLineRayoutParams.leftMargin = line_x + offleft / 2;
                mVBind.selectTimeLine.setLayoutParams(mRelLineRayoutParams);

                RelativeLayout.LayoutParams mRelRightayoutParams = (RelativeLayout.LayoutParams) mVBind.selectTimeKeepRight.getLayoutParams();
                mRelRightayoutParams.leftMargin = line_x + offleft / 2 + current_height;
                mRelRightayoutParams.width = 20000;
                mVBind.selectTimeKeepRight.setLayoutParams(mRelRightayoutParams);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Each thumbnail takes the new width and its row wraps its content, so the rows shrink
            // with them.
            for (int i = 0; i < allImage.size(); i++) {
                ViewGroup.LayoutParams params = allImage.get(i).getLayoutParams();
                params.width = current_img_weight;
                allImage.get(i).setLayoutParams(params);

                LinearLayout linearLayout = (LinearLayout) allImage.get(i).getParent();
                ViewGroup.LayoutParams params1 = linearLayout.getLayoutParams();
                params1.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                linearLayout.setLayoutParams(params1);
            }

            for (int i = 0; i < allLinearLayout.size(); i++) {
                StretchLinearView stretchLinearView = allLinearLayout.get(i);
                RelativeLayout.LayoutParams linLayoutParams = (RelativeLayout.LayoutParams) stretchLinearView.getLayoutParams();
                linLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                stretchLinearView.setLayoutParams(linLayoutParams);
            }
            IMAGEWIDTH = current_img_weight;
            selectTimeView = view;
            // Widths change only at the next layout pass, so after 100 ms each row's left margin
            // is chained to the previous row's margin plus its measured width, and changeDurring
            // recomputes times for the new IMAGEWIDTH.
            new Thread(() -> {
                try {
                    Thread.sleep(100);
                    runOnUiThread(() -> {
                        for (int i = 0; i < allLinearLayout.size(); i++) {
                            if (i > 0) {
                                StretchLinearView stretchLinearView = allLinearLayout.get(i);
                                StretchLinearView preStretchLinearView = allLinearLayout.get(i - 1);
                                RelativeLayout.LayoutParams linLayoutParams = (RelativeLayout.LayoutParams) stretchLinearView.getLayoutParams();
                                RelativeLayout.LayoutParams preLayoutParams = (RelativeLayout.LayoutParams) preStretchLinearView.getLayoutParams();
                                linLayoutParams.leftMargin = preLayoutParams.leftMargin + preStretchLinearView.getWidth();
                                stretchLinearView.setLayoutParams(linLayoutParams);
                            }
                        }
                        changeDurring();
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }).start();
        } else {
            // Closing restores the editing controls; for 5 and 10 s the thumbnails never shrank,
            // so only the selection is cleared, while longer windows restore the 240 px width and
            // re-chain the rows as above.
            mVBind.showSelectTimeWeiget.setVisibility(View.GONE);
            leftAddVideoButton.setVisibility(View.VISIBLE);
            rightAddVideoButton.setVisibility(View.VISIBLE);
            rightlinearLayout.setVisibility(View.VISIBLE);
            leftlinearLayout.setVisibility(View.VISIBLE);

            mVBind.lastEvent.setVisibility(View.VISIBLE);
            mVBind.videoSelectTime5s.setBackgroundResource(R.drawable.shap_c4d4d4d_r5);
            mVBind.videoSelectTime10s.setBackgroundResource(R.drawable.shap_c4d4d4d_r5);
            mVBind.videoSelectTime15s.setBackgroundResource(R.drawable.shap_c4d4d4d_r5);
            mVBind.videoSelectTime30s.setBackgroundResource(R.drawable.shap_c4d4d4d_r5);
            mVBind.videoSelectTime1m.setBackgroundResource(R.drawable.shap_c4d4d4d_r5);
            view.setBackgroundResource(R.drawable.shap_c0881f2_r5);

            mVBind.alretraTextBtn.setVisibility(View.VISIBLE);
            mVBind.alretraCutBtn.setVisibility(View.VISIBLE);
            mVBind.alretraMusicBtn.setVisibility(View.VISIBLE);
            mVBind.operaGuide.setVisibility(View.VISIBLE);

            if (whichVideoTime == 5 || whichVideoTime == 10) {
                selectTimeView = null;
            } else {
                for (int i = 0; i < allImage.size(); i++) {
                    ViewGroup.LayoutParams params = allImage.get(i).getLayoutParams();
                    params.width = 240;
                    allImage.get(i).setLayoutParams(params);

                    LinearLayout linearLayout = (LinearLayout) allImage.get(i).getParent();
                    RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) linearLayout.getLayoutParams();
                    params1.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    linearLayout.setLayoutParams(params1);
                }

                for (int i = 0; i < allLinearLayout.size(); i++) {
                    StretchLinearView stretchLinearView = allLinearLayout.get(i);
                    RelativeLayout.LayoutParams linLayoutParams = (RelativeLayout.LayoutParams) stretchLinearView.getLayoutParams();
                    linLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    stretchLinearView.setLayoutParams(linLayoutParams);
                }

                IMAGEWIDTH = 240;
                selectTimeView = null;
                new Thread(() -> {
                    try {
                        Thread.sleep(100);
                        runOnUiThread(() -> {
                            for (int i = 0; i < allLinearLayout.size(); i++) {
                                if (i > 0) {
                                    StretchLinearView stretchLinearView = allLinearLayout.get(i);
                                    StretchLinearView preStretchLinearView = allLinearLayout.get(i - 1);
                                    RelativeLayout.LayoutParams linLayoutParams = (RelativeLayout.LayoutParams) stretchLinearView.getLayoutParams();
                                    RelativeLayout.LayoutParams preLayoutParams = (RelativeLayout.LayoutParams) preStretchLinearView.getLayoutParams();
                                    linLayoutParams.leftMargin = preLayoutParams.leftMargin + preStretchLinearView.getWidth();
                                    stretchLinearView.setLayoutParams(linLayoutParams);
                                }
                            }
                            changeDurring();
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }).start();
            }
        }
    }

    /**
     * Blocked while the select-time overlay is visible. Builds a list from each stored DBDao
     * entry, reading a video's duration from its file and giving photos 0, pauses the music and
     * opens SyntheticVideoActivity with that list.
     */
    public void startActivity2Synthetic() {
        if (mVBind.showSelectTimeWeiget.getVisibility() == View.VISIBLE) {
            return;
        }
        if (player != null && player.isPlaying()) {
            player.pause();
        }

        List<VideoPhotos> selALlData = DBDao.INSTANCE.selectALlData();
        ArrayList<VideoPhoto> list = new ArrayList<>();
        for (int i = 0; i < selALlData.size(); i++) {
            VideoPhotos vp = selALlData.get(i);
            VideoPhoto videoPhoto = new VideoPhoto();
            videoPhoto.setType(vp.getType());
            videoPhoto.setPhotoVideoPath(vp.getPhotoVideoPath());
            videoPhoto.setPhotoVideoPlayTime(vp.getPhotoVideoPlayTime());
            videoPhoto.setIsCollect(vp.getIsCollect());
            videoPhoto.setSelect(vp.getSelect());
            if (vp.getType().equals("0")) {
                long videoDurring = Utils.getVideoDetial(videoPhoto.getPhotoVideoPath());
                videoPhoto.setDurring(videoDurring);
            } else if (vp.getType().equals("1")) {
                videoPhoto.setDurring(0L);
            }
            list.add(videoPhoto);
        }

        SyntheticVideoActivity.newInstance.setMTempCreateResList(list);
        openActivity(SyntheticVideoActivity.class);
    }


    /**
     * Collects the videos (type "0") and, when there is at least one, starts the first in the
     * preview tagged "path____0"; with photos only the player is left unset.
     */
    private void palyVideoOrPic() {
        for (int i = 0; i < mVideoPathList.size(); i++) {
            VideoPhoto videoPhoto = mVideoPathList.get(i);
            if (videoPhoto.getType().equals("0")) {
                mAllVideo.add(videoPhoto);
            }
        }
        //have video option
        if (mAllVideo.size() > 0) {
            currentPlayVideoPath = mAllVideo.get(currentPlayIndex);
            mVBind.centerVideo.setVideoPathData(mAllVideo.get(currentPlayIndex));
            mVBind.centerVideo.requestFocus();
            startVideo();
            mVBind.centerVideo.setTag(mAllVideo.get(currentPlayIndex).getPhotoVideoPath() + "____" + currentPlayIndex);
            // Outside select-time mode completion does nothing here; inside it the row after the
            // tagged index plays next, e.g. tag index 1 loads row 2's media tagged 2, and after
            // the last row playback just stops.
            mVBind.centerVideo.setOnCompletionListener(mp -> {
                if (mVBind.showSelectTimeWeiget.getVisibility() == View.VISIBLE) {
                    int orin = Integer.parseInt(((String) mVBind.centerVideo.getTag()).split("____")[1]);
                    if (allLinearLayout.size() > orin + 1) {
                        VideoPhoto vp = allLinearLayout.get(orin + 1).currentVideoPhoto;
                        mVBind.centerVideo.setVideoPathData(vp);
                        mVBind.centerVideo.setTag((vp == null ? null : vp.getPhotoVideoPath()) + "____" + (orin + 1));
                        startVideo();
                    }
                }
            });
        }
    }

    /**
     * Recomputes mDuration and alltotalWidth from the rows. Each row's time is its media duration
     * after startTime, capped at count × 6000 − 100 ms (the cap alone for a row without media),
     * scaled by its blank's visible width over its full width IMAGEWIDTH × count plus cha.
     */
    public void changeDurring() {
        double currentTime = 0;
        LogX.e("alex.lin log " + leftStartTime);
        int totalWidth = 0;

        for (int i = 0; i < allLinearLayout.size(); i++) {
            long time = 0;
            StretchLinearView stretchLinearView = allLinearLayout.get(i);
            if (stretchLinearView.currentVideoPhoto == null) {
                time = (stretchLinearView.rootLin.getChildCount() * 6000) - 100;
            } else {
                // E.g. 2 thumbnails, duration 20000, startTime 6000: 14000 exceeds the 11900 cap,
                // so time is 11900.
                if ((stretchLinearView.currentVideoPhoto.getDurring() - stretchLinearView.startTime) > (stretchLinearView.rootLin.getChildCount() * 6000) - 100) {
                    time = (stretchLinearView.rootLin.getChildCount() * 6000) - 100;
                } else {
                    time = stretchLinearView.currentVideoPhoto.getDurring() - stretchLinearView.startTime;
                }
            }

            int totalWidthTemp = 0;
            if (stretchLinearView.cha != Integer.MAX_VALUE) {
                totalWidthTemp = IMAGEWIDTH * stretchLinearView.rootLin.getChildCount() + (int) stretchLinearView.cha;
            } else {
                totalWidthTemp = IMAGEWIDTH * stretchLinearView.rootLin.getChildCount() + 0;
            }

            RelativeLayout.LayoutParams blankParams = (RelativeLayout.LayoutParams) stretchLinearView.blank.getLayoutParams();
            int currentWidth;
            // Visible width is the blank's layout width, or its measured width when wrap_content,
            // falling back to the full width when 0, so an unmeasured row counts in full.
            if (blankParams.width == ViewGroup.LayoutParams.WRAP_CONTENT) {
                currentWidth = stretchLinearView.blank.getWidth();
            } else {
                currentWidth = blankParams.width;
            }
            if (currentWidth == 0) {
                currentWidth = totalWidthTemp;
            }
            totalWidth = totalWidth + currentWidth;
            // A one-thumbnail row capped at 5900 counts as a full 6000 ms.
            if (time == 5900) {
                time = 6000;
            }
            // E.g. time 11900 with 360 px visible of 480 adds 8925 ms.
            currentTime = currentTime + time * (((0.0 + currentWidth) / totalWidthTemp));
        }
        mDuration = (long) (currentTime);
        alltotalWidth = totalWidth;

    }

    public RelativeLayout getShowSelectTimeWeiget() {
        return mVBind.showSelectTimeWeiget;
    }


    /**
     * Creates allCount black placeholders in the first row and allImage, then seeds the boundary
     * lists, managerVideoPhoto and leftStartTime so resetView can split the placeholders into one
     * row per Intent item before extraction fills them.
     */
    private List<ImageView> initAllImageView(int allCount) {
        List<ImageView> imageViewList = new ArrayList<>();
        for (int i = 0; i < allCount; i++) {
            ImageView addImageView = new ImageView(EditCutVideoActivity.this);
            LinearLayout.LayoutParams parames = new LinearLayout.LayoutParams(IMAGEWIDTH, -1);
            addImageView.setId(BASE_ID);
            BASE_ID = BASE_ID + 1;
            addImageView.setBackgroundColor(Color.parseColor("#000000"));
            addImageView.setLayoutParams(parames);
            addImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            mVBind.videoCutStretchLine.addView(addImageView);
            allImage.add(addImageView);
            imageViewList.add(addImageView);
        }

        initCutIndex.clear();
        initCutImageList.clear();
        int initCount = 0;
        // Same boundary rule as MSG_SAVE_END in mUIHandler.
        for (int i = 0; i < thumbnailsCountList.size() - 1; i++) {
            if (thumbnailsCountList.get(i) + initCount - 1 < allImage.size() - 1) {
                initCutIndex.add(thumbnailsCountList.get(i) + initCount - 1);
                if (!initCutImageList.contains(allImage.get(thumbnailsCountList.get(i) + initCount - 1))) {
                    initCutImageList.add(allImage.get(thumbnailsCountList.get(i) + initCount - 1));
                }
                initCount = initCount + thumbnailsCountList.get(i);
            }
        }

        managerVideoPhoto = new ArrayList<>();
        for (int i = 0; i < mVideoPathList.size(); i++) {
            managerVideoPhoto.add(mVideoPathList.get(i));
        }

        // Each row starts at 0 ms into its media until a cut inserts a later start.
        leftStartTime = new ArrayList<>();
        for (int i = 0; i < mVideoPathList.size(); i++) {
            leftStartTime.add(0);
        }

        if (mVideoPathList.size() == 1) {
            mVBind.videoCutStretchLine.currentVideoPhoto = mVideoPathList.get(0);
        }
        if (initCutIndex.size() > 0) {
            cut(true);
        }
        return imageViewList;
    }


    /**
     * Counts thumbnails per Intent item, builds the placeholders and starts the extraction thread
     * for all items over [0, mDuration]; changeDurring then replaces the summed mDuration with the
     * width-based total.
     */
    private void initEditVideo() {
        long rangeSpace = mDuration;
        if (mVideoPathList.size() > 0) {
            mVBind.videoCutStretchLine.currentVideoPhoto = mVideoPathList.get(0);
        }
        for (int i = 0; i < mVideoPathList.size(); i++) {
            int mcurrentCount = 0;
            // Same count rule as the insert path: 6000 gives 1, 6500 gives 2 and 12000 gives 3.
            if (mVideoPathList.get(i).getDurring() == 6000) {
                mcurrentCount = (int) (mVideoPathList.get(i).getDurring() / 6000);
            } else {
                mcurrentCount = (int) (mVideoPathList.get(i).getDurring() / 6000) + 1;
            }
            thumbnailsCountList.add(mcurrentCount);
            totalthumbnailsCount = totalthumbnailsCount + mcurrentCount;
        }
        List<ImageView> imageViewList = initAllImageView(totalthumbnailsCount);
        int IMAGEHEIGHT = DisplayUtil.dip2px(EditCutVideoActivity.this, 62);

        // Frames are requested mMaxWidth / MAX_COUNT_RANGE wide and 62 dp high.
        mExtractFrameWorkThread = new ExtractFrameWorkThread(mMaxWidth / MAX_COUNT_RANGE, IMAGEHEIGHT, mUIHandler, mVideoPathList, OutPutFileDirPath, 0, rangeSpace, thumbnailsCountList, imageViewList);
        mExtractFrameWorkThread.start();
        changeDurring();
        getTimeText(0, mDuration, false);
        managerThread.add(mExtractFrameWorkThread);
    }

    /**
     * Pauses in scrub mode and scrolls to the start before showing the guide.
     */
    public void showUserGuide(View view) {
        isMoveStatus = true;
        pauseVideo();
        mVBind.videoCutHor.scrollTo(0, 0);
        showNextTipViewOnCreated();
    }


    public void finishActivity(View view) {
        super.finish();
    }

    /**
     * Refused in select-time mode and while the timeline is at scroll 0.
     */
    public void alretraCut(View view) {
        if (mVBind.showSelectTimeWeiget.getVisibility() == View.VISIBLE) {
            return;
        }
        if (mVBind.videoCutHor.getScrollX() == 0) {
            return;
        }
        cut(false);
    }

    /**
     * Undo stack of OperTask steps; lastEvent pops from its end.
     */
    List<OperTask> forbackTask = new ArrayList<>();  //当前位置的数据
    /**
     * Redo stack filled by lastEvent; nextEvent pops from its end and pushes the step back onto
     * forbackTask.
     */
    List<OperTask> forwardTask = new ArrayList<>(); //在前移之前的数据


    /**
     * One undoable step: tag "Cut" with no object, "StretchLinearView" with the removed row, or
     * "Add" with the list of inserted rows.
     */
    class OperTask {
        public OperTask(String tag, Object tagObject) {
            this.tag = tag;
            this.tagObject = tagObject;
        }

        public String tag;
        public Object tagObject;
    }

    /**
     * cut(true) only rebuilds rows from the stored boundaries. cut(false) splits at the thumbnail
     * under line_x: it records the thumbnail as a forward cut, snapshots and extends
     * managerVideoPhoto and leftStartTime for the new row, rebuilds the rows and advances current.
     * Both refresh the arrow buttons.
     */
    public void cut(boolean isInit) {

        if (isInit) {
            resetView(true);
        } else {
            ImageView cutImageView = null;
            int cutX = 0;
            int targetIndex = -1;
            for (int i = 0; i < allImage.size(); i++) {
                cutImageView = allImage.get(i);
                int[] location = new int[2];
                cutImageView.getLocationInWindow(location);
                cutX = location[0];
                int offSetvalue = line_x - cutX;
                // A thumbnail matches when the cursor lies 1 to IMAGEWIDTH px right of its left
                // edge.
                if (offSetvalue >= 1 && offSetvalue <= IMAGEWIDTH) {
                    // Refused when the timeline has one thumbnail or the thumbnail already ends
                    // its row, since splitting there adds no boundary.
                    if (i == 0 && allImage.size() == 1) {
                        showShortToast(getString(R.string.VideoEdit_editingtoosmall));
                        return;
                    }
                    ViewGroup viewGroup = (ViewGroup) cutImageView.getParent();
                    View child = viewGroup.getChildAt(viewGroup.getChildCount() - 1);
                    if (cutImageView == (ImageView) child) {
                        showShortToast(getString(R.string.VideoEdit_editingtoosmall));
                        return;
                    }
                    if (i == allImage.size() - 1) {
                        cutImageView = allImage.get(allImage.size() - 2);
                        i = allImage.size() - 2;
                    }

                    // A thumbnail already cut is not recorded again; otherwise one Cut step is
                    // pushed and its record 1000 + i × 6000 stored, e.g. 13000 for index 2.
                    if (!forWardindexCut.contains(cutImageView)) {
                        forWardindexCut.add(cutImageView);
                        forbackTask.add(new OperTask("Cut", null));
                        lastCutRecored.add(1000 + (i * 6000));
                    }
                    targetIndex = i;
                    break;
                }
            }
            if (targetIndex == -1) {
                cutX = 0;
            }

            //找到剪切图片所在的片段，并备份当前的视频列表
            int offsetLeft = 0;
            // Finds the row holding allImage index targetIndex by running totals of row sizes;
            // e.g. rows of 3 and 4 with index 5 land in row 1, and the split-off half becomes row
            // 2 sharing that media.
            StretchLinearView orinLinearView = null;
            int orinLinearViewIndex = -1;
            for (int i = 0; i < allLinearLayout.size(); i++) {
                if (targetIndex >= allLinearLayout.get(i).rootLin.getChildCount() + offsetLeft) {
                    offsetLeft = offsetLeft + allLinearLayout.get(i).rootLin.getChildCount();
                    continue;
                }
                orinLinearView = allLinearLayout.get(i);
                orinLinearViewIndex = i + 1;
                List<VideoPhoto> listTemp = new ArrayList<>();
                for (int k = 0; k < managerVideoPhoto.size(); k++) {
                    listTemp.add(managerVideoPhoto.get(k));
                }
                managerVideoPhotoBackup.add(listTemp);
                managerVideoPhoto.add(orinLinearViewIndex, orinLinearView.currentVideoPhoto);
                break;
            }
            // The second half starts 6 s per thumbnail, up to and including the cut one, past the
            // row's startTime; e.g. startTime 0 and a cut at the row's second thumbnail give
            // 12000.
            for (int i = 0; i < orinLinearView.rootLin.getChildCount(); i++) {
                if (orinLinearView.rootLin.getChildAt(i) == cutImageView) {
                    List<Integer> listTemp = new ArrayList<>();
                    for (int s = 0; s < leftStartTime.size(); s++) {
                        listTemp.add(leftStartTime.get(s));
                    }
                    if (listTemp.size() > 0) {
                        leftStartTimeList.add(listTemp);
                    }
                    leftStartTime.add(orinLinearViewIndex, (int) (orinLinearView.startTime + 6 * 1000 * (i + 1)));
                    break;
                }
            }
            // Rows are rebuilt before resetCutView, which moves current using the cutX measured
            // above.
            resetView(false);
            resetCutView(cutImageView, cutX);
        }

        if (forbackTask.size() > 0) {
            mVBind.lastEvent.setSelected(true);
        } else {
            mVBind.lastEvent.setSelected(false);
        }

        if (forwardTask.size() > 0) {
            mVBind.nextEvent.setSelected(true);
        } else {
            mVBind.nextEvent.setSelected(false);
        }
    }

    /**
     * True when the row's backupImages snapshot holds exactly the same view objects, in the same
     * order, as the given row's children; an empty snapshot never matches.
     */
    private boolean isSameWidget(StretchLinearView stretchLinearViewBack, StretchLinearView currentStretchLinearView) {
        boolean isEqual = false;
        if (stretchLinearViewBack.backupImages.size() == currentStretchLinearView.rootLin.getChildCount()) {
            for (int h = 0; h < stretchLinearViewBack.backupImages.size(); h++) {
                if (stretchLinearViewBack.backupImages.get(h) == currentStretchLinearView.rootLin.getChildAt(h)) {
                    if (h == stretchLinearViewBack.backupImages.size() - 1) {
                        isEqual = true;
                    }
                } else {
                    break;
                }
            }
        }
        if (isEqual) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Removes a row and records a StretchLinearView undo step, but only while there is more than
     * one row. Later rows move left by its blank width, its entries leave leftStartTime and
     * managerVideoPhoto after snapshots are taken, its thumbnails leave allImage, and the forward
     * cut that separated it is dropped.
     */
    public void cloneAndCut(StretchLinearView end_linearView) {

        //往前走 1、allImage中 2、initCutImageList中 3、向前forWardindexCut中
        if (mVBind.videoCutParents.getChildCount() > 1) {
            int linIndex = 100000;
            int offleft = -1;
            for (int h = 0; h < mVBind.videoCutParents.getChildCount(); h++) {
                if (end_linearView == mVBind.videoCutParents.getChildAt(h)) {
                    RelativeLayout.LayoutParams mparam = (RelativeLayout.LayoutParams) end_linearView.blank.getLayoutParams();
                    offleft = end_linearView.blank.getWidth();
                    linIndex = h;
                }
                // Rows after the removed one, whose index is found in this same loop, shift left
                // by its blank width.
                if (h > linIndex) {
                    StretchLinearView mend_linearView = (StretchLinearView) mVBind.videoCutParents.getChildAt(h);
                    RelativeLayout.LayoutParams lparm = (RelativeLayout.LayoutParams) mend_linearView.getLayoutParams();
                    lparm.leftMargin = lparm.leftMargin - offleft;
                    mend_linearView.setLayoutParams(lparm);
                }
            }

            if (linIndex != 100000 && linIndex < mVBind.videoCutParents.getChildCount()) {
                if (leftStartTime != null && leftStartTime.size() > 0) {
                    List<Integer> listTemp = new ArrayList<>();
                    for (int s = 0; s < leftStartTime.size(); s++) {
                        listTemp.add(leftStartTime.get(s));
                    }
                    if (listTemp.size() > 0) {
                        leftStartTimeList.add(listTemp);
                    }
                    leftStartTime.remove(linIndex);
                }
            }


            end_linearView.parent_index = linIndex;
            if (linIndex >= 0) {
                if (managerVideoPhoto.size() > 0) {
                    List<VideoPhoto> listTemp = new ArrayList<>();
                    for (int s = 0; s < managerVideoPhoto.size(); s++) {
                        listTemp.add(managerVideoPhoto.get(s));
                    }
                    managerVideoPhotoBackup.add(listTemp);
                    managerVideoPhoto.remove(linIndex);
                }
            }


            // The allImage index of the row's first thumbnail is saved so undo can put the
            // thumbnails back in place.
            int name = -1;
            for (int h = 0; h < end_linearView.rootLin.getChildCount(); h++) {
                ImageView i_img = (ImageView) end_linearView.rootLin.getChildAt(h);
                if (h == 0 && allImage.contains(i_img)) {
                    name = allImage.indexOf(i_img);
                }
            }
            if (name != -1) {
                end_linearView.allImage_index = name;
            }

            // If the row's own last thumbnail ended it as a forward cut, that cut goes; for the
            // last row without one, the cut on the thumbnail before it, which ended the previous
            // row, goes instead.
            View lastChild = end_linearView.rootLin.getChildAt(end_linearView.rootLin.getChildCount() - 1);
            if (forWardindexCut.contains(lastChild)) {
                forWardindexCut.remove(lastChild);
            } else { //移除上一张图片的剪切标记
                if (linIndex == mVBind.videoCutParents.getChildCount() - 1) {
                    int par = name - 1;
                    if (par >= 0) {
                        ImageView targetimg = allImage.get(par);
                        if (forWardindexCut.contains(targetimg)) {
                            forWardindexCut.remove(targetimg);
                        }
                    }
                }
            }

            for (int h = 0; h < end_linearView.rootLin.getChildCount(); h++) {
                ImageView i_img = (ImageView) end_linearView.rootLin.getChildAt(h);
                allImage.remove(i_img);
            }

            // The last thumbnail's positions in initCutImageList and forWardindexCut are saved for
            // undo; initCutImageList keeps the view, and resetView skips entries no longer in
            // allImage.
            ImageView i_img = (ImageView) end_linearView.rootLin.getChildAt(end_linearView.rootLin.getChildCount() - 1);
            if (initCutImageList.contains(i_img)) {
                end_linearView.initCutImageList_index = initCutImageList.indexOf(i_img);
            }
            if (forWardindexCut.contains(i_img)) {
                end_linearView.forWardindexCut_index = forWardindexCut.indexOf(i_img);
            }

            OperTask operTask = new OperTask("StretchLinearView", end_linearView);
            forbackTask.add(operTask);

            mVBind.videoCutParents.removeView(end_linearView);
            allLinearLayout.remove(end_linearView);

            changeDurring();
            if (forbackTask.size() > 0) {
                mVBind.lastEvent.setSelected(true);
            } else {
                mVBind.lastEvent.setSelected(false);
            }
            if (forwardTask.size() > 0) {
                mVBind.nextEvent.setSelected(true);
            } else {
                mVBind.nextEvent.setSelected(false);
            }
        }
    }

    /**
     * 显示用户引导
     */
    public void showNextTipViewOnCreated() {
        // Guide steps show one by one in the order added, and each click moves to the next.
        mHightLight = new HighLight(getActivity())
                .anchor(findViewById(R.id.cutVideoRoot))  // 所有高亮区域的根布局
                .addHighLight(R.id.alretraTextBtn, R.layout.layout_cut_gudie_1, new OnTopPosCallback(30, true)
                        , new CircleLightShape())
                .addHighLight(R.id.alretraCutBtn, R.layout.layout_cut_gudie_2, new OnTopPosCallback(30, true), new CircleLightShape())
                .addHighLight(R.id.alretraMusicBtn, R.layout.layout_cut_gudie_3, new OnTopPosCallback(30, true), new CircleLightShape())
                .addHighLight(R.id.operaGuide, R.layout.layout_cut_gudie_4, new OnLeftPosCallback(30, true), new CircleLightShape())
                .autoRemove(false)
                .enableNext()
                .setClickCallback(new HighLightInterface.OnClickCallback() {
                    @Override
                    public void onClick() {
                        mHightLight.next();
                    }
                });
        // Steps for the time bar and the text tools are added only when those views are visible;
        // R.id.left_add_video belongs to the add button the scroll listener creates on its first
        // call.
        if (mVBind.selectCutTimeLin.getVisibility() == View.VISIBLE) {
            mHightLight.addHighLight(R.id.selectCutTimeLin, R.layout.layout_cut_gudie_5
                    , new OnTopPosCallback(30, true), new RectLightShape());
        }

        if (mVBind.dragTextView.getVisibility() == View.VISIBLE) {
            mHightLight.addHighLight(R.id.drag_rela_text_cut, R.layout.layout_cut_gudie_6
                            , new OnBottomPosCallback(30, true), new RectLightShape())
                    .addHighLight(R.id.llCutVideoColor, R.layout.layout_cut_gudie_7
                            , new OnTopPosCallback(30, true), new RectLightShape())
                    .addHighLight(R.id.scaleBig, R.layout.layout_cut_gudie_8
                            , new OnTopPosCallback(30, true), new RectLightShape())
                    .addHighLight(R.id.scaleSmall, R.layout.layout_cut_gudie_9
                            , new OnTopPosCallback(30, true), new RectLightShape());
        }
        mHightLight.addHighLight(R.id.left_add_video, R.layout.layout_cut_gudie_10
                        , new OnBottomPosCallback(30, true), new CircleLightShape())
                .addHighLight(R.id.alretraPreviewPauseImg, R.layout.layout_cut_gudie_11
                        , new OnBottomPosCallback(30, true), new CircleLightShape())
                .addHighLight(R.id.lastEvent, R.layout.layout_cut_gudie_12
                        , new OnBottomPosCallback(30, true), new CircleLightShape())
                .addHighLight(R.id.nextEvent, R.layout.layout_cut_gudie_13
                        , new OnBottomPosCallback(30, true), new CircleLightShape())
                .addHighLight(R.id.buildVideo, R.layout.layout_cut_gudie_14
                        , new OnBottomPosCallback(30, true), new RectLightShape());
        mHightLight.show();
    }

    public void remove(View view) {
        mHightLight.remove();
    }

    public void add(View view) {
        mHightLight.show();
    }


    /**
     * Moves current forward after a cut by the part of the cut thumbnail right of the cursor, less
     * 60 px, then scrolls there.
     */
    private void resetCutView(ImageView cutImageView, int cutX) {
        if (cutImageView == null) {
            return;
        }
        //剪切点右侧剩余部分换算成时间（每张图片对应6秒）
        int offLenth = (int) ((cutX + cutImageView.getWidth() - line_x - 60 + 0.0) / cutImageView.getWidth() * 6000.0);
        // E.g. cutX 500, width 240, line_x 560: (500 + 240 − 560 − 60) / 240 × 6000 = 3000 ms.
        current = current + offLenth;
        Message msg = moveHandler.obtainMessage(MSG_UPDATE_PROGRESS);
        moveHandler.sendMessage(msg);
    }


    /**
     * Grows the overlay text by one pixel per click; the next method shrinks it the same way.
     */
    public void scaleBigEvent(View view) {
        mVBind.dragTextView.editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mVBind.dragTextView.editText.getTextSize() + 1);
    }

    public void scaleSmallEvent(View view) {
        mVBind.dragTextView.editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mVBind.dragTextView.editText.getTextSize() - 1);
    }


    @Override
    public BasePresenter initPreData() {
        return null;
    }

    @Override
    public boolean isShowState() {
        return true;
    }

    @Override
    public boolean isUseFullScreenMode() {
        return true;
    }

    /**
     * Undoes the newest step and moves it onto forwardTask; with an empty stack only the button
     * states are refreshed.
     */
    public void lastEvent(View view) {
        if (forbackTask.size() > 0) {
            OperTask operTask = forbackTask.remove(forbackTask.size() - 1);
            // Cut: the newest forward cut moves to backUpIndexImage, and the current leftStartTime
            // and managerVideoPhoto lists are saved for redo before the previous snapshots replace
            // them; then rows and durations are rebuilt.
            if (operTask.tag.equals("Cut")) {
                if (lastCutRecored.size() != 0) {
                    int tag = lastCutRecored.remove(lastCutRecored.size() - 1);
                    nextCutRecored.add(tag);
                    int last_index = forWardindexCut.size() - 1;
                    if (last_index >= 0) {
                        ImageView imageView = forWardindexCut.remove(forWardindexCut.size() - 1);
                        backUpIndexImage.add(imageView);

                    }

                    if (leftStartTimeList.size() > 0) {
                        nextLeftStartTimeList.add(leftStartTime);
                        leftStartTime = leftStartTimeList.get(leftStartTimeList.size() - 1);
                        leftStartTimeList.remove(leftStartTimeList.size() - 1);
                    }

                    if (managerVideoPhotoBackup.size() > 0) {
                        nextManagerVideoPhotoList.add(managerVideoPhoto);
                        managerVideoPhoto = managerVideoPhotoBackup.get(managerVideoPhotoBackup.size() - 1);
                        managerVideoPhotoBackup.remove(managerVideoPhotoBackup.size() - 1);
                    }
                    resetView(false);
                    changeDurring();
                }
            } else if (operTask.tag.equals("StretchLinearView")) {
                // StretchLinearView: resetView creates new row objects, so the stored row is
                // looked up among live rows by isSameWidget and, if found, the live row takes over
                // its saved indexes.
                StretchLinearView tagStrin = (StretchLinearView) operTask.tagObject;
                //找到重复的拿出index
                for (int h = 0; h < mVBind.videoCutParents.getChildCount(); h++) {
                    if (isSameWidget(tagStrin, (StretchLinearView) mVBind.videoCutParents.getChildAt(h))) {
                        int par_index = tagStrin.parent_index;
                        int all_index = tagStrin.allImage_index;
                        int init_index = tagStrin.initCutImageList_index;
                        int forward_indx = tagStrin.forWardindexCut_index;
                        VideoPhoto videoPhoto = tagStrin.currentVideoPhoto;

                        tagStrin = (StretchLinearView) mVBind.videoCutParents.getChildAt(h);
                        tagStrin.parent_index = par_index;
                        tagStrin.allImage_index = all_index;
                        tagStrin.initCutImageList_index = init_index;
                        tagStrin.forWardindexCut_index = forward_indx;
                        if (tagStrin.currentVideoPhoto == null) {
                            tagStrin.currentVideoPhoto = videoPhoto;
                        }
                        operTask.tagObject = mVBind.videoCutParents.getChildAt(h);
                        break;
                    }
                }

                // Only a row missing from the parent is restored: its thumbnails go back into
                // allImage from the saved index, its last thumbnail back into initCutImageList and
                // forWardindexCut at the saved positions, the list snapshots are restored and the
                // view returns at parent_index.
                if (mVBind.videoCutParents.indexOfChild(tagStrin) == -1) {
                    //恢复到allImage中
                    int allimage_index = tagStrin.allImage_index;
                    if (allimage_index != -1) {
                        for (int i = 0; i < tagStrin.rootLin.getChildCount(); i++) {
                            allImage.add(allimage_index, (ImageView) tagStrin.rootLin.getChildAt(i));
                            allimage_index = allimage_index + 1;
                        }
                    }

                    //设置视频剪切图
                    int initCutImage_index = tagStrin.initCutImageList_index;
                    if (initCutImage_index != -1 && !initCutImageList.contains(tagStrin.rootLin.getChildAt(tagStrin.rootLin.getChildCount() - 1))) {
                        initCutImageList.add(initCutImage_index, (ImageView) tagStrin.rootLin.getChildAt(tagStrin.rootLin.getChildCount() - 1));
                    }

                    //剪切将最后一张反向选择（即将最后一张视频也设置成剪切时间）
                    int forwardindxcut_index = tagStrin.forWardindexCut_index;
                    if (forwardindxcut_index != -1) {
                        ImageView tempLastImageView = (ImageView) tagStrin.rootLin.getChildAt(tagStrin.rootLin.getChildCount() - 1);
                        if (!forWardindexCut.contains(tempLastImageView)) {
                            forWardindexCut.add(forwardindxcut_index, (ImageView) tagStrin.rootLin.getChildAt(tagStrin.rootLin.getChildCount() - 1));
                        }
                    }

                    if (leftStartTimeList.size() > 0) {
                        leftStartTime = leftStartTimeList.get(leftStartTimeList.size() - 1);
                        leftStartTimeList.remove(leftStartTimeList.size() - 1);
                    }

                    if (managerVideoPhotoBackup.size() > 0) {
                        managerVideoPhoto = managerVideoPhotoBackup.get(managerVideoPhotoBackup.size() - 1);
                        managerVideoPhotoBackup.remove(managerVideoPhotoBackup.size() - 1);
                    }
                    mVBind.videoCutParents.addView(tagStrin, tagStrin.parent_index);
                    allLinearLayout.add(tagStrin.parent_index, tagStrin);
                    int offleft = 0;
                    int subLeft = 0;
                    // Re-chains the rows: each left margin is the running offset minus the row's
                    // blank margin, and subLeft grows by the blank's width, since w − (w − blank)
                    // is just the blank's width. Each row's media is reassigned from the restored
                    // managerVideoPhoto.
                    for (int i = 0; i < mVBind.videoCutParents.getChildCount(); i++) {
                        RelativeLayout.LayoutParams mparams = (RelativeLayout.LayoutParams) mVBind.videoCutParents.getChildAt(i).getLayoutParams();
                        RelativeLayout.LayoutParams midd_mparams = (RelativeLayout.LayoutParams) ((StretchLinearView) mVBind.videoCutParents.getChildAt(i)).blank.getLayoutParams();
                        mparams.leftMargin = offleft - midd_mparams.leftMargin;
                        mVBind.videoCutParents.getChildAt(i).setLayoutParams(mparams);
                        offleft = ((StretchLinearView) mVBind.videoCutParents.getChildAt(i)).blank.getRight() - midd_mparams.leftMargin + subLeft;
                        subLeft = subLeft + (mVBind.videoCutParents.getChildAt(i).getWidth() - (mVBind.videoCutParents.getChildAt(i).getWidth() - ((StretchLinearView) mVBind.videoCutParents.getChildAt(i)).blank.getWidth()));
                        ((StretchLinearView) mVBind.videoCutParents.getChildAt(i)).currentVideoPhoto = managerVideoPhoto.get(i);
                    }
                    changeDurring();
                }

            } else if (operTask.tag.equals("Add")) {
                // Add: the stored rows are re-created from their JSON form, and each that matches
                // a live row by isSameWidget is replaced by that row, with later rows shifting
                // left by its blank width.
                List<StretchLinearView> changeIndexList = JSON.parseArray(JSON.toJSONString(operTask.tagObject), StretchLinearView.class);
                for (int conter = 0; conter < changeIndexList.size(); conter++) {
                    StretchLinearView tagStrin = changeIndexList.get(conter);
                    //找到重复的拿出index
                    if (mVBind.videoCutParents.getChildCount() > 1) {
                        int localClear = 100000;
                        int width_blank = -1;
                        for (int h = 0; h < mVBind.videoCutParents.getChildCount(); h++) {
                            if (isSameWidget(tagStrin, (StretchLinearView) mVBind.videoCutParents.getChildAt(h))) {

                                localClear = tagStrin.parent_index;
                                int par_index = localClear;
                                int all_index = tagStrin.allImage_index;
                                int init_index = tagStrin.initCutImageList_index;
                                int forward_index = tagStrin.forWardindexCut_index;
                                VideoPhoto videoPhoto = tagStrin.currentVideoPhoto;

                                tagStrin = (StretchLinearView) mVBind.videoCutParents.getChildAt(h);
                                tagStrin.parent_index = par_index;
                                tagStrin.allImage_index = all_index;
                                tagStrin.initCutImageList_index = init_index;
                                tagStrin.forWardindexCut_index = forward_index;
                                if (tagStrin.currentVideoPhoto == null) {
                                    tagStrin.currentVideoPhoto = videoPhoto;
                                }

                                changeIndexList.set(conter, (StretchLinearView) mVBind.videoCutParents.getChildAt(h));
                                RelativeLayout.LayoutParams mparams = (RelativeLayout.LayoutParams) tagStrin.blank.getLayoutParams();
                                width_blank = tagStrin.blank.getWidth();

                            }

                            if (h > localClear) {
                                StretchLinearView mend_linearView = (StretchLinearView) mVBind.videoCutParents.getChildAt(h);
                                RelativeLayout.LayoutParams lparm = (RelativeLayout.LayoutParams) mend_linearView.getLayoutParams();
                                lparm.leftMargin = lparm.leftMargin - width_blank;
                                mend_linearView.setLayoutParams(lparm);
                            }
                        }
                        tagStrin.parent_index = localClear;
                        int name = -1;
                        for (int h = 0; h < tagStrin.rootLin.getChildCount(); h++) {
                            ImageView i_img = (ImageView) tagStrin.rootLin.getChildAt(h);
                            if (h == 0 && allImage.contains(i_img)) {
                                name = allImage.indexOf(i_img);
                            }
                        }
                        if (name != -1) {
                            tagStrin.allImage_index = name;
                        }
                        ImageView i_img = (ImageView) tagStrin.rootLin.getChildAt(tagStrin.rootLin.getChildCount() - 1);
                        if (initCutImageList.contains(i_img)) {
                            tagStrin.initCutImageList_index = initCutImageList.indexOf(i_img);
                        }
                        if (forWardindexCut.contains(i_img)) {
                            tagStrin.forWardindexCut_index = forWardindexCut.indexOf(i_img);
                        }
                    }
                }

                // The inserted rows' thumbnails leave allImage before the rows leave the parent
                // and allLinearLayout.
                for (int i = 0; i < changeIndexList.size(); i++) {
                    StretchLinearView stretchLinearView = changeIndexList.get(i);
                    for (int m = 0; m < stretchLinearView.rootLin.getChildCount(); m++) {
                        allImage.remove(stretchLinearView.rootLin.getChildAt(m));
                    }
                }

                for (int i = 0; i < changeIndexList.size(); i++) {
                    StretchLinearView stretchLinearView = changeIndexList.get(i);
                    mVBind.videoCutParents.removeView(stretchLinearView);
                    allLinearLayout.remove(stretchLinearView);
                }
                changeDurring();
            }
            forwardTask.add(operTask);

        }

        if (forbackTask.size() > 0) {
            mVBind.lastEvent.setSelected(true);
        } else {
            mVBind.lastEvent.setSelected(false);
        }

        if (forwardTask.size() > 0) {
            mVBind.nextEvent.setSelected(true);
        } else {
            mVBind.nextEvent.setSelected(false);
        }
    }

    /**
     * Redoes the newest undone step and moves it back onto forbackTask.
     */
    public void nextEvent(View view) {
        if (forwardTask.size() > 0) {
            OperTask operTask = forwardTask.remove(forwardTask.size() - 1);
            // Cut: the thumbnail saved by undo becomes a forward cut again, and the lists saved
            // for redo are swapped back in before the rows are rebuilt.
            if (operTask.tag.equals("Cut")) {
                if (nextCutRecored.size() != 0) {
                    int tag = nextCutRecored.remove(nextCutRecored.size() - 1);
                    lastCutRecored.add(tag);
                    ImageView imageView = backUpIndexImage.remove(backUpIndexImage.size() - 1);
                    if (!forWardindexCut.contains(imageView)) {
                        forWardindexCut.add(imageView);
                    }
                    if (nextLeftStartTimeList.size() > 0) {
                        leftStartTimeList.add(leftStartTime);
                        leftStartTime = nextLeftStartTimeList.remove(nextLeftStartTimeList.size() - 1);
                    }
                    if (nextManagerVideoPhotoList.size() > 0) {
                        managerVideoPhotoBackup.add(managerVideoPhoto);
                        managerVideoPhoto = nextManagerVideoPhotoList.remove(nextManagerVideoPhotoList.size() - 1);
                    }
                    resetView(false);
                }
            } else if (operTask.tag.equals("StretchLinearView")) {
                StretchLinearView tagStrin = (StretchLinearView) operTask.tagObject;
                //找到重复的拿出index
                for (int h = 0; h < mVBind.videoCutParents.getChildCount(); h++) {
                    if (isSameWidget(tagStrin, (StretchLinearView) mVBind.videoCutParents.getChildAt(h))) {
                        int par_index = tagStrin.parent_index;
                        int all_index = tagStrin.allImage_index;
                        int init_index = tagStrin.initCutImageList_index;
                        int forward_indx = tagStrin.forWardindexCut_index;
                        VideoPhoto videoPhoto = tagStrin.currentVideoPhoto;

                        operTask.tagObject = mVBind.videoCutParents.getChildAt(h);
                        tagStrin = (StretchLinearView) mVBind.videoCutParents.getChildAt(h);
                        tagStrin.parent_index = par_index;
                        tagStrin.allImage_index = all_index;
                        tagStrin.initCutImageList_index = init_index;
                        tagStrin.forWardindexCut_index = forward_indx;
                        if (tagStrin.currentVideoPhoto == null) {
                            tagStrin.currentVideoPhoto = videoPhoto;
                        }
                        break;
                    }
                }

                // StretchLinearView: the row is removed again only while it is a live child and
                // not the only row; later rows shift left by its blank width minus the blank's
                // margin.
                if (mVBind.videoCutParents.getChildCount() > 1 && mVBind.videoCutParents.indexOfChild(tagStrin) != -1) {
                    int linIndex = 100000;
                    int offleft = -1;
                    for (int h = 0; h < mVBind.videoCutParents.getChildCount(); h++) {
                        if (tagStrin == mVBind.videoCutParents.getChildAt(h)) {
                            RelativeLayout.LayoutParams mparam = (RelativeLayout.LayoutParams) tagStrin.blank.getLayoutParams();
                            offleft = tagStrin.blank.getWidth() - mparam.leftMargin;
                            linIndex = h;
                        }
                        if (h > linIndex) {
                            StretchLinearView mend_linearView = (StretchLinearView) mVBind.videoCutParents.getChildAt(h);
                            RelativeLayout.LayoutParams lparm = (RelativeLayout.LayoutParams) mend_linearView.getLayoutParams();
                            lparm.leftMargin = lparm.leftMargin - offleft;
                            mend_linearView.setLayoutParams(lparm);
                        }
                    }
                    tagStrin.parent_index = linIndex;

                    int name = -1;
                    for (int h = 0; h < tagStrin.rootLin.getChildCount(); h++) {
                        ImageView i_img = (ImageView) tagStrin.rootLin.getChildAt(h);
                        if (h == 0 && allImage.contains(i_img)) {
                            name = allImage.indexOf(i_img);
                        }
                    }
                    if (name != -1) {
                        tagStrin.allImage_index = name;
                    }

                    ImageView i_img = (ImageView) tagStrin.rootLin.getChildAt(tagStrin.rootLin.getChildCount() - 1);
                    if (initCutImageList.contains(i_img)) {
                        tagStrin.initCutImageList_index = initCutImageList.indexOf(i_img);
                    }
                    if (forWardindexCut.contains(i_img)) {
                        tagStrin.forWardindexCut_index = forWardindexCut.indexOf(i_img);
                    }

                    for (int h = 0; h < tagStrin.rootLin.getChildCount(); h++) {
                        ImageView childImg = (ImageView) tagStrin.rootLin.getChildAt(h);
                        allImage.remove(childImg);
                    }

                    mVBind.videoCutParents.removeView(tagStrin);
                    allLinearLayout.remove(tagStrin);
                    changeDurring();
                }
            } else if (operTask.tag.equals("Add")) {
                // Add: rows not in the parent are restored with their thumbnails and cut entries,
                // added at their parent_index, and all rows are re-chained as in lastEvent.
                List<StretchLinearView> changeIndexList = JSON.parseArray(JSON.toJSONString(operTask.tagObject), StretchLinearView.class);
                for (int conter = 0; conter < changeIndexList.size(); conter++) {
                    StretchLinearView tagStrin = changeIndexList.get(conter);
                    //找到重复的拿出index
                    for (int h = 0; h < mVBind.videoCutParents.getChildCount(); h++) {
                        if (isSameWidget(tagStrin, (StretchLinearView) mVBind.videoCutParents.getChildAt(h))) {
                            int par_index = tagStrin.parent_index;
                            int all_index = tagStrin.allImage_index;
                            int init_index = tagStrin.initCutImageList_index;
                            int forward_index = tagStrin.forWardindexCut_index;
                            VideoPhoto videoPhoto = tagStrin.currentVideoPhoto;

                            changeIndexList.set(conter, (StretchLinearView) mVBind.videoCutParents.getChildAt(h));
                            tagStrin = (StretchLinearView) mVBind.videoCutParents.getChildAt(h);
                            tagStrin.parent_index = par_index;
                            tagStrin.allImage_index = all_index;
                            tagStrin.initCutImageList_index = init_index;
                            tagStrin.forWardindexCut_index = forward_index;
                            if (tagStrin.currentVideoPhoto == null) {
                                tagStrin.currentVideoPhoto = videoPhoto;
                            }
                            break;
                        }
                    }

                    if (mVBind.videoCutParents.indexOfChild(tagStrin) == -1) {
                        //恢复到allImage中
                        int allimage_index = tagStrin.allImage_index;
                        if (allimage_index != -1) {
                            for (int i = 0; i < tagStrin.rootLin.getChildCount(); i++) {
                                allImage.add(allimage_index, (ImageView) tagStrin.rootLin.getChildAt(i));
                                allimage_index = allimage_index + 1;
                            }
                        }

                        //设置视频剪切图
                        int initCutImage_index = tagStrin.initCutImageList_index;
                        if (initCutImage_index != -1 && !initCutImageList.contains(tagStrin.rootLin.getChildAt(tagStrin.rootLin.getChildCount() - 1))) {
                            initCutImageList.add(initCutImage_index, (ImageView) tagStrin.rootLin.getChildAt(tagStrin.rootLin.getChildCount() - 1));
                        }

                        int forwardindxcut_index = tagStrin.forWardindexCut_index;
                        if (forwardindxcut_index != -1) {
                            ImageView tempLastImageView = (ImageView) tagStrin.rootLin.getChildAt(tagStrin.rootLin.getChildCount() - 1);
                            if (!forWardindexCut.contains(tempLastImageView)) {
                                forWardindexCut.add(forwardindxcut_index, (ImageView) tagStrin.rootLin.getChildAt(tagStrin.rootLin.getChildCount() - 1));
                            }
                        }
                    }
                }

                for (int i = 0; i < changeIndexList.size(); i++) {
                    StretchLinearView stretchLinearView = changeIndexList.get(i);
                    if (mVBind.videoCutParents.indexOfChild(stretchLinearView) == -1) {
                        mVBind.videoCutParents.addView(stretchLinearView, stretchLinearView.parent_index);
                    }
                    if (!allLinearLayout.contains(stretchLinearView)) {
                        allLinearLayout.add(stretchLinearView.parent_index, stretchLinearView);
                    }
                }

                int offleft = 0;
                int subLeft = 0;
                for (int i = 0; i < mVBind.videoCutParents.getChildCount(); i++) {
                    RelativeLayout.LayoutParams mparams = (RelativeLayout.LayoutParams) mVBind.videoCutParents.getChildAt(i).getLayoutParams();
                    RelativeLayout.LayoutParams midd_mparams = (RelativeLayout.LayoutParams) ((StretchLinearView) mVBind.videoCutParents.getChildAt(i)).blank.getLayoutParams();
                    mparams.leftMargin = offleft - midd_mparams.leftMargin;
                    mVBind.videoCutParents.getChildAt(i).setLayoutParams(mparams);
                    offleft = ((StretchLinearView) mVBind.videoCutParents.getChildAt(i)).blank.getRight() - midd_mparams.leftMargin + subLeft;
                    subLeft = subLeft + (mVBind.videoCutParents.getChildAt(i).getWidth() - (mVBind.videoCutParents.getChildAt(i).getWidth() - ((StretchLinearView) mVBind.videoCutParents.getChildAt(i)).blank.getWidth()));
                }
                changeDurring();
            }
            forbackTask.add(operTask);
        }

        if (forbackTask.size() > 0) {
            mVBind.lastEvent.setSelected(true);
        } else {
            mVBind.lastEvent.setSelected(false);
        }

        if (forwardTask.size() > 0) {
            mVBind.nextEvent.setSelected(true);
        } else {
            mVBind.nextEvent.setSelected(false);
        }
    }

    /**
     * Row last reached by getTimeText; null makes the next row change reload media.
     */
    public StretchLinearView linStretchMove;
    /**
     * Rows in display order; resetView replaces all of them, and row i matches entry i of
     * managerVideoPhoto and leftStartTime.
     */
    public List<StretchLinearView> allLinearLayout = new ArrayList<>();
    /**
     * Last thumbnail of each original media item, kept as views so boundary positions survive
     * inserts and removals; resetView derives initCutIndex from it.
     */
    List<ImageView> initCutImageList = new ArrayList<>();
    /**
     * Extraction threads that onDestroy flags to finish.
     */
    List<ExtractFrameWorkThread> managerThread = new ArrayList<>();
    /**
     * allImage positions of initCutImageList, recomputed by resetView.
     */
    public List<Integer> initCutIndex = new ArrayList<>();
    /**
     * Every thumbnail in timeline order; an index here is the position that boundaries and cuts
     * refer to.
     */
    public List<ImageView> allImage = new ArrayList<>();

    /**
     * Last thumbnail of each row ended by a user cut or an insertion; merged with initCutIndex to
     * split rows.
     */
    public List<ImageView> forWardindexCut = new ArrayList<>();
    /**
     * Forward cuts removed by undo, taken back by redo.
     */
    public List<ImageView> backUpIndexImage = new ArrayList<>();


    /**
     * Output directory for extracted thumbnails; init empties it first.
     */
    private String OutPutFileDirPath;

    /**
     * Rebuilds each row from allImage. Both branches collect the sorted union of forward-cut and
     * clip-boundary positions; reset only decides whether changeDurring runs at the end. Each
     * position ends a row inclusively, so 7 thumbnails with positions 1 and 4 give rows 0–1, 2–4
     * and 5–6.
     */
    public void resetView(boolean reset) {
        try {
            Object[] toIntArr = null;
            if (reset) {
                if (forWardindexCut.size() > 0) {
                    //反向删除 然后建int[]，在进行排序
                    List<Integer> allList = new ArrayList<>();
                    for (int i = 0; i < forWardindexCut.size(); i++) {
                        if (allImage.indexOf(forWardindexCut.get(i)) != -1) {
                            allList.add(allImage.indexOf(forWardindexCut.get(i)));
                        }
                    }
                    List<Integer> splitList = new ArrayList<>();
                    splitList.addAll(allList);
                    initCutIndex.clear();
                    for (int i = 0; i < initCutImageList.size(); i++) {
                        if (allImage.indexOf(initCutImageList.get(i)) != -1) {
                            initCutIndex.add(allImage.indexOf(initCutImageList.get(i)));
                        }
                    }
                    splitList.addAll(initCutIndex);
                    toIntArr = splitList.toArray();
                    // An Object array of Integer values sorts by their natural order.
                    Arrays.sort(toIntArr);
                } else {
                    initCutIndex.clear();
                    for (int i = 0; i < initCutImageList.size(); i++) {
                        if (allImage.indexOf(initCutImageList.get(i)) != -1) {
                            initCutIndex.add(allImage.indexOf(initCutImageList.get(i)));
                        }
                    }
                    toIntArr = initCutIndex.toArray();
                    Arrays.sort(toIntArr);
                }
            } else {
                if (initCutImageList.size() > 0) {
                    List<Integer> splitList = new ArrayList<>();
                    List<Integer> allList = new ArrayList<>();
                    for (int i = 0; i < forWardindexCut.size(); i++) {
                        if (allImage.indexOf(forWardindexCut.get(i)) != -1) {
                            allList.add(allImage.indexOf(forWardindexCut.get(i)));
                        }
                    }
                    splitList.addAll(allList);
                    initCutIndex.clear();
                    for (int i = 0; i < initCutImageList.size(); i++) {
                        if (allImage.indexOf(initCutImageList.get(i)) != -1) {
                            initCutIndex.add(allImage.indexOf(initCutImageList.get(i)));
                        }
                    }
                    splitList.addAll(initCutIndex);
                    toIntArr = splitList.toArray();
                    Arrays.sort(toIntArr);
                } else {
                    List<Integer> allList = new ArrayList<>();
                    for (int i = 0; i < forWardindexCut.size(); i++) {
                        if (allImage.indexOf(forWardindexCut.get(i)) != -1) {
                            allList.add(allImage.indexOf(forWardindexCut.get(i)));
                        }
                    }
                    toIntArr = allList.toArray();
                    Arrays.sort(toIntArr);
                }
            }

            List<Integer> cutIntIndex = new ArrayList<>();
            for (Object i : toIntArr) {
                cutIntIndex.add((Integer) i);
            }

            // Old rows snapshot their images before losing them; undo compares these snapshots
            // through isSameWidget when it looks for a row.
            for (int i = 0; i < mVBind.videoCutParents.getChildCount(); i++) {
                ((StretchLinearView) mVBind.videoCutParents.getChildAt(i)).backupImg();
            }
            // Emptying the old rows detaches each thumbnail, since a view can have only one
            // parent.
            for (int i = 0; i < allLinearLayout.size(); i++) {
                allLinearLayout.get(i).removeAllViews();
            }
            allLinearLayout.clear();

            // One row more than there are boundary positions; each new row also toggles preview on
            // tap.
            for (int i = 0; i < cutIntIndex.size() + 1; i++) {
                StretchLinearView myDefineStretchLinearView = new StretchLinearView(EditCutVideoActivity.this);
                RelativeLayout.LayoutParams lin1_params = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
                lin1_params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                myDefineStretchLinearView.setLayoutParams(lin1_params);
                myDefineStretchLinearView.setOnClickListener(v -> {
                    if (mVBind.centerVideo.isPlaying()) {
                        isMoveStatus = true;
                        pauseVideo();
                    } else {
                        isMoveStatus = false;
                        startVideo();
                        v.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.transparent3));
                    }
                });
                allLinearLayout.add(myDefineStretchLinearView);
            }

            int last_index = 0;
            for (int i = 0; i < cutIntIndex.size(); i++) {
                int lastIndex = cutIntIndex.get(i);
                StretchLinearView myDefineStretchLinearView = allLinearLayout.get(i);
                // Thumbnails from the previous stop up to the boundary join row i; the first one
                // past it becomes the next start.
                for (int h = last_index; h < allImage.size(); h++) {
                    if (h < lastIndex) {
                        ImageView cutImageView = allImage.get(h);
                        myDefineStretchLinearView.addView(cutImageView);
                    } else if (h == lastIndex) {
                        int offSetValue = 0;
                        ImageView cutImageView = allImage.get(h);
                        LinearLayout.LayoutParams mImageParams = (LinearLayout.LayoutParams) cutImageView.getLayoutParams();
                        mImageParams.width = IMAGEWIDTH - offSetValue;
                        cutImageView.setLayoutParams(mImageParams);
                        myDefineStretchLinearView.addView(cutImageView);
                    } else {
                        last_index = h;
                        break;
                    }
                }
                RelativeLayout.LayoutParams mLinParams = (RelativeLayout.LayoutParams) myDefineStretchLinearView.getLayoutParams();
                // Row width is its thumbnail count × IMAGEWIDTH.
                mLinParams.width = myDefineStretchLinearView.rootLin.getChildCount() * IMAGEWIDTH;
                myDefineStretchLinearView.setLayoutParams(mLinParams);
            }

            // Whatever follows the last boundary goes to the final row, first detached from any
            // parent still holding it.
            for (int i = last_index; i < allImage.size(); i++) {
                StretchLinearView myDefineStretchLinearView = allLinearLayout.get(allLinearLayout.size() - 1);
                if (allImage.get(i).getParent() != null) {
                    LinearLayout orinLinearLayout = (LinearLayout) allImage.get(i).getParent();
                    orinLinearLayout.removeAllViews();
                }
                myDefineStretchLinearView.addView(allImage.get(i));
            }
            mVBind.videoCutParents.removeAllViews();

            // Rows are re-added in order with media and start from the aligned lists; both lists
            // need an entry per row, or get(i) throws and the catch leaves the remaining rows out
            // of the parent.
            for (int i = 0; i < allLinearLayout.size(); i++) {
                StretchLinearView stretchLinearView = allLinearLayout.get(i);
                if (managerVideoPhoto != null) {
                    stretchLinearView.currentVideoPhoto = managerVideoPhoto.get(i);
                }
                if (leftStartTime != null) {
                    stretchLinearView.startTime = leftStartTime.get(i);
                    LogX.e("alex.lin log " + stretchLinearView.startTime);
                }
                RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) stretchLinearView.getLayoutParams();

                // Left margins chain by thumbnail widths; rows of 2 and 3 at 240 px put the third
                // row at 1200 px.
                if (i == 0) {
                    param.leftMargin = 0;
                    stretchLinearView.setLayoutParams(param);
                } else {
                    int childVCount = 0;
                    for (int k = 0; k < i; k++) {
                        childVCount = childVCount + allLinearLayout.get(k).rootLin.getChildCount() * IMAGEWIDTH;
                    }
                    param.leftMargin = childVCount;
                    stretchLinearView.rawLeftValue = childVCount;
                    stretchLinearView.setLayoutParams(param);
                }
                mVBind.videoCutParents.addView(stretchLinearView);
            }

            if (reset) {
                changeDurring();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Loads the music list; the first call sets up a one-column grid with this activity as click
     * listener, and later calls cancel the existing adapter.
     */
    private void initMusicView() {
        list = CutUtils.getSourceMusicData(getActivity());
        GrideMusicAdapter adapter = musicAdapter;
        if (adapter == null) {
            mVBind.musicRecylerView.setLayoutManager(new GridLayoutManager(EditCutVideoActivity.this, 1));
            mVBind.musicRecylerView.addItemDecoration(new GridSpacingItemDecoration(1, 1, true));   //设置item之间的间隔
            musicAdapter = new GrideMusicAdapter(EditCutVideoActivity.this, list);
            mVBind.musicRecylerView.setAdapter(musicAdapter);
            musicAdapter.setOnItemClickListener(EditCutVideoActivity.this);
        } else {
            adapter.cancelAdapter();
        }
    }


    /**
     * Stores the chosen track in music, then toggles or restarts playback. A tap (isNotclick
     * false) on a playing track pauses it; otherwise the player is reset, pointed at the track,
     * prepared synchronously, started and sought to seekTo ms.
     */
    @Override
    public void onItemClickListener(int index, SourceMusicBean sourceMusicBean, long seekTo, long totalDurring, boolean isNotclick) {
        music = sourceMusicBean;
        // A null bean clears music and resets the player.
        if (sourceMusicBean == null) {
            try {
                if (player.isPlaying()) {
                    player.reset();
                } else {
                    player.reset();
                }
                // From API 29 on the track is opened through a content Uri, before that by its
                // file path.
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    Uri uri = AlxImageLoader.getAudioContentUri(this, sourceMusicBean.getPath());
                    player.setDataSource(EditCutVideoActivity.this, uri);
                } else {
                    player.setDataSource(sourceMusicBean.getPath());
                }
                player.prepare();
                player.start();
                player.seekTo((int) seekTo);
                music = sourceMusicBean;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (player.isPlaying() && isNotclick == false) {
                player.pause();
            } else {
                try {
                    if (player.isPlaying()) {
                        player.reset();
                    } else {
                        player.reset();
                    }
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        Uri uri = AlxImageLoader.getAudioContentUri(this, sourceMusicBean.getPath());
                        player.setDataSource(EditCutVideoActivity.this, uri);
                    } else {
                        player.setDataSource(sourceMusicBean.getPath());
                    }
                    player.prepare();
                    player.start();
                    player.seekTo((int) seekTo);
                    music = sourceMusicBean;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Blocked in select-time mode. Toggles the music list, hides the text tools panel, and shows
     * the time bar only when both panels are hidden; an empty music list shows a hint.
     */
    public void showMusic(View view) {
        if (mVBind.showSelectTimeWeiget.getVisibility() == View.VISIBLE) {
            return;
        }
        mVBind.cutMusicView.setVisibility(View.GONE);
        if (mVBind.musicRecylerView.getVisibility() == View.VISIBLE) {
            mVBind.musicRecylerView.setVisibility(View.GONE);
            mVBind.operaGuide.setVisibility(View.VISIBLE);
        } else {
            mVBind.musicRecylerView.setVisibility(View.VISIBLE);
            mVBind.operaGuide.setVisibility(View.GONE);
        }
        if (mVBind.musicRecylerView.getVisibility() == View.GONE && mVBind.cutMusicView.getVisibility() == View.GONE) {
            mVBind.selectCutTimeLin.setVisibility(View.VISIBLE);
        } else {
            mVBind.selectCutTimeLin.setVisibility(View.GONE);
        }

        if (list == null || list.size() == 0) {
            showShortToast(getString(R.string.VideoEdit_no_mp3));
        }
    }

    /**
     * Blocked in select-time mode. Toggles the text panel together with the draggable text and
     * hides the music list; the final check overrides the earlier time bar toggle, showing the bar
     * only when both panels are hidden.
     */
    public void showTextEdit(View view) {
        if (mVBind.showSelectTimeWeiget.getVisibility() == View.VISIBLE) {
            return;
        }
        mVBind.operaGuide.setVisibility(View.VISIBLE);
        if (mVBind.selectCutTimeLin.getVisibility() == View.VISIBLE) {
            mVBind.selectCutTimeLin.setVisibility(View.GONE);
        } else {
            mVBind.selectCutTimeLin.setVisibility(View.VISIBLE);
        }
        if (mVBind.cutMusicView.getVisibility() == View.VISIBLE) {
            mVBind.cutMusicView.setVisibility(View.GONE);
            mVBind.dragTextView.setVisibility(View.GONE);
        } else {
            mVBind.cutMusicView.setVisibility(View.VISIBLE);
            mVBind.dragTextView.setVisibility(View.VISIBLE);
        }
        mVBind.musicRecylerView.setVisibility(View.GONE);
        mVBind.operaGuide.setVisibility(View.VISIBLE);
        if (mVBind.musicRecylerView.getVisibility() == View.GONE && mVBind.cutMusicView.getVisibility() == View.GONE) {
            mVBind.selectCutTimeLin.setVisibility(View.VISIBLE);
        } else {
            mVBind.selectCutTimeLin.setVisibility(View.GONE);
        }
    }

}
