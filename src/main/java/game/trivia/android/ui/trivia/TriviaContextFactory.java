/*
 * Calls the module's createLogger with the Android Context and session preferences and returns its
 * result unchanged, throwing NullPointerException instead of returning null.
 */
package game.trivia.android.ui.trivia;

import android.content.Context;

import dagger.internal.Preconditions;
import game.trivia.android.constants.SessionPreferences;

public final class TriviaContextFactory {

    public static i.a.a.a.b_2 provideContextItem(TriviaModule instance, Context context, SessionPreferences sessionPreferences) {
        return Preconditions.checkNotNull(instance.createLogger(context, sessionPreferences), "Cannot return null from a non-@Nullable @Provides method");
    }

}
