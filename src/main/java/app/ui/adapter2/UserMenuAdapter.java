/*
 * Adapts a list of UserMenu entries for a BaseRecyclerViewAdapter subclass by supplying its data
 * count, item holder creation and item binding. Each row, inflated from user_set_item, gets the
 * menu's title and an icon loaded through ImageHelper with a placeholder. A click reports the
 * menu's key, not its index, to an optional listener.
 */
package app.ui.adapter2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.image.helper.ImageHelper;
import app.report.task.listener.OnItemClickListener;

import com.mj.app.galrotor.R;
import com.mj.app.galrotor.user.bean.UserMenu;

import java.util.List;

public class UserMenuAdapter extends BaseRecyclerViewAdapter {
	public List<UserMenu> menus;
	public class UserMenuViewHolder extends
			RecyclerView.ViewHolder {
		public TextView title;
		public ImageView icon;
		public UserMenuViewHolder(@NonNull View itemView) {
			super(itemView);
			icon = itemView.findViewById(R.id.item_icon);
			title = itemView.findViewById(R.id.item_name);
		}
	}
	public OnItemClickListener itemClickListener;
	public UserMenuAdapter(List<UserMenu> menus){
		this.menus = menus;
	}

	@Override
	public int getItemDataCount() {
		return menus.size();
	}

	@Override
	public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.user_set_item, parent, false);
		return new UserMenuViewHolder(view);
	}
	private void dispatchItemClick(UserMenu menu, View v){
		if(itemClickListener != null){
			// Sending the key lets the listener identify the entry without depending on its
			// position in the list.
			itemClickListener.onItemClick(v, menu.getKey());
		}
	}
	@Override
	public void bindItem(RecyclerView.ViewHolder holder, int index) {
		// Holders of any other class are left unbound, and this check is what keeps the casts
		// below from failing.
		if(holder instanceof UserMenuViewHolder){
			UserMenu menu = menus.get(index);
			ImageHelper.INSTANCE.loadImageWithPlaceholder(menu.getIcon(), ((UserMenuViewHolder) holder).icon);
			((UserMenuViewHolder) holder).title.setText(menu.getTitle());
			// The lambda captures the menu object bound here, so a click reports that entry's key.
			holder.itemView.setOnClickListener(v -> dispatchItemClick(menu, v));
		}
	}

	public void setItemClickListener(OnItemClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}
}
