package com.briverel.feedback.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;

public class OpenWifiCookie {

    /**
     * Checks whether a usable network connection exists and opens the system settings if not.
     * @param activity the activity used to query the network and start the settings screen
     * @return true if connected
     */
    public boolean openWifiCookie(Activity activity) {


        boolean isConnected = false;


        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Activity.CONNECTIVITY_SERVICE);



        // to check network status
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){

            // From API 23 a network counts only if validated, meaning internet access was
            // confirmed; the null check covers having no active network.
            NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
            if (capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
                //when is connected
                isConnected = true;
            }else{
                //when is not connected
                isConnected = false;
                // Opening settings does not wait: false is returned at once, so callers must not
                // expect a connection afterwards.
                openWifiActivity(activity);
            }
        }else{
            // Older versions only check that the active network is connected, with no validation
            // of internet access.
            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
            if (null != activeNetwork && activeNetwork.isConnected()) {
                isConnected = true;
            }else{
                isConnected = false;
                openWifiActivity(activity);
            }

        }


        return isConnected;


    }


    /**
     * Opens the general settings screen, not Wi-Fi settings.
     */
    public void openWifiActivity(Activity activity){

        activity.startActivity(new Intent(Settings.ACTION_SETTINGS));


    }
}
