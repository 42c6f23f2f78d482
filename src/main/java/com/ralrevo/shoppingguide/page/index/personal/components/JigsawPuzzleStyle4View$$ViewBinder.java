/*
 * Connects JigsawPuzzleStyle4View's root and four image fields to the views with ids root, img1,
 * img2, img3 and img4 in the source. Each lookup fails with its quoted field description if that
 * view is absent. unbind nulls the same five fields, so both methods must list the same set.
 */
package com.ralrevo.shoppingguide.page.index.personal.components;

import butterknife.ButterKnife;

public class JigsawPuzzleStyle4View$$ViewBinder<T extends JigsawPuzzleStyle4View> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.root = finder.castView(finder.findRequiredView(source, com.dataoke.shoppingguide.app1432066.R.id.root, "field 'root'"), com.dataoke.shoppingguide.app1432066.R.id.root, "field 'root'");
        target.img1 = finder.castView(finder.findRequiredView(source, com.dataoke.shoppingguide.app1432066.R.id.img1, "field 'img1'"), com.dataoke.shoppingguide.app1432066.R.id.img1, "field 'img1'");
        target.img2 = finder.castView(finder.findRequiredView(source, com.dataoke.shoppingguide.app1432066.R.id.img2, "field 'img2'"), com.dataoke.shoppingguide.app1432066.R.id.img2, "field 'img2'");
        target.img3 = finder.castView(finder.findRequiredView(source, com.dataoke.shoppingguide.app1432066.R.id.img3, "field 'img3'"), com.dataoke.shoppingguide.app1432066.R.id.img3, "field 'img3'");
        target.img4 = finder.castView(finder.findRequiredView(source, com.dataoke.shoppingguide.app1432066.R.id.img4, "field 'img4'"), com.dataoke.shoppingguide.app1432066.R.id.img4, "field 'img4'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the target's references to the inflated views after unbinding.
        target.root = null;
        target.img1 = null;
        target.img2 = null;
        target.img3 = null;
        target.img4 = null;
    }
}
