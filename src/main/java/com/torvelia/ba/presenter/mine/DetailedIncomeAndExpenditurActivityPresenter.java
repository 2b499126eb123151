/*
 * Fetches one page of income and expenditure records from MineNetHelper and flattens it into UI
 * rows, adding a header row whenever a record's month differs from the one before it. Paging state
 * stays with the caller, which passes a zero-based index and the last month already displayed and
 * gets back the rows with the 1-based page and the total.
 */
package com.torvelia.ba.presenter.mine;

import com.torvelia.ba.bean.DetailedIncomeAndExpenditur;
import com.torvelia.ba.bean.DetailedIncomeAndExpenditurUi;
import com.torvelia.ba.net.MineNetHelper;
import com.torvelia.ba.net.NetPagingCallBack;
import com.landeto.common.presenter.BasePresenter;
import com.landeto.common.utils.DateFormatUtils;
import com.landeto.common.utils.NumberFormat;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的-明细收支 Presenter
 */

public class DetailedIncomeAndExpenditurActivityPresenter extends BasePresenter<DetailedIncomeAndExpenditurActivityContact.View>
        implements DetailedIncomeAndExpenditurActivityContact.Presenter {

    public DetailedIncomeAndExpenditurActivityPresenter(DetailedIncomeAndExpenditurActivityContact.View view) {
        super(view);
    }

    @Override
    public void getDetails(final int index, final String strTime) {

        final DetailedIncomeAndExpenditurActivityContact.View view = getView();
        // start() runs only for the first page, index 0; later pages load without it.
        if (index == 0) {
            start();
        }
        final int page = index + 1;
        MineNetHelper.getDetailedIncomeAndExpenditurList(getContext(), page, new NetPagingCallBack<DetailedIncomeAndExpenditur>() {
            @Override
            protected void onSuccess(List<DetailedIncomeAndExpenditur> data, int total) {
                List<DetailedIncomeAndExpenditurUi> uis = new ArrayList<>();
                // strTime must be non-null because startsWith is called on it; passing the month
                // of the last header keeps a month that continues across pages from getting a
                // second header.
                String lastTime = strTime;
                if (data != null && data.size() > 0) {
                    for (DetailedIncomeAndExpenditur detail : data) {
                        // The 1000L multiplier turns the seconds value into milliseconds using
                        // long arithmetic before formatting.
                        String time = DateFormatUtils.long2Str(detail.getTime() * 1000L, "yyyy-MM-dd HH:mm:ss");
                        // a new month starts: insert a month header row
                        if (!time.startsWith(lastTime)) {
                            DetailedIncomeAndExpenditurUi ui = new DetailedIncomeAndExpenditurUi();
                            ui.setType(1);
                            // The first seven characters of the formatted time are the yyyy-MM
                            // part, which becomes both the header text and the prefix later
                            // records are compared against.
                            lastTime = time.substring(0, 7);
                            ui.setTime(lastTime);
                            uis.add(ui);
                        }
                        DetailedIncomeAndExpenditurUi detailUi = new DetailedIncomeAndExpenditurUi();
                        detailUi.setTime(time);
                        detailUi.setDes(detail.getDes());
                        // Only strictly positive amounts get an explicit plus sign; zero and
                        // negative amounts use the output of double2Str unchanged.
                        if (detail.getMoney() > 0) {
                            detailUi.setMoney(String.format("+%s", NumberFormat.double2Str(detail.getMoney())));
                        } else {
                            detailUi.setMoney(NumberFormat.double2Str(detail.getMoney()));
                        }

                        uis.add(detailUi);
                    }
                }
                // This is also reached when data is null or empty, in which case the row list is
                // empty.
                view.onGetDetails(uis, page, total);
            }

            @Override
            public void onFailure(String info) {
                view.showError(info);
            }
        });
    }
}
