/*
 * Rx consumer for video sync updates that warns and resets the presenter's stuck tracking when a
 * deviation exceeds the configured maximum.
 */
package game.trivia.android.ui.trivia

import io.reactivex.functions.Consumer

internal class VideoDeviationChecker<T>(private val presenter: TriviaPresenter): Consumer<VideoSyncModel> {
    override fun accept(it: VideoSyncModel) {
        // The test is strictly greater, so a deviation equal to streamMaxDeviation is tolerated.
        if (it.deviation > presenter.gameConfig.streamMaxDeviation) {
            presenter.logger.warn(String.format("Video deviation of %s is too much!", it.deviation))
            presenter.resetStuckTracking()
        }
    }
}
