/*
 * Mutable sync state: time, deviation and a stuck-tick counter, all zero by default.
 */
package game.trivia.android.ui.trivia

internal data class VideoSyncModel(var time: Long = 0,
                                   var deviation: Long = 0,
                                   var stuckTicks: Int = 0)
