/*
 * Renders one order in the order list: shop name, status, a nested list of its products, a summary
 * line with the item count and paid amount, and a set of action buttons. The buttons' visibility
 * depends on order status, pay status, promotion type, invoice status and a cancel flag. Every
 * button tap, and a tap on any product row, is forwarded to the CallBack given at construction,
 * together with the order the holder currently shows in mData. The nested adapter and the spacing
 * decoration are created on this holder's first bind and reused when it is rebound to other
 * orders.
 */
package com.torvelia.ba.viewHolder.order;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelia.ba.R;
import com.torvelia.ba.bean.Order;
import com.torvelia.ba.bean.OrderCommodity;
import com.landeto.common.utils.NumberFormat;
import com.landeto.common.widget.recycler.RecyclerAdapter;
import com.landeto.common.widget.recycler.SpaceMiddleItemDecoration;

public class OrderListViewHolder extends RecyclerAdapter.ViewHolder<Order> {
    @BindView(R.id.tv_shop_name)
    TextView tv_shop_name;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tv_num_amount)
    TextView tv_num_amount;
    @BindView(R.id.layout_btn)
    LinearLayout layout_btn;
    @BindView(R.id.tv_btn_cancel2)
    TextView tv_btn_cancel2;
    @BindView(R.id.tv_btn_help_detail)
    TextView tv_btn_help_detail;
    @BindView(R.id.tv_btn_invoice)
    TextView tv_btn_invoice;
    /**
     * This is the nested adapter for the order's products. It is created in the first onBind, so
     * it is null until then.
     */
    private RecyclerAdapter<OrderCommodity> adapter;
    /**
     * Guards the one-time setup, because a single holder is rebound to many orders while the list
     * scrolls.
     */
    private  boolean isFirst=true;
    /**
     * Receives every user action. It must be non-null, because each handler calls it without a
     * check.
     */
    private CallBack callBack;

    public OrderListViewHolder(View itemView,CallBack callBack) {
        super(itemView);
        this.callBack=callBack;
    }

    @Override
    protected void onBind(Order bean) {
        tv_shop_name.setText(bean.getShopName());
        tv_status.setText(bean.getOrderStatusDes());
        // A new layout manager is set on every bind. Only the decoration and the adapter are
        // guarded by isFirst.
        recycler.setLayoutManager(new LinearLayoutManager(mView.getContext()));
        // RecyclerView keeps every decoration that is added to it. Adding the spacing on each bind
        // would therefore stack one more gap every time the holder is reused.
        if(isFirst){
            recycler.addItemDecoration(new SpaceMiddleItemDecoration((int) mView.getContext().getResources().getDimension(R.dimen.len_4)));
            isFirst=false;
            adapter=new RecyclerAdapter<OrderCommodity>() {
                @Override
                protected ViewHolder<OrderCommodity> onCreateViewHolder(View root, int viewType) {
                    return new OrderListCommodityViewHolder(root);
                }

                @Override
                protected int getItemViewType(int position, OrderCommodity bean) {
                    return R.layout.cell_order_list_commodity_item;
                }
            };
            recycler.setAdapter(adapter);
            // The listener is set only once, but it reads mData when the click happens. A product
            // tap therefore opens the order the holder shows now, not the order from its first
            // bind.
            adapter.setListener(new RecyclerAdapter.AdapterListenerImpl<OrderCommodity>() {
                @Override
                public void onItemClick(RecyclerAdapter.ViewHolder<OrderCommodity> holder, OrderCommodity orderCommodity) {
                    super.onItemClick(holder, orderCommodity);
                    callBack.showDetail(mData);
                }
            });
        }
        // The nested list is given this order's products on every bind.
        adapter.setDataList(bean.getCommodities());
        // Order status is checked before pay status, so statuses 3 and 4 hide the buttons whatever
        // the pay status is. If no branch matches, layout_btn, tv_num_amount and the help button
        // keep whatever visibility the previously bound order left them with.
        if(bean.getOrderStatus()==3){
            layout_btn.setVisibility(View.GONE);
            tv_num_amount.setVisibility(View.GONE);
            bean.getPayStatus();
            tv_num_amount.setVisibility(View.VISIBLE);
            String money =String.format("共 %s   实付款 ¥%s",bean.getCountGoodsNum(),NumberFormat.double2Str(bean.getOrderAmount()));
            SpannableString spannableString = new SpannableString(money);
            // From the ¥ sign to the end, the amount is enlarged 1.5 times and coloured red. For
            // example, with 3 items and an amount formatted as "25.00", the text is "共 3   实付款
            // ¥25.00" and the span covers "¥25.00".
            spannableString.setSpan(new RelativeSizeSpan(1.5f),money.indexOf("¥"), money.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(mView.getContext().getResources().getColor(R.color.red)),money.indexOf("¥"), money.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tv_num_amount.setText(spannableString);
        }
        else if(bean.getOrderStatus()==4){
            layout_btn.setVisibility(View.GONE);
            tv_num_amount.setVisibility(View.VISIBLE);
            String money =String.format("共 %s   实付款 ¥%s",bean.getCountGoodsNum(),NumberFormat.double2Str(bean.getOrderAmount()));
            SpannableString spannableString = new SpannableString(money);
            spannableString.setSpan(new RelativeSizeSpan(1.5f),money.indexOf("¥"), money.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(mView.getContext().getResources().getColor(R.color.red)),money.indexOf("¥"), money.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tv_num_amount.setText(spannableString);
        }else if (bean.getPayStatus()==1){
            layout_btn.setVisibility(View.GONE);
            tv_num_amount.setVisibility(View.VISIBLE);
            String money =String.format("共 %s   实付款 ¥%s",bean.getCountGoodsNum(),NumberFormat.double2Str(bean.getOrderAmount()));
            SpannableString spannableString = new SpannableString(money);
            spannableString.setSpan(new RelativeSizeSpan(1.5f),money.indexOf("¥"), money.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(mView.getContext().getResources().getColor(R.color.red)),money.indexOf("¥"), money.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tv_num_amount.setText(spannableString);
        }else if(bean.getPayStatus()==0) {
            layout_btn.setVisibility(View.VISIBLE);
            if(bean.getPromType()>2){
                tv_btn_help_detail.setVisibility(View.VISIBLE);
            }else {
                tv_btn_help_detail.setVisibility(View.GONE);
            }
            tv_num_amount.setVisibility(View.VISIBLE);
            String money =String.format("共 %s   实付款 ¥%s",bean.getCountGoodsNum(),NumberFormat.double2Str(bean.getOrderAmount()));
            SpannableString spannableString = new SpannableString(money);
            spannableString.setSpan(new RelativeSizeSpan(1.5f),money.indexOf("¥"), money.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(mView.getContext().getResources().getColor(R.color.red)),money.indexOf("¥"), money.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tv_num_amount.setText(spannableString);
        }
        // The invoice button and the second cancel button are set on every bind, independently of
        // the branch chosen above.
        if(bean.getInvoiceStatus()>0){
            tv_btn_invoice.setVisibility(View.VISIBLE);
        }else {
            tv_btn_invoice.setVisibility(View.GONE);
        }
        if(bean.getShowCancelBtn()>0){
            tv_btn_cancel2.setVisibility(View.VISIBLE);
        }else{
            tv_btn_cancel2.setVisibility(View.GONE);
        }
    }

    /**
     * tv_btn_cancel and tv_btn_cancel2 both trigger the same cancel callback.
     */
    @OnClick({R.id.tv_btn_cancel, R.id.tv_btn_cancel2})
    void cancelOrder(){
        callBack.cancel(mData);
    }

    @OnClick(R.id.tv_btn_pay)
    void pay(){
        callBack.pay(mData);
    }
    /**
     * A tap anywhere on the item root opens the detail. This is the same action as tapping one of
     * its product rows.
     */
    @OnClick(R.id.layout_root)
    void showDetail(){
        callBack.showDetail(mData);
    }
    @OnClick(R.id.tv_btn_help_detail)
    void showHelpDetail(){
        callBack.showHelpDetail(mData);
    }
    @OnClick(R.id.tv_btn_invoice)
    void invoice(){
        callBack.invoice(mData);
    }

    /**
     * Implemented by the owner of the list. Each method receives the order that was bound to the
     * holder at the moment of the tap.
     */
    public interface CallBack{
        void cancel(Order order);
        void pay(Order order);
        void showDetail(Order order);  void invoice(Order order);
        void showHelpDetail(Order order);
    }
}
