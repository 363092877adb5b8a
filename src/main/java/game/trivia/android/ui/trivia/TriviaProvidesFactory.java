package game.trivia.android.ui.trivia;

import dagger.internal.Preconditions;

public final class TriviaProvidesFactory {

    /**
     * triviaPresenter itself becomes the TriviaPresenterContract; the result of bindPresenter is unused, and
     * null throws.
     */
    public static TriviaPresenterContract provideItem(TriviaModule instance, TriviaPresenter triviaPresenter) {
        instance.bindPresenter(triviaPresenter);
        return Preconditions.checkNotNull(triviaPresenter, "Cannot return null from a non-@Nullable @Provides method");
    }

}
