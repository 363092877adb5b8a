package com.google.android.exoplayer2.source.hls;

/* Stand-in for ExoPlayer 2.9 (com.google.android.exoplayer2), which no registry serves here: called members only. */
import com.google.android.exoplayer2.source.MediaSource;

public final class HlsMediaSource {
    public static final class Factory {
        public Factory(DefaultHlsDataSourceFactory hlsDataSourceFactory) { }
        public MediaSource createMediaSource(android.net.Uri uri) { return new com.google.android.exoplayer2.source.StreamSource(uri); }
    }
}
