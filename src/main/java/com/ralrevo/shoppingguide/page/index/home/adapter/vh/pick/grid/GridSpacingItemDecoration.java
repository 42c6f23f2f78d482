/*
 * Gives the inherited offset maths a span count fixed at construction, whatever kind of layout
 * manager the RecyclerView has.
 */
package com.ralrevo.shoppingguide.page.index.home.adapter.vh.pick.grid;

import android.support.v7.widget.RecyclerView;

import com.dtk.lib_view.rv.SpacesItemDecoration;

/**
 * Spaces a grid's cells by their column, for the span count given here rather than the layout
 * manager's, so it serves staggered grids too.
 */
public class GridSpacingItemDecoration extends SpacesItemDecoration {

    private final int spanCount;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        super(spacing, includeEdge);
        this.spanCount = spanCount;
    }

    @Override
    protected int getSpanCount(RecyclerView parent) {
        // This must match the grid's real column count; otherwise column = position % spanCount
        // picks the wrong column and the gaps come out uneven.
        return spanCount;
    }
}
