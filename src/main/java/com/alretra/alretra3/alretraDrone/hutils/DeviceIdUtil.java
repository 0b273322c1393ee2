/*
 * Returns a per-install device identifier that persists across calls. On first use it builds "a" +
 * "id" + a random UUID and stores the result in preferences under DEVICE_ID. Later calls return
 * the stored string unchanged. getUUID persists its own UUID separately under MYUUID, so the same
 * UUID is reused even if DEVICE_ID is ever cleared.
 */
package com.alretra.alretra3.alretraDrone.hutils;

import android.content.Context;

import com.briverel.hubsanlib.commonutils.LogX;
import com.briverel.hubsanlib.commonutils.StringUtils;
import com.alretra.alretra3.utils.PreferencesUtils;

import java.util.UUID;

public class DeviceIdUtil {
    public static String getDeviceId(Context context) {

        // A non-empty stored ID short-circuits everything else, so once an ID is saved it never
        // changes for this install.
        String deviceId = PreferencesUtils.getInstance().getString("DEVICE_ID", "");
        if (!"".equals(deviceId)) {//不为空
            LogX.e("getDeviceId --: " + deviceId);
            return deviceId;
        }
        // The resulting string has the form "aid" followed by the 36-character text of a UUID, for
        // example "aid" + "xxxxxxxx-xxxx-xxxx-xxxx-xxxxxxxxxxxx".
        StringBuilder deviceId2 = new StringBuilder();
        deviceId2.append("a");
        try {
            String id = getUUID(context);
            if (!StringUtils.isEmpty(id)) {
                deviceId2.append("id").append(id);
                LogX.e("getDeviceId : " + deviceId2.toString());
                PreferencesUtils.getInstance().putString("DEVICE_ID", deviceId2.toString());
                return deviceId2.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
            deviceId2.append("id").append(getUUID(context));
        }
        LogX.e("getDeviceId : " + deviceId2.toString());
        PreferencesUtils.getInstance().putString("DEVICE_ID", deviceId2.toString());
        return deviceId2.toString();
    }

    /**
     * Generates a UUID only when none is stored yet, then saves it, so repeated calls return the
     * same value.
     */
    private static String getUUID(Context context) {
        String num = PreferencesUtils.getInstance().getString("MYUUID", "");
        if (StringUtils.isEmpty(num)) {
            // 首次生成后保存，之后复用
            num = UUID.randomUUID().toString();
            PreferencesUtils.getInstance().putString("MYUUID", num);
        }
        LogX.e("getUUID : " + num);
        return num;
    }
}
