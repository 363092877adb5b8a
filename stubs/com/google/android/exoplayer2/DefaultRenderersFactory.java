package com.google.android.exoplayer2;

/* Stand-in for ExoPlayer 2.9 (com.google.android.exoplayer2), which no registry serves here: called members only. */
public class DefaultRenderersFactory implements RenderersFactory {
    public DefaultRenderersFactory(android.content.Context context, int extensionRendererMode) { }
}
