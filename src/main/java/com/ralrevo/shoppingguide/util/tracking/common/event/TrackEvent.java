/*
 * A mutable holder for one tracking event; each field stays null until its setter runs.
 */
package com.ralrevo.shoppingguide.util.tracking.common.event;

import java.util.Properties;

/**
 * One event to track: what happened, where, on what kind of item, and its properties.
 */
public class TrackEvent {

    private String eventType;
    private String eventName;
    private String pagePath;
    private String itemType;
    /**
     * Stored as the caller's own object, so later changes the caller makes to it show through the
     * getter.
     */
    private Properties properties;

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public String getPagePath() {
        return pagePath;
    }

    public void setPagePath(String pagePath) {
        this.pagePath = pagePath;
    }

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public Properties getProperties() {
        return properties;
    }

    public void setProperties(Properties properties) {
        this.properties = properties;
    }
}
