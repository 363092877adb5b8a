/*
 * Sets up Crashlytics through Fabric with its core enabled and a flavor key. Callers can then
 * attach the user's name and numeric id, and a Firebase token, as crash-report data.
 */
package game.trivia.android.utils;

import android.content.Context;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.core.CrashlyticsCore;

import io.fabric.sdk.android.Fabric;

public class CrashReporting {

    public static void initCrashlytics(Context context) {
        CrashlyticsCore core = new CrashlyticsCore.Builder()
                .disabled(false)
                .build();
        Fabric.with(context, new Crashlytics.Builder().core(core).build());
        Crashlytics.setString("flavor", "quizappCafePurchase");
    }

    public static void setUser(String name, long id) {
        Crashlytics.setUserName(name);
        // The id is stored as decimal text; for example, 42 becomes "42".
        Crashlytics.setUserIdentifier(Long.toString(id));
    }

    public static void setFirebaseToken(String token) {
        Crashlytics.setString("firebase_token", token);
    }
}
