/*
 * Shows a daily red-envelope screen. initData asks the presenter for base info, and the presenter
 * reports back through onGetBaseInfo, onGetRedEnvelope and onAddTime. The local count of remaining
 * opens in baseInfo decides whether the open button or the opened amount is shown, and which label
 * the share button gets. Sharing through ShareDialog sets fromShare; when the user comes back,
 * onRestart asks the presenter to add an extra open.
 */
package com.torvelia.ba.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelia.ba.R;
import com.torvelia.ba.bean.RedEnvelopeResult;
import com.torvelia.ba.dialog.ShareDialog;
import com.torvelia.ba.presenter.EveryDayRedEnvelopeActivityContact;
import com.torvelia.ba.presenter.EveryDayRedEnvelopeActivityPresenter;
import com.torvelia.ba.wxapi.WXShareUtil;
import com.landeto.common.app.PresenterActivity;
import com.landeto.common.utils.NumberFormat;

public class EveryDayRedEnvelopeActivity extends PresenterActivity<EveryDayRedEnvelopeActivityContact.Presenter> implements ShareDialog.CallBack,EveryDayRedEnvelopeActivityContact.View{
    @BindView(R.id.im_btn_open)
    ImageView im_btn_open;
    @BindView(R.id.layout_opened)
    FrameLayout layoutOpened;
    @BindView(R.id.layout_btn_share)
    LinearLayout layout_btn_share;
    @BindView(R.id.tv_btn_share)
    TextView tv_btn_share;
    @BindView(R.id.tv_money)
    TextView tv_money;
    /**
     * Set by onGetBaseInfo. share, selectFlag and the later callbacks read it, so they rely on the
     * base info having already arrived.
     */
    private RedEnvelopeResult baseInfo;
    /**
     * True between starting a WeChat share and the next onRestart.
     */
    private boolean fromShare;
    private final int CODE_SHARE=35;

    /**
     * Starts the screen with no extras; it loads everything through the presenter.
     */
    public static void show(Context context){
        Intent intent=new Intent();
        intent.setClass(context,EveryDayRedEnvelopeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // Only on API 23 and above, the decor view's system UI flags are reset to 0, which clears
        // any flags set before this point.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
                getWindow().getDecorView().setSystemUiVisibility(0);
            }
        }
    }

    @Override
    protected void initData(){
        super.initData();
        // The result arrives in onGetBaseInfo, which also hides the loading dialog.
        mPresenter.getBaseInfo();
    }

    @Override
    protected int getContentLayoutId(){
        return R.layout.activity_every_day_red_envelope;
    }

    @OnClick(R.id.im_back)
    void back(){
        finish();
    }

    @OnClick(R.id.im_btn_open)
    void open(){
        mPresenter.getRedEnvelope();
    }

    @OnClick(R.id.layout_btn_share)
    void share(View view){
        // If opens are left, the screen just returns to the unopened state so the user can open
        // again. The share dialog, anchored to the clicked view, is shown only when counts is 0 or
        // less.
        if(baseInfo.getCounts()>0){
            im_btn_open.setVisibility(View.VISIBLE);
            layoutOpened.setVisibility(View.GONE);
        }else{
            new ShareDialog(mContext,this).show(view);
        }
    }

    @Override
    public void selectFlag(int flag){
        // The chosen flag comes from ShareDialog and is passed straight to WXShareUtil along with
        // the url, title and text from the base info.
        WXShareUtil.weChatShare(mContext,flag,baseInfo.getUrl(),baseInfo.getTitle(),baseInfo.getContext());
        fromShare=true;
    }

    @Override
    protected void onRestart(){
        super.onRestart();
        // The flag is cleared first, so a later restart that did not follow a share adds no extra
        // open.
        if(fromShare){
            fromShare=false;
            mPresenter.addTime();
        }
    }

    @Override
    public void onGetBaseInfo(RedEnvelopeResult baseInfo){
        hideDialogLoading();
        this.baseInfo=baseInfo;
        // No opens are left, so the amount from the base info is shown in the opened state.
        if(this.baseInfo.getCounts()==0){
            tv_money.setText(NumberFormat.double2Str(this.baseInfo.getMoney()));
            im_btn_open.setVisibility(View.GONE);
            layoutOpened.setVisibility(View.VISIBLE);
        }
        // For example, counts 2 gives the "one more time" label, while counts 1 or 0 gives the
        // invite-friends label.
        if(this.baseInfo.getCounts()>=2){
            tv_btn_share.setText("再来一次");
        }else{
            tv_btn_share.setText("邀请好友领红包");
        }
        layout_btn_share.setVisibility(View.VISIBLE);
    }

    @Override
    public void onGetRedEnvelope(double money){
        hideDialogLoading();
        im_btn_open.setVisibility(View.GONE);
        layoutOpened.setVisibility(View.VISIBLE);
        tv_money.setText(NumberFormat.double2Str(money));
        // The count is decremented locally after a successful open. For example, 2 becomes 1,
        // which is still above 0, so the retry label stays; 1 becomes 0, which switches to the
        // invite label.
        baseInfo.setCounts(baseInfo.getCounts()-1);
        if(baseInfo.getCounts()>0){
            tv_btn_share.setText("再来一次");
        }else{
            tv_btn_share.setText("邀请好友领红包");
        }
    }

    @Override
    public void onAddTime(){
        hideDialogLoading();
        im_btn_open.setVisibility(View.VISIBLE);
        layoutOpened.setVisibility(View.GONE);
        // Adds one open and records one share. The screen goes back to the unopened state so the
        // new open can be used.
        baseInfo.setCounts(baseInfo.getCounts()+1);
        baseInfo.setShareCounts(1);
    }

    @Override
    protected EveryDayRedEnvelopeActivityContact.Presenter initPresenter(){
        return new EveryDayRedEnvelopeActivityPresenter(this);
    }
}
