package game.trivia.android.ui.words;

public final class ProvideCacheFactory implements d.a.c_2<WordsGameService> {
    public static WordsGameService provideCache(GameModule instance, WordsGameRepository cache) {
        // provideRepository's result is dropped; the WordsGameRepository argument is returned as
        // the WordsGameService.
        instance.provideRepository(cache);
        return (WordsGameService) d.a.f_2.a(cache, "Cannot return null from a non-@Nullable @Provides method");
    }
}
