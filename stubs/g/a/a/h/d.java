/*
 * Stand-in for the indi.liyi ImageViewer library's item click listener, under the obfuscated name g.a.a.h.d that
 * the app implements: a(position, imageView) on a tap; true means handled, false lets the viewer close.
 */
package g.a.a.h;

import android.widget.ImageView;

public interface d {
    boolean a(int position, ImageView imageView);
}
