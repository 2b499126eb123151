/*
 * Shows the user's saved addresses in a list and sends every change through the presenter. The
 * list is fetched in initData and again on each onRestart. After a delete or a default change, the
 * presenter's success callbacks fetch it once more. onGetAddress is the single place the adapter
 * is refilled. Row actions arrive from AddressViewHolder through the CallBack methods, and
 * deletion waits behind a confirmation dialog.
 */
package com.torvelia.ba.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelia.ba.R;
import com.torvelia.ba.bean.Address;
import com.torvelia.ba.dialog.ConfirmDialog;
import com.torvelia.ba.presenter.mine.MyAddressActivityContact;
import com.torvelia.ba.presenter.mine.MyAddressActivityPresenter;
import com.torvelia.ba.viewHolder.mine.AddressViewHolder;
import com.landeto.common.app.PresenterActivity;
import com.landeto.common.widget.recycler.RecyclerAdapter;

import java.util.List;

public class MyAddressActivity extends PresenterActivity<MyAddressActivityContact.Presenter>
    implements MyAddressActivityContact.View, AddressViewHolder.CallBack {


  @BindView(R.id.recycler) RecyclerView recycler;
  RecyclerAdapter<Address> adapter;

  public static void show(Context context) {
    Intent intent = new Intent();
    intent.setClass(context, MyAddressActivity.class);
    context.startActivity(intent);
  }

  @Override
  protected void initBefore() {
    super.initBefore();
  }

  @Override
  protected MyAddressActivityContact.Presenter initPresenter() {
    return new MyAddressActivityPresenter(this);
  }

  @Override
  protected void initWidget() {
    super.initWidget();
    recycler.setLayoutManager(new LinearLayoutManager(mContext));
    // Every row returns cell_address_item as its view type. Passing this activity as the CallBack
    // lets each row call delAddress and setDefault.
    recycler.setAdapter(adapter = new RecyclerAdapter<Address>() {
      @Override protected ViewHolder<Address> onCreateViewHolder(View root, int viewType) {
        return new AddressViewHolder(root, MyAddressActivity.this);
      }

      @Override protected int getItemViewType(int position, Address address) {
        return R.layout.cell_address_item;
      }
    });
  }

  @Override
  protected void initData() {
    super.initData();
    mPresenter.getAddressList();
  }

  @Override
  protected int getContentLayoutId() {
    return R.layout.activity_my_address;
  }

  @Override
  protected void onRestart() {
    super.onRestart();
    // Fetches again whenever the activity comes back to the foreground, such as on returning from
    // AddressEditActivity, so new or edited addresses appear without a manual refresh.
    mPresenter.getAddressList();
  }

  @OnClick(R.id.im_back)
  void back() {
    finish();
  }

  @OnClick(R.id.im_add)
  void add() {
    // Opens the editor with a new, empty Address. The list picks up the result through onRestart,
    // not through an activity result.
    AddressEditActivity.show(mContext, new Address());
  }

  @Override
  public void onGetAddress(List<Address> addressList) {
    hideDialogLoading();
    // replace swaps in the whole list, so each fetch is a full refresh rather than an append.
    adapter.replace(addressList);
  }

  @Override
  public void onDelAddress() {
    mPresenter.getAddressList();
  }

  @Override
  public void onSetDefaultAddress() {
    mPresenter.getAddressList();
  }

  @Override
  public void delAddress(final Address address) {
    // The delete request runs only if the user confirms. The lambda captures the address, and only
    // its id is sent.
    new ConfirmDialog(mContext, "确定删除该地址？", () -> mPresenter.delAddress(address.getId())).show();
  }

  @Override
  public void setDefault(Address address) {
    mPresenter.setDefaultAddress(address.getId());
  }
}
