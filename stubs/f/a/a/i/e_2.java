/*
 * Stand-in for the date picker library's time-select listener, under the obfuscated name f.a.a.i.e_2 that the
 * app implements: a(date, view) with the date the user confirmed.
 */
package f.a.a.i;

import android.view.View;

import java.util.Date;

public interface e_2 {
    void a(Date date, View v);
}
