/*
 * Shows the stored user's no-fly unlock application records as a paged list with six status tabs
 * above it. initWidget calls initRecycler, which builds both adapters, reads the user info and
 * requests page 1. getRecord sends the uid and page through the presenter, and the result comes
 * back to applyRecordInfo, which appends it to recordList and recordShowList. Tab clicks rebuild
 * recordShowList from the records already loaded, with no new request. A drone refresh event or a
 * pull-to-refresh on the first tab reloads from page 1, and the add buttons open a tips dialog
 * that leads to the create screen.
 */
package com.alretra.alretra3.module.service.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.briverel.hubsanlib.commonutils.StatusBarUtil
import com.briverel.hubsanlib.commonutils.ToastUitl
import com.briverel.hubsanlib.commonwidget.onclicktwo.AntiShake
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.ActivityNoFlyApplyBinding
import com.alretra.alretra3.alretraDrone.BaseParamEventActivity
import com.alretra.alretra3.alretraDrone.api.bean.CommonResponse
import com.alretra.alretra3.alretraDrone.api.bean.NoFlyApplyRecordBean
import com.alretra.alretra3.alretraDrone.api.bean.UserInfoResponse
import com.alretra.alretra3.module.service.dialog.NoFlyApplyTipsDialog
import com.alretra.alretra3.mvp.contract.NoFlyCancelApplyContract
import com.alretra.alretra3.mvp.presenterimpl.NoFlyCancelApplyPresenterImpl
import com.alretra.alretra3.utils.PreferencesUtils
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

import okhttp3.FormBody

