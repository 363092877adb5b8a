/*
 * Gives the ApiTriviaRepository to the module's bind method and returns that same instance as the
 * TriviaRepository; only the argument is returned, and null throws.
 */
package game.trivia.android.ui.trivia;

import dagger.internal.Preconditions;

public final class TriviaProvidesSecondFactory {

    public static TriviaRepository provideItemSecond(TriviaModule instance, ApiTriviaRepository apiTriviaRepository) {
        instance.bindRepository(apiTriviaRepository);
        return Preconditions.checkNotNull(apiTriviaRepository, "Cannot return null from a non-@Nullable @Provides method");
    }

}
