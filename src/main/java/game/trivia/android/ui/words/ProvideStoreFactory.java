package game.trivia.android.ui.words;

import android.content.Context;

import game.trivia.android.constants.SessionPreferences;

public final class ProvideStoreFactory implements d.a.c_2<i.a.a.a.b_2> {
    public static i.a.a.a.b_2 provideSessionLogger(GameModule instance, Context context, SessionPreferences preferences) {
        return (i.a.a.a.b_2) d.a.f_2.a(instance.provideSessionLogger(context, preferences), "Cannot return null from a non-@Nullable @Provides method");
    }
}
