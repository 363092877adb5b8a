package com.webengage.sdk.android;

/** Stand-in for WebEngage's push channel settings (not served): what it is built with. */
public class PushChannelConfiguration {
    public final String name;
    public final String description;
    public final int importance;

    PushChannelConfiguration(Builder builder) {
        name = builder.name;
        description = builder.description;
        importance = builder.importance;
    }

    public static class Builder {
        private String name;
        private String description;
        private int importance;

        public Builder setNotificationChannelName(String value) {
            name = value;
            return this;
        }

        public Builder setNotificationChannelDescription(String value) {
            description = value;
            return this;
        }

        public Builder setNotificationChannelImportance(int value) {
            importance = value;
            return this;
        }

        public PushChannelConfiguration build() {
            return new PushChannelConfiguration(this);
        }
    }
}
