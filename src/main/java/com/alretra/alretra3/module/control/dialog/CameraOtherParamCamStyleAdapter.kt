/*
 * Renders the camera colour-style choices of CameraOtherParamDialog as text rows and turns a tap
 * on a row into a camera command. Each bind reads the selected position and the row count from the
 * dialog, not from the adapter. So the dialog's currentCamStylePosition and mCamStyleDatas must
 * describe the same list that is passed in here. A tap sends the row's index under the colour
 * component id, but only while the aircraft is connected.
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

internal class CameraOtherParamCamStyleAdapter(
    private val dialog: CameraOtherParamDialog,
    activity: FragmentActivity,
    list: List<CameraParamenterBean>
) :
    RvCommonAdapter<CameraParamenterBean>(
        activity,
        list,
        R.layout.item_cam_other_param_layout
    ) {
    override fun convert(holder: RvViewHolder, paramenterBean: CameraParamenterBean, position: Int) {

        // Both branches set colour, weight and background because holders are recycled. Leaving
        // any of them out would let a reused row keep the look of the row it showed before.
        if (dialog.currentCamStylePosition == position) {
            holder.setTextColor(
                R.id.tvOtherParam,
                ContextCompat.getColor(
                    dialog.activity,
                    R.color.home_text
                )
            )
            holder.setTypeface(
                Typeface.defaultFromStyle(
                    Typeface.BOLD
                ), R.id.tvOtherParam
            )
            holder.setBackgroundRes(R.id.tvOtherParam, R.drawable.shape_c00deff_r4)
        } else {
            holder.setTextColor(
                R.id.tvOtherParam,
                ContextCompat.getColor(
                    dialog.activity,
                    R.color.color_999999
                )
            )
            holder.setTypeface(
                Typeface.defaultFromStyle(
                    Typeface.NORMAL
                ), R.id.tvOtherParam
            )
            holder.setBackgroundRes(R.id.tvOtherParam, R.drawable.shape_ctransparent_r4)
        }
        holder.setText(R.id.tvOtherParam, paramenterBean.value)

        // With four entries, rows 0 to 2 show the divider and row 3 hides it, so no line trails
        // the last item.
        if (position < dialog.mCamStyleDatas.size - 1) {
            holder.setVisible(R.id.vOtherParamLine, true)
        } else {
            holder.setVisible(R.id.vOtherParamLine, false)
        }

        holder.convertView.setOnClickListener {
            if (dialog.airIsConnection()) {

                dialog.sendCameraParameterH717(
                    CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_COLOR.value,
                    paramenterBean.index
                )
            }
        }
    }
}
