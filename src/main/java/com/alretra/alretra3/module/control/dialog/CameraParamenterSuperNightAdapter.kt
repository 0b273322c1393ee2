/*
 * Renders super-night choices for CameraParamenterDialog the same way the other-parameter dialog's
 * super-night list does, but it also enlarges the selected row's text. The highlight and divider
 * follow the dialog's currentSuperNightPosition and mSuperNightDatas. A tap while connected sends
 * the row's index under the super-light component id and then plays the click sound.
 */
package com.alretra.alretra3.module.control.dialog

import android.graphics.Typeface
import android.util.TypedValue
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.briverel.hubsanlib.baseadapter.rv.RvCommonAdapter
import com.briverel.hubsanlib.baseadapter.rv.RvViewHolder
import com.alretra.alretra3.R
import com.alretra.alretra3.utils.Utility
import com.bridalor.drone.bean.CameraParamenter
import com.bridalor.drone.bean.CameraParamenterBean

class CameraParamenterSuperNightAdapter(
    private val dialog: CameraParamenterDialog,
    activity: FragmentActivity,
    list: MutableList<CameraParamenterBean>,
) : RvCommonAdapter<CameraParamenterBean>(activity, list, R.layout.item_cam_other_param_layout) {
    override fun convert(holder: RvViewHolder, paramenterBean: CameraParamenterBean, position: Int) {

        if (dialog.currentSuperNightPosition == position) {
            holder.setTextColor(
                R.id.tvOtherParam,
                ContextCompat.getColor(dialog.activity, R.color.home_text)
            )
            holder.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD), R.id.tvOtherParam)
            // getDimension already returns pixels scaled for the display, so the size is passed as
            // COMPLEX_UNIT_PX. Passing it as SP would scale it a second time.
            holder.getView<TextView>(R.id.tvOtherParam).setTextSize(TypedValue.COMPLEX_UNIT_PX, dialog.activity.resources.getDimension(R.dimen.sp10))
            holder.setBackgroundRes(R.id.tvOtherParam, R.drawable.shape_c00deff_r4)
        } else {
            holder.setTextColor(
                R.id.tvOtherParam,
                ContextCompat.getColor(dialog.activity, R.color.color_999999)
            )
            holder.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL), R.id.tvOtherParam)
            // Resetting to sp8 in this branch matters because a recycled holder that last showed
            // the selected row would otherwise keep the larger sp10 text.
            holder.getView<TextView>(R.id.tvOtherParam).setTextSize(TypedValue.COMPLEX_UNIT_PX, dialog.activity.resources.getDimension(R.dimen.sp8))
            holder.setBackgroundRes(R.id.tvOtherParam, R.drawable.shape_ctransparent_r4)
        }
        holder.setText(R.id.tvOtherParam, paramenterBean.value)

        if (position < dialog.mSuperNightDatas.size - 1) {
            holder.setVisible(R.id.vOtherParamLine, true)
        } else {
            holder.setVisible(R.id.vOtherParamLine, false)
        }

        // Nothing is sent and no sound plays when the aircraft is not connected.
        holder.convertView.setOnClickListener {
            if (dialog.airIsConnection()) {
                dialog.sendCameraParameterH717(
                    CameraParamenter.CamComp.ALRETRA_COMP_SUPER_LIGHT.value,
                    paramenterBean.index
                )
                Utility.playSound(dialog.app, R.raw.hbscamera_simple_click)
            }
        }
    }
}
