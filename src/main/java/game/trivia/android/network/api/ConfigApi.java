package game.trivia.android.network.api;

import e.a.t;

import game.trivia.android.network.api.models.core.AppUpdate;

public interface ConfigApi {
    /**
     * Settings come back as an AppUpdate model, not a settings-named type.
     */
    t<AppUpdate> getSettings();
}
