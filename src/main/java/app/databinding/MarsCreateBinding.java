/*
 * Holds eighteen views of a creation form as public final fields so screen code can use them
 * without lookups; a subclass finds the views and passes them to the constructor, which stores
 * each one after handing the component, root and local field count to ViewDataBinding. Inputs come
 * in three kinds: EditText for free text, AutoCompleteTextView for port, terminal and vessel, and
 * a Spinner for taskType. No variables or other state are kept.
 */
package app.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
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
  public final EditText consignor;

  @NonNull
  public final EditText description;

  @NonNull
  public final TextView etf;

  @NonNull
  public final TextView ets;

  @NonNull
  public final TextView moreButton;

  @NonNull
  public final LinearLayout moreInfo;

  /**
   * The field exposes only the view; suggestions appear once screen code gives it an adapter.
   */
  @NonNull
  public final AutoCompleteTextView port;

  @NonNull
  public final EditText taskName;

  @NonNull
  public final Spinner taskType;

  @NonNull
  public final AutoCompleteTextView terminal;

  @NonNull
  public final TextView textEtf;

  @NonNull
  public final TextView textEts;

  @NonNull
  public final AutoCompleteTextView vessel;

  @NonNull
  public final TextView vesselInfo;

  @NonNull
  public final EditText voyage;

  /**
   * Many parameters share a type, so swapping two in the subclass's call still compiles but puts
   * views in the wrong fields; keep the order matched to the field list.
   */
  public MarsCreateBinding(Object _bindingComponent, View _root, int _localFieldCount
      , TextView addVessel
      , LinearLayout addressLayout
      , TextView complete
      , EditText consignor
      , EditText description
      , TextView etf
      , TextView ets
      , TextView moreButton
      , LinearLayout moreInfo
      , AutoCompleteTextView port
      , EditText taskName
      , Spinner taskType
      , AutoCompleteTextView terminal
      , TextView textEtf
      , TextView textEts
      , AutoCompleteTextView vessel
      , TextView vesselInfo
      , EditText voyage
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
