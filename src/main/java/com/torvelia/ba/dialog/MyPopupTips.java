/*
 * A popup window that shows a single tip text, sized to its content, over a transparent
 * background; callers pass the text and show it with the usual PopupWindow methods.
 */
package com.torvelia.ba.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.torvelia.ba.R;

public class MyPopupTips extends PopupWindow {

	private Context context;
	private TextView tv_tips;
	private View view;

	/**
	 * The public constructor always sizes the popup to wrap its content.
	 */
	public MyPopupTips(Context context,  String statement) {
		this(context, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, statement);
	}

	private MyPopupTips(Context context, int ViewWidth, int ViewHeight, String statement) {
		super(context);
		this.context = context;
		this.setWidth(ViewWidth);
		this.setHeight(ViewHeight);
		this.setFocusable(true);
		this.setOutsideTouchable(true);
		this.setTouchable(true);
		view = LayoutInflater.from(context).inflate(R.layout.popup_tips, null);

		tv_tips = view.findViewById(R.id.tv_tips);
		tv_tips.setText(statement);
		this.setContentView(view);
		// The transparent drawable means only the inflated tip layout is visible.
		setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	}

}
