/*
 * Builds and runs a configurable alert dialog with up to two buttons, an optional title, message
 * and picture, and optional per-button countdowns. A caller fills a BuilderType with texts,
 * listeners and images. build() then picks one of four layouts by dialogType, inflates it into a
 * new CommonActionDialog window and stores the view references on the builder. It hands that
 * builder to the dialog through setBuilder, and the builder becomes the shared state every later
 * method reads and writes. Countdowns run on two main-looper handlers that tick once a second;
 * they keep their button disabled and block the back key until the count runs out or finishClock
 * ends it.
 */
package com.briverel.hubsanlib.commonwidget.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.DialogInterface.OnCancelListener
import android.content.DialogInterface.OnDismissListener
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.core.content.ContextCompat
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
 * @Description: 公共弹窗
 */
class CommonActionDialog : Dialog {
    /**
     * Plain constructors with the caller's theme; dialogData is only ever assigned through
     * build(), which uses the themed constructor with CommonActionBarDialogStyle.
     */
    constructor(context: Context) : super(context)
    constructor(context: Context, themeResId: Int) : super(
        context, themeResId
    )

    protected constructor(context: Context, cancelable: Boolean, cancelListener: OnCancelListener?) : super(
        context, cancelable, cancelListener
    )

    /**
     * The builder that produced this dialog, including its view references and countdown counters.
     * It is set once by setBuilder and then read by createDialog, the handlers, onKeyDown and
     * finishClock, so those need a dialog obtained from build().
     */
    lateinit var dialogData: DialogBuilder

    /**
     * Created only when the matching clock is above zero and null otherwise; finishClock relies on
     * the right one being null to know no right countdown was started.
     */
    private var mLeftHandler: MyLeftHandler? = null
    private var mRightHandler: MyRightHandler? = null

    //用户取消或touch空白处取消框后的接口回调
    private var myonDismissListener = OnDismissListener {
        // Stops both countdown handlers through userOnDismiss; this field is not the dismiss
        // listener that createDialog installs.
        userOnDismiss()
    }

    /**
     * Fluent builder: each setter records a value in a DialogBuilder field and returns this, so
     * calls chain before build(). The context given here resolves resource ids and is also the
     * context of the dialog that build() creates.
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

        fun setContent(message: Int): BuilderType {
            // The resource-id overloads resolve the text at once through the builder context, so
            // the stored value is a fixed string from then on.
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

        /**
         * The left button is shown only when its text is non-empty. The listener is optional; with
         * a null listener the button still shows but createDialog attaches no click handler.
         */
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

        /**
         * The right button reports clicks as DialogInterface.BUTTON_NEGATIVE, while the left one
         * reports BUTTON_POSITIVE.
         */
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
         * These overrides change the views directly, so they only take effect after build() has
         * assigned contentText and the buttons; before that the safe calls do nothing. A zero
         * argument is ignored, so they cannot set a fully transparent colour or a zero size or
         * height. The size is passed to textSize and is read as sp.
         */
        override fun setContentColor(color: Int) {
            if (color != 0) {
                this.contentText?.setTextColor(color)
            }
        }

        override fun setContentSize(size: Int) {
            if (size != 0) {
                this.contentText?.textSize = size.toFloat()
            }
        }

        override fun setContentMaxHeight(maxHeight: Int) {
            if (maxHeight != 0) {
                this.contentText?.maxHeight = maxHeight
            }
        }

        override fun setLeftButtonColor(color: Int) {
            if (color != 0) {
                this.leftBtn?.setTextColor(color)
            }
        }

        /**
         * Switches the right button between enabled at full alpha and disabled at half alpha, and
         * writes only when the state actually changes. A null argument throws on the !!.
         */
        override fun setRightButtonEnable(enable: Boolean?) {
            if (enable!!) {
                if (this.rightBtn?.isEnabled == false) {
                    this.rightBtn?.isEnabled = true
                    this.rightBtn?.alpha = 1f
                }
            } else {
                if (this.rightBtn?.isEnabled == true) {
                    this.rightBtn?.isEnabled = false
                    this.rightBtn?.alpha = 0.5f
                }
            }
        }

