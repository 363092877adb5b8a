package com.webengage.sdk.android.actions.render;

import org.json.JSONObject;

/** Stand-in for WebEngage's in-app notification payload (not served). */
public class InAppNotificationData {
    private final JSONObject data;

    public InAppNotificationData(JSONObject data) {
        this.data = data;
    }

    public JSONObject getData() {
        return data;
    }
}
