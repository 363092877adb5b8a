package game.trivia.android.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.e_2;
import com.bumptech.glide.f.f_2;

public class GlideRequestManager extends com.bumptech.glide.n {

    public GlideRequestManager(e_2 glide, com.bumptech.glide.c.i_2 lifecycle, com.bumptech.glide.c.o treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public GlideRequestBuilder<Bitmap> c() {
        // c(), d() and a(String) cast super's result, which holds only when super returns a
        // GlideRequestBuilder.
        return (GlideRequestBuilder<Bitmap>) super.c();
    }

    @Override
    public GlideRequestBuilder<Drawable> d() {
        return (GlideRequestBuilder<Drawable>) super.d();
    }

    /**
     * Builders are created here directly, so every a(Class) result is a GlideRequestBuilder.
     */
    @Override
    public <ResourceType> GlideRequestBuilder<ResourceType> a(Class<ResourceType> resourceClass) {
        return new GlideRequestBuilder<>(d, this, resourceClass, e);
    }

    @Override
    public GlideRequestBuilder<Drawable> a(String string) {
        return (GlideRequestBuilder<Drawable>) super.a(string);
    }
    @Override
    protected void a(f_2 options) {
        // Options that are not yet GlideRequestOptions are applied onto a new one, so super.a
        // always receives a GlideRequestOptions.
        if (options instanceof GlideRequestOptions) {
            super.a(options);
        } else {
            super.a(new GlideRequestOptions().a(options));
        }
    }
}
