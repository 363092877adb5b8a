/*
 * Hands the repository to GameModule.provideRepository and ignores any result, then returns that
 * same repository, null-checked, as a WordsGameService.
 */
package game.trivia.android.ui.words;

public final class ProvideCacheFactory {
    public static WordsGameService provideCache(GameModule instance, WordsGameRepository cache) {
        instance.provideRepository(cache);
        return (WordsGameService) dagger.internal.Preconditions.checkNotNull(cache, "Cannot return null from a non-@Nullable @Provides method");
    }
}
