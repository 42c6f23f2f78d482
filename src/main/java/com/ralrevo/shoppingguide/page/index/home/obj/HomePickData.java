/*
 * Holds a module's title and its data as unparsed JSON text, which DetailsStillsAdapter later
 * parses into MTopBannerData.
 */
package com.ralrevo.shoppingguide.page.index.home.obj;

/**
 * One module of the home page's pick tab, read with Gson. The module's own data stays JSON text,
 * which each module view parses for itself.
 */
public class HomePickData {

    private String moduleTitle;
    /**
     * Null when the source JSON lacks it, and may hold any text, including text that is not JSON.
     */
    private String moduleDataJsonStr;

    public String getModuleTitle() {
        return moduleTitle;
    }

    public String getModuleDataJsonStr() {
        return moduleDataJsonStr;
    }
}