        /**
         * Called by the dismiss listener that createDialog installs, after dismissDialog has run,
         * with this dialog as argument.
         */
        fun setDisListener(listener: OnCommDismissListener): BuilderType {
            this.disListener = listener
            return this
        }

        /**
         * The picture sources are separate fields, and createDialog applies every one that is set,
         * in this order: GIF resource, bitmap, GIF byte array, static drawable. Only PIC_TIPS and
         * PIC_TITLE_TIPS layouts have a picture view, so the other layouts ignore them.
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
         * 设置倒计时，按钮文字的格式为： 继续(%s)  后面的%s表示秒
         */
        fun setLeftTimeClock(leftTimeClock: Int): BuilderType {
            // A positive value starts the countdown in createDialog. The button text must contain
            // "(%s)" for both the per-second formatting and the final removal. Example: text
            // 继续(%s) with 3 shows 继续(3), 继续(2) and 继续(1) one second apart, then plain 继续 on an
            // enabled button.
            this.leftTimeClock = leftTimeClock
            return this
        }

        /**
         * 设置倒计时，按钮文字的格式为： 继续(%s)  后面的%s表示秒
         */
        fun setRightTimeClock(rightTimeClock: Int): BuilderType {
            // Works like the left countdown, but the right button finishes with white text instead
            // of the main colour.
            this.rightTimeClock = rightTimeClock
            return this
        }

        /**************************自定义弹窗样式************************************/

        //1、带标题的样式
        private fun createTitleTips() {
            // Each create method makes a fresh dialog with the shared style and sets its window to
            // transparent, unpadded and full screen, so the inflated layout draws its own card. It
            // then copies the layout's views into builder fields that createDialog reads later.
            dialog = CommonActionDialog(context, R.style.CommonActionBarDialogStyle)

            //隐藏底部导航栏
            DialogUtils.hideBottomNav(dialog)
            val binding = CommonDialogType1Binding.inflate(LayoutInflater.from(context))
            val window = dialog.window
            // ColorDrawable(0) is fully transparent, so only the inflated layout is visible.
            window?.setBackgroundDrawable(ColorDrawable(0))
            window?.decorView?.setPadding(0, 0, 0, 0)
            val lp = window?.attributes
            //dialog的宽度
            lp?.width = WindowManager.LayoutParams.MATCH_PARENT // 宽度
            lp?.height = WindowManager.LayoutParams.MATCH_PARENT // 高度
            //dialog居中显示
            lp?.gravity = Gravity.CENTER
            window?.attributes = lp
            window?.setContentView(binding.root)
            titleText = binding.dialogTittleTxt
            titleTextLine = binding.dialogTitleLine
            contentText = binding.message
            leftBtn = binding.leftButton
            rightBtn = binding.rightButton
            llBtnRoot = binding.llBtnRoot
            // Lets long messages scroll inside the text view; this goes together with
            // setContentMaxHeight capping its height.
            contentText.movementMethod = ScrollingMovementMethod.getInstance()
        }

        //2、无标题带图片的样式
        private fun createPicTips() {
            // A picture layout without a title: no title views are assigned here.
            dialog = CommonActionDialog(context, R.style.CommonActionBarDialogStyle)

            //隐藏底部导航栏
            DialogUtils.hideBottomNav(dialog)
            val binding = CommonDialogType2Binding.inflate(LayoutInflater.from(context))
            val window = dialog.window
            window?.setBackgroundDrawable(ColorDrawable(0))
            window?.decorView?.setPadding(0, 0, 0, 0)
            val lp = window?.attributes
            //dialog的宽度
            lp?.width = WindowManager.LayoutParams.MATCH_PARENT // 宽度
            lp?.height = WindowManager.LayoutParams.MATCH_PARENT // 高度
            //dialog居中显示
            lp?.gravity = Gravity.CENTER
            window?.attributes = lp
            window?.setContentView(binding.root)
            contentText = binding.message
            picGifView = binding.picGif
            leftBtn = binding.leftButton
            rightBtn = binding.rightButton
            llBtnRoot = binding.llBtnRoot
            contentText.movementMethod = ScrollingMovementMethod.getInstance()
        }

