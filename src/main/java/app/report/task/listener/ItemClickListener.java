/*
 * Declares a callback that receives a clicked view, its position and a type value.
 */
package app.report.task.listener;

import android.view.View;

public interface ItemClickListener {
	void onItemClick(View view, int position, int type);
}
