package com.alretra.alretra3.module.control.dialog;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.briverel.hubsanlib.base.BaseDialog;
import com.briverel.hubsanlib.commonwidget.OnNoDoubleClickListener;
import com.alretra.alretra3.R;
import com.alretra.alretra3.databinding.DialogPidParamePreviewBinding;
import com.alretra.alretra3.module.control.bean.CloudParameterBean;

public class PIDParameterPreviewDialog extends BaseDialog<DialogPidParamePreviewBinding> {

	private OnClickImportListener clickImportListener;
	private CloudParameterBean cloudParameterBean;

	public void setClicklistener(OnClickImportListener ChooseListener) {
		clickImportListener = ChooseListener;
	}

	public PIDParameterPreviewDialog(FragmentActivity activity,CloudParameterBean fState) {
		super(activity, R.style.CommonDialogStyle);
		this.cloudParameterBean = fState;
	}

	@Override
	public DialogPidParamePreviewBinding initViewBinding() {
		return DialogPidParamePreviewBinding.inflate(inflater);
	}

	@Override
	public void initWidget() {
		for (CloudParameterBean item : cloudParameterBean.getDict()) {
			switch (item.getKey()) {
				case "Roll":
					for (CloudParameterBean subItem : item.getDict()) {
						if (subItem.getKey().equals("P")) {
							binding.tvRollPWriteValue.setText(String.valueOf(subItem.getReal()));
						}
						if (subItem.getKey().equals("I")) {
							binding.tvRollIWriteValue.setText(String.valueOf(subItem.getReal()));
						}
						if (subItem.getKey().equals("D")) {
							binding.tvRollDWriteValue.setText(String.valueOf(subItem.getReal()));
						}
					}
					break;
				case "Pitch":
					for (CloudParameterBean subItem : item.getDict()) {
						if (subItem.getKey().equals("P")) {
							binding.tvPitchPWriteValue.setText(String.valueOf(subItem.getReal()));
						}
						if (subItem.getKey().equals("I")) {
							binding.tvPitchIWriteValue.setText(String.valueOf(subItem.getReal()));
						}
						if (subItem.getKey().equals("D")) {
							binding.tvPitchDWriteValue.setText(String.valueOf(subItem.getReal()));
						}
					}
					break;
				// Yaw values go to the views named Rudder.
				case "Yaw":
					for (CloudParameterBean subItem : item.getDict()) {
						if (subItem.getKey().equals("P")) {
							binding.tvRudderPWriteValue.setText(String.valueOf(subItem.getReal()));
						}
						if (subItem.getKey().equals("I")) {
							binding.tvRudderIWriteValue.setText(String.valueOf(subItem.getReal()));
						}
						if (subItem.getKey().equals("D")) {
							binding.tvRudderDWriteValue.setText(String.valueOf(subItem.getReal()));
						}
					}
					break;
			}
		}
		binding.tvCancelDialog.setOnClickListener(v -> dismiss());
		// Import runs through OnNoDoubleClickListener, whose onNoDoubleClick holds the handling.
		// The click does nothing when no listener has been set.
		binding.tvImportParameter.setOnClickListener(new OnNoDoubleClickListener() {
			@Override
			protected void onNoDoubleClick(View v) {
				if (clickImportListener != null) {
					clickImportListener.clickImport(cloudParameterBean);
				}
			}
		});
	}

	@Override
	protected boolean isFullScreen() {
		return true;
	}

	public interface OnClickImportListener {
		void clickImport(CloudParameterBean cloudParameterBean);
	}
}
