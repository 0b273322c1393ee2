/*
 * Holds typed references to the views of the activity_edit_cut_video layout, so callers avoid
 * repeated lookups by ID. Control runs from either inflate overload, which builds the view tree
 * from the layout resource and may attach it to a parent, into bind. bind looks up each required
 * child by resource ID, stops at the first one it cannot find, and otherwise passes every view to
 * the private constructor. The root must be a FrameLayout, and it is stored twice: as rootView and
 * as cutVideoRoot. An instance keeps no state beyond these final references, so it can be read
 * from as long as the view tree lives.
 */
package com.alretra.alretra3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.alretra3.R;
import com.alretra.alretra3.module.newCut.widget.BouncyHscrollView;
import com.alretra.alretra3.module.newCut.widget.DragRelaTextView;
import com.alretra.alretra3.module.newCut.widget.StretchLinearView;
import com.alretra.alretra3.widgets.FullScreenVideoView;

/**
 * Implements ViewBinding so that generic code can reach the top of the tree through getRoot. Every
 * field is final and assigned once, in the constructor.
 */
public final class ActivityEditCutVideoBinding implements ViewBinding {
    /**
     * The FrameLayout that was passed to bind and that getRoot returns. It is the same object as
     * cutVideoRoot.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Once an instance exists, each public view field is non-null, because bind throws before
     * construction if any lookup returns null.
     */
    @NonNull
    public final TextView buildVideo;

    @NonNull
    public final ImageView centerImg;

    @NonNull
    public final FullScreenVideoView centerVideo;

    @NonNull
    public final View cutLine;

    @NonNull
    public final RelativeLayout cutMusicView;

    /**
     * This view is not found by ID. bind casts the root view itself, so it is the identical
     * instance held in rootView, not a separate child.
     */
    @NonNull
    public final FrameLayout cutVideoRoot;

    @NonNull
    public final DragRelaTextView dragTextView;

    @NonNull
    public final ImageView alretraCutBtn;

    @NonNull
    public final ImageView alretraMusicBtn;

    @NonNull
    public final ImageView alretraPreviewPauseImg;

    @NonNull
    public final TextView alretraShearPlayTime;

    @NonNull
    public final RelativeLayout alretraShearVideoViewLay;

    @NonNull
    public final ImageView alretraSheraVideoBack;

    @NonNull
    public final ImageView alretraTextBtn;

    @NonNull
    public final ImageView lastEvent;

    @NonNull
    public final LinearLayout llCutVideoColor;

    @NonNull
    public final RecyclerView musicRecylerView;

    @NonNull
    public final ImageView nextEvent;

    @NonNull
    public final ImageView operaGuide;

    @NonNull
    public final View printChangeColor;

    @NonNull
    public final RelativeLayout rlCutVideoTitle;

    @NonNull
    public final TextView scaleBig;

    @NonNull
    public final TextView scaleSmall;

    @NonNull
    public final LinearLayout selectCutTimeLin;

    @NonNull
    public final View selectTimeKeepLeft;

    @NonNull
    public final TextView selectTimeKeepRight;

    @NonNull
    public final View selectTimeLine;

    @NonNull
    public final RelativeLayout selectTimeMiddle;

    @NonNull
    public final RelativeLayout showSelectTimeWeiget;

    @NonNull
    public final RelativeLayout showThumdersRela;

    @NonNull
    public final TextView shwoTitle;

    @NonNull
    public final BouncyHscrollView videoCutHor;

    @NonNull
    public final RelativeLayout videoCutParents;

    @NonNull
    public final RelativeLayout videoCutReal;

    @NonNull
    public final StretchLinearView videoCutStretchLine;

    @NonNull
    public final LinearLayout videoSelectTime;

    @NonNull
    public final TextView videoSelectTime10s;

    @NonNull
    public final TextView videoSelectTime15s;

    @NonNull
    public final TextView videoSelectTime1m;

    @NonNull
    public final TextView videoSelectTime30s;

    @NonNull
    public final TextView videoSelectTime5s;

