package com.google.android.exoplayer2.source;

/*
 * Part of the ExoPlayer 2.9 stand-in (com.google.android.exoplayer2), not one of its classes: the
 * source that each stand-in factory creates, holding the stream's address for SimpleExoPlayer.
 */
public final class StreamSource implements MediaSource {
    private final android.net.Uri uri;

    public StreamSource(android.net.Uri uri) { this.uri = uri; }

    public android.net.Uri getUri() { return uri; }

    @Override
    public void releaseSource(SourceInfoRefreshListener listener) { }
}
