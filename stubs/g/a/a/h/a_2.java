/*
 * Stand-in for the indi.liyi ImageViewer library's state listener, under the obfuscated name g.a.a.h.a_2 that
 * the app implements: a(state) with one of ImageViewer's STATE_ values.
 */
package g.a.a.h;

public interface a_2 {
    void a(int state);
}
