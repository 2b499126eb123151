/*
 * Shows an invoice title entry: its title text and a fixed label for its kind. A type above zero
 * selects the first label, and zero or below selects the other.
 */
package com.torvelia.ba.viewHolder.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelia.ba.R;
import com.torvelia.ba.bean.InvoiceTitle;
import com.landeto.common.widget.recycler.RecyclerAdapter;

public class SelectInvoiceTitleDialogViewHolder extends RecyclerAdapter.ViewHolder<InvoiceTitle> {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_type)
    TextView tv_type;

    public SelectInvoiceTitleDialogViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void onBind(InvoiceTitle data) {
        tv_title.setText(data.getTitle());
        if(data.getType()>0){
            tv_type.setText("企业抬头");
        }else{
            tv_type.setText("个人抬头");
        }
    }
}
