/*
 * Stand-in for the indi.liyi ImageViewer library's image loader, under the obfuscated name g.a.a.b that the app
 * extends: a(model, view, callBack) puts the model's image into the view and reports through callBack
 * (a = failed with a message, b = loaded).
 */
package g.a.a;

import android.widget.ImageView;

public abstract class b {
    public interface a_2 {
        void a(String message);

        void b(Object model);
    }

    public abstract void a(Object model, ImageView view, a_2 callBack);
}
