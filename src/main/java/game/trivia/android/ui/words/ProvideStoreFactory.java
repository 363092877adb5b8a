/*
 * Returns the i.a.a.a.b_2 that GameModule.provideSessionLogger builds from the Context and
 * SessionPreferences, and throws NullPointerException with the fixed message if that call returns
 * null.
 */
package game.trivia.android.ui.words;

import android.content.Context;

import game.trivia.android.constants.SessionPreferences;

public final class ProvideStoreFactory {
    public static i.a.a.a.b_2 provideSessionLogger(GameModule instance, Context context, SessionPreferences preferences) {
        return (i.a.a.a.b_2) dagger.internal.Preconditions.checkNotNull(instance.provideSessionLogger(context, preferences), "Cannot return null from a non-@Nullable @Provides method");
    }
}
