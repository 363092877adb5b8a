/*
 * Hands the presenter to GameModule.providePresenter and ignores any result, then returns that
 * same presenter, null-checked, as a WordsPresenter.
 */
package game.trivia.android.ui.words;

public final class ProvideRepositoryFactory {
    public static WordsPresenter provideRepository(GameModule instance, WordGamePresenter cache) {
        instance.providePresenter(cache);
        return (WordsPresenter) dagger.internal.Preconditions.checkNotNull(cache, "Cannot return null from a non-@Nullable @Provides method");
    }
}
