package com.google.android.exoplayer2.source.dash;

/* Stand-in for ExoPlayer 2.9 (com.google.android.exoplayer2), which no registry serves here: called members only. */
public final class DefaultDashChunkSource {
    public static final class Factory {
        public Factory(com.google.android.exoplayer2.upstream.DataSource.Factory dataSourceFactory) { }
    }
}
