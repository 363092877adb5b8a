/*
 * Checks each video sync update and, when its deviation is strictly greater than the configured
 * stream maximum, logs an error and resets the round.
 */
package game.trivia.android.ui.words

import io.reactivex.functions.Consumer

internal class VideoDeviationConsumer<T>(
    private val presenter: WordGamePresenter
) : Consumer<VideoSyncModel> {

    override fun accept(d: VideoSyncModel) {
        if (d.deviation > presenter.gameConfig.streamMaxDeviation) {
            presenter.logger.error(String.format("Video deviation of %s is too much!", d.deviation))
            presenter.resetRound()
        }
    }
}
