/*
 * Segment geometry on longitude and latitude taken as flat x and y. It tests whether a point lies
 * on a segment and whether two segments meet, using orientation signs from the cross product plus
 * bounding boxes.
 */
package com.alretra.alretra3.module.forbidFlyArea.spatialInfo

import com.mapbox.geojson.Point
import kotlin.math.max
import kotlin.math.min

/** A segment between two map points, with x = longitude and y = latitude. */
class Line(val start: Point, val end: Point) {

    /** Cross product of (b - a) and (c - a): > 0 when c is left of a->b, 0 when on its line. */
    private fun cross(a: Point, b: Point, c: Point): Double =
        (b.longitude() - a.longitude()) * (c.latitude() - a.latitude()) -
                (b.latitude() - a.latitude()) * (c.longitude() - a.longitude())

    /**
     * Bounding-box test of this segment, ends included; it only means "on the segment" for a point
     * already known to be collinear.
     */
    private fun inBox(p: Point): Boolean =
        p.longitude() >= min(start.longitude(), end.longitude()) && p.longitude() <= max(start.longitude(), end.longitude()) &&
                p.latitude() >= min(start.latitude(), end.latitude()) && p.latitude() <= max(start.latitude(), end.latitude())

    /** True when the point lies on this segment, ends included. */
    fun isContainsPoint(point: Point): Boolean = cross(start, end, point) == 0.0 && inBox(point)

    /** True when the two segments touch or cross. */
    fun isIntersect(other: Line): Boolean {
        // d1 and d2 tell which side of other each end of this segment lies on; d3 and d4 do the
        // same the other way round.
        val d1 = cross(other.start, other.end, start)
        val d2 = cross(other.start, other.end, end)
        val d3 = cross(start, end, other.start)
        val d4 = cross(start, end, other.end)
        // Strictly opposite signs in both pairs mean a proper crossing. Example: (0,0)-(2,2)
        // against (0,2)-(2,0) gives d1 = -4 and d2 = 4.
        if (((d1 > 0 && d2 < 0) || (d1 < 0 && d2 > 0)) && ((d3 > 0 && d4 < 0) || (d3 < 0 && d4 > 0))) {
            return true
        }
        // Otherwise a zero means an end lies on the other line, and the box check confirms it is
        // on the segment itself. This covers touching ends and overlapping collinear segments. The
        // exact == 0.0 test counts only points whose doubles are exactly collinear.
        return (d1 == 0.0 && other.inBox(start)) || (d2 == 0.0 && other.inBox(end)) ||
                (d3 == 0.0 && inBox(other.start)) || (d4 == 0.0 && inBox(other.end))
    }
}
