/*
 * Builds and drives a full-screen dark dialog whose layout, title, message, optional image and up
 * to two buttons come from a DialogBuilder. BuilderType collects settings; build() inflates one of
 * four layouts into a new DarkCommonDialog and hands itself over through setBuilder. createDialog
 * then applies those settings to the stored views. A button given a time clock starts disabled,
 * and a main-looper handler counts it down once a second, rewriting its label until the button is
 * re-enabled; the back key is swallowed while either count is above zero. Each onStart hides the
 * system bars and lays the window into display cutouts.
 */
package com.briverel.hubsanlib.commonwidget.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.DialogInterface.OnCancelListener
import android.content.DialogInterface.OnDismissListener
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowInsetsController
import android.view.WindowManager
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

import com.bumptech.glide.Glide
import com.briverel.hubsanlib.BasePreferencesUtils
import com.briverel.hubsanlib.R
import com.briverel.hubsanlib.commonutils.Constants
import com.briverel.hubsanlib.commonutils.DialogUtils
import com.briverel.hubsanlib.commonutils.ScreenOrientationHelper
import com.briverel.hubsanlib.commonutils.StringUtils
import com.briverel.hubsanlib.commonwidget.onclicktwo.AntiShake
import com.briverel.hubsanlib.databinding.DialogDarkCommonType1Binding
import com.briverel.hubsanlib.databinding.DialogDarkCommonType2Binding
import com.briverel.hubsanlib.databinding.DialogDarkCommonType3Binding
import com.briverel.hubsanlib.databinding.DialogDarkCommonType4Binding

import java.lang.ref.WeakReference

/**
 * Instances must come from BuilderType.build(). dialogData is lateinit and is read by
 * createDialog, onKeyDown, the enable setters, finishClock and both handlers, so a dialog
 * constructed directly throws as soon as one of them runs.
 */
open class DarkCommonDialog : Dialog {


    constructor(context: Context) : super(context) {
        myonDismissListener = OnDismissListener { userOnDismiss() }
    }

    constructor(context: Context, themeResId: Int) : super(context, themeResId) {
        myonDismissListener = OnDismissListener { userOnDismiss() }
    }

    protected constructor(
        context: Context,
        cancelable: Boolean,
        cancelListener: OnCancelListener?
    ) : super(context, cancelable, cancelListener) {
        myonDismissListener = OnDismissListener { userOnDismiss() }
    }


    /**
     * Stores the builder before createDialog runs, because createDialog and every later call read
     * dialogData.
     */
    private fun setBuilder(mBuilder: DialogBuilder) {
        this.dialogData = mBuilder
        createDialog()
    }

