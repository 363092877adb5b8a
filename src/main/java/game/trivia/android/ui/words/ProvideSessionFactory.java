package game.trivia.android.ui.words;

public final class ProvideSessionFactory {
    public static GameConfig provideSession(GameModule instance) {
        // Nothing is built here; the GameConfig is whatever GameModule.getGameConfig returns.
        return (GameConfig) dagger.internal.Preconditions.checkNotNull(instance.getGameConfig(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
