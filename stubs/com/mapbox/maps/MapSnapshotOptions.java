// Stand-in for the Mapbox Maps SDK v10 (com.mapbox.maps, not served; a renderer): settings of a map snapshot.
package com.mapbox.maps;

public class MapSnapshotOptions {
    private final Size size;
    private final float pixelRatio;
    private final ResourceOptions resourceOptions;

    private MapSnapshotOptions(Builder b) {
        size = b.size;
        pixelRatio = b.pixelRatio;
        resourceOptions = b.resourceOptions;
    }

    public Size getSize() {
        return size;
    }

    public float getPixelRatio() {
        return pixelRatio;
    }

    public ResourceOptions getResourceOptions() {
        return resourceOptions;
    }

    public static class Builder {
        private Size size;
        private float pixelRatio = 1f;
        private ResourceOptions resourceOptions;

        public Builder size(Size size) {
            this.size = size;
            return this;
        }

        public Builder pixelRatio(float pixelRatio) {
            this.pixelRatio = pixelRatio;
            return this;
        }

        public Builder resourceOptions(ResourceOptions resourceOptions) {
            this.resourceOptions = resourceOptions;
            return this;
        }

        public MapSnapshotOptions build() {
            return new MapSnapshotOptions(this);
        }
    }
}
