package com.google.android.exoplayer2.source;

/* Stand-in for ExoPlayer 2.9 (com.google.android.exoplayer2), which no registry serves here: called members only. */
import com.google.android.exoplayer2.upstream.DataSource;

public final class ExtractorMediaSource {
    public static final class Factory {
        public Factory(DataSource.Factory dataSourceFactory) { }
        public MediaSource createMediaSource(android.net.Uri uri) { return new StreamSource(uri); }
    }
}
