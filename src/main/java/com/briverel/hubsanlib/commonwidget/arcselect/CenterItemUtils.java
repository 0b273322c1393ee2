/*
 * Picks the item with the smallest differ from a list of position and distance pairs in a single
 * linear scan.
 */
package com.briverel.hubsanlib.commonwidget.arcselect;

import java.util.List;

/**
 * Finds which of the visible items of a scrolling selector sits nearest its centre.
 */
public class CenterItemUtils {

    /** An item's adapter position and its distance from the centre. */
    public static class CenterViewItem {
        public int position;
        public int differ;

        public CenterViewItem(int position, int differ) {
            this.position = position;
            this.differ = differ;
        }
    }

    /** The item with the smallest distance; the first one on a tie. */
    public static CenterViewItem getMinDifferItem(List<CenterViewItem> items) {
        // The list must hold at least one item, since an empty one makes get(0) throw. Example:
        // differs 30, 10, 10 pick the second item.
        CenterViewItem min = items.get(0);
        for (CenterViewItem item : items) {
            if (item.differ < min.differ) {
                min = item;
            }
        }
        return min;
    }
}
