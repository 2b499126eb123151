/*
 * Shows the evaluation form for one order. The order id arrives as an intent extra, and the
 * presenter loads the delivery person's details for display. The submit button sends the rating,
 * the text and the anonymity choice back through the presenter. The presenter answers through
 * onGetBaseInfo and onSubmit.
 */
package com.torvelia.ba.activity.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatRatingBar;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelia.ba.R;
import com.torvelia.ba.bean.EvaluateBaseInfo;
import com.torvelia.ba.presenter.order.EvaluateActivityContact;
import com.torvelia.ba.presenter.order.EvaluateActivityPresenter;
import com.landeto.common.app.PresenterActivity;
import com.landeto.common.utils.GlideUtil;
import com.landeto.common.utils.NumberFormat;

import de.hdodenhof.circleimageview.CircleImageView;

public class EvaluateActivity extends PresenterActivity<EvaluateActivityContact.Presenter> implements EvaluateActivityContact.View {

    /**
     * Extra key shared by show and initArgs; both must use it for the id to arrive.
     */
    private static final String KEY_ORDER_ID = "key_order_id";
    private int mOrderId;
    private EvaluateBaseInfo mBaseInfo;
    @BindView(R.id.tv_delivery_user)
    TextView tv_delivery_user;
    @BindView(R.id.tv_score)
    TextView tv_score;
    @BindView(R.id.im_portrait)
    CircleImageView im_portrait;
    @BindView(R.id.rating_bar_rank)
    AppCompatRatingBar rating_bar_rank;
    @BindView(R.id.rating_bar_score)
    RatingBar rating_bar_score;
    @BindView(R.id.edit_content)
    EditText edit_content;
    @BindView(R.id.layout_is_anonymous)
    LinearLayout layout_is_anonymous;
    @BindView(R.id.cb_is_anonymous)
    CheckBox cb_is_anonymous;

    /**
     * Starts the screen with the order id stored under KEY_ORDER_ID, which initArgs reads back.
     */
    public static void show(Context context, int orderId){
        Intent intent=new Intent();
        intent.setClass(context,EvaluateActivity.class);
        intent.putExtra(KEY_ORDER_ID,orderId);
        context.startActivity(intent);
    }
    @Override
    protected boolean initArgs(Bundle bundle) {
        // getInt returns 0 when the extra is absent, so a missing id and any id of 0 or below both
        // make this return false.
        mOrderId=bundle.getInt(KEY_ORDER_ID);
        return mOrderId>0;
    }

    @Override
    protected void initData() {
        super.initData();
        // Uses the id checked in initArgs, so initArgs must run first.
        mPresenter.getBaseInfo(mOrderId);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        rating_bar_rank.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {

            }
        });
    }

    @Override
    protected EvaluateActivityContact.Presenter initPresenter() {
        return new EvaluateActivityPresenter(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_evaluate;
    }

    @OnClick(R.id.im_back)
    void back(){
        finish();
    }
    /**
     * Taps on the surrounding row flip the checkbox, for example from unchecked to checked, so the
     * whole row acts as the anonymity toggle.
     */
    @OnClick(R.id.layout_is_anonymous)
    void check(){
        cb_is_anonymous.setChecked(!cb_is_anonymous.isChecked());
    }
    @OnClick(R.id.tv_btn_submit)
    void submit(){
        // Anonymity is sent as 1 or 0 rather than a boolean. The score is the rank bar's float
        // rating widened to double, so 4.5 stars sends 4.5.
        int isAnonymous=cb_is_anonymous.isChecked()?1:0;
        double score=rating_bar_rank.getRating();
        String content=edit_content.getText().toString();
        // The order id is taken from mOrderId, not from the loaded base info, so this does not
        // rely on onGetBaseInfo having already run.
        mPresenter.submit(mOrderId,isAnonymous,score,content);
    }

    @Override
    public void onGetBaseInfo(EvaluateBaseInfo baseInfo) {
        hideDialogLoading();
        mBaseInfo=baseInfo;
        GlideUtil.displayImageCenterCrop(mContext, mBaseInfo.getHeadPic(),im_portrait);
        tv_delivery_user.setText(mBaseInfo.getDeliveryUserName());
        tv_score.setText(NumberFormat.double2Str(mBaseInfo.getScore(),"##0.0"));
        rating_bar_score.setRating((float) mBaseInfo.getScore());
    }

    @Override
    public void onSubmit() {
        hideDialogLoading();
        showError("评价成功!");
        finish();
    }
}
