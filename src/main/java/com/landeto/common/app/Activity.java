package com.landeto.common.app;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * Activity 基类。onCreate 依次调用 initArgs、设置布局、initBefore、绑定控件、initWidget、initData。
 */
public abstract class Activity extends AppCompatActivity {

    /**
     * This activity itself, set before initArgs.
     */
    protected Activity mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        Bundle extras = getIntent().getExtras();
        // Without extras an empty bundle is passed, so overrides may read it freely.
        if (initArgs(extras != null ? extras : new Bundle())) {
            setContentView(getContentLayoutId());
            initBefore();
            ButterKnife.bind(this);
            initWidget();
            initData();
        } else {
            // 参数错误，关闭界面
            finish();
        }
    }

    /**
     * @return false to finish the activity before any layout is set
     */
    protected boolean initArgs(Bundle bundle) {
        return true;
    }

    protected abstract int getContentLayoutId();

    /**
     * Runs after the layout is set and before the views are bound.
     */
    protected void initBefore() {
    }

    protected void initWidget() {
    }

    protected void initData() {
    }
}
