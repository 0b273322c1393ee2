/*
 * simplify marks in keep the points that survive, and both ends are always kept. simplifySection
 * repeatedly splits at the point farthest from the chord until no point lies farther away than
 * tolerance. The result keeps the input order, and distances are in the same screen units as the
 * coordinates.
 */
package com.alretra.bean.geoTools;

import com.mapbox.maps.ScreenCoordinate;

import java.util.ArrayList;
import java.util.List;

/** Ramer-Douglas-Peucker simplification of a screen path. */
public class Simplify {

    public static List<ScreenCoordinate> simplify(List<ScreenCoordinate> points, double tolerance) {
        // Two points or fewer can lose none, so a copy is returned; the caller's list is never
        // changed.
        if (points.size() < 3) {
            return new ArrayList<>(points);
        }
        boolean[] keep = new boolean[points.size()];
        keep[0] = true;
        keep[points.size() - 1] = true;
        simplifySection(points, 0, points.size() - 1, tolerance, keep);
        List<ScreenCoordinate> out = new ArrayList<>();
        for (int i = 0; i < points.size(); i++) {
            if (keep[i]) {
                out.add(points.get(i));
            }
        }
        return out;
    }

    private static void simplifySection(List<ScreenCoordinate> pts, int first, int last, double tolerance, boolean[] keep) {
        // There is no point strictly between first and last, so there is nothing to test.
        if (last <= first + 1) {
            return;
        }
        double maxDist = 0;
        int index = first;
        for (int i = first + 1; i < last; i++) {
            double d = distanceToSegment(pts.get(i), pts.get(first), pts.get(last));
            if (d > maxDist) {
                maxDist = d;
                index = i;
            }
        }
        // The test is strict, so a point exactly at tolerance is dropped. For example, with (0,0),
        // (5,1), (10,0) and tolerance 2, the middle point lies 1 away, so only the ends stay; with
        // tolerance 0.5 it is kept.
        if (maxDist > tolerance) {
            keep[index] = true;
            // Both halves share index as an end point, so the flag set for it above is not lost.
            simplifySection(pts, first, index, tolerance, keep);
            simplifySection(pts, index, last, tolerance, keep);
        }
    }

    private static double distanceToSegment(ScreenCoordinate p, ScreenCoordinate a, ScreenCoordinate b) {
        double dx = b.getX() - a.getX();
        double dy = b.getY() - a.getY();
        double len2 = dx * dx + dy * dy;
        // t is where p projects onto the line from a to b, as a fraction of that segment; a
        // zero-length segment measures to a.
        double t = len2 == 0 ? 0 : ((p.getX() - a.getX()) * dx + (p.getY() - a.getY()) * dy) / len2;
        // Clamping makes points beyond the segment measure to the nearer end. For example, a
        // (0,0), b (10,0) and p (15,3) give t = 1 and a distance of √34 ≈ 5.83.
        t = Math.max(0, Math.min(1, t));
        double x = a.getX() + t * dx - p.getX();
        double y = a.getY() + t * dy - p.getY();
        return Math.sqrt(x * x + y * y);
    }
}
