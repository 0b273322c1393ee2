/*
 * Full-screen dialog that animates a row of twelve dots as a repeating progress bar. initWidget
 * first adds twelve hidden image views to llProcessView. It then subscribes to an RxJava interval
 * whose ticks, delivered on the main thread, show a growing prefix of the dots and wrap back to
 * none. The subscription is registered with the base dialog, and an error or completion dismisses
 * the dialog.
 */
package com.alretra.alretra3.module.equipmentManage.dialog

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import com.briverel.hubsanlib.base.BaseDialog
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.DialogFcmakeConnentBinding
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class FCMakeConnentDialog @JvmOverloads constructor(
    activity: FragmentActivity,
    style: Int = R.style.CommonDialogStyle
) : BaseDialog<DialogFcmakeConnentBinding>(activity, style) {

    companion object {
        /**
         * Divided by 24 to give the tick period: 12000 / 24 = 500 ms, so one full cycle of 12
         * ticks takes 6 seconds.
         */
        private const val POLL_TIME = 12000
    }

    override fun initViewBinding(): DialogFcmakeConnentBinding = DialogFcmakeConnentBinding.inflate(inflater)

    override fun initWidget() {
        // Dots must be added before the first tick, because onNext reads children 0 to 11 of
        // llProcessView.
        addProcessView()
        // 每500ms推进一格，循环显示12个进度点
        Observable.interval(POLL_TIME / 24L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    addSubscription(d)
                }

                override fun onNext(aLong: Long) {
                    // Tick n shows the dots whose index is below n % 12. Example: tick 5 shows
                    // dots 0 to 4; tick 12 gives 0 and hides them all, restarting the cycle.
                    for (i in 0..11) {
                        binding.llProcessView.getChildAt(i).visibility =
                            if (aLong % 12 > i) View.VISIBLE else View.INVISIBLE
                    }
                }

                override fun onError(e: Throwable) {
                    dismiss()
                }

                // interval does not complete on its own, so this runs only if the stream is ended
                // in some other way.
                override fun onComplete() {
                    dismiss()
                }
            })
    }

    private fun addProcessView() {
        for (i in 0..11) {
            val bitmap = ImageView(activity)
            bitmap.setImageResource(R.drawable.activation_activate)
            val lp =
                LinearLayout.LayoutParams(activity.resources.getDimensionPixelSize(R.dimen.dp8),
                    activity.resources.getDimensionPixelSize(R.dimen.dp10))
            lp.setMargins(activity.resources.getDimensionPixelSize(R.dimen.dp3), 0, 0, 0)
            // INVISIBLE rather than GONE keeps each dot's space, so the row does not shift as dots
            // appear.
            bitmap.visibility = View.INVISIBLE
            binding.llProcessView.addView(bitmap, lp)
        }
    }

    override fun isFullScreen(): Boolean = true
}
