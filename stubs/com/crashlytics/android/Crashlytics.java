package com.crashlytics.android;

import com.crashlytics.android.core.CrashlyticsCore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.fabric.sdk.android.Kit;

/**
 * Stand-in for Crashlytics (not served): keeps the keys, user and logged exceptions it is given so
 * a test can read them. Nothing is sent.
 */
public class Crashlytics extends Kit {
    /**
     * These are public and static here and nothing clears them; the real kit keeps such values
     * inside.
     */
    public static final Map<String, String> strings = new HashMap<>();
    public static final List<Throwable> exceptions = new ArrayList<>();
    public static String userName;
    public static String userIdentifier;

    public final CrashlyticsCore core;

    Crashlytics(CrashlyticsCore core) {
        this.core = core;
    }

    public static void setString(String key, String value) {
        strings.put(key, value);
    }

    public static void setUserName(String name) {
        userName = name;
    }

    public static void setUserIdentifier(String identifier) {
        userIdentifier = identifier;
    }

    public static void logException(Throwable throwable) {
        exceptions.add(throwable);
    }

    public static class Builder {
        private CrashlyticsCore core;

        public Builder core(CrashlyticsCore core) {
            this.core = core;
            return this;
        }

        public Crashlytics build() {
            return new Crashlytics(core);
        }
    }
}
