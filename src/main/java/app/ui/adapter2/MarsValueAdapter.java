/*
 * Binds a list of MarsValue entries to RecyclerView rows inflated from alert_list_item, each
 * showing the entry's key as text on a BadgeTextView. When an entry's extra is an Integer, that
 * number is passed to ViewInflater.ExposureTracker.showBadge for the row's badge view. A click on
 * a row is forwarded with its bound position to an optional listener set through
 * setItemClickListener.
 */
package app.ui.adapter2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mj.app.galrotor.R;
import com.mj.app.galrotor.common.bean.MarsValue;
import com.mj.app.galrotor.common.view.viewutils.badgeview.BadgeTextView;

import app.report.task.listener.OnItemClickListener;
import app.view.util.ViewInflater;

import java.util.List;

public class MarsValueAdapter extends RecyclerView.Adapter<MarsValueAdapter.MarsValueViewHolder> {

	public class MarsValueViewHolder extends RecyclerView.ViewHolder {
		public BadgeTextView badge;
		public MarsValueViewHolder(@NonNull View itemView) {
			super(itemView);
			this.badge = itemView.findViewById(R.id.name);
		}
	}
	/**
	 * The constructor stores this reference as given, and every bind and count reads it directly.
	 */
	public List<MarsValue> values;
	public OnItemClickListener itemClickListener;
	public MarsValueAdapter(List<MarsValue> values){
		this.values = values;
	}

	@NonNull
	@Override
	public MarsValueViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.alert_list_item, parent, false);
		return new MarsValueViewHolder(view);
	}
	private void dispatchItemClick(int index, View v){
		// Clicks are dropped while no listener is set, so the listener can be attached after the
		// adapter is created.
		if(itemClickListener != null){
			itemClickListener.onItemClick(v, index);
		}
	}
	@Override
	public void onBindViewHolder(@NonNull MarsValueViewHolder holder, int position) {
		MarsValue value = values.get(position);
		// Only Integer extras reach the badge call; a null or other-typed extra fails instanceof
		// and skips it.
		if(value.getExtra() instanceof Integer){
			ViewInflater.ExposureTracker.showBadge(holder.badge, (Integer) value.getExtra());
		}
		holder.badge.setText(value.getKey());
		holder.itemView.setOnClickListener(v -> dispatchItemClick(position, v));
	}

	@Override
	public int getItemCount() {
		return values.size();
	}
	public void setItemClickListener(OnItemClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}
}
