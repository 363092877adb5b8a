package com.airbnb.lottie.a.a;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills the paths collected from later sibling contents with a linear or radial gradient. One
 * shader is cached per cache key.
 */
public class GradientFillContent implements e_2, com.airbnb.lottie.a.b.a_2.a_3, k {

    private final com.airbnb.lottie.c.c.c_2 b;
    private final String a;
    private final a.b.h.g.h_2<LinearGradient> c = new a.b.h.g.h_2<>();
    private final a.b.h.g.h_2<RadialGradient> d = new a.b.h.g.h_2<>();
    private final Matrix e = new Matrix();
    private final Path f = new Path();
    private final Paint g = new Paint(1);
    private final RectF h = new RectF();
    private final List<o> i = new ArrayList<>();
    private final com.airbnb.lottie.c.b.f_2 j;
    private final com.airbnb.lottie.a.b.a_2<Integer, Integer> l;
    private final int q;
    private final com.airbnb.lottie.a.b.a_2<PointF, PointF> m;
    private final com.airbnb.lottie.a.b.a_2<PointF, PointF> n;
    private final com.airbnb.lottie.q p;
    private final com.airbnb.lottie.a.b.a_2<com.airbnb.lottie.c.b.c_2, com.airbnb.lottie.c.b.c_2> k;
    private com.airbnb.lottie.a.b.a_2<ColorFilter, ColorFilter> o;

    public GradientFillContent(com.airbnb.lottie.q drawable, com.airbnb.lottie.c.c.c_2 layer, com.airbnb.lottie.c.b.d_2 fill) {
        this.b = layer;
        this.a = fill.e();
        this.p = drawable;
        this.j = fill.d();
        this.f.setFillType(fill.b());
        // Bucket count for the cache key. b() rounds each animation's c() times q to an integer.
        this.q = (int) (drawable.e().c() / 32.0F);
        this.k = fill.c().a();
        this.k.a(this);
        layer.a(this.k);
        this.l = fill.f().a();
        this.l.a(this);
        layer.a(this.l);
        this.m = fill.g().a();
        this.m.a(this);
        layer.a(this.m);
        this.n = fill.a().a();
        this.n.a(this);
        layer.a(this.n);
    }

    /**
     * Builds the cache key from the three rounded values. Zero factors are skipped so they don't
     * zero the product. E.g. start 2, end 0, color 1 → 17·31·2 = 1054, then 1054·31·1 = 32674.
     * With q = 3, c() values 0.40 and 0.45 both round to 1 and share a key.
     */
    private int b() {
        int startPointProgress = Math.round(this.m.c() * this.q);
        int endPointProgress = Math.round(this.n.c() * this.q);
        int colorProgress = Math.round(this.k.c() * this.q);
        int hash = 17;
        if (startPointProgress != 0) {
            hash = 17 * 31 * startPointProgress;
        }

        if (endPointProgress != 0) {
            hash = hash * 31 * endPointProgress;
        }

        if (colorProgress != 0) {
            hash = hash * 31 * colorProgress;
        }

        return hash;
    }

    private LinearGradient c() {
        int key = this.b();
        LinearGradient gradient = this.c.b(key);
        if (gradient != null) {
            return gradient;
        } else {
            PointF startPoint = this.m.d();
            PointF endPoint = this.n.d();
            com.airbnb.lottie.c.b.c_2 gradientColor = this.k.d();
            // The shader is built in untransformed coordinates. The parent matrix is applied later
            // through setLocalMatrix, so a cached shader stays usable when the transform changes.
            gradient = new LinearGradient(startPoint.x, startPoint.y, endPoint.x, endPoint.y, gradientColor.a(), gradientColor.b(), Shader.TileMode.CLAMP);
            this.c.c(key, gradient);
            return gradient;
        }
    }

