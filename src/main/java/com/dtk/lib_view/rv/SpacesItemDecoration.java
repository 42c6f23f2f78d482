/*
 * Offsets come from a cell's column alone, so every cell in a row gives up the same total width
 * and the columns stay equal.
 */
package com.dtk.lib_view.rv;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Puts space px between neighbouring cells of a grid, by their column, and on the outer edges too
 * when includeEdge is set. The span count is the grid layout manager's, or 1 for any other.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;
    private final boolean includeEdge;

    public SpacesItemDecoration(int space, boolean includeEdge) {
        this.space = space;
        this.includeEdge = includeEdge;
    }

    /**
     * Subclasses override this to use a fixed count.
     */
    protected int getSpanCount(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        return layoutManager instanceof GridLayoutManager ? ((GridLayoutManager) layoutManager).getSpanCount() : 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int spanCount = getSpanCount(parent);
        int position = parent.getChildAdapterPosition(view);
        // The column is read from the adapter position, which assumes every item spans exactly one
        // column.
        int column = position % spanCount;
        if (includeEdge) {
            // With spanCount 3 and space 6, columns 0, 1 and 2 get left 6, 4, 2 and right 2, 4, 6,
            // so each cell gives up 8 px and each inner gap is 2 + 4 = 6.
            outRect.left = space - column * space / spanCount;
            outRect.right = (column + 1) * space / spanCount;
            // Only the first row gets a top margin; every row gets a bottom one, so all rows end
            // up evenly spaced.
            outRect.top = position < spanCount ? space : 0;
            outRect.bottom = space;
        } else {
            // With spanCount 3 and space 6, columns get left 0, 2, 4 and right 4, 2, 0, so the
            // outer edges are flush, each cell gives up 4 px and the gaps stay 6.
            outRect.left = column * space / spanCount;
            outRect.right = space - (column + 1) * space / spanCount;
            // Bottom is never set in this branch, so it stays at the zero that RecyclerView clears
            // the rect to; the space between rows comes only from the top of each later row.
            outRect.top = position >= spanCount ? space : 0;
        }
    }
}
