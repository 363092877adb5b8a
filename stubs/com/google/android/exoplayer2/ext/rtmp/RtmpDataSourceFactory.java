package com.google.android.exoplayer2.ext.rtmp;

/* Stand-in for ExoPlayer 2.9 (com.google.android.exoplayer2), which no registry serves here: called members only. */
public final class RtmpDataSourceFactory implements com.google.android.exoplayer2.upstream.DataSource.Factory {
    public RtmpDataSourceFactory(com.google.android.exoplayer2.upstream.DefaultBandwidthMeter listener) { }
}
