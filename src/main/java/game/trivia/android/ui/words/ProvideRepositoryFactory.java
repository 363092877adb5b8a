package game.trivia.android.ui.words;

public final class ProvideRepositoryFactory implements d.a.c_2<WordsPresenter> {
    public static WordsPresenter provideRepository(GameModule instance, WordGamePresenter cache) {
        // providePresenter's return value is discarded; the WordGamePresenter argument itself is
        // handed back as the WordsPresenter.
        instance.providePresenter(cache);
        return (WordsPresenter) d.a.f_2.a(cache, "Cannot return null from a non-@Nullable @Provides method");
    }
}
