/*
 * Shows a full-screen grid of the modes supplied by FuntionModes, highlights the one at
 * currentPosition, and reports taps to the listener set by setClicklistener. initWidget reloads
 * the list and builds the adapter. Tapping an item sends that mode's id to selectMode without
 * moving the highlight or closing the dialog. The caller decides what happens next and may call
 * setCurrentPosition to move the highlight. The close button dismisses the dialog and then calls
 * event with an empty string.
 */
package com.alretra.alretra3.module.control.dialog;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.briverel.hubsanlib.base.BaseDialog;
import com.briverel.hubsanlib.baseadapter.rv.RvCommonAdapter;
import com.briverel.hubsanlib.baseadapter.rv.RvViewHolder;
import com.alretra.alretra3.R;
import com.alretra.alretra3.databinding.DialogAirModeBinding;
import com.alretra.alretra3.alretraDrone.bean.FuntionModes;

import java.util.ArrayList;
import java.util.List;

public class ModeChooseDialog extends BaseDialog<DialogAirModeBinding> {

    private List<FuntionModes> modesList = new ArrayList<>();
    private RvCommonAdapter<FuntionModes> mRvAdapter = null;

    private ModeChooseDialog.OnCommonClickListenerInterface clickListenerInterface;
    /**
     * The value -1 matches no adapter position, so no item is highlighted until setCurrentPosition
     * is called.
     */
    private int currentPosition = -1;

    public ModeChooseDialog(FragmentActivity activity) {
        super(activity, R.style.CommonDialogStyle);
    }

    public void setClicklistener(ModeChooseDialog.OnCommonClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    /**
     * Before initWidget has built the adapter, the value is only stored and takes effect on the
     * first bind. Afterwards every row is rebound so the highlight moves.
     */
    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
        if (null != mRvAdapter)
            mRvAdapter.notifyDataSetChanged();
    }

    @Override
    public DialogAirModeBinding initViewBinding() {
        return DialogAirModeBinding.inflate(inflater);
    }

    @Override
    protected void setDialogAnimations() {
        dialogWindow.setWindowAnimations(R.style.pic_scale_anim);
    }

    @Override
    public void initWidget() {

        // The list is cleared first so that a repeated initWidget call does not append the modes a
        // second time.
        modesList.clear();
        FuntionModes funtionModes = new FuntionModes(activity);
        modesList.addAll(funtionModes.getFunctionModes());
        initAdapter();

        binding.imgCloseModeType.setOnClickListener(v -> {
            dismiss();
            clickListenerInterface.event("");
        });

        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    private void initAdapter() {
        // Five columns, filled row by row from the top; for example, 12 modes give rows of 5, 5
        // and 2.
        GridLayoutManager manager = new GridLayoutManager(activity, 5, LinearLayoutManager.VERTICAL, false);
        binding.rvModeTypeList.setLayoutManager(manager);
        mRvAdapter = new RvCommonAdapter<FuntionModes>(activity, modesList, R.layout.item_mode_select) {
            @Override
            protected void convert(RvViewHolder holder, FuntionModes o, int position) {
                holder.setText(R.id.mstext, o.getModeShowName());
                // The row at currentPosition gets the active icon and the highlight colour, and
                // every other row gets the normal icon in white. Both branches set both values
                // because holders are reused.
                if (currentPosition == position) {
                    holder.setImageDrawable(R.id.mspic, ContextCompat.getDrawable(mContext, o.getIconId_ActiveStatu()));
                    holder.setTextColor(R.id.mstext, ContextCompat.getColor(mContext, R.color.color_05e5ff));
                } else {
                    holder.setImageDrawable(R.id.mspic, ContextCompat.getDrawable(mContext, o.getIconId_NormalStatu()));
                    holder.setTextColor(R.id.mstext, ContextCompat.getColor(mContext, R.color.white));
                }

                // Looks up the id by position in modesList, the same list the adapter draws from.
                holder.getConvertView().setOnClickListener(v -> clickListenerInterface.selectMode(modesList.get(position).getModeId()));
            }
        };
        binding.rvModeTypeList.setAdapter(mRvAdapter);
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    public interface OnCommonClickListenerInterface {
        void event(String type);

        void selectMode(String type);
    }
}
