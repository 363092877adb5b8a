package com.google.android.exoplayer2.source;

/* Stand-in for ExoPlayer 2.9 (com.google.android.exoplayer2), which no registry serves here: called members only. */
public interface MediaSource {
    void releaseSource(SourceInfoRefreshListener listener);

    interface SourceInfoRefreshListener {
        void onSourceInfoRefreshed(MediaSource source, com.google.android.exoplayer2.Timeline timeline, Object manifest);
    }

}
