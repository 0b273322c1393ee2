/*
 * Lets the user set three values, each through a slider and a text field. Each value is stored in
 * preferences as an integer percent, so 50 means 0.50, and is shown as a decimal. initWidget
 * registers every listener first, then loads the stored percents into the text fields at once. The
 * sliders only get those values one second later, from a posted runnable, while a wait dialog is
 * shown. Slider drags, confirmed text entries and the reset button each write the text and the
 * preference together, and onDestroy drops the pending runnable.
 */
package com.alretra.alretra3.module.control.fragment

import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.inputmethod.EditorInfo
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.FragmentRemoteFeelSettingBinding
import com.alretra.alretra3.alretraDrone.BaseSettingFragment
import com.alretra.alretra3.utils.Constants
import com.alretra.alretra3.utils.PreferencesUtils
import com.alretra.alretra3.utils.Utils
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces

class RemoteFeelFragment : BaseSettingFragment<BasePresenter, FragmentRemoteFeelSettingBinding>() {

    /**
     * Percent copies that the delayed runnable applies to the sliders. Slider drags write only to
     * preferences, so these change only on load, reset or a confirmed text entry.
     */
    private var exp1 = 50
    private var exp2 = 50
    private var exp3 = 50

    /**
     * Bound to the main looper so the runnable touches views on the UI thread. onDestroy clears
     * this same handler.
     */
    private val updateExpHandler = Handler(Looper.getMainLooper())
    // Applies the stored values to the sliders once the wait dialog is dismissed
    private val updateExpRunnable = Runnable {
        showWait(false)
        mVBind.exp1.setValue(exp1)
        mVBind.exp2.setValue(exp2)
        mVBind.exp3.setValue(exp3)
        LogX.e("dev.user log RemoteFeelFragment setvalue  exp1:$exp1 exp2:$exp2 exp3:$exp3")
    }

    override fun initPresenter(): BasePresenter? = null

