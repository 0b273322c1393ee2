/*
 * Shows the VS flight modes in a full-screen dialog as a three-column grid and reports the mode
 * the user taps. initWidget loads the modes from FuntionModes into modesList and builds the
 * adapter over that same list. Each cell's click handler reads the list at its bound position and
 * passes that mode's id to the listener set through setClicklistener. The close image, the back
 * key and a touch outside all dismiss the dialog.
 */
package com.alretra.alretra3.module.control.vs.dialog;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.briverel.hubsanlib.base.BaseDialog;
import com.briverel.hubsanlib.baseadapter.rv.RvCommonAdapter;
import com.briverel.hubsanlib.baseadapter.rv.RvViewHolder;
import com.alretra.alretra3.R;
import com.alretra.alretra3.databinding.DialogVsfModeChooseBinding;
import com.alretra.alretra3.alretraDrone.bean.FuntionModes;

import java.util.ArrayList;
import java.util.List;

/**
 * vs飞机得飞行模式选择框
 */
public class VSFModeChooseDialog extends BaseDialog<DialogVsfModeChooseBinding> {
    /**
     * Shared by reference with the grid adapter, so the drawn cells and the click handler read the
     * same entries.
     */
    private List<FuntionModes> modesList = new ArrayList<>();

    public VSFModeChooseDialog(FragmentActivity activity) {
        super(activity, R.style.CommonDialogStyle);
    }


    private RvCommonAdapter<FuntionModes> mRvAdapter = null;
    /**
     * -1 matches no adapter position, so every cell draws its normal icon and white text until
     * this holds a real position.
     */
    private int currentPosition = -1;

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    /**
     * 回调接口
     */
    public interface OnCommonClickListenerInterface {
        /**
         * 模式选择回调
         */
        void selectMode(String modePostions);
    }

    private OnCommonClickListenerInterface clickListenerInterface;

    /**
     * Must be set before any cell is tapped, since the click handler calls the listener without a
     * null check.
     */
    public void setClicklistener(OnCommonClickListenerInterface clicklistener) {
        this.clickListenerInterface = clicklistener;
    }

    @Override
    public DialogVsfModeChooseBinding initViewBinding() {
        return DialogVsfModeChooseBinding.inflate(inflater);
    }

    @Override
    public void initWidget() {
        // Cleared before refilling so a second run of initWidget does not list every mode twice.
        modesList.clear();
        FuntionModes modes = new FuntionModes(activity);
        modesList.addAll(modes.getVSFunctionModes());
        initAdapter();
        binding.imgCloseModeType.setOnClickListener(v -> dismiss());
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    private void initAdapter() {
        // Three columns filled row by row; for example seven modes lay out as rows of 3, 3 and 1.
        GridLayoutManager modeLayoutManager = new GridLayoutManager(activity, 3, GridLayoutManager.VERTICAL, false);
        binding.rvModeTypeList.setLayoutManager(modeLayoutManager);
        mRvAdapter = new RvCommonAdapter<FuntionModes>(activity, modesList, R.layout.item_mode_select) {
            @Override
            protected void convert(RvViewHolder holder, FuntionModes item, final int position) {
                holder.setText(R.id.mstext, item.getModeShowName());
                if (currentPosition == position) {
                    holder.setImageDrawable(R.id.mspic, ContextCompat.getDrawable(mContext, item.getIconId_ActiveStatu()));
                    holder.setTextColor(R.id.mstext, ContextCompat.getColor(mContext, R.color.color_05e5ff));
                } else {
                    holder.setImageDrawable(R.id.mspic, ContextCompat.getDrawable(mContext, item.getIconId_NormalStatu()));
                    holder.setTextColor(R.id.mstext, ContextCompat.getColor(mContext, R.color.white));
                }
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses the position captured when the cell was bound and sends that mode's
                        // id string, not the position itself.
                        clickListenerInterface.selectMode(modesList.get(position).getModeId());
                    }
                });
            }
        };
        binding.rvModeTypeList.setAdapter(mRvAdapter);
    }
}
