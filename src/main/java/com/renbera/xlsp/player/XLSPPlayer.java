/*
 * Shows a live stream in a portrait frame. A GL view inside a 9:16 layout renders an ExoPlayer
 * instance, and a black shutter above it fades away once the player reports it is ready. The host
 * sets a URL and protocol, then start or prepare builds a DASH, HLS or RTMP media source and hands
 * it to the player, which plays as soon as it can. Separately, an inner ticker advances a
 * wall-clock position about once a second, compares it with the media time pushed in through
 * setScaleMode, and reports both plus the lag to a ProgressListener. pause and resume drive only
 * that ticker, and detaching the view stops it and releases the player.
 */
package com.renbera.xlsp.player;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DefaultAllocator;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.SeekParameters;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.renbera.gl.GlPlayerView;
import com.renbera.xlsp.event.Event;
import com.renbera.xlsp.player.PlayerToolkit.Protocol;
import com.renbera.xlsp.player.PlayerToolkit.SynchronizationQueue;
import app.listener.AnalyticsLogger;
import app.listener.PlaybackReadyListener;

public class XLSPPlayer extends FrameLayout implements SynchronizationQueue {

	/**
	 * Reposts itself through this view's postDelayed while running, so its ticks share the view's
	 * message queue.
	 */
	private ProgressTicker progressTicker = new ProgressTicker();
	private SimpleExoPlayer player;
	private AnalyticsLogger eventLogger = new AnalyticsLogger();
	/**
	 * Default protocol; prepare treats every value other than DASH and HLS the same way as this
	 * one.
	 */
	private Protocol protocol = Protocol.RTMP;
	private String streamUrl;
	/**
	 * Source last handed to the player, kept so the next prepare can release it before building a
	 * new one.
	 */
	private MediaSource mediaSource;
	/**
	 * Outer queue for forwardEvent; it may stay null, in which case events are dropped.
	 */
	private SynchronizationQueue synchronizationQueue;
	private ProgressListener progressListener;

	public XLSPPlayer(Context context) {
		super(context);
		initialize(context);
	}

	public XLSPPlayer(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
		initialize(context);
	}

	public XLSPPlayer(Context context, AttributeSet attributeSet, int defaultStyle) {
		super(context, attributeSet, defaultStyle);
		initialize(context);
	}

	/**
	 * Does nothing when the URL is unchanged. Otherwise the player is stopped and reset, and the
	 * new URL only plays after the next prepare or start. A null argument throws
	 * NullPointerException from the equals call.
	 */
	public void setStreamUrl(String streamUrl) {
		if (!streamUrl.equals(this.streamUrl)) {
			this.streamUrl = streamUrl;
			player.stop(true);
		}
	}

	/**
	 * Same pattern as setStreamUrl: a real change stops and resets the player, and a new source is
	 * only built by the next prepare.
	 */
	public void setProtocol(Protocol protocol) {
		if (!protocol.equals(this.protocol)) {
			this.protocol = protocol;
			player.stop(true);
		}
	}

	public void setSynchronizationQueue(SynchronizationQueue synchronizationQueue) {
		this.synchronizationQueue = synchronizationQueue;
	}

	/**
	 * Every constructor funnels here, so every public method can assume player is set.
	 */
	private void initialize(Context context) {
		setBackgroundColor(Color.BLACK);

		FrameLayout aspectRatioLayout = new AspectRatioLayout(context);
		FrameLayout.LayoutParams aspectRatioLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		aspectRatioLayoutParams.gravity = Gravity.CENTER;
		aspectRatioLayout.setLayoutParams(aspectRatioLayoutParams);

		GlPlayerView gpuView = new GlPlayerView(context);
		FrameLayout.LayoutParams gpuViewLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		gpuViewLayoutParams.gravity = Gravity.CENTER;
		gpuView.setLayoutParams(gpuViewLayoutParams);
		aspectRatioLayout.addView(gpuView);

		// Black cover that fades out once playback starts
		View shutter = new View(context);
		shutter.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		shutter.setBackgroundColor(Color.BLACK);

		// The shutter is added after the video container, so it is drawn on top and hides the
		// surface until playback is ready.
		addView(aspectRatioLayout);
		addView(shutter);

		DefaultRenderersFactory playerFactory = new DefaultRenderersFactory(getContext(), 0);

		DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
		com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.Factory trackSelectionFactory = new com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.Factory(bandwidthMeter);
		com.google.android.exoplayer2.trackselection.DefaultTrackSelector trackSelector = new com.google.android.exoplayer2.trackselection.DefaultTrackSelector(trackSelectionFactory);
		// Allocator that trims its memory on reset and hands out 64 KiB segments.
		DefaultAllocator loadControl = new DefaultAllocator(true, 65536);
		// Keeps very short buffers for low delay: at least 1000 ms and at most 2000 ms buffered,
		// with 1000 ms needed to start or to resume after a rebuffer. Time thresholds take
		// priority over byte size.
		DefaultLoadControl loadControlFactory = new DefaultLoadControl.Builder()
				.setAllocator(loadControl).setBufferDurationsMs(1000, 2000, 1000, 1000).setPrioritizeTimeOverSizeThresholds(true).setTargetBufferBytes(-1).createDefaultLoadControl();

		player = ExoPlayerFactory.newSimpleInstance(playerFactory, trackSelector, loadControlFactory);
		player.addAnalyticsListener(eventLogger);
		player.setSeekParameters(SeekParameters.DEFAULT);
		player.setVideoScalingMode(2);
		// The ready listener triggers the shutter fade, and playWhenReady true means prepare alone
		// starts playback without a separate play call.
		player.addListener(new PlaybackReadyListener(() -> fadeOutView(shutter)));
		player.setPlayWhenReady(true);
		player.clearVideoSurface();

		gpuView.setPlayer(player);
		gpuView.setGlFilter(PlayerToolkit.createGlFilter(this));
	}

