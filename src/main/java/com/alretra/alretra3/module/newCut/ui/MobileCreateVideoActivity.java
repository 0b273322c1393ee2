/*
 * Builds one video from the clips held in DataHolder by chaining mobile-ffmpeg commands, each run
 * on a one-thread executor and continued on the UI thread according to its return code. Clips are
 * trimmed to TS pieces and joined into tempVideo.mp4. Then come an optional quick-cut window, an
 * optional text watermark on the first six seconds, optional looped music, and last a logo
 * overlay. Each finished step bumps currentExeTaskIndex, which resetUI sets against totalTaskCount
 * to move the progress bar. Steps share fixed file names in the crop folder, and later steps
 * choose their inputs by which of those files exist.
 */
package com.alretra.alretra3.module.newCut.ui;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.arthenica.mobileffmpeg.LogCallback;
import com.arthenica.mobileffmpeg.LogMessage;
import com.bumptech.glide.Glide;
import com.briverel.hubsanlib.basemvp.BasePresenter;
import com.briverel.hubsanlib.commonutils.LogX;
import com.briverel.hubsanlib.commonutils.StatusBarUtil;
import com.briverel.hubsanlib.commonutils.rx.RxBus;
import com.briverel.hubsanlib.commonwidget.OnNoDoubleClickListener;
import com.alretra.alretra3.R;
import com.alretra.alretra3.databinding.ActivityMobileCreateVideoBinding;
import com.alretra.alretra3.alretraDrone.BasePermissionActivity;
import com.alretra.alretra3.module.cutvideo.util.AlxImageLoader;
import com.alretra.alretra3.module.newCut.bean.CreateFileBus;
import com.alretra.alretra3.module.newCut.bean.DragRelaBean;
import com.alretra.alretra3.module.newCut.bean.SourceMusicBean;
import com.alretra.alretra3.module.newCut.model.ImageBindInfo;
import com.alretra.alretra3.module.newCut.utils.BitmapUtil;
import com.alretra.alretra3.module.newCut.utils.CutConstants;
import com.alretra.alretra3.module.newCut.utils.CutUtils;
import com.alretra.alretra3.module.newCut.utils.TempFileUtils;
import com.alretra.alretra3.module.recordpath.bean.DataHolder;
import com.alretra.alretra3.utils.FileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Screen with no presenter whose work starts from initWidget through init; both of its buttons
 * stop the chain through cancel.
 */
public class MobileCreateVideoActivity extends BasePermissionActivity<BasePresenter, ActivityMobileCreateVideoBinding> {

    /**
     * Total length of the edited video in milliseconds, from the TOTAL_VIDEO_DURRING extra; it is
     * compared with 6000 to choose the watermark path and divided by 1000 for whole seconds.
     */
    private int totalVideoDurring = 0;

    /**
     * Single worker, so FFmpeg commands run strictly one after another; cancel shuts it down and
     * nulls it, and steps that find it null create a new one.
     */
    private ExecutorService fixedService = Executors.newFixedThreadPool(1);
    /**
     * Clip and photo entries to assemble, replaced in initWidget by the list from DataHolder;
     * entries whose type is "1" are photos and go to pic2VideoInfo.
     */
    private List<ImageBindInfo> temp = new ArrayList<>();
    private DragRelaBean dragRelaBean;
    /**
     * Count of finished steps; a step adds one only after FFmpeg returns 0, and resetUI turns the
     * count into the progress bar offset.
     */
    private int currentExeTaskIndex = 0;
    /**
     * Planned number of steps from caleTaskCount; resetUI divides by it, so it has to be set
     * before the first FFmpeg log line arrives.
     */
    private int totalTaskCount = 0;
    /**
     * True selects the quick-cut path after the join, which skips the watermark and music steps.
     */
    private boolean isSpeedCut = false;
    /**
     * Length of the quick-cut window, passed unchanged to FFmpeg -t, so it is read as seconds.
     */
    private int speedCutDurring = 0;
    /**
     * Start of the quick-cut window in milliseconds; it is truncated to whole seconds for -ss.
     */
    private long speedCutStartTime = 0L;
    /**
     * Static cover image path; when non-null it is shown in videoImage instead of the first photo,
     * and trimVideo and ts2mp4 load it again.
     */
    public static String thunPath;

