/*
 * Feeds a ViewPager a fixed set of prebuilt page views and their string-resource titles, copied
 * into its own lists when it is constructed. instantiateItem attaches the stored view to the
 * container and returns the view itself as the page key. isViewFromObject therefore compares by
 * identity, and destroyItem detaches that same view. getPageTitle resolves the stored resource id
 * through ResUtils.getString.
 */
package app.ui.adapter2;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import app.common.util.ResUtils;

import java.util.ArrayList;

public class TitledViewPagerAdapter extends PagerAdapter{
	public TitledViewPagerAdapter(ArrayList<View> views, ArrayList<Integer> titles){
		// each page needs exactly one title; otherwise the adapter stays empty
		if(views.size() != titles.size()){
			return;
		}
		this.views.addAll(views);
		this.titles.addAll(titles);
	}
	/**
	 * Field initializers run before the constructor body, so these lists already exist when the
	 * constructor adds to them.
	 */
	public ArrayList<View> views = new ArrayList<>();
	public ArrayList<Integer> titles = new ArrayList<>();

	@Override
	public int getCount() {
		return views.size();
	}

	@Override
	public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
		return view == o;
	}

	@Override
	public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
		container.removeView((View) object);
	}
	@Override
	public int getItemPosition(@NonNull Object object) {
		return views.indexOf((View) object);
	}
	@Nullable
	@Override
	public CharSequence getPageTitle(int position) {
		return ResUtils.getString(titles.get(position));
	}
	@NonNull
	@Override
	public Object instantiateItem(@NonNull ViewGroup container, int position) {
		View v = views.get(position);
		container.addView(v);
		return v;
	}
}
