/*
 * Declares one call that fetches configuration as an AppUpdate through a Single.
 */
package game.trivia.android.network.api;

import io.reactivex.Single;

import game.trivia.android.network.api.models.core.AppUpdate;

public interface ConfigApi {
    Single<AppUpdate> getConfigurationSettings();
}
