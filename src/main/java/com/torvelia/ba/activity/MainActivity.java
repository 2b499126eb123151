/*
 * Hosts the four bottom-menu tabs of the main screen and checks for app updates. initBefore builds
 * the tab fragments in a fixed order: home, category, cart, mine. Each menu click recolours the
 * menu through select and swaps the visible fragment through selectFragment. The presenter fetches
 * the cart badge and version info; its callbacks update the badge, pass the message count to the
 * home tab and, when the server version is newer, run upApp. A static list of live instances lets
 * closeAll finish all of them.
 */
package com.torvelia.ba.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelia.ba.R;
import com.torvelia.ba.bean.CornerMark;
import com.torvelia.ba.bean.VersionInfo;
import com.torvelia.ba.data.AccountInfo;
import com.torvelia.ba.frags.main.ClassificationHomeFragment;
import com.torvelia.ba.frags.main.HomeFragment;
import com.torvelia.ba.frags.main.MineFragment;
import com.torvelia.ba.frags.main.ShoppingTrolleyFragment;
import com.torvelia.ba.presenter.MainActivityContact;
import com.torvelia.ba.presenter.MainActivityPresenter;
import com.yanzhenjie.permission.AndPermission;
import com.landeto.common.app.Fragment;
import com.landeto.common.app.PresenterActivity;
import com.landeto.common.upApp.UpAppManager;
import com.landeto.common.utils.AppInfoUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives presenter results as MainActivityContact.View and tab callbacks, so cart changes
 * refresh the badge and a city choice reloads the category tab.
 */
public class MainActivity extends PresenterActivity< MainActivityContact.Presenter> implements MainActivityContact.View, ShoppingTrolleyFragment.CallBack, HomeFragment.CallBack {

    @BindView(R.id.layout_container)
    FrameLayout layout_container;

    @BindView(R.id.tv_home)
    TextView tv_home;
    @BindView(R.id.im_home)
    ImageView im_home;

    @BindView(R.id.tv_category)
    TextView tv_category;
    @BindView(R.id.im_category)
    ImageView im_category;

    @BindView(R.id.tv_shopping_trolley)
    TextView tv_shopping_trolley;
    @BindView(R.id.im_shopping_trolley)
    ImageView im_shopping_trolley;

    @BindView(R.id.tv_card_num)
    TextView tv_card_num;

    @BindView(R.id.tv_mine)
    TextView tv_mine;
    @BindView(R.id.im_mine)
    ImageView im_mine;

    /**
     * The indexes are fixed by initBefore: 0 home, 1 category, 2 cart, 3 mine. selectHome,
     * onRestart, onGetCartNum and onCitySelect all rely on this order.
     */
    List<Fragment> fragments;

    /**
     * Each instance is added in onCreate and removed in onDestroy, so this static list holds only
     * activities that have not been destroyed.
     */
    private static List<MainActivity> mainActivities = new ArrayList<>();

    public static void show(Context context) {
        Intent intent=new Intent();
        intent.setClass(context, MainActivity.class);
        context.startActivity(intent);
    }

