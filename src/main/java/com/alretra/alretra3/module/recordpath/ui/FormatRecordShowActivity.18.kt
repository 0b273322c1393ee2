package com.alretra.alretra3.module.recordpath.ui

import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.ActivityRecordDisplayBinding
import com.alretra.alretra3.alretraDrone.BasePermissionActivity
import com.alretra.alretra3.module.recordpath.bean.RecordErrorData
import com.alretra.alretra3.module.recordpath.dialog.RecordErrorDataPopWindow

class FormatRecordShowActivity : BasePermissionActivity<BasePresenter, ActivityRecordDisplayBinding>(),
    FileRecordShareFragment.OnShareTool, View.OnClickListener, View.OnLongClickListener {

    /**
     * Raw screen coordinates of the previous touch event, used to compute drag deltas.
     */
    private var lastMotorErrorX: Int = 0
    private var lastMotorErrorY: Int = 0
    /**
     * Time of the last ACTION_DOWN in milliseconds, compared on ACTION_UP to detect a tap.
     */
    private var clickMotorErrorTime: Long=0


    private var lastAttitudeErrorX:Int=0
    private var lastAttitudeErrorY:Int=0
    private var clickAttitudeErrorTime:Long=0

    private var lastSceneReplayX:Int=0
    private var lastSceneReplayY:Int=0
    private var clickSceneReplayTime:Long=0


    // Drags the motor error list inside its container; a short tap toggles the popup
    private fun initMouseMotorError() {
        // Raises the container above its siblings so the draggable view is drawn on top and
        // receives touches first.
        mVBind.motorErrorListLay.bringToFront()
        mVBind.motorErrorListSpinners.setOnTouchListener { v, event ->
            if (v.id == R.id.motorErrorListSpinners) {
                when (event.action) {
                    MotionEvent.ACTION_UP -> {
                        val top=mVBind.motorErrorListSpinners.top
                        val left=mVBind.motorErrorListSpinners.left
                        val motorErrorListSpinners = FrameLayout.LayoutParams(
                            mVBind.motorErrorListSpinners.width,
                            mVBind.motorErrorListSpinners.height,
                        )
                        // The last laid-out left/top are written back as margins. This pins the
                        // view where the drag ended, using the same FrameLayout margin scheme as
                        // ACTION_MOVE.
                        motorErrorListSpinners.setMargins(left, top, 0, 0)
                        mVBind.motorErrorListSpinners.layoutParams=motorErrorListSpinners

                        val current=System.currentTimeMillis()-clickMotorErrorTime
                        // A tap is judged only by the time since ACTION_DOWN, never by distance
                        // moved, so a quick drag under 300 ms also toggles the popup. Anything 30
                        // ms or shorter is ignored too.
                        if(current>30&& current<300){
                            if (motorErrorSpinnersPopWindow!=null) {
                                val show=  motorErrorSpinnersPopWindow?.isShowing()
                                // The non-null assertion relies on the null check just above, made
                                // in the same callback.
                                if (show!!){
                                    motorErrorSpinnersPopWindow?.dismiss()
                                }else{
                                    val width=mVBind.motorErrorListSpinners.width
                                    LogX.e("---->  "+width +" ")
                                    motorErrorSpinnersPopWindow?.width =width
                                    // The popup is as wide as the spinner and six rows tall. A 40
                                    // px spinner gives a 240 px popup.
                                    motorErrorSpinnersPopWindow?.height =mVBind.motorErrorListSpinners.height*6
                                    // A non-focusable popup lets touches outside it keep reaching
                                    // the activity, including the next tap on the spinner that
                                    // dismisses it.
                                    motorErrorSpinnersPopWindow?.setFocusable(false)
                                    // With clipping off, the popup may extend past the screen
                                    // edges instead of being pushed back inside.
                                    motorErrorSpinnersPopWindow?.setClippingEnabled(false)
                                    motorErrorSpinnersPopWindow?.showAsDropDown(mVBind.motorErrorListSpinners)
                                }
                            }

                        }
                    }
                    MotionEvent.ACTION_MOVE -> {
                        // Raw screen coordinates are used because the view moves under the finger.
                        // View-relative coordinates would shift with each move and make the deltas
                        // jitter.
                        val x = event.rawX.toInt()
                        val y = event.rawY.toInt()
                        val dx = x - lastMotorErrorX
                        val dy = y - lastMotorErrorY
                        var left = mVBind.motorErrorListSpinners.left + dx
                        var right = mVBind.motorErrorListSpinners.right + dx
                        var top = mVBind.motorErrorListSpinners.top + dy
                        var bottom = mVBind.motorErrorListSpinners.bottom + dy

                        // When one edge is pinned, the opposite edge is recomputed from the view's
                        // own size so the size never changes while dragging.
                        if (left<0){
                            left=0
                            right=mVBind.motorErrorListSpinners.width
                        }
                        if(top<0){
                            top=0
                            bottom=mVBind.motorErrorListSpinners.height
                        }
                        // Edges are clamped left, top, right, bottom in that order. Example: a 100
                        // px view in a 500 px container at left 450 with dx 80 gets right 630,
                        // then right becomes 500 and left 400. A view wider than its container
                        // ends with a negative left, since the right rule runs last.
                        if (right>mVBind.motorErrorListLay.width) {
                            right=mVBind.motorErrorListLay.width
                            left=right-mVBind.motorErrorListSpinners.width
                        }
                        if (bottom>mVBind.motorErrorListLay.height){
                            bottom=mVBind.motorErrorListLay.height
                            top=bottom-mVBind.motorErrorListSpinners.height
                        }
                        val motorErrorListSpinners = FrameLayout.LayoutParams(
                            mVBind.motorErrorListSpinners.width,
                            mVBind.motorErrorListSpinners.height,
                        )
                        // Position is held only in the left/top margins, which assumes a
                        // FrameLayout parent. Replacing the layout params triggers a new layout
                        // pass.
                        motorErrorListSpinners.setMargins(left, top, 0, 0)
                        mVBind.motorErrorListSpinners.layoutParams=motorErrorListSpinners
                        // The reference point moves on every MOVE, so each delta is incremental
                        // rather than measured from ACTION_DOWN.
                        lastMotorErrorX=event.rawX.toInt()
                        lastMotorErrorY=event.rawY.toInt()
                    }

                    MotionEvent.ACTION_DOWN->{
                        lastMotorErrorX=event.rawX.toInt()
                        lastMotorErrorY=event.rawY.toInt()
                        clickMotorErrorTime=System.currentTimeMillis()
                    }
                }
                // Every event is consumed so the view keeps getting MOVE and UP after DOWN. As a
                // result, click or long-click listeners set on this view never fire from touch.
                return@setOnTouchListener true
            }
            // The listener is attached only to this view, so this branch is not reached in
            // practice. It also consumes the event.
            true
        }
    }

    /**
     * Each popup is used only when non-null. While one is null, taps on its spinner do nothing.
     */
    private var motorErrorSpinnersPopWindow: RecordErrorDataPopWindow<RecordErrorData>? =null
    private var attitudeErrorSpinnersPopWindow: RecordErrorDataPopWindow<RecordErrorData>? =null

    // Drags the attitude error list inside its container; a short tap toggles the popup
    private fun initMouseAttitudeError() {
        mVBind.attitudeErrorListLay.bringToFront()
        mVBind.attitudeErrorListSpinners.setOnTouchListener { v, event ->
            if (v.id == R.id.attitudeErrorListSpinners) {
                when (event.action) {
                    MotionEvent.ACTION_UP -> {
                        val top=mVBind.attitudeErrorListSpinners.top
                        val left=mVBind.attitudeErrorListSpinners.left
                        val attitudeErrorListSpinners = FrameLayout.LayoutParams(
                            mVBind.attitudeErrorListSpinners.width,
                            mVBind.attitudeErrorListSpinners.height,
                        )
                        attitudeErrorListSpinners.setMargins(left, top, 0, 0)
                        mVBind.attitudeErrorListSpinners.layoutParams=attitudeErrorListSpinners

                        val current=System.currentTimeMillis()-clickAttitudeErrorTime
                        // Same 30–300 ms tap window as the motor error list.
                        if(current>30&& current<300){
                            if (attitudeErrorSpinnersPopWindow!=null) {
                                val show=  attitudeErrorSpinnersPopWindow?.isShowing()
                                if (show!!){
                                    attitudeErrorSpinnersPopWindow?.dismiss()
                                }else{
                                    val width=mVBind.attitudeErrorListSpinners.width
                                    LogX.e("---->  "+width +" ")
                                    attitudeErrorSpinnersPopWindow?.width =width
                                    attitudeErrorSpinnersPopWindow?.height =mVBind.attitudeErrorListSpinners.height*6
                                    attitudeErrorSpinnersPopWindow?.setFocusable(false)
                                    attitudeErrorSpinnersPopWindow?.setClippingEnabled(false)
                                    attitudeErrorSpinnersPopWindow?.showAsDropDown(mVBind.attitudeErrorListSpinners)
                                }
                            }

                        }
                    }
                    MotionEvent.ACTION_MOVE -> {
                        val x = event.rawX.toInt()
                        val y = event.rawY.toInt()
                        val dx = x - lastAttitudeErrorX
                        val dy = y - lastAttitudeErrorY
                        var left = mVBind.attitudeErrorListSpinners.left + dx
                        var right = mVBind.attitudeErrorListSpinners.right + dx
                        var top = mVBind.attitudeErrorListSpinners.top + dy
                        var bottom = mVBind.attitudeErrorListSpinners.bottom + dy

                        if (left<0){
                            left=0
                            right=mVBind.attitudeErrorListSpinners.width
                        }
                        if(top<0){
                            top=0
                            bottom=mVBind.attitudeErrorListSpinners.height
                        }
                        // Same clamping as the motor error list, bounded by the attitude
                        // container.
                        if (right>mVBind.attitudeErrorListLay.width) {
                            right=mVBind.attitudeErrorListLay.width
                            left=right-mVBind.attitudeErrorListSpinners.width
                        }
                        if (bottom>mVBind.attitudeErrorListLay.height){
                            bottom=mVBind.attitudeErrorListLay.height
                            top=bottom-mVBind.attitudeErrorListSpinners.height
                        }
                        val attitudeErrorListSpinners = FrameLayout.LayoutParams(
                            mVBind.attitudeErrorListSpinners.width,
                            mVBind.attitudeErrorListSpinners.height,
                        )
                        attitudeErrorListSpinners.setMargins(left, top, 0, 0)
                        mVBind.attitudeErrorListSpinners.layoutParams=attitudeErrorListSpinners
                        lastAttitudeErrorX=event.rawX.toInt()
                        lastAttitudeErrorY=event.rawY.toInt()
                    }

                    MotionEvent.ACTION_DOWN->{
                        lastAttitudeErrorX=event.rawX.toInt()
                        lastAttitudeErrorY=event.rawY.toInt()
                        clickAttitudeErrorTime=System.currentTimeMillis()
                    }
                }
                return@setOnTouchListener true
            }
            true
        }
    }

    // Drags the scene replay button inside its container; a short tap opens the replay
    private fun initMouseSceneReplay() {
        mVBind.sceneReplay.bringToFront()
        mVBind.sceneReplayTv.setOnTouchListener { v, event ->
            if (v.id == R.id.sceneReplayTv) {
                when (event.action) {
                    MotionEvent.ACTION_UP -> {
                        val top=mVBind.sceneReplayTv.top
                        val left=mVBind.sceneReplayTv.left
                        val sceneReplayLp = FrameLayout.LayoutParams(
                            mVBind.sceneReplayTv.width,
                            mVBind.sceneReplayTv.height,
                        )
                        sceneReplayLp.setMargins(left, top, 0, 0)
                        mVBind.sceneReplayTv.layoutParams=sceneReplayLp

                        val current=System.currentTimeMillis()-clickSceneReplayTime
                        // Same 30–300 ms tap window. A quick drag can also trigger the replay.
                        if(current>30&& current<300){
                            showSceneReplay()
                        }
                    }
                    MotionEvent.ACTION_MOVE -> {
                        val x = event.rawX.toInt()
                        val y = event.rawY.toInt()
                        val dx = x - lastSceneReplayX
                        val dy = y - lastSceneReplayY
                        var left = mVBind.sceneReplayTv.left + dx
                        var right = mVBind.sceneReplayTv.right + dx
                        var top = mVBind.sceneReplayTv.top + dy
                        var bottom = mVBind.sceneReplayTv.bottom + dy

                        if (left<0){
                            left=0
                            right=mVBind.sceneReplayTv.width
                        }
                        if(top<0){
                            top=0
                            bottom=mVBind.sceneReplayTv.height
                        }
                        // Clamped to the scene replay container, in the same left, top, right,
                        // bottom order.
                        if (right>mVBind.sceneReplay.width) {
                            right=mVBind.sceneReplay.width
                            left=right-mVBind.sceneReplayTv.width
                        }
                        if (bottom>mVBind.sceneReplay.height){
                            bottom=mVBind.sceneReplay.height
                            top=bottom-mVBind.sceneReplayTv.height
                        }
                        val sceneReplayLp = FrameLayout.LayoutParams(
                            mVBind.sceneReplayTv.width,
                            mVBind.sceneReplayTv.height,
                        )
                        sceneReplayLp.setMargins(left, top, 0, 0)
                        mVBind.sceneReplayTv.layoutParams=sceneReplayLp
                        lastSceneReplayX=event.rawX.toInt()
                        lastSceneReplayY=event.rawY.toInt()
                    }

                    MotionEvent.ACTION_DOWN->{
                        lastSceneReplayX=event.rawX.toInt()
                        lastSceneReplayY=event.rawY.toInt()
                        clickSceneReplayTime=System.currentTimeMillis()
                    }
                }
                // Consumed for the same reason as the other draggable views.
                return@setOnTouchListener true
            }
            true
        }
    }

}
