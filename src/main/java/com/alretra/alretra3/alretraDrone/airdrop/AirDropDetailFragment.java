/*
 * Base dialog showing one airdrop item. onCreateView inflates the layout the subclass names in
 * getResource and hands it to setupViews, which takes app, drone and airDrop from the application
 * object and writes the item's number into the airDropIndex view. setItem must therefore be called
 * before the view is built. Once the view exists, onViewCreated checks whether the hosting
 * AirControlActivity still treats this dialog as its current detail dialog; if not, the dialog
 * dismisses itself and passes its item to switchAirDropItemDetail.
 */
package com.alretra.alretra3.alretraDrone.airdrop;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.alretra.alretra3.AlretraDroneApplication;
import com.alretra.alretra3.R;
import com.alretra.alretra3.alretraDrone.airdrop.bean.AirDrop;
import com.alretra.alretra3.alretraDrone.airdrop.bean.AirDropItem;
import com.alretra.alretra3.module.control.AirControlActivity;
import com.bridalor.application.AlretraApplication;
import com.bridalor.drone.AlretraDrone;

public abstract class AirDropDetailFragment extends DialogFragment {

    protected AlretraDroneApplication app;
    protected AlretraDrone           drone;
    protected AirDrop         airDrop;
    protected AirDropItem     airDropItem;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        // If this is no longer the activity's current detail dialog, close it and let the activity show this item

        AirControlActivity act   = (AirControlActivity) getActivity();

        // The cast above requires the host to be an AirControlActivity.
        if (act.getAirDropDetailFragment() != this) {

            dismiss();
            act.switchAirDropItemDetail(airDropItem);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_TITLE removes the dialog title bar, and theme 0 keeps the default theme.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(getResource(), null);
        setupViews(view);

        return view;
    }

    protected abstract int getResource();

    protected void setupViews(View view) {

        app              = (AlretraDroneApplication) AlretraApplication.getApplication();
        drone            = app.drone;
        airDrop      = app.getAirDrop();

        TextView index = view.findViewById(R.id.airDropIndex);
        // Reads airDropItem, so setItem must have run before the view was created.
        index.setText(airDrop.getNumber(airDropItem).toString());
    }

    public AirDropItem getItem() {
        return airDropItem;
    }

    public void setItem(AirDropItem airDropItem) {
        this.airDropItem = airDropItem;
    }
}
