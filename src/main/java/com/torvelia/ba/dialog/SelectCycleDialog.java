/*
 * Shows a full-screen bottom popup with six calendar cells in a RecyclerView and lets the user
 * pick a date range by tapping dates. Each cell's MyCycleCalendarViewHolder reports a tap through
 * onDateSelect. That method moves startDate and endDate, copies them into every Item, redraws the
 * list and rewrites the title. Submit passes the range to CallBack only when both ends are set,
 * while cancel or the space view only dismiss. The constructor and setDate copy the given dates,
 * so the caller's Date objects are not shared, and show must be called to display the popup.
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
import com.torvelia.ba.viewHolder.dialog.MyCycleCalendarViewHolder;
import com.landeto.common.utils.DateFormatUtils;
import com.landeto.common.widget.recycler.RecyclerAdapter;
import com.landeto.common.widget.recycler.SpaceMiddleItemDecoration;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 周期日历
 */
public class SelectCycleDialog implements MyCycleCalendarViewHolder.SelectDateCallBack, View.OnClickListener {
    /**
     * One row of the list. num is fixed per row when it is built (0 to 5 in init), while
     * startDate, endDate and selectType are overwritten on every row together whenever the
     * dialog's range or type changes.
     */
    public static class Item {
        private int num;
        private Date startDate;
        private Date endDate;
        private int selectType;

