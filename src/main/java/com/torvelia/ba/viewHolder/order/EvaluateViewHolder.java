/*
 * Renders one posted evaluation: the reviewer portrait, the delivery person's name, a star rating
 * taken from the delivery rank, the text, and the time string exactly as supplied.
 */
package com.torvelia.ba.viewHolder.order;

import android.support.v7.widget.AppCompatRatingBar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelia.ba.R;
import com.torvelia.ba.bean.Evaluate;
import com.landeto.common.utils.GlideUtil;
import com.landeto.common.widget.recycler.RecyclerAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

public class EvaluateViewHolder extends RecyclerAdapter.ViewHolder<Evaluate> {

    @BindView(R.id.im_portrait)
    CircleImageView im_portrait;
    @BindView(R.id.tv_delivery_user)
    TextView tv_delivery_user;
    @BindView(R.id.rating_bar)
    AppCompatRatingBar rating_bar;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_content)
    TextView tv_content;

    public EvaluateViewHolder(View view) {
        super(view);
    }

    @Override
    protected void onBind(Evaluate item) {
        GlideUtil.displayImageCenterCrop(mView.getContext(), item.getHeadPic(), im_portrait);
        tv_delivery_user.setText(item.getDeliveryUsername());
        // The cast is needed because setRating takes a float, so a rank of 4 becomes 4.0f.
        rating_bar.setRating((float) item.getDeliverRank());
        tv_content.setText(item.getContent());
        // The time text is shown verbatim and is not formatted here.
        tv_time.setText(item.getAddTime());
    }
}
