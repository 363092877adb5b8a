package com.webengage.sdk.android;

/** Stand-in for WebEngage's config (not served): what it is built with. */
public class WebEngageConfig {
    public final String key;
    public final int pushSmallIcon;
    public final int pushLargeIcon;
    public final PushChannelConfiguration defaultPushChannel;
    public final int pushAccentColor;
    public final boolean debugMode;
    public final boolean locationTracking;
    public final LocationTrackingStrategy locationTrackingStrategy;

    WebEngageConfig(Builder b) {
        key = b.key;
        pushSmallIcon = b.pushSmallIcon;
        pushLargeIcon = b.pushLargeIcon;
        defaultPushChannel = b.defaultPushChannel;
        pushAccentColor = b.pushAccentColor;
        debugMode = b.debugMode;
        locationTracking = b.locationTracking;
        locationTrackingStrategy = b.locationTrackingStrategy;
    }

    public static class Builder {
        private String key;
        private int pushSmallIcon;
        private int pushLargeIcon;
        private PushChannelConfiguration defaultPushChannel;
        private int pushAccentColor;
        private boolean debugMode;
        private boolean locationTracking;
        private LocationTrackingStrategy locationTrackingStrategy;

        public Builder setWebEngageKey(String value) { key = value; return this; }

        public Builder setPushSmallIcon(int value) { pushSmallIcon = value; return this; }

        public Builder setPushLargeIcon(int value) { pushLargeIcon = value; return this; }

        public Builder setDefaultPushChannelConfiguration(PushChannelConfiguration value) { defaultPushChannel = value; return this; }

        public Builder setPushAccentColor(int value) { pushAccentColor = value; return this; }

        public Builder setDebugMode(boolean value) { debugMode = value; return this; }

        public Builder setLocationTracking(boolean value) { locationTracking = value; return this; }

        public Builder setLocationTrackingStrategy(LocationTrackingStrategy value) { locationTrackingStrategy = value; return this; }

        public WebEngageConfig build() {
            return new WebEngageConfig(this);
        }
    }
}
