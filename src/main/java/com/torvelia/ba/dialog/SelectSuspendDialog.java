/*
 * Shows a full-screen bottom popup with one calendar cell per month-offset page between the given
 * bounds, and lets the user tap a date range. Taps arrive from MySuspendCalendarViewHolder through
 * onDateSelect, which moves selectStart and selectEnd, copies them to every Item and updates the
 * title. The bounds startDate and endDate stay fixed after construction; only the selection
 * changes. Submit needs at least a start, and a lone start is sent as both ends.
 */
package com.torvelia.ba.dialog;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.torvelia.ba.R;
import com.torvelia.ba.app.MyApp;
import com.torvelia.ba.viewHolder.dialog.MySuspendCalendarViewHolder;
import com.landeto.common.utils.DateFormatUtils;
import com.landeto.common.widget.recycler.RecyclerAdapter;
import com.landeto.common.widget.recycler.SpaceMiddleItemDecoration;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 暂停服务日历
 */
public class SelectSuspendDialog implements MySuspendCalendarViewHolder.SelectDateCallBack, View.OnClickListener {
    /**
     * startDate and endDate are the bounds, the same objects on every row. selectStart and
     * selectEnd mirror the user's current selection and stay null until something is chosen.
     */
    public static class Item {
        private int num;
        private Date startDate;
        private Date endDate;
        private Date selectStart;
        private Date selectEnd;

        public Item(int num, Date startDate, Date endDate) {
            this.num = num;
            this.startDate = startDate;
            this.endDate = endDate;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public Date getStartDate() {
            return startDate;
        }

        public void setStartDate(Date startDate) {
            this.startDate = startDate;
        }

        public Date getEndDate() {
            return endDate;
        }

        public void setEndDate(Date endDate) {
            this.endDate = endDate;
        }

        public Date getSelectStart() {
            return selectStart;
        }

        public void setSelectStart(Date selectStart) {
            this.selectStart = selectStart;
        }

        public Date getSelectEnd() {
            return selectEnd;
        }

        public void setSelectEnd(Date selectEnd) {
            this.selectEnd = selectEnd;
        }
    }

    public interface CallBack {
        /**
         * 时间段的回调
         *
         * @param startDate start
         * @param endDate   end
         */
        void selectRes(Date startDate, Date endDate);
    }

    private CallBack callBack;

    private Context context;
    private View popupView;
    private PopupWindow popupWindow;
    private RecyclerView recycler;
    private RecyclerAdapter<Item> adapter;
    private List<Item> list;
    private TextView tv_title;
    private TextView tv_btn_submit;

    /**
     * The selection starts empty, so the first tap takes the first branch of onDateSelect.
     */
    private Date selectStart;
    private Date selectEnd;
    private Date startDate;
    private Date endDate;

    /**
     * Both bounds must be non-null. They are copied, so the dialog does not share the caller's
     * Date objects.
     */
    public SelectSuspendDialog(Activity context, Date startDate, Date endDate, CallBack callBack) {
        this.context = context;
        this.callBack = callBack;
        this.startDate = new Date(startDate.getTime());
        this.endDate = new Date(endDate.getTime());
        init();
    }

