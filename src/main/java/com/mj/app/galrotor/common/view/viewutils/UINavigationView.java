/*
 * A header bar that inflates NavigationBinding into this ConstraintLayout in every constructor;
 * every setter then works through that binding, so none may run before initViews. titleView acts
 * as the back button, rightView holds the title, subtitleView the right-hand button and footerText
 * the subtitle line.
 */
package com.mj.app.galrotor.common.view.viewutils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.mj.app.galrotor.R;

import app.view.util.ViewInflater;
import app.databinding.NavigationBinding;
import app.image.helper.ImageHelper;
import app.report.util.prefs.PrefsHelper;
import app.util.ToastUtil;

public class UINavigationView extends ConstraintLayout {

	public final Context context;
	public NavigationBinding binding;


	public UINavigationView(Context context) {
		super(context);
		this.context = context;
		initViews();
	}

	public UINavigationView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initViews();		
	}

	public UINavigationView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initViews();
	}

	public final void initViews(){
		// attachToRoot true adds the inflated views as children of this layout, and the binding
		// field must be set before any setter below is called.
		binding = NavigationBinding.inflate(LayoutInflater.from(context),this, true);

		ViewInflater.INSTANCE.applyTypeface(binding.titleView);
		ViewInflater.INSTANCE.applyTypeface(binding.subtitleView);

		int statusHeight = ToastUtil.getStatusBarHeight(context);
		int minHeight = ToastUtil.dp2px(context, 26);

		// The spacer takes the status bar height but never less than 26 dp; for example, a 24 dp
		// bar still gives a 26 dp spacer.
		if(statusHeight < minHeight){
			statusHeight = minHeight;
		}

		// The cast needs binding.textView to carry ConstraintLayout params, or it throws.
		LayoutParams p = (LayoutParams) binding.textView.getLayoutParams();
		p.height = statusHeight;
		binding.textView.setLayoutParams(p);


		String configHeadImg = PrefsHelper.appPrefs.getString("configHeadImg");

		// An empty value leaves backImage as inflated; otherwise the saved image is loaded with a
		// placeholder.
		if(!configHeadImg.isEmpty()) {
			ImageHelper.INSTANCE.loadImageWithPlaceholder(configHeadImg, binding.backImage);
		}

		// Shows the back glyph without a click listener; setNavigationBack or setBackButton adds
		// one.
		setDefaultBackText();
	}

	public void setNavigationBack(OnClickListener listener) {
		setBackButton(R.string.icon_go_back,listener);
	}

	public void setBackButton(int resId,OnClickListener listener) {
		binding.titleView.setText(resId);
		binding.titleView.setOnClickListener(listener);
	}

	public void setDefaultBackText() {
		binding.titleView.setText(R.string.icon_go_back);
	}

	public void setNavigationTitle(@StringRes int resId) {
		binding.rightView.setText(resId);
	}

	public void setNavigationTitle(String title) {
		binding.rightView.setText(title);
	}


	public void setNavigationSubtitleText(@StringRes int resId) {
		setNavigationSubtitle(resId,null);
	}

	public void setNavigationSubtitle(@StringRes int resId,OnClickListener listener) {
		binding.footerText.setVisibility(VISIBLE);
		binding.footerText.setText(getResources().getString(resId));

		// A null listener keeps whatever click listener footerText already had instead of clearing
		// it.
		if(listener != null) {
			binding.footerText.setOnClickListener(listener);
		}
	}

	public void setNavigationRightButton(@StringRes int resId,OnClickListener listener) {
		binding.subtitleView.setVisibility(VISIBLE);
		binding.subtitleView.setText(getResources().getString(resId));
		// Unlike setNavigationSubtitle, a null listener is passed through here and clears the
		// previous one.
		binding.subtitleView.setOnClickListener(listener);
	}

	public void setNavigationRightText(String text) {
		binding.subtitleView.setVisibility(VISIBLE);
		binding.subtitleView.setText(text);
	}

	/**
	 * Makes subtitleView visible and sets only its click handler, keeping whatever text it has.
	 */
	public void setNavigationRightText(OnClickListener listener) {
		binding.subtitleView.setVisibility(VISIBLE);
		binding.subtitleView.setOnClickListener(listener);
	}

}
