/*
 * An AppCompatImageView with only the inflation constructor, so layouts can declare it but code
 * can't build one from a Context alone.
 */
package com.dtk.lib_view.imageview;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * The image view that the layouts hold; ImageLoader loads into it.
 */
public class SuperDraweeView extends AppCompatImageView {

    public SuperDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
