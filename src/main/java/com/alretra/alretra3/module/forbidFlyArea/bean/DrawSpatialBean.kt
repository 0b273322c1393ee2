/*
 * Carries the shapes for one drawing pass from the background builder to the map drawing code:
 * either polygon rings with height limits, or circle centers with radii, each paired with area
 * numbers by index. Each constructor sets only its own subset of fields. The rest stay as empty
 * lists or 0, so readers must index the lists they use in parallel.
 */
package com.alretra.alretra3.module.forbidFlyArea.bean

import com.mapbox.geojson.Point

class DrawSpatialBean {
    var polygonPoints = mutableListOf<MutableList<Point>>()
    /**
     * Entry i belongs to polygon i of polygonPoints.
     */
    var pointsPointLimit = mutableListOf<Int>()
    var circlePoints = mutableListOf<Point>()
    /**
     * Radius i belongs to circle center i of circlePoints.
     */
    var radiuss = mutableListOf<Double>()
    var areaNumbers = mutableListOf<String>()
    var from = 0

    constructor(polygonPoints: MutableList<MutableList<Point>>) {
        this.polygonPoints = polygonPoints
    }

    constructor(circlePoints: MutableList<Point>, radiuss: MutableList<Double>) {
        this.circlePoints = circlePoints
        this.radiuss = radiuss
    }

    constructor(
        polygonPoints: MutableList<MutableList<Point>>,
        pointLimit: MutableList<Int>,
        from: Int
    ) {
        this.polygonPoints = polygonPoints
        this.pointsPointLimit = pointLimit
        this.from = from
    }

    constructor(
        polygonPoints: MutableList<MutableList<Point>>,
        pointLimit: MutableList<Int>,
        from: Int,
        areaNumbers: MutableList<String>
    ) {
        this.polygonPoints = polygonPoints
        this.pointsPointLimit = pointLimit
        this.from = from
        this.areaNumbers = areaNumbers
    }

    constructor(
        circlePoints: MutableList<Point>,
        radiuss: MutableList<Double>,
        areaNumbers: MutableList<String>
    ) {
        this.circlePoints = circlePoints
        this.radiuss = radiuss
        this.areaNumbers = areaNumbers
    }
}
