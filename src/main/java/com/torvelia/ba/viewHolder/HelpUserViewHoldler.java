/*
 * Fills a list row from a HelpUser: the head picture goes into the avatar image and the nickname
 * into the text.
 */
package com.torvelia.ba.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelia.ba.R;
import com.torvelia.ba.bean.HelpUser;
import com.landeto.common.utils.GlideUtil;
import com.landeto.common.widget.recycler.RecyclerAdapter;

/**
 * A user who helped with the order: avatar and nickname.
 */
public class HelpUserViewHoldler extends RecyclerAdapter.ViewHolder<HelpUser> {
    @BindView(R.id.im_portrait)
    ImageView im_portrait;
    @BindView(R.id.tv_name)
    TextView tv_name;

    public HelpUserViewHoldler(View itemView) {
        super(itemView);
    }

    @Override
    protected void onBind(HelpUser helpUser) {
        // GlideUtil loads the head picture into im_portrait, center-cropped, using the row view's
        // context.
        GlideUtil.displayImageCenterCrop(mView.getContext(), helpUser.getHeadPic(), im_portrait);
        tv_name.setText(helpUser.getNickname());
    }
}
