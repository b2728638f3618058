package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binds cgi_batch, which holds the same views under the same ids as the layout that HatchBinding binds.
 */
public class HatchBinding2 extends HatchBinding {

  public HatchBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
