package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mj.app.galrotor.R;

/**
 * Base binding of layout fragment_user, in the shape the data binding compiler gives: one public field for each view
 * UserItemBinding passes, in the order of its constructor.
 */
public abstract class FragmentUserBinding extends ViewDataBinding {

  @NonNull
  public final HeadViewBinding includeHead;

  @NonNull
  public final TextView userCompany;

  @NonNull
  public final ImageView userImg;

  @NonNull
  public final RecyclerView userItem;

  @NonNull
  public final TextView userName;

  public FragmentUserBinding(Object _bindingComponent, View _root, int _localFieldCount
      , HeadViewBinding includeHead
      , TextView userCompany
      , ImageView userImg
      , RecyclerView userItem
      , TextView userName
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeHead = includeHead;
    this.userCompany = userCompany;
    this.userImg = userImg;
    this.userItem = userItem;
    this.userName = userName;
  }

  /** The head_view include under the name the user tab reads (binding.include). */
  @NonNull
  public HeadViewBinding getInclude() {
    return includeHead;
  }

  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentUserBinding>inflateInternal(inflater, R.layout.fragment_user, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FragmentUserBinding>inflateInternal(inflater, R.layout.fragment_user, null, false, DataBindingUtil.getDefaultComponent());
  }
}
