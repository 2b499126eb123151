/*
 * Shows an Invoice in a list row. onBind writes its title, a kind label chosen from
 * getInvoiceType, and its add time into the three bound text views.
 */
package com.torvelia.ba.viewHolder.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelia.ba.R;
import com.torvelia.ba.bean.Invoice;
import com.landeto.common.widget.recycler.RecyclerAdapter;

/**
 * One invoice: its title, kind and the time it was applied for.
 */
public class InvoiceViewHolder extends RecyclerAdapter.ViewHolder<Invoice> {
    /**
     * InvoiceViewHolder_ViewBinding assigns these fields by id and sets them back to null on
     * unbind.
     */
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_time)
    TextView tv_time;

    public InvoiceViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void onBind(Invoice invoice) {
        tv_title.setText(invoice.getTitle());
        // The kinds InvoicingActivity offers: 0 普通发票, 1 电子发票, 2 增值税发票.
        switch (invoice.getInvoiceType()) {
            case 1:
                tv_type.setText("电子发票");
                break;
            case 2:
                tv_type.setText("增值税发票");
                break;
            // Any code other than 1 or 2 lands here, so 0 and also an unexpected 5 both show 普通发票.
            default:
                tv_type.setText("普通发票");
                break;
        }
        // The add time is shown exactly as the bean returns it.
        tv_time.setText(invoice.getAddTime());
    }
}
