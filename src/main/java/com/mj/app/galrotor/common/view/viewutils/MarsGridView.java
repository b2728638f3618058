/*
 * A GridView that, when its layout height is wrap_content, measures itself as tall as all of its
 * rows together instead of the height its parent offers.
 */
package com.mj.app.galrotor.common.view.viewutils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class MarsGridView extends GridView {
	
	public MarsGridView(Context context) {
		super(context);
	}

	public MarsGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MarsGridView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}
	

	@Override
	public void onMeasure(int widthMeasureSpec,  int heightMeasureSpec)
	{	
		// Let a wrap_content grid take the height of all its rows
		if(getLayoutParams().height == LayoutParams.WRAP_CONTENT){
			// Integer.MAX_VALUE >> 2 is the largest size that fits in the bits a MeasureSpec keeps
			// for size, so AT_MOST lets the grid grow to the sum of its row heights;
			// getLayoutParams() must already be set when this runs.
			heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,MeasureSpec.AT_MOST);
		}
		super.onMeasure(widthMeasureSpec,  heightMeasureSpec);
	}

}
