/*
 * Takes a top-up amount, lets the user choose WeChat or Alipay, asks the presenter for payment
 * parameters and launches the matching payment SDK. rechargeMode validates and normalizes the
 * amount and opens a selection dialog. onItemClick forwards the chosen mode and amount to the
 * presenter, and onGetInfo then dispatches to weiXinPay or alipay. The WeChat outcome returns
 * through onActivityResult with request code 256; the Alipay call runs off the main thread and
 * posts its Result to mHandler.
 */
package com.torvelia.ba.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.torvelia.ba.R;
import com.torvelia.ba.app.MyApp;
import com.torvelia.ba.bean.SelectItem;
import com.torvelia.ba.presenter.mine.RechargeActivityContact;
import com.torvelia.ba.presenter.mine.RechargeActivityPresenter;
import com.torvelia.ba.viewHolder.Text1ViewHolder;
import com.torvelia.ba.wxapi.WXPayEntryActivity;
import com.torvelia.ba.zfb.Result;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.landeto.common.app.PresenterActivity;
import com.landeto.common.dialog.SelectDialog;
import com.landeto.common.widget.recycler.RecyclerAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 充值
 */
public class RechargeActivity extends PresenterActivity<RechargeActivityContact.Presenter> implements
        RecyclerAdapter.AdapterListener<SelectItem>, RechargeActivityContact.View {

    public static void show(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, RechargeActivity.class);
        context.startActivity(intent);
    }

    @BindView(R.id.tv_btn_recharge)
    TextView tv_btn_recharge;

    @BindView(R.id.edit_money)
    EditText edit_money;

    /**
     * Built lazily on the first recharge tap, reused afterwards, and dismissed and dropped in
     * onDestroy.
     */
    private SelectDialog selectRechargeModeDialog;

    @Override
    protected void initWidget() {
        super.initWidget();

        // Keeps at most two decimal places and puts a 0 in front of a leading point.
        edit_money.addTextChangedListener(new TextWatcher() {
            // Set in onTextChanged and read in afterTextChanged for the same edit.
            boolean deleteLastChar;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                if (charSequence.toString().contains(".")) {
                    // Counts the characters after the last point. "12.345" gives 6 - 1 - 2 = 3, so
                    // the last character is dropped; "12.34" gives 2 and is kept.
                    deleteLastChar = charSequence.length() - 1 - charSequence.toString().lastIndexOf(".") >= 3;
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable == null)
                    return;

                if (deleteLastChar) {   //如果超过2位小数，则删除最后一个字符
                    // setText re-enters this watcher. The trimmed text recomputes the flag as
                    // false, so the nested pass changes nothing.
                    edit_money.setText(editable.toString().substring(0, editable.toString().length() - 1));
                    // setText resets the cursor, so it is moved back to the end.
                    edit_money.setSelection(edit_money.getText().length());
                }
                if (editable.toString().startsWith(".")) {
                    // For example, ".5" becomes "0.5".
                    edit_money.setText(String.format("0%s", editable));
                    edit_money.setSelection(edit_money.getText().length());
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (selectRechargeModeDialog != null) {
            selectRechargeModeDialog.dismiss();
            selectRechargeModeDialog = null;
        }
    }

    @OnClick(R.id.im_back)
    void back() {
        finish();
    }

    @OnClick(R.id.tv_btn_recharge)
    void rechargeMode() {
        String money = edit_money.getText().toString();

        if (money.isEmpty()) {
            showError("请输入金额！");
            return;
        }

        double amount = Double.valueOf(money);

        // Zero and negative amounts are rejected before the dialog opens.
        if (amount <= 0) {
            showError("请输入有效金额！");
            return;
        }

        // Writes the amount back in canonical form, which onItemClick parses again later. "05.50"
        // becomes "5.5", "5" becomes "5.0", and 10000000 stays "10000000" instead of Double's
        // "1.0E7".
        edit_money.setText(BigDecimal.valueOf(amount).toPlainString());

        // Hides the soft keyboard before the dialog appears.
        HideKeyboard(edit_money);

        if (selectRechargeModeDialog == null) {
            // This activity implements AdapterListener and is passed to the adapter; onItemClick
            // is its handler for a picked row.
            RecyclerAdapter<SelectItem> recyclerAdapter = new RecyclerAdapter<SelectItem>(this) {
                @Override
                protected ViewHolder<SelectItem> onCreateViewHolder(View root, int viewType) {
                    return new Text1ViewHolder(root);
                }

                @Override
                protected int getItemViewType(int position, SelectItem selectItem) {
                    return R.layout.cell_text_1;
                }
            };

            List<SelectItem> list = new ArrayList<>();
            // The strings "weixin" and "alipay" are the mode keys that onGetInfo switches on.
            list.add(new SelectItem("微信", "weixin"));
            list.add(new SelectItem("支付宝", "alipay"));

            recyclerAdapter.setDataList(list);

            selectRechargeModeDialog = new SelectDialog(mContext, recyclerAdapter);
        }
        // Shown anchored to the recharge button.
        selectRechargeModeDialog.show(tv_btn_recharge);
    }

    @Override
    protected RechargeActivityContact.Presenter initPresenter() {
        return new RechargeActivityPresenter(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    public void onItemClick(RecyclerAdapter.ViewHolder<SelectItem> holder, SelectItem selectItem) {
        selectRechargeModeDialog.dismiss();

        // Reads the amount that rechargeMode wrote back in canonical form.
        double money = Double.valueOf(edit_money.getText().toString());
        mPresenter.getRechargeInfo(String.valueOf(selectItem.getValue()), money);
    }

    @Override
    public void onItemLongClick(RecyclerAdapter.ViewHolder<SelectItem> holder, SelectItem selectItem) {

    }

    @Override
    public void onGetInfo(String mode, JSONObject jsonObject) {
        hideDialogLoading();
        // Any other mode is ignored once the loading dialog is hidden.
        switch (mode) {
            case "weixin":
                weiXinPay(jsonObject);
                break;

            case "alipay":
                alipay(jsonObject);
                break;
        }
    }

    /**
     * Fills a PayReq from the presenter's JSON. optString yields an empty string for an absent
     * key, so a missing field still produces a request.
     */
    private void weiXinPay(JSONObject jsonObject) {
        IWXAPI api = MyApp.mWxApi;

        PayReq req = new PayReq();
        req.appId = "YOUR_WX_APP_ID";  // appId
        req.partnerId = jsonObject.optString("mch_id");  // 商户号
        req.prepayId = jsonObject.optString("prepay_id");    // 预支付交易会话ID
        req.packageValue = "Sign=WXPay";                // 扩展字段
        req.nonceStr = jsonObject.optString("nonceStr");          // 随机字符串
        req.timeStamp = jsonObject.optString("timeStamp");        // 时间戳
        req.sign = jsonObject.optString("paySign");               // 签名

        // Opens WXPayEntryActivity with 256, the request code that onActivityResult checks, before
        // the request goes to the WeChat API.
        WXPayEntryActivity.show(mContext, 256);
        api.sendReq(req); //调微信支付
    }

    /**
     * Created as a field while the activity is built, so its messages are handled on that thread.
     * It receives the Alipay Result posted from the background task.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {

            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    Result payResult = (Result) msg.obj;
                    String resultStatus = payResult.resultStatus;
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        showPayResult(true);
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        if(TextUtils.equals(resultStatus, "8000")){
                            showError("正在等待支付，请稍后");
                        }else {
                            showPayResult(false);
                        }
                    }
                    break;
                }
                default:
                    break;
            }
            // Returning false lets the Handler's own handleMessage run as well.
            return false;
        }
    });

    /**
     * The message code that alipay sets and mHandler matches.
     */
    private static final int SDK_PAY_FLAG = 1;

    private void alipay(JSONObject jsonObject) {
            // PayTask.pay blocks until the Alipay flow ends, so it runs through runOnAsync, and
            // the outcome travels back as a message.
            MyApp.getInstance().runOnAsync(() -> {
                final PayTask payTask = new PayTask(mContext);
                String orderInfo = jsonObject.optString("order_string");

                // Wraps the value returned by pay in Result, whose resultStatus mHandler reads.
                final Result result = new Result(payTask.pay(orderInfo, true));

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // weiXinPay starts WXPayEntryActivity for 256, as PayActivity does; only an explicit 0
        // counts as success.
        if (requestCode == 256 && resultCode == RESULT_OK) {
            // A non-OK result code shows nothing; an OK result without the extra reads -3 and is
            // reported as failure.
            showPayResult(data.getIntExtra(WXPayEntryActivity.KEY_PAY_RESULT, -3) == 0);
        }
    }

    /**
     * Both outcomes are reported through showError with a fixed text.
     */
    private void showPayResult(boolean isOk) {
        if(isOk)
            showError("支付成功");
        else
            showError("支付失败");
    }

    public static void HideKeyboard(View v)
    {
        InputMethodManager im = (InputMethodManager)v.getContext().getSystemService(INPUT_METHOD_SERVICE);
        // Hides the keyboard through the view's window token, and only when the input method
        // manager reports itself active.
        if (im.isActive()) {
            im.hideSoftInputFromWindow(v.getApplicationWindowToken(),0);
        }
    }
}
