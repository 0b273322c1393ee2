// Stand-in for the Mapbox Maps SDK v10's viewport plugin (com.mapbox.maps.plugin.viewport, not served): the current
// viewport state. Following the puck needs a location source, which this map has not, so a follow state moves nothing.
package com.mapbox.maps.plugin.viewport

import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.viewport.data.FollowPuckViewportStateOptions

interface ViewportState

class FollowPuckViewportState internal constructor(val options: FollowPuckViewportStateOptions) : ViewportState

class ViewportPlugin internal constructor() {
    private var state: ViewportState? = null

    fun makeFollowPuckViewportState(options: FollowPuckViewportStateOptions = FollowPuckViewportStateOptions.Builder().build()) =
        FollowPuckViewportState(options)

    /**
     * This only stores the state, whereas the Mapbox SDK also animates the camera into it.
     */
    fun transitionTo(targetState: ViewportState) {
        state = targetState
    }

    fun idle() {
        state = null
    }

    fun cleanup() = idle()
}

val MapView.viewport: ViewportPlugin
    get() = getPlugin(ViewportPlugin::class.java) { ViewportPlugin() }
