package lib.widget.image.viewer.core.listener;

import android.widget.ImageView;

/** A tap on a page's picture; true keeps the viewer open. */
public interface ItemClickListener {
    boolean onItemClick(int position, ImageView imageView);
}
