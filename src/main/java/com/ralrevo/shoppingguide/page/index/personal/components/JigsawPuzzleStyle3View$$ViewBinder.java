/*
 * Connects JigsawPuzzleStyle3View's root and three image fields to the views with ids root, img1,
 * img2 and img3 in the source. Each lookup fails with its quoted field description when the view
 * is missing, and unbind clears the same four fields.
 */
package com.ralrevo.shoppingguide.page.index.personal.components;

import butterknife.ButterKnife;

public class JigsawPuzzleStyle3View$$ViewBinder<T extends JigsawPuzzleStyle3View> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.root = finder.castView(finder.findRequiredView(source, com.dataoke.shoppingguide.app1432066.R.id.root, "field 'root'"), com.dataoke.shoppingguide.app1432066.R.id.root, "field 'root'");
        target.img1 = finder.castView(finder.findRequiredView(source, com.dataoke.shoppingguide.app1432066.R.id.img1, "field 'img1'"), com.dataoke.shoppingguide.app1432066.R.id.img1, "field 'img1'");
        target.img2 = finder.castView(finder.findRequiredView(source, com.dataoke.shoppingguide.app1432066.R.id.img2, "field 'img2'"), com.dataoke.shoppingguide.app1432066.R.id.img2, "field 'img2'");
        target.img3 = finder.castView(finder.findRequiredView(source, com.dataoke.shoppingguide.app1432066.R.id.img3, "field 'img3'"), com.dataoke.shoppingguide.app1432066.R.id.img3, "field 'img3'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every bound field keeps the target from holding views after unbinding; a new
        // field in the view class needs a matching line in both bind and unbind.
        target.root = null;
        target.img1 = null;
        target.img2 = null;
        target.img3 = null;
    }
}
