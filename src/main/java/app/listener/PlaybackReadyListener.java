package app.listener;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

/**
 * Runs the given action whenever the player reports state 3. Every other callback here has an
 * empty body.
 */
public class PlaybackReadyListener implements Player.EventListener {

    private final Runnable readyAction;

    public PlaybackReadyListener(Runnable readyAction) {
        this.readyAction = readyAction;
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // state 3: ready
        if (playbackState == 3 && readyAction != null) {
            // This fires on every report of state 3, not only the first, so the action can run
            // more than once. A null action is skipped.
            readyAction.run();
        }
    }

    @Override
    public void onSeekProcessed() {}

    @Override
    public void onPlayerError(ExoPlaybackException error) {}

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {}

    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {}

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {}

    @Override
    public void onLoadingChanged(boolean isLoading) {}

    @Override
    public void onRepeatModeChanged(int repeatMode) {}

}
