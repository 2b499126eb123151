/*
 * Lets the user edit a nickname and returns it to the caller as an activity result. show starts
 * the screen for a result, with request code CODE_FOR_NAME and the current name as an extra.
 * initArgs reads that extra before initWidget puts it in the text field. submit sends the new text
 * back under "key_nickname" with RESULT_OK.
 */
package com.torvelia.ba.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelia.ba.R;
import com.torvelia.ba.app.MyApp;
import com.landeto.common.app.Activity;

public class EditNameActivity extends Activity {


    private static final String KEY_NAME = "key_name";


    @BindView(R.id.edit_userName)
    EditText edit_userName;

    private String name;


    public static void show(Activity activity, String name) {
        Intent intent = new Intent();
        intent.setClass(activity, EditNameActivity.class);
        intent.putExtra(KEY_NAME, name);
        // The caller receives the answer in onActivityResult with request code 2, the value of
        // CODE_FOR_NAME.
        activity.startActivityForResult(intent, CODE_FOR_NAME);
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        name = bundle.getString(KEY_NAME);
        return super.initArgs(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        edit_userName.setText(name);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_edit_name;
    }

    @OnClick(R.id.im_back)
    void back()
    {
        finish();
    }



    @OnClick(R.id.tv_submit)
    void submit()
    {
        String nickname = edit_userName.getText().toString();
        // Only an empty string is rejected: a prompt toast is shown, no result is set and the
        // screen stays open. The text is not trimmed, so input made only of spaces passes.
        if(TextUtils.isEmpty(nickname)){
            MyApp.getInstance().showToast("请输入新昵称");
            return;
        }
        Intent intent = new Intent();
        // The caller must read the result extra under this exact key.
        intent.putExtra("key_nickname", nickname);
        setResult(RESULT_OK, intent);
        finish();
    }


    public static final int CODE_FOR_NAME = 2;

}