        //实现Title带图片弹窗样式
        private fun createTitlePicTips() {
            // A title plus picture layout, the only one that assigns every view field.
            dialog = CommonActionDialog(context, R.style.CommonActionBarDialogStyle)

            //隐藏底部导航栏
            DialogUtils.hideBottomNav(dialog)
            val binding = CommonDialogType4Binding.inflate(LayoutInflater.from(context))
            val window = dialog.window
            window?.setBackgroundDrawable(ColorDrawable(0))
            window?.decorView?.setPadding(0, 0, 0, 0)
            val lp = window?.attributes
            //dialog的宽度
            lp?.width = WindowManager.LayoutParams.MATCH_PARENT // 宽度
            lp?.height = WindowManager.LayoutParams.MATCH_PARENT // 高度
            //dialog居中显示
            lp?.gravity = Gravity.CENTER
            window?.attributes = lp
            window?.setContentView(binding.root)
            titleText = binding.dialogTittleTxt
            titleTextLine = binding.dialogTitleLine
            contentText = binding.message
            picGifView = binding.picGif
            leftBtn = binding.leftButton
            rightBtn = binding.rightButton
            llBtnRoot = binding.llBtnRoot
            contentText.movementMethod = ScrollingMovementMethod.getInstance()
        }

        //3、无标题情况
        private fun createTips() {
            // A text-only layout with neither a title nor a picture view.
            dialog = CommonActionDialog(context, R.style.CommonActionBarDialogStyle)

            //隐藏底部导航栏
            DialogUtils.hideBottomNav(dialog)
            val binding = CommonDialogType3Binding.inflate(LayoutInflater.from(context))
            val window = dialog.window
            window?.setBackgroundDrawable(ColorDrawable(0))
            window?.decorView?.setPadding(0, 0, 0, 0)
            val lp = window?.attributes
            //dialog的宽度
            lp?.width = WindowManager.LayoutParams.MATCH_PARENT // 宽度
            lp?.height = WindowManager.LayoutParams.MATCH_PARENT // 高度
            //dialog居中显示
            lp?.gravity = Gravity.CENTER
            window?.attributes = lp
            window?.setContentView(binding.root)
            contentText = binding.message
            leftBtn = binding.leftButton
            rightBtn = binding.rightButton
            llBtnRoot = binding.llBtnRoot
            contentText.movementMethod = ScrollingMovementMethod.getInstance()
        }

        /**************************自定义弹窗样式************************************/

