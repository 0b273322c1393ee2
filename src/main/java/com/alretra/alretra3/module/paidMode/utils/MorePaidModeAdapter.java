/*
 * Binds paid-mode entries into list rows, showing a name and price in one currency set and either
 * a purchased label or a selection icon. Selection is not toggled here: a tap on the icon passes
 * the view id and row position to the supplied event listener, which is expected to update the
 * bean's select flag and refresh the list.
 */
package com.alretra.alretra3.module.paidMode.utils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alretra.alretra3.R;
import com.alretra.alretra3.module.paidMode.bean.PaidModesBean;
import com.alretra.alretra3.utils.Constants;

import java.util.List;

public class MorePaidModeAdapter extends BaseQuickAdapter<PaidModesBean.DataBean, BaseViewHolder> {

    private MorePaidModeAdapterEvent mMorePaidModeAdapterEvent;
    public MorePaidModeAdapter(Context mContext, MorePaidModeAdapterEvent event, int layoutResId, List<PaidModesBean.DataBean> data) {
        super(layoutResId, data);
        // mContext is the field inherited from BaseQuickAdapter.
        this.mContext = mContext;
        this.mMorePaidModeAdapterEvent = event;
    }


    @Override
    protected void convert(final BaseViewHolder helper, PaidModesBean.DataBean bean) {
        TextView tvModeName = helper.getView(R.id.tvModeName);
        TextView tvModePrice = helper.getView(R.id.tvModePrice);
        TextView tvPurchased = helper.getView(R.id.tvPurchased);
        final ImageView ivSelect = helper.getView(R.id.ivSelect);

        // When Constants.isForeign() is true the row shows the Chinese name with "¥ " and the CNY
        // price; otherwise the English name with "$ " and the USD price.
        if (Constants.isForeign()) {
            tvModeName.setText(bean.getCn_name());
            tvModePrice.setText("¥ "+bean.getCny());
        } else {
            tvModeName.setText(bean.getEn_name());
            tvModePrice.setText("$ "+bean.getUsd());
        }

        // Only is_buy == 1 counts as bought; any other value leaves the selection icon visible.
        if (bean.getIs_buy()==1) {
            tvPurchased.setVisibility(View.VISIBLE);
            ivSelect.setVisibility(View.GONE);

        } else {
            tvPurchased.setVisibility(View.GONE);
            ivSelect.setVisibility(View.VISIBLE);
        }
        // The selected state is reapplied on each bind, so recycled rows always reflect their own
        // bean.
        ivSelect.setSelected(bean.isSelect());

        ivSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time; it can be RecyclerView.NO_POSITION (-1) if
                // the row is no longer bound.
                mMorePaidModeAdapterEvent.onMorePaidModeAdapterEvent(ivSelect.getId(), helper.getBindingAdapterPosition());
            }
        });
    }

    public interface MorePaidModeAdapterEvent {
        void onMorePaidModeAdapterEvent(int resId, int position);
    }
}
