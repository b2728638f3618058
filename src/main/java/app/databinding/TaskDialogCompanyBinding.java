/*
 * Binding for a dialog layout that holds a single list; the inflate helpers build the
 * task_dialog_bind_company layout and cast the resulting binding to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mj.app.galrotor.R;

public abstract class TaskDialogCompanyBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView list;
    public TaskDialogCompanyBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       RecyclerView list) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
    }
    @NonNull
    public static TaskDialogCompanyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TaskDialogCompanyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the view stays detached and its root
        // layout params are not resolved against any container until the caller adds it.
        return (TaskDialogCompanyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.task_dialog_bind_company, null, false, component);
    }
}
