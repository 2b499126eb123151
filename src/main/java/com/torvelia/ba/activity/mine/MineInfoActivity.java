/*
 * Shows a user's profile (portrait, nickname, sex and birthday) from an Account passed in the
 * launch intent, and sends each edit to the presenter. Each nickname, sex or birthday change is
 * sent along with the account's other two current values. The presenter answers through the onUp
 * callbacks, which update both mAccount and the visible text, so later edits carry the new values.
 * The portrait is chosen through a photo picker, and a camera result with request code 101 starts
 * an upload.
 */
package com.torvelia.ba.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelia.ba.R;
import com.torvelia.ba.bean.Account;
import com.torvelia.ba.bean.SelectItem;
import com.torvelia.ba.presenter.mine.MineInfoActivityContact;
import com.torvelia.ba.presenter.mine.MineInfoActivityPresenter;
import com.torvelia.ba.viewHolder.Text1ViewHolder;
import com.landeto.common.app.PresenterActivity;
import com.landeto.common.dialog.SelectDialog;
import com.landeto.common.utils.DateFormatUtils;
import com.landeto.common.utils.GlideUtil;
import com.landeto.common.widget.picker.CustomDatePicker;
import com.landeto.common.widget.recycler.RecyclerAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;
import me.iwf.photopicker.PhotoPreview;

public class MineInfoActivity extends PresenterActivity<MineInfoActivityContact.Presenter> implements CustomDatePicker.Callback, RecyclerAdapter.AdapterListener<SelectItem>, MineInfoActivityContact.View {
    private static final String KEY_ACCOUNT = "key_account";

    public static void show(Context context, Account account) {
        Intent intent = new Intent();
        intent.setClass(context, MineInfoActivity.class);
        intent.putExtra(KEY_ACCOUNT, account);
        context.startActivity(intent);
    }

