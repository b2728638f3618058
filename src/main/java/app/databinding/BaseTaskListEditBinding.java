/*
 * Gives typed access to the views of a list screen with an edit mode: a RecyclerView, two
 * LinearLayout menus, several TextView actions and a nested header binding. A subclass passes each
 * view to the constructor, which stores it in a final field once.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding of layout activity_sort_media, in the shape the data binding compiler gives: one public field for each view
 * TaskListEditBinding passes, in the order of its constructor.
 */
public abstract class BaseTaskListEditBinding extends ViewDataBinding {

  @NonNull
  public final TextView archive;

  @NonNull
  public final LinearLayout bottomMenu;

  @NonNull
  public final TextView camera;

  @NonNull
  public final TextView delItem;

  @NonNull
  public final TextView edit;

  @NonNull
  public final LinearLayout editMenu;

  /**
   * A HeadViewBinding rather than a View, so the header's views are read one level down, through
   * headBinding's fields.
   */
  @NonNull
  public final HeadViewBinding headBinding;

  @NonNull
  public final TextView historyList;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView selectAll;

  public BaseTaskListEditBinding(Object _bindingComponent, View _root, int _localFieldCount
      , TextView archive
      , LinearLayout bottomMenu
      , TextView camera
      , TextView delItem
      , TextView edit
      , LinearLayout editMenu
      , HeadViewBinding headBinding
      , TextView historyList
      , RecyclerView list
      , TextView selectAll
      ) {
    // The view fields are final, so this constructor is the only place they can be set. The base
    // class is built first.
    super(_bindingComponent, _root, _localFieldCount);
    this.archive = archive;
    this.bottomMenu = bottomMenu;
    this.camera = camera;
    this.delItem = delItem;
    this.edit = edit;
    this.editMenu = editMenu;
    this.headBinding = headBinding;
    this.historyList = historyList;
    this.list = list;
    this.selectAll = selectAll;
  }
}
