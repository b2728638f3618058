/*
 * Shows a list of strings in RecyclerView rows inflated from alert_list_item. It can color the
 * last row with the abnormal color resource. Each holder remembers the text colors its view had
 * when it was created, so a row can be reset to them on a later bind. A click on a row is passed
 * with its bound position to an optional listener.
 */
package app.ui.adapter2;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.common.util.ResUtils;
import app.report.task.listener.OnItemClickListener;

import com.mj.app.galrotor.R;

import java.util.List;

public class TextListAdapter extends RecyclerView.Adapter<TextListAdapter.TextViewHolder> {

	public List<String> items;
	public OnItemClickListener itemClickListener;

	/**
	 * Stays false when the single-argument constructor is used, so no row is highlighted.
	 */
	public boolean highlightLast = false;
	public TextListAdapter(List<String> items, boolean highlightLast){
		this.items = items;
		this.highlightLast = highlightLast;
	}
	public TextListAdapter(List<String> items){
		this.items = items;
	}

	public class TextViewHolder extends RecyclerView.ViewHolder {
		public TextView textView;
		/**
		 * Read once from the newly inflated view, before any highlight is applied, so it always
		 * holds the layout's own colors.
		 */
		private final ColorStateList defaultTextColors;
		public TextViewHolder(@NonNull View itemView) {
			super(itemView);
			textView = itemView.findViewById(R.id.name);
			defaultTextColors = textView.getTextColors();
		}
	}

	@NonNull
	@Override
	public TextViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.alert_list_item, parent, false);
		return new TextViewHolder(view);
	}
	private void dispatchItemClick(int index, View view){
		if(itemClickListener != null){
			itemClickListener.onItemClick(view, index);
		}
	}
	@Override
	public void onBindViewHolder(@NonNull TextViewHolder holder, final int position) {
		holder.textView.setText(items.get(position));
		// Example: with three items and highlightLast true, only position 2 gets the abnormal
		// color, and positions 0 and 1 keep their default colors.
		if(highlightLast && position == items.size() - 1){
			holder.textView.setTextColor(ResUtils.getColor(R.color.abnormal));
		} else {
			// Holders are reused, so without this reset a row that once showed the last item would
			// keep the highlight after being bound to another item.
			holder.textView.setTextColor(holder.defaultTextColors);
		}
		holder.itemView.setOnClickListener(v -> dispatchItemClick(position, v));
	}

	@Override
	public int getItemCount() {
		return items.size();
	}
	public void setItemClickListener(OnItemClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}
}
