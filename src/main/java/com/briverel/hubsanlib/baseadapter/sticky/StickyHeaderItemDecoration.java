/*
 * Runs after every RecyclerView draw pass to keep one header holder in an outside FrameLayout in
 * step with scrolling. The holder is made on the first frame that has a header, and on each frame
 * it is bound to the section of the first visible item. The container is shifted up when the next
 * header's row reaches it; nothing is drawn on the canvas.
 */
package com.briverel.hubsanlib.baseadapter.sticky;

import android.graphics.Canvas;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps the header of the topmost visible section in a container laid over the list. The next
 * header pushes it up as it scrolls in. The header gets the given background colour so the items
 * under it do not show through.
 */
public class StickyHeaderItemDecoration extends RecyclerView.ItemDecoration {
    private final LinearLayoutManager layoutManager;
    private final IHeaderProvider<RecyclerView.ViewHolder> headerProvider;
    private final FrameLayout container;
    private final int backgroundColor;
    private final int spanCount;
    /**
     * Created once and only rebound afterwards, so the container holds at most one header view.
     */
    private RecyclerView.ViewHolder headerHolder;

    @SuppressWarnings("unchecked")
    public StickyHeaderItemDecoration(LinearLayoutManager layoutManager, IHeaderProvider<?> headerProvider,
                                      FrameLayout container, int backgroundColor, int spanCount) {
        this.layoutManager = layoutManager;
        this.headerProvider = (IHeaderProvider<RecyclerView.ViewHolder>) headerProvider;
        this.container = container;
        this.backgroundColor = backgroundColor;
        this.spanCount = spanCount;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int first = layoutManager.findFirstVisibleItemPosition();
        // An empty list, or items above the first header, hide the container.
        int headerPosition = first == RecyclerView.NO_POSITION ? -1 : headerProvider.getHeaderForPosition(first);
        if (headerPosition < 0) {
            container.setVisibility(View.GONE);
            return;
        }
        if (headerHolder == null) {
            headerHolder = headerProvider.onCreateHeaderViewHolder(container);
            headerHolder.itemView.setBackgroundColor(backgroundColor);
            container.addView(headerHolder.itemView);
        }
        headerProvider.onBindHeaderViewHolder(headerHolder, headerPosition);
        container.setVisibility(View.VISIBLE);
        float translation = 0;
        // The container's laid-out height, which is 0 before its first layout.
        int headerHeight = container.getHeight();
        // The next header can only be within the next rows of the grid.
        for (int i = first + 1; i <= first + spanCount * 2 && i < state.getItemCount(); i++) {
            if (headerProvider.isHeader(i)) {
                View next = layoutManager.findViewByPosition(i);
                if (next != null && next.getTop() < headerHeight) {
                    // A negative offset pushes the old header up by the overlap: with a header
                    // height of 60 and the next header's top at 40, the offset is -20.
                    translation = next.getTop() - headerHeight;
                }
                break;
            }
        }
        // Set back to 0 on frames with no nearby header, so the container returns to its place.
        container.setTranslationY(translation);
    }
}
