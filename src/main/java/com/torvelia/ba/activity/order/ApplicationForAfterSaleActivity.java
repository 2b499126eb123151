/*
 * Shows one purchased item for an after-sale refund request, lets the user attach up to nine
 * photos, and submits a reason and the photos through the presenter. The record id arrives in the
 * launching intent and is read in initArgs. initData uses it to load the item, and submit uses it
 * to send the request. The presenter answers through onGetApplicationInfo, which stores the item
 * and fills the views, and through onReturnMoney, which closes the screen. selectedPhotos is
 * passed to PhotoAdapter when it is built; later it is cleared and refilled in place before the
 * adapter is notified.
 */
package com.torvelia.ba.activity.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelia.ba.R;
import com.torvelia.ba.adapter.PhotoAdapter;
import com.torvelia.ba.bean.AfterSaleCommodity;
import com.torvelia.ba.bean.Spec;
import com.torvelia.ba.listener.RecyclerItemClickListener;
import com.torvelia.ba.presenter.order.ApplicationForAfterSaleActivityContact;
import com.torvelia.ba.presenter.order.ApplicationForAfterSaleActivityPresenter;
import com.landeto.common.app.PresenterActivity;
import com.landeto.common.utils.GlideUtil;
import com.landeto.common.utils.NumberFormat;
import com.landeto.common.widget.recycler.SpaceItemDecoration;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;
import me.iwf.photopicker.PhotoPreview;

public class ApplicationForAfterSaleActivity extends PresenterActivity<ApplicationForAfterSaleActivityContact.Presenter> implements ApplicationForAfterSaleActivityContact
        .View {
    /**
     * Intent extra key used by both show and initArgs; both must use the same string for the id to
     * arrive.
     */
    private static final String KEY_REC_ID = "key_rec_id";
    @BindView(R.id.im_image)
    ImageView im_image;
    @BindView(R.id.tv_commodity_name)
    TextView tv_commodity_name;
    @BindView(R.id.tv_spec)
    TextView tv_spec;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_reason)
    EditText tv_reason;
    @BindView(R.id.recycler)
    RecyclerView recycler;


    /**
     * Local file paths of the chosen photos; also handed to the picker as the current selection
     * and to the preview as its photo list.
     */
    private ArrayList<String> selectedPhotos = new ArrayList<>();
    private PhotoAdapter photoAdapter;

    private int mRecId;
    /**
     * Null until the presenter delivers the item; submit does nothing while it is null.
     */
    private AfterSaleCommodity mAfterSaleCommodity;

    /**
     * Starts the screen for the given record id, which initArgs reads back from the extras.
     */
    public static void show(Context context, int recId) {
        Intent intent = new Intent();
        intent.setClass(context, ApplicationForAfterSaleActivity.class);
        intent.putExtra(KEY_REC_ID, recId);
        context.startActivity(intent);
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        // getInt yields 0 if the extra is missing.
        mRecId = bundle.getInt(KEY_REC_ID);
        return super.initArgs(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Four-column thumbnail grid, spaced by the len_4 dimension.
        recycler.setLayoutManager(new GridLayoutManager(mContext, 4));
        recycler.addItemDecoration(new SpaceItemDecoration((int) getResources().getDimension(R.dimen.len_4)));
        photoAdapter = new PhotoAdapter(this, selectedPhotos);
        recycler.setAdapter(photoAdapter);
        recycler.addOnItemTouchListener(new RecyclerItemClickListener(this, (view, position) -> {
            // View type 1 is treated as the add tile and opens the picker with at most nine
            // photos, the camera shown and the current selection preselected. Any other cell opens
            // a preview at its own position.
            if (photoAdapter.getItemViewType(position) == 1) {
                PhotoPicker.builder()
                        .setPhotoCount(9)
                        .setShowCamera(true)
                        .setPreviewEnabled(true)
                        .setSelected(selectedPhotos)
                        .start(mContext);
            } else {
                PhotoPreview.builder()
                        .setPhotos(selectedPhotos)
                        .setCurrentItem(position)
                        .start(mContext);
            }
        }));
    }

    @Override
    protected void initData() {
        super.initData();
        // Loads the item for this record; the reply arrives in onGetApplicationInfo.
        mPresenter.getApplicationInfo(mRecId);
    }

    @OnClick(R.id.im_back)
    void back() {
        finish();
    }

    @OnClick(R.id.tv_btn_submit)
    void submit() {
        List<File> files = new ArrayList<>();
        for (String selectedPhoto : selectedPhotos) {
            files.add(new File(selectedPhoto));
        }
        // A tap before the item has loaded is ignored without any message.
        if (mAfterSaleCommodity == null) {
            return;
        }
        // Photos are required only when the item's isNeedPic value is positive. For example, a
        // value of 1 with no photo shows an error and stops here.
        if (mAfterSaleCommodity.getIsNeedPic() > 0 && files.size() == 0) {
            showError("请选择上传图片!");
            return;
        }
        String reason = tv_reason.getText().toString();
        // An empty reason blocks the request; a reason made only of spaces passes, because isEmpty
        // checks only the length.
        if (TextUtils.isEmpty(reason)) {
            showError("请输入退款原因");
            return;
        }
        // Sends the record id, the reason and the photo files; the presenter replies through
        // onReturnMoney.
        mPresenter.returnMoney(mRecId, reason, files);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker and the preview both return the full new selection under the same key, so the
        // list is cleared and refilled rather than merged. A null intent or a missing extra leaves
        // the list empty.
        if (resultCode == RESULT_OK) {
            if (requestCode == PhotoPicker.REQUEST_CODE || requestCode == PhotoPreview.REQUEST_CODE) {
                ArrayList<String> photos = null;
                if (data != null) {
                    photos = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
                }
                selectedPhotos.clear();
                if (photos != null) {
                    selectedPhotos.addAll(photos);
                }
                photoAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onGetApplicationInfo(AfterSaleCommodity afterSaleCommodity) {
        hideDialogLoading();
        mAfterSaleCommodity = afterSaleCommodity;
        GlideUtil.displayImageCenterCrop(mContext, mAfterSaleCommodity.getCommodityImage(), im_image);
        tv_commodity_name.setText(mAfterSaleCommodity.getCommodityName());
        // Spec texts are joined after the label with single spaces; for example, specs A and B
        // give the label followed by " A B".
        StringBuilder stringBuilder = new StringBuilder("规格:");
        for (Spec spec : mAfterSaleCommodity.getSpecs()) {
            stringBuilder.append(" ").append(spec.getText());
        }
        tv_spec.setText(stringBuilder);
        // Unit price and refund amount are both formatted through NumberFormat.doubleFormatNum
        // behind a yen prefix.
        tv_price.setText(String.format("¥ %s", NumberFormat.doubleFormatNum(mAfterSaleCommodity.getSinglePrice())));
        tv_num.setText(String.valueOf(mAfterSaleCommodity.getNum()));
        tv_money.setText(String.format("¥ %s", NumberFormat.doubleFormatNum(mAfterSaleCommodity.getReturnMoney())));
    }

    @Override
    public void onReturnMoney() {
        hideDialogLoading();
        // The success message is shown through the error prompt, and then the screen closes.
        showError("申请成功！");
        finish();
    }

    @Override
    protected ApplicationForAfterSaleActivityContact.Presenter initPresenter() {
        return new ApplicationForAfterSaleActivityPresenter(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_application_for_after_sale;
    }

}