	/**
	 * Only a still-visible shutter is faded. After removeOverlay it is GONE, so later ready
	 * callbacks do nothing.
	 */
	private void fadeOutView(View shutter) {
		if (shutter.getVisibility() == View.VISIBLE)
			shutter.animate().setDuration(1000L).alpha(0.0F).withEndAction(() -> removeOverlay(shutter));
	}

	private void removeOverlay(View shutter) {
		shutter.setVisibility(View.GONE);
		removeView(shutter);
	}

	/**
	 * Same as prepare; playback begins because playWhenReady was set in initialize.
	 */
	public void start() {
		prepare();
	}

	/**
	 * Order matters: the player is stopped and reset, the previous source is released, a new one
	 * is built, and then the player is prepared and the ticker reset. A null or blank URL only
	 * logs an error and leaves the player as it is.
	 */
	public void prepare() {
		if (streamUrl == null || streamUrl.trim().equals("")) {
			PlayerToolkit.getLogger().error("Stream URL is not set.");
			return;
		}

		PlayerToolkit.getLogger().info("Stream Initialization");

		player.stop(true);

		// A failure to release the old source is only logged and does not stop a new one from
		// being built.
		if (mediaSource != null) {
			try {
				mediaSource.releaseSource((variant, timeline, manifest) -> onSourceInfoRefreshed(variant, timeline, manifest));
			} catch (final Exception exception) {
				PlayerToolkit.getLogger().warn("Failed to release media source: " + exception.getMessage());
			}
		}

		// DASH holds playback 1000 ms behind the live edge. The else branch covers RTMP and any
		// other protocol value, reading the URL through an RTMP data source with a generic
		// extractor.
		if (protocol == Protocol.DASH) {
			DefaultDataSourceFactory mediaDataSourceFactory = new DefaultDataSourceFactory(getContext(), Util.getUserAgent(getContext(), getContext().getPackageName()));
			mediaSource = new com.google.android.exoplayer2.source.dash.DashMediaSource.Factory(new DefaultDashChunkSource.Factory(mediaDataSourceFactory), mediaDataSourceFactory).setLivePresentationDelayMs(1000L).createMediaSource(Uri.parse(streamUrl));
		} else if (protocol == Protocol.HLS) {
			DefaultDataSourceFactory mediaDataSourceFactory = new DefaultDataSourceFactory(getContext(), Util.getUserAgent(getContext(), getContext().getPackageName()));
			mediaSource = new HlsMediaSource.Factory(new com.google.android.exoplayer2.source.hls.DefaultHlsDataSourceFactory(mediaDataSourceFactory)).createMediaSource(Uri.parse(streamUrl));
		} else {
			com.google.android.exoplayer2.ext.rtmp.RtmpDataSourceFactory extractorsFactory = new com.google.android.exoplayer2.ext.rtmp.RtmpDataSourceFactory(new DefaultBandwidthMeter());
			mediaSource = new com.google.android.exoplayer2.source.ExtractorMediaSource.Factory(extractorsFactory).createMediaSource(Uri.parse(streamUrl));
		}

		player.prepare(mediaSource);
		// reset clears the ticker's times but not its running flag, so a running ticker keeps
		// posting and resyncs on the next media time.
		progressTicker.reset();
	}

	/**
	 * pause and resume act only on the progress ticker; the player keeps playing.
	 */
	public void pause() {
		progressTicker.stop();
	}

	public void resume() {
		progressTicker.start();
	}

	/**
	 * Stops playback without the reset used in prepare, and leaves the ticker as it is.
	 */
	public void stop() {
		if (player != null)
			player.stop();
	}

	@Override
	protected void onDetachedFromWindow() {
		// The screen is gone: the ticker's posted tick is dropped and the player is released.
		progressTicker.stop();
		removeCallbacks(progressTicker);
		player.release();
		super.onDetachedFromWindow();
	}

	@Override
	public void setScaleMode(int mediaTimeSeconds) {
		progressTicker.setMediaTime(mediaTimeSeconds);
	}

