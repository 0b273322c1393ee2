// Stand-in for the Mapbox Maps SDK v10's com.mapbox.maps.plugin.viewport.data.FollowPuckViewportStateOptions (not served).
package com.mapbox.maps.plugin.viewport.data

class FollowPuckViewportStateOptions private constructor() {
    /**
     * This Builder sets nothing, unlike the Mapbox SDK's, which sets zoom, pitch, bearing and
     * padding.
     */
    class Builder {
        fun build() = FollowPuckViewportStateOptions()
    }
}
