package com.webengage.sdk.android;

import android.content.Intent;

import com.webengage.sdk.android.callbacks.InAppNotificationCallbacks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the WebEngage SDK (not served): one instance per process whose analytics and user
 * record what they are given (events, screens, login, profile, attributes, pushes, token), so a
 * test can read them. Nothing is sent.
 */
public final class WebEngage {
    private static final WebEngage INSTANCE = new WebEngage();
    public static final List<InAppNotificationCallbacks> inAppCallbacks = new ArrayList<>();

    private final Analytics analytics = new Analytics();
    private final User user = new User();
    public final List<Map<String, String>> receivedPushes = new ArrayList<>();
    public String registrationId;
    public int logLevel;

    private WebEngage() {}

    public static WebEngage get() {
        return INSTANCE;
    }

    public static void registerInAppNotificationCallback(InAppNotificationCallbacks callbacks) {
        inAppCallbacks.add(callbacks);
    }

    public Analytics analytics() {
        return analytics;
    }

    public User user() {
        return user;
    }

    public void receive(Map<String, String> data) {
        receivedPushes.add(data);
    }

    public void setRegistrationID(String id) {
        registrationId = id;
    }

    public void setLogLevel(int level) {
        logLevel = level;
    }

    public static class Analytics {
        public final List<String> eventNames = new ArrayList<>();
        public final List<Map<String, ?>> eventAttributes = new ArrayList<>();
        public final List<String> screens = new ArrayList<>();
        public final List<Intent> installs = new ArrayList<>();

        public void track(String eventName, Map<String, ?> attributes) {
            eventNames.add(eventName);
            eventAttributes.add(attributes);
        }

        public void screenNavigated(String screenName, Map<String, ?> data) {
            screens.add(screenName);
        }

        public void installed(Intent intent) {
            installs.add(intent);
        }
    }

    public static class User {
        public String loggedInId;
        public UserProfile profile;
        public final Map<String, Object> attributes = new HashMap<>();

        public void login(String id) {
            loggedInId = id;
        }

        public void logout() {
            loggedInId = null;
            profile = null;
            attributes.clear();
        }

        public void setUserProfile(UserProfile userProfile) {
            profile = userProfile;
        }

        public void setAttributes(Map<String, ?> values) {
            attributes.putAll(values);
        }
    }
}
