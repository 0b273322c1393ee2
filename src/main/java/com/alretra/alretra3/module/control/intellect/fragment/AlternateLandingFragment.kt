/*
 * Lists saved alternate landing plans. Stored alternate points are read from the database through
 * app.dao, grouped by batch into AlternatePointPlanning entries, and shown in a RecyclerView.
 * initWidget wires the two buttons, then builds the adapter before loading data, so the refresh
 * after loading reaches it. Tapping a row hands that entry to the listener and the back button
 * calls onBack. Clearing asks for confirmation, wipes the stored points and the shown list, then
 * calls onClear.
 */
package com.alretra.alretra3.module.control.intellect.fragment

import android.database.sqlite.SQLiteDatabase
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briverel.hubsanlib.baseadapter.rv.RvCommonAdapter
import com.briverel.hubsanlib.baseadapter.rv.RvMultiItemTypeAdapter
import com.briverel.hubsanlib.baseadapter.rv.RvViewHolder
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonwidget.dialog.DarkCommonDefaultDialog
import com.alretra.bean.variables.AlternatePoint
import com.alretra.bean.variables.AlternatePointPlanning
import com.alretra.alretra3.R
import com.alretra.alretra3.database.data.DBHelper
import com.alretra.alretra3.databinding.FragmentAlternateLandingBinding
import com.alretra.alretra3.alretraDrone.BasePermissionFragment

class AlternateLandingFragment:BasePermissionFragment<BasePresenter, FragmentAlternateLandingBinding>(),
    View.OnClickListener {
    override fun initPresenter(): BasePresenter? {
        return null
    }
    /**
     * Receives row taps, back and clear events. It must be set before a row is tapped or the list
     * is cleared, because those two paths dereference it with !!.
     */
    private var listener:AlternateLandingListener? = null
    /**
     * Raw rows as read from the database, replaced on each load.
     */
    private var alternatePoint: MutableList<AlternatePoint> = ArrayList()
    /**
     * Grouped entries backing the adapter, one per batch number; deleteAll empties it.
     */
    private var alternatePointPlanning: MutableList<AlternatePointPlanning> = ArrayList()
    private var mRvAdapter: RvCommonAdapter<AlternatePointPlanning>? = null
    fun setAlternateLandingBackListener(alternateLandingFragmentListener: AlternateLandingListener){
        listener = alternateLandingFragmentListener
    }
    override fun initWidget() {
        mVBind.imgWaypointListBack.setOnClickListener(this)
        mVBind.tvClearAlternatePlanning.setOnClickListener(this)
        // The adapter is built first because initData refreshes through mRvAdapter?., which skips
        // the refresh while the adapter is still null.
        initAdapter()
        initData()

    }

    override fun onClick(view: View) {
        when(view.id){
            R.id.imgWaypointListBack ->{
                listener?.onBack()
            }
            R.id.tvClearAlternatePlanning ->{
                // The confirmation dialog is shown only when there is something to clear.
                if(alternatePointPlanning.size>0){
                    cleanAllDig()
                }

            }
        }
    }
    private val onItemClickListener =
        object : RvMultiItemTypeAdapter.OnItemClickListener {
            override fun onItemClick(view: View, holder: RecyclerView.ViewHolder, position: Int) {
                // Position indexes alternatePointPlanning, the list the adapter renders, so the
                // listener gets the entry shown in the tapped row.
                listener!!.onItemClick(alternatePointPlanning[position])
            }

            override fun onItemLongClick(view: View, holder: RecyclerView.ViewHolder, position: Int): Boolean {
                return false
            }
        }
    private fun initAdapter(){
        mVBind.rvAlternateLanding.layoutManager = LinearLayoutManager(activity)
        mRvAdapter = object : RvCommonAdapter<AlternatePointPlanning>(
            context,
            alternatePointPlanning,
            R.layout.item_alternate_landing_list
        ) {
            override fun convert(
                holder: RvViewHolder,
                alternatePointPlanning: AlternatePointPlanning,
                position:Int
            ) {
                // Rows are numbered from 1, so position 0 shows "1".
                holder.setText(
                    R.id.tvPostion, (position + 1).toString())
                // An entry with 3 points shows "3 point".
                holder.setText(
                    R.id.tvNum,alternatePointPlanning.alternatePoints.size.toString()+" point"
                )
                holder.setText(R.id.tvTime, alternatePointPlanning.time)

            }
        }
        mRvAdapter!!.setOnItemClickListener(onItemClickListener)
        mVBind.rvAlternateLanding.adapter = mRvAdapter
    }
    // Groups the stored points into one planning entry per batch
    private fun initData(){
        val mHelper = DBHelper(context)
        val mDb: SQLiteDatabase = mHelper.writableDatabase
        val mCursor = app.dao.getAlternatePointCursor(mDb)
        alternatePoint = app.dao.getAlternatePointLists(mCursor)
        // The range's upper end is the batch of the last row, so every batch from 0 to that value
        // gets an entry, and this relies on the last row carrying the highest batch. For batches
        // [0,0,1,3] the loop yields four entries holding 2, 1, 0 and 1 points; the batch-2 entry
        // gets no points and no time from this loop.
        if(alternatePoint.size>0){
            (0..alternatePoint[alternatePoint.size-1].alternate_batch).forEach { i ->
                val item = AlternatePointPlanning()
                item.alternatePoints = ArrayList()
                // Every row is scanned once per batch, so the work grows with batches times rows.
                for (j in alternatePoint.indices){
                    if (alternatePoint[j].alternate_batch==i){
                        // Each matching row overwrites the time, so the entry keeps the time of
                        // the last row in its batch.
                        item.time = alternatePoint[j].alternate_time
                        item.alternatePoints.add(alternatePoint[j])
                    }
                }
                alternatePointPlanning.add(item)
            }
            // This is reached only when rows exist; with an empty table the list is left as it was
            // and no refresh is issued.
            mRvAdapter?.notifyDataSetChanged()
        }
    }
    private fun cleanAllDig(){
        val activity: FragmentActivity = requireActivity()
        val dialog = DarkCommonDefaultDialog.Builder(activity)
            .addTitle(getString(R.string.delete_waypoint_title))
            .addContent(getString(R.string.h501m_clean_all_waypoint))
            .addCancelText(getString(R.string.cancel))
            .addConfirmText(getString(R.string.ok))
            .addClickListener(object : DarkCommonDefaultDialog.OnCommonClickListener {
                override fun doConfirm() {
                    // Only confirming deletes; the cancel callback does nothing.
                    deleteAll()
                }
                override fun doCancel() {}
            }).build()
        dialog.setCancelable(true)
        dialog.show()
    }
    private fun deleteAll(){
        // Storage is cleared first, then the in-memory list and the view, so both are empty before
        // the listener is told through onClear.
        app.dao.deleteAlternatePoint()
        alternatePointPlanning.clear()
        mRvAdapter?.notifyDataSetChanged()
        listener!!.onClear()
    }
    /**
     * Callbacks to the host: onItemClick carries the tapped plan, onBack forwards the back button,
     * and onClear follows a completed delete-all.
     */
    interface AlternateLandingListener{

        fun onItemClick( alternatePointPlanning:AlternatePointPlanning)
        fun onBack()
        fun onClear()
    }


}
