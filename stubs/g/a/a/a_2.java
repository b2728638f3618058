/*
 * Stand-in for the indi.liyi ImageViewer library's image item, under the obfuscated name g.a.a.a_2 that the app
 * uses: what one page of the viewer shows; b() is the image source handed to the loader.
 */
package g.a.a;

public class a_2 {
    private final Object source;

    public a_2(Object source) {
        this.source = source;
    }

    public Object b() {
        return source;
    }
}