    override fun initWidget() {
        // While a touch is in progress, fellScaleView and its ancestors are told not to intercept,
        // so the drag stays with the slider. ACTION_UP allows interception again. Returning false
        // leaves the event for the slider's own handling.
        mVBind.exp1.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP)
                mVBind.fellScaleView.requestDisallowInterceptTouchEvent(false)
            else
                mVBind.fellScaleView.requestDisallowInterceptTouchEvent(true)
            false
        }
        // The slider reports a fraction, which is saved as a truncated percent. For example, 0.456
        // becomes 45.6 and is stored as 45.
        mVBind.exp1.setFeelListener { value ->
            mVBind.expText.setText(Utils.formateDouble(value))
            PreferencesUtils.getInstance().putInt(Constants.EXP1, (value * 100).toInt())
        }
        mVBind.exp2.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP)
                mVBind.fellScaleView.requestDisallowInterceptTouchEvent(false)
            else
                mVBind.fellScaleView.requestDisallowInterceptTouchEvent(true)
            false
        }
        mVBind.exp2.setFeelListener { value ->
            mVBind.exp2Text.setText(Utils.formateDouble(value))
            PreferencesUtils.getInstance().putInt(Constants.EXP2, (value * 100).toInt())
        }
        mVBind.exp3.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP)
                mVBind.fellScaleView.requestDisallowInterceptTouchEvent(false)
            else
                mVBind.fellScaleView.requestDisallowInterceptTouchEvent(true)
            false
        }
        mVBind.exp3.setFeelListener { value ->
            mVBind.exp3Text.setText(Utils.formateDouble(value))
            PreferencesUtils.getInstance().putInt(Constants.EXP3, (value * 100).toInt())
        }
        // Puts all three values back to 50, rewriting the text, the preference and the slider for
        // each.
        mVBind.expReset.setOnClickListener {
            exp1 = 50
            exp2 = 50
            exp3 = 50
            mVBind.expText.setText("0.50")
            PreferencesUtils.getInstance().putInt(Constants.EXP1, exp1)
            mVBind.exp2Text.setText("0.50")
            PreferencesUtils.getInstance().putInt(Constants.EXP2, exp2)
            mVBind.exp3Text.setText("0.50")
            PreferencesUtils.getInstance().putInt(Constants.EXP3, exp3)
            mVBind.exp1.setValue(exp1)
            mVBind.exp2.setValue(exp2)
            mVBind.exp3.setValue(exp3)
        }
        // Acts only on the IME Done action. Every path returns false, so the editor's default Done
        // handling still runs.
        mVBind.expText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                val value = mVBind.expText.text.toString()
                // Empty input is rejected with a toast and resets this value to 50 everywhere.
                if (value.isEmpty()) {
                    showShortToast(R.string.setting_input_value_erroe)
                    exp1 = 50
                    mVBind.expText.setText("0.50")
                    PreferencesUtils.getInstance().putInt(Constants.EXP1, exp1)
                    mVBind.exp1.setValue(exp1)
                    return@setOnEditorActionListener false
                }
                // Accepts only numbers from 0.1 to 0.9 inclusive. Non-numeric text, or a value
                // such as 0.95, gets the same reset to 50 as empty input.
                val num = value.toDoubleOrNull()
                if (num == null || num < 0.1 || num > 0.9) {
                    showShortToast(R.string.setting_input_value_erroe)
                    exp1 = 50
                    mVBind.expText.setText("0.50")
                    PreferencesUtils.getInstance().putInt(Constants.EXP1, exp1)
                    mVBind.exp1.setValue(exp1)
                    return@setOnEditorActionListener false
                }
                val needValue = if (value.startsWith(".")) "0$value" else value
                // Rounds rather than truncates, so 0.456 is stored as 46, while the same value
                // from a slider drag is stored as 45.
                exp1 = Math.round(num * 100).toInt()
                mVBind.expText.setText(needValue)
                PreferencesUtils.getInstance().putInt(Constants.EXP1, exp1)
                mVBind.exp1.setValue(exp1)
            }
            false
        }
        // Same validation and storage as the first field, applied to the second value.
        mVBind.exp2Text.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                val value = mVBind.exp2Text.text.toString()
                if (value.isEmpty()) {
                    showShortToast(R.string.setting_input_value_erroe)
                    exp2 = 50
                    mVBind.exp2Text.setText("0.50")
                    PreferencesUtils.getInstance().putInt(Constants.EXP2, exp2)
                    mVBind.exp2.setValue(exp2)
                    return@setOnEditorActionListener false
                }
                val num = value.toDoubleOrNull()
                if (num == null || num < 0.1 || num > 0.9) {
                    showShortToast(R.string.setting_input_value_erroe)
                    exp2 = 50
                    mVBind.exp2Text.setText("0.50")
                    PreferencesUtils.getInstance().putInt(Constants.EXP2, exp2)
                    mVBind.exp2.setValue(exp2)
                    return@setOnEditorActionListener false
                }
                val needValue = if (value.startsWith(".")) "0$value" else value
                exp2 = Math.round(num * 100).toInt()
                mVBind.exp2Text.setText(needValue)
                PreferencesUtils.getInstance().putInt(Constants.EXP2, exp2)
                mVBind.exp2.setValue(exp2)
            }
            false
        }
        // Same validation and storage as the first field, applied to the third value.
        mVBind.exp3Text.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                val value = mVBind.exp3Text.text.toString()
                if (value.isEmpty()) {
                    showShortToast(R.string.setting_input_value_erroe)
                    exp3 = 50
                    mVBind.exp3Text.setText("0.50")
                    PreferencesUtils.getInstance().putInt(Constants.EXP3, exp3)
                    mVBind.exp3.setValue(exp3)
                    return@setOnEditorActionListener false
                }
                val num = value.toDoubleOrNull()
                if (num == null || num < 0.1 || num > 0.9) {
                    showShortToast(R.string.setting_input_value_erroe)
                    exp3 = 50
                    mVBind.exp3Text.setText("0.50")
                    PreferencesUtils.getInstance().putInt(Constants.EXP3, exp3)
                    mVBind.exp3.setValue(exp3)
                    return@setOnEditorActionListener false
                }
                val needValue = if (value.startsWith(".")) "0$value" else value
                exp3 = Math.round(num * 100).toInt()
                mVBind.exp3Text.setText(needValue)
                PreferencesUtils.getInstance().putInt(Constants.EXP3, exp3)
                mVBind.exp3.setValue(exp3)
            }
            false
        }
        // Loads the stored percents, falling back to 50 when no preference exists yet.
        exp1 = PreferencesUtils.getInstance().getInt(Constants.EXP1, 50)
        exp2 = PreferencesUtils.getInstance().getInt(Constants.EXP2, 50)
        exp3 = PreferencesUtils.getInstance().getInt(Constants.EXP3, 50)
        // Converts the percent back to a fraction before formatting it for display. For example,
        // 45 becomes 0.45.
        mVBind.expText.setText(Utils.formateDouble(Utils.commRetainDouble(exp1 / 100.0, 2)))
        mVBind.exp2Text.setText(Utils.formateDouble(Utils.commRetainDouble(exp2 / 100.0, 2)))
        mVBind.exp3Text.setText(Utils.formateDouble(Utils.commRetainDouble(exp3 / 100.0, 2)))

        // The sliders are not set here. updateExpRunnable sets them 1000 ms later and also hides
        // this wait dialog.
        showWait(true)
        updateExpHandler.postDelayed(updateExpRunnable, 1000)
    }

    /**
     * No drone events are handled by this screen.
     */
    override fun droneEvent(event: AlretraDroneInterfaces.DroneEventsType, drone: AlretraDrone, mObject: Any) {

    }

    override fun onDestroy() {
        // Removes the pending slider update so it does not run after the fragment is destroyed.
        updateExpHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
