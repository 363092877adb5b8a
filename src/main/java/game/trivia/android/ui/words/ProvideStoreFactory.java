package game.trivia.android.ui.words;

import android.content.Context;

import common.android.core.log.SessionLogger;

import game.trivia.android.constants.SessionPreferences;

public final class ProvideStoreFactory implements d.a.c_2<SessionLogger> {
    public static SessionLogger provideSessionLogger(GameModule instance, Context context, SessionPreferences preferences) {
        return (SessionLogger) d.a.f_2.a(instance.provideSessionLogger(context, preferences), "Cannot return null from a non-@Nullable @Provides method");
    }
}
