/*
 * Shows one address row in a chooser: the address with house number, the consignee with phone, and
 * a checkbox. Rows whose isMatch is above zero use the dark text color and a visible checkbox that
 * reflects isSelect. Other rows use the secondary color with the checkbox hidden. Tapping the row
 * or checkbox, or the edit icon, passes the bound address to the CallBack.
 */
package com.torvelia.ba.viewHolder.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelia.ba.R;
import com.torvelia.ba.bean.Address;
import com.landeto.common.widget.recycler.RecyclerAdapter;

public class SelectAddressDialogViewHolder extends RecyclerAdapter.ViewHolder<Address> {
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_user_and_tel)
    TextView tv_user_and_tel;

    private CallBack callBack;

    public SelectAddressDialogViewHolder(View itemView, CallBack callBack) {
        super(itemView);
        this.callBack = callBack;
    }

    @Override
    protected void onBind(Address data) {

        if (data.getIsMatch() > 0) {
            tv_address.setTextColor(mView.getContext().getResources().getColor(R.color.textDark));
            checkbox.setVisibility(View.VISIBLE);
            checkbox.setChecked(data.isSelect());
        } else {
            tv_address.setTextColor(mView.getContext().getResources().getColor(R.color.textSecond));
            // INVISIBLE keeps the checkbox's space, so the layout of non-matching rows does not
            // shift.
            checkbox.setVisibility(View.INVISIBLE);
        }
        tv_address.setText(String.format("%s %s", data.getAddress(), data.getHouseNumber()));
        tv_user_and_tel.setText(String.format("%s     %s", data.getConsignee(), data.getTel()));
    }

    @OnClick({R.id.checkbox, R.id.layout_root})
    void select() {
        // Only matching addresses get the box ticked here; non-matching ones still reach select,
        // leaving the response to the CallBack.
        if (mData.getIsMatch() > 0) {
            checkbox.setChecked(true);
        }
        callBack.select(mData);
    }

    @OnClick(R.id.im_edit)
    void edit() {
        callBack.edit(mData);
    }

    public interface CallBack {
        void select(Address data);

        void edit(Address data);
    }
}