        private Item(int num, int selectType) {
            this.num = num;
            this.selectType = selectType;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public int getSelectType() {
            return selectType;
        }

        public int getNum() {
            return num;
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

        public void setSelectType(int selectType) {
            this.selectType = selectType;
        }

        @Override
        public String toString() {
            return "Item{" +
                    "num=" + num +
                    ", startDate=" + startDate +
                    ", endDate=" + endDate +
                    ", selectType=" + selectType +
                    '}';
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
    private View v_space;
    private RecyclerView recycler;
    private RecyclerAdapter<Item> adapter;
    private List<Item> list;
    private TextView tv_title;
    private TextView tv_btn_submit;
    private TextView tv_btn_cancel;

    /**
     * The current range. Both ends are non-null after construction, and endDate becomes null after
     * a tap that starts a new range until the next tap closes it.
     */
    private Date startDate;
    private Date endDate;
    private int type;

    /**
     * Passed unchanged to every MyCycleCalendarViewHolder and not read anywhere else in this
     * class.
     */
    private int node_time;

    /**
     * Both dates must be non-null, because getTime is called on them before anything else.
     */
    public SelectCycleDialog(Activity context, int type, Date startDate, Date endDate, int node_time, CallBack callBack) {
        this.context = context;
        this.type = type;
        this.callBack = callBack;
        this.node_time = node_time;
        this.startDate = new Date(startDate.getTime());
        this.endDate = new Date(endDate.getTime());
        init();
    }

    private void init() {
        popupView = View.inflate(context, R.layout.dialog_cycle_calendar, null);
        v_space = popupView.findViewById(R.id.v_space);
        v_space.setOnClickListener(this);

        recycler = popupView.findViewById(R.id.recycler);
        // The len_2 dimension, truncated to whole pixels, sets the gap the decoration puts between
        // neighbouring cells.
        recycler.addItemDecoration(new SpaceMiddleItemDecoration((int) context.getResources().getDimension(R.dimen.len_2)));
        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.setAdapter(adapter = new RecyclerAdapter<Item>() {
            @Override
            protected ViewHolder<Item> onCreateViewHolder(View root, int viewType) {
                // Every holder gets this dialog as its date callback, so a tap in any cell ends up
                // in onDateSelect.
                return new MyCycleCalendarViewHolder(root, SelectCycleDialog.this, node_time);
            }

            @Override
            protected int getItemViewType(int position, Item item) {
                // There is only one cell layout, so its layout id also serves as the single view
                // type.
                return R.layout.cell_cycle_calendar_cell_item;
            }
        });
        list = new ArrayList<>();
        list.add(new Item(0, type));
        list.add(new Item(1, type));
        list.add(new Item(2, type));
        list.add(new Item(3, type));
        list.add(new Item(4, type));
        list.add(new Item(5, type));
        // Caching as many views as there are rows keeps all six cells alive instead of recycling
        // them while scrolling.
        recycler.setItemViewCacheSize(list.size());
        // Every row starts with the same range, and each later change resets it on all rows at
        // once.
        for (Item item : list) {
            item.setStartDate(startDate);
            item.setEndDate(endDate);
        }
        adapter.setDataList(list);

        tv_title = popupView.findViewById(R.id.tv_title);
        initTitle();

        tv_btn_submit = popupView.findViewById(R.id.tv_btn_submit);
        tv_btn_submit.setOnClickListener(this);
        tv_btn_cancel = popupView.findViewById(R.id.tv_btn_cancel);
        tv_btn_cancel.setOnClickListener(this);

        // 创建
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable lets the popup take touch and back-key input, and outside-touchable lets a
        // touch outside its window close it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
    }

    /**
     * Replaces the range and the type on every row and then redraws. Unlike a tap, this also
     * changes selectType, and both dates must be non-null.
     */
    public void setDate(Date startDate, Date endDate, int type) {
        this.startDate = new Date(startDate.getTime());
        this.endDate = new Date(endDate.getTime());
        this.type = type;
        for (Item item : list) {
            item.setStartDate(this.startDate);
            item.setEndDate(this.endDate);
            item.setSelectType(this.type);
        }
        initTitle();
        adapter.notifyDataSetChanged();
    }


    public void show(View root) {
        popupWindow.showAtLocation(root, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    @Override
    public void onDateSelect(Date date) {
        // Because both ends are set from the start, the first tap falls into the last branch: it
        // begins a new range with endDate null. The next tap closes the range and swaps the ends
        // if needed, so start 10th then tap 4th gives 4th to 10th. A tap on the start day itself
        // is not after it, so both ends become equal.
        if (startDate == null && endDate == null) {
            // 第一次选择
            startDate = date;
        } else if (startDate != null && endDate == null) {
            // 第二次选择
            if (date.after(startDate)) {
                endDate = date;
            } else {
                endDate = startDate;
                startDate = date;
            }
        } else if (startDate != null) {
            // 第三次选择
            startDate = date;
            endDate = null;
        }

        // Every row gets the same Date references, then the list is redrawn so each cell can show
        // the new range.
        for (Item item : list) {
            item.setStartDate(startDate);
            item.setEndDate(endDate);
        }
        adapter.notifyDataSetChanged();
        initTitle();
    }

    @Override
    public void onClick(View v) {
        if (v == tv_btn_submit) {
            // 验证参数
            if (startDate == null) {
                MyApp.getInstance().showToast("请选择开始时间！");
                return;
            }
            if (endDate == null) {
                MyApp.getInstance().showToast("请选择结束时间！");
                return;
            }
            // Only a complete range reaches the callback, and the popup closes right after it
            // returns.
            callBack.selectRes(startDate, endDate);
            popupWindow.dismiss();
        } else if (v == tv_btn_cancel || v_space == v) {
            popupWindow.dismiss();
        }
    }

    /**
     * While the range is open the title shows the start date and a prompt, and once it is closed
     * it shows both ends. If startDate is null the title is left as it was.
     */
    private void initTitle() {
        if (startDate != null && endDate == null) {
            tv_title.setText(String.format("%s,请选择结束时间", DateFormatUtils.long2Str(startDate.getTime(), false)));
        } else if (startDate != null) {
            tv_title.setText(String.format("%s 至 %s", DateFormatUtils.long2Str(startDate.getTime(), false), DateFormatUtils.long2Str(endDate.getTime(), false)));
        }
    }
}