	@Override
	public void forwardEvent(Event event, boolean waitForAcknowledgment) {
		if (synchronizationQueue != null)
			synchronizationQueue.forwardEvent(event, waitForAcknowledgment);
	}

	private static void onSourceInfoRefreshed(MediaSource mediaSource, Timeline timeline, Object manifest) {
	}

	/**
	 * Only one listener is kept. A new one replaces the old, and null stops reports.
	 */
	public void setListener(ProgressListener progressListener) {
		this.progressListener = progressListener;
	}

	public interface ProgressListener {

		/**
		 * Called once per tick with the latest media time, the ticker's own position and their
		 * lag, all in seconds. Until a media time is known, media time and lag are Long.MAX_VALUE.
		 */
		void onProgress(long mediaTimeSeconds, long pTimeSeconds, long lagSeconds);
	}

	static class AspectRatioLayout extends FrameLayout {

		public AspectRatioLayout(Context context) {
			super(context);
		}

		// Height follows the width in a 9:16 (portrait) ratio
		@Override
		protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
			// Integer math multiplies before dividing, so a width of 1080 gives exactly 1920 and a
			// width of 100 gives 177. The parent's height spec is ignored.
			int width = MeasureSpec.getSize(widthMeasureSpec);
			int height = MeasureSpec.getSize(widthMeasureSpec) * 16 / 9;
			super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
		}
	}

	/**
	 * Keeps its own wall-clock position, which is snapped to the media time on a seek and then
	 * advanced by the real time elapsed between ticks.
	 */
	class ProgressTicker implements Runnable {

		private boolean running = false;
		private boolean seeking = false;
		private long positionSeconds;
		/**
		 * positionMillis is the precise position and positionSeconds its rounded form. A
		 * lastTickMillis of -1 means there is no earlier tick to measure from.
		 */
		private long positionMillis;
		private long lastTickMillis;
		private long mediaTimeSeconds;
		private long lagSeconds;

		ProgressTicker() {
			reset();
		}

		private void notifyListener() {
			if (progressListener != null)
				progressListener.onProgress(mediaTimeSeconds, positionSeconds, lagSeconds);
		}

		/**
		 * A time earlier than the stored one counts as a seek. After reset the stored time is
		 * Long.MAX_VALUE, so the first value set is always a seek. A forward jump only updates the
		 * time and leaves the position alone.
		 */
		private void setMediaTime(int mediaTimeSeconds) {
			final long seconds = (long) mediaTimeSeconds;

			if (seconds < this.mediaTimeSeconds)
				seeking = true;

			this.mediaTimeSeconds = seconds;
		}

		@Override
		public void run() {
			// Snapping: with media time 42, the position becomes 42000 ms and lastTickMillis -1,
			// so this tick adds no elapsed time.
			if (seeking) {
				seeking = false;
				positionSeconds = mediaTimeSeconds;
				positionMillis = positionSeconds * 1000L;
				lastTickMillis = -1L;
			}

			long nowMillis = System.currentTimeMillis();

			// Adds the real gap since the last tick, so a late post still advances by the true
			// amount. For example, ticks at 10000 and 11020 ms move the position from 42000 to
			// 43020 ms.
			if (lastTickMillis > 0L)
				positionMillis += nowMillis - lastTickMillis;

			lastTickMillis = nowMillis;
			// Rounds to the nearest second: 43020 ms gives 43 and 43500 gives 44.
			positionSeconds = Math.round((float) positionMillis / 1000.F);

			// Lag counts only the ticker running ahead: position 43 with media time 40 gives 3,
			// and a media time ahead of the position gives 0.
			if (mediaTimeSeconds == Long.MAX_VALUE)
				lagSeconds = Long.MAX_VALUE;
			else
				lagSeconds = Math.max(0, positionSeconds - mediaTimeSeconds);

			// A failing listener is only logged, so the repost below still happens and ticking
			// continues.
			try {
				notifyListener();
			} catch (final Exception exception) {
				PlayerToolkit.getLogger().error("XLSPPlayer's heart skipped a beat: " + exception.getMessage());
			}

			// stop only clears this flag, so a tick already posted still runs once and then stops
			// reposting.
			if (running)
				postDelayed(this, 1000L);
		}

		/**
		 * Resets all state, then runs the first tick at once rather than after a delay. Because of
		 * the reset, lag reads Long.MAX_VALUE after a resume until the next media time arrives.
		 * Calling it while already running does nothing.
		 */
		private void start() {
			if (!running) {
				reset();
				running = true;
				run();
			}
		}

		private void stop() {
			if (running)
				running = false;
		}

		/**
		 * Sets positions to -1 with no previous tick, and sets media time and lag to
		 * Long.MAX_VALUE, which makes the next setMediaTime a seek. seeking and running are left
		 * untouched.
		 */
		private void reset() {
			positionMillis = positionSeconds = lastTickMillis = -1L;
			lagSeconds = mediaTimeSeconds = Long.MAX_VALUE;
		}
	}

}