    /**
     * Applies the builder to the views that build() stored. The order is: countdowns first, so the
     * buttons start disabled; then button visibility and clicks; then button shapes, title,
     * message and image; and last the dismiss listener.
     */
    private fun createDialog() {
        // A positive clock is a number of seconds. The button is greyed at alpha 0.7 and disabled,
        // and a tick is queued with no delay so the label shows the first count without waiting a
        // second.
        if (dialogData.leftTimeClock > 0) {
            dialogData.leftBtn?.isEnabled = false
            dialogData.leftBtn?.alpha = 0.7f
            dialogData.leftBtn?.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_999999
                )
            )
            // The handler is only created when the builder holds a dialog; with none, the button
            // stays disabled.
            mLeftHandler = dialogData.dialog?.let { MyLeftHandler(it) }
            mLeftHandler?.sendEmptyMessageDelayed(10, 0)
        }
        if (dialogData.rightTimeClock > 0) {
            dialogData.rightBtn?.isEnabled = false
            dialogData.rightBtn?.alpha = 0.7f
            dialogData.rightBtn?.setTextColor(ContextCompat.getColor(context, R.color.color_999999))
            mRightHandler = dialogData.dialog?.let { MyRightHandler(it) }
            mRightHandler?.sendEmptyMessageDelayed(10, 0)
        }
        // A button shows only when its view exists and its text is non-empty. A button whose
        // listener is null gets no click handler here, even though it is shown.
        if (dialogData.leftBtn != null && StringUtils.isNotEmpty(dialogData.leftBtnText)) {
            dialogData.leftBtn?.visibility = View.VISIBLE
            dialogData.leftBtn?.text = dialogData.leftBtnText
            if (dialogData.leftBtnClickListener != null) dialogData.leftBtn?.setOnClickListener {
                // A click is dropped when AntiShake.check returns true for this button's id.
                // Otherwise the listener receives the dialog and -1, the value of
                // DialogInterface.BUTTON_POSITIVE; the right button passes -2, BUTTON_NEGATIVE.
                if (AntiShake.check(it.id)) return@setOnClickListener
                dialogData.leftBtnClickListener?.onClick(dialogData.dialog, -1)
            }
        } else {
            dialogData.leftBtn?.visibility = View.GONE
        }
        if (dialogData.rightBtn != null && StringUtils.isNotEmpty(dialogData.rightBtnText)) {
            dialogData.rightBtn?.visibility = View.VISIBLE
            dialogData.rightBtn?.text = dialogData.rightBtnText
            if (dialogData.rightBtnClickListener != null) dialogData.rightBtn?.setOnClickListener {
                if (AntiShake.check(it.id)) return@setOnClickListener
                dialogData.rightBtnClickListener?.onClick(
                    dialogData.dialog, -2
                )
            }
        } else {
            dialogData.rightBtn?.visibility = View.GONE
        }

        // Picks background shapes from the visibility just set. Two buttons get the left and right
        // rounded shapes with the separator line between them; a single button gets
        // btn_right_left_radius2 and no separator; no buttons hides the whole row. If either
        // button view is null its visibility compares as null, so no branch matches and the row
        // keeps the layout's own state.
        if (dialogData.leftBtn?.visibility == View.VISIBLE && dialogData.rightBtn?.visibility == View.VISIBLE) {
            dialogData.llBtnRoot?.visibility = View.VISIBLE
            dialogData.leftBtn?.background =
                dialogData.context?.let {
                    ContextCompat.getDrawable(
                        it,
                        R.drawable.btn_left_radius2
                    )
                }
            dialogData.rightBtn?.background =
                dialogData.context?.let {
                    ContextCompat.getDrawable(
                        it,
                        R.drawable.btn_right_radius2
                    )
                }
            dialogData.optCommonLine?.visibility = View.VISIBLE
        } else if (dialogData.leftBtn?.visibility == View.GONE && dialogData.rightBtn?.visibility == View.VISIBLE) {
            dialogData.llBtnRoot?.visibility = View.VISIBLE
            dialogData.rightBtn?.background =
                dialogData.context?.let {
                    ContextCompat.getDrawable(
                        it,
                        R.drawable.btn_right_left_radius2
                    )
                }
            dialogData.optCommonLine?.visibility = View.GONE
        } else if (dialogData.leftBtn?.visibility == View.VISIBLE && dialogData.rightBtn?.visibility == View.GONE) {
            dialogData.llBtnRoot?.visibility = View.VISIBLE
            dialogData.leftBtn?.background =
                dialogData.context?.let {
                    ContextCompat.getDrawable(
                        it,
                        R.drawable.btn_right_left_radius2
                    )
                }
            dialogData.optCommonLine?.visibility = View.GONE
        } else if (dialogData.leftBtn?.visibility == View.GONE && dialogData.rightBtn?.visibility == View.GONE) {
            dialogData.llBtnRoot?.visibility = View.GONE
        }
        // Without a title view, or with an empty title, both the title and its underline are
        // hidden.
        if (dialogData.titleText != null && StringUtils.isNotEmpty(dialogData.title)) {
            dialogData.titleText?.text = dialogData.title
        } else {
            dialogData.titleText?.visibility = View.GONE
            dialogData.titleTextLine?.visibility = View.GONE
        }
        // An empty message leaves whatever text the layout itself holds.
        if (dialogData.contentText != null && StringUtils.isNotEmpty(dialogData.content)) {
            dialogData.contentText?.text = dialogData.content
        }
        // Each image source that is set is applied in turn to the same view: resource id and
        // bitmap through Glide's default load, the byte array decoded as a GIF, and picId set
        // directly as a drawable. picGifId is nullable: null passes the != 0 test and the inner
        // let then skips the load.
        if (dialogData.picGifView != null && dialogData.picGifId != 0) {
            dialogData.context?.let {
                dialogData.picGifId?.let { it1 ->
                    Glide.with(it).load(it1)
                        .into(dialogData.picGifView!!)
                }
            }
        }
        if (dialogData.picGifView != null && dialogData.picGifBitmap != null) {
            dialogData.context?.let {
                dialogData.picGifBitmap?.let { it1 ->
                    Glide.with(it).load(it1)
                        .into(dialogData.picGifView!!)
                }
            }
        }
        if (dialogData.picGifView != null && dialogData.picGifByteArray != null) {
            dialogData.context?.let {
                dialogData.picGifByteArray?.let { it1 ->
                    Glide.with(it)
                        .asGif()
                        .load(it1)
                        .into(dialogData.picGifView!!)
                }
            }
        }
        if (dialogData.picGifView != null && dialogData.picId != 0) {
            dialogData.picGifView?.setImageDrawable(dialogData.context?.let {
                ContextCompat.getDrawable(
                    it,
                    dialogData.picId!!
                )
            })
        }
        // Replaces any dismiss listener set earlier on this dialog. On dismiss it runs
        // dismissDialog first, then passes this dialog to the builder's disListener if one was
        // given.
        setOnDismissListener {
            dismissDialog()
            dialogData.disListener?.onDismiss(this@DarkCommonDialog)
        }
    }


    /**
     * Alpha 1.0 or 0.5 marks the state. The text colour is not touched, so a button still grey
     * from a countdown stays grey.
     */
    fun setRightBtnEnabled(isEnabled: Boolean) {
        dialogData.rightBtn?.isEnabled = isEnabled
        if (isEnabled) {
            dialogData.rightBtn?.alpha = 1.0f
        } else {
            dialogData.rightBtn?.alpha = 0.5f
        }
    }

    /**
     * Same as setRightBtnEnabled for the left button. A running countdown re-enables the button on
     * its last tick, whatever this call set.
     */
    fun setLeftBtnEnabled(isEnabled: Boolean) {
        dialogData.leftBtn?.isEnabled = isEnabled
        if (isEnabled) {
            dialogData.leftBtn?.alpha = 1.0f
        } else {
            dialogData.leftBtn?.alpha = 0.5f
        }
    }

    /**
     * Forces both countdowns to finish now. It stops any queued ticks and restores the left button
     * text, state and colour, and those of the right button when its countdown was still running.
     */
    fun finishClock() {
        // The right clock ends at -1 once its final tick has restored the button.
        val rightRunning = mRightHandler != null && dialogData.rightTimeClock >= 0
        // Zeroing both clocks lets onKeyDown pass back presses through again; because the ticks
        // are stopped next, the clocks stay at 0 rather than reaching -1.
        dialogData.leftTimeClock = 0
        dialogData.rightTimeClock = 0
        // Cancels queued ticks so that a pending one cannot rewrite the labels after they are
        // restored below.
        userOnDismiss()
        // The left button is restored whenever it has text, even with no countdown running, so
        // this also forces its enabled state and colour_0fbbfb. For example, a label of "OK(%s)"
        // becomes "OK".
        if (dialogData.leftBtn != null && StringUtils.isNotEmpty(dialogData.leftBtnText)) {
            val string = dialogData.leftBtnText
            dialogData.leftBtn?.text = string?.replace("(%s)", "")
            dialogData.leftBtn?.isEnabled = true
            dialogData.leftBtn?.alpha = 1.0f
            dialogData.leftBtn?.setTextColor(ContextCompat.getColor(context, R.color.color_0fbbfb))
        }
        if (rightRunning && dialogData.rightBtn != null && StringUtils.isNotEmpty(dialogData.rightBtnText)) {
            dialogData.rightBtn?.text = dialogData.rightBtnText?.replace("(%s)", "")
            dialogData.rightBtn?.isEnabled = true
            dialogData.rightBtn?.alpha = 1.0f
            dialogData.rightBtn?.setTextColor(ContextCompat.getColor(context, R.color.white))
        }
    }

    /**
     * Drops every queued tick on both handlers. The clocks keep their values, so a button
     * mid-countdown stays disabled and back stays blocked unless finishClock also zeroes them.
     */
    fun userOnDismiss() {
        mLeftHandler?.removeCallbacksAndMessages(null)
        mRightHandler?.removeCallbacksAndMessages(null)
    }

    /**
     * Back is consumed while either clock is above zero. A clock that ran out ends at -1 and one
     * reset by finishClock ends at 0; both let the default handling run.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (dialogData.leftTimeClock <= 0 && dialogData.rightTimeClock <= 0) {
                super.onKeyDown(keyCode, event)
            } else {
                true
            }
        } else super.onKeyDown(keyCode, event)
    }

    /**
     * Listener that stops both countdown handlers; every constructor builds it.
     */
    private var myonDismissListener: OnDismissListener? = null

    /**
     * Runs after dismissal and calls disable() on a new ScreenOrientationHelper only when the
     * stored AGREE_PRIVACY_PERMISSIONS flag is true.
     */
    private fun dismissDialog() {
        if (BasePreferencesUtils.getInstance()
                .getBoolean(Constants.AGREE_PRIVACY_PERMISSIONS)
        ) ScreenOrientationHelper().disable()
    }


    /**
     * The window changes are reapplied on every start, so they hold again each time the dialog is
     * shown.
     */
    override fun onStart() {
        super.onStart()
        supportDisplayCutouts()
        hideSystemBars()
        useSpecialScreen()
    }

    /**
     * 设置对水滴全面屏/刘海的支持
     */
    open fun supportDisplayCutouts() {
        // API 30 and up use the platform insets controller. Older versions fall back to system UI
        // visibility flags, where the immersive flag lets the bars come back by swipe.
        if (Build.VERSION.SDK_INT >= 30) {
            window!!.decorView.windowInsetsController?.hide(WindowInsetsCompat.Type.systemBars())
            window!!.decorView.windowInsetsController?.hide(WindowInsetsCompat.Type.navigationBars())
            window!!.decorView.windowInsetsController?.systemBarsBehavior =
                WindowInsetsController.BEHAVIOR_SHOW_BARS_BY_SWIPE
        } else {
            window!!.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_IMMERSIVE
        }
        val window: Window = this.window!!
        val lp = window.attributes
        // Lets content extend into the cutout along the short edges; this mode exists from API 28
        // (P).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            lp.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.setAttributes(lp)
        }
    }

    /**
     * Runs after supportDisplayCutouts, so the compat controller's swipe behaviour is the one left
     * in place. setDecorFitsSystemWindows(false) lets the dialog content draw under the bar areas.
     */
    private fun hideSystemBars() {
        WindowCompat.setDecorFitsSystemWindows(window!!, false)
        WindowInsetsControllerCompat(window!!, window!!.decorView).let { controller ->
            controller.hide(WindowInsetsCompat.Type.systemBars())
            controller.hide(WindowInsetsCompat.Type.navigationBars())
            controller.systemBarsBehavior =
                WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
    }

    /**
     * Sets the short-edge cutout mode again after supportDisplayCutouts. Because that method is
     * open, this keeps the mode on API 28+ even when a subclass override leaves it out.
     */
    private fun useSpecialScreen() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val layoutParams = window!!.attributes
            layoutParams.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window!!.attributes = layoutParams
        }
    }

    /**
     * The builder that created this dialog. It also holds the view references and the countdown
     * clocks that the handlers change.
     */
    lateinit var dialogData: DialogBuilder

    /**
     * Set in createDialog only when the matching clock is positive; otherwise it stays null and
     * every ?. call on it does nothing.
     */
    private var mLeftHandler: MyLeftHandler? = null

    private var mRightHandler: MyRightHandler? = null

    /**
     * Collects settings for one dialog. Each build() creates a new dialog and points the builder's
     * view fields at that dialog's freshly inflated views.
     */
    class BuilderType(context: Context) : DialogBuilder() {

        init {
            this.context = context
        }

        fun setDialogType(dialogType: String?): BuilderType {
            this.dialogType = dialogType
            return this
        }

        fun setContent(message: String?): BuilderType {
            this.content = message
            return this
        }

        /**
         * The result of getText is cast to String, so the resource must resolve to plain, unstyled
         * text; the same holds for the other resource-id setters.
         */
        fun setContent(message: Int): BuilderType {
            this.content = context!!.getText(message) as String
            return this
        }

        fun setTitle(title: String?): BuilderType {
            this.title = title
            return this
        }

        fun setTitle(title: Int): BuilderType {
            this.title = context!!.getText(title) as String
            return this
        }



        fun setLeftButton(leftBtnText: String?, listener: DialogInterface.OnClickListener?): BuilderType {
            this.leftBtnText = leftBtnText
            this.leftBtnClickListener = listener
            return this
        }

        fun setLeftButton(leftBtnText: Int, listener: DialogInterface.OnClickListener?): BuilderType {
            this.leftBtnText = context!!.getText(leftBtnText) as String
            this.leftBtnClickListener = listener
            return this
        }

        fun setRightButton(rightBtnText: String?, listener: DialogInterface.OnClickListener?): BuilderType {
            this.rightBtnText = rightBtnText
            this.rightBtnClickListener = listener
            return this
        }

        fun setRightButton(rightBtnText: Int, listener: DialogInterface.OnClickListener): BuilderType {
            this.rightBtnText = context!!.getText(rightBtnText) as String
            this.rightBtnClickListener = listener
            return this
        }

        /**
         * These overrides act at once on the views stored by build(), not on saved settings, so
         * they only affect a dialog that is already built. A value of 0 means leave the view
         * unchanged.
         */
        override fun setContentColor(i: Int) {
            if (i != 0) contentText?.setTextColor(i)
        }

        /**
         * The int is used as scaled pixels, the unit of TextView.setTextSize(float); 14 gives
         * 14sp.
         */
        override fun setContentSize(size: Int) {
            if (size != 0) contentText?.textSize = size.toFloat()
        }

        /**
         * The maximum height is in pixels. Because the create methods give the message a scrolling
         * movement method, longer text scrolls inside that height.
         */
        override fun setContentMaxHeight(maxHeight: Int) {
            if (maxHeight != 0) contentText?.maxHeight = maxHeight
        }

        override fun setLeftButtonColor(i: Int) {
            if (i != 0) leftBtn?.setTextColor(i)
        }

        /**
         * Changes the view only on a real state change; its alpha of 0.5 matches
         * setRightBtnEnabled.
         */
        fun setRightButtonEnable(enable: Boolean) {
            if (rightBtn != null) {
                if (enable) {
                    if (!rightBtn!!.isEnabled) {
                        rightBtn!!.isEnabled = true
                        rightBtn!!.alpha = 1.0f
                    }
                } else {
                    if (rightBtn!!.isEnabled) {
                        rightBtn!!.isEnabled = false
                        rightBtn!!.alpha = 0.5f
                    }
                }
            }
        }

        fun setDisListener(listener: OnCommDismissListener): BuilderType {
            this.disListener = listener
            return this
        }

        fun setPicGif(picGifId: Int): BuilderType {
            this.picGifId = picGifId
            return this
        }

        fun setPicGif(picGifBitmap: Bitmap): BuilderType {
            this.picGifBitmap = picGifBitmap
            return this
        }

        fun setPicGif(picGifByteArray: ByteArray): BuilderType {
            this.picGifByteArray = picGifByteArray
            return this
        }

        fun setPic(picId: Int): BuilderType {
            this.picId = picId
            return this
        }

        /**
         * Seconds the left button stays disabled; 0 or less means no countdown. The text should
         * contain %s. With "Skip(%s)" and 3, the label shows "Skip(3)", "Skip(2)", "Skip(1)", then
         * "Skip" about three seconds after the first tick.
         */
        fun setLeftTimeClock(leftTimeClock: Int): BuilderType {
            this.leftTimeClock = leftTimeClock
            return this
        }

        fun setRightTimeClock(rightTimeClock: Int): BuilderType {
            this.rightTimeClock = rightTimeClock
            return this
        }

        /**
         * Each create method builds a new styled DarkCommonDialog and inflates its layout. It
         * makes the window background transparent with no decor padding and sizes the window to
         * the full screen, centred, so only the inflated layout is visible. This one wires title,
         * underline, message and both buttons, with no picture view.
         */
        private fun createTitleTips() {
            dialog = DarkCommonDialog(context!!, R.style.DarkCommonDialogStyle)
            DialogUtils.hideBottomNav(dialog)
            val binding = DialogDarkCommonType1Binding.inflate(
                LayoutInflater.from(context)
            )
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
            val lp: WindowManager.LayoutParams? = dialog?.window?.attributes
            lp?.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp?.height = ViewGroup.LayoutParams.MATCH_PARENT
            lp?.gravity = Gravity.CENTER
            dialog?.window?.attributes = lp
            dialog?.window?.setContentView(binding.root)
            titleText = binding.dialogTittleTxt
            titleTextLine = binding.dialogTitleLine
            optCommonLine = binding.vOptCommonLine
            contentText = binding.message
            leftBtn = binding.leftButton
            rightBtn = binding.rightButton
            llBtnRoot = binding.llBtnRoot
            // Makes the message scroll when its text exceeds the view's height.
            contentText?.movementMethod = ScrollingMovementMethod.getInstance()
        }

        /**
         * Layout with a picture and a message but no title view, so titleText is not assigned
         * here.
         */
        private fun createPicTips() {
            dialog = DarkCommonDialog(context!!, R.style.DarkCommonDialogStyle)
            DialogUtils.hideBottomNav(dialog)
            val binding = DialogDarkCommonType2Binding.inflate(LayoutInflater.from(context))
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
            val lp: WindowManager.LayoutParams? = dialog?.window?.attributes
            lp?.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp?.height = ViewGroup.LayoutParams.MATCH_PARENT
            lp?.gravity = Gravity.CENTER
            dialog?.window?.attributes = lp
            dialog?.window?.setContentView(binding.root)
            contentText = binding.message
            picGifView = binding.picGif
            leftBtn = binding.leftButton
            rightBtn = binding.rightButton
            llBtnRoot = binding.llBtnRoot
            optCommonLine = binding.vOptCommonLine
            contentText?.movementMethod = ScrollingMovementMethod.getInstance()
        }

        /**
         * Layout with title, underline, picture and message.
         */
        private fun createTitlePicTips() {
            dialog = DarkCommonDialog(context!!, R.style.DarkCommonDialogStyle)
            DialogUtils.hideBottomNav(dialog)
            val binding = DialogDarkCommonType4Binding.inflate(LayoutInflater.from(context))
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
            val lp: WindowManager.LayoutParams? = dialog?.window?.attributes
            lp?.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp?.height = ViewGroup.LayoutParams.MATCH_PARENT
            lp?.gravity = Gravity.CENTER
            dialog?.window?.attributes = lp
            dialog?.window?.setContentView(binding.root)
            titleText = binding.dialogTittleTxt
            titleTextLine = binding.dialogTitleLine
            optCommonLine = binding.vOptCommonLine
            contentText = binding.message
            picGifView = binding.picGif
            leftBtn = binding.leftButton
            rightBtn = binding.rightButton
            llBtnRoot = binding.llBtnRoot
            contentText?.movementMethod = ScrollingMovementMethod.getInstance()
        }

        /**
         * Message and buttons only; no title or picture view is assigned.
         */
        private fun createTips() {
            dialog = DarkCommonDialog(context!!, R.style.DarkCommonDialogStyle)
            DialogUtils.hideBottomNav(dialog)
            val binding = DialogDarkCommonType3Binding.inflate(
                LayoutInflater.from(
                    context
                )
            )
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
            val lp: WindowManager.LayoutParams? = dialog?.window?.attributes
            lp?.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp?.height = ViewGroup.LayoutParams.MATCH_PARENT
            lp?.gravity = Gravity.CENTER
            dialog?.window?.attributes = lp
            dialog?.window?.setContentView(binding.root)
            contentText = binding.message
            leftBtn = binding.leftButton
            rightBtn = binding.rightButton
            llBtnRoot = binding.llBtnRoot
            optCommonLine = binding.vOptCommonLine
            contentText?.movementMethod = ScrollingMovementMethod.getInstance()
        }

        /**
         * b must be non-null, since it is unwrapped with !! before delegating.
         */
        override fun setRightButtonEnable(b: Boolean?) {
            setRightButtonEnable(b!!)
        }
        /**
         * An unknown or null dialog type falls back to the title layout. The cast succeeds because
         * every create method assigns a DarkCommonDialog. setBuilder must follow so that
         * createDialog sees the new views.
         */
        fun build(): DarkCommonDialog {
            if (PIC_TIPS == dialogType) {
                this.createPicTips()
            } else if (PIC_TITLE_TIPS == dialogType) {
                this.createTitlePicTips()
            } else if (TITLE_TIPS == dialogType) {
                this.createTitleTips()
            } else if (TIPS == dialogType) {
                this.createTips()
            } else {
                this.createTitleTips()
            }
            val dialog = this.dialog as DarkCommonDialog
            dialog.setBuilder(this)
            return dialog
        }
    }


    /**
     * Type keys that build() compares against dialogType with equals.
     */
    companion object {
        var TITLE_TIPS = "TITLE_TIPS"
        var PIC_TIPS = "PIC_TIPS"
        var PIC_TITLE_TIPS = "PIC_TITLE_TIPS"
        var TIPS = "TIPS"
    }

    /**
     * Ticks arrive as message 10 on the main looper. Each handleMessage reads and decrements
     * leftTimeClock in dialogData, which finishClock and onKeyDown also read.
     */
    inner class MyLeftHandler(dialog: Dialog) : Handler(
        Looper.getMainLooper()
    ) {

        /**
         * Holds the dialog passed in without making it strongly reachable from this handler.
         */
        var mActivityReference: WeakReference<Dialog>

        init {
            mActivityReference = WeakReference(dialog)
        }

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            //处理消息
            if (msg.what == 10) {
                // The clock only advances while the left button exists and has text.
                if (dialogData.leftBtn != null && StringUtils.isNotEmpty(dialogData.leftBtnText)) {
                    // Trace for 2: the tick at 0 ms shows 2 and leaves the clock at 1; at 1000 ms
                    // it shows 1, clock 0. At 2000 ms it strips "(%s)" and enables the button in
                    // color_0fbbfb; the clock ends at -1 and no further tick is queued.
                    if (dialogData.leftTimeClock > 0) {
                        // Queues the next tick before updating the label; userOnDismiss or
                        // finishClock removes it.
                        mLeftHandler?.sendEmptyMessageDelayed(10, 1000)
                        dialogData.leftBtn?.text =
                            dialogData.leftBtnText?.let {
                                // String.format puts the remaining seconds in place of %s; text
                                // without a placeholder is shown unchanged.
                                String.format(
                                    it, dialogData.leftTimeClock.toString()
                                )
                            }
                    } else {
                        val string = dialogData.leftBtnText
                        dialogData.leftBtn?.text = string?.replace("(%s)", "")
                        dialogData.leftBtn?.isEnabled = true
                        dialogData.leftBtn?.alpha = 1.0f
                        dialogData.leftBtn?.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.color_0fbbfb
                            )
                        )
                    }
                    dialogData.leftTimeClock--
                }
            }
        }
    }


    /**
     * Mirrors MyLeftHandler for the right button, except that the restored text colour is white.
     */
    inner class MyRightHandler(dialog: Dialog) : Handler(Looper.getMainLooper()) {
        var mActivityReference: WeakReference<Dialog>

        init {
            mActivityReference = WeakReference(dialog)
        }

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            //处理消息
            if (msg.what == 10) {
                if (dialogData.rightBtn != null && StringUtils.isNotEmpty(dialogData.rightBtnText)) {
                    if (dialogData.rightTimeClock > 0) {
                        mRightHandler?.sendEmptyMessageDelayed(10, 1000)
                        dialogData.rightBtn?.text = dialogData.rightBtnText?.let {
                            String.format(
                                it, dialogData.rightTimeClock.toString()
                            )
                        }
                    } else {
                        val string = dialogData.rightBtnText
                        dialogData.rightBtn?.text = string?.replace("(%s)", "")
                        dialogData.rightBtn?.isEnabled = true
                        dialogData.rightBtn?.alpha = 1.0f
                        dialogData.rightBtn?.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.white
                            )
                        )
                    }
                    // Reaching -1 here is what finishClock reads as the right countdown having
                    // finished.
                    dialogData.rightTimeClock--
                }
            }
        }
    }
}
