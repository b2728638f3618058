/*
 * Draws the page position in one TextView that show creates lazily and adds to the parent, pinned
 * bottom-centre. update does nothing until show has run, because it returns early while the view
 * is missing. hide only sets the view to GONE, so a later show reuses the same view instead of
 * adding another.
 */
package lib.widget.image.viewer.core.view;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The image viewer's page indicator at the bottom: "2/5" when showNumber is set, else a row of
 * dots with the current one filled.
 */
public class PageIndicator implements Indicator {
    private final boolean showNumber;
    private TextView text;

    public PageIndicator(boolean showNumber) {
        this.showNumber = showNumber;
    }

    @Override
    public void show(ViewGroup parent, int position, int total) {
        // The view is created once per indicator, so a different parent passed to a later show
        // call is not used.
        if (text == null) {
            text = new TextView(parent.getContext());
            text.setTextColor(Color.WHITE);
            text.setTextSize(16);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            // This is 24dp in pixels: at density 3.0 the margin is 72px.
            params.bottomMargin = (int) (24 * parent.getResources().getDisplayMetrics().density);
            parent.addView(text, params);
        }
        text.setVisibility(View.VISIBLE);
        update(position, total);
    }

    @Override
    public void update(int position, int total) {
        if (text == null) {
            return;
        }
        if (showNumber) {
            // position is zero-based, so position 1 of total 5 reads 2/5.
            text.setText((position + 1) + "/" + total);
        } else {
            StringBuilder dots = new StringBuilder();
            for (int i = 0; i < total; i++) {
                // Position 2 of total 4 gives ○○●○; a position outside 0..total-1 fills no dot.
                dots.append(i == position ? '●' : '○');
            }
            text.setText(dots);
        }
    }

    @Override
    public void hide() {
        if (text != null) {
            text.setVisibility(View.GONE);
        }
    }
}
