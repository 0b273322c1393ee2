/*
 * Fills each repair-case row with labelled text fields and a status badge. Labels are string
 * resources read through the activity and joined directly to the item values, and the creation
 * time is formatted with TimeUtil before display.
 */
package com.alretra.alretra3.module.service.adapter;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briverel.hubsanlib.commonutils.TimeUtil;
import com.alretra.alretra3.R;
import com.alretra.alretra3.module.service.bean.CaseListBean;

import java.util.List;

/**
 * 案件报修与查询列表界面
 */
public class CaseInquiryAdapter extends BaseQuickAdapter<CaseListBean.DataBeanX.DataBean, BaseViewHolder> {

    private Activity mActivity;

    public CaseInquiryAdapter(Activity activity,int layoutResId, @Nullable List<CaseListBean.DataBeanX.DataBean> data) {
        super(layoutResId, data);
        this.mActivity=activity;

    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CaseListBean.DataBeanX.DataBean item) {
        TextView tvCaseCode=helper.getView(R.id.tvCaseCode);
        TextView tvAircraftType=helper.getView(R.id.tvAircraftType);
        TextView tvAircraftSnCode=helper.getView(R.id.tvAircraftSnCode);
        TextView tvCaseDescription=helper.getView(R.id.tvCaseDescription);
        ImageView ivCaseState=helper.getView(R.id.ivCaseState);
        TextView tvCaseTime=helper.getView(R.id.tvCaseTime);


        // Label and value are joined with no separator, so any spacing has to come from the string
        // resource.
        tvCaseCode.setText(mActivity.getString(R.string.case_num)+item.getRepair_id());
        tvAircraftType.setText(mActivity.getString(R.string.aircraft_type)+item.getProduct_name());
        tvAircraftSnCode.setText(mActivity.getString(R.string.aircraft_sn_num)+item.getSerial_number());
        tvCaseDescription.setText(mActivity.getString(R.string.case_description)+item.getTitle());
        // The creation time goes through TimeUtil using its year-month-day-hour-minute-second
        // pattern.
        tvCaseTime.setText(mActivity.getString(R.string.case_time)+ TimeUtil.formatData(TimeUtil.dateFormatYMDHMS,item.getCreate_time()));

        // The status code picks the badge: 0 untreated, 1 processing, 2 completed. Any other value
        // leaves the background as it was.
        switch (item.getDone()){
            case 0://未处理
                ivCaseState.setBackgroundResource(R.drawable.image_case_report_and_query_untreated);
                break;
            case 1://处理中
                ivCaseState.setBackgroundResource(R.drawable.image_case_report_and_query_processing);
                break;
            case 2://已处理完成
                ivCaseState.setBackgroundResource(R.drawable.icon_case_report_and_query_has_been_completed);
                break;
        }
    }

}
