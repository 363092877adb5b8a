/*
 * Sets up app-wide services when the process starts. It first builds the dependency component,
 * which injects this application. It then initializes crash reporting, the database, sound
 * effects, analytics agents, notification channels and WebEngage. The Firebase push token is
 * fetched asynchronously and passed to crash reporting and WebEngage when it arrives. As a
 * HasActivityInjector it hands its injected dispatcher to Dagger, which uses it to inject
 * activities.
 */
package game.trivia.android;

import android.app.Activity;
import android.app.NotificationManager;
import android.os.Build;
import android.support.multidex.MultiDexApplication;
import android.support.v4.content.ContextCompat;

import com.crashlytics.android.Crashlytics;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.oblaza.trivia.R;
import com.webengage.sdk.android.LocationTrackingStrategy;
import com.webengage.sdk.android.PushChannelConfiguration;
import com.webengage.sdk.android.WebEngage;
import com.webengage.sdk.android.WebEngageActivityLifeCycleCallbacks;
import com.webengage.sdk.android.WebEngageConfig;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;

import game.trivia.android.audio.SoundPlayer;
import game.trivia.android.component.AppComponent;
import game.trivia.android.component.DaggerTriviaComponent;
import game.trivia.android.constants.AppConfig;
import game.trivia.android.constants.SessionPreferences;
import game.trivia.android.analytics.AnalyticsManager;
import game.trivia.android.analytics.FirebaseAnalyticsTracker;
import game.trivia.android.analytics.WebEngageAnalyticsTracker;
import game.trivia.android.database.TriviaDatabase;
import game.trivia.android.notifications.NotificationChannelSetup;
import game.trivia.android.utils.AdjustTracker;
import game.trivia.android.utils.CrashReporting;

import io.reactivex.plugins.RxJavaPlugins;

public class TriviaApplication extends MultiDexApplication implements HasActivityInjector {

    /**
     * Package-private so that TriviaApplicationMembersInjector can assign it. onCreate reads it
     * for the sound setting and the login check, so it must be set before those lines run.
     */
    SessionPreferences tracker;
    DispatchingAndroidInjector<Activity> activityInjector;

    /**
     * Public, and null until onCreate has built the component.
     */
    public AppComponent appComponent;

    protected AppComponent buildAppComponent() {

        AppComponent.Builder builder = DaggerTriviaComponent.builder();
        builder.context(getApplicationContext());
        AppComponent appComponent = builder.build();
        // Injection happens before the component is returned, so the injected fields are set by
        // the time onCreate goes on.
        appComponent.inject(this);
        return appComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Must come first, because later steps read tracker and only injection provides it.
        appComponent = buildAppComponent();
        // Logging
        i.a.a.a.d_2.a().a(AppConfig.defaultLogLevel);

        CrashReporting.initCrashlytics(this);

        AdjustTracker.initAdjust(this);

        // Initiate database
        TriviaDatabase.init(this);

        // Initialize sound effects
        SoundPlayer.SoundEffects.init(this, tracker.isSoundEnabled());

        // Firebase analytics
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        FirebaseAnalyticsTracker firebaseAnalyticsTracker = new FirebaseAnalyticsTracker(firebaseAnalytics);

        AnalyticsManager.getInstance().addAgent(firebaseAnalyticsTracker);

        // Init notification channels for devices >= Oreo (API 26)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Notification channels exist only from API 26, so older devices skip channel
            // creation.
            NotificationChannelSetup.createChannels(this);
        }

        // Settings for WebEngage's default push channel, with default importance. The name and
        // description strings are used as given.
        PushChannelConfiguration defaultPushChannelConfiguration = new PushChannelConfiguration.Builder()
                .setNotificationChannelName("اعلان\u200cهای عمومی")
                .setNotificationChannelDescription("اعلان\u200cهای عمومی و سیستمی کوییزلند")
                .setNotificationChannelImportance(NotificationManager.IMPORTANCE_DEFAULT)
                .build();

        // WebEngage Config
        WebEngage.get().setLogLevel(AppConfig.noValue);

        WebEngageConfig webEngageConfig = new WebEngageConfig.Builder()
                .setWebEngageKey("YOUR_WEBENGAGE_KEY")
                .setPushSmallIcon(R.drawable.ic_notification)
                .setPushLargeIcon(R.mipmap.ic_launcher)
                .setDefaultPushChannelConfiguration(defaultPushChannelConfiguration)
                .setPushAccentColor(ContextCompat.getColor(this, R.color.colorPrimaryDark))
                .setDebugMode(false)
                .setLocationTracking(false)
                .setLocationTrackingStrategy(LocationTrackingStrategy.DISABLED)
                .build();
        // The WebEngage config is handed over through these lifecycle callbacks, not through a
        // direct init call here.
        registerActivityLifecycleCallbacks(new WebEngageActivityLifeCycleCallbacks(this, webEngageConfig));

        // Both analytics agents are registered before the session state is applied below with
        // applyConfig or resetToGuest.
        AnalyticsManager.getInstance().addAgent(new WebEngageAnalyticsTracker());

        WebEngage.registerInAppNotificationCallback(new InAppNotificationClickListener(this));

        // The listener runs when the task completes, which can be after onCreate returns. On
        // failure it passes on the exception message and returns without giving WebEngage a token.
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(task -> {
            if (!task.isSuccessful()) {
                i.a.a.a.d_2.a().j(task.getException().getMessage());
                return;
            }
            String pushToken = task.getResult().getToken();
            i.a.a.a.d_2.a().f("Current Firebase Push Token: " + pushToken);
            CrashReporting.setFirebaseToken(pushToken);

            // The same token becomes WebEngage's registration id.
            WebEngage.get().setRegistrationID(pushToken);
        });

        // Send Analytics
        if (this.tracker.isLoggedIn())
            AnalyticsManager.getInstance().applyConfig(tracker);
        else
            AnalyticsManager.getInstance().resetToGuest();

        // RxJava sends errors it cannot deliver to this global handler, which without one are
        // passed to the thread's uncaught exception handler. Here they are logged to Crashlytics
        // instead.
        RxJavaPlugins.setErrorHandler(Crashlytics::logException);
    }

    @Override
    public AndroidInjector<Activity> activityInjector() {
        // Returns the dispatcher set by injection, which is null if injection has not run.
        return activityInjector;
    }
}
