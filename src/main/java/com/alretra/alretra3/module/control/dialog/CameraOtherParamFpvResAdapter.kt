/*
 * Renders the FPV resolution choices of CameraOtherParamDialog as selectable text rows. The
 * highlighted row is the one whose position equals the dialog's currentFpvResPosition. The divider
 * cut-off follows the size of the dialog's mFpvResDatas rather than the adapter's own list.
 */
package com.alretra.alretra3.module.control.dialog

import android.graphics.Typeface
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.briverel.hubsanlib.baseadapter.rv.RvCommonAdapter
import com.briverel.hubsanlib.baseadapter.rv.RvViewHolder
import com.alretra.alretra3.R
import com.bridalor.drone.bean.CameraParamenter
import com.bridalor.drone.bean.CameraParamenterBean

class CameraOtherParamFpvResAdapter(
    private val dialog: CameraOtherParamDialog,
    activity: FragmentActivity,
    list: MutableList<CameraParamenterBean>,
) : RvCommonAdapter<CameraParamenterBean>(activity, list, R.layout.item_cam_other_param_layout) {
    override fun convert(holder: RvViewHolder, paramenterBean: CameraParamenterBean, position: Int) {

        if (dialog.currentFpvResPosition == position) {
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

        if (position < dialog.mFpvResDatas.size - 1) {
            holder.setVisible(R.id.vOtherParamLine, true)
        } else {
            holder.setVisible(R.id.vOtherParamLine, false)
        }

        // The position used here is the one captured when this row was bound. While the aircraft
        // is connected, it is stored as the dialog's selection before the resolution index is
        // sent. When the aircraft is not connected, nothing happens.
        holder.convertView.setOnClickListener {
            if (dialog.airIsConnection()) {
                // This line only updates the field; the highlight moves on screen when the rows
                // are next bound.
                dialog.currentFpvResPosition = position
                dialog.sendCameraParameterH717(
                        CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_FPV_RES.value,
                paramenterBean.index
                    )
            }
        }
    }
}
