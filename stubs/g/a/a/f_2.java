/*
 * Stand-in for the indi.liyi ImageViewer library's image item with a path, under the obfuscated name g.a.a.f_2
 * that the app uses: b() is the image source, d() the path it was listed under ("" when none).
 */
package g.a.a;

public class f_2 extends a_2 {
    private final String path;

    public f_2(Object source, String path) {
        super(source);
        this.path = path == null ? "" : path;
    }

    public String d() {
        return path;
    }
}
