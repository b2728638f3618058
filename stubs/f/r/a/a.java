/*
 * Stand-in for Matisse under the obfuscated name f.r.a.a that some presenters call: f(data) reads the picked
 * Uris back from the picker's result, as com.zhihu.matisse.Matisse.obtainResult does.
 */
package f.r.a;

import android.content.Intent;
import android.net.Uri;

import com.zhihu.matisse.Matisse;

import java.util.List;

public final class a {
    private a() {
    }

    public static List<Uri> f(Intent data) {
        return Matisse.obtainResult(data);
    }
}
