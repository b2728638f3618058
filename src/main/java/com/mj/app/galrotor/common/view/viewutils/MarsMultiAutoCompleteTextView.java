/*
 * A MultiAutoCompleteTextView subclass that only forwards the three standard view constructors to
 * AppCompatMultiAutoCompleteTextView, so it can be named in layout XML and themed by AppCompat.
 */
package com.mj.app.galrotor.common.view.viewutils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatMultiAutoCompleteTextView;

public class MarsMultiAutoCompleteTextView extends AppCompatMultiAutoCompleteTextView {



    public MarsMultiAutoCompleteTextView(Context context) {
        super(context);
    }

    public MarsMultiAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarsMultiAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
