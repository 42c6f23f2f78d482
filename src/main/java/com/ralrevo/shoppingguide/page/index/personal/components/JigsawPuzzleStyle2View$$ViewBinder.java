/*
 * Connects JigsawPuzzleStyle2View's root and recyclerView fields to the views with ids root and
 * recycerview in the source, failing with the quoted field description when either view is
 * missing.
 */
package com.ralrevo.shoppingguide.page.index.personal.components;

import butterknife.ButterKnife;

public class JigsawPuzzleStyle2View$$ViewBinder<T extends JigsawPuzzleStyle2View> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.root = finder.castView(finder.findRequiredView(source, com.dataoke.shoppingguide.app1432066.R.id.root, "field 'root'"), com.dataoke.shoppingguide.app1432066.R.id.root, "field 'root'");
        target.recyclerView = finder.castView(finder.findRequiredView(source, com.dataoke.shoppingguide.app1432066.R.id.recycerview, "field 'recyclerView'"), com.dataoke.shoppingguide.app1432066.R.id.recycerview, "field 'recyclerView'");
    }

    @Override
    public void unbind(T target) {
        // Clearing both fields drops the target's references to the bound views.
        target.root = null;
        target.recyclerView = null;
    }
}
