package lib.widget.image.viewer.core.listener;

import com.mj.app.ui.imageview.ImageDrawee;

/** The page change of the image viewer in the camera module's form (ImageViewer.setOnItemChangedListener). */
public interface OnItemChangedListener {
    void onItemChanged(int position, ImageDrawee drawee);
}
