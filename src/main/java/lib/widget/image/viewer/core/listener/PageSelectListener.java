package lib.widget.image.viewer.core.listener;

import com.mj.app.ui.imageview.ImageDrawee;

/** The image viewer has moved to another page; drawee is that page (null while not yet built). */
public interface PageSelectListener {
    void onPageSelected(int position, ImageDrawee drawee);
}
