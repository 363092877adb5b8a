package game.trivia.android.ui.trivia

import e.a.c.e_2

internal class VideoDeviationChecker<T>(private val presenter: TriviaPresenter): e_2<VideoSyncModel> {
    override fun accept(it: VideoSyncModel) {
        // The comparison is strict: a deviation equal to the threshold is tolerated.
        if (it.deviation > presenter.gameConfig.videoDeviationThreshold) {
            presenter.logger.warn(String.format("Video deviation of %s is too much!", it.deviation))
            presenter.resetStuckTracking()
        }
    }
}
