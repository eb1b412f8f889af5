/*
 * Keeps a context, a colour and a drawable between chained calls, so tint() can apply the colour
 * and get() can return the tinted result. Each withContext call starts a new helper, and
 * withDrawable must come before tint(), or drawable is still null there.
 */
package com.dratero.appam_thindra_muyal;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

/**
 * Tints a drawable in one colour: withContext(c).withColor(colour).withDrawable(d).tint().get().
 */
public class DrawableHelper {

    private final Context context;
    private int color;
    private Drawable drawable;

    private DrawableHelper(Context context) {
        this.context = context;
    }

    public static DrawableHelper withContext(Context context) {
        return new DrawableHelper(context);
    }

    public DrawableHelper withColor(int color) {
        this.color = color;
        return this;
    }

    public DrawableHelper withDrawable(Drawable drawable) {
        this.drawable = drawable;
        return this;
    }

    public DrawableHelper tint() {
        // mutate() comes first so the tint lands on this drawable and not on other drawables that
        // share its state.
        drawable = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(drawable, color);
        return this;
    }

    public Drawable get() {
        return drawable;
    }
}
