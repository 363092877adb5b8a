/*
 * Takes no dependencies: it returns the module's GameConfig from getConfig, throwing
 * NullPointerException when the module returns null.
 */
package game.trivia.android.ui.trivia;

import dagger.internal.Preconditions;
import game.trivia.android.ui.words.GameConfig;

public final class TriviaWordsFactory {

    public static GameConfig provideWords(TriviaModule instance) {
        return Preconditions.checkNotNull(instance.getConfig(), "Cannot return null from a non-@Nullable @Provides method");
    }

}