    private void init() {
        popupView = View.inflate(context, R.layout.dialog_select_suspend, null);

        tv_title = popupView.findViewById(R.id.tv_title);

        // The container's listener makes it consume taps, so only taps on the bare popupView reach
        // the dismiss branch of onClick.
        popupView.findViewById(R.id.layout_container).setOnClickListener(this);

        popupView.setOnClickListener(this);

        tv_btn_submit = popupView.findViewById(R.id.tv_btn_submit);
        tv_btn_submit.setOnClickListener(this);

        recycler = popupView.findViewById(R.id.recycler);
        recycler.addItemDecoration(new SpaceMiddleItemDecoration((int) context.getResources().getDimension(R.dimen.len_2)));
        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.setAdapter(adapter = new RecyclerAdapter<Item>() {
            @Override
            protected ViewHolder<Item> onCreateViewHolder(View root, int viewType) {
                // Every holder reports its taps back to this dialog's onDateSelect.
                return new MySuspendCalendarViewHolder(root, SelectSuspendDialog.this);
            }

            @Override
            protected int getItemViewType(int position, Item item) {
                return R.layout.cell_suspend_calendar_cell_item;
            }
        });
        list = new ArrayList<>();
        // Pages are month offsets from the current month, clamped at 0. For example, current month
        // June (5), start July (6), end September (8) gives pages 1, 2 and 3. Months are counted
        // with their year. If end comes out below start, no pages are added.
        Calendar calendar = Calendar.getInstance(Locale.CANADA);
        // Year times 12 plus month gives a running count of months, so a difference can span a
        // year change. For example, month 0 of one year minus month 10 of the year before is 2.
        int currentMonth = calendar.get(Calendar.YEAR) * 12 + calendar.get(Calendar.MONTH);
        calendar.setTime(startDate);
        int startM = calendar.get(Calendar.YEAR) * 12 + calendar.get(Calendar.MONTH);
        calendar.setTime(endDate);
        int endM = calendar.get(Calendar.YEAR) * 12 + calendar.get(Calendar.MONTH);
        int start = startM - currentMonth;
        // If both bounds fall in past months, both clamp to 0 and exactly one page, number 0, is
        // added.
        start = start >= 0 ? start : 0;
        int end = endM - currentMonth;
        end = end >= 0 ? end : 0;
        for (int i = start; i <= end; i++) {
            // Every page gets the same bound Date objects.
            list.add(new Item(i, startDate, endDate));
        }
        adapter.setDataList(list);

        // 创建
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
    }

    public void show(View root) {
        popupWindow.showAtLocation(root, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    @Override
    public void onDateSelect(Date date) {
        // The first tap sets the start and the second closes the range, swapping if needed so
        // selectStart is never after selectEnd. Tapping the start day again makes both ends equal,
        // and a third tap starts over with selectEnd null.
        if (selectStart == null && selectEnd == null) {
            // 第一次选择
            selectStart = date;
        } else if (selectStart != null && selectEnd == null) {
            // 第二次选择
            if (date.after(selectStart)) {
                selectEnd = date;
            } else {
                selectEnd = selectStart;
                selectStart = date;
            }
        } else if (selectStart != null) {
            // 第三次选择
            selectStart = date;
            selectEnd = null;
        }

        // Every page gets the same selection references, then the list is redrawn so each page
        // shows the current selection.
        for (Item item : list) {
            item.setSelectStart(selectStart);
            item.setSelectEnd(selectEnd);
        }
        adapter.notifyDataSetChanged();
        initTitle();
    }

    /**
     * Leaves the title unchanged while nothing is selected.
     */
    private void initTitle() {
        if (selectStart != null && selectEnd == null) {
            tv_title.setText(String.format("%s,请选择结束时间", DateFormatUtils.long2Str(selectStart.getTime(), false)));
        } else if (selectStart != null) {
            tv_title.setText(String.format("%s 至 %s", DateFormatUtils.long2Str(selectStart.getTime(), false), DateFormatUtils.long2Str(selectEnd.getTime(), false)));
        }
    }

    @Override
    public void onClick(View v) {
        if (popupView == v) {
            // Dismissing here throws away the selection without calling back.
            dismiss();
        } else if (tv_btn_submit == v) {
            // 验证参数
            if (selectStart == null) {
                MyApp.getInstance().showToast("请选择开始时间！");
                return;
            }
            // A lone start is submitted as a one-day range: choosing only the 3rd sends the 3rd to
            // the 3rd.
            if (selectEnd == null) {
                selectEnd = selectStart;
            }

            callBack.selectRes(selectStart, selectEnd);
            dismiss();
        }
    }
}
