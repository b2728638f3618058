package com.mj.app.galrotor.common.view.viewutils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

public class MarsSpinner extends AppCompatSpinner {
    /**
     * Set once a click opens the list. This class never clears it, so callers reset it through
     * setDropDownMenuShown.
     */
    public boolean dropDownShown = false;

    @Override
    public boolean performClick() {
        dropDownShown = true;
        return super.performClick();
    }

    public void setDropDownMenuShown(boolean shown) {
        dropDownShown = shown;
    }

    @Override
    public void setSelection(int position, boolean animate) {
        // Checked before super, because after the call the position always matches.
        boolean sameSelected = position == getSelectedItemPosition();
        super.setSelection(position, animate);
        // Re-selecting the current item otherwise gives no callback. Here the listener gets the
        // passed position even when nothing changed.
        if (sameSelected && getOnItemSelectedListener() != null) {
            // Spinner does not call the OnItemSelectedListener if the same item is selected, so do it manually now
            getOnItemSelectedListener().onItemSelected(this, getSelectedView(), position, getSelectedItemId());
        }
    }

    @Override
    public void setSelection(int position) {
        // Read before super for the same reason as the two-argument overload.
        boolean sameSelected = position == getSelectedItemPosition();
        super.setSelection(position);
        if (sameSelected && getOnItemSelectedListener() != null) {
            // Spinner does not call the OnItemSelectedListener if the same item is selected, so do it manually now
            getOnItemSelectedListener().onItemSelected(this, getSelectedView(), position, getSelectedItemId());
        }
    }

    public MarsSpinner(Context context) {
        super(context);
    }

    public MarsSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarsSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
