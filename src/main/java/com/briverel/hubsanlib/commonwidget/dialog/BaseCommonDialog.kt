/*
 * Builds and runs a full-screen message dialog with up to two buttons, an optional title, content
 * text and picture, and an optional countdown on each button. BuilderType collects the settings.
 * Its build() inflates one of four layouts chosen by dialog type, creates a new BaseCommonDialog,
 * stores the inflated views in the builder, and then hands the builder to that dialog. The dialog
 * keeps the builder as dialogData and applies text, visibility, backgrounds, images and listeners
 * in createDialog. A countdown keeps its button disabled while a main-looper handler rewrites the
 * label each second and re-enables the button at the end. Each time the dialog starts, its window
 * switches to immersive, edge-to-edge mode.
 */
package com.briverel.hubsanlib.commonwidget.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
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
import com.briverel.hubsanlib.databinding.CommonDialogType1Binding
import com.briverel.hubsanlib.databinding.CommonDialogType2Binding
import com.briverel.hubsanlib.databinding.CommonDialogType3Binding
import com.briverel.hubsanlib.databinding.CommonDialogType4Binding

import java.lang.ref.WeakReference

/**
 * Instances are meant to come from BuilderType.build(). dialogData is set only through setBuilder,
 * and onKeyDown, finishClock, createDialog and both handlers read it. An instance made with a
 * public constructor alone therefore throws UninitializedPropertyAccessException when any of these
 * runs.
 */
open class BaseCommonDialog : Dialog {

    constructor(context: Context) : super(context)

    constructor(context: Context, themeResId: Int) : super(context, themeResId)

    protected constructor(context: Context, cancelable: Boolean, cancelListener: DialogInterface.OnCancelListener?) : super(context, cancelable, cancelListener)


    /**
     * These are the values setDialogType accepts. build() compares the builder's type with their
     * current values, and because they are vars, reassigning one changes which string selects that
     * layout.
     */
    companion object {
        var TITLE_TIPS = "TITLE_TIPS"
        var TIPS = "TIPS"
        var PIC_TIPS = "PIC_TIPS"
        var PIC_TITLE_TIPS = "PIC_TITLE_TIPS"
    }


    /**
     * These countdown handlers are created only when the matching clock starts above zero and
     * otherwise stay null, which finishClock and userOnDismiss check for.
     */
    private var mLeftHandler: MyLeftHandler? = null
    private var mRightHandler: MyRightHandler? = null
    /**
     * Holds both the settings and the inflated views. setBuilder assigns it once, right after
     * build() has created this dialog.
     */
    lateinit var dialogData: DialogBuilder

    /**
     * Listener form of userOnDismiss: when invoked, it removes both handlers' pending countdown
     * ticks.
     */
    private var myonDismissListener = DialogInterface.OnDismissListener {
        userOnDismiss()
    }

    /**
     * createDialog reads only the views the builder already holds, so the layout step in build()
     * has to run before this call, as build() ensures.
     */
    private fun setBuilder(builder: DialogBuilder) {
        dialogData = builder
        createDialog()
    }

