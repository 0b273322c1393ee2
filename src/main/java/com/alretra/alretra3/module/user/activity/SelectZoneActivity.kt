/*
 * Lets the user pick one zone from a list read from a raw resource and returns the choice to the
 * caller. initWidget loads the list, preselects the entry whose code equals the "code" intent
 * extra, then sets up the title bar and a three-column grid. Tapping a row updates code and
 * chooseZone, redraws the grid so only that row is highlighted, and refreshes the save button.
 * Save puts chooseZone into a bundle under "chooseZone" and passes it to setResultOk. code and
 * chooseZone are the selection state shared by the adapter and the save button.
 */
package com.alretra.alretra3.module.user.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.briverel.hubsanlib.baseadapter.rv.RvCommonAdapter
import com.briverel.hubsanlib.baseadapter.rv.RvViewHolder
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonwidget.OnNoDoubleClickListener
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.ActivitySelectZoneBinding
import com.alretra.alretra3.alretraDrone.BasePermissionActivity
import com.alretra.alretra3.alretraDrone.api.bean.ZoneBean
import com.alretra.alretra3.utils.FileUtils
import com.alretra.alretra3.utils.Utils

class SelectZoneActivity : BasePermissionActivity<BasePresenter, ActivitySelectZoneBinding>() {
    /**
     * Backing list handed to the adapter; initWidget clears and refills it before the adapter is
     * created.
     */
    private val mZoneList: MutableList<ZoneBean> = ArrayList()
    private var mRvAdapter: RvCommonAdapter<ZoneBean>? = null
    var chooseZone: ZoneBean? = null
    /**
     * Code of the selected zone, which rows are compared against to decide the highlight;
     * initWidget overwrites it with the intent extra, which is null if the extra is absent.
     */
    var code: String? = ""
    override fun isLandscapeMode(): Boolean {
        return true
    }

    override fun isUseFullScreenMode(): Boolean {
        return true
    }

    override fun initPreData(): BasePresenter? {
        return null
    }

    override fun initWidget() {
        code = intent.getStringExtra("code")

        val zonesInputStream = resources.openRawResource(R.raw.coutrycode)
        mZoneList.clear()

        val readers = FileUtils.getZoneDatas(zonesInputStream)
        mZoneList.addAll(readers)
        // There is no break, so if several zones share the code, the last one becomes chooseZone.
        for (i in mZoneList) {
            if (code == i.code) {
                chooseZone = i
            }
        }
        // chooseZone must already be set here, since setBtnSaveView inside initTitle decides
        // whether save starts enabled.
        initTitle()
        initAdapter()
    }

    private fun initAdapter() {
        val layoutManager = GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false)
        mVBind.rvZoneList.layoutManager = layoutManager
        mRvAdapter = object : RvCommonAdapter<ZoneBean>(
                this, mZoneList, R.layout.item_zone_list) {
            override fun convert(holder: RvViewHolder, zoneBean: ZoneBean, position: Int) {
                // Both selected states are set in each branch because a recycled holder keeps the
                // state of the row it showed before.
                if (code == zoneBean.code) {
                    holder.setSelected(R.id.rlItemZoneLay, true)
                    holder.setSelected(R.id.tvItemZone, true)
                } else {
                    holder.setSelected(R.id.rlItemZoneLay, false)
                    holder.setSelected(R.id.tvItemZone, false)
                }
                if (Utils.isZh(mContext)) {
                    holder.setText(R.id.tvItemZone, zoneBean.name)
                } else {
                    holder.setText(R.id.tvItemZone, zoneBean.enName)
                }
                holder.convertView.setOnClickListener(object : OnNoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View) {
                        code = zoneBean.code
                        chooseZone = zoneBean
                        // Rebinding every row is what clears the highlight on the previously
                        // chosen row.
                        notifyDataSetChanged()
                        setBtnSaveView()
                    }
                })
            }
        }
        mVBind.rvZoneList.adapter = mRvAdapter
        if(chooseZone!=null){
            // indexOf gives -1 when no element equals chooseZone, hence the guard before
            // scrolling.
            val indexOf = mZoneList.indexOf(chooseZone)
            if (indexOf >= 0)
                mVBind.rvZoneList.smoothScrollToPosition(indexOf)
        }
    }

    private fun initTitle() {
        mVBind.tvBack.setOnClickListener {
            finish()
        }
        setBtnSaveView()
        mVBind.tvSave.setOnClickListener {
            val bundle = Bundle()
            bundle.putParcelable("chooseZone",chooseZone)
            setResultOk(bundle)
        }
    }

    fun setBtnSaveView() {
        if (chooseZone != null) {
            mVBind.tvSave.isEnabled = true
            mVBind.tvSave.setBackgroundResource(R.drawable.login_btn_bg)
        } else {
            mVBind.tvSave.isEnabled = false
            mVBind.tvSave.setBackgroundResource(R.drawable.login_unserviceable_btn_bg)
        }
    }
}
