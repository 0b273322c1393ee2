/*
 * Shows the entries of DebugUtils.debugList as a full-screen list with one row per entry, holding
 * its tag name and a selectable switch. Tapping a switch, the close-all button or the default
 * button changes the selection state kept in DebugUtils, then posts a SHOW_SLIDEVIEW_INFO drone
 * event so listeners can redraw. A row tap updates only the tapped view. The two bulk buttons
 * reset state in DebugUtils and then refresh the whole adapter, since any number of rows may
 * change at once.
 */
package com.alretra.alretra3.module.devMode.dialog

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.briverel.hubsanlib.baseadapter.rv.RvCommonAdapter
import com.briverel.hubsanlib.baseadapter.rv.RvViewHolder
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.DialogRealDataInfoBinding
import com.alretra.alretra3.alretraDrone.BaseParamDialog
import com.alretra.alretra3.module.devMode.bean.SlideTestBean
import com.alretra.alretra3.module.devMode.utils.DebugUtils
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.CommonNotify

class RealDataInfoDialog : BaseParamDialog<DialogRealDataInfoBinding> {
    private var mRvAdapter : RvCommonAdapter<SlideTestBean>? = null

    constructor(activity: FragmentActivity,style: Int) : super(activity,style)
    constructor(activity: FragmentActivity) : this(activity, R.style.CommonDialogStyle)

    override fun initViewBinding(): DialogRealDataInfoBinding {
        return DialogRealDataInfoBinding.inflate(inflater)
    }

    override fun initWidget() {
        binding.rvRealDataInfo.layoutManager = LinearLayoutManager(activity)
        // The adapter is built over the shared DebugUtils.debugList, so the rows reflect whatever
        // selection state that list holds when they are bound.
        mRvAdapter = object : RvCommonAdapter<SlideTestBean>(activity,DebugUtils.debugList,R.layout.item_realdata_layout){
            override fun convert(holder: RvViewHolder, info: SlideTestBean, position: Int) {
                holder.setText(R.id.realDataText,info.tagName)
                holder.setSelected(R.id.realDataSet,info.isSelect)
                // The flipped value is written to the bound item, the clicked view, the list entry
                // at this row's position and DebugUtils by the item's tag. Row, list and shared
                // state then agree before the event goes out.
                holder.setOnClickListener(R.id.realDataSet) { v ->
                    info.isSelect = !info.isSelect
                    v.isSelected = info.isSelect
                    DebugUtils.debugList[position].isSelect = info.isSelect
                    DebugUtils.getInstance().setSelectState(info.tag,info.isSelect)
                    drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.SHOW_SLIDEVIEW_INFO, CommonNotify.DEFAUL)
                }
            }

        }
        binding.rvRealDataInfo.adapter = mRvAdapter
        binding.imgRealDataClose.setOnClickListener { dismiss() }

        binding.tvCloseAll.setOnClickListener {
            // Rows read isSelect only when bound in convert, so without notifyDataSetChanged the
            // visible switches would keep their old state after this bulk reset.
            DebugUtils.getInstance().closeSelectState()
            mRvAdapter?.notifyDataSetChanged()
            drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.SHOW_SLIDEVIEW_INFO, CommonNotify.DEFAUL)
        }

        binding.tvSelectDefault.setOnClickListener {
            // Same pattern as close-all: DebugUtils rewrites the selection, every row is rebound,
            // then listeners are told to redraw.
            DebugUtils.getInstance().setDefaultState()
            mRvAdapter?.notifyDataSetChanged()
            drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.SHOW_SLIDEVIEW_INFO, CommonNotify.DEFAUL)
        }

    }

    override fun isFullScreen(): Boolean {
        return true
    }
}