    private fun createDialog() {

        // Example: a leftTimeClock of 3 greys the button at alpha 0.7 and posts the first tick
        // with no delay. That tick is handled after createDialog returns, by which time the label
        // text set below is in place. If dialogData.dialog is null, no handler is made and the
        // button stays disabled.
        if (dialogData.leftTimeClock > 0) {
            dialogData.leftBtn?.isEnabled = false
            dialogData.leftBtn?.alpha = 0.7f
            dialogData.leftBtn?.setTextColor(ContextCompat.getColor(context, R.color.color_999999))
            mLeftHandler = dialogData.dialog?.let { MyLeftHandler(it) }
            mLeftHandler?.sendEmptyMessageDelayed(10, 0)
        }

        // Same setup for the right button. At the end its handler restores white text, where the
        // left handler restores the main color.
        if (dialogData.rightTimeClock > 0) {
            dialogData.rightBtn?.isEnabled = false
            dialogData.rightBtn?.alpha = 0.7f
            dialogData.rightBtn?.setTextColor(ContextCompat.getColor(context, R.color.color_999999))
            mRightHandler = dialogData.dialog?.let { MyRightHandler(it) }
            mRightHandler?.sendEmptyMessageDelayed(10, 0)
        }

        // A button shows only when its view exists and its text is non-empty. Without a listener
        // it stays visible but gets no click handler here.
        if (dialogData.leftBtn != null && StringUtils.isNotEmpty(dialogData.leftBtnText)) {
            dialogData.leftBtn?.visibility = View.VISIBLE
            dialogData.leftBtn?.text = dialogData.leftBtnText
            if (dialogData.leftBtnClickListener != null) {
                dialogData.leftBtn?.setOnClickListener {
                    // AntiShake.check receives the view id, and a true result drops this click.
                    if (AntiShake.check(it.id))
                        return@setOnClickListener
                    run {
                        // The left button reports BUTTON_POSITIVE and the right one
                        // BUTTON_NEGATIVE, so a listener shared by both buttons can tell them
                        // apart by this value.
                        dialogData.leftBtnClickListener?.onClick(dialogData.dialog, DialogInterface.BUTTON_POSITIVE)
                    }
                }
            }
        } else {
            dialogData.leftBtn?.visibility = View.GONE
        }


        if (dialogData.rightBtn != null && StringUtils.isNotEmpty(dialogData.rightBtnText)) {
            dialogData.rightBtn?.visibility = View.VISIBLE
            dialogData.rightBtn?.text = dialogData.rightBtnText
            if (dialogData.rightBtnClickListener != null) {
                dialogData.rightBtn?.setOnClickListener {
                    if (AntiShake.check(it.id))
                        return@setOnClickListener
                    run {
                        dialogData.rightBtnClickListener?.onClick(dialogData.dialog, DialogInterface.BUTTON_NEGATIVE)
                    }
                }
            }
        } else {
            dialogData.rightBtn?.visibility = View.GONE
        }


        when {
            // Chooses corner drawables by which buttons show. When both show, each gets the
            // drawable for its own side. A single visible button gets a drawable rounded on both
            // sides. A null button reads as null visibility, so no branch matches and the button
            // row keeps its layout state.
            dialogData.leftBtn?.visibility == View.VISIBLE && dialogData.rightBtn?.visibility == View.VISIBLE -> {
                dialogData.llBtnRoot?.visibility = View.VISIBLE
                dialogData.leftBtn?.background = dialogData.context?.let { ContextCompat.getDrawable(it, R.drawable.btn_left_radius) }
                dialogData.rightBtn?.background = dialogData.context?.let { ContextCompat.getDrawable(it, R.drawable.btn_right_radius) }
            }
            dialogData.leftBtn?.visibility == View.GONE && dialogData.rightBtn?.visibility == View.VISIBLE -> {
                dialogData.llBtnRoot?.visibility = View.VISIBLE
                dialogData.rightBtn?.background = dialogData.context?.let { ContextCompat.getDrawable(it, R.drawable.btn_right_left_radius) }
            }
            dialogData.leftBtn?.visibility == View.VISIBLE && dialogData.rightBtn?.visibility == View.GONE -> {
                dialogData.llBtnRoot?.visibility = View.VISIBLE
                dialogData.leftBtn?.background = dialogData.context?.let { ContextCompat.getDrawable(it, R.drawable.btn_left_right_radius) }
            }
            dialogData.leftBtn?.visibility == View.GONE && dialogData.rightBtn?.visibility == View.GONE -> dialogData.llBtnRoot?.visibility = View.GONE
        }

        // With no title, both the title and its divider line are hidden. In layouts without a
        // title, titleText is null and the else branch does nothing.
        if (dialogData.titleText != null && StringUtils.isNotEmpty(dialogData.title)) {
            dialogData.titleText?.text = dialogData.title
        } else {
            dialogData.titleText?.visibility = View.GONE
            dialogData.titleTextLine?.visibility = View.GONE
        }

        // Empty content leaves whatever text the layout defines.
        if (dialogData.contentText != null && StringUtils.isNotEmpty(dialogData.content)) {
            dialogData.contentText?.text = dialogData.content
        }

        // The four picture sources are independent. When several are set, each is applied to the
        // same view in this order: GIF resource, bitmap, GIF bytes, then drawable resource. Only
        // the picture layouts bind picGifView, so the other layouts skip all four.
        if (dialogData.picGifView != null && dialogData.picGifId != 0) {
            dialogData.context?.let { Glide.with(it).load(dialogData.picGifId).into(dialogData.picGifView!!) }
        }

        if (dialogData.picGifView != null && dialogData.picGifBitmap != null) {
            dialogData.context?.let { Glide.with(it).load(dialogData.picGifBitmap).into(dialogData.picGifView!!) }
        }

        if (dialogData.picGifView != null && dialogData.picGifByteArray != null) {
            // asGif decodes the bytes as an animated GIF rather than a still image.
            dialogData.context?.let { Glide.with(it).asGif().load(dialogData.picGifByteArray).into(dialogData.picGifView!!) }
        }

        if (dialogData.picGifView != null && dialogData.picId != 0) {
            dialogData.picGifView?.setImageDrawable(dialogData.context?.let { ContextCompat.getDrawable(it, dialogData.picId!!) })
        }


        // This replaces any dismiss listener set earlier on this dialog. It runs dismissDialog
        // first, then the builder's OnCommDismissListener, which receives this dialog.
        setOnDismissListener {
            dismissDialog()
            if (dialogData.disListener != null) {
                dialogData.disListener!!.onDismiss(this)
            }
        }

    }