    private Account mAccount;
    @BindView(R.id.cim_portrait)
    CircleImageView cim_portrait;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.tv_birthday)
    TextView tv_birthday;
    SelectDialog selectSexDialog;

    @Override
    protected boolean initArgs(Bundle bundle) {
        // The account is later used without a null check in initWidget and the edit handlers, so a
        // launch must supply it through show.
        mAccount = bundle.getParcelable(KEY_ACCOUNT);
        return super.initArgs(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        GlideUtil.displayImageCenterCrop(mContext, mAccount.getHeadPic(), cim_portrait);
        tv_name.setText(mAccount.getNickname());
        String sex;
        // Sex codes map as follows: 1 shows 男, 2 shows 女, and any other value, including 0, shows
        // 保密. onUpSex repeats this mapping.
        switch (mAccount.getSex()) {
            case 1:
                sex = "男";
                break;
            case 2:
                sex = "女";
                break;
            default:
                sex = "保密";
                break;
        }
        tv_sex.setText(sex);
        String birthday = mAccount.getBirthday();
        // An empty or null birthday is shown as the placeholder 未填写 instead of a blank field.
        if (TextUtils.isEmpty(birthday)) {
            birthday = "未填写";
        }
        tv_birthday.setText(birthday);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with RESULT_OK are handled; any other result code is ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == PhotoPicker.REQUEST_CODE || requestCode == PhotoPreview.REQUEST_CODE) {
                if (data != null) {
                    data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);//TODO 选择头像相关
                }
            } else if (EditNameActivity.CODE_FOR_NAME == requestCode) {
                // The new nickname is sent together with the current sex and birthday, so the
                // update carries all three fields.
                String name = data.getStringExtra("key_nickname");
                mPresenter.upDataUserNickname(name, mAccount.getSex(), mAccount.getBirthday());
            } else if (requestCode == 101) {
                //拍照获取的图片
                File file = new File(data.getStringExtra("CAMEAR_PATH"));
                // The upload's result comes back through onUploadHeadPic.
                mPresenter.uploadHeadPic(file);
            }
        }
    }

    @OnClick(R.id.im_back)
    void back() {
        finish();
    }

    @OnClick(R.id.layout_portrait)
    void selectPortrait() {
        // Asks for a single photo with no preview and the camera allowed, cropped to a 1:1 square.
        // The result is checked in onActivityResult against PhotoPicker.REQUEST_CODE.
        PhotoPicker.builder()
                .setPhotoCount(1)
                .setPreviewEnabled(false)
                .setShowCamera(true)
                .setCrop(true)
                .setCropXY(1, 1)
                .setCropColors(R.color.colorPrimary, R.color.colorPrimaryDark)
                .start(mContext);
    }

    @OnClick(R.id.layout_name)
    void editUserName() {
        // The new name is read in onActivityResult when the request code equals
        // EditNameActivity.CODE_FOR_NAME.
        EditNameActivity.show(mContext, mAccount.getNickname());
    }

    @OnClick(R.id.layout_sex)
    void selectSex() {
        if (null == selectSexDialog) {
            // The activity itself is the adapter listener, so taps arrive in onItemClick below.
            // The dialog is built once and reused.
            RecyclerAdapter<SelectItem> adapter = new RecyclerAdapter<SelectItem>(this) {
                @Override
                protected ViewHolder<SelectItem> onCreateViewHolder(View root, int viewType) {
                    return new Text1ViewHolder(root);
                }

                @Override
                protected int getItemViewType(int position, SelectItem selectItem) {
                    return R.layout.cell_text_1;
                }
            };
            List<SelectItem> selectItems = new ArrayList<>();
            // Each value is the sex code sent to the presenter, so 保密 is sent as 0.
            selectItems.add(new SelectItem("男", 1));
            selectItems.add(new SelectItem("女", 2));
            selectItems.add(new SelectItem("保密", 0));
            adapter.setDataList(selectItems);
            selectSexDialog = new SelectDialog(mContext, adapter);
        }
        selectSexDialog.show(tv_sex);
    }

    @OnClick(R.id.layout_birthday)
    void selectBirthday() {
        long now = System.currentTimeMillis();
        CustomDatePicker picker = new CustomDatePicker(mContext, this, 1L, now);
        // Only a date is picked: the precise-time option, looped scrolling and animation are all
        // turned off.
        picker.setCanShowPreciseTime(false);
        picker.setScrollLoop(false);
        picker.setCanShowAnim(false);
        picker.show(now);
    }

    @Override
    public void onTimeSelected(long timestamp) {
        // The timestamp is turned into a string with long2Str and sent with the current nickname
        // and sex.
        mPresenter.upDataUserBirthday(mAccount.getNickname(), mAccount.getSex(), DateFormatUtils.long2Str(timestamp, false));
    }


    @Override
    public void onItemClick(RecyclerAdapter.ViewHolder<SelectItem> holder, SelectItem data) {
        // The item's value is the sex code. The dialog closes at once, without waiting for the
        // presenter's reply in onUpSex.
        mPresenter.upDataUserSex(mAccount.getNickname(), (Integer) data.getValue(), mAccount.getBirthday());
        selectSexDialog.dismiss();
    }

    @Override
    public void onItemLongClick(RecyclerAdapter.ViewHolder<SelectItem> holder, SelectItem data) {

    }

    @Override
    public void onUploadHeadPic(File file) {
        hideDialogLoading();
        // Shows the local file that was uploaded, so the portrait changes without a second
        // download.
        Uri uri = Uri.fromFile(file);
        GlideUtil.displayImageCenterCrop(mContext, uri, cim_portrait);
    }

    @Override
    public void onUpNickname(String nickname) {
        hideDialogLoading();
        // Updating mAccount keeps later sex or birthday edits from sending the old nickname.
        mAccount.setNickname(nickname);
        tv_name.setText(nickname);
    }

    @Override
    public void onUpSex(int newSex) {
        hideDialogLoading();
        // The new code is stored before the mapping, so the switch reads it.
        mAccount.setSex(newSex);
        String sex;
        switch (mAccount.getSex()) {
            case 1:
                sex = "男";
                break;
            case 2:
                sex = "女";
                break;
            default:
                sex = "保密";
                break;
        }
        tv_sex.setText(sex);
    }

    @Override
    public void onUpBirthday(String time) {
        hideDialogLoading();
        // The string returned by the presenter is both stored and shown as it is.
        mAccount.setBirthday(time);
        tv_birthday.setText(time);
    }

    @Override
    protected MineInfoActivityContact.Presenter initPresenter() {
        return new MineInfoActivityPresenter(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the sex dialog from outliving the activity's window.
        if (null != selectSexDialog) {
            selectSexDialog.dismiss();
            selectSexDialog = null;
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_mine_info;
    }
}
