/*
 * Draws and measures text with the Typeface held in newType. If the paint's previous typeface was
 * bold or italic and newType lacks that style, the style is imitated on the paint with fake bold
 * or a skew.
 */
package com.mj.app.galrotor.model.utils;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

@SuppressLint("ParcelCreator")
public class SpanUtils$CustomTypefaceSpan extends TypefaceSpan {
    /**
     * Must be set to a non-null Typeface before the span is measured or drawn, because
     * applyCustomTypeFace calls getStyle on it.
     */
    public Typeface newType;

    /**
     * Passes a null family name to TypefaceSpan; the typeface actually used comes from newType.
     */
    protected SpanUtils$CustomTypefaceSpan() {
        super((String) null);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        applyCustomTypeFace(ds, newType);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        applyCustomTypeFace(paint, newType);
    }

    public final void applyCustomTypeFace(Paint paint, Typeface tf) {
        Typeface old = paint.getTypeface();
        // A paint with no typeface counts as style 0, normal, so nothing is imitated.
        int oldStyle = old == null ? 0 : old.getStyle();

        // styles the new typeface lacks are emulated on the paint
        int fake = oldStyle & ~tf.getStyle();
        // For example, an old style of BOLD_ITALIC (3) and a new style of BOLD (1) give fake = 3 &
        // ~1 = 2, so only the italic skew is applied.
        if ((fake & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }

        if ((fake & Typeface.ITALIC) != 0) {
            paint.setTextSkewX(-0.25f);
        }

        paint.getShader();
        paint.setTypeface(tf);
    }
}
