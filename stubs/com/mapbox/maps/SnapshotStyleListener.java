// Stand-in for the Mapbox Maps SDK v10 (com.mapbox.maps, not served; a renderer): told when a snapshot's style has loaded.
package com.mapbox.maps;

public interface SnapshotStyleListener {
    void onDidFinishLoadingStyle(Style style);
}
