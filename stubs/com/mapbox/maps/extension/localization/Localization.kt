// Stand-in for the Mapbox Maps SDK v10's com.mapbox.maps.extension.localization (not served): label language of a style.
// This map draws no labels, so there is nothing to translate.
package com.mapbox.maps.extension.localization

import com.mapbox.maps.extension.style.StyleInterface
import java.util.Locale

/**
 * Empty here; Mapbox switches label languages.
 */
fun StyleInterface.localizeLabels(locale: Locale, layerIds: List<String>? = null) {}
