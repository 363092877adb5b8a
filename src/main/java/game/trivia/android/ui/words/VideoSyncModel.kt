/*
 * Mutable time, deviation and stuckTicks values, each starting at zero.
 */
package game.trivia.android.ui.words

internal data class VideoSyncModel(var time: Long = 0, var deviation: Long = 0, var stuckTicks: Int = 0)
