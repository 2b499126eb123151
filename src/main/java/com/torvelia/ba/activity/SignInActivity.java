/*
 * Daily sign-in screen with a strip of this week's days, the user's points, the current streak and
 * a sign-in button. initWidget fills the strip from today's date, initData asks the presenter for
 * the base info, and onGetBaseInfo draws it. A tap on the button calls the presenter's sign;
 * onSign shows a result dialog, updates the stored base info locally and calls onGetBaseInfo again
 * to redraw. Because of that, onGetBaseInfo must have run before onSign.
 */
package com.torvelia.ba.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelia.ba.R;
import com.torvelia.ba.bean.SignBaseInfo;
import com.torvelia.ba.bean.SignResult;
import com.torvelia.ba.dialog.SignInDialog;
import com.torvelia.ba.presenter.SignInActivityContact;
import com.torvelia.ba.presenter.SignInActivityPresenter;
import com.landeto.common.app.PresenterActivity;

import java.util.Calendar;

public class SignInActivity extends
		PresenterActivity<SignInActivityContact.Presenter> implements
		SignInActivityContact.View {

	@BindView(R.id.dayRoot)
	GridLayout dayRoot;

	@BindView(R.id.tv_point)
	TextView tv_point;

	@BindView(R.id.tv_count)
	TextView tv_count;

	@BindView(R.id.tv_btn_sign_in)
	TextView tv_btn_sign_in;

	@BindView(R.id.tv_explain)
	TextView tv_explain;

	private Calendar calendar;

	/**
	 * Month abbreviations indexed by Calendar.MONTH, which runs from 0 for January to 11 for
	 * December.
	 */
	private String[] mouths;

	private SignBaseInfo baseInfo;

	public static void show(Context context) {
		Intent intent = new Intent();
		intent.setClass(context, SignInActivity.class);
		context.startActivity(intent);
	}

	@Override
	protected int getContentLayoutId() {
		return R.layout.activity_sign_in;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Status bar colouring needs Lollipop or later; on Marshmallow and later the system UI
		// flags are also reset to the visible state with no other flag set.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			getWindow().setStatusBarColor(
					ContextCompat.getColor(this, R.color.sign_in_bg));
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				getWindow().getDecorView().setSystemUiVisibility(
						View.SYSTEM_UI_FLAG_VISIBLE);
			}
		}
	}

	@Override
	protected void initBefore() {
		super.initBefore();
		calendar = Calendar.getInstance();
		mouths = new String[] { "Jan.", "Feb.", "Mar.", "Apr.", "May.",
				"Jun.", "Jul.", "Aug.", "Sep.", "Oct.", "Nov.", "Dec." };
	}

	@Override
	protected void initWidget() {
		super.initWidget();
		// DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7; Sunday ends the row, so it counts as 8.
		// The next line steps back to the Sunday before this week's Monday.
		int currentDay = calendar.get(Calendar.DAY_OF_WEEK);
		if (currentDay == Calendar.SUNDAY) currentDay = 8;
		calendar.add(Calendar.DAY_OF_MONTH, -currentDay + 1);
		// Each pass moves the date forward one day before filling its cell, so cell 0 is Monday.
		// Example: on a Wednesday, DAY_OF_WEEK is 4, the date steps back 3 days to Sunday, cell 0
		// gets Monday, and cell 2 (4 - 2) is highlighted. On a Sunday the value 8 highlights cell
		// 6. The loop leaves calendar on the last cell's date.
		for (int i = 0; i < dayRoot.getChildCount(); i++) {
			calendar.add(Calendar.DAY_OF_MONTH, 1);
			ViewGroup itemView = (ViewGroup) dayRoot.getChildAt(i);
			TextView tv_mouth = (TextView) itemView.getChildAt(0);
			TextView tv_day = (TextView) itemView.getChildAt(1);
			tv_mouth.setText(mouths[calendar.get(Calendar.MONTH)]);
			tv_day.setText(String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)));

			if (currentDay - 2 == i) {
				itemView.setBackgroundColor(ContextCompat.getColor(mContext,
						R.color.sign_in_item_active));
			}
		}
	}

	@Override
	protected void initData() {
		super.initData();
		mPresenter.getSignBaseInfo();
	}

	@OnClick(R.id.im_back)
	void back() {
		finish();
	}

	@OnClick(R.id.tv_btn_sign_in)
	void signIn() {
		mPresenter.sign();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		calendar = null;
		mouths = null;
	}

	@Override
	protected SignInActivityContact.Presenter initPresenter() {
		return new SignInActivityPresenter(this);
	}

	@Override
	public void onGetBaseInfo(SignBaseInfo info) {
		hideDialogLoading();
		baseInfo = info;
		tv_point.setText(String.valueOf(info.getPoints()));
		String string = String.format("连续签到 %s 天", info.getCount());
		SpannableString spannableString = new SpannableString(string);
		ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.YELLOW);
		// The span starts at index 4, after the four leading characters, and ends before the last
		// character; with a count of 5 the yellow part is " 5 ".
		spannableString.setSpan(colorSpan, 4, string.indexOf("天"),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		tv_count.setText(spannableString);

		// Any positive status means the user has already signed in, so the button is disabled and
		// turned grey.
		if (info.getStatus() > 0) {
			tv_btn_sign_in.setText("已签到");
			tv_btn_sign_in.setEnabled(false);
			tv_btn_sign_in.setBackgroundColor(Color.parseColor("#666666"));
		} else {
			tv_btn_sign_in.setText("签到");
			tv_btn_sign_in.setEnabled(true);
			tv_btn_sign_in.setBackgroundColor(Color.parseColor("#09C7BD"));
		}

		tv_explain.setText(info.getContent());
	}

	@Override
	public void onSign(SignResult signResult) {
		new SignInDialog(mContext, signResult).show();
		// Updates the stored info instead of asking the server again: the streak comes from the
		// result, status 1 disables the button, and points grow by the result's integral.
		baseInfo.setCount(signResult.getCount());
		baseInfo.setStatus(1);
		baseInfo.setPoints(baseInfo.getPoints() + signResult.getIntegral());
		onGetBaseInfo(baseInfo);
	}
}
