package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of layout mars_create_activity, in the shape the data binding compiler gives: one public field for each
 * view that the screens and adapters using it read.
 */
public abstract class MarsCreateBinding extends ViewDataBinding {

  @NonNull
  public final TextView addVessel;

  @NonNull
  public final LinearLayout addressLayout;

  @NonNull
  public final TextView complete;

  @NonNull
  public final TextView consignor;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView etf;

  @NonNull
  public final TextView ets;

  @NonNull
  public final TextView moreButton;

  @NonNull
  public final LinearLayout moreInfo;

  @NonNull
  public final TextView port;

  @NonNull
  public final TextView taskName;

  @NonNull
  public final Spinner taskType;

  @NonNull
  public final TextView terminal;

  @NonNull
  public final TextView textEtf;

  @NonNull
  public final TextView textEts;

  @NonNull
  public final TextView vessel;

  @NonNull
  public final TextView vesselInfo;

  @NonNull
  public final TextView voyage;

  public MarsCreateBinding(Object _bindingComponent, View _root, int _localFieldCount
      , TextView addVessel
      , LinearLayout addressLayout
      , TextView complete
      , TextView consignor
      , TextView description
      , TextView etf
      , TextView ets
      , TextView moreButton
      , LinearLayout moreInfo
      , TextView port
      , TextView taskName
      , Spinner taskType
      , TextView terminal
      , TextView textEtf
      , TextView textEts
      , TextView vessel
      , TextView vesselInfo
      , TextView voyage
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addVessel = addVessel;
    this.addressLayout = addressLayout;
    this.complete = complete;
    this.consignor = consignor;
    this.description = description;
    this.etf = etf;
    this.ets = ets;
    this.moreButton = moreButton;
    this.moreInfo = moreInfo;
    this.port = port;
    this.taskName = taskName;
    this.taskType = taskType;
    this.terminal = terminal;
    this.textEtf = textEtf;
    this.textEts = textEts;
    this.vessel = vessel;
    this.vesselInfo = vesselInfo;
    this.voyage = voyage;
  }
}
