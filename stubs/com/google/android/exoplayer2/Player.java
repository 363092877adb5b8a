package com.google.android.exoplayer2;

/* Stand-in for ExoPlayer 2.9 (com.google.android.exoplayer2), which no registry serves here: called members only. */
public interface Player {
    int STATE_IDLE = 1, STATE_BUFFERING = 2, STATE_READY = 3;

    interface EventListener {
        void onPlayerStateChanged(boolean playWhenReady, int playbackState);
        void onSeekProcessed();
        void onPlayerError(ExoPlaybackException error);
        void onPlaybackParametersChanged(PlaybackParameters playbackParameters);
        void onTimelineChanged(Timeline timeline, Object manifest, int reason);
        void onTracksChanged(com.google.android.exoplayer2.source.TrackGroupArray trackGroups, com.google.android.exoplayer2.trackselection.TrackSelectionArray trackSelections);
        void onLoadingChanged(boolean isLoading);
        void onRepeatModeChanged(int repeatMode);
    }
}
