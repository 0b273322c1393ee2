/*
 * Shows a full-width drop-down of selectable mark labels built from a list the caller passes in,
 * letting the user toggle labels, clear them all, or confirm. The popup keeps its own list but
 * holds the same mark objects, so toggling isSelect also changes the caller's objects. Each change
 * rebuilds every label from that list. Confirming dismisses the popup and hands the whole list,
 * selected and unselected, to the callback.
 */
package com.alretra.alretra3.module.flysch.dialog

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.core.content.ContextCompat

import com.briverel.hubsanlib.commonutils.DisplayUtil
import com.briverel.hubsanlib.commonwidget.OnNoDoubleClickListener
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.LayoutFlySchoolMarksBinding
import com.alretra.alretra3.databinding.PopSelectCourseConditionBinding
import com.alretra.alretra3.module.flysch.bean.FlySchMarks

class SelectCourseConditionPop : PopupWindow {

    private var mScreenWidth: Int = 0
    private var mScreenHeight: Int = 0

    private val mContext: Context
    private val mClick: SelectCourseConditionClick?
    private var mVBind: PopSelectCourseConditionBinding? = null
    /**
     * Stays empty when the constructor gets a null or empty list, in which case no labels are
     * drawn.
     */
    private val mFlySchMarks = mutableListOf<FlySchMarks>()

    constructor(
        mContext: Context,
        flySchMarks: List<FlySchMarks>?,
        mClick: SelectCourseConditionClick?
    ) : super() {
        this.mContext = mContext
        this.mClick = mClick
        isTouchable = true
        isOutsideTouchable = true

        mVBind = PopSelectCourseConditionBinding.inflate(LayoutInflater.from(mContext))
        contentView = mVBind!!.root

        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        setBackgroundDrawable(
            ColorDrawable(
                ContextCompat.getColor(
                    mContext,
                    R.color.transparent11
                )
            )
        )
        update()

        mScreenWidth = DisplayUtil.getScreenWidth(mContext)
        mScreenHeight = DisplayUtil.getScreenHeight(mContext)

        if (flySchMarks != null && flySchMarks.isNotEmpty()) {
            mFlySchMarks.clear()
            mFlySchMarks.addAll(flySchMarks)
        }

        initUi()
    }

    private fun initUi() {

        initMarksLabel()

        // Tapping the area outside the panel closes the popup without reporting anything to the
        // callback.
        mVBind!!.llRootView.setOnClickListener {
            dismiss()
        }

        // consumes clicks so they don't reach the root view and dismiss the popup
        mVBind!!.llCourseFsSourceRoot.setOnClickListener {

        }

        // Clears every selection and redraws but leaves the popup open; the caller hears of the
        // change only on confirm.
        mVBind!!.tvCourseFsSourceReset.setOnClickListener {
            for (marks in mFlySchMarks) {
                marks.isSelect = false
            }
            initMarksLabel()
        }

        // Dismisses before calling back, so the callback runs with the popup already closed.
        mVBind!!.tvCourseFsSourceDefine.setOnClickListener {
            dismiss()
            mClick?.onClickCondition(mFlySchMarks)
        }

    }

    private fun initMarksLabel() {

        // Removes the old label views first so that repeated calls do not stack duplicate labels.
        mVBind!!.flFilterCourseFsSource.removeAllViews()

        for (mark in mFlySchMarks) {

            val mVBindMarks = LayoutFlySchoolMarksBinding.inflate(
                LayoutInflater.from(mContext), mVBind!!.flFilterCourseFsSource, false
            )
            mVBindMarks.tvFlySchoolMarks.text = mark.marks
            mVBindMarks.tvFlySchoolMarks.isSelected = mark.isSelect

            mVBindMarks.tvFlySchoolMarks.setOnClickListener(object : OnNoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    // Toggles the tapped mark once for each entry equal to it, then redraws so
                    // each label's selected state matches its data.
                    for (marks in mFlySchMarks) {
                        if (marks == mark) {
                            mark.isSelect = !mark.isSelect
                        }
                    }
                    initMarksLabel()
                }
            })
            mVBind!!.flFilterCourseFsSource.addView(mVBindMarks.root)
        }

    }

    public fun showAsDropDown(view: View, xoff: Int) {
        showAsDropDown(view, 0, 0)
    }

    public interface SelectCourseConditionClick {
        fun onClickCondition(flySchMarksList: List<FlySchMarks>)
    }

}