    /**
     * Private, so bind is the only way to build an instance. Its arguments are positional and many
     * share a type (TextView, ImageView, RelativeLayout), so an argument put in the wrong slot
     * still compiles but points a field at the wrong view.
     */
    private ActivityEditCutVideoBinding(@NonNull FrameLayout rootView, @NonNull TextView buildVideo,
            @NonNull ImageView centerImg, @NonNull FullScreenVideoView centerVideo,
            @NonNull View cutLine, @NonNull RelativeLayout cutMusicView,
            @NonNull FrameLayout cutVideoRoot, @NonNull DragRelaTextView dragTextView,
            @NonNull ImageView alretraCutBtn, @NonNull ImageView alretraMusicBtn,
            @NonNull ImageView alretraPreviewPauseImg, @NonNull TextView alretraShearPlayTime,
            @NonNull RelativeLayout alretraShearVideoViewLay, @NonNull ImageView alretraSheraVideoBack,
            @NonNull ImageView alretraTextBtn, @NonNull ImageView lastEvent,
            @NonNull LinearLayout llCutVideoColor, @NonNull RecyclerView musicRecylerView,
            @NonNull ImageView nextEvent, @NonNull ImageView operaGuide, @NonNull View printChangeColor,
            @NonNull RelativeLayout rlCutVideoTitle, @NonNull TextView scaleBig,
            @NonNull TextView scaleSmall, @NonNull LinearLayout selectCutTimeLin,
            @NonNull View selectTimeKeepLeft, @NonNull TextView selectTimeKeepRight,
            @NonNull View selectTimeLine, @NonNull RelativeLayout selectTimeMiddle,
            @NonNull RelativeLayout showSelectTimeWeiget, @NonNull RelativeLayout showThumdersRela,
            @NonNull TextView shwoTitle, @NonNull BouncyHscrollView videoCutHor,
            @NonNull RelativeLayout videoCutParents, @NonNull RelativeLayout videoCutReal,
            @NonNull StretchLinearView videoCutStretchLine, @NonNull LinearLayout videoSelectTime,
            @NonNull TextView videoSelectTime10s, @NonNull TextView videoSelectTime15s,
            @NonNull TextView videoSelectTime1m, @NonNull TextView videoSelectTime30s,
            @NonNull TextView videoSelectTime5s) {
        // Each assignment copies the reference from the matching parameter. No views are created
        // or checked here, because bind has already checked them for null.
        this.rootView = rootView;
        this.buildVideo = buildVideo;
        this.centerImg = centerImg;
        this.centerVideo = centerVideo;
        this.cutLine = cutLine;
        this.cutMusicView = cutMusicView;
        this.cutVideoRoot = cutVideoRoot;
        this.dragTextView = dragTextView;
        this.alretraCutBtn = alretraCutBtn;
        this.alretraMusicBtn = alretraMusicBtn;
        this.alretraPreviewPauseImg = alretraPreviewPauseImg;
        this.alretraShearPlayTime = alretraShearPlayTime;
        this.alretraShearVideoViewLay = alretraShearVideoViewLay;
        this.alretraSheraVideoBack = alretraSheraVideoBack;
        this.alretraTextBtn = alretraTextBtn;
        this.lastEvent = lastEvent;
        this.llCutVideoColor = llCutVideoColor;
        this.musicRecylerView = musicRecylerView;
        this.nextEvent = nextEvent;
        this.operaGuide = operaGuide;
        this.printChangeColor = printChangeColor;
        this.rlCutVideoTitle = rlCutVideoTitle;
        this.scaleBig = scaleBig;
        this.scaleSmall = scaleSmall;
        this.selectCutTimeLin = selectCutTimeLin;
        this.selectTimeKeepLeft = selectTimeKeepLeft;
        this.selectTimeKeepRight = selectTimeKeepRight;
        this.selectTimeLine = selectTimeLine;
        this.selectTimeMiddle = selectTimeMiddle;
        this.showSelectTimeWeiget = showSelectTimeWeiget;
        this.showThumdersRela = showThumdersRela;
        this.shwoTitle = shwoTitle;
        this.videoCutHor = videoCutHor;
        this.videoCutParents = videoCutParents;
        this.videoCutReal = videoCutReal;
        this.videoCutStretchLine = videoCutStretchLine;
        this.videoSelectTime = videoSelectTime;
        this.videoSelectTime10s = videoSelectTime10s;
        this.videoSelectTime15s = videoSelectTime15s;
        this.videoSelectTime1m = videoSelectTime1m;
        this.videoSelectTime30s = videoSelectTime30s;
        this.videoSelectTime5s = videoSelectTime5s;
    }

