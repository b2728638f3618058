package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

/**
 * Base for layouts holding one ZXingView; subclasses locate it and pass it to the constructor.
 */
public abstract class ScanBaseBinding extends ViewDataBinding {
  @NonNull
  public final ZXingView scanView;

  public ScanBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ZXingView scanView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scanView = scanView;
  }

  /** The scanner view under the name of its id (scan), as the scan screen reads it. */
  @NonNull
  public ZXingView getScan() {
    return scanView;
  }
}
