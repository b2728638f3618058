/*
 * Stand-in for the indi.liyi ImageViewer library's page listener, under the obfuscated name g.a.a.h.c that the
 * app implements: a(position, item) when a page is selected.
 */
package g.a.a.h;

import g.a.a.a_2;

public interface c {
    void a(int position, a_2 data);
}
