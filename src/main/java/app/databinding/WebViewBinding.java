package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.mj.app.galrotor.common.view.viewutils.UINavigationView;
import com.torsavio.main.webview.MyWebView;

/**
 * Base binding of layout confirm_vessel_layout, in the shape the data binding compiler gives: one public field for each view
 * WebViewBinding2 passes, in the order of its constructor.
 */
public abstract class WebViewBinding extends ViewDataBinding {

  @NonNull
  public final TextView confirm;

  @NonNull
  public final UINavigationView headView;

  @NonNull
  public final MyWebView webView;

  public WebViewBinding(Object _bindingComponent, View _root, int _localFieldCount
      , TextView confirm
      , UINavigationView headView
      , MyWebView webView
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirm = confirm;
    this.headView = headView;
    this.webView = webView;
  }

  /** The head and the confirm button under the names the vessel confirmation screen reads. */
  @NonNull
  public UINavigationView getNavigationView() {
    return headView;
  }

  @NonNull
  public TextView getTitleText() {
    return confirm;
  }
}
