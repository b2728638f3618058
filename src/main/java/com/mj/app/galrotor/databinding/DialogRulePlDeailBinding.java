/*
 * Binding for the rule detail dialog layout, giving typed access to its six item text views and
 * the ok view. The layout-specific subclass calls the constructor, and both inflate methods build
 * it through ViewDataBinding.inflateInternal with the default binding component.
 */
package com.mj.app.galrotor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mj.app.galrotor.R;

/**
 * Base binding of layout dialog_rule_pl_deail, in the shape the data binding compiler gives: one public field for each
 * view that the screens and adapters using it read.
 */
public abstract class DialogRulePlDeailBinding extends ViewDataBinding {

  @NonNull
  public final TextView itemAbnormal;

  @NonNull
  public final TextView itemContract;

  @NonNull
  public final TextView itemMax;

  @NonNull
  public final TextView itemPort;

  @NonNull
  public final TextView itemPrincipal;

  @NonNull
  public final TextView itemShip;

  @NonNull
  public final TextView ok;

  /**
   * _localFieldCount is passed on to ViewDataBinding unchanged, and the views are stored exactly
   * as given.
   */
  public DialogRulePlDeailBinding(Object _bindingComponent, View _root, int _localFieldCount
      , TextView itemAbnormal
      , TextView itemContract
      , TextView itemMax
      , TextView itemPort
      , TextView itemPrincipal
      , TextView itemShip
      , TextView ok
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemAbnormal = itemAbnormal;
    this.itemContract = itemContract;
    this.itemMax = itemMax;
    this.itemPort = itemPort;
    this.itemPrincipal = itemPrincipal;
    this.itemShip = itemShip;
    this.ok = ok;
  }

  @NonNull
  public static DialogRulePlDeailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root. The one-argument form below
    // inflates with no parent, so no parent layout params are applied.
    return ViewDataBinding.<DialogRulePlDeailBinding>inflateInternal(inflater, R.layout.dialog_rule_pl_deail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRulePlDeailBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<DialogRulePlDeailBinding>inflateInternal(inflater, R.layout.dialog_rule_pl_deail, null, false, DataBindingUtil.getDefaultComponent());
  }
}
