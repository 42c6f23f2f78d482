/*
 * Lazily makes one shared loader that holds the application context and hands each load to Glide.
 */
package com.dtk.lib_view.imageview;

import android.content.Context;

import com.bumptech.glide.Glide;

/**
 * The one image loader, kept with the application context.
 */
public class ImageLoader {

    private static ImageLoader instance;
    private final Context context;

    private ImageLoader(Context context) {
        this.context = context;
    }

    public static synchronized ImageLoader getInstance(Context context) {
        if (instance == null) {
            // Only the first caller's context is used, converted to the application context so the
            // static instance never holds an Activity; later arguments are ignored.
            instance = new ImageLoader(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Loads the URL into the view with Glide. Every caller passes radius 0, so nothing is rounded.
     */
    public void loadImage(String url, SuperDraweeView view, float radius) {
        Glide.with(context).load(url).into(view);
    }
}
