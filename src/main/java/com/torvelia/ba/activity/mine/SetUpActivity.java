package com.torvelia.ba.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.NotificationManagerCompat;
import android.text.format.Formatter;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelia.ba.R;
import com.torvelia.ba.activity.MainActivity;
import com.torvelia.ba.bean.Account;
import com.torvelia.ba.bean.VersionInfo;
import com.torvelia.ba.data.AccountInfo;
import com.torvelia.ba.presenter.mine.SetUpActivityContact;
import com.torvelia.ba.presenter.mine.SetUpActivityPresenter;
import com.landeto.common.app.PresenterActivity;
import com.landeto.common.utils.AppInfoUtil;

import java.io.File;

/**
 * 设置：通知开关、缓存、版本检查、投诉建议、关于我们、退出登录
 */
public class SetUpActivity extends PresenterActivity<SetUpActivityContact.Presenter> implements SetUpActivityContact.View {

    @BindView(R.id.switch_notifications)
    CompoundButton switch_notifications;
    @BindView(R.id.tv_cache)
    TextView tv_cache;
    @BindView(R.id.tv_version)
    TextView tv_version;

    public static void show(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, SetUpActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_set_up;
    }

    @Override
    protected SetUpActivityContact.Presenter initPresenter() {
        return new SetUpActivityPresenter(this);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        tv_version.setText(AppInfoUtil.getVersionName(mContext));
        showCacheSize();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The switch shows whether the system lets this app notify, so it is read again on return
        // from the settings page.
        switch_notifications.setChecked(NotificationManagerCompat.from(mContext).areNotificationsEnabled());
    }

    @OnClick(R.id.im_back)
    void back() {
        finish();
    }

    /**
     * The tap has already flipped the switch; it is put back to the real state and the system's
     * notification settings of this app are opened, where the user turns notifications on or off.
     */
    @OnClick(R.id.switch_notifications)
    void openOrCloseNotification() {
        switch_notifications.setChecked(NotificationManagerCompat.from(mContext).areNotificationsEnabled());
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
        } else {
            // Before Android 8 the switch sits on the app's details page.
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName()));
        }
        startActivity(intent);
    }

    @OnClick(R.id.layout_cache)
    void cleanCache() {
        deleteChildren(getCacheDir());
        deleteChildren(getExternalCacheDir());
        showCacheSize();
        showError("缓存已清除");
    }

    @OnClick(R.id.layout_version)
    void checkUpApp() {
        mPresenter.getVersionInfo();
    }

    @OnClick(R.id.layout_complaint_suggestion)
    void showComplaintSuggestion() {
        // Any value other than 0 opens the form as "意见与反馈", without the complaint types.
        ComplaintSuggestionActivity.show(mContext, 1);
    }

    @OnClick(R.id.layout_about_us)
    void showAboutUs() {
        AboutUsActivity.show(mContext);
    }

    /**
     * Clears the stored account (and with it the token header), then opens a fresh main screen in
     * place of the old one, which still shows the logged-in user.
     */
    @OnClick(R.id.tv_btn_logout)
    void logout() {
        AccountInfo.init(new Account());
        MainActivity.closeAll();
        MainActivity.show(mContext);
        finish();
    }

    @Override
    public void onGetVersionInfo(VersionInfo versionInfo) {
        hideDialogLoading();
        String versionName = AppInfoUtil.getVersionName(mContext);
        // Compared part by part as numbers, as MainActivity does.
        if (MainActivity.compareVersion(versionInfo.getVersion(), versionName) > 0) {
            MainActivity.upApp(this, versionInfo);
        } else {
            showError("已是最新版本");
        }
    }

    private void showCacheSize() {
        long size = sizeOf(getCacheDir()) + sizeOf(getExternalCacheDir());
        tv_cache.setText(Formatter.formatFileSize(mContext, size));
    }

    private static long sizeOf(File file) {
        if (file == null || !file.exists())
            return 0;
        if (file.isFile())
            return file.length();
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    /**
     * Deletes what the folder holds and keeps the folder itself.
     */
    private static void deleteChildren(File dir) {
        if (dir == null)
            return;
        File[] children = dir.listFiles();
        if (children == null)
            return;
        for (File child : children) {
            if (child.isDirectory())
                deleteChildren(child);
            child.delete();
        }
    }
}
