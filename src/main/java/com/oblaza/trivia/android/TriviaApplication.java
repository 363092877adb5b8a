/*
 * Boots the app process: it builds the Dagger component, which injects this object's fields, and
 * then sets up Crashlytics through Fabric, the Room database and Firebase Analytics. Crash reports
 * and analytics are tagged with the current user, or with a guest identity. Uncaught RxJava errors
 * are routed to Crashlytics. The order of the steps in onCreate matters, because later steps read
 * what earlier ones set up.
 */
package com.oblaza.trivia.android;

import android.app.Activity;
import android.content.Context;
import android.support.multidex.MultiDexApplication;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.core.CrashlyticsCore;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.oblaza.trivia.android.analytics.AnalyticsHub;
import com.oblaza.trivia.android.analytics.AnalyticsLogger;
import com.oblaza.trivia.android.core.LogConfig;
import com.oblaza.trivia.android.core.UserSession;
import com.oblaza.trivia.android.di.AppComponent;
import com.oblaza.trivia.android.di.DaggerAppComponent;
import com.oblaza.trivia.android.database.TriviaDatabase;
import com.oblaza.trivia.android.util.AppInjector;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;
import io.fabric.sdk.android.Fabric;
import io.reactivex.plugins.RxJavaPlugins;

import javax.inject.Inject;

import org.a.a.a.c;

public class TriviaApplication extends MultiDexApplication implements HasActivityInjector {

    /**
     * Filled by appComponent.inject in createAppComponent and handed to Dagger through
     * activityInjector().
     */
    @Inject
    DispatchingAndroidInjector<Activity> activityInjector;
    /**
     * Also filled during createAppComponent, so it is null until that call returns.
     */
    @Inject
    UserSession userSession;

    public AppComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        appComponent = createAppComponent();
        c.a().a(LogConfig.LOGGER_CONFIG);

        // Crash reporting is turned on explicitly, so it applies in every build that runs this
        // code.
        final CrashlyticsCore crashlyticsCore = new CrashlyticsCore.Builder()
                .disabled(false)
                .build();

        Fabric.with(this, new Crashlytics.Builder()
                .core(crashlyticsCore)
                .build());
        // Comes after Fabric.with so the Crashlytics kit exists when the instance_id key is set on
        // reports.
        Crashlytics.setString("instance_id", FirebaseInstanceId.getInstance().d());

        AppInjector.init(this);
        TriviaDatabase.init(this);

        final FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(TriviaApplication.this);

        final AnalyticsLogger logger = new AnalyticsLogger(firebaseAnalytics);
        // Registers a Firebase-backed AnalyticsLogger with the shared AnalyticsHub, so events sent
        // to the hub can reach Firebase.
        AnalyticsHub.getInstance().addLogger(logger);

        // Must follow createAppComponent, which injects userSession, and Fabric.with, which starts
        // Crashlytics.
        updateUserTracking(this, userSession);

        // Log errors from reactive streams with Crashlytics
        RxJavaPlugins.setErrorHandler(Crashlytics::logException);
    }


    /**
     * Crashlytics and Firebase get the same identity. A logged-in user gives their username and
     * the id as a string, for example id 42 becomes "42". Otherwise both tools get "##GUEST##" and
     * "0".
     */
    public static void updateUserTracking(Context context, UserSession userSession) {
        if (userSession.isLoggedIn()) {
            Crashlytics.setUserName(userSession.getUsername());
            Crashlytics.setUserIdentifier("" + userSession.getUserId());
        } else {
            Crashlytics.setUserName("##GUEST##");
            Crashlytics.setUserIdentifier("0");
        }

        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        if (userSession.isLoggedIn()) {
            firebaseAnalytics.setUserProperty("username", userSession.getUsername());
            firebaseAnalytics.setUserId("" + userSession.getUserId());
        } else {
            firebaseAnalytics.setUserProperty("username", "##GUEST##");
            firebaseAnalytics.setUserId("0");
        }
    }

    /**
     * It is the inject call that populates activityInjector and userSession, so onCreate runs this
     * before anything reads them. The application context is used for the graph.
     */
    protected AppComponent createAppComponent() {
        AppComponent appComponent = DaggerAppComponent.builder().context(this.getApplicationContext()).build();
        appComponent.inject(this);
        return appComponent;
    }

    @Override
    public AndroidInjector<Activity> activityInjector() {
        return activityInjector;
    }
}
