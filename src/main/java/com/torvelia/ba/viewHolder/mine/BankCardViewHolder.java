/*
 * Shows one bank card row inside a swipe layout: the bank name, the card number cut to its last
 * four characters, and a background colour picked from five by list position. The hidden delete
 * button forwards the bound card to the CallBack given at construction.
 */
package com.torvelia.ba.viewHolder.mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daimajia.swipe.SwipeLayout;
import com.torvelia.ba.R;
import com.torvelia.ba.bean.BankCard;
import com.landeto.common.widget.recycler.RecyclerAdapter;

public class BankCardViewHolder extends RecyclerAdapter.ViewHolder<BankCard>
{
    @BindView(R.id.tv_card_name)
    TextView tv_card_name;
    @BindView(R.id.tb_card_num)
    TextView tb_card_num;
    @BindView(R.id.layout_bg)
    LinearLayout layout_bg;

    private CallBack callBack;

    public BankCardViewHolder(View itemView, CallBack callBack) {
        super(itemView);
        this.callBack = callBack;
    }

    @Override
    protected void onBind(BankCard data) {
        // When the root is a SwipeLayout, the child tagged "btn" is revealed from the right edge
        // beneath the row.
        if(mView instanceof SwipeLayout)
        {
            SwipeLayout swip = (SwipeLayout) mView;
            swip.setShowMode(SwipeLayout.ShowMode.LayDown);
            swip.addDrag(SwipeLayout.DragEdge.Right, swip.findViewWithTag("btn"));
        }

        tv_card_name.setText(data.getBankName());
        // Numbers longer than four characters show only their tail, so 1234567890123456 shows
        // 3456. Null or empty values, and values of four or fewer characters, are shown whole.
        if(!TextUtils.isEmpty(data.getCardNum()) && data.getCardNum().length() > 4)
        {
            tb_card_num.setText(data.getCardNum().substring(data.getCardNum().length() - 4));
        }else
        {
            tb_card_num.setText(data.getCardNum());
        }
        // Colours repeat every five rows: position 0 is blue, 1 green, 2 red, 3 orange and 4
        // violet, so position 7 gets red. getAdapterPosition returns -1 when the holder has no
        // position, and -1 % 5 is -1 in Java, which falls to the default blue.
        switch (getAdapterPosition()%5)
        {
            case 0:
                layout_bg.setBackgroundResource(R.drawable.bg_bank_card_blue);
                break;
            case 1:
                layout_bg.setBackgroundResource(R.drawable.bg_bank_card_green);
                break;
            case 2:
                layout_bg.setBackgroundResource(R.drawable.bg_bank_card_red);
                break;
            case 3:
                layout_bg.setBackgroundResource(R.drawable.bg_bank_card_orange);
                break;
            case 4:
                layout_bg.setBackgroundResource(R.drawable.bg_bank_card_violet);
                break;
            default:
                layout_bg.setBackgroundResource(R.drawable.bg_bank_card_blue);
        }
    }

    public interface CallBack
    {
        void del(BankCard bankCard);
    }

    @OnClick(R.id.tv_btn_del)
    void del()
    {
        callBack.del(mData);
    }
}
