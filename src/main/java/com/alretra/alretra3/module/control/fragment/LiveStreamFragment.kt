/*
 * Shows the live-stream targets in a four-column grid. Tapping an entry posts that entry's key as
 * a LiveResultBus event and then closes the hosting activity. initWidget fills the shared list
 * from initLiveStreamList before giving it to the adapter. The adapter keeps a reference to that
 * list, so the list must be filled before the adapter is attached.
 */
package com.alretra.alretra3.module.control.fragment

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.briverel.hubsanlib.baseadapter.rv.RvCommonAdapter
import com.briverel.hubsanlib.baseadapter.rv.RvViewHolder
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.rx.RxBus
import com.alretra.bean.LiveResultBus
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.FragmentLiveStreamBinding
import com.alretra.alretra3.alretraDrone.BaseSettingFragment
import com.alretra.alretra3.module.control.bean.LiveStreamBean
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces

class LiveStreamFragment : BaseSettingFragment<BasePresenter, FragmentLiveStreamBinding>() {

    override fun initPresenter(): BasePresenter? {
        return null
    }

    override fun initWidget() {
        val gridLayoutManager = GridLayoutManager(context, 4)
        mVBind!!.rvLiveStream.setLayoutManager(gridLayoutManager)
        // Clearing first keeps a repeated initWidget from doubling the entries. With an argument
        // of 0, the list holds only the YouTube entry.
        mLiveStreamDatas.clear()
        mLiveStreamDatas.addAll(initLiveStreamList(0))
        liveStreamAdapter = object : RvCommonAdapter<LiveStreamBean>(
            context, mLiveStreamDatas, R.layout.item_live_stream_layout
        ) {
            override fun convert(holder: RvViewHolder, liveStreamBean: LiveStreamBean, position: Int) {
                holder.setImageDrawable(R.id.imgLiveStream, ContextCompat.getDrawable(context, liveStreamBean.streamResId))
                holder.setText(R.id.tvLiveStreamName, liveStreamBean.streamName)
                holder.convertView.setOnClickListener {
                    // The choice is handed back through the bus rather than as an activity result.
                    // The post comes before finishActivity, so it is sent while this fragment is
                    // still alive.
                    RxBus.getDefault().postSticky(LiveResultBus(liveStreamBean.streamKey))
                    finishActivity()
                }
            }
        }
        mVBind.rvLiveStream.setAdapter(liveStreamAdapter)
    }

    private val mLiveStreamDatas = mutableListOf<LiveStreamBean>()
    private var liveStreamAdapter: RvCommonAdapter<LiveStreamBean>? = null

    /**
     * Returns the YouTube entry padded on each side by i placeholder entries (resource -1, empty
     * name and key). For example, i = 2 gives two placeholders before YouTube and two after, so
     * YouTube sits at index 2 of five items.
     */
    private fun initLiveStreamList(i: Int): List<LiveStreamBean> {
        val mLiveStreamList = mutableListOf<LiveStreamBean>()

        mLiveStreamList.add(LiveStreamBean(R.drawable.setting_live_youtube, "Youtube", "getResultsFromApi"))
        for (index in 0 until i) {
            mLiveStreamList.add(0, LiveStreamBean(-1, "", ""))
        }
        for (index in 0 until i) {
            mLiveStreamList.add(LiveStreamBean(-1, "", ""))
        }
        return mLiveStreamList
    }

    /**
     * Drone events are ignored on this screen.
     */
    override fun droneEvent(
        event: AlretraDroneInterfaces.DroneEventsType,
        drone: AlretraDrone,
        mObject: Any
    ) {
    }

}
