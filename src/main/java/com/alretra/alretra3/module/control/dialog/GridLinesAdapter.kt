/*
 * Binds the grid-line options of VSCameraOtherParamDialog into list rows, reading the selected
 * position, the option list and the drone from that dialog. The row at
 * dialog.currentGridLinesPosition gets the highlighted color, bold text, larger size and filled
 * background, and every other row gets the muted style. Each bind therefore sets all four
 * properties, which undoes whatever style a recycled row had before. A tap saves the option to
 * preferences and raises a drone event, and nothing in this adapter changes the selected position
 * itself.
 */
package com.alretra.alretra3.module.control.dialog

import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.widget.TextView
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

class GridLinesAdapter  constructor(
    private val dialog: VSCameraOtherParamDialog,
    private val activity: FragmentActivity, list: List<CameraParamenterBean>
) : RvCommonAdapter<CameraParamenterBean>(activity, list, R.layout.item_cam_other_param_layout) {

    override fun convert(holder: RvViewHolder, paramenterBean: CameraParamenterBean, position: Int) {
        if (dialog.currentGridLinesPosition == position) {
            holder.setTextColor(
                R.id.tvOtherParam,
                ContextCompat.getColor(activity, R.color.home_text)
            )
            holder.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD), R.id.tvOtherParam)
            // getDimension already returns pixels, so the size is set with COMPLEX_UNIT_PX to
            // avoid scaling it a second time; the unselected size below works the same way.
            holder.getView<TextView>(R.id.tvOtherParam).setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.resources.getDimension(R.dimen.sp10))
            holder.setBackgroundRes(R.id.tvOtherParam, R.drawable.shape_c00deff_r4)
        } else {
            holder.setTextColor(
                R.id.tvOtherParam,
                ContextCompat.getColor(activity, R.color.color_999999)
            )
            holder.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL), R.id.tvOtherParam)
            holder.getView<TextView>(R.id.tvOtherParam).setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.resources.getDimension(R.dimen.sp8))
            holder.setBackgroundRes(R.id.tvOtherParam, R.drawable.shape_ctransparent_r4)
        }
        holder.setText(R.id.tvOtherParam, paramenterBean.value)
        // The divider shows on every row but the last: with four options, positions 0 to 2 show it
        // and position 3 hides it. mGridLinesDatas must be non-null at bind time or the !! throws.
        holder.setVisible(R.id.vOtherParamLine, position < dialog.mGridLinesDatas!!.size - 1)
        val convertView: View = holder.convertView
        // The stored value is the bean's index, not its list position. Only the close value sends
        // false to ALRETRA_ZINO_GRID_LINE; any other index sends true.
        convertView.setOnClickListener { view ->
            PreferencesUtils.getInstance().putInt(Constants.ALRETRA_717_GRID_LINE, paramenterBean.index)
            // dialog.drone must be non-null when a row is tapped, or the !! in either branch
            // throws.
            if (paramenterBean.index == CameraParamenter.CAM_GRID_LINE.CAM_GRID_LINE_CLOSE.value) {
                dialog.drone!!.events
                    .notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_GRID_LINE, false)
            } else {
                dialog.drone!!.events
                    .notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_GRID_LINE, true)
            }
        }
    }
}
