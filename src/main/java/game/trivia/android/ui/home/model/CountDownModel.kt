/*
 * Wraps a single mini-game instance as the model passed to MiniGameViewHolder.bind.
 */
package game.trivia.android.ui.home.model

import game.trivia.android.network.api.models.core.MiniGameInstance

data class CountDownModel(val gameInstance: MiniGameInstance)
