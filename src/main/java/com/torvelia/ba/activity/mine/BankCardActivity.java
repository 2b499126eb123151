/*
 * Lists the user's bank cards. The presenter's getBankCardList is called when the screen first
 * loads and again on each onRestart, so cards added in BankCardAddActivity appear after returning.
 * Results land in onGetBankCardList, which replaces the cards list and refreshes the adapter. A
 * delete tapped in a row goes to the presenter, and onDelBankCard then removes that card locally.
 * After each change, emptyView switches to ok or error depending on whether any rows remain.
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
import com.torvelia.ba.bean.BankCard;
import com.torvelia.ba.presenter.mine.BankCardActivityContact;
import com.torvelia.ba.presenter.mine.BankCardActivityPresenter;
import com.torvelia.ba.viewHolder.mine.BankCardViewHolder;
import com.landeto.common.app.PresenterActivity;
import com.landeto.common.widget.EmptyView;
import com.landeto.common.widget.recycler.RecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class BankCardActivity extends PresenterActivity<BankCardActivityContact.Presenter> implements BankCardActivityContact.View {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.emptyView)
    EmptyView emptyView;

    public static void show(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, BankCardActivity.class);
        context.startActivity(intent);
    }

    /**
     * Backing list handed to the adapter in initWidget; both callbacks change it in place and then
     * call notifyDataSetChanged.
     */
    List<BankCard> cards = new ArrayList<>();
    RecyclerAdapter<BankCard> adapter;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_bank_card;
    }

    @Override
    protected BankCardActivityContact.Presenter initPresenter() {
        return new BankCardActivityPresenter(this);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        recycler.setAdapter(adapter = new RecyclerAdapter<BankCard>() {
            @Override
            protected ViewHolder<BankCard> onCreateViewHolder(View root, int viewType) {
                // Each row's delete callback passes its BankCard straight to the presenter; the
                // list changes only when onDelBankCard comes back.
                return new BankCardViewHolder(root, item -> {

                    mPresenter.delBankCard(item);
                });
            }

            @Override
            protected int getItemViewType(int position, BankCard bankCard) {
                return R.layout.cell_bank_card_item;
            }
        });
        adapter.setDataList(cards);
        emptyView.setView(recycler);

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Refreshes on every return to this screen, for example after adding a card.
        mPresenter.getBankCardList();
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.getBankCardList();
    }

    /**
     * 返回
     */
    @OnClick(R.id.im_back)
    void back() {
        finish();
    }

    @OnClick(R.id.im_add)
    void add() {
        BankCardAddActivity.show(mContext);
    }

    @Override
    public void onGetBankCardList(List<BankCard> bankCards) {
        hideDialogLoading();
        // Clearing before addAll replaces the rows instead of appending, so a refresh from
        // onRestart does not duplicate cards.
        cards.clear();
        cards.addAll(bankCards);
        adapter.notifyDataSetChanged();
        // A count of zero switches emptyView to error; one or more rows switch it to ok.
        if (adapter.getItemCount() > 0) {
            emptyView.ok();
        } else {
            emptyView.error();
        }
    }

    @Override
    public void onDelBankCard(BankCard card) {
        hideDialogLoading();
        // List.remove matches by equals and removes only the first match; if none matches, the
        // list is unchanged.
        cards.remove(card);
        adapter.notifyDataSetChanged();
        if (adapter.getItemCount() > 0) {
            emptyView.ok();
        } else {
            emptyView.error();
        }
    }
}
