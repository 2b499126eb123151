/*
 * Shows a form for sending either a typed complaint or plain feedback, depending on the title type
 * passed to show. initArgs reads that type. initWidget sets up a photo grid and, for type 0 only,
 * a grid of complaint types, and initData then asks the presenter for those types, whose reply
 * arrives in onGetComplaintType. submit checks the form and hands the type, text, contact and
 * photo files to the presenter, which answers through onSubmitComplaint. Photos chosen or changed
 * in the picker or preview come back through onActivityResult and refill the shared selection
 * list.
 */
package com.torvelia.ba.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelia.ba.R;
import com.torvelia.ba.adapter.PhotoAdapter;
import com.torvelia.ba.bean.ComplaintType;
import com.torvelia.ba.listener.RecyclerItemClickListener;
import com.torvelia.ba.presenter.mine.ComplaintSuggestionActivityContact;
import com.torvelia.ba.presenter.mine.ComplaintSuggestionActivityPresenter;
import com.torvelia.ba.viewHolder.mine.ComplaintTypeViewHolder;
import com.landeto.common.app.PresenterActivity;
import com.landeto.common.widget.recycler.RecyclerAdapter;
import com.landeto.common.widget.recycler.SpaceItemDecoration;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;
import me.iwf.photopicker.PhotoPreview;

public class ComplaintSuggestionActivity extends PresenterActivity<ComplaintSuggestionActivityContact.Presenter> implements ComplaintSuggestionActivityContact.View {
    private static final String KEY_TITLE = "key_title";
    /**
     * Title type from the launching intent: 0 selects complaint mode with the type grid, and any
     * other value selects feedback mode without it.
     */
    int mTitleType;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.layout_type)
    LinearLayout layout_type;
    @BindView(R.id.recycler_type)
    RecyclerView recycler_type;
    @BindView(R.id.edit_msg)
    EditText edit_msg;
    @BindView(R.id.edit_contact)
    EditText edit_contact;

    private PhotoAdapter photoAdapter;
    /**
     * Paths of the chosen photos; this same list object goes to the photo adapter and the picker,
     * so it is cleared and refilled in place, never reassigned.
     */
    private ArrayList<String> selectedPhotos = new ArrayList<>();
    private RecyclerAdapter<ComplaintType> typeAdapter;
    /**
     * Complaint types shown in the type grid; it stays empty in feedback mode, which lets submit
     * skip the type check there.
     */
    private List<ComplaintType> types = new ArrayList<>();

    /**
     * Type value of the tapped complaint type; 0 means nothing has been chosen yet.
     */
    private int selectType = 0;

    /**
     * Starts this screen with the title type stored under KEY_TITLE for initArgs to read.
     */
    public static void show(Context context, int titleType) {
        Intent intent = new Intent();
        intent.setClass(context, ComplaintSuggestionActivity.class);
        intent.putExtra(KEY_TITLE, titleType);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_complaint_suggestion;
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        // A missing extra reads as 0, so a launch without it opens complaint mode.
        mTitleType = bundle.getInt(KEY_TITLE);
        return super.initArgs(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        recycler.setLayoutManager(new GridLayoutManager(mContext, 4));
        recycler.addItemDecoration(new SpaceItemDecoration((int) ComplaintSuggestionActivity.this.getResources()
                .getDimension(R.dimen.len_4)));
        photoAdapter = new PhotoAdapter(this, selectedPhotos);
        recycler.setAdapter(photoAdapter);
        // Cells of view type 1 open the picker with the current selection, allowing up to 9 photos
        // and the camera; any other cell opens a preview of all chosen photos at the tapped
        // position.
        recycler.addOnItemTouchListener(new RecyclerItemClickListener(this, (view1, position) -> {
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

        if (mTitleType == 0) {
            tv_title.setText("投诉建议");
            recycler_type.setLayoutManager(new GridLayoutManager(mContext, 3));
            recycler_type.setAdapter(typeAdapter = new RecyclerAdapter<ComplaintType>() {
                @Override
                protected int getItemViewType(int position, ComplaintType complaintType) {
                    return R.layout.cell_complaint_type_item;
                }

                @Override
                protected ViewHolder<ComplaintType> onCreateViewHolder(View root, int viewType) {
                    return new ComplaintTypeViewHolder(root);
                }
            });
            // initData requests types under the same condition that creates this adapter, which
            // onGetComplaintType then refreshes.
            typeAdapter.setDataList(types);
            typeAdapter.setListener(new RecyclerAdapter.AdapterListenerImpl<ComplaintType>() {
                @Override
                public void onItemClick(RecyclerAdapter.ViewHolder<ComplaintType> holder, ComplaintType type) {
                    super.onItemClick(holder, type);
                    // Single choice: remember the tapped type's value, clear every item's flag,
                    // then mark only the tapped one and redraw the whole grid.
                    selectType = type.getType();
                    for (ComplaintType temp : types) {
                        temp.setSelect(false);
                    }
                    type.setSelect(true);
                    typeAdapter.notifyDataSetChanged();
                }
            });
        } else {
            tv_title.setText("意见与反馈");
            layout_type.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        if (mTitleType == 0) {
            mPresenter.getComplaintType();
        }
    }

    @OnClick(R.id.im_back)
    void back() {
        finish();
    }

    @OnClick(R.id.tv_btn_submit)
    void submit() {
        // The type check applies only when types were loaded; e.g. in complaint mode with types
        // shown and none tapped, selectType is 0 and the form is rejected, while feedback mode has
        // no types and sends 0.
        if (types != null && types.size() > 0 && selectType <= 0) {
            showError("请选择类型！");
            return;
        }
        // The message text is required; the contact field may be empty.
        String content = edit_msg.getText().toString();
        if (TextUtils.isEmpty(content)) {
            showError("请输入您的问题");
            return;
        }
        String contact = edit_contact.getText().toString();
        List<File> files = new ArrayList<>();
        // Each chosen photo path becomes a File; with no photos an empty list is sent.
        if (selectedPhotos != null && selectedPhotos.size() > 0) {
            for (String path : selectedPhotos) {
                files.add(new File(path));
            }
        }
        mPresenter.submitComplaint(selectType, content, contact, files);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker and the preview both return the full resulting selection, so the list is
        // replaced as a whole; a result with no data or no list empties it.
        if (resultCode == RESULT_OK &&
                (requestCode == PhotoPicker.REQUEST_CODE || requestCode == PhotoPreview.REQUEST_CODE)) {
            ArrayList<String> selects = null;
            if (data != null) {
                selects = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
            }
            selectedPhotos.clear();
            if (selects != null) {
                selectedPhotos.addAll(selects);
            }
            photoAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected ComplaintSuggestionActivityContact.Presenter initPresenter() {
        return new ComplaintSuggestionActivityPresenter(this);
    }


    @Override
    public void onGetComplaintType(List<ComplaintType> types) {//获取投诉类型
        hideDialogLoading();
        this.types.clear();
        this.types.addAll(types);
        typeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSubmitComplaint() {//提交投诉
        hideDialogLoading();
        showError("反馈成功！");
        finish();
    }
}
