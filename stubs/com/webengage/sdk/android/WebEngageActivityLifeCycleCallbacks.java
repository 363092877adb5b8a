package com.webengage.sdk.android;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** Stand-in for WebEngage's activity tracking (not served): reports each resumed screen as navigated. */
public class WebEngageActivityLifeCycleCallbacks implements Application.ActivityLifecycleCallbacks {
    public final WebEngageConfig config;

    public WebEngageActivityLifeCycleCallbacks(Application application, WebEngageConfig config) {
        this.config = config;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        WebEngage.get().analytics().screenNavigated(activity.getClass().getSimpleName(), null);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityStarted(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override
    public void onActivityDestroyed(Activity activity) {}
}
