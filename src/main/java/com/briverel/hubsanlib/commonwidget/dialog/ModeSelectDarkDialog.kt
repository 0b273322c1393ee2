/*
 * Builds and runs a full-screen dark dialog for picking between a normal mode and a wireless
 * direct mode, with an optional countdown that keeps the bottom buttons disabled for a while.
 * BuilderType inflates the layout, stores the views in the shared DialogBuilder and wires the mode
 * rows to a select listener that receives the codes 1 to 5. build() then hands the builder to the
 * dialog, and createDialog lays out the buttons, loads the picture and starts the countdown
 * handlers. From then on, the dialog's public methods and handlers read and change those same
 * builder fields on the main looper. onStart hides the system bars each time the dialog is shown.
 */
package com.briverel.hubsanlib.commonwidget.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.DialogInterface.OnDismissListener
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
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
import com.briverel.hubsanlib.databinding.DialogDarkModeSelectBinding
import java.lang.ref.WeakReference

open class ModeSelectDarkDialog : Dialog {
    /**
     * Assigned only through setBuilder from build(); calling any dialog method that reads it
     * before that throws UninitializedPropertyAccessException.
     */
    lateinit var dialogData: DialogBuilder
    private var myonDismissListener = OnDismissListener {
        userOnDismiss()
    }
    /**
     * Both stay null unless the matching clock was above zero when createDialog ran, so the calls
     * through them in userOnDismiss and finishClock do nothing otherwise.
     */
    private var mLeftHandler: MyLeftHandler? = null
    private var mRightHandler: MyRightHandler? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, themeResId: Int) : super(context, themeResId)
    protected constructor(
        context: Context,
        cancelable: Boolean,
        cancelListener: DialogInterface.OnCancelListener?
    ) : super(context, cancelable, cancelListener)

    /**
     * 依靠builder创建dialog对象
     */
    private fun setBuilder(builder: DialogBuilder) {
        // createDialog reads the views that createTitleTips has already stored in the builder, so
        // the builder must be fully inflated before this call.
        dialogData = builder
        createDialog()

    }

    private fun createDialog() {
        // 左侧倒计时
        if (dialogData.leftTimeClock > 0) {
            // The button starts disabled and greyed at 0.7 alpha; the handler's last tick restores
            // it when the count reaches zero.
            dialogData.leftBtn?.isEnabled = false
            dialogData.leftBtn?.alpha = 0.7f
            dialogData.leftBtn?.setTextColor(ContextCompat.getColor(context, R.color.color_999999))
            mLeftHandler = dialogData.dialog?.let { MyLeftHandler(it) }
            // A zero delay makes the first tick run on the next main-looper pass, so the number
            // appears right away instead of after one second.
            mLeftHandler?.sendEmptyMessageDelayed(0x000a, 0)
        }
        // 右侧倒计时
        if (dialogData.rightTimeClock > 0) {
            dialogData.rightBtn?.isEnabled = false
            dialogData.rightBtn?.alpha = 0.7f
            dialogData.rightBtn?.setTextColor(
                ContextCompat.getColor(
                    context, R.color.color_999999
                )
            )
            mRightHandler = dialogData.dialog?.let { MyRightHandler(it) }
            mRightHandler?.sendEmptyMessageDelayed(0x000a, 0)
        }
        // 如果左侧按钮不为空，设置按钮的文字和监听器
        if ((dialogData.leftBtn != null) && (StringUtils.isNotEmpty(dialogData.leftBtnText))
        ) {
            // The left button is shown only when its text is non-empty; the right button's
            // visibility is not changed here and keeps whatever the layout or caller set.
            dialogData.leftBtn?.visibility = View.VISIBLE
            dialogData.leftBtn?.text = dialogData.leftBtnText
            if (dialogData.leftBtnClickListener != null) {
                // This replaces the dismiss-on-click listener that createTitleTips put on the same
                // button, so a caller-supplied left listener must dismiss the dialog itself if
                // that is wanted.
                dialogData.leftBtn?.setOnClickListener {
                    // A true result from AntiShake.check drops the click.
                    if (AntiShake.check(it.id))
                        return@setOnClickListener

                    // The left button reports BUTTON_POSITIVE, not BUTTON_NEGATIVE, to its
                    // listener.
                    dialogData.leftBtnClickListener?.onClick(dialogData.dialog, BUTTON_POSITIVE)
                }
            }
        } else {
            dialogData.leftBtn?.visibility = View.GONE
        }
        // Four layouts: with both buttons shown, each gets a one-sided rounded background and the
        // divider shows; with only one shown, it gets the background rounded on both sides and the
        // divider hides; with neither shown, the whole button row hides.
        if (dialogData.leftBtn != null && dialogData.leftBtn?.visibility == View.VISIBLE
            && dialogData.rightBtn != null && dialogData.rightBtn?.visibility == View.VISIBLE
        ) {
            dialogData.llBtnRoot?.visibility = View.VISIBLE
            dialogData.leftBtn?.background =
                dialogData.context?.let { ContextCompat.getDrawable(it, R.drawable.btn_left_radius2) }
            dialogData.rightBtn?.background =
                dialogData.context?.let { ContextCompat.getDrawable(it, R.drawable.btn_right_radius2) }
            dialogData.optCommonLine?.visibility = View.VISIBLE
        } else if (dialogData.leftBtn != null && dialogData.leftBtn?.visibility == View.GONE
            && dialogData.rightBtn != null && dialogData.rightBtn?.visibility == View.VISIBLE
        ) {
            dialogData.llBtnRoot?.visibility = View.VISIBLE
            dialogData.rightBtn?.background =
                dialogData.context?.let { ContextCompat.getDrawable(it, R.drawable.btn_right_left_radius2) }
            dialogData.optCommonLine?.visibility = View.GONE
        } else if (dialogData.leftBtn != null && dialogData.leftBtn?.visibility == View.VISIBLE
            && dialogData.rightBtn != null && dialogData.rightBtn?.visibility == View.GONE
        ) {
            dialogData.llBtnRoot?.visibility = View.VISIBLE
            dialogData.leftBtn?.background =
                dialogData.context?.let { ContextCompat.getDrawable(it, R.drawable.btn_right_left_radius2) }
            dialogData.optCommonLine?.visibility = View.GONE
        } else if (dialogData.leftBtn != null && dialogData.leftBtn?.visibility == View.GONE
            && dialogData.rightBtn != null && dialogData.rightBtn?.visibility == View.GONE
        ) {
            dialogData.llBtnRoot?.visibility = View.GONE
        }

        // 如果内容控件不为空，设置内容文字
        if (dialogData.contentText != null && StringUtils.isNotEmpty(dialogData.content)) {
            // Content is applied only when both the view and a non-empty text exist; otherwise the
            // layout text stays.
            dialogData.contentText?.text = dialogData.content
        }
        // 如果图片控件不为空，加载图片
        if (dialogData.picGifView != null && dialogData.picGifId != 0) {
            // Picture sources are checked in this order: GIF resource id, bitmap, GIF byte array,
            // then drawable id. Each source that is set is applied to the same view, so more than
            // one set source means several loads into it.
            dialogData.context?.let {
                Glide.with(it)
                    .load(dialogData.picGifId)
                    .into(dialogData.picGifView!!)
            }
        }

        // 如果图片控件不为空，加载图片
        if (dialogData.picGifView != null && dialogData.picGifBitmap != null) {
            dialogData.context?.let {
                Glide.with(it)
                    .load(dialogData.picGifBitmap)
                    .into(dialogData.picGifView!!)
            }
        }

        if (dialogData.picGifView != null && dialogData.picGifByteArray != null) {
            dialogData.context?.let {
                // asGif makes Glide decode the bytes as an animated GIF rather than a still image.
                Glide.with(it)
                    .asGif()
                    .load(dialogData.picGifByteArray)
                    .into(dialogData.picGifView!!)
            }
        }

        if (dialogData.picGifView != null && dialogData.picId != 0) {
            dialogData.picGifView?.setImageDrawable(
                dialogData.context?.let {
                    ContextCompat.getDrawable(
                        it,
                        dialogData.picId
                    )
                }
            )
        }
        // This replaces any dismiss listener set earlier on the dialog. On dismiss it runs the
        // orientation step first, then forwards to the builder's listener with this dialog.
        setOnDismissListener {
            dismissDialog()
            dialogData.disListener?.onDismiss(this)
        }
    }

    /**
     * Each tick with the clock above zero schedules the next tick one second later and shows the
     * count; the tick at zero strips the placeholder, re-enables the button and stops. For
     * example, a clock of 3 shows 3, 2 and 1 at 0 s, 1 s and 2 s, then the button becomes usable
     * at 3 s and the clock ends at -1.
     */
    inner class MyLeftHandler(dialog: Dialog) : Handler(Looper.getMainLooper()) {
        var mActivityReference: WeakReference<Dialog> = WeakReference(dialog)
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 0x000a) {
                // With no button or empty text, the tick does nothing and schedules nothing, so
                // the clock keeps its value and onKeyDown keeps blocking Back while it is above
                // zero.
                if ((dialogData.leftBtn != null) && (StringUtils.isNotEmpty(dialogData.leftBtnText))
                ) {
                    if (dialogData.leftTimeClock > 0) {
                        // The next tick is queued before the text changes, and userOnDismiss
                        // removes it if the countdown must stop.
                        mLeftHandler?.sendEmptyMessageDelayed(0x000a, 1000)
                        dialogData.leftBtn?.text = dialogData.leftBtnText?.let {
                            // The button text must hold a %s for the count; for example,
                            // "Skip(%s)" with a clock of 5 becomes "Skip(5)".
                            String.format(it, dialogData.leftTimeClock.toString())
                        }
                    } else {
                        // Only the exact substring "(%s)" is removed; any other placeholder form
                        // would stay in the final text.
                        dialogData.leftBtn?.text = dialogData.leftBtnText?.replace("(%s)", "")
                        dialogData.leftBtn?.isEnabled = true
                        dialogData.leftBtn?.alpha = 1.0f
                        dialogData.leftBtn?.setTextColor(
                            ContextCompat.getColor(
                                context, R.color.color_0fbbfb
                            )
                        )
                    }
                    // The decrement runs after both branches, so the final tick leaves the clock
                    // at -1, which finishClock uses to tell that this countdown has already
                    // finished.
                    dialogData.leftTimeClock--
                }
            }
        }
    }

    /**
     * Mirrors MyLeftHandler for the right button; the only difference is the white text colour
     * restored on the last tick.
     */
    inner class MyRightHandler(dialog: Dialog) : Handler(Looper.getMainLooper()) {
        var mActivityReference: WeakReference<Dialog> = WeakReference(dialog)

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 0x000a) {
                if ((dialogData.rightBtn != null) && (StringUtils.isNotEmpty(
                        dialogData.rightBtnText
                    ))
                ) {
                    if (dialogData.rightTimeClock > 0) {
                        mRightHandler?.sendEmptyMessageDelayed(0x000a, 1000)
                        dialogData.rightBtn?.text = dialogData.rightBtnText?.let {
                            String.format(it, dialogData.rightTimeClock.toString())
                        }
                    } else {
                        dialogData.rightBtn?.text = dialogData.rightBtnText?.replace("(%s)", "")
                        dialogData.rightBtn?.isEnabled = true
                        dialogData.rightBtn?.alpha = 1.0f
                        dialogData.rightBtn?.setTextColor(
                            ContextCompat.getColor(
                                context, R.color.white
                            )
                        )
                    }
                    dialogData.rightTimeClock--
                }
            }
        }
    }

    /**
     * 设置右侧按钮是否可用（dialog创建完成后如需改变右侧按钮的状态）
     *
     * @param isEnabled 是否可用
     */
    fun setRightBtnEnabled(isEnabled: Boolean) {
        // Disabled here means 0.5 alpha, lighter than the 0.7 used while a countdown runs; the
        // text colour is not changed.
        dialogData.rightBtn?.isEnabled = isEnabled
        if (isEnabled) {
            dialogData.rightBtn?.alpha = 1.0f
        } else {
            dialogData.rightBtn?.alpha = 0.5f
        }
    }

    /**
     * 设置左侧按钮是否可用（dialog创建完成后如需改变左侧按钮的状态）
     *
     * @param isEnabled 是否可用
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
     * finish Timeclock
     */
    fun finishClock() {
        // Zeroing both counts re-enables Back. userOnDismiss() then drops any queued tick so a
        // late message cannot redraw the text. The left button is restored here, and the right
        // one when its countdown was still running; its clock ends at -1 once its final tick ran.
        val rightRunning = mRightHandler != null && dialogData.rightTimeClock >= 0
        dialogData.leftTimeClock = 0
        dialogData.rightTimeClock = 0
        userOnDismiss()
        // 重置按钮
        if ((dialogData.leftBtn != null) && (StringUtils.isNotEmpty(dialogData.leftBtnText))
        ) {
            dialogData.leftBtn?.text = dialogData.leftBtnText?.replace("(%s)", "")
            dialogData.leftBtn?.isEnabled = true
            dialogData.leftBtn?.alpha = 1.0f
            dialogData.leftBtn?.setTextColor(
                ContextCompat.getColor(
                    context, R.color.color_0fbbfb
                )
            )
        }
        if (rightRunning && (dialogData.rightBtn != null) && (StringUtils.isNotEmpty(dialogData.rightBtnText))) {
            dialogData.rightBtn?.text = dialogData.rightBtnText?.replace("(%s)", "")
            dialogData.rightBtn?.isEnabled = true
            dialogData.rightBtn?.alpha = 1.0f
            dialogData.rightBtn?.setTextColor(ContextCompat.getColor(context, R.color.white))
        }
    }

    /**
     * This removes every pending tick from both handlers but leaves the clock values as they are,
     * so a clock still above zero keeps blocking Back until finishClock zeroes it.
     */
    fun userOnDismiss() {
        mLeftHandler?.removeCallbacksAndMessages(null)
        mRightHandler?.removeCallbacksAndMessages(null)
    }

    /**
     * A status of 0 turns wireless off: the toggle is deselected, the wireless row is dimmed and
     * the normal row is made usable. Any other value turns wireless on, dims and disables the
     * normal row and clears its check. The wireless check itself is left for
     * updateWireLessImageStatus.
     */
    fun updateWireLessStatus(status: Long) {
        if (status == 0L) {
            dialogData.wirelessModeEnable.isSelected = false
            dialogData.wirelessModeLin.alpha = 0.65f
            dialogData.normalModeLin.alpha = 1f
            dialogData.normalModeLin.isEnabled = true
        } else {
            dialogData.wirelessModeEnable.isSelected = true
            dialogData.wirelessModeLin.alpha = 1f
            dialogData.normalModeLin.alpha = 0.65f
            dialogData.normalModeLin.isEnabled = false
            dialogData.normalModeImage.isSelected = false
        }
    }

    /**
     * The left button and the divider are hidden and shown together; the button backgrounds chosen
     * in createDialog are not recomputed.
     */
    fun showCancel(show: Boolean) {
        if (show) {
            dialogData.leftBtn.visibility = View.VISIBLE
            dialogData.optCommonLine.visibility = View.VISIBLE
        } else {
            dialogData.leftBtn.visibility = View.GONE
            dialogData.optCommonLine.visibility = View.GONE
        }
    }

    /**
     * The wireless row's own click only clears the normal check, so the caller marks the wireless
     * choice through this method.
     */
    fun updateWireLessImageStatus(select: Boolean) {
        dialogData.wirelessModeImage.isSelected = select
    }

    /**
     * Reads the wireless check directly, so the result reflects the last updateWireLessImageStatus
     * call rather than the row clicks.
     */
    fun isChoiceWirelessMode(): Boolean {
        return dialogData.wirelessModeImage.isSelected
    }

    /**
     * Back is consumed while either countdown is above zero; every other key, and Back once both
     * clocks are at or below zero, goes to the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (dialogData.leftTimeClock > 0 || dialogData.rightTimeClock > 0) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * 构造者模式
     */
    class BuilderType(context: Context?) :
        DialogBuilder() {
        //记录上次点击事件
        private var lastClickTime:Long = 0
        /**
         * The context is kept in the base builder and used for the string lookups, the inflation
         * and the dialog constructor.
         */
        init {
            this.context = context
        }

        //设置右侧按钮可点击
        override fun setRightButtonEnable(b: Boolean?) {
            // Forwards to the non-null Boolean overload below; a null argument throws at the !!.
            setRightButtonEnable(b!!)
        }

        fun setDialogType(dialogType: String?): BuilderType {
            this.dialogType = dialogType
            return this
        }

        /**
         * 设置要设置dialog内容的内容
         *
         * @param message：要设置的内容
         */
        fun setContent(message: String?): BuilderType {
            this.content = message
            return this
        }

        fun setNormalModeContent(message: String?): BuilderType {
            this.normalModeContent = message
            return this
        }

        /**
         * 设置要设置dialog内容的内容
         *
         * @param message：要设置的内容
         */
        fun setContent(message: Int): BuilderType {
            // getText returns a CharSequence, so the cast succeeds only when the resource yields a
            // plain String.
            this.content =
                context.getText(message) as String
            return this
        }

        /**
         * 设置dialog的标题
         *
         * @param title：设置
         */
        fun setTitle(title: String?): BuilderType {
            this.title = title
            return this
        }

        /**
         * 设置dialog的标题
         *
         * @param title：设置
         */
        fun setTitle(title: Int): BuilderType {
            this.title =
                context.getText(title) as String
            return this
        }

        /**
         * 设置左侧按钮
         *
         * @param leftBtnText：左侧按钮的文字
         * @param listener     ：左侧按钮的监听器
         */
        fun setLeftButton(
            leftBtnText: String?,
            listener: DialogInterface.OnClickListener?
        ): BuilderType {
            this.leftBtnText = leftBtnText
            this.leftBtnClickListener = listener
            return this
        }

        /**
         * 设置左侧按钮
         *
         * @param leftBtnText：左侧按钮的文字
         * @param listener     ：左侧按钮的监听器
         */
        fun setLeftButton(
            leftBtnText: Int,
            listener: DialogInterface.OnClickListener?
        ): BuilderType {
            this.leftBtnText =
                context.getText(leftBtnText) as String
            this.leftBtnClickListener = listener
            return this
        }

        /**
         * 设置右侧按钮
         *
         * @param listener      ：模式选择的监听器
         */
        fun setRightButton(listener: DialogBuilder.OnSelectListener): BuilderType {
            // setRightButton and setRightListener both write the same selectListener, so the last
            // call wins; it must be set before the user taps anything, because the listeners use
            // selectListener!!.
            selectListener = listener
            return this
        }

        /**
         * 设置内容文字颜色
         */
        override fun setContentColor(i: Int) {
            // Zero is treated as "not set" here and in the size, height and left-colour setters,
            // so a zero value never reaches the view.
            if (contentText != null && i != 0) {
                contentText!!.setTextColor(i)
            }
        }

        /**
         * 设置内容文字大小
         */
        override fun setContentSize(size: Int) {
            if (contentText != null && size != 0) {
                contentText!!.textSize = size.toFloat()
            }
        }

        /**
         * 设置内容最大高度
         */
        override fun setContentMaxHeight(maxHeight: Int) {
            if (contentText != null && maxHeight != 0) {
                contentText!!.maxHeight = maxHeight
            }
        }

        /**
         * 设置左侧按钮文字颜色
         */
        override fun setLeftButtonColor(i: Int) {
            if (leftBtn != null && i != 0) {
                leftBtn!!.setTextColor(i)
            }
        }

        /**
         * 设置右侧按钮可点击
         *
         * @param enable
         */
        fun setRightButtonEnable(enable: Boolean) {
            // The view is touched only when the state actually changes; disabled means 0.5 alpha,
            // and nothing happens if the right button is not yet stored.
            val rightButton = rightBtn
            if (rightButton != null) {
                if (enable) {
                    if (!rightButton.isEnabled) {
                        rightButton.isEnabled = true
                        rightButton.alpha = 1.0f
                    }
                } else {
                    if (rightButton.isEnabled) {
                        rightButton.isEnabled = false
                        rightButton.alpha = 0.5f
                    }
                }
            }
        }

        /**
         * 设置dimiss监听者
         */
        fun setDisListener(listener: OnCommDismissListener): BuilderType {
            disListener = listener
            return this
        }

        /**
         * 设置模式选择监听器
         */
        fun setRightListener(listener: DialogBuilder.OnSelectListener?): BuilderType {
            selectListener = listener
            return this
        }

        private fun createTitleTips() {
            // The dialog is created first so build() can cast it back and pass this builder into
            // it.
            dialog = ModeSelectDarkDialog(context, R.style.DarkCommonDialogStyle)
            DialogUtils.hideBottomNav(dialog)
            val inflate = DialogDarkModeSelectBinding.inflate(LayoutInflater.from(context))
            val window = dialog.window

            // A transparent background, zero decor padding and MATCH_PARENT size let the inflated
            // layout fill the whole screen.
            window?.setBackgroundDrawable(ColorDrawable(0));
            val decorView = window?.decorView;
            decorView?.setPadding(0, 0, 0, 0);
            val lp = window?.attributes
            lp?.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp?.height = ViewGroup.LayoutParams.MATCH_PARENT
            lp?.gravity = Gravity.CENTER
            window?.setAttributes(lp)


            // The views are then stored in the builder fields that createDialog and the dialog's
            // public methods read.
            window?.setContentView(inflate.root)
            titleText = inflate.dialogTittleTxt
            // normalModeContent is applied only here, so it must be set before build().
            if (!TextUtils.isEmpty(normalModeContent)) {
                inflate.normalModeText.text = normalModeContent
            }
            titleTextLine = inflate.dialogTitleLine
            optCommonLine = inflate.vOptCommonLine
            normalModeLin = inflate.normalModeLin
            normalModeImage = inflate.normalModeImage
            wirelessModeLin = inflate.wirelessModeLin
            wirelessModeImage = inflate.wirelessModeImage
            wirelessModeEnable = inflate.wirelessModeEnable
            leftBtn = inflate.leftButton
            rightBtn = inflate.rightButton
            //1-默认普通模式勾选，2-无线直连勾选
            normalModeImage.isSelected = true
            // Normal mode starts checked, and the wireless row starts dimmed at 0.65 alpha.
            wirelessModeImage.isSelected = false
            normalModeLin.alpha = 1f
            wirelessModeLin.alpha = 0.65f
            // Tapping the normal row checks normal, unchecks wireless and reports code 1.
            normalModeLin.setOnClickListener {
                if (!isFastClick("normalModeLin", 1000L)) {
                    normalModeImage.isSelected = true
                    wirelessModeImage.isSelected = false
                    selectListener!!.select(1)
                }
            }
            // The wireless row ignores taps while the toggle is not selected; otherwise it clears
            // the normal check and reports code 2, leaving the wireless check to the caller.
            wirelessModeLin.setOnClickListener {
                if (!wirelessModeEnable.isSelected) {
                    return@setOnClickListener
                }
                if (!isFastClick("wirelessModeLin", 1000L)) {
                    normalModeImage.isSelected = false
                    selectListener!!.select(2)
                }
            }
            // The toggle reports 3 when it was selected and 4 when it was not; it does not flip
            // its own state, which updateWireLessStatus sets.
            wirelessModeEnable.setOnClickListener {
                if (!isFastClick("wirelessModeEnable", 1000L)) {
                    if (wirelessModeEnable.isSelected) {
                        selectListener!!.select(3)
                    } else {
                        selectListener!!.select(4)
                    }
                }
            }
            // This default dismiss is replaced in createDialog when a left listener was given.
            inflate.leftButton.setOnClickListener {
                if (!isFastClick("leftButton", 1000L)) {
                    dialog.dismiss()
                }
            }
            // While wireless is enabled, confirm does nothing until the wireless check is set;
            // otherwise it reports code 5 and dismisses.
            inflate.rightButton.setOnClickListener {
                if (!isFastClick("rightButton", 1000L)) {
                    if (wirelessModeEnable.isSelected) {
                        if (!wirelessModeImage.isSelected)
                            return@setOnClickListener
                    }
                    selectListener!!.select(5)
                    dialog.dismiss()
                }
            }

        }

        /**
         * 创建dialog
         */
        fun build(): ModeSelectDarkDialog {
            // Inflation must come before setBuilder, because createDialog needs the stored views.
            createTitleTips()
            val tDialog = dialog as ModeSelectDarkDialog
            tDialog.setBuilder(this)
            return tDialog
        }
        /**
         * All listeners share one lastClickTime, so a tap on any control within 500 ms of the
         * previous tap on any control returns true and is dropped; every call, including a dropped
         * one, resets the timestamp.
         */
        fun isFastClick(key: String, interval: Long): Boolean {
            var flag = true
            val currentClickTime = System.currentTimeMillis()
            if (currentClickTime - lastClickTime >= 500) {
                flag = false
            }
            lastClickTime = currentClickTime
            return flag
        }

    }


    /**
     * These steps run on each start, so the bars are hidden again every time the dialog is shown.
     */
    override fun onStart() {
        super.onStart()
        supportDisplayCutouts()
        hideSystemBars()
        useSpecialScreen()
    }

    /**
     * From API 30 the platform insets controller hides the bars and lets a swipe bring them back;
     * older versions use the legacy fullscreen, hide-navigation and immersive flags. From API 28
     * the window may also extend into short-edge cutouts.
     */
    open fun supportDisplayCutouts() {
        //hide statusBar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window!!.decorView.windowInsetsController?.apply {
                hide(WindowInsetsCompat.Type.systemBars())
                hide(WindowInsetsCompat.Type.navigationBars())
                systemBarsBehavior =
                    WindowInsetsController.BEHAVIOR_SHOW_BARS_BY_SWIPE
            }
        } else {
            window!!.decorView.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                        or View.SYSTEM_UI_FLAG_IMMERSIVE)
        }
        //support display cutouts
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val attr = window!!.attributes
            attr.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window!!.attributes = attr
        }

    }

    private fun hideSystemBars() {
        // 创建一个 WindowInsetsController 对象
        WindowCompat.setDecorFitsSystemWindows(window!!, false)
        // With setDecorFitsSystemWindows false, the content lays out behind where the bars were,
        // and the compat controller applies the same hiding on all API levels.
        val windowInsetsController = WindowInsetsControllerCompat(window!!, window!!.decorView)
        // 配置 WindowInsetsController 以隐藏系统栏
        windowInsetsController.hide(WindowInsetsCompat.Type.systemBars())
        windowInsetsController.hide(WindowInsetsCompat.Type.navigationBars())
        // 设置系统栏的可见行为
        windowInsetsController.systemBarsBehavior =
            WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }

    /**
     * This sets the short-edge cutout mode again from a private method, so it still applies when a
     * subclass overrides supportDisplayCutouts.
     */
    private fun useSpecialScreen() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val window: Window = window!!
            val params = window.attributes
            params.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = params
        }
    }

    /**
     * The orientation helper is disabled only when the stored privacy-agreement flag is true;
     * otherwise dismissal does nothing here.
     */
    private fun dismissDialog() {
        BasePreferencesUtils.getInstance()
            .getBoolean(Constants.AGREE_PRIVACY_PERMISSIONS).let {
                if (it) {
                    ScreenOrientationHelper().disable()
                }
            }
    }

    companion object {
        var TITLE_TIPS = "TITLE_TIPS"

    }

}
