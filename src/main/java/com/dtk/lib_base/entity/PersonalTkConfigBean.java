/*
 * Describes one HotProxyAreaView cell: label text, name, and an icon given either as an image URL
 * or as a drawable resource id.
 */
package com.dtk.lib_base.entity;

/**
 * One config item of the personal page, filled from JSON with Gson.
 */
public class PersonalTkConfigBean {

    private String img;
    /**
     * Gson leaves this at 0 when the JSON omits it.
     */
    private int imgResourceId;
    private String text;
    private String name;

    public String getImg() {
        return img;
    }

    public int getImgResourceId() {
        return imgResourceId;
    }

    public String getText() {
        return text;
    }

    public String getName() {
        return name;
    }
}
