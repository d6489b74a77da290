/*
 * Wraps one Drawable, returned by getDrawable; the empty constructor leaves it null.
 */
package com.ixvoro.video.videolder.MOdels;

import android.graphics.drawable.Drawable;

public class modell {

    Drawable drawable;


    public modell(Drawable drawable) {
        this.drawable = drawable;
    }

    public modell() {
    }

    public Drawable getDrawable() {
        return drawable;
    }
}
