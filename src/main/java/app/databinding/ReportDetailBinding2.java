package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binds cgi_activity_detail_work, which holds the same views under the same ids as the layout that ReportDetailBinding binds.
 */
public class ReportDetailBinding2 extends ReportDetailBinding {

  public ReportDetailBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