    private RadialGradient d() {
        int key = this.b();
        RadialGradient radialGradient = this.d.b(key);
        if (radialGradient != null) {
            return radialGradient;
        } else {
            PointF startPoint = this.m.d();
            PointF endPoint = this.n.d();
            com.airbnb.lottie.c.b.c_2 gradientColor = this.k.d();
            int[] colors = gradientColor.a();
            float[] positions = gradientColor.b();
            float x0 = startPoint.x;
            float y0 = startPoint.y;
            float x1 = endPoint.x;
            float y1 = endPoint.y;
            // The radius is the start-to-end distance, e.g. (0,0) to (3,4) gives 5.
            float radius = (float) Math.hypot(x1 - x0, y1 - y0);
            radialGradient = new RadialGradient(x0, y0, radius, colors, positions, Shader.TileMode.CLAMP);
            this.d.c(key, radialGradient);
            return radialGradient;
        }
    }

    @Override
    public void a() {
        this.p.invalidateSelf();
    }

    @Override
    public String getName() {
        return this.a;
    }

    @Override
    public void a(List<c_2> contentsBefore, List<c_2> contentsAfter) {
        // Only contentsAfter is scanned, and only o instances are kept. They are appended to i
        // without clearing it first.
        for (int idx = 0; idx < contentsAfter.size(); ++idx) {
            c_2 content = contentsAfter.get(idx);
            if (content instanceof o) {
                this.i.add((o) content);
            }
        }

    }

    @Override
    public void a(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        // This label must match the one at the end of the draw. Keep the two calls paired.
        com.airbnb.lottie.d_2.a("GradientFillContent#draw");
        // The path is rebuilt on every draw from each collected path, mapped through parentMatrix.
        this.f.reset();
        for (int idx = 0; idx < this.i.size(); ++idx) {
            this.f.addPath(this.i.get(idx).getPath(), parentMatrix);
        }
        this.f.computeBounds(this.h, false);
        Shader shader;
        if (this.j == com.airbnb.lottie.c.b.f_2.Linear) {
            shader = this.c();
        } else {
            shader = this.d();
        }
        this.e.set(parentMatrix);
        shader.setLocalMatrix(this.e);
        this.g.setShader(shader);
        if (this.o != null) {
            this.g.setColorFilter(this.o.d());
        }
        // parentAlpha is scaled by l's value taken as a percent. E.g. parentAlpha 255 and l at 50
        // → 127.5, which truncates to 127.
        int opacity = (int) (parentAlpha / 255.0F * this.l.d().intValue() / 100.0F * 255.0F);
        this.g.setAlpha(com.airbnb.lottie.e.e_2.a(opacity, 0, 255));
        canvas.drawPath(this.f, this.g);
        com.airbnb.lottie.d_2.b("GradientFillContent#draw");
    }

    @Override
    public void a(RectF rect, Matrix matrix) {
        this.f.reset();
        for (int idx = 0; idx < this.i.size(); ++idx) {
            this.f.addPath(this.i.get(idx).getPath(), matrix);
        }
        this.f.computeBounds(rect, false);
        // The bounds are grown by 1 on every side, e.g. left 10 and right 20 become 9 and 21.
        rect.set(rect.left - 1.0F, rect.top - 1.0F, rect.right + 1.0F, rect.bottom + 1.0F);
    }

    @Override
    public void a(com.airbnb.lottie.c.e_2 keyPath, int layerType, List<com.airbnb.lottie.c.e_2> accumulator, com.airbnb.lottie.c.e_2 currentPartialKeyPath) {
        com.airbnb.lottie.e.e_2.a(keyPath, layerType, accumulator, currentPartialKeyPath, this);
    }

    @Override
    public <T> void a(T property, com.airbnb.lottie.f.c_2<T> callback) {
        // Only s.x is handled, and other properties are ignored. A null callback sets o to null.
        // Otherwise a new p wraps the callback.
        if (property == com.airbnb.lottie.s.x) {
            if (callback == null) {
                this.o = null;
            } else {
                this.o = new com.airbnb.lottie.a.b.p<>(callback);
                this.o.a(this);
                this.b.a(this.o);
            }
        }

    }
}
