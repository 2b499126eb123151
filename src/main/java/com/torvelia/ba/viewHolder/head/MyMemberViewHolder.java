/*
 * Shows one member row: the portrait loaded through GlideUtil with centre cropping, plus the
 * user's name and phone number as given.
 */
package com.torvelia.ba.viewHolder.head;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelia.ba.R;
import com.torvelia.ba.bean.Member;
import com.landeto.common.utils.GlideUtil;
import com.landeto.common.widget.recycler.RecyclerAdapter;

public class MyMemberViewHolder extends RecyclerAdapter.ViewHolder<Member>
{
    @BindView(R.id.im_portrait)
    ImageView im_portrait;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;

    public MyMemberViewHolder(View itemView)
    {
        super(itemView);
    }

    @Override
    protected void onBind(Member data)
    {
        GlideUtil.displayImageCenterCrop(mView.getContext(), data.getPortrait(), im_portrait);
        tv_name.setText(data.getUserName());
        // Unlike the order row, this phone number is shown in full with no masking.
        tv_phone.setText(data.getUserTel());
    }
}
