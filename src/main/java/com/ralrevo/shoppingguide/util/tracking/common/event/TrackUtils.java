/*
 * Tracking helpers: a jump's details are added to a Properties bag, an event becomes one log line,
 * and a small JSON text records where a click came from for the page the jump opens.
 */
package com.ralrevo.shoppingguide.util.tracking.common.event;

import android.content.Context;
import android.util.Log;

import com.dtk.lib_base.entity.JumpBean;
import com.google.gson.JsonObject;

import java.util.Properties;

/**
 * Tracking of clicks. The analytics server that would receive the reports is not part of this
 * project and is not rebuilt: reportEvent writes each report as one line to the Android log under
 * the tag "TrackUtils".
 */
public class TrackUtils {

    public static final String TAG = "TrackUtils";

    /**
     * Adds the jump's type and value to the given properties and returns them.
     */
    public static Properties appendJumpProperties(Properties properties, JumpBean jumpBean) {
        // An int type of 2 is stored as the string "2"; Properties is a Hashtable, so a null
        // jump_value makes put throw NullPointerException.
        properties.put("jump_type", String.valueOf(jumpBean.getJump_type()));
        properties.put("jump_value", jumpBean.getJump_value());
        // The same object comes back, so the caller's bag is changed and calls can be chained.
        return properties;
    }

    public static void reportEvent(Context context, String eventType, String eventName, String pagePath,
                                   String itemType, Properties properties) {
        // Properties prints as a Hashtable, so a goods click logs e.g. "event_type=click
        // event_name=... page_path=... item_type=goods properties={gid=1002}".
        Log.i(TAG, "event_type=" + eventType + " event_name=" + eventName + " page_path=" + pagePath
                + " item_type=" + itemType + " properties=" + properties);
    }

    /**
     * The JSON text handed to the page that a jump opens, telling it where the jump came from.
     */
    public static String buildExtraInfo(boolean flag, String pagePath, String eventName) {
        // buildExtraInfo(true, "a/b", "c") gives {"flag":true,"page_path":"a/b","event_name":"c"},
        // with keys in insertion order.
        JsonObject extraInfo = new JsonObject();
        extraInfo.addProperty("flag", flag);
        extraInfo.addProperty("page_path", pagePath);
        extraInfo.addProperty("event_name", eventName);
        return extraInfo.toString();
    }
}
