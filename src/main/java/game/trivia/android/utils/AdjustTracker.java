/*
 * Starts the Adjust SDK and sends two one-time events. initAdjust configures Adjust for the
 * production environment with background sending and the app's log level. It then registers
 * callbacks that forward activity resumes and pauses to Adjust. trackReferrer and
 * trackFirstHomeOpen each send their event only while a flag in the shared_pref_adjust preferences
 * is unset, then set that flag, so later calls return early.
 */
package game.trivia.android.utils;

import android.app.Application;
import android.content.Context;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;

import common.android.core.prefs.BasePreferences;

import game.trivia.android.NotificationTags;
import game.trivia.android.constants.AppConfig;

public class AdjustTracker {

    private final static long[] adjustSecret = NotificationTags.EMPTY_LONG_ARRAY;

    public static void initAdjust(Application application) {
        AdjustConfig config = new AdjustConfig(application, "YOUR_ADJUST_APP_TOKEN", AdjustConfig.ENVIRONMENT_PRODUCTION, true);
        config.setLogLevel(AppConfig.adjustLogLevel);
        config.setSendInBackground(true);
        // The app secret is set only when the array holds exactly five values; any other length
        // leaves Adjust without one.
        if (adjustSecret.length == 5)
            config.setAppSecret(adjustSecret[0], adjustSecret[1], adjustSecret[2], adjustSecret[3], adjustSecret[4]);
        Adjust.onCreate(config);
        // Only activities that resume or pause after this registration reach Adjust.onResume and
        // Adjust.onPause.
        application.registerActivityLifecycleCallbacks(new AdjustLifecycleCallbacks());
    }

    public static void trackReferrer(Context context) {
        AdjustPrefs prefs = new AdjustPrefs(context);
        if (prefs.hasReferrerReported()) {
            return;
        }
        else {
            // The flag is written only after trackEvent returns, and the putBoolean result is
            // ignored, so a failed write lets the event be sent again on the next call.
            com.adjust.sdk.Adjust.trackEvent(new com.adjust.sdk.AdjustEvent("nfh0hp"));
            prefs.markReferrerReported();
        }
    }

    public static void trackFirstHomeOpen(Context context) {
        AdjustPrefs prefs = new AdjustPrefs(context);
        if (prefs.isFirstHomeOpenReported()) {
            return;
        }
        else {
            com.adjust.sdk.Adjust.trackEvent(new com.adjust.sdk.AdjustEvent("51b16m"));
            prefs.markFirstHomeOpenReported();
        }
    }

    /**
     * Only resume and pause are forwarded; the other lifecycle callbacks are left empty.
     */
    private static final class AdjustLifecycleCallbacks implements android.app.Application.ActivityLifecycleCallbacks {

        @Override
        public void onActivityResumed(android.app.Activity activity) {
            Adjust.onResume();
        }

        @Override
        public void onActivityPaused(android.app.Activity activity) {
            Adjust.onPause();
        }

        @Override
        public void onActivityCreated(android.app.Activity activity, android.os.Bundle savedInstanceState) {}

        @Override
        public void onActivityStarted(android.app.Activity activity) {}

        @Override
        public void onActivityStopped(android.app.Activity activity) {}

        @Override
        public void onActivitySaveInstanceState(android.app.Activity activity, android.os.Bundle outState) {}

        @Override
        public void onActivityDestroyed(android.app.Activity activity) {}
    }
    /**
     * Preferences file shared_pref_adjust at version 1; onUpgrade is empty, so a version bump
     * would leave the stored flags as they are.
     */
    private static class AdjustPrefs extends BasePreferences {
        private AdjustPrefs(Context context){
            super(context);
        }
        @Override
        protected void onUpgrade(int oldVersion, int newVersion) {}

        @Override
        protected int getVersion() {
            return 1;
        }

        @Override
        protected java.lang.String getName() {
            return "shared_pref_adjust";
        }

        private boolean isFirstHomeOpenReported() {
            return getBoolean("first_home_open_reported", false);
        }
        private boolean markFirstHomeOpenReported() {
            return putBoolean("first_home_open_reported", true);
        }

        private boolean markReferrerReported() {
            return putBoolean("set_referrer_reported", true);
        }

        private boolean hasReferrerReported() {
            return getBoolean("set_referrer_reported", false);
        }

    }
}