    /**
     * Returns the root FrameLayout, which is the view an activity or parent would display for this
     * layout.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with no parent and attachToParent false. With a null parent, LayoutInflater
     * ignores the root's layout_* attributes, because it has no parent type from which to build
     * layout params.
     */
    @NonNull
    public static ActivityEditCutVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and binds it in one call. The parent, when given, shapes how the root's
     * layout params are created, while attachToParent decides whether the root is also added to
     * that parent.
     */
    @NonNull
    public static ActivityEditCutVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false as the attach flag even when attaching is requested. The inflater therefore
        // always returns the layout's own root view, not the parent, and bind gets the FrameLayout
        // it expects.
        View root = inflater.inflate(R.layout.activity_edit_cut_video, parent, false);
        // Attaching is done by hand after inflation. When attachToParent is true, a non-null
        // parent is needed, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach step, so the returned binding is the same whether or not
        // the view was added to the parent.
        return bind(root);
    }

    /**
     * Looks up every required child of rootView in a fixed order. It returns a fully built
     * binding, or it throws on the first ID it cannot find, so a partial binding is never
     * returned.
     */
    @NonNull
    public static ActivityEditCutVideoBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup currently in progress. After a break, it still names the view
        // that failed, and the error message is built from it.
        int id;
        // A labeled block gives a single exit for failure. Any break jumps past the return
        // statement to the code that throws, and reaching the end of the lookups returns normally.
        missingId: {
            id = R.id.buildVideo;
            // findChildViewById searches rootView's descendants and returns null if no view with
            // this ID exists. Assigning the result to a typed local adds a cast, so a view with
            // the right ID but an incompatible class fails with ClassCastException rather than the
            // missing-view error.
            TextView buildVideo = ViewBindings.findChildViewById(rootView, id);
            if (buildVideo == null) {
                break missingId;
            }

            id = R.id.centerImg;
            ImageView centerImg = ViewBindings.findChildViewById(rootView, id);
            if (centerImg == null) {
                break missingId;
            }

            id = R.id.centerVideo;
            // The expected type here is the app's FullScreenVideoView, so the layout must declare
            // that exact class, or a subclass of it, under this ID.
            FullScreenVideoView centerVideo = ViewBindings.findChildViewById(rootView, id);
            if (centerVideo == null) {
                break missingId;
            }

            id = R.id.cutLine;
            View cutLine = ViewBindings.findChildViewById(rootView, id);
            if (cutLine == null) {
                break missingId;
            }

            id = R.id.cutMusicView;
            RelativeLayout cutMusicView = ViewBindings.findChildViewById(rootView, id);
            if (cutMusicView == null) {
                break missingId;
            }

            // The root is cast, not looked up, so it is not checked for null. This cast runs only
            // after the five lookups before it have succeeded. If centerImg were missing, for
            // example, the missing-view error would be thrown and this cast would never run.
            FrameLayout cutVideoRoot = (FrameLayout) rootView;

            id = R.id.dragTextView;
            // A custom DragRelaTextView is required under this ID. Like every lookup, the check
            // stops the method at the first absence, and later IDs are not examined.
            DragRelaTextView dragTextView = ViewBindings.findChildViewById(rootView, id);
            if (dragTextView == null) {
                break missingId;
            }

            id = R.id.alretraCutBtn;
            ImageView alretraCutBtn = ViewBindings.findChildViewById(rootView, id);
            if (alretraCutBtn == null) {
                break missingId;
            }

            id = R.id.alretraMusicBtn;
            ImageView alretraMusicBtn = ViewBindings.findChildViewById(rootView, id);
            if (alretraMusicBtn == null) {
                break missingId;
            }

            id = R.id.alretraPreviewPauseImg;
            ImageView alretraPreviewPauseImg = ViewBindings.findChildViewById(rootView, id);
            if (alretraPreviewPauseImg == null) {
                break missingId;
            }

            id = R.id.alretraShearPlayTime;
            TextView alretraShearPlayTime = ViewBindings.findChildViewById(rootView, id);
            if (alretraShearPlayTime == null) {
                break missingId;
            }

            id = R.id.alretraShearVideoViewLay;
            RelativeLayout alretraShearVideoViewLay = ViewBindings.findChildViewById(rootView, id);
            if (alretraShearVideoViewLay == null) {
                break missingId;
            }

            id = R.id.alretraSheraVideoBack;
            ImageView alretraSheraVideoBack = ViewBindings.findChildViewById(rootView, id);
            if (alretraSheraVideoBack == null) {
                break missingId;
            }

            id = R.id.alretraTextBtn;
            ImageView alretraTextBtn = ViewBindings.findChildViewById(rootView, id);
            if (alretraTextBtn == null) {
                break missingId;
            }

            id = R.id.lastEvent;
            ImageView lastEvent = ViewBindings.findChildViewById(rootView, id);
            if (lastEvent == null) {
                break missingId;
            }

            id = R.id.llCutVideoColor;
            LinearLayout llCutVideoColor = ViewBindings.findChildViewById(rootView, id);
            if (llCutVideoColor == null) {
                break missingId;
            }

            id = R.id.musicRecylerView;
            // The field name keeps the layout ID's spelling, so renaming the ID in the layout
            // means the name here changes too.
            RecyclerView musicRecylerView = ViewBindings.findChildViewById(rootView, id);
            if (musicRecylerView == null) {
                break missingId;
            }

            id = R.id.nextEvent;
            ImageView nextEvent = ViewBindings.findChildViewById(rootView, id);
            if (nextEvent == null) {
                break missingId;
            }

            id = R.id.operaGuide;
            ImageView operaGuide = ViewBindings.findChildViewById(rootView, id);
            if (operaGuide == null) {
                break missingId;
            }

            id = R.id.printChangeColor;
            // Typed as plain View, so any view class placed under this ID satisfies the lookup.
            View printChangeColor = ViewBindings.findChildViewById(rootView, id);
            if (printChangeColor == null) {
                break missingId;
            }

            id = R.id.rlCutVideoTitle;
            RelativeLayout rlCutVideoTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlCutVideoTitle == null) {
                break missingId;
            }

            id = R.id.scaleBig;
            TextView scaleBig = ViewBindings.findChildViewById(rootView, id);
            if (scaleBig == null) {
                break missingId;
            }

            id = R.id.scaleSmall;
            TextView scaleSmall = ViewBindings.findChildViewById(rootView, id);
            if (scaleSmall == null) {
                break missingId;
            }

            id = R.id.selectCutTimeLin;
            LinearLayout selectCutTimeLin = ViewBindings.findChildViewById(rootView, id);
            if (selectCutTimeLin == null) {
                break missingId;
            }

            // The left keep-area is a plain View, while its right counterpart below is a TextView.
            // The two sides therefore accept different classes in the layout.
            id = R.id.selectTimeKeepLeft;
            View selectTimeKeepLeft = ViewBindings.findChildViewById(rootView, id);
            if (selectTimeKeepLeft == null) {
                break missingId;
            }

            id = R.id.selectTimeKeepRight;
            TextView selectTimeKeepRight = ViewBindings.findChildViewById(rootView, id);
            if (selectTimeKeepRight == null) {
                break missingId;
            }

            id = R.id.selectTimeLine;
            View selectTimeLine = ViewBindings.findChildViewById(rootView, id);
            if (selectTimeLine == null) {
                break missingId;
            }

            id = R.id.selectTimeMiddle;
            RelativeLayout selectTimeMiddle = ViewBindings.findChildViewById(rootView, id);
            if (selectTimeMiddle == null) {
                break missingId;
            }

            id = R.id.showSelectTimeWeiget;
            RelativeLayout showSelectTimeWeiget = ViewBindings.findChildViewById(rootView, id);
            if (showSelectTimeWeiget == null) {
                break missingId;
            }

            id = R.id.showThumdersRela;
            RelativeLayout showThumdersRela = ViewBindings.findChildViewById(rootView, id);
            if (showThumdersRela == null) {
                break missingId;
            }

            id = R.id.shwoTitle;
            TextView shwoTitle = ViewBindings.findChildViewById(rootView, id);
            if (shwoTitle == null) {
                break missingId;
            }

            id = R.id.videoCutHor;
            // Requires the app's BouncyHscrollView. If the layout used a framework scroll view
            // under this ID instead, the typed assignment would fail with ClassCastException.
            BouncyHscrollView videoCutHor = ViewBindings.findChildViewById(rootView, id);
            if (videoCutHor == null) {
                break missingId;
            }

            id = R.id.videoCutParents;
            RelativeLayout videoCutParents = ViewBindings.findChildViewById(rootView, id);
            if (videoCutParents == null) {
                break missingId;
            }

            id = R.id.videoCutReal;
            RelativeLayout videoCutReal = ViewBindings.findChildViewById(rootView, id);
            if (videoCutReal == null) {
                break missingId;
            }

            id = R.id.videoCutStretchLine;
            // Requires the app's StretchLinearView under this ID. Its type is checked the same way
            // as the other custom widgets.
            StretchLinearView videoCutStretchLine = ViewBindings.findChildViewById(rootView, id);
            if (videoCutStretchLine == null) {
                break missingId;
            }

            // The container and the five option views that follow are each required on their own.
            // Finding the container does not imply that any of its options are present.
            id = R.id.videoSelectTime;
            LinearLayout videoSelectTime = ViewBindings.findChildViewById(rootView, id);
            if (videoSelectTime == null) {
                break missingId;
            }

            // The option lookups run in the order 10s, 15s, 1m, 30s, 5s. If several options are
            // missing, the error names whichever comes first in that order, such as the 10s view.
            id = R.id.videoSelectTime10s;
            TextView videoSelectTime10s = ViewBindings.findChildViewById(rootView, id);
            if (videoSelectTime10s == null) {
                break missingId;
            }

            id = R.id.videoSelectTime15s;
            TextView videoSelectTime15s = ViewBindings.findChildViewById(rootView, id);
            if (videoSelectTime15s == null) {
                break missingId;
            }

            id = R.id.videoSelectTime1m;
            TextView videoSelectTime1m = ViewBindings.findChildViewById(rootView, id);
            if (videoSelectTime1m == null) {
                break missingId;
            }

            id = R.id.videoSelectTime30s;
            TextView videoSelectTime30s = ViewBindings.findChildViewById(rootView, id);
            if (videoSelectTime30s == null) {
                break missingId;
            }

            id = R.id.videoSelectTime5s;
            TextView videoSelectTime5s = ViewBindings.findChildViewById(rootView, id);
            if (videoSelectTime5s == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The root is cast to FrameLayout a second
            // time for rootView, while cutVideoRoot carries the result of the earlier cast of the
            // same object.
            return new ActivityEditCutVideoBinding((FrameLayout) rootView, buildVideo, centerImg,
                    centerVideo, cutLine, cutMusicView, cutVideoRoot, dragTextView, alretraCutBtn,
                    alretraMusicBtn, alretraPreviewPauseImg, alretraShearPlayTime,
                    alretraShearVideoViewLay, alretraSheraVideoBack, alretraTextBtn, lastEvent,
                    llCutVideoColor, musicRecylerView, nextEvent, operaGuide, printChangeColor,
                    rlCutVideoTitle, scaleBig, scaleSmall, selectCutTimeLin, selectTimeKeepLeft,
                    selectTimeKeepRight, selectTimeLine, selectTimeMiddle, showSelectTimeWeiget,
                    showThumdersRela, shwoTitle, videoCutHor, videoCutParents, videoCutReal,
                    videoCutStretchLine, videoSelectTime, videoSelectTime10s, videoSelectTime15s,
                    videoSelectTime1m, videoSelectTime30s, videoSelectTime5s);
        }
        // Reached only through a break. getResourceName turns the numeric ID into its full
        // resource name, in the form package:type/entry, which is easier to read than the raw
        // integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws NullPointerException, not returning null, so callers never have to handle an
        // incomplete binding. For a missing scaleBig view, the message would read Missing required
        // view with ID: com.alretra.alretra3:id/scaleBig.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
