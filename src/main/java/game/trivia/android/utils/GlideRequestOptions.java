/*
 * A RequestOptions subclass whose setters return GlideRequestOptions, so option chains keep this
 * type. GlideRequestManager.setRequestOptions wraps any other RequestOptions into one of these
 * before passing it on. Each setter calls super and casts the result, which holds only when super
 * returns this object or another GlideRequestOptions.
 */
package game.trivia.android.utils;

import android.graphics.Bitmap;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class GlideRequestOptions extends RequestOptions implements Cloneable {

    @Override
    public GlideRequestOptions lock() {
        // lock() discards super's return value and returns this, so no cast is needed here.
        super.lock();
        return this;
    }

    @Override
    public GlideRequestOptions centerCrop() {
        // A ClassCastException here means super returned an options object of another class.
        return (GlideRequestOptions) super.centerCrop();
    }

    @Override
    public GlideRequestOptions centerInside() {
        return (GlideRequestOptions)super.centerInside();
    }

    @Override
    public GlideRequestOptions circleCrop() {
        return (GlideRequestOptions)super.circleCrop();

    }

    @Override
    public GlideRequestOptions skipMemoryCache(boolean skip) {
        return (GlideRequestOptions)super.skipMemoryCache(skip);
    }

    @Override
    public GlideRequestOptions clone() {
        // The copy comes from super.clone; the cast needs that copy to keep this object's runtime
        // class.
        return (GlideRequestOptions)super.clone();
    }

    @Override
    public GlideRequestOptions dontAnimate() {
        // dontAnimate turns off transition animations for loads that use these options.
        return (GlideRequestOptions) super.dontAnimate();
    }

    @Override
    public GlideRequestOptions sizeMultiplier(float sizeMultiplier) {
        return (GlideRequestOptions)super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    public GlideRequestOptions diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy strategy) {
        // For example, DiskCacheStrategy.NONE keeps loads made with these options out of the disk
        // cache.
        return (GlideRequestOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    public GlideRequestOptions priority(com.bumptech.glide.Priority priority) {
        return (GlideRequestOptions)super.priority(priority);
    }

    @Override
    public GlideRequestOptions encodeQuality(int quality) {
        return (GlideRequestOptions)super.encodeQuality(quality);
    }

    @Override
    public GlideRequestOptions useAnimationPool(boolean flag) {
        return (GlideRequestOptions)super.useAnimationPool(flag);
    }

    @Override
    public GlideRequestOptions override(int width, int height) {
        // Sets a fixed target size in pixels; for example, override(64, 64) gives a 64 by 64 load.
        return (GlideRequestOptions)super.override(width, height);
    }

    @Override
    public GlideRequestOptions signature(com.bumptech.glide.load.Key value) {
        return (GlideRequestOptions)super.signature(value);
    }

    @Override
    public <Y> GlideRequestOptions set(com.bumptech.glide.load.Option<Y> option, Y value) {
        return (GlideRequestOptions)super.set(option, value);
    }

    @Override
    public GlideRequestOptions decode(Class<?> clazz) {
        return (GlideRequestOptions)super.decode(clazz);
    }

    @Override
    public GlideRequestOptions downsample(com.bumptech.glide.load.resource.bitmap.DownsampleStrategy strategy) {
        return (GlideRequestOptions)super.downsample(strategy);
    }

    @Override
    public GlideRequestOptions transform(com.bumptech.glide.load.Transformation<Bitmap> transformation) {
        return (GlideRequestOptions)super.transform(transformation);
    }

    @Override
    public GlideRequestOptions apply(BaseRequestOptions<?> options) {
        // Copies the values set in options onto this object; GlideRequestManager calls it on a
        // fresh instance to convert plain RequestOptions.
        return (GlideRequestOptions)super.apply(options);
    }
}
