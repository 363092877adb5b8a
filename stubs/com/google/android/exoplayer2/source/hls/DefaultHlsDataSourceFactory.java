package com.google.android.exoplayer2.source.hls;

/* Stand-in for ExoPlayer 2.9 (com.google.android.exoplayer2), which no registry serves here: called members only. */
public final class DefaultHlsDataSourceFactory {
    public DefaultHlsDataSourceFactory(com.google.android.exoplayer2.upstream.DataSource.Factory dataSourceFactory) { }
}