    /**
     * finish does not remove an instance right away; it leaves the list later, in onDestroy, so
     * the loop does not change the list while iterating it.
     */
    public static void closeAll() {
        for (MainActivity activity : mainActivities) {
            activity.finish();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivities.add(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mainActivities.remove(this);
    }

    @Override
    protected void initBefore() {
        super.initBefore();
        // The list must be filled here, before initWidget calls selectHome, which reads index 0.
        fragments=new ArrayList<>();
        fragments.add(new HomeFragment());
        fragments.add(new ClassificationHomeFragment());
        fragments.add(new ShoppingTrolleyFragment());
        fragments.add(new MineFragment());
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        selectHome();
        // The badge starts hidden until onGetCartNum reports a count.
        tv_card_num.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.getCartNum();
        mPresenter.getVersionInfo();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The home, cart and mine tabs and the badge count are reloaded only when a token is
        // saved; the category tab is reloaded only through onCitySelect.
        if (!TextUtils.isEmpty(AccountInfo.getToken())){
            fragments.get(0).reInitData();
            fragments.get(2).reInitData();
            fragments.get(3).reInitData();
            mPresenter.getCartNum();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to every fragment the manager holds, so each fragment has to
        // ignore request codes it did not start.
        List<android.support.v4.app.Fragment> fragments=getSupportFragmentManager().getFragments();
        if (fragments.size()>0) {
            for (android.support.v4.app.Fragment fragment : fragments) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @OnClick(R.id.menu_home)
    void selectHome() {
        select(0);
        selectFragment(fragments.get(0));
    }

    @OnClick(R.id.menu_category)
    void selectCategory() {
        select(1);
        selectFragment(fragments.get(1));
    }

    @OnClick(R.id.menu_shopping_trolley)
    void selectShoppingTrolley() {
        select(2);
        selectFragment(fragments.get(2));
    }

    @OnClick(R.id.menu_mine)
    void selectMine() {
        select(3);
        selectFragment(fragments.get(3));
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_main;
    }


    @Override
    protected  MainActivityContact.Presenter initPresenter() {
        return new MainActivityPresenter(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back sends the user to the launcher's home screen instead of finishing, which keeps this
        // activity and its tabs alive. Returning true skips the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent i= new Intent(Intent.ACTION_MAIN);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.addCategory(Intent.CATEGORY_HOME);
            startActivity(i);
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Resets all four menu items to the common colour and icon, then highlights only the item at
     * index. An index outside 0 to 3 leaves every item unhighlighted.
     */
    private void select(int index) {
        int colorActive = getResources().getColor(R.color.menu_active);
        int colorCommon = getResources().getColor(R.color.menu_common);

        tv_home.setTextColor(colorCommon);
        im_home.setImageResource(R.mipmap.ic_home_page);
        tv_category.setTextColor(colorCommon);
        im_category.setImageResource(R.mipmap.ic_classification);
        tv_shopping_trolley.setTextColor(colorCommon);
        im_shopping_trolley.setImageResource(R.mipmap.ic_shopping_cart);
        tv_mine.setTextColor(colorCommon);
        im_mine.setImageResource(R.mipmap.ic_mine);


        switch (index) {
            case 0:
                tv_home.setTextColor(colorActive);
                im_home.setImageResource(R.mipmap.ic_home_page_active);
                break;
            case 1:
                tv_category.setTextColor(colorActive);
                im_category.setImageResource(R.mipmap.ic_classification_active);
                break;
            case 2:
                tv_shopping_trolley.setTextColor(colorActive);
                im_shopping_trolley.setImageResource(R.mipmap.ic_shopping_cart_active);
                break;
            case 3:
                tv_mine.setTextColor(colorActive);
                im_mine.setImageResource(R.mipmap.ic_mine_active);
                break;
        }
    }

    /**
     * Hides every fragment the manager holds and then shows the chosen one, first adding it to
     * layout_container if it is not attached. A fragment that is already attached is only shown
     * again, so it keeps its state while hidden.
     */
    private void selectFragment(Fragment fragment) {
        //第一步：获取Fragment管理者
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        //第二步：开启事务
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        //第三步：隐藏所有fragment
        List<android.support.v4.app.Fragment> list=supportFragmentManager.getFragments();
        for (android.support.v4.app.Fragment fragmentB:list){
            fragmentTransaction.hide(fragmentB);
        }
        //第四步，显示需要使用的fragment
        if (fragment.isAdded()) {
            fragmentTransaction.show(fragment);
        } else {
            fragmentTransaction.add(R.id.layout_container, fragment);
            fragmentTransaction.show(fragment);
        }
        //第五步：提交事务
        fragmentTransaction.commit();
    }

    @Override
    public void onGetCartNum(CornerMark cornerMark) {
        // A positive count shows the badge with the number; zero or a negative count hides it.
        if (cornerMark.getCartCount()>0){
            tv_card_num.setVisibility(View.VISIBLE);
            tv_card_num.setText(String.valueOf(cornerMark.getCartCount()));
        }
        else {
            tv_card_num.setVisibility(View.GONE);
        }

        // The message count is passed to the home tab only when index 0 holds a HomeFragment.
        Fragment fragment=fragments.get(0);
        if (fragment instanceof HomeFragment){
            ((HomeFragment)fragment).showNum(cornerMark.getMessageCount());
        }
    }

    @Override
    public void onGetVersionInfo(final VersionInfo versionInfo) {
        // The loading dialog is hidden before the comparison, whether or not an update follows.
        hideDialogLoading();
        String versionName=AppInfoUtil.getVersionName(mContext);
        // Versions are compared part by part, each dot-separated part as a number. For example,
        // server "1.2.1" against installed "1.2.0" is greater, so the update starts.
        if (compareVersion(versionInfo.getVersion(), versionName) > 0) {
            upApp(this, versionInfo);
        }
    }

    /** Compares two version names part by part, each dot-separated part as a number. */
    public static int compareVersion(String a, String b) {
        // Both names are split on literal dots; the backslashes escape the regex dot. A shorter
        // name is padded with "0" parts, so "1.2" and "1.2.0" compare as equal.
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            String sa = i < pa.length ? pa[i].trim() : "0";
            String sb = i < pb.length ? pb[i].trim() : "0";
            int c;
            try {
                // Parts are compared as longs, so "1.10" ranks above "1.9", which a plain string
                // comparison would reverse.
                long la = Long.parseLong(sa);
                long lb = Long.parseLong(sb);
                c = la < lb ? -1 : (la == lb ? 0 : 1);
            } catch (NumberFormatException e) {
                // If either part is not a number, the two parts are compared as strings. That
                // result can be any negative or positive int rather than just -1 or 1, so callers
                // should test only its sign.
                c = sa.compareTo(sb);
            }
            // The first differing part decides. For "2.0" against "1.9", the first parts 2 and 1
            // already return 1.
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    /** Updates to the newer version: storage permission, then the download; SetUpActivity's check runs it too. */
    public static void upApp(final Activity activity, final VersionInfo versionInfo) {
            // The download needs write access to external storage, so it starts only from the
            // granted callback.
            AndPermission.with(activity)
                    .runtime()
                    .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onGranted(data -> {
                    // The APK is saved to the download folder on external storage, and the
                    // server's update text and MD5 are passed to UpAppManager. If storage is not
                    // mounted, only a toast is shown.
                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
                        new UpAppManager(activity).downloadApk(
                                versionInfo.getUrl(),
                                Environment.getExternalStorageDirectory() + "/download",
                                "naibai_user",
                                versionInfo.getUpInfo(),
                                versionInfo.getMd5());
                    else {
                        com.landeto.common.app.Application.getInstance().showToast("无存储空间，无法更新！");
                    }
                }).onDenied(data -> {
                    // On refusal, the app's system settings page opens in a new task so the
                    // permission can be granted by hand, and a toast asks the user to try again.
                    Uri packageURI = Uri.parse("package:" + activity.getPackageName());
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,packageURI);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                    com.landeto.common.app.Application.getInstance().showToast("未获取到存储权限，请手动授权后再试！");
            }).start();
    }

    @Override
    public void onDelCommodity() {
        // Deleting an item from the cart makes the presenter fetch a fresh badge count.
        mPresenter.getCartNum();
    }

    @Override
    public void onCitySelect() {
        // A city choice reloads only the category tab at index 1.
        fragments.get(1).reInitData();
    }
}
