package app.ui.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The activity an {@link ActivityHost} keeps and the arguments it was created with. They are
 * Java getters so that Kotlin callers may write both host.getActivity() and host.activity, as the
 * app's code does.
 */
public interface ActivityHolder {
    AppCompatActivity getActivity();

    /** Activity 创建时携带的参数 */
    Bundle getCreateData();
}
