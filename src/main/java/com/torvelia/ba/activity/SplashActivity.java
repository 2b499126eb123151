/*
 * Splash screen that shows an advertisement image and then closes itself. initData asks the
 * presenter for the splash ad. onGetSplashInfo shows the image and posts a close message delayed
 * by 3 * 1000 ms, and showError posts the same message. A tap on the image opens the ad's target
 * according to its link type and finishes at once.
 */
package com.torvelia.ba.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelia.ba.R;
import com.torvelia.ba.activity.order.OrderDetailActivity;
import com.torvelia.ba.bean.AdTypeValue;
import com.torvelia.ba.bean.Advertisement;
import com.torvelia.ba.presenter.SplashActivityContact;
import com.torvelia.ba.presenter.SplashActivityPresenter;
import com.torvelia.ba.utils.AdTypeValueUtils;
import com.landeto.common.app.PresenterActivity;
import com.landeto.common.utils.GlideUtil;

public class SplashActivity extends
		PresenterActivity<SplashActivityContact.Presenter> implements
		SplashActivityContact.View {

	@BindView(R.id.im_splash)
	ImageView im_splash;

	private Advertisement splashInfo;

	/**
	 * Message code for the delayed close; the handler acts on this code and passes any other on.
	 */
	final int FLAG_CLOSE = 3;

	private Handler mHandler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			if (msg.what == FLAG_CLOSE) {
				// Removes any other pending close messages, so finish runs once even if two were
				// posted.
				mHandler.removeMessages(FLAG_CLOSE);
				finish();
				return true;
			}
			return false;
		}
	});

	public static void show(Context context) {
		Intent intent = new Intent();
		intent.setClass(context, SplashActivity.class);
		context.startActivity(intent);
		((Activity) context).overridePendingTransition(0, 0);
	}

	@Override
	protected int getContentLayoutId() {
		return R.layout.activity_splash;
	}

	@Override
	protected void initData() {
		super.initData();
		// The presenter is checked for null before the splash request.
		if (mPresenter != null) {
			mPresenter.getSplashInfo();
		}
	}

	@Override
	public void onGetSplashInfo(Advertisement splashInfo) {
		this.splashInfo = splashInfo;
		im_splash.setVisibility(View.VISIBLE);
		GlideUtil.loadPicsFitHeight(mContext, splashInfo.getImage(), im_splash);
		mHandler.sendEmptyMessageDelayed(FLAG_CLOSE, 3 * 1000);
	}

	@Override
	public void showError(String str) {
		super.showError(str);
		// On error the splash is not requested again; the screen closes after 3 * 1000 ms.
		mHandler.sendEmptyMessageDelayed(FLAG_CLOSE, 3 * 1000);
	}

	@OnClick(R.id.im_splash)
	void showInfo() {
		AdTypeValue adTypeValue = AdTypeValueUtils.getTypeValue(splashInfo
				.getLink());
		int value = adTypeValue.getValue();
		// Routing by link type: 1 opens a commodity, 2 a shop and 3 an order detail; for any other
		// type the screen just finishes.
		switch (adTypeValue.getType()) {
		case 1:
			CommodityInfoActivity.show(mContext, value);
			break;
		case 2:
			ShopInfoActivity.show(mContext, value);
			break;
		case 3:
			OrderDetailActivity.show(mContext, value);
			break;
		}
		finish();
	}

	@Override
	protected SplashActivityContact.Presenter initPresenter() {
		return new SplashActivityPresenter(this);
	}

}
