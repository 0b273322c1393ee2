// Stand-in for the Mapbox Maps SDK v10 (com.mapbox.maps, not served; a renderer): the access settings of map resources.
package com.mapbox.maps;

public class ResourceOptions {
    private final String accessToken;

    public ResourceOptions(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
