package com.torvelia.ba.viewHolder.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelia.ba.R;
import com.torvelia.ba.activity.mine.InvoiceTitleEditActivity;
import com.torvelia.ba.bean.InvoiceTitle;
import com.landeto.common.widget.recycler.RecyclerAdapter;

/**
 * An invoice title with its kind. Edit opens the editor on this title; delete goes to the
 * callback.
 */
public class InvoiceTitleViewHolder extends RecyclerAdapter.ViewHolder<InvoiceTitle> {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_type)
    TextView tv_type;

    private CallBack callBack;

    public InvoiceTitleViewHolder(View itemView, CallBack callBack) {
        super(itemView);
        this.callBack = callBack;
    }

    @Override
    protected void onBind(InvoiceTitle data) {
        tv_title.setText(data.getTitle());
        // Any type above 0 is a company title, as in the title picker.
        if (data.getType() > 0) {
            tv_type.setText("企业抬头");
        } else {
            tv_type.setText("个人抬头");
        }
    }

    @OnClick(R.id.tv_btn_edit)
    void edit() {
        InvoiceTitleEditActivity.show(mView.getContext(), mData.getId());
    }

    @OnClick(R.id.tv_btn_del)
    void del() {
        callBack.del(mData);
    }

    public interface CallBack {
        void del(InvoiceTitle invoiceTitle);
    }
}