    @Override
    public void setStatusBar() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.color_242424));
        StatusBarUtil.changStatusIconCollor(this, false);
    }

    // 转mp4,按时间切分，加logo水印
    @Override
    public void initWidget() {
        // Run parameters come from the launching intent; missing extras fall back to 0 or false,
        // which turns off quick-cut and keeps the video on the short watermark path.
        totalVideoDurring = getIntent().getIntExtra("TOTAL_VIDEO_DURRING", 0);
        isSpeedCut = getIntent().getBooleanExtra("IS_SPEED_CUT", false);
        speedCutDurring = getIntent().getIntExtra("SPEED_CUT_DURRING", 0);
        speedCutStartTime = getIntent().getLongExtra("SPEED_CUT_STARTTIME", 0L);
        // Clip list, music choice and watermark data come from the DataHolder singleton rather
        // than the intent; a null or empty clip list ends the screen in caleTaskCount.
        temp = DataHolder.getInstance().getImageBindInfoList();
        music = DataHolder.getInstance().getSourceMusic();
        dragRelaBean = DataHolder.getInstance().getDragRela();
        // Fractions of the video width and height at which the watermark's top-left corner is
        // placed; addWaterPrint multiplies them by the frame size.
        waterLeftWeight = getIntent().getFloatExtra("WATER_LEFT_WEIGHT", 0);
        waterTopWeight = getIntent().getFloatExtra("WATER_TOP_WEIGHT", 0);
        // Back and build both call cancel, which stops the running FFmpeg command and closes the
        // screen; the build itself starts at once from init below.
        mVBind.alretraSheraVideoBack.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                cancel();
            }
        });
        mVBind.buildVideo.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                cancel();

            }
        });
        init();

    }

    /**
     * Whole seconds of totalVideoDurring, set in init and again in connectMusic; it is the target
     * length for music looping and caps the final length in addBackgroundMusic2Video.
     */
    private int videodurringSecond;
    /**
     * Chosen background music, or null for none; its start and needed length are in milliseconds,
     * and its path may be pointed at a private copy by copyAudio2Pri.
     */
    private SourceMusicBean music;
    /**
     * The clip entry currently being trimmed by trimVideo.
     */
    private ImageBindInfo info;

    /**
     * Updates the progress bar and text from any thread by posting to the UI thread; every step's
     * FFmpeg log callback calls it once per log line.
     */
    private void resetUI(String log) {
        runOnUiThread(() -> {
            // The layout params of keeOutProgress are changed in place; its left margin marks how
            // far the bar has moved.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mVBind.keeOutProgress.getLayoutParams();
            int width = mVBind.videoImage.getWidth();
            int wid = 0;
            // The offset grows in equal steps of width / totalTaskCount, with the integer division
            // done first: width 1000, 7 tasks and 3 done give 142 * 3 = 426.
            wid = wid + (width / totalTaskCount * currentExeTaskIndex);
            // Once the offset reaches the full width, which happens when every planned step is
            // done, the bar is moved back to the start.
            if (wid >= width) {
                layoutParams.leftMargin = 0;
            } else {
                layoutParams.leftMargin = wid;
            }
            mVBind.keeOutProgress.setLayoutParams(layoutParams);
            // FFmpeg progress lines carry time= followed by bitrate=; any other log line, or null,
            // shows the generic creating text instead.
            if (log != null && log.contains("time=")) {
                String substring = "";
                String[] spli = log.split("time=");
                // For "time=00:00:05.12 bitrate= 900kbits/s", cutting after time= at the next =
                // gives "00:00:05.12 bitrate", and removing bitrate leaves "00:00:05.12 " for
                // display.
                String[] split = spli[1].split("=");
                substring = split[0].replaceAll("bitrate", "");
                String str = getResources().getString(R.string.record_fly_list_fly_time);
                mVBind.hiitProgress.setText(str + ": " + substring);
            } else {
                String s = getResources().getString(R.string.VideoEdit_Creating);
                mVBind.hiitProgress.setText(s);
            }
        });
    }

    /**
     * Stops the current FFmpeg run, lets the executor end after work it already holds, drops the
     * reference so a later step would build a new executor, then closes the screen through
     * super.finish.
     */
    public void cancel() {
        FFmpeg.cancel();
        if (fixedService != null) {
            fixedService.shutdown();
            fixedService = null;
        }
        super.finish();
    }

    /**
     * Photo entries (type "1") collected in init; only the first is handed to pic2Video.
     */
    private List<ImageBindInfo> pic2VideoInfo = new ArrayList<>();
    /**
     * Numeric suffix of the pic_Video_ output file name.
     */
    private int currentPic2VideoIndex = 0;

    /**
     * Prepares a command that loops one still image at one frame per second into an MP4 lasting
     * the entry's time span, and removes any earlier output with the same name.
     */
    private void pic2Video(ImageBindInfo info) {
        String tt = CutConstants.ALRETRA_CROP_PATH + "pic_Video_" + currentPic2VideoIndex + ".mp4";
        // A start time of exactly 25 is treated as 0 before the span is taken.
        if (info.getStartTime() == 25) info.setStartTime(0);
        // The span is in whole seconds, truncated: start 0 and end 2500 give 2; a span under one
        // second is raised to 1, so -t never gets 0.
        long duringSecond = (info.getEndTime() - info.getStartTime()) / 1000l;
        if (duringSecond == 0) duringSecond = 1;
        // -loop 1 repeats the single image input, -r 1 sets one frame per second, and -y lets
        // FFmpeg overwrite the output.
        String pic2Video = String.format("-y;;;-loop;;;1;;;-f;;;image2;;;-i;;;%s;;;-r;;;1;;;-t;;;%d;;;%s",
                info.getVideoPhot().getPhotoVideoPath(), duringSecond, tt);

        if (new File(tt).exists()) {
            new File(tt).delete();
        }

    }

    /**
     * Predicts how many steps the chain will take so the bar can reach the end: one per photo, one
     * trim per entry, one join, then extras for quick-cut, watermark, music and logo. For 3
     * entries with 1 photo, a watermark on a 10000 ms video and music: 1 + 3 + 1 + 5 + 3 + 1 = 14.
     * print must already be set, which init does before calling this.
     */
    private void caleTaskCount() {

        totalTaskCount = 0;
        // Nothing to build: the screen finishes and totalTaskCount stays 0; init checks the list
        // again and returns before any step runs.
        if (temp == null || temp.size() == 0) {
            finish();
            return;
        }
        for (int i = 0; i < temp.size(); i++) {
            if (temp.get(i).getVideoPhot().getType().equals("1")) {
                totalTaskCount++;
            }
        }
        // temp.size() covers one trim per entry, and the extra 1 is the ts2mp4 join.
        totalTaskCount = totalTaskCount + temp.size() + 1;
        if (isSpeedCut) {
            // 快剪逻辑新增一步重新剪切的
            totalTaskCount = totalTaskCount + 1;
        }
        // Five steps for the long watermark path (spliteBeforeVideo, spliteAfterVideo,
        // addWaterPrint, waterbefore2Ts, mergeVideo) and a single step, addWaterPrint, for videos
        // of up to 6000 ms.
        if (print != null && print.trim().length() > 0) {
            if (totalVideoDurring > 6000) {
                // 当视频时长大于6秒时，才会分步执行
                totalTaskCount = totalTaskCount + 5;
            } else {
                totalTaskCount = totalTaskCount + 1;
            }
        }

        // Music counts cutMusic, connectMusic and addBackgroundMusic2Video; connectMusic advances
        // the index only when it actually chains copies of the track.
        if (music != null) {
            totalTaskCount = totalTaskCount + 3;
        }
        totalTaskCount = totalTaskCount +1;//1: 添加logo水印
    }

    /**
     * Copies the selected music file into the private music folder as videoMusic.mp3 and points
     * music at the copy, so later steps read the copy. The uri is only tested for null; the copy
     * reads music.getPath() directly. An exception before setPath leaves music on its old path.
     */
    private void copyAudio2Pri(Uri uri) {
        if (uri == null) {
            return;
        }
        if (!new File(CutConstants.ALRETRA_CROP_SELECT_MUSIC).exists()) {
            new File(CutConstants.ALRETRA_CROP_SELECT_MUSIC).mkdirs();
        }
        if (new File(CutConstants.ALRETRA_CROP_SELECT_MUSIC + "videoMusic.mp3").exists()) {
            new File(CutConstants.ALRETRA_CROP_SELECT_MUSIC + "videoMusic.mp3").delete();
        }
        try {
            InputStream inSt = new FileInputStream(new File(music.getPath()));
            OutputStream ouStr = new FileOutputStream(CutConstants.ALRETRA_CROP_SELECT_MUSIC + "videoMusic.mp3");
            // 复制音频到私有目录
            FileUtils.copyFile(inSt, ouStr);
            music.setPath(CutConstants.ALRETRA_CROP_SELECT_MUSIC + "videoMusic.mp3");
            inSt.close();
            ouStr.close();
            LogX.e("ken.wu log 复制成功");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Prepares folders and data, then starts the chain: the music copy on Android 10 and later,
     * the whole-second duration, the watermark text, the step count and the cover image, and
     * finally pic2Video for the first photo, or trimVideo when there are no photos.
     */
    private void init() {
        if (music != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            copyAudio2Pri(AlxImageLoader.getAudioContentUri(getActivity(), music.getPath()));
        }
        if (!new File(CutConstants.ALRETRA_CROP_PATH).exists()) {
            new File(CutConstants.ALRETRA_CROP_PATH).mkdirs();
        }
        if (!new File(CutConstants.ALRETRA_CROP_MY_CREATE).exists()) {
            new File(CutConstants.ALRETRA_CROP_MY_CREATE).mkdirs();
        }
        TempFileUtils.deleteAllTempFile(CutConstants.ALRETRA_CROP_PATH);

        // Milliseconds to whole seconds, truncating: 6500 becomes 6.
        videodurringSecond = totalVideoDurring / 1000;
        // 创建保存人为剪辑出来的文件夹
        CutUtils.creatFileDir(CutConstants.ALRETRA_CROP_MY_CREATE, this);
        // A null dragRelaBean leaves print null, which means no text watermark.
        if (dragRelaBean != null) {
            print = dragRelaBean.getPrint();
        }
        caleTaskCount();
        if (temp == null || temp.size() == 0) {
            return;
        }
        List<String> list = new ArrayList<>();
        // Photos (type "1") go to pic2VideoInfo; the paths of the other entries go to list.
        for (int i = 0; i < temp.size(); i++) {
            if (temp.get(i).getVideoPhot().getType().equals("1")) {
                pic2VideoInfo.add(temp.get(i));
            } else {
                list.add(temp.get(i).getVideoPhot().getPhotoVideoPath());
            }
        }
        //加载封面图只取第一张
        if (thunPath != null) {
            Glide.with(getActivity())
                    .load(thunPath)
                    .placeholder(R.drawable.alretra_photo_bg)
                    .error(R.drawable.alretra_photo_bg)
                    .into(mVBind.videoImage);
        } else {
            // Without thunPath the cover is the first photo; with neither, videoImage is left as
            // it is.
            if (pic2VideoInfo.size()>0) {
                Glide.with(getActivity())
                        .load(pic2VideoInfo.get(0).getVideoPhot().getPhotoVideoPath())
                        .placeholder(R.drawable.alretra_photo_bg)
                        .error(R.drawable.alretra_photo_bg)
                        .into(mVBind.videoImage);
            }
        }

        // 多图生成视频
        if (pic2VideoInfo.size()>0){
            // With photos present, only the first one is handled, by pic2Video; otherwise trimming
            // starts at clip 0.
            pic2Video(pic2VideoInfo.get(0));
        }else {
            trimVideo();
        }
    }

    /**
     * Returns a fresh element-by-element copy of the argument array, so each FFmpeg call gets its
     * own array.
     */
    private String[] getInputCmd(String[] cmdArr) {
        String[] cmd = new String[cmdArr.length];
        for (int i = 0; i < cmdArr.length; i++) {
            cmd[i] = cmdArr[i];
        }
        return cmd;
    }

    /**
     * Paths of the trimmed TS pieces in clip order; ts2mp4 writes them into the concat list.
     */
    private final List<String> allTrimVideo = new ArrayList<>();
    /**
     * Index of the next clip to trim; it advances only after a successful trim.
     */
    private int trimIndex = 0;

    /**
     * Cuts clip trimIndex to crop/m<index>.ts with stream copy. On success it calls itself for the
     * next clip through the UI thread, or calls ts2mp4 after the last clip. Because each call
     * posts one executor task and the next call happens only after it ends, clips are processed
     * strictly in order.
     */
    private void trimVideo() {
        if (thunPath != null){
            Glide.with(getActivity())
                    .load(thunPath)
                    .placeholder(R.drawable.alretra_photo_bg)
                    .error(R.drawable.alretra_photo_bg)
                    .into(mVBind.videoImage);
        }
        // Guard against a call past the end of the list.
        if (trimIndex >= temp.size()) return;
        info = temp.get(trimIndex);
        // The .ts extension makes FFmpeg write MPEG-TS, the form ts2mp4 joins with the concat
        // demuxer.
        String outFile = CutConstants.ALRETRA_CROP_PATH + "m" + trimIndex + ".ts";
        if (new File(outFile).exists()) {
            new File(outFile).delete();
        }
        // Start and end are truncated to seconds separately: start 2500 ms and end 9800 ms give
        // -ss 2 and -t 9 - 2 = 7.
        int startSecond = (int) (info.getStartTime() / 1000);
        int durring = (int) (info.getEndTime() / 1000 - info.getStartTime() / 1000);
        // Arguments are joined with ;;; and split on that marker before running, so no path may
        // contain ;;;. -ss placed before -i seeks the input, and -c copy keeps the streams as they
        // are, with no re-encoding.
        String cmd2 = String.format("-ss;;;%d;;;-t;;;%d;;;-i;;;%s;;;-c;;;copy;;;%s",
                startSecond,
                durring, info.getVideoPhot().getPhotoVideoPath(),
                outFile);
        // The log callback is global to mobile-ffmpeg, so each step clears it and installs its
        // own; every log line then feeds resetUI.
        Config.enableLogCallback(null);
        Config.enableLogCallback(new LogCallback() {
            public void apply(LogMessage message) {
                String log = message.getText();
                LogX.e("ken.wu log MobileCreateVideoActivity :trimVideo1    " + log);

                resetUI(log);

            }
        });
        // One-element array, so the lambda can store the return code; it holds -1 until FFmpeg
        // returns.
        int[] execute = {-1};
        String[] cmd = cmd2.split(";;;");
        String[] finalCmd = getInputCmd(cmd);
        // cancel nulls the executor, so a new one is built here if needed.
        if (fixedService == null) {
            fixedService = Executors.newFixedThreadPool(1);
        }
        // FFmpeg.execute blocks the worker thread until the command ends; the follow-up runs on
        // the UI thread, where the shared counters and lists are changed.
        fixedService.execute(() -> {
            execute[0] = FFmpeg.execute(getInputCmd(finalCmd));
            String log = Config.getLastCommandOutput();
            LogX.e("ken.wu log MobileCreateVideoActivity :trimVideo2    " + log);

            runOnUiThread(() -> {

                // 0 means success; the next clip or the join runs only then.
                if (execute[0] == 0) {
                    // 假如是裁剪视频的最后一个任务操作，则直接走合并视频的任务
                    currentExeTaskIndex = currentExeTaskIndex + 1;
                    allTrimVideo.add(outFile);
                    trimIndex = trimIndex + 1;
                    if (trimIndex < temp.size()) {
                        trimVideo();
                    } else {
                        ts2mp4(allTrimVideo);
                    }

                } else if (execute[0] == 255) {
                    // 255 is the mobile-ffmpeg return code for a cancelled run, and any other
                    // non-zero code is a failure; in both cases only a log line is written and the
                    // chain stops here.
                    LogX.e("ken.wu log MobileCreateVideoActivity :trimVideo    " + Config.getLastCommandOutput());
                } else {
                    // fail
                    LogX.e("ken.wu log MobileCreateVideoActivity :trimVideo    " + Config.getLastCommandOutput());
                }
            });


        });

    }

    /**
     * Joins the TS pieces with the concat demuxer into tempVideo.mp4 without re-encoding, then
     * picks the next step: speedCutVideo for quick-cut, the watermark steps when print has text,
     * otherwise cutMusic or the logo.
     */
    private void ts2mp4(List<String> tsPath) {
        if (thunPath != null){
            Glide.with(getActivity())
                    .load(thunPath)
                    .placeholder(R.drawable.alretra_photo_bg)
                    .error(R.drawable.alretra_photo_bg)
                    .into(mVBind.videoImage);
        }
        String pnout = CutConstants.ALRETRA_CROP_PATH + "tempVideo.mp4";
        if (new File(pnout).exists()) {
            new File(pnout).delete();
        }
        // The list file holds one line per piece in the concat demuxer form file '<path>', with no
        // newline after the last line.
        File tempFile = new File(CutConstants.ALRETRA_CROP_PATH + "t2mfileList.txt");
        if (tempFile.exists()) {
            tempFile.delete();
        }
        try {
            FileOutputStream fileStream = new FileOutputStream(tempFile);
            // The loop stops one short of the end so the last line is written separately without a
            // trailing newline; with a single piece the loop body never runs.
            for (int j = 0; j < allTrimVideo.size() - 1; j++) {
                String str = "file '" + tsPath.get(j) + "'";
                fileStream.write(str.getBytes());
                fileStream.write("\n".getBytes());
            }
            String str = "file '" + tsPath.get(tsPath.size() - 1) + "'";
            fileStream.write(str.getBytes());
            fileStream.flush();
            fileStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // -safe 0 lets the list contain absolute paths, which the concat demuxer otherwise
        // rejects.
        String cmd2 = String.format("-f;;;concat;;;-safe;;;0;;;-i;;;%s;;;-c;;;copy;;;%s",
                CutConstants.ALRETRA_CROP_PATH + "t2mfileList.txt",
                pnout);
        Config.enableLogCallback(null);
        Config.enableLogCallback(message -> {
            String log = message.getText();
            LogX.e("ken.wu log MobileCreateVideoActivity :ts2mp41    " + log);

            resetUI(log);

        });
        int[] execute = {-1};
        String[] cmd = cmd2.split(";;;");
        String[] finalCmd = getInputCmd(cmd);
        if (fixedService == null) {
            fixedService = Executors.newFixedThreadPool(1);
        }
        fixedService.execute(() -> {
            execute[0] = FFmpeg.execute(getInputCmd(finalCmd));
            String log = Config.getLastCommandOutput();
            LogX.e("ken.wu log MobileCreateVideoActivity :ts2mp42    " + log);
            // When FFmpeg's output mentions -bsf:a aac_adtstoasc, the AAC audio needs that filter
            // to go into MP4; the join is then redone by ts2mp4aac, even if this run returned 0.
            boolean acodecError = false;
            if (log != null && log.contains("-bsf:a aac_adtstoasc")) {
                acodecError = true;
            }
            boolean finalAcodecError = acodecError;
            runOnUiThread(() -> {
                if (execute[0] == 0) {
                    if (finalAcodecError) {
                        ts2mp4aac(tsPath);
                    } else {
                        // The step is counted here only on the path without the AAC retry;
                        // ts2mp4aac counts its own.
                        currentExeTaskIndex = currentExeTaskIndex + 1;
                        if (isSpeedCut) {
                            speedCutVideo(pnout);
                        } else {
                            // A null print and a blank print both mean no text watermark: with
                            // music the chain goes to cutMusic, otherwise straight to the logo.
                            if (print == null) {
                                // 无水印，添加logo水印
                                if (music != null) {
                                    cutMusic();
                                } else {
                                    addAlretraLogoWaterPrint(pnout);
                                }
                            } else if (print.trim().length() > 0) {
                                // Longer than 6000 ms: the first six seconds are split off,
                                // watermarked and joined back; shorter videos get the overlay on
                                // the whole file.
                                if (totalVideoDurring > 6 * 1000) {
                                    spliteBeforeVideo();
                                } else {
                                    addWaterPrint(pnout);
                                }
                            } else {
                                // 无水印，添加logo水印
                                if (music != null) {
                                    cutMusic();
                                } else {
                                    addAlretraLogoWaterPrint(pnout);
                                }
                            }
                        }


                    }
                } else if (execute[0] != 255) {
                    // fail
                    LogX.e("ken.wu log MobileCreateVideoActivity :addAlretraLogoWaterPrint    errer   " + Config.getLastCommandOutput());
                    // On a failed run the AAC retry is tried only if the output asked for the
                    // filter; any other failure ends the chain.
                    if (finalAcodecError) {
                        ts2mp4aac(tsPath);
                    }
                }
            });

        });

    }

    /**
     * Cuts the quick-cut window from the joined video with stream copy into speedCutVideo.mp4 and
     * hands it to the logo step. For speedCutStartTime 12500 ms and speedCutDurring 8, the command
     * seeks to 12 s and keeps 8 s.
     */
    private void speedCutVideo(String inputPath) {
        String outFile = CutConstants.ALRETRA_CROP_PATH + "speedCutVideo.mp4";
        if (new File(outFile).exists()) {
            new File(outFile).delete();
        }
        int startSecond = (int) (speedCutStartTime / 1000);
        String cmd2 = String.format("-ss;;;%d;;;-t;;;%d;;;-i;;;%s;;;-c;;;copy;;;%s",
                startSecond,
                speedCutDurring,
                inputPath,
                outFile);

        Config.enableLogCallback(null);
        Config.enableLogCallback(new LogCallback() {
            public void apply(LogMessage message) {
                String log = message.getText();
                LogX.e("ken.wu log MobileCreateVideoActivity :speedCutVideo1    " + log);

                resetUI(log);
            }
        });
        int[] execute = {-1};
        String[] cmd = cmd2.split(";;;");
        String[] finalCmd = getInputCmd(cmd);
        if (fixedService == null) {
            fixedService = Executors.newFixedThreadPool(1);
        }
        fixedService.execute(new Runnable() {
            @Override
            public void run() {
                execute[0] = FFmpeg.execute(getInputCmd(finalCmd));
                String log = Config.getLastCommandOutput();
                LogX.e("ken.wu log MobileCreateVideoActivity :speedCutVideo2   " + log);
                runOnUiThread(() -> {
                    if (execute[0] == 0) {
                        currentExeTaskIndex = currentExeTaskIndex + 1;
                        addAlretraLogoWaterPrint(outFile);
                    } else if (execute[0] == 255) {
                        LogX.e("ken.wu log MobileCreateVideoActivity :speedCutVideo   " + Config.getLastCommandOutput());
                    } else {
                        // fail
                        LogX.e("ken.wu log MobileCreateVideoActivity :speedCutVideo   " + Config.getLastCommandOutput());
                    }
                });
            }
        });
    }

    /**
     * Same join as ts2mp4, but with -absf aac_adtstoasc, which converts ADTS AAC headers for MP4
     * output; the branching that follows matches ts2mp4, and a failure here ends the chain with no
     * further retry.
     */
    private void ts2mp4aac(List<String> tsPaht) {
        String pnout = CutConstants.ALRETRA_CROP_PATH + "tempVideo.mp4";
        if (new File(pnout).exists()) {
            new File(pnout).delete();
        }
        //创建临时文件fileList
        File tempFile = new File(CutConstants.ALRETRA_CROP_PATH + "t2mfileList.txt");
        if (tempFile.exists()) {
            tempFile.delete();
        }
        try {
            FileOutputStream fileStream = new FileOutputStream(tempFile);
            for (int j = 0; j < allTrimVideo.size() - 1; j++) {
                String str = "file '" + tsPaht.get(j) + "'";
                fileStream.write(str.getBytes());
                fileStream.write("\n".getBytes());
            }
            String str = "file '" + tsPaht.get(tsPaht.size() - 1) + "'";
            fileStream.write(str.getBytes());
            fileStream.flush();
            fileStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        String cmd2 = String.format("-f;;;concat;;;-safe;;;0;;;-i;;;%s;;;-c;;;copy;;;-absf;;;aac_adtstoasc;;;%s",
                CutConstants.ALRETRA_CROP_PATH + "t2mfileList.txt",
                pnout);
        Config.enableLogCallback(null);
        Config.enableLogCallback(message -> {
            String log = message.getText();
            LogX.e("ken.wu log MobileCreateVideoActivity :ts2mp4aac1    " + log);

            resetUI(log);
        });
        int[] execute = {-1};
        String[] cmd = cmd2.split(";;;");
        String[] finalCmd = getInputCmd(cmd);
        if (fixedService == null) {
            fixedService = Executors.newFixedThreadPool(1);
        }
        fixedService.execute(() -> {
            execute[0] = FFmpeg.execute(getInputCmd(finalCmd));
            String log = Config.getLastCommandOutput();
            LogX.e("ken.wu log MobileCreateVideoActivity :ts2mp4aac2    " + log);

            runOnUiThread(() -> {
                if (execute[0] == 0) {
                    currentExeTaskIndex = currentExeTaskIndex + 1;
                    if (isSpeedCut) {
                        speedCutVideo(pnout);
                    } else if (print == null) {
                        // 无水印，添加logo水印
                        if (music != null) {
                            cutMusic();
                        } else {
                            addAlretraLogoWaterPrint(pnout);
                        }
                    } else if (print.trim().length() > 0) {
                        if (totalVideoDurring > 6 * 1000) {
                            spliteBeforeVideo();
                        } else {
                            addWaterPrint(pnout);
                        }
                    } else {
                        // 无水印，添加logo水印
                        if (music != null) {
                            cutMusic();
                        } else {
                            addAlretraLogoWaterPrint(pnout);
                        }
                    }
                }
            });

        });
    }

    /**
     * Watermark text from DragRelaBean; null or blank means no text watermark, and anything else
     * selects the watermark steps.
     */
    private String print;

    //加载HUBZAN 水印
    private static final boolean ISADDHUBSANLOGWATER = true;
    /**
     * Multiplied by the frame width and height in addWaterPrint: 0.25 on a frame 1920 pixels wide
     * gives x = 480.
     */
    private float waterLeftWeight;
    private float waterTopWeight;

    // 暂时截为6秒给第一次加水印，和加了水印的视频进行合并
    private void spliteBeforeVideo() {
        // 截取前面6秒的视频
        String cmd = String.format("-y;;;-i;;;%s;;;-ss;;;%s;;;-t;;;%s;;;-acodec;;;copy;;;-vcodec;;;libx264;;;%s",
                CutConstants.ALRETRA_CROP_PATH + "tempVideo.mp4",
                "0",
                "6",
                CutConstants.ALRETRA_CROP_PATH + "splitbefore.mp4");
        // Re-encodes the first six seconds of tempVideo.mp4 with libx264 into splitbefore.mp4 and
        // copies the audio; -ss placed after -i decodes from the start, so the cut lands exactly
        // at 6 s. Only on success does spliteAfterVideo follow.
        if (new File(CutConstants.ALRETRA_CROP_PATH + "splitbefore.mp4").exists()) {
            new File(CutConstants.ALRETRA_CROP_PATH + "splitbefore.mp4").delete();
        }
        if (new File(CutConstants.ALRETRA_CROP_PATH + "tempVideo.mp4").exists()) {
            // This only logs; the command runs whether or not tempVideo.mp4 exists.
            LogX.e("ken.wu log MobileCreateVideoActivity :spliteBeforeVideo    tempVideo.mp4  文件已存在");
        }


        Config.enableLogCallback(null);
        Config.enableLogCallback(new LogCallback() {
            public void apply(LogMessage message) {
                String log = message.getText();
                LogX.e("ken.wu log MobileCreateVideoActivity :spliteBeforeVideo1    " + log);

                resetUI(log);
            }
        });
        int[] execute = {-1};
        String[] cmdF = cmd.split(";;;");
        String[] finalCmdF = getInputCmd(cmdF);
        if (fixedService == null) {
            fixedService = Executors.newFixedThreadPool(1);
        }
        fixedService.execute(() -> {
            execute[0] = FFmpeg.execute(getInputCmd(finalCmdF));
            String log = Config.getLastCommandOutput();
            LogX.e("ken.wu log MobileCreateVideoActivity :spliteBeforeVideo2    " + log);

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (execute[0] == 0) {
                        currentExeTaskIndex = currentExeTaskIndex + 1;
                        spliteAfterVideo();
                    }
                }
            });

        });

    }

    /**
     * Writes everything from 6 s on to splitafter.ts with stream copy; h264_mp4toannexb rewrites
     * the H.264 stream into the Annex B form that MPEG-TS carries. On success the watermark is
     * laid on splitbefore.mp4.
     */
    private void spliteAfterVideo() {
        // 截取6秒之后的视频
        int durringSecond = 6;
        String cmd = String.format("-ss;;;%d;;;-i;;;%s;;;-vcodec;;;copy;;;-acodec;;;copy;;;-bsf:v;;;h264_mp4toannexb;;;%s",
                durringSecond,
                CutConstants.ALRETRA_CROP_PATH + "tempVideo.mp4",
                CutConstants.ALRETRA_CROP_PATH + "splitafter.ts");
        if (new File(CutConstants.ALRETRA_CROP_PATH + "splitafter.mp4").exists()) {
            new File(CutConstants.ALRETRA_CROP_PATH + "splitafter.mp4").delete();
        }

        Config.enableLogCallback(null);
        Config.enableLogCallback(message -> {
            String log = message.getText();
            LogX.e("ken.wu log MobileCreateVideoActivity :spliteAfterVideo1    " + log);

            resetUI(log);

        });
        int[] execute = {-1};
        String[] cmdF = cmd.split(";;;");
        String[] finalCmdF = getInputCmd(cmdF);
        if (fixedService == null) {
            fixedService = Executors.newFixedThreadPool(1);
        }
        fixedService.execute(() -> {
            execute[0] = FFmpeg.execute(getInputCmd(finalCmdF));
            String log = Config.getLastCommandOutput();
            LogX.e("ken.wu log MobileCreateVideoActivity :spliteAfterVideo2    " + log);

            runOnUiThread(() -> {
                if (execute[0] == 0) {
                    currentExeTaskIndex = currentExeTaskIndex + 1;
                    addWaterPrint(CutConstants.ALRETRA_CROP_PATH + "splitbefore.mp4");
                }
            });

        });
    }

    /**
     * Renders the watermark from dragRelaBean to tempWater.png and overlays it on path at a
     * position scaled from the frame size, during the first six seconds only, writing
     * splitbeforeprint.mp4. Long videos then continue to waterbefore2Ts; short ones go to music or
     * the logo.
     */
    private void addWaterPrint(String path) {
        //获取视频高宽
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        int videoWidth = 0;
        int videoHeight = 0;
        try {
            // The frame size is read from splitbefore.mp4 when that file exists, otherwise from
            // path.
            if (new File(CutConstants.ALRETRA_CROP_PATH + "splitbefore.mp4").exists()) {
                retriever.setDataSource(CutConstants.ALRETRA_CROP_PATH + "splitbefore.mp4");
            } else {
                retriever.setDataSource(path);
            }
            // A 1920x1080 frame with weights 0.25 and 0.5 places the overlay at 480,540. Missing
            // or unparsable metadata throws into the catch and leaves both at 0, the top-left
            // corner.
            videoWidth = (int) (Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)) * waterLeftWeight);
            videoHeight = (int) (Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)) * waterTopWeight);
            retriever.release();
            if (new File(CutConstants.ALRETRA_CROP_PATH + "splitbeforeprint.mp4").exists()) {
                new File(CutConstants.ALRETRA_CROP_PATH + "splitbeforeprint.mp4").delete();
            }
            if (new File(CutConstants.ALRETRA_CROP_PATH + "tempWater.png").exists()) {
                new File(CutConstants.ALRETRA_CROP_PATH + "tempWater.png").delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }


        // If the watermark image cannot be produced, the method returns and the chain stops here.
        boolean b = BitmapUtil.convertMessageToBitmap(dragRelaBean,CutConstants.ALRETRA_CROP_PATH + "tempWater.png");
        if (!b) {
            return;
        }

        // enable='between(t,0,6)' shows the overlay only while t is from 0 to 6 s; video is
        // re-encoded with the baseline profile and the ultrafast preset, audio is copied, and -y
        // overwrites.
        String cmd2 = String.format("-i;;;%s;;;-i;;;%s;;;-profile:v;;;baseline;;;-preset;;;ultrafast;;;-filter_complex;;;overlay=%d:%d:enable='between(t,0,6)';;;-acodec;;;copy;;;-f;;;mp4;;;-y;;;%s",
                path, CutConstants.ALRETRA_CROP_PATH + "tempWater.png", videoWidth,
                videoHeight,
                CutConstants.ALRETRA_CROP_PATH + "splitbeforeprint.mp4");


        Config.enableLogCallback(null);
        Config.enableLogCallback(new LogCallback() {
            public void apply(LogMessage message) {
                String log = message.getText();
                LogX.e("ken.wu log MobileCreateVideoActivity :addWaterPrint1    " + log);

                resetUI(log);

            }
        });
        int[] execute = {-1};
        String[] cmd = cmd2.split(";;;");
        String[] finalCmd = getInputCmd(cmd);
        if (fixedService == null) {
            fixedService = Executors.newFixedThreadPool(1);
        }
        fixedService.execute(() -> {
            execute[0] = FFmpeg.execute(getInputCmd(finalCmd));
            String log = Config.getLastCommandOutput();
            LogX.e("ken.wu log MobileCreateVideoActivity :addWaterPrint2   " + log);

            runOnUiThread(() -> {
                if (execute[0] == 0) {
                    currentExeTaskIndex = currentExeTaskIndex + 1;
                    // A leftover temp.mp4 is removed because connectMusic takes temp.mp4 as the
                    // video whenever it exists; on the short path the music must go onto
                    // splitbeforeprint.mp4.
                    if (new File(CutConstants.ALRETRA_CROP_PATH + "temp.mp4").exists()) {
                        new File(CutConstants.ALRETRA_CROP_PATH + "temp.mp4").delete();
                    }
                    if (totalVideoDurring > 6 * 1000) {
                        waterbefore2Ts();
                    } else {
                        if (music != null) {
                            cutMusic();
                        } else {
                            addAlretraLogoWaterPrint(CutConstants.ALRETRA_CROP_PATH + "splitbeforeprint.mp4");
                        }
                    }

                }
            });

        });

    }

    /**
     * Remuxes splitbeforeprint.mp4 into splitbeforeprint.ts with stream copy and the
     * h264_mp4toannexb filter, matching the form of splitafter.ts for the join; -noautorotate
     * stops FFmpeg from applying rotation metadata. On success mergeVideo runs.
     */
    private void waterbefore2Ts() {
        String pnout = CutConstants.ALRETRA_CROP_PATH + "splitbeforeprint.ts";
        if (new File(CutConstants.ALRETRA_CROP_PATH + "splitbeforeprint.ts").exists()) {
            new File(CutConstants.ALRETRA_CROP_PATH + "splitbeforeprint.ts").delete();
        }
        String cmd2 = String.format("-noautorotate;;;-i;;;%s;;;-vcodec;;;copy;;;-acodec;;;copy;;;-preset;;;ultrafast;;;-vbsf;;;h264_mp4toannexb;;;%s",
                CutConstants.ALRETRA_CROP_PATH + "splitbeforeprint.mp4",
                pnout);


        Config.enableLogCallback(null);
        Config.enableLogCallback(message -> {
            String log = message.getText();
            LogX.e("ken.wu log MobileCreateVideoActivity :waterbefore2Ts1    " + log);

            resetUI(log);

        });
        int[] execute = {-1};
        String[] cmd = cmd2.split(";;;");
        String[] finalCmd = getInputCmd(cmd);
        if (fixedService == null) {
            fixedService = Executors.newFixedThreadPool(1);
        }
        fixedService.execute(new Runnable() {
            @Override
            public void run() {
                execute[0] = FFmpeg.execute(getInputCmd(finalCmd));
                String log = Config.getLastCommandOutput();
                LogX.e("ken.wu log MobileCreateVideoActivity :waterbefore2Ts2   " + log);
                runOnUiThread(() -> {
                    if (execute[0] == 0) {
                        currentExeTaskIndex = currentExeTaskIndex + 1;
                        mergeVideo();
                    }
                });

            }
        });

    }

    /**
     * Joins the watermarked first six seconds and the rest, in that order, into temp.mp4 with
     * stream copy and the aac_adtstoasc audio filter. On success music or the logo follows; if
     * FFmpeg failed and its output mentions aac_adtstoasc, mergeNoAacVideo retries without that
     * filter.
     */
    private void mergeVideo() {
        // Removed first because connectMusic takes temp.mp4 as the video whenever it exists.
        if (new File(CutConstants.ALRETRA_CROP_PATH + "temp.mp4").exists()) {
            new File(CutConstants.ALRETRA_CROP_PATH + "temp.mp4").delete();
        }

        //创建临时文件fileList
        File tempFile = new File(CutConstants.ALRETRA_CROP_PATH + "fileList.txt");
        if (tempFile.exists()) {
            tempFile.delete();
        }
        try {
            FileOutputStream fileStream = new FileOutputStream(tempFile);
            // 存储拼接顺序
            String str = "file '" + CutConstants.ALRETRA_CROP_PATH + "splitbeforeprint.ts" + "'";
            fileStream.write(str.getBytes());
            fileStream.write("\n".getBytes());
            String str2 = "file '" + CutConstants.ALRETRA_CROP_PATH + "splitafter.ts" + "'";
            fileStream.write(str2.getBytes());
            fileStream.flush();
            fileStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        String cmd2 = String.format("-f;;;concat;;;-safe;;;0;;;-i;;;%s;;;-acodec;;;copy;;;-vcodec;;;copy;;;-preset;;;ultrafast;;;-absf;;;aac_adtstoasc;;;%s",
                CutConstants.ALRETRA_CROP_PATH + "fileList.txt",
                CutConstants.ALRETRA_CROP_PATH + "temp.mp4");

        Config.enableLogCallback(null);
        Config.enableLogCallback(message -> {
            String log = message.getText();
            LogX.e("ken.wu log MobileCreateVideoActivity :mergeVideo1    " + log);

            resetUI(log);

        });
        int[] execute = {-1};
        String[] cmd = cmd2.split(";;;");
        String[] finalCmd = getInputCmd(cmd);
        if (fixedService == null) {
            fixedService = Executors.newFixedThreadPool(1);
        }
        fixedService.execute(() -> {
            execute[0] = FFmpeg.execute(getInputCmd(finalCmd));
            String log = Config.getLastCommandOutput();
            LogX.e("ken.wu log MobileCreateVideoActivity :mergeVideo2   " + log);

            runOnUiThread(() -> {
                if (execute[0] == 0) {
                    currentExeTaskIndex = currentExeTaskIndex + 1;

                    if (music != null) {
                        cutMusic();
                    } else{
                        addAlretraLogoWaterPrint(CutConstants.ALRETRA_CROP_PATH + "temp.mp4");
                    }
                } else if (execute[0] != 255) {
                    // fail
                     String errorstr = Config.getLastCommandOutput();
                    LogX.e("ken.wu log MobileCreateVideoActivity :mergeVideo   errorstr  " +errorstr );

                    if (errorstr != null && errorstr.contains("aac_adtstoasc")){
                        mergeNoAacVideo();
                    }
                }
            });

        });
    }

    /**
     * 不要aac_adtstoasc 参数
     * */
    private void mergeNoAacVideo() {
        // Same join as mergeVideo without the audio filter; a failure here is only logged, and the
        // chain stops.
        if (new File(CutConstants.ALRETRA_CROP_PATH + "temp.mp4").exists()) {
            new File(CutConstants.ALRETRA_CROP_PATH + "temp.mp4").delete();
        }

        //创建临时文件fileList
        File tempFile = new File(CutConstants.ALRETRA_CROP_PATH + "fileList.txt");
        if (tempFile.exists()) {
            tempFile.delete();
        }

        try {
            FileOutputStream fileStream = new FileOutputStream(tempFile);
            String str = "file '" + CutConstants.ALRETRA_CROP_PATH + "splitbeforeprint.ts" + "'";
            fileStream.write(str.getBytes());
            fileStream.write("\n".getBytes());
            String str2 = "file '" + CutConstants.ALRETRA_CROP_PATH + "splitafter.ts" + "'";
            fileStream.write(str2.getBytes());
            fileStream.flush();
            fileStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        String cmd2 = String.format("-f;;;concat;;;-safe;;;0;;;-i;;;%s;;;-acodec;;;copy;;;-vcodec;;;copy;;;-preset;;;ultrafast;;;%s",
                CutConstants.ALRETRA_CROP_PATH + "fileList.txt",
                CutConstants.ALRETRA_CROP_PATH + "temp.mp4");

        Config.enableLogCallback(null);
        Config.enableLogCallback(new LogCallback() {
            public void apply(LogMessage message) {
                String log = message.getText();
                LogX.e("ken.wu log MobileCreateVideoActivity :mergeNoAacVideo1    " + log);

                resetUI(log);
            }
        });
        int[] execute = {-1};
        String[] cmd = cmd2.split(";;;");
        String[] finalCmd = getInputCmd(cmd);
        if (fixedService == null) {
            fixedService = Executors.newFixedThreadPool(1);
        }
        fixedService.execute(() -> {
            execute[0] = FFmpeg.execute(getInputCmd(finalCmd));
            String log = Config.getLastCommandOutput();
            LogX.e("ken.wu log MobileCreateVideoActivity :mergeNoAacVideo2    " + log);
            runOnUiThread(() -> {
                if (execute[0] == 0) {
                    currentExeTaskIndex = currentExeTaskIndex + 1;
                    if (music != null) {
                        cutMusic();
                    } else {
                        addAlretraLogoWaterPrint(CutConstants.ALRETRA_CROP_PATH + "temp.mp4");
                    }
                } else if (execute[0] != 255) {
                    // fail
                    String errorstr = Config.getLastCommandOutput();
                    LogX.e("ken.wu log MobileCreateVideoActivity :mergeNoAacVideo    errorstr    " + errorstr);
                }
            });
        });
    }

    /**
     * Cuts the needed part of the music into tempmp.mp3 with stream copy: start 15300 ms and need
     * 20900 ms give -ss 15 -t 20. On success connectMusic follows; a failure other than the 255
     * cancel code saves FFmpeg's output through recordError.
     */
    private void cutMusic() {
        if (new File(CutConstants.ALRETRA_CROP_PATH + "tempmp.mp3").exists()) {
            new File(CutConstants.ALRETRA_CROP_PATH + "tempmp.mp3").delete();
        }
        int startSecond = (int) (music.getStartSecond() / 1000);
        int durrnint = (int) (music.getNeedDurring() / 1000);
        // 剪切对应时间的音乐
        String cmd2 = String.format("-ss;;;%d;;;-t;;;%d;;;-i;;;%s;;;-acodec;;;copy;;;%s",
                startSecond,
                durrnint, music.getPath(), CutConstants.ALRETRA_CROP_PATH + "tempmp.mp3");

        Config.enableLogCallback(null);
        Config.enableLogCallback(message -> {
            String log = message.getText();
            LogX.e("ken.wu log MobileCreateVideoActivity :cutMusic1    " + log);

            resetUI(log);
        });
        int[] execute = {-1};
        String[] cmd = cmd2.split(";;;");
        String[] finalCmd = getInputCmd(cmd);
        if (fixedService == null) {
            fixedService = Executors.newFixedThreadPool(1);
        }
        fixedService.execute(() -> {
            execute[0] = FFmpeg.execute(getInputCmd(finalCmd));
            String log = Config.getLastCommandOutput();
            LogX.e("ken.wu log MobileCreateVideoActivity :cutMusic2    " + log);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (execute[0] == 0) {
                        currentExeTaskIndex = currentExeTaskIndex + 1;
                        connectMusic();
                    } else if (execute[0] != 255) {
                        // fail
                        recordError(log);
                    }
                }
            });

        });

    }

    /**
     * Replaces crop/reocrdError.txt with the given FFmpeg output; write errors are only printed.
     */
    private void recordError(String log) {
        File saveFile = new File(CutConstants.ALRETRA_CROP_PATH + "reocrdError.txt");
        if (saveFile.exists()) {
            saveFile.delete();
        }
        try {
            FileOutputStream fileStream = new FileOutputStream(saveFile);
            fileStream.write(log.getBytes());
            fileStream.flush();
            fileStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Makes the music at least as long as the video. A cut track that already covers the video, or
     * one under one second, goes to cutBackgroundMusic as tempmp.mp3 directly. Otherwise copies of
     * tempmp.mp3 are first chained with the concat: protocol into tempmpConn.mp3.
     */
    private void connectMusic() {
        videodurringSecond = totalVideoDurring / 1000;
        // Both lengths are whole seconds, truncated.
        int musicDurringSecond = (int) (music.getNeedDurring() / 1000);

        // ffmpeg -i "concat:audio1.mp3|audio2.mp3" -acodec copy output.mp3
        StringBuilder sb = new StringBuilder();
        // 获取需要循环的次数
        sb.append("-i;;;concat:");
        // Removed first, so the existence check after the concat step only sees a file made by
        // this run.
        if (new File(CutConstants.ALRETRA_CROP_PATH + "tempmpConn.mp3").exists()) {
            new File(CutConstants.ALRETRA_CROP_PATH + "tempmpConn.mp3").delete();
        }
        // This branch runs no concat command and does not advance currentExeTaskIndex.
        if (musicDurringSecond ==0 || musicDurringSecond >= videodurringSecond) {
            // The video source is temp.mp4 from the joined watermark path first, then
            // splitbeforeprint.mp4, then tempVideo.mp4. If none exists, nothing further runs.
            if (new File(CutConstants.ALRETRA_CROP_PATH + "temp.mp4").exists()) {
                cutBackgroundMusic(CutConstants.ALRETRA_CROP_PATH + "temp.mp4", CutConstants.ALRETRA_CROP_PATH + "tempmp.mp3");
            } else if (new File(CutConstants.ALRETRA_CROP_PATH + "splitbeforeprint.mp4").exists()) {
                cutBackgroundMusic(CutConstants.ALRETRA_CROP_PATH + "splitbeforeprint.mp4", CutConstants.ALRETRA_CROP_PATH + "tempmp.mp3");
            } else if (new File(CutConstants.ALRETRA_CROP_PATH + "tempVideo.mp4").exists()) {
                cutBackgroundMusic(CutConstants.ALRETRA_CROP_PATH + "tempVideo.mp4", CutConstants.ALRETRA_CROP_PATH + "tempmp.mp3");
            }
        } else {
            // Copies needed are video / music + 1, with integer division: video 20 s and music 6 s
            // give 4 copies, 24 s; video 18 s also gives 4, so the chained track is always longer
            // than the video.
            int loop = videodurringSecond / musicDurringSecond + 1;
            for (int i = 0; i < loop; i++) {
                // The copy whose index equals video / music is the last one, so it gets no |
                // separator.
                if (i == videodurringSecond / musicDurringSecond) {
                    // 最后一个不要|
                    sb.append(CutConstants.ALRETRA_CROP_PATH + "tempmp.mp3");
                } else {
                    sb.append(CutConstants.ALRETRA_CROP_PATH + "tempmp.mp3|");
                }
            }
            // The concat: protocol reads the listed MP3 files one after another as a single input,
            // and -acodec copy writes them out without re-encoding.
            sb.append(";;;");
            sb.append("-acodec");
            sb.append(";;;");
            sb.append("copy");
            sb.append(";;;");
            sb.append(CutConstants.ALRETRA_CROP_PATH + "tempmpConn.mp3");
            String cmd2 = "";
            try {
                cmd2 = sb.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }

            Config.enableLogCallback(null);
            Config.enableLogCallback(message -> {
                String log = message.getText();
                LogX.e("ken.wu log MobileCreateVideoActivity :connectMusic1    " + log);

                resetUI(log);
            });
            int[] execute = {-1};
            String[] cmd = cmd2.split(";;;");
            String[] finalCmd = getInputCmd(cmd);
            if (fixedService == null) {
                fixedService = Executors.newFixedThreadPool(1);
            }
            fixedService.execute(() -> {
                execute[0] = FFmpeg.execute(getInputCmd(finalCmd));
                String log = Config.getLastCommandOutput();
                LogX.e("ken.wu log MobileCreateVideoActivity :connectMusic2    " + log);
                runOnUiThread(() -> {
                    // On success tempmpConn.mp3 is used if it exists, else tempmp.mp3, with the
                    // same video order as above; on failure nothing further runs.
                    if (execute[0] == 0) {
                        currentExeTaskIndex = currentExeTaskIndex + 1;
                        // 合并音乐和视频
                        if (new File(CutConstants.ALRETRA_CROP_PATH + "tempmpConn.mp3").exists()) {
                            if (new File(CutConstants.ALRETRA_CROP_PATH + "temp.mp4").exists()) {
                                cutBackgroundMusic(CutConstants.ALRETRA_CROP_PATH + "temp.mp4", CutConstants.ALRETRA_CROP_PATH + "tempmpConn.mp3");
                            } else if (new File(CutConstants.ALRETRA_CROP_PATH + "splitbeforeprint.mp4").exists()) {
                                cutBackgroundMusic(CutConstants.ALRETRA_CROP_PATH + "splitbeforeprint.mp4", CutConstants.ALRETRA_CROP_PATH + "tempmpConn.mp3");
                            } else if (new File(CutConstants.ALRETRA_CROP_PATH + "tempVideo.mp4").exists()) {
                                cutBackgroundMusic(CutConstants.ALRETRA_CROP_PATH + "tempVideo.mp4", CutConstants.ALRETRA_CROP_PATH + "tempmpConn.mp3");
                            }
                        } else {
                            if (new File(CutConstants.ALRETRA_CROP_PATH + "temp.mp4").exists()) {
                                cutBackgroundMusic(CutConstants.ALRETRA_CROP_PATH + "temp.mp4", CutConstants.ALRETRA_CROP_PATH + "tempmp.mp3");
                            } else if (new File(CutConstants.ALRETRA_CROP_PATH + "splitbeforeprint.mp4").exists()) {
                                cutBackgroundMusic(CutConstants.ALRETRA_CROP_PATH + "splitbeforeprint.mp4", CutConstants.ALRETRA_CROP_PATH + "tempmp.mp3");
                            } else if (new File(CutConstants.ALRETRA_CROP_PATH + "tempVideo.mp4").exists()) {
                                cutBackgroundMusic(CutConstants.ALRETRA_CROP_PATH + "tempVideo.mp4", CutConstants.ALRETRA_CROP_PATH + "tempmp.mp3");
                            }
                        }

                    }
                });

            });
        }

    }

    /**
     * Strips the audio from input into nosound.mp4 (-an, video copied), then on success passes it
     * with tempMp3 to addBackgroundMusic2Video; this step does not advance currentExeTaskIndex.
     */
    private void cutBackgroundMusic(String input, String tempMp3) {
        // Removed first; this command has no -y overwrite flag.
        if (new File(CutConstants.ALRETRA_CROP_PATH + "nosound.mp4").exists()) {
            new File(CutConstants.ALRETRA_CROP_PATH + "nosound.mp4").delete();
        }
        String cmd2 = String.format("-i;;;%s;;;-c:v;;;copy;;;-an;;;%s",
                input, CutConstants.ALRETRA_CROP_PATH + "nosound.mp4");

        Config.enableLogCallback(null);
        Config.enableLogCallback(message -> {
            String log = message.getText();
            LogX.e("ken.wu log MobileCreateVideoActivity :cutBackgroundMusic1    " + log);

            resetUI(log);
        });
        int[] execute = {-1};
        String[] cmd = cmd2.split(";;;");
        String[] finalCmd = getInputCmd(cmd);
        fixedService.execute(() -> {
            execute[0] = FFmpeg.execute(getInputCmd(finalCmd));
            runOnUiThread(() -> {
                if (execute[0] == 0) {
                    String log = Config.getLastCommandOutput();
                    LogX.e("ken.wu log MobileCreateVideoActivity :cutBackgroundMusic2    " + log);
                    addBackgroundMusic2Video(CutConstants.ALRETRA_CROP_PATH + "nosound.mp4", tempMp3);

                }
            });

        });
    }

    /**
     * Turns an FFmpeg progress line into a fraction of the video length, or returns null if the
     * line lacks time= and bitrate or cannot be parsed. The time reads HH:MM:SS.cc; replacing the
     * dot lets it split into four fields, and the hundredths are scaled by 10 to milliseconds.
     */
    private Double caleProgress(String log, int videodurringSecond) {
        Double progress = null;
        if (log != null && log.contains("time=") && log.contains("bitrate")) {
            try {
                String[] spl = log.split("time=");
                String[] spl2 = spl[1].split("bitrate");
                String timestamp = spl2[0].trim();
                // "00:01:02.50" becomes "00:01:02:50", so index 3 is the hundredths.
                timestamp = timestamp.replace(".", ":");
                int hour = Integer.parseInt(timestamp.split(":")[0]);
                int minute = Integer.parseInt(timestamp.split(":")[1]);
                int second = Integer.parseInt(timestamp.split(":")[2]);
                int mill = Integer.parseInt(timestamp.split(":")[3]);
                // time=00:01:02.50 gives 60000 + 2000 + 500 = 62500 ms; with videodurringSecond
                // 125 the result is 0.5.
                double caleTime = hour * 60 * 60 * 1000 + minute * 60 * 1000 + second * 1000 + mill * 10 + 0.0;
                progress = (caleTime / (videodurringSecond * 1000));
            } catch (Exception e) {
                e.printStackTrace();
                progress = null;
            }
        } else {
            progress = null;
        }

        return progress;
    }

    /**
     * Puts the music under the silent video with stream copy, cuts the result to
     * videodurringSecond whole seconds, and writes it as MPEG-TS (-f mpegts) despite the .mp4
     * name. The video input has no audio, so FFmpeg's default stream selection takes the sound
     * from the music input. On success the logo step follows.
     */
    private void addBackgroundMusic2Video(String input, String musicTempPath) {
        if (new File(CutConstants.ALRETRA_CROP_PATH + "finalVideo.mp4").exists()) {
            new File(CutConstants.ALRETRA_CROP_PATH + "finalVideo.mp4").delete();
        }
        String cmd2 = String.format("-i;;;%s;;;-i;;;%s;;;-c;;;copy;;;-t;;;%d;;;-f;;;mpegts;;;-y;;;%s",
                input, musicTempPath, videodurringSecond, CutConstants.ALRETRA_CROP_PATH + "finalVideo.mp4");
        Config.enableLogCallback(null);
        Config.enableLogCallback(message -> {
            String log = message.getText();
            LogX.e("ken.wu log MobileCreateVideoActivity :addBackgroundMusic2Video    " + log);

            resetUI(log);
        });
        int[] execute = {-1};
        String[] cmd = cmd2.split(";;;");
        String[] finalCmd = getInputCmd(cmd);
        if (fixedService == null) {
            fixedService = Executors.newFixedThreadPool(1);
        }
        fixedService.execute(() -> {
            execute[0] = FFmpeg.execute(getInputCmd(finalCmd));
            runOnUiThread(() -> {
                if (execute[0] == 0) {
                    LogX.e("ken.wu log MobileCreateVideoActivity :addBackgroundMusic2Video    " + Config.getLastCommandOutput());
                    currentExeTaskIndex = currentExeTaskIndex + 1;
                    addAlretraLogoWaterPrint(CutConstants.ALRETRA_CROP_PATH + "finalVideo.mp4");
                }
            });
        });

    }

    /**
     * Copies a finished file into public storage on a new background thread. On Android 10 and
     * later it inserts a MediaStore Downloads entry with a MIME type chosen from the name and
     * streams the bytes into it; on older versions it copies into the legacy video or picture
     * folder and asks the media scanner to index it. Errors are logged and not reported to the
     * caller.
     */
    public void copyPrivateToDownload(String SDPATH, String displayName, boolean isVideo) {
        new Thread(() -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, displayName);
                if (isVideo) {
                    // The MIME type is chosen by substring, so any name containing .avi counts as
                    // AVI; image names with no known extension get image/jpg.
                    if (displayName.contains(".avi")) {
                        values.put(MediaStore.MediaColumns.MIME_TYPE, "video/avi"); //设置文件格式
                    } else {
                        values.put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4"); //设置文件格式
                    }
                } else {
                    if (displayName.contains(".png")) {
                        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/png"); //设置文件格式
                    } else if (displayName.contains(".jpg")) {
                        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpg"); //设置文件格式
                    } else if (displayName.contains(".jpeg")) {
                        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg"); //设置文件格式
                    } else {
                        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpg"); //设置文件格式
                    }
                }
                values.put(MediaStore.MediaColumns.TITLE, displayName); //设置文件标题
                if (isVideo) {
                    values.put(MediaStore.Downloads.RELATIVE_PATH, "Download/Alretra/video"); //设置保存到下载目录的video子目录下
                } else {
                    values.put(MediaStore.Downloads.RELATIVE_PATH, "Download/Alretra/pic"); //设置保存到下载目录的pic子目录下
                }
                Uri uri = MediaStore.Downloads.EXTERNAL_CONTENT_URI;
                ContentResolver resolver = getContentResolver();
                OutputStream outputStream = null;
                Uri insertUri = null;
                FileInputStream fis = null;
                try {

                    insertUri = resolver.insert(uri, values);
                    fis = new FileInputStream(new File(SDPATH));
                    // If the insert returns null nothing is written, but the source stream is
                    // still closed in finally.
                    if (insertUri != null) {
                        outputStream = resolver.openOutputStream(insertUri);
                    }
                    if (outputStream != null) {
                        // Copies in 4096-byte chunks until read returns -1.
                        byte[] buffer = new byte[4096];
                        int byteCount = 0;
                        while ((byteCount = fis.read(buffer)) != -1) {
                            outputStream.write(buffer, 0, byteCount);
                        }
                    }
                } catch (Exception e) {
                    LogX.e(e.getMessage());
                } finally {
                    try {
                        if (fis != null) {
                            fis.close();
                        }
                        if (outputStream != null) {
                            outputStream.close();
                        }
                    } catch (Exception e) {
                        LogX.e(e.getMessage());
                    }
                }
            } else {

                try {
                    if (isVideo) {
                        if (!new File(CutConstants.OLD_ALRETRA_VIDEO).exists()) {
                            new File(CutConstants.OLD_ALRETRA_VIDEO).mkdirs();
                        }
                        FileInputStream inputStream = new FileInputStream(SDPATH);
                        FileOutputStream outputStream = new FileOutputStream(CutConstants.OLD_ALRETRA_VIDEO + displayName);
                        FileUtils.copyFile(inputStream, outputStream);
                        File file = new File(CutConstants.OLD_ALRETRA_VIDEO + displayName);
                        MediaScannerConnection.scanFile(getActivity(), new String[]{file.toString()}, null, null);

                    } else {
                        if (!new File(CutConstants.OLD_ALRETRA_PIC).exists()) {
                            new File(CutConstants.OLD_ALRETRA_PIC).mkdirs();
                        }
                        FileInputStream inputStream = new FileInputStream(SDPATH);
                        FileOutputStream outputStream = new FileOutputStream(CutConstants.OLD_ALRETRA_PIC + displayName);
                        FileUtils.copyFile(inputStream, outputStream);
                        File file = new File(CutConstants.OLD_ALRETRA_PIC + displayName);
                        MediaScannerConnection.scanFile(getActivity(), new String[]{file.toString()}, null, null);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        }).start();
    }

    // 保存logo水印到指定目录
    private void saveImage() {
        // Writes the two logo drawables as PNG files into the watermark folder only when they are
        // missing; existing files are kept, so a changed drawable reaches the video only after the
        // old file is removed.
        if (!new File(CutConstants.ALRETRA_MUST_WATER_DIR).exists()) {
            new File(CutConstants.ALRETRA_MUST_WATER_DIR).mkdirs();
        }
        if (!new File(CutConstants.ALRETRA_MUST_WATER_DIR + "waterprin.png").exists()) {
            FileOutputStream b = null;
            Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.logo_watermark);
            try {
                b = new FileOutputStream(CutConstants.ALRETRA_MUST_WATER_DIR + "waterprin.png");
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, b);// 100表示不压缩
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } finally {
                try {
                    if (b != null) {
                        b.flush();
                        b.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        if (!new File(CutConstants.ALRETRA_MUST_WATER_DIR + "waterprin_1_5.png").exists()) {
            FileOutputStream b = null;
            Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.logo_watermark_015);
            try {
                b = new FileOutputStream(CutConstants.ALRETRA_MUST_WATER_DIR + "waterprin_1_5.png");
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, b);// 100表示不压缩
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } finally {
                try {
                    if (b != null) {
                        b.flush();
                        b.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 添加logo水印
     **/
    private void addAlretraLogoWaterPrint(String input) {
        // Overlays the logo in the lower-right corner of input, after saveImage has made sure both
        // PNG files exist. It then stores the result as <millis>.mp4 in the creation folder, scans
        // it, copies it to public storage, closes the screen and posts a CreateFileBus with the
        // file.
        saveImage();
        int videoWidth = 0;
        int videoHeightnew = 0;
        //获取视频高宽
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // When setDataSource or the parsing throws, the size stays 0 and the smaller logo is
            // chosen below.
            if (new File(input).exists()) {
                retriever.setDataSource(input);
            } else {
                retriever.setDataSource(input);
            }
            videoWidth = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            videoHeightnew = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            retriever.release();
        } catch (Exception e) {
            e.printStackTrace();
            LogX.e("ken.wu log MobileCreateVideoActivity :addAlretraLogoWaterPrint    Exception " + e.toString());
        } finally {
            try {
                LogX.e("ken.wu log MobileCreateVideoActivity :addAlretraLogoWaterPrint    finally");
                retriever.release();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }

        String cmd2 = null;
        // 高度达到1080时使用大尺寸logo
        if (videoHeightnew < 1080) {
            // overlay=main_w-overlay_w-10:main_h-overlay_h-10 puts the logo 10 pixels from the
            // right and bottom edges: a 1920x1080 frame with a 200x80 logo gives x 1710, y 990.
            cmd2 = String.format("-i;;;%s;;;-i;;;%s;;;-profile:v;;;baseline;;;-preset;;;ultrafast;;;-filter_complex;;;overlay=main_w-overlay_w-10:main_h-overlay_h-10';;;-acodec;;;copy;;;-f;;;mp4;;;-y;;;%s",
                    input, CutConstants.ALRETRA_MUST_WATER_DIR + "waterprin.png",
                    CutConstants.ALRETRA_CROP_PATH + "addAlretraLog.mp4");

        } else {
            cmd2 = String.format("-i;;;%s;;;-i;;;%s;;;-profile:v;;;baseline;;;-preset;;;ultrafast;;;-filter_complex;;;overlay=main_w-overlay_w-10:main_h-overlay_h-10';;;-acodec;;;copy;;;-f;;;mp4;;;-y;;;%s",
                    input, CutConstants.ALRETRA_MUST_WATER_DIR + "waterprin_1_5.png",
                    CutConstants.ALRETRA_CROP_PATH + "addAlretraLog.mp4");

        }

        String finalCmd = cmd2;

        Config.enableLogCallback(null);
        Config.enableLogCallback(new LogCallback() {
            public void apply(LogMessage message) {
                String log = message.getText();
                LogX.e("ken.wu log MobileCreateVideoActivity :addAlretraLogoWaterPrint1    " + log);

                resetUI(log);

            }
        });

        int[] execute = {-1};
        String[] cmd = finalCmd.split(";;;");
        String[] finalCmd2 = getInputCmd(cmd);
        if (fixedService == null) {
            fixedService = Executors.newFixedThreadPool(1);
        }
        fixedService.execute(() -> {
            execute[0] = FFmpeg.execute(getInputCmd(finalCmd2));
            String log = Config.getLastCommandOutput();
            LogX.e("ken.wu log MobileCreateVideoActivity :addAlretraLogoWaterPrint2    " + log);
            runOnUiThread(() -> {
                if (execute[0] == 0) {
                    // The finished file leaves the crop folder under the current time in
                    // milliseconds; the same name is used for scanning, the public copy and the
                    // bus event.
                    currentExeTaskIndex = currentExeTaskIndex + 1;
                    // 保存到创建好的文件夹HUBSAN_CROP_MY_CREATE
                    long currentTimeMillis = System.currentTimeMillis();
                    File src = new File(CutConstants.ALRETRA_CROP_PATH + "addAlretraLog.mp4");
                    File file = new File(CutConstants.ALRETRA_CROP_MY_CREATE + currentTimeMillis + ".mp4");
                    src.renameTo(file);
                    //文件保存到画册
                    MediaScannerConnection.scanFile(MobileCreateVideoActivity.this, new String[]{
                            new File(CutConstants.ALRETRA_CROP_MY_CREATE + currentTimeMillis + ".mp4").toString()
                    }, null, null);
                    copyPrivateToDownload(CutConstants.ALRETRA_CROP_MY_CREATE + currentTimeMillis + ".mp4", currentTimeMillis + ".mp4", true);
                    // The screen is closed by cancel before the CreateFileBus with the new file is
                    // posted.
                    cancel();
                    RxBus.getDefault().postSticky(new CreateFileBus(new File(CutConstants.ALRETRA_CROP_MY_CREATE + currentTimeMillis + ".mp4")));
                }
            });
        });

    }

    /**
     * No presenter is created for this screen.
     */
    @Override
    public BasePresenter initPreData() {
        return null;
    }

    @Override
    public boolean isShowState() {
        return true;
    }


}
