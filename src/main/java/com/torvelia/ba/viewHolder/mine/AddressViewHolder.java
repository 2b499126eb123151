/*
 * Renders one address row inside a swipe-to-reveal layout and turns its three buttons into
 * actions. Editing opens AddressEditActivity directly. Deleting and making an address the default
 * are handed to the CallBack passed in at construction, which must be non-null before either
 * button is tapped.
 */
package com.torvelia.ba.viewHolder.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daimajia.swipe.SwipeLayout;
import com.torvelia.ba.R;
import com.torvelia.ba.activity.mine.AddressEditActivity;
import com.torvelia.ba.bean.Address;
import com.landeto.common.widget.recycler.RecyclerAdapter;

public class AddressViewHolder extends RecyclerAdapter.ViewHolder<Address>
{
    @BindView(R.id.tv_default)
    TextView tv_default;
    @BindView(R.id.tv_btn_default)
    TextView tv_btn_default;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_user_tel)
    TextView tv_user_tel;
    @BindView(R.id.tv_btn_del)
    TextView tv_btn_del;

    private CallBack callBack;

    public AddressViewHolder(View itemView, CallBack callBack)
    {
        super(itemView);
        this.callBack = callBack;
    }

    @Override
    protected void onBind(Address data) {
        // Any isDefault above zero counts as default: the default badge shows and the set-default
        // button hides, otherwise the reverse. Both views are set in both branches, so recycled
        // rows stay correct.
        if (data.getIsDefault() > 0)
        {
            tv_default.setVisibility(View.VISIBLE);
            tv_btn_default.setVisibility(View.GONE);
        } else
        {
            tv_default.setVisibility(View.GONE);
            tv_btn_default.setVisibility(View.VISIBLE);
        }
        // This runs only when the root is a SwipeLayout. The child tagged "btn" becomes the
        // right-edge drag surface and is laid down beneath the row.
        if(mView instanceof SwipeLayout)
        {
            SwipeLayout swip = (SwipeLayout) mView;
            swip.setShowMode(SwipeLayout.ShowMode.LayDown);
            swip.addDrag(SwipeLayout.DragEdge.Right, swip.findViewWithTag("btn"));
        }

        // The address and the house number are joined with no separator.
        String address = data.getAddress() + data.getHouseNumber();

        tv_address.setText(address);
        tv_user_name.setText(data.getConsignee());
        tv_user_tel.setText(data.getTel());
    }
    @OnClick(R.id.im_edit)
    void edit()
    {
        AddressEditActivity.show(mView.getContext(), mData);
    }

    @OnClick(R.id.tv_btn_del)
    void del()
    {
       callBack.delAddress(mData);
    }

    @OnClick(R.id.tv_btn_default)
    void setDefault()
    {
        callBack.setDefault(mData);
    }

    /**
     * Implemented by the owner of the list to delete the tapped address or make it the default.
     */
    public interface CallBack
    {
        void delAddress(Address address);
        void setDefault(Address address);
    }
}
