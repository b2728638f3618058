/*
 * A text view that hands itself to ViewInflater.INSTANCE.applyIconFont right after the superclass
 * constructor runs, in both constructors, so instances inflated from layout XML get the icon font.
 */
package com.mj.app.galrotor.common.view.viewutils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.view.util.ViewInflater;

public class IconFontView extends AppCompatTextView {

    public IconFontView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewInflater.INSTANCE.applyIconFont(this);
    }

    public IconFontView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewInflater.INSTANCE.applyIconFont(this);
    }
}
