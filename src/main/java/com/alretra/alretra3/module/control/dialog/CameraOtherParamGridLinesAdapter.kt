/*
 * Renders grid-line choices for CameraOtherParamDialog as selectable rows and applies a tap
 * locally rather than as a camera command. The highlight follows the dialog's
 * currentGridLinesPosition, and the divider is hidden under the last entry of the dialog's
 * mGridLinesDatas. A tap stores the chosen index in preferences. It then tells listeners on
 * dialog.drone.events whether grid lines should be drawn.
 */
package com.alretra.alretra3.module.control.dialog

import android.graphics.Typeface
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.briverel.hubsanlib.baseadapter.rv.RvCommonAdapter
import com.briverel.hubsanlib.baseadapter.rv.RvViewHolder
import com.alretra.alretra3.R
import com.alretra.alretra3.utils.Constants
import com.alretra.alretra3.utils.PreferencesUtils
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.CameraParamenter
import com.bridalor.drone.bean.CameraParamenterBean

class CameraOtherParamGridLinesAdapter(
    private val dialog: CameraOtherParamDialog,
    activity: FragmentActivity,
    list: MutableList<CameraParamenterBean>,
) : RvCommonAdapter<CameraParamenterBean>(activity, list, R.layout.item_cam_other_param_layout) {
    override fun convert(holder: RvViewHolder, paramenterBean: CameraParamenterBean, position: Int) {
        if (dialog.currentGridLinesPosition == position) {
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

        if (position < dialog.mGridLinesDatas.size - 1) {
            holder.setVisible(R.id.vOtherParamLine, true)
        } else {
            holder.setVisible(R.id.vOtherParamLine, false)
        }

        // Unlike the sibling adapters there is no connection check, so the choice is saved and
        // announced even with no aircraft linked.
        holder.convertView.setOnClickListener {
            PreferencesUtils.getInstance().putInt(Constants.ALRETRA_717_GRID_LINE, paramenterBean.index)
            // Only the CAM_GRID_LINE_CLOSE index maps to false, and every other index maps to
            // true. So the event only says whether lines are on, while the stored preference
            // records which option was picked.
            if (paramenterBean.index == CameraParamenter.CAM_GRID_LINE.CAM_GRID_LINE_CLOSE.value) {
                dialog.drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_GRID_LINE, false)
            } else {
                dialog.drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_GRID_LINE, true)
            }
        }
    }
}
