package lib.widget.image.viewer.core.listener;

import android.widget.ImageView;

/** A long press on a page's picture; true consumes it. */
public interface ItemLongClickListener {
    boolean onItemLongClick(int position, ImageView imageView);
}