        fun build(): CommonActionDialog {
            //1、弹窗类型，带图片的样式
            if (PIC_TIPS == dialogType) {
                // The create step must come first: it assigns dialog and the view fields that
                // createDialog reads during setBuilder.
                createPicTips()
                //2、弹窗类型，Title带图片情况
            } else if (PIC_TITLE_TIPS == dialogType) {
                createTitlePicTips()
                //3、弹窗类型，带标题情况
            } else if (TITLE_TIPS == dialogType) {
                createTitleTips()
                //4、弹窗类型，无标题情况
            } else if (TIPS == dialogType) {
                createTips()
            } else {
                // Any other value, including null, falls back to the titled layout.
                createTitleTips()
            }
            (dialog as CommonActionDialog).setBuilder(this)
            // setBuilder has already applied every setting by this point, so the returned dialog
            // is configured but not yet shown.
            return dialog as CommonActionDialog
        }
    }

    /**
     * Links the builder to this dialog and applies it at once. It is private, so only build() can
     * supply dialogData.
     */
    private fun setBuilder(builder: DialogBuilder) {
        dialogData = builder
        createDialog()
    }

    /**
     * Applies the builder to the inflated views in a fixed order: countdowns, buttons, button
     * backgrounds, title, content, pictures, then the dismiss listener. Button visibility has to
     * be settled before the background step, because that step branches on it.
     */
    private fun createDialog() {
        //设置左边按钮倒计时与有效的判断
        if (dialogData.leftTimeClock > 0) {
            // A running countdown starts with its button disabled and grey. The first tick is sent
            // with zero delay, so the first number appears on the next main-looper pass.
            dialogData.leftBtn?.isEnabled = false
            dialogData.leftBtn?.alpha = 0.7f
            dialogData.leftBtn?.setTextColor(ContextCompat.getColor(context, R.color.color_999999))
            // dialogData.dialog is the instance build() created, which is this dialog, since
            // build() calls setBuilder on it.
            mLeftHandler = dialogData.dialog?.let { MyLeftHandler(it) }
            mLeftHandler?.sendEmptyMessageDelayed(10, 0)
        }
        //设置右边按钮倒计时与有效的判断
        if (dialogData.rightTimeClock > 0) {
            dialogData.rightBtn?.isEnabled = false
            dialogData.rightBtn?.alpha = 0.7f
            dialogData.rightBtn?.setTextColor(ContextCompat.getColor(context, R.color.color_999999))
            mRightHandler = dialogData.dialog?.let { MyRightHandler(it) }
            mRightHandler?.sendEmptyMessageDelayed(10, 0)
        }
        //设置按钮
        if (dialogData.leftBtn != null && StringUtils.isNotEmpty(dialogData.leftBtnText)) {
            dialogData.leftBtn?.visibility = View.VISIBLE
            dialogData.leftBtn?.text = dialogData.leftBtnText
            if (dialogData.leftBtnClickListener != null) {
                if (dialogData.leftBtn != null) {
                    dialogData.leftBtn?.setOnClickListener {
                        //防抖动
                        if (AntiShake.check(it.id)) return@setOnClickListener
                        // Repeated taps that AntiShake.check reports are dropped. The click does
                        // not dismiss the dialog, so closing it is up to the listener.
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
                if (dialogData.rightBtn != null) {
                    dialogData.rightBtn?.setOnClickListener {
                        //防抖动
                        if (AntiShake.check(it.id)) return@setOnClickListener
                        // As on the left, the dialog stays open unless the listener dismisses it.
                        dialogData.rightBtnClickListener?.onClick(dialogData.dialog, DialogInterface.BUTTON_NEGATIVE)
                    }
                }
            }
        } else {
            dialogData.rightBtn?.visibility = View.GONE
        }
        // Chooses rounded backgrounds so the visible buttons form one rounded bar. Two buttons get
        // a left and a right corner shape, a single button gets the shape for both sides, and with
        // none the whole row is hidden. If a button view is null its visibility reads as null, no
        // branch matches and the row is left as inflated.
        if ((dialogData.leftBtn?.visibility == View.VISIBLE && dialogData.rightBtn?.visibility == View.VISIBLE)) {
            dialogData.llBtnRoot?.visibility = View.VISIBLE
            dialogData
                .leftBtn
                ?.background = dialogData.context?.let { ContextCompat.getDrawable(it, R.drawable.btn_left_radius) }
            dialogData
                .rightBtn
                ?.background = dialogData.context?.let { ContextCompat.getDrawable(it, R.drawable.btn_right_radius) }
        } else if ((dialogData.leftBtn?.visibility == View.GONE && dialogData.rightBtn?.visibility == View.VISIBLE)) {
            dialogData.llBtnRoot?.visibility = View.VISIBLE
            dialogData
                .rightBtn
                ?.background = dialogData.context?.let { ContextCompat.getDrawable(it, R.drawable.btn_right_left_radius) }
        } else if ((dialogData.leftBtn?.visibility == View.VISIBLE && dialogData.rightBtn?.visibility == View.GONE)) {
            dialogData.llBtnRoot?.visibility = View.VISIBLE
            dialogData
                .leftBtn
                ?.background = dialogData.context?.let { ContextCompat.getDrawable(it, R.drawable.btn_left_right_radius) }
        } else if ((dialogData.leftBtn?.visibility == View.GONE && dialogData.rightBtn?.visibility == View.GONE)) {
            dialogData.llBtnRoot?.visibility = View.GONE
        }
        //设置标题
        if (dialogData.titleText != null && StringUtils.isNotEmpty(dialogData.title)) {
            // Without title text, the title and its divider line are both hidden; in layouts
            // without these views the calls do nothing.
            dialogData.titleText?.text = dialogData.title
        } else {
            dialogData.titleText?.visibility = View.GONE
            dialogData.titleTextLine?.visibility = View.GONE
        }
        //设置内容
        if (dialogData.contentText != null && StringUtils.isNotEmpty(dialogData.content)) {
            // Empty content leaves whatever text the layout already has.
            dialogData.contentText?.text = dialogData.content
        }
        //设置图片（gif）
        if (dialogData.picGifView != null && dialogData.picGifId != 0) {
            // Glide loads into the picture view asynchronously. For the resource and the bitmap,
            // Glide decides the decoding; the byte array is forced to decode as a GIF.
            dialogData.context?.let { Glide.with(it).load(dialogData.picGifId).into(dialogData.picGifView!!) }
        }
        //设置图片（gif）
        if (dialogData.picGifView != null && dialogData.picGifBitmap != null) {
            dialogData.context?.let { Glide.with(it).load(dialogData.picGifBitmap).into(dialogData.picGifView!!) }
        }
        //设置图片（gif）
        if (dialogData.picGifView != null && dialogData.picGifByteArray != null) {
            dialogData.context?.let {
                Glide
                    .with(it)
                    .asGif()
                    .load(dialogData.picGifByteArray)
                    .into(dialogData.picGifView!!)
            }
        }
        //设置图片
        if (dialogData.picGifView != null && dialogData.picId != 0) {
            // The static picture is set synchronously from the drawable resource.
            dialogData.picGifView?.setImageDrawable(dialogData.context?.let {
                ContextCompat.getDrawable(
                    it, dialogData.picId
                )
            })
        }
        //用户取消或touch空白处取消框后的接口回调
        setOnDismissListener {
            // Replaces any dismiss listener set earlier on this dialog. It runs on every dismissal
            // and then forwards to the builder's disListener with this dialog.
            dismissDialog()
            dialogData.disListener?.onDismiss(this)
        }
    }

    /**完成倒计时**/
    @SuppressLint("SetTextI18n")
    fun finishClock() {
        // Both counts are zeroed and both handlers stopped. The left button gets its label,
        // enabled state and colour restored here, and the right one when its countdown was still
        // running; its clock ends at -1 once its final tick ran.
        val rightRunning = mRightHandler != null && dialogData.rightTimeClock >= 0
        // Zeroing both clocks also lifts the back-key block in onKeyDown.
        dialogData.leftTimeClock = 0
        dialogData.rightTimeClock = 0
        // Removes pending ticks, so no handler rewrites the button texts after this point.
        userOnDismiss()
        // The left button is restored whenever it has text, even if no left countdown ever ran.
        if (dialogData.leftBtn != null && StringUtils.isNotEmpty(dialogData.leftBtnText)) {
            val leftBtnText = dialogData.leftBtnText
            dialogData.leftBtn?.text = leftBtnText?.replace("(%s)", "")
            dialogData.leftBtn?.isEnabled = true
            dialogData.leftBtn?.alpha = 1f
            dialogData.leftBtn?.setTextColor(ContextCompat.getColor(context, R.color.main_color))
        }
        // Example: a right countdown started at 5 and stopped at 2 gives rightRunning true, and
        // its text loses "(%s)". One that already finished sits at -1 and is left alone.
        if (rightRunning && dialogData.rightBtn != null && StringUtils.isNotEmpty(dialogData.rightBtnText)) {
            dialogData.rightBtn?.text = dialogData.rightBtnText?.replace("(%s)", "")
            dialogData.rightBtn?.isEnabled = true
            dialogData.rightBtn?.alpha = 1f
            dialogData.rightBtn?.setTextColor(ContextCompat.getColor(context, R.color.white))
        }
    }

    /**
     * 用户取消或touch空白处取消框
     */
    fun userOnDismiss() {
        //删除倒计时移除handler
        mLeftHandler?.removeCallbacksAndMessages(null)
        // A null token clears every pending message, so both countdowns freeze where they are. The
        // clocks are not reset, so onKeyDown keeps blocking back while either one stays above
        // zero.
        mRightHandler?.removeCallbacksAndMessages(null)
    }

    /**限制返回键*/
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back is swallowed only while a countdown is above zero. A finished countdown leaves its
        // clock at -1, and finishClock sets it to 0, so back works again in both cases. Other keys
        // pass through to Dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (dialogData.leftTimeClock > 0 || dialogData.rightTimeClock > 0) {
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun dismissDialog() {
        // Runs on every dismissal through the listener set in createDialog, and acts only when the
        // AGREE_PRIVACY_PERMISSIONS preference is true.
        if (BasePreferencesUtils.getInstance().getBoolean(Constants.AGREE_PRIVACY_PERMISSIONS)) {
            //释放方向监听（支持旋转屏幕）
            val helper = ScreenOrientationHelper()
            helper.disable()
        }
    }

    override fun onStart() {
        super.onStart()
        //状态栏设为透明
        val mWindow: Window? = window
        // Runs each time the dialog starts and makes the status bar transparent over the
        // full-screen transparent window.
        mWindow?.statusBarColor = Color.TRANSPARENT
    }

    /**
     * The left countdown ticker runs on the main looper, so it can change views directly. Each
     * message 10 does one of two things: it shows the current count and schedules the next tick a
     * second later, or, at zero, it restores the button. The clock is decremented after either
     * branch. Starting from 3, it ticks at 0, 1, 2 and 3 seconds and stops at -1.
     */
    inner class MyLeftHandler(dialog: Dialog) : Handler(Looper.getMainLooper()) {
        var mActivityReference: WeakReference<Dialog> = WeakReference(dialog)

        @SuppressLint("SetTextI18n")
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 10) {
                // When the button or its text is missing, the tick does nothing and schedules
                // nothing.
                if (dialogData.leftBtn != null && StringUtils.isNotEmpty(dialogData.leftBtnText)) {
                    if (dialogData.leftTimeClock > 0) {
                        // Rescheduling goes through the outer field, so the removal in
                        // userOnDismiss also stops this chain.
                        mLeftHandler?.sendEmptyMessageDelayed(10, 1000)
                        // format puts the remaining seconds, as a string, into the %s of the
                        // button text.
                        dialogData.leftBtn?.text =
                            dialogData.leftBtnText?.format(dialogData.leftTimeClock.toString())
                    } else {
                        val leftBtnText = dialogData.leftBtnText
                        dialogData.leftBtn?.text = leftBtnText?.replace("(%s)", "")
                        dialogData.leftBtn?.isEnabled = true
                        dialogData.leftBtn?.alpha = 1f
                        dialogData.leftBtn?.setTextColor(ContextCompat.getColor(context, R.color.main_color))
                    }
                    dialogData.leftTimeClock--
                }
            }
        }
    }

    /**
     * The right counterpart of MyLeftHandler. It differs only in the button it drives and the
     * white text colour it sets on completion.
     */
    inner class MyRightHandler(dialog: Dialog) : Handler(Looper.getMainLooper()) {
        var mActivityReference: WeakReference<Dialog> = WeakReference(dialog)

        @SuppressLint("SetTextI18n")
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 10) {
                if (dialogData.rightBtn != null && StringUtils.isNotEmpty(dialogData.rightBtnText)) {
                    if (dialogData.rightTimeClock > 0) {
                        mRightHandler?.sendEmptyMessageDelayed(10, 1000)
                        dialogData.rightBtn?.text =
                            dialogData.rightBtnText?.format(dialogData.rightTimeClock.toString())
                    } else {
                        val rightBtnText = dialogData.rightBtnText
                        dialogData.rightBtn?.text = rightBtnText?.replace("(%s)", "")
                        dialogData.rightBtn?.isEnabled = true
                        dialogData.rightBtn?.alpha = 1f
                        dialogData.rightBtn?.setTextColor(ContextCompat.getColor(context, R.color.white))
                    }
                    dialogData.rightTimeClock--
                }
            }
        }
    }

    //样式常量
    companion object {
        //有图片样式
        var PIC_TIPS = "PIC_TIPS"

        //有图片Title样式
        var PIC_TITLE_TIPS = "PIC_TITLE_TIPS"

        //带标题的样式
        var TITLE_TIPS = "TITLE_TIPS"

        //无标题的样式
        var TIPS = "TIPS"
    }
}