class NoFlyCancelApplyActivity :
    BaseParamEventActivity<NoFlyCancelApplyPresenterImpl, ActivityNoFlyApplyBinding>(),
    View.OnClickListener, NoFlyCancelApplyContract.View {

    /**
     * Selected tab index, where 0 shows every loaded record and 1..5 filter by status; refresh and
     * load-more only fetch when this is 0.
     */
    private var curTabPosition = 0
    /**
     * Page metadata from the last successful response; onLoadMore reads current_page, per_page and
     * total from it to decide whether another page exists.
     */
    var recordBean: NoFlyApplyRecordBean.DataBeanX? = null
    private var adapterTab: TabAdapter? = null
    private var adapterList: MyAdapter? = null
    /**
     * Page number sent by getRecord: reset to 1 for a reload, or set to current_page + 1 for
     * load-more.
     */
    private var curPage = 1
    /**
     * Every record loaded so far across all pages; tab filtering reads from this list and never
     * changes it.
     */
    private val recordList = ArrayList<NoFlyApplyRecordBean.DataBeanX.DataBean>()
    /**
     * The same list instance is held by adapterList, so it is cleared and refilled in place and
     * then notifyDataSetChanged is called; it is never replaced.
     */
    private val recordShowList = ArrayList<NoFlyApplyRecordBean.DataBeanX.DataBean>()
    /**
     * Tips dialog kept while open so repeated clicks reuse it; either button dismisses it and sets
     * this back to null.
     */
    var tips: NoFlyApplyTipsDialog? = null
    private var userInfo: UserInfoResponse? = null

    override fun setStatusBar() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.white))
        StatusBarUtil.changStatusIconCollor(this, true)
    }

    /**
     * Only REFRESH_NO_FLY_CANCEL_APPLY_RECORD is handled, on the UI thread because it touches
     * adapters and views. It switches back to tab 0 because applyRecordInfo appends unfiltered
     * records to recordShowList, which only matches the all tab.
     */
    override fun droneEvent(event: AlretraDroneInterfaces.DroneEventsType, drone: AlretraDrone, mObject: Any) {
        when (event) {
            AlretraDroneInterfaces.DroneEventsType.REFRESH_NO_FLY_CANCEL_APPLY_RECORD -> runOnUiThread {
                curTabPosition = 0
                // Needs initRecycler to have run first, since adapterTab is dereferenced with !!.
                adapterTab!!.update(curTabPosition)
                curPage = 1
                showWait(true)
                getRecord()
            }
            else -> {
            }
        }
    }

    override fun initPreData(): NoFlyCancelApplyPresenterImpl? {
        return NoFlyCancelApplyPresenterImpl(this)
    }

    override fun initWidget() {
        mVBind.rlBack.setOnClickListener(this)
        mVBind.addApply.setOnClickListener(this)
        mVBind.addApply2.setOnClickListener(this)
        initRecycler()
    }

    private fun initRecycler() {
        val listTab = ArrayList<String>()
        listTab.add("所有")
        listTab.add("待审核")
        listTab.add("已通过")
        listTab.add("不通过")
        listTab.add("已撤销")
        listTab.add("已失效")
        adapterTab = TabAdapter(listTab)
        // Filtering is local over recordList, so a tab shows only the records from pages already
        // fetched.
        adapterTab!!.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(position: Int) {
                curTabPosition = position
                adapterTab!!.update(curTabPosition)
                recordShowList.clear()
                if (curTabPosition == 0) {
                    recordShowList.addAll(recordList)
                } else {
                    // Tab positions 1..5 correspond to record status 0..4
                    for (bean in recordList) {
                        // For example, tab 2 keeps records whose status is 1.
                        if (curTabPosition == bean.status + 1) {
                            recordShowList.add(bean)
                        }
                    }
                }
                adapterList!!.notifyDataSetChanged()
            }
        })
        // Six columns, so all six tabs fit on a single row.
        mVBind.tab.setLayoutManager(GridLayoutManager(getActivity(), 6))
        mVBind.tab.setAdapter(adapterTab)

        mVBind.recyclerView.setLayoutManager(LinearLayoutManager(getActivity()))
        adapterList = MyAdapter(recordShowList, this)
        mVBind.recyclerView.setAdapter(adapterList)
        // Must be set before the first getRecord, which dereferences userInfo with !!.
        userInfo = PreferencesUtils.getInstance().prefUserInfo

        // Load-more stays off until a response reports that more pages remain.
        mVBind.smartRefresh.setEnableLoadMore(false)
        mVBind.smartRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Only the all tab reloads; on a filtered tab the spinner is just stopped and the
                // loaded records stay as they are.
                if (curTabPosition == 0) {
                    curPage = 1
                    showWait(true)
                    getRecord()
                } else {
                    refreshLayout.finishRefresh()
                }
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                if (curTabPosition == 0) {
                    if (recordBean != null) {
                        // For example, current_page 2 and per_page 10 give 20; with total 25 page
                        // 3 is requested, and with total 20 the toast is shown and loading stops.
                        if (recordBean!!.current_page * recordBean!!.per_page < recordBean!!.total) {
                            curPage = recordBean!!.current_page + 1
                            showWait(true)
                            getRecord()
                        } else {
                            ToastUitl.showShort("已经是最后一页了")
                            refreshLayout.finishLoadMore()
                        }
                    } else {
                        refreshLayout.finishLoadMore()
                    }
                } else {
                    refreshLayout.finishLoadMore()
                }
            }
        })
        // Initial load once the lists and the refresh listener are set up.
        curPage = 1
        showWait(true)
        getRecord()
    }

    /**
     * Posts uid and page as a form body; the result arrives in applyRecordInfo on success or in
     * showMessage otherwise.
     */
    private fun getRecord() {
        val builder = FormBody.Builder()
        builder.add("uid", userInfo!!.id)
        builder.add("page", curPage.toString())
        mPresenter.applyRecordInfo(builder.build())
    }

    override fun onClick(v: View) {
        // When AntiShake.check reports true for this view id, the click is dropped.
        if (AntiShake.check(v.id)) {
            return
        }
        when (v.id) {
            R.id.rlBack -> finish()
            R.id.addApply, R.id.addApply2 -> {
                // The dialog is built only when none exists; the positive button opens the create
                // screen before it dismisses the dialog and clears tips.
                if (tips == null) {
                    val builder = NoFlyApplyTipsDialog.Builder(getActivity())
                    builder.setPositiveButtonClickListener(DialogInterface.OnClickListener { dialog, which ->
                        openActivity(NoFlyCancelApplyCreateActivity::class.java)
                        if (tips != null) {
                            tips!!.dismiss()
                        }
                        tips = null
                    })
                    builder.setNegativeButtonClickListener(DialogInterface.OnClickListener { dialog, which ->
                        if (tips != null) {
                            tips!!.dismiss()
                        }
                        tips = null
                    })
                    tips = builder.create()
                    // Not cancelable, so only the two buttons close it, and both reset tips, so
                    // the next click builds a fresh dialog.
                    tips?.setCancelable(false)
                }
                // Stops the same dialog from being shown twice.
                if (!tips!!.isShowing){
                    tips?.show()
                }
            }
            else -> {
            }
        }
    }

    override fun showErrorView(msg: String?) {
    }

    override fun cancelApplyInfo(commonResponse: CommonResponse?) {
    }

    /**
     * The indicators are stopped before the code check, so the UI leaves its busy state even when
     * the code is not 1. In that case both lists stay unchanged. Page 1 clears both lists so a
     * reload replaces the content, and later pages append.
     */
    override fun applyRecordInfo(commonResponse: NoFlyApplyRecordBean?) {
        showWait(false)
        mVBind.smartRefresh.finishRefresh()
        mVBind.smartRefresh.finishLoadMore()
        if (commonResponse!!.code == 1) {
            recordBean = commonResponse.data
            if (recordBean!!.current_page == 1) {
                recordList.clear()
                recordShowList.clear()
            }
            recordList.addAll(recordBean!!.data)
            // Added unfiltered; every fetch here starts from tab 0, so the shown list matches the
            // all tab.
            recordShowList.addAll(recordBean!!.data)
            adapterList!!.notifyDataSetChanged()
            // Same test as onLoadMore: current_page times per_page below total means another page
            // exists.
            if (recordBean!!.current_page * recordBean!!.per_page < recordBean!!.total) {
                mVBind.smartRefresh.setEnableLoadMore(true)
            } else {
                mVBind.smartRefresh.setEnableLoadMore(false)
            }
        }
    }

    override fun isShowState(): Boolean {
        return true
    }

    /**
     * Only stops the wait view and the refresh and load-more indicators; the lists keep their
     * content.
     */
    override fun showMessage(message: String?, method: String?) {
        showWait(false)
        mVBind.smartRefresh.finishRefresh()
        mVBind.smartRefresh.finishLoadMore()
    }

    /**
     * Looks up every row view once per holder, and each lookup must succeed or !! throws.
     */
    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val applyType: TextView
        val review: LinearLayout
        val airType: TextView
        val airNo: TextView
        val applyDate: TextView
        val areaName: TextView
        val startTime: TextView
        val endTime: TextView
        val status: TextView

        init {
            applyType = view.findViewById<TextView>(R.id.applyType)!!
            review = view.findViewById<LinearLayout>(R.id.review)!!
            airType = view.findViewById<TextView>(R.id.airType)!!
            airNo = view.findViewById<TextView>(R.id.airNo)!!
            applyDate = view.findViewById<TextView>(R.id.applyDate)!!
            areaName = view.findViewById<TextView>(R.id.areaName)!!
            startTime = view.findViewById<TextView>(R.id.startTime)!!
            endTime = view.findViewById<TextView>(R.id.endTime)!!
            status = view.findViewById<TextView>(R.id.status)!!
        }
    }

    /**
     * Binds straight from the list it is given, which is recordShowList; activity is used to start
     * the details screen.
     */
    class MyAdapter(private val items: List<NoFlyApplyRecordBean.DataBeanX.DataBean>, private val activity: Activity) :
        RecyclerView.Adapter<MyViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            val view: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_no_fly_cancle_apply_record, parent, false)
            return MyViewHolder(view)
        }

        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            val item = items[position]
            // unban_method 0 selects the first label, and any other value selects the second.
            if (item.unban_method == 0) {
                holder.applyType.text = "申请类型：解禁自定义区域"
            } else {
                holder.applyType.text = "申请类型：解禁特定限飞区"
            }
            holder.airType.text = "飞行器型号  ：" + item.device_model!!
            holder.airNo.text = "飞行器序列号：" + item.fc_sn!!
            holder.applyDate.text = "申请时间：" + item.create_time!!
            holder.areaName.text = "区域名称：" + item.region_name!!
            holder.startTime.text = "开始时间：" + item.valid_start!!
            holder.endTime.text = "结束时间：" + item.valid_end!!
            // Maps statuses 0..4 to the same labels, in the same order, as tabs 1..5.
            when (item.status) {
                0 -> holder.status.text = "待审核"
                1 -> holder.status.text = "已通过"
                2 -> holder.status.text = "不通过"
                3 -> holder.status.text = "已撤销"
                4 -> holder.status.text = "已失效"
            }
            // Opens the details screen with the record put in a Bundle under "result", and that
            // Bundle is put in the intent under the same key.
            holder.review.setOnClickListener {
                if (AntiShake.check(it.id)) {
                    return@setOnClickListener
                }
                val intent = Intent()
                intent.setClass(activity, NoFlyCancelApplyDetailsActivity::class.java)
                val bundle = Bundle()
                bundle.putSerializable("result", item)
                intent.putExtra("result", bundle)
                activity.startActivity(intent)
                activity.overridePendingTransition(R.anim.stv_fadein, R.anim.stv_fadeout)
            }
        }

        override fun getItemCount(): Int {
            return items.size
        }
    }

    class TabViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val bg: View
        val line: View
        val content: TextView

        init {
            bg = view.findViewById<View>(R.id.bg)!!
            line = view.findViewById<View>(R.id.line)!!
            content = view.findViewById<TextView>(R.id.content)!!
        }
    }

    /**
     * Keeps its own selected index apart from the activity's; update sets it and rebinds every tab
     * to move the highlight.
     */
    class TabAdapter(private val items: List<String>) :
        RecyclerView.Adapter<TabViewHolder>() {
        private var curTabPosition = 0
        private var onItemClickListener: OnItemClickListener? = null
        fun update(position: Int) {
            curTabPosition = position
            notifyDataSetChanged()
        }

        fun setOnItemClickListener(listener: OnItemClickListener) {
            onItemClickListener = listener
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabViewHolder {
            val view: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_no_fly_cancle_apply_tab, parent, false)
            return TabViewHolder(view)
        }

        /**
         * The bound position is captured by the click lambda; this holds because the tab list
         * never changes after construction.
         */
        override fun onBindViewHolder(holder: TabViewHolder, @SuppressLint("RecyclerView") position: Int) {
            val item = items[position]
            holder.content.text = item
            // The selected tab gets the selected state on its background and text and shows its
            // underline, and every other tab is reset.
            if (curTabPosition == position) {
                holder.bg.isSelected = true
                holder.content.isSelected = true
                holder.line.visibility = View.VISIBLE
            } else {
                holder.bg.isSelected = false
                holder.content.isSelected = false
                holder.line.visibility = View.GONE
            }
            holder.itemView.setOnClickListener {
                // A listener must be set before any tab is clicked, or the !! throws.
                onItemClickListener!!.onItemClick(position)
            }
        }

        override fun getItemCount(): Int {
            return items.size
        }
    }

    /**
     * Callback from TabAdapter with the index of the clicked tab.
     */
    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }
}
