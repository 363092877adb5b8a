package game.trivia.android.utils;

import android.graphics.Bitmap;

import com.bumptech.glide.f.a_2;
import com.bumptech.glide.f.f_2;

/**
 * The overrides only narrow the return type so chained calls keep GlideRequestOptions. Each cast
 * throws ClassCastException unless super returns an instance of this class.
 */
public final class GlideRequestOptions extends f_2 implements Cloneable {

    @Override
    public GlideRequestOptions H() {
        // H() discards super's return value and returns this, so no cast is needed here.
        super.H();
        return this;
    }

    @Override
    public GlideRequestOptions I() {
        return (GlideRequestOptions) super.I();
    }

    @Override
    public GlideRequestOptions J() {
        return (GlideRequestOptions)super.J();
    }

    @Override
    public GlideRequestOptions K() {
        return (GlideRequestOptions)super.K();

    }

    @Override
    public GlideRequestOptions b(boolean skip) {
        return (GlideRequestOptions)super.b(skip);
    }

    @Override
    public GlideRequestOptions clone() {
        // The cast requires super.clone to produce a GlideRequestOptions.
        return (GlideRequestOptions)super.clone();
    }

    @Override
    public GlideRequestOptions b() {
        return (GlideRequestOptions) super.b();
    }

    @Override
    public GlideRequestOptions a(float sizeMultiplier) {
        return (GlideRequestOptions)super.a(sizeMultiplier);
    }

    @Override
    public GlideRequestOptions a(com.bumptech.glide.load.engine.s strategy) {
        return (GlideRequestOptions) super.a(strategy);
    }

    @Override
    public GlideRequestOptions a(com.bumptech.glide.j priority) {
        return (GlideRequestOptions)super.a(priority);
    }

    @Override
    public GlideRequestOptions a(int quality) {
        return (GlideRequestOptions)super.a(quality);
    }

    @Override
    public GlideRequestOptions a(boolean flag) {
        return (GlideRequestOptions)super.a(flag);
    }

    @Override
    public GlideRequestOptions a(int width, int height) {
        return (GlideRequestOptions)super.a(width, height);
    }

    @Override
    public GlideRequestOptions a(com.bumptech.glide.load.f_2 value) {
        return (GlideRequestOptions)super.a(value);
    }

    @Override
    public <Y> GlideRequestOptions a(com.bumptech.glide.load.h_2<Y> option, Y value) {
        return (GlideRequestOptions)super.a(option, value);
    }

    @Override
    public GlideRequestOptions a(Class<?> clazz) {
        return (GlideRequestOptions)super.a(clazz);
    }

    @Override
    public GlideRequestOptions a(com.bumptech.glide.load.c.a.j strategy) {
        return (GlideRequestOptions)super.a(strategy);
    }

    @Override
    public GlideRequestOptions a(com.bumptech.glide.load.l<Bitmap> transformation) {
        return (GlideRequestOptions)super.a(transformation);
    }

    @Override
    public GlideRequestOptions a(a_2<?> options) {
        // GlideRequestManager calls this overload to apply other options onto a new
        // GlideRequestOptions.
        return (GlideRequestOptions)super.a(options);
    }
}
