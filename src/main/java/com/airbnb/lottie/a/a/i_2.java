package com.airbnb.lottie.a.a;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

/**
 * Stroke counterpart of GradientFillContent with the same gradient caching. Here the endpoints are
 * offsets from the center of r.
 */
public class i_2 extends b_2 {

    private final String o;
    private final com.airbnb.lottie.c.b.f_2 s;
    private final a.b.h.g.h_2<LinearGradient> p = new a.b.h.g.h_2<>();
    private final a.b.h.g.h_2<RadialGradient> q = new a.b.h.g.h_2<>();
    private final RectF r = new RectF();
    private final int t;
    private final com.airbnb.lottie.a.b.a_2<PointF, PointF> v;
    private final com.airbnb.lottie.a.b.a_2<PointF, PointF> w;
    private final com.airbnb.lottie.a.b.a_2<com.airbnb.lottie.c.b.c_2, com.airbnb.lottie.c.b.c_2> u;

    public i_2(com.airbnb.lottie.q drawable, com.airbnb.lottie.c.c.c_2 layer, com.airbnb.lottie.c.b.e_2 stroke) {
        super(drawable, layer, stroke.a().a(), stroke.f().a(), stroke.i(), stroke.k(), stroke.g(), stroke.b());
        this.o = stroke.h();
        this.s = stroke.e();
        // Same bucket count as in GradientFillContent. b() multiplies each animation's c() by t
        // and rounds.
        this.t = (int) (drawable.e().c() / 32.0F);
        this.u = stroke.d().a();
        this.u.a(this);
        layer.a(this.u);
        this.v = stroke.j().a();
        this.v.a(this);
        layer.a(this.v);
        this.w = stroke.c().a();
        this.w.a(this);
        layer.a(this.w);
    }

    /**
     * Same key formula as GradientFillContent.b(), with zero factors skipped so they don't zero
     * the product.
     */
    private int b() {
        int startPointProgress = Math.round(this.v.c() * this.t);
        int endPointProgress = Math.round(this.w.c() * this.t);
        int colorProgress = Math.round(this.u.c() * this.t);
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
        int gradientHash = this.b();
        LinearGradient gradient = this.p.b(gradientHash);
        if (gradient != null) {
            return gradient;
        } else {
            PointF startPoint = this.v.d();
            PointF endPoint = this.w.d();
            com.airbnb.lottie.c.b.c_2 gradientColor = this.u.d();
            // Endpoints are offsets from r's center, truncated to int. E.g. r spanning 0 to 100
            // with start x 10.7 gives 50 + 10.7 → 60.
            gradient = new LinearGradient((int) (this.r.left + this.r.width() / 2.0F + startPoint.x), (int) (this.r.top + this.r.height() / 2.0F + startPoint.y), (int) (this.r.left + this.r.width() / 2.0F + endPoint.x), (int) (this.r.top + this.r.height() / 2.0F + endPoint.y), gradientColor.a(), gradientColor.b(), Shader.TileMode.CLAMP);
            this.p.c(gradientHash, gradient);
            return gradient;
        }
    }

    private RadialGradient d() {
        int gradientHash = this.b();
        RadialGradient radialGradient = this.q.b(gradientHash);
        if (radialGradient != null) {
            return radialGradient;
        } else {
            PointF startPoint = this.v.d();
            PointF endPoint = this.w.d();
            com.airbnb.lottie.c.b.c_2 gradientColor = this.u.d();
            int[] colors = gradientColor.a();
            float[] positions = gradientColor.b();
            int x0 = (int) (this.r.left + this.r.width() / 2.0F + startPoint.x);
            int y0 = (int) (this.r.top + this.r.height() / 2.0F + startPoint.y);
            int x1 = (int) (this.r.left + this.r.width() / 2.0F + endPoint.x);
            int y1 = (int) (this.r.top + this.r.height() / 2.0F + endPoint.y);
            // The radius uses the truncated coordinates, e.g. (50,50) to (53,54) gives 5.
            float radius = (float) Math.hypot(x1 - x0, y1 - y0);
            radialGradient = new RadialGradient(x0, y0, radius, colors, positions, Shader.TileMode.CLAMP);
            this.q.c(gradientHash, radialGradient);
            return radialGradient;
        }
    }

    @Override
    public void a(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        // r must be filled before c() or d() run, because both read it to place the gradient.
        this.a(this.r, parentMatrix);
        Shader shader;
        if (this.s == com.airbnb.lottie.c.b.f_2.Linear) {
            shader = this.c();
        } else {
            shader = this.d();
        }
        // Set on i before delegating to super.a, which takes no shader argument.
        this.i.setShader(shader);
        super.a(canvas, parentMatrix, parentAlpha);
    }

    @Override
    public String getName() {
        return this.o;
    }
}
