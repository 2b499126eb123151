package com.torvelia.ba.viewHolder;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.torvelia.ba.R;
import com.landeto.common.utils.GlideUtil;
import com.landeto.common.widget.recycler.RecyclerAdapter;

/**
 * One detail image, as wide as the list, its height following the image.
 */
public class Image1ViewHolder extends RecyclerAdapter.ViewHolder<String> {
    @BindView(R.id.im_image)
    ImageView im_image;

    public Image1ViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void onBind(String url) {
        GlideUtil.loadPicsFitWidth(mView.getContext(), url, im_image);
    }
}