    /**
     * Bound to the main looper, so ticks touch views on the UI thread. While the clock is
     * positive, each tick with what 10 schedules the next tick a second later and shows the label
     * formatted with the remaining seconds. At zero it strips "(%s)", re-enables the button and
     * stops rescheduling. Example with clock 3 and "OK(%s)": OK(3) at once, OK(2) at 1 s, OK(1) at
     * 2 s, then an enabled OK at 3 s, with the clock left at -1.
     */
    inner class MyLeftHandler(dialog: Dialog) : Handler(Looper.getMainLooper()) {
        var mActivityReference: WeakReference<Dialog> = WeakReference(dialog)

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 10) {
                // If the button or its text is missing, nothing happens, the clock does not move
                // and no further tick is scheduled.
                if (dialogData.leftBtn != null && StringUtils.isNotEmpty(dialogData.leftBtnText)) {
                    if (dialogData.leftTimeClock > 0) {
                        mLeftHandler?.sendEmptyMessageDelayed(10, 1000)
                        // The remaining seconds fill the first %s. A label without a placeholder
                        // is shown unchanged.
                        var format = dialogData.leftBtnText?.let { String.format(it, dialogData.leftTimeClock.toString()) }
                        dialogData.leftBtn?.text = format
                    } else {
                        dialogData.leftBtn?.text = dialogData.leftBtnText?.replace("(%s)", "")
                        dialogData.leftBtn?.isEnabled = true
                        dialogData.leftBtn?.alpha = 1f
                        dialogData.leftBtn?.setTextColor(ContextCompat.getColor(context, R.color.main_color))
                    }
                    // The clock is decremented after either branch, so the restoring tick leaves
                    // it at -1.
                    dialogData.leftTimeClock--
                }
            }
        }
    }

    /**
     * Mirror of MyLeftHandler for the right button. It differs only in restoring white text
     * instead of the main color.
     */
    inner class MyRightHandler(dialog: Dialog) : Handler(Looper.getMainLooper()) {
        var mActivityReference: WeakReference<Dialog> = WeakReference(dialog)

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 10) {
                if (dialogData.rightBtn != null && StringUtils.isNotEmpty(dialogData.rightBtnText)) {
                    if (dialogData.rightTimeClock > 0) {
                        mRightHandler?.sendEmptyMessageDelayed(10, 1000)
                        var format = dialogData.rightBtnText?.let { String.format(it, dialogData.rightTimeClock.toString()) }
                        dialogData.rightBtn?.text = format
                    } else {
                        dialogData.rightBtn?.text = dialogData.rightBtnText?.replace("(%s)", "")
                        dialogData.rightBtn?.isEnabled = true
                        dialogData.rightBtn?.alpha = 1f
                        dialogData.rightBtn?.setTextColor(ContextCompat.getColor(context, R.color.white))
                    }
                    dialogData.rightTimeClock--
                }
            }
        }
    }

    /**
     * Ends both countdowns at once and cancels pending ticks. The left button's text, state and
     * color are restored here, and the right button's when its countdown was still running.
     */
    fun finishClock() {
        // The right clock ends at -1 once its final tick has restored the button.
        val rightRunning = mRightHandler != null && dialogData.rightTimeClock >= 0
        // Zeroing the clocks lets the back key through onKeyDown again. Any tick that still ran
        // would take the restore branch, although userOnDismiss removes the pending ticks next.
        dialogData.leftTimeClock = 0
        dialogData.rightTimeClock = 0

        userOnDismiss()

        // Each button is restored as its final tick would restore it.
        if (dialogData.leftBtn != null && StringUtils.isNotEmpty(dialogData.leftBtnText)) {
            // Unlike the right button, the left one is restored even if it never counted down, so
            // a color set through setLeftButtonColor is replaced by the main color here.
            var leftBtnText = dialogData.leftBtnText
            dialogData.leftBtn?.text = leftBtnText?.replace("(%s)", "")
            dialogData.leftBtn?.isEnabled = true
            dialogData.leftBtn?.alpha = 1f
            dialogData.leftBtn?.setTextColor(ContextCompat.getColor(context, R.color.main_color))
        }

        if (rightRunning && dialogData.rightBtn != null && StringUtils.isNotEmpty(dialogData.rightBtnText)) {
            dialogData.rightBtn?.text = dialogData.rightBtnText?.replace("(%s)", "")
            dialogData.rightBtn?.isEnabled = true
            dialogData.rightBtn?.alpha = 1f
            dialogData.rightBtn?.setTextColor(ContextCompat.getColor(context, R.color.white))
        }

    }

    /**
     * Removes every queued tick from both handlers without touching the clocks or the buttons. A
     * button stopped mid-countdown therefore stays disabled and keeps its last number. finishClock
     * restores the buttons after calling this.
     */
    fun userOnDismiss() {
        if (mLeftHandler != null) {
            mLeftHandler?.removeCallbacksAndMessages(null)
        }

        if (mRightHandler != null) {
            mRightHandler?.removeCallbacksAndMessages(null)
        }
    }

    /**
     * Consumes the back key while either clock is above zero. After finishClock, or once both
     * clocks reach zero, the key goes to Dialog as usual, and other keys always pass through.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (dialogData.leftTimeClock > 0 || dialogData.rightTimeClock > 0) {
                return true
            }
            return super.onKeyDown(keyCode, event)
        }
        return super.onKeyDown(keyCode, event)
    }


    /**
     * Runs on every dismiss. Only when the stored AGREE_PRIVACY_PERMISSIONS preference is true
     * does it create a ScreenOrientationHelper and call disable() on it.
     */
    private fun dismissDialog() {
        val hasAgreePrivacy = BasePreferencesUtils.getInstance().getBoolean(Constants.AGREE_PRIVACY_PERMISSIONS)
        if (hasAgreePrivacy) {
            ScreenOrientationHelper().disable()
        }
    }

    /**
     * Fluent builder: the setters record values and return this, and build() creates the dialog.
     * The overridden styling methods act on the inflated views directly. They take effect only
     * after build() has bound those views, and createDialog does not reapply them.
     */
    class BuilderType(context: Context?) : DialogBuilder() {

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
         * Resolves the string resource immediately through the builder's context.
         */
        fun setContent(message: Int): BuilderType {
            this.content = context.getText(message) as String
            return this
        }

        fun setTitle(title: String?): BuilderType {
            this.title = title
            return this
        }

        fun setTitle(title: Int): BuilderType {
            this.title = context.getText(title) as String
            return this
        }

        fun setLeftButton(leftBtnText: String?, listener: DialogInterface.OnClickListener?): BuilderType {
            this.leftBtnText = leftBtnText
            this.leftBtnClickListener = listener
            return this
        }

        fun setLeftButton(leftBtnText: Int, listener: DialogInterface.OnClickListener?): BuilderType {
            this.leftBtnText = context.getText(leftBtnText) as String
            this.leftBtnClickListener = listener
            return this
        }

        fun setRightButton(rightBtnText: String?, listener: DialogInterface.OnClickListener?): BuilderType {
            this.rightBtnText = rightBtnText
            this.rightBtnClickListener = listener
            return this
        }

        fun setRightButton(rightBtnText: Int, listener: DialogInterface.OnClickListener): BuilderType {
            this.rightBtnText = context.getText(rightBtnText) as String
            this.rightBtnClickListener = listener
            return this
        }

        /**
         * Zero means the layout's color is kept. Any other int is applied as an ARGB color value,
         * not as a resource id.
         */
        override fun setContentColor(i: Int) {
            if (contentText != null && i != 0) {
                contentText?.setTextColor(i)
            }
        }

        /**
         * The size is in sp, the unit TextView's float textSize setter uses, and 0 is ignored.
         */
        override fun setContentSize(size: Int) {
            if (contentText != null && size != 0) {
                contentText?.textSize = size.toFloat()
            }
        }

        /**
         * The height is in pixels. Together with the scrolling movement method set by the create
         * methods, longer content scrolls within this height.
         */
        override fun setContentMaxHeight(maxHeight: Int) {
            if (contentText != null && maxHeight != 0) {
                contentText?.maxHeight = maxHeight
            }
        }

        /**
         * A countdown on the left button overrides this color: it greys the text at the start and
         * sets the main color when it ends.
         */
        override fun setLeftButtonColor(i: Int) {
            if (leftBtn != null && i != 0) {
                leftBtn?.setTextColor(i)
            }
        }

        /**
         * A null argument throws NullPointerException through the !!.
         */
        override fun setRightButtonEnable(b: Boolean?) = setRightButtonEnable(b!!)

        /**
         * The state changes only when it differs from the current one, and disabled uses alpha
         * 0.5. During a right countdown, enabling makes the button clickable early, and the final
         * tick undoes a disable made meanwhile.
         */
        fun setRightButtonEnable(enable: Boolean) {
            if (rightBtn != null) {
                if (enable) {
                    if (!rightBtn?.isEnabled!!) {
                        rightBtn?.isEnabled = true
                        rightBtn?.alpha = 1f
                    }
                } else {
                    if (rightBtn?.isEnabled!!) {
                        rightBtn?.isEnabled = false
                        rightBtn?.alpha = 0.5f
                    }
                }
            }
        }

        fun setDisListener(listener: OnCommDismissListener): BuilderType {
            this.disListener = listener
            return this
        }

        /**
         * Each picture setter fills its own field. If several are set, all of them are applied in
         * createDialog's order.
         */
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
         * Seconds to keep the left button disabled, where 0 or less means no countdown. A label
         * containing "(%s)" shows the number and loses the placeholder at the end.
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
         * Title-and-content layout, also used for unknown types. Each create method makes a new
         * dialog with CommonDialogStyle. It gives the window a transparent background, no decor
         * padding, and match-parent, centered attributes before setting the content view. It then
         * binds the views into the builder fields that createDialog reads.
         */
        private fun createTitleTips() {
            dialog = BaseCommonDialog(context, R.style.CommonDialogStyle)
            DialogUtils.hideBottomNav(dialog)

            val viewBinding = CommonDialogType1Binding.inflate(LayoutInflater.from(context))
            val dialogWindow = dialog.window
            dialogWindow?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialogWindow?.decorView?.setPadding(0, 0, 0, 0)
            val attrs = dialogWindow?.attributes
            attrs?.width = ViewGroup.LayoutParams.MATCH_PARENT
            attrs?.height = ViewGroup.LayoutParams.MATCH_PARENT
            attrs?.gravity = Gravity.CENTER
            dialogWindow?.attributes = attrs
            dialogWindow?.setContentView(viewBinding.root)
            titleText = viewBinding.dialogTittleTxt
            titleTextLine = viewBinding.dialogTitleLine
            contentText = viewBinding.message
            leftBtn = viewBinding.leftButton
            rightBtn = viewBinding.rightButton
            llBtnRoot = viewBinding.llBtnRoot
            // Lets content longer than the text view scroll inside it.
            contentText?.movementMethod = ScrollingMovementMethod.getInstance()
        }

        /**
         * Picture-and-content layout without a title. titleText stays as the builder had it, null
         * on a fresh builder, so createDialog skips the title.
         */
        private fun createPicTips() {
            dialog = BaseCommonDialog(context, R.style.CommonDialogStyle)
            DialogUtils.hideBottomNav(dialog)
            val viewBinding = CommonDialogType2Binding.inflate(LayoutInflater.from(context))
            val dialogWindow: Window? = dialog.window
            dialogWindow?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialogWindow?.decorView?.setPadding(0, 0, 0, 0)
            val attrs = dialogWindow?.attributes
            attrs?.width = ViewGroup.LayoutParams.MATCH_PARENT
            attrs?.height = ViewGroup.LayoutParams.MATCH_PARENT
            attrs?.gravity = Gravity.CENTER
            dialogWindow?.attributes = attrs
            dialogWindow?.setContentView(viewBinding.root)
            contentText = viewBinding.message
            picGifView = viewBinding.picGif
            leftBtn = viewBinding.leftButton
            rightBtn = viewBinding.rightButton
            llBtnRoot = viewBinding.llBtnRoot
            contentText?.movementMethod = ScrollingMovementMethod.getInstance()
        }

        /**
         * Layout with a title, a picture and content.
         */
        private fun createTitlePicTips() {
            dialog = BaseCommonDialog(context, R.style.CommonDialogStyle)
            DialogUtils.hideBottomNav(dialog)
            val viewBinding = CommonDialogType4Binding.inflate(LayoutInflater.from(context))
            val dialogWindow = dialog.window
            dialogWindow?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialogWindow?.decorView?.setPadding(0, 0, 0, 0)
            val attrs = dialogWindow?.attributes
            attrs?.width = ViewGroup.LayoutParams.MATCH_PARENT
            attrs?.height = ViewGroup.LayoutParams.MATCH_PARENT
            attrs?.gravity = Gravity.CENTER
            dialogWindow?.attributes = attrs
            dialogWindow?.setContentView(viewBinding.root)
            titleText = viewBinding.dialogTittleTxt
            titleTextLine = viewBinding.dialogTitleLine
            contentText = viewBinding.message
            picGifView = viewBinding.picGif
            leftBtn = viewBinding.leftButton
            rightBtn = viewBinding.rightButton
            llBtnRoot = viewBinding.llBtnRoot
            contentText?.movementMethod = ScrollingMovementMethod.getInstance()
        }

        /**
         * Content-only layout: no title or picture views are bound.
         */
        private fun createTips() {
            dialog = BaseCommonDialog(context, R.style.CommonDialogStyle)
            DialogUtils.hideBottomNav(dialog)
            val viewBinding = CommonDialogType3Binding.inflate(LayoutInflater.from(context))
            val dialogWindow = dialog.window
            dialogWindow?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialogWindow?.decorView?.setPadding(0, 0, 0, 0)
            val attrs = dialogWindow?.attributes
            attrs?.width = ViewGroup.LayoutParams.MATCH_PARENT
            attrs?.height = ViewGroup.LayoutParams.MATCH_PARENT
            attrs?.gravity = Gravity.CENTER
            dialogWindow?.attributes = attrs
            dialogWindow?.setContentView(viewBinding.root)
            contentText = viewBinding.message
            leftBtn = viewBinding.leftButton
            rightBtn = viewBinding.rightButton
            llBtnRoot = viewBinding.llBtnRoot
            contentText?.movementMethod = ScrollingMovementMethod.getInstance()
        }


        /**
         * Creates a new dialog on each call, replacing the builder's dialog field, and returns it
         * without showing it. A null or unrecognised type falls back to the title layout.
         * setBuilder runs after the layout step so that createDialog sees the bound views.
         */
        fun build(): BaseCommonDialog {
            if (PIC_TIPS == dialogType) {
                createPicTips()
            } else if (PIC_TITLE_TIPS == dialogType) {
                createTitlePicTips()
            } else if (TITLE_TIPS == dialogType) {
                createTitleTips()
            } else if (TIPS == dialogType) {
                createTips()
            } else {
                createTitleTips()
            }
            (dialog as BaseCommonDialog).setBuilder(this)
            return dialog as BaseCommonDialog
        }

    }


    /**
     * Reapplied on every start, after super.onStart, so the window returns to immersive,
     * edge-to-edge mode whenever the dialog starts again.
     */
    override fun onStart() {
        super.onStart()
        supportDisplayCutouts()
        hideSystemBars()
        useSpecialScreen()
    }


    /**
     * Open, so subclasses can change this setup. On API 30 and later, the platform insets
     * controller hides the system bars, and a swipe shows them again. Below that, deprecated
     * visibility flags hide the navigation and status bars in immersive mode. On API 28 and later,
     * short-edges cutout mode lets the window extend into a cutout on the short edges.
     */
    @Suppress("DEPRECATION")
    open fun supportDisplayCutouts() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val controller = this.window!!.decorView.windowInsetsController
            controller?.hide(WindowInsetsCompat.Type.systemBars())
            controller?.hide(WindowInsetsCompat.Type.navigationBars())
            controller?.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_BARS_BY_SWIPE
        } else {
            this.window!!.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or // hide nav bar
                        View.SYSTEM_UI_FLAG_FULLSCREEN or // hide status bar
                        View.SYSTEM_UI_FLAG_IMMERSIVE
        }

        val lp: WindowManager.LayoutParams = this.window!!.attributes
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            this.window!!.attributes = lp
        }
    }

    /**
     * Turns off decor fitting so content lays out behind the system bars. It then hides the bars
     * through the compat controller on all API levels, and a swipe reveals them transiently.
     */
    private fun hideSystemBars() {
        WindowCompat.setDecorFitsSystemWindows(this.window!!, false)
        val windowInsetsController = this.window?.let { WindowInsetsControllerCompat(it, this.window!!.decorView) }
        // Configure the behavior of the hidden system bars
        windowInsetsController!!.hide(WindowInsetsCompat.Type.systemBars())
        windowInsetsController.hide(WindowInsetsCompat.Type.navigationBars())
        windowInsetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }


    /**
     * Applies short-edges cutout mode on API 28 and later. Earlier versions have no cutout
     * attribute, so nothing is changed there.
     */
    private fun useSpecialScreen() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val lp: WindowManager.LayoutParams = this.window!!.attributes
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            this.window!!.attributes = lp
        }
    }


}
