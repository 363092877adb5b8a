package com.google.android.exoplayer2.source.dash;

/* Stand-in for ExoPlayer 2.9 (com.google.android.exoplayer2), which no registry serves here: called members only. */
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DataSource;

public final class DashMediaSource {
    public static final class Factory {
        public Factory(DefaultDashChunkSource.Factory chunkSourceFactory, DataSource.Factory manifestDataSourceFactory) { }
        /**
         * The delay is dropped here; ExoPlayer plays this far behind the live edge.
         */
        public Factory setLivePresentationDelayMs(long livePresentationDelayMs) { return this; }
        public MediaSource createMediaSource(android.net.Uri uri) { return new com.google.android.exoplayer2.source.StreamSource(uri); }
    }
}
