// Stand-in for the Mapbox Maps SDK v10 (com.mapbox.maps, not served; a renderer): placement of a view annotation.
package com.mapbox.maps;

import com.mapbox.geojson.Geometry;

public class ViewAnnotationOptions {
    private final Geometry geometry;
    private final String associatedFeatureId;
    private final ViewAnnotationAnchor anchor;
    private final Integer offsetX;
    private final Integer offsetY;

    private ViewAnnotationOptions(Builder b) {
        geometry = b.geometry;
        associatedFeatureId = b.associatedFeatureId;
        anchor = b.anchor;
        offsetX = b.offsetX;
        offsetY = b.offsetY;
    }

    public Geometry getGeometry() {
        return geometry;
    }

    public String getAssociatedFeatureId() {
        return associatedFeatureId;
    }

    public ViewAnnotationAnchor getAnchor() {
        return anchor;
    }

    public Integer getOffsetX() {
        return offsetX;
    }

    public Integer getOffsetY() {
        return offsetY;
    }

    public static class Builder {
        private Geometry geometry;
        private String associatedFeatureId;
        private ViewAnnotationAnchor anchor;
        private Integer offsetX;
        private Integer offsetY;

        public Builder geometry(Geometry geometry) {
            this.geometry = geometry;
            return this;
        }

        public Builder associatedFeatureId(String associatedFeatureId) {
            this.associatedFeatureId = associatedFeatureId;
            return this;
        }

        public Builder anchor(ViewAnnotationAnchor anchor) {
            this.anchor = anchor;
            return this;
        }

        public Builder offsetX(Integer offsetX) {
            this.offsetX = offsetX;
            return this;
        }

        public Builder offsetY(Integer offsetY) {
            this.offsetY = offsetY;
            return this;
        }

        public ViewAnnotationOptions build() {
            return new ViewAnnotationOptions(this);
        }
    }
}
