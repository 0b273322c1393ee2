/*
 * Renders the super-night choices of CameraOtherParamDialog as selectable rows. It highlights the
 * row at the dialog's currentSuperNightPosition and hides the divider under the last entry of its
 * mSuperNightDatas. A tap sends the row's index under the super-light component id and then plays
 * the click sound, but only while the aircraft is connected.
 */
package com.alretra.alretra3.module.control.dialog

import android.graphics.Typeface
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.briverel.hubsanlib.baseadapter.rv.RvCommonAdapter
import com.briverel.hubsanlib.baseadapter.rv.RvViewHolder
import com.alretra.alretra3.R
import com.alretra.alretra3.utils.Utility
import com.bridalor.drone.bean.CameraParamenter
import com.bridalor.drone.bean.CameraParamenterBean

class CameraOtherParamSuperNightAdapter(
    private val dialog: CameraOtherParamDialog,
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
            holder.setBackgroundRes(R.id.tvOtherParam, R.drawable.shape_c00deff_r4)
        } else {
            holder.setTextColor(
                R.id.tvOtherParam,
                ContextCompat.getColor(dialog.activity, R.color.color_999999)
            )
            holder.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL), R.id.tvOtherParam)
            holder.setBackgroundRes(R.id.tvOtherParam, R.drawable.shape_ctransparent_r4)
        }
        holder.setText(R.id.tvOtherParam, paramenterBean.value)

        // For a list of two entries, only row 0 shows the divider.
        if (position < dialog.mSuperNightDatas.size - 1) {
            holder.setVisible(R.id.vOtherParamLine, true)
        } else {
            holder.setVisible(R.id.vOtherParamLine, false)
        }

        // The sound plays after the send call and not at all when the aircraft is disconnected, so
        // a silent tap means nothing was sent.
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
