/*
 * Shows a full-screen bottom popup listing the given invoice titles and passes the tapped one to
 * CallBack. Tapping a row calls onSelect with that row's InvoiceTitle and then dismisses. The
 * add-title row opens InvoiceTitleEditActivity and dismisses, and tapping the background
 * layout_root only dismisses.
 */
package com.torvelia.ba.dialog;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.torvelia.ba.R;
import com.torvelia.ba.activity.mine.InvoiceTitleEditActivity;
import com.torvelia.ba.bean.InvoiceTitle;
import com.torvelia.ba.viewHolder.dialog.SelectInvoiceTitleDialogViewHolder;
import com.landeto.common.widget.recycler.RecyclerAdapter;

import java.util.List;

public class SelectInvoiceTitleDialog implements View.OnClickListener {
    public interface CallBack {
        /**
         * 回调
         *
         * @param invoiceTitle 发票抬头
         */
        void onSelect(InvoiceTitle invoiceTitle);
    }

    private CallBack callBack;

    private Context context;
    private View popupView;
    private PopupWindow popupWindow;
    private FrameLayout layout_root;
    private View layout_container;
    private RecyclerView recycler;
    private LinearLayout layoutAddTitle;
    private RecyclerAdapter<InvoiceTitle> adapter;
    private List<InvoiceTitle> list;

    /**
     * The list is handed to the adapter once, during construction, and this class does not read it
     * again afterwards.
     */
    public SelectInvoiceTitleDialog(Context context, List<InvoiceTitle> list, CallBack callBack) {
        this.context = context;
        this.list = list;
        this.callBack = callBack;
        init();
    }

    private void init() {
        popupView = View.inflate(context, R.layout.dialog_select_invoice_title, null);
        layout_root = popupView.findViewById(R.id.layout_root);
        layout_root.setOnClickListener(this);

        layout_container = popupView.findViewById(R.id.layout_container);
        // onClick ignores this container, but giving it a listener makes it clickable. It
        // therefore consumes taps inside the panel, so they never reach layout_root and close the
        // popup.
        layout_container.setOnClickListener(this);

        recycler = popupView.findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.setAdapter(adapter = new RecyclerAdapter<InvoiceTitle>() {
            @Override
            protected ViewHolder<InvoiceTitle> onCreateViewHolder(View root, int viewType) {
                return new SelectInvoiceTitleDialogViewHolder(root);
            }

            @Override
            protected int getItemViewType(int position, InvoiceTitle invoiceTitle) {
                return R.layout.cell_select_invoice_title_dialog_item;
            }
        });
        adapter.setListener(new RecyclerAdapter.AdapterListenerImpl<InvoiceTitle>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder<InvoiceTitle> viewHolder, InvoiceTitle data) {
                // onSelect runs before dismiss, so the caller gets the choice while the popup is
                // still showing.
                super.onItemClick(viewHolder, data);
                callBack.onSelect(data);
                dismiss();
            }
        });
        adapter.replace(list);

        layoutAddTitle = popupView.findViewById(R.id.layout_add_title);
        layoutAddTitle.setOnClickListener(this);

        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
    }

    public void show(View root) {
        popupWindow.showAtLocation(root, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    @Override
    public void onClick(View v) {
        if (v == layoutAddTitle) {
            // Opened with the popup's own context and the argument 0, and the popup closes
            // afterwards.
            InvoiceTitleEditActivity.show(popupView.getContext(), 0);
            dismiss();
        } else if (v == layout_root) {
            dismiss();
        }
    }
}
