/*
 * Fetches a page of point records and turns them into display rows. A month header row is added
 * whenever a record's month differs from the one before it, followed by a detail row with the
 * formatted time, the description and a signed point value. strTime is the label the header check
 * starts from, so records that continue that month get no repeated header. The page is sent as
 * page + 1, and that number is returned to the view with max.
 */
package com.torvelia.ba.presenter.mine;

import com.torvelia.ba.bean.PointDetail;
import com.torvelia.ba.bean.PointDetailUi;
import com.torvelia.ba.net.MineNetHelper;
import com.torvelia.ba.net.NetPagingCallBack;
import com.landeto.common.presenter.BasePresenter;
import com.landeto.common.utils.DateFormatUtils;

import java.util.ArrayList;
import java.util.List;

public class PointDetailActivityPresenter extends BasePresenter<PointDetailActivityContact.View> implements PointDetailActivityContact.Presenter {

    public PointDetailActivityPresenter(PointDetailActivityContact.View view) {
        super(view);
    }

    @Override
    public void getDetails(int page, final String strTime) {
        final PointDetailActivityContact.View view = getView();
        // start() runs only on the first page.
        if (page == 0) {
            start();
        }
        final int gPage = page + 1;
        MineNetHelper.getPointDetailList(getContext(), gPage, new NetPagingCallBack<PointDetail>() {
            @Override
            protected void onSuccess(List<PointDetail> data, int max) {
                List<PointDetailUi> pointDetailUis = new ArrayList<>();
                // lastTime starts from strTime and is replaced each time a header is added. The
                // updated value stays inside this callback and is not returned.
                String lastTime = strTime;
                // Null or empty data skips the loop, so the view gets an empty list along with the
                // page numbers.
                if (data != null && data.size() > 0){
                    for (PointDetail pointDetail : data) {
                        // getTime() is multiplied by 1000L in long arithmetic before being
                        // formatted as yyyy-MM-dd HH:mm:ss.
                        String time = DateFormatUtils.long2Str(pointDetail.getTime() * 1000L, "yyyy-MM-dd HH:mm:ss");
                        // insert a month header item whenever the month changes
                        if (!time.startsWith(lastTime)) {
                            PointDetailUi pointDetailUi = new PointDetailUi();
                            // Type 1 marks a header row; detail rows never call setType.
                            pointDetailUi.setType(1);
                            // substring(0, 7) keeps the yyyy-MM part, so later records in the same
                            // month pass the startsWith check and get no new header.
                            lastTime = time.substring(0, 7);
                            pointDetailUi.setTime(lastTime);
                            pointDetailUis.add(pointDetailUi);
                        }
                        PointDetailUi pointDetailUi = new PointDetailUi();
                        pointDetailUi.setTime(time);
                        pointDetailUi.setDes(pointDetail.getDesc());
                        // Zero and positive values get an explicit plus sign, so 5 becomes "+5"
                        // and 0 becomes "+0". Negative values already carry a minus from
                        // String.valueOf, so -3 stays "-3".
                        if (pointDetail.getPointNum() >= 0) {
                            pointDetailUi.setPoint("+" + pointDetail.getPointNum());
                        } else {
                            pointDetailUi.setPoint(String.valueOf(pointDetail.getPointNum()));
                        }
                        pointDetailUis.add(pointDetailUi);
                    }
                }
                view.onGetDetails(pointDetailUis, gPage, max);
            }

            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }
        });
    }
}
