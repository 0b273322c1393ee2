// Stand-in for the Mapbox Maps SDK v10 (com.mapbox.maps, not served; a renderer): the app-wide resource settings (the token from the string resource mapbox_access_token if the app has one).
package com.mapbox.maps;

import android.content.Context;

public class ResourceOptionsManager {
    private static ResourceOptionsManager defaultManager;
    private final ResourceOptions resourceOptions;

    private ResourceOptionsManager(ResourceOptions resourceOptions) {
        this.resourceOptions = resourceOptions;
    }

    public static synchronized ResourceOptionsManager getDefault(Context context) {
        if (defaultManager == null) {
            int id = context.getResources().getIdentifier("mapbox_access_token", "string", context.getPackageName());
            defaultManager = new ResourceOptionsManager(new ResourceOptions(id == 0 ? "" : context.getString(id)));
        }
        return defaultManager;
    }

    public ResourceOptions getResourceOptions() {
        return resourceOptions;
    }
}
