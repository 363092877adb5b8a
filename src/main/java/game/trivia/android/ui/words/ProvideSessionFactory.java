package game.trivia.android.ui.words;

public final class ProvideSessionFactory implements d.a.c_2<GameConfig> {
    public static GameConfig provideSession(GameModule instance) {
        // Nothing is built here; the GameConfig is whatever GameModule.getGameConfig returns.
        return (GameConfig) d.a.f_2.a(instance.getGameConfig(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
