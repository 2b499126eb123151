/*
 * Connects a CommodityInfoActivity to its layout. The constructor looks up each required view,
 * stores it in the matching field on the activity, and attaches click listeners that call the
 * activity's handler methods. unbind reverses this work. The views that carry listeners are also
 * kept in this object's own fields, so that unbind can detach them. After unbind, every bound
 * field on the activity is null, so the activity must not use those views any more.
 */
package com.torvelia.ba.activity;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelia.ba.R;

public class CommodityInfoActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets this to null, and that is how a second call to unbind
     * is detected.
     */
    private CommodityInfoActivity target;
    /**
     * Views that received click listeners, kept so unbind can remove the listeners. Each listener
     * captures the final target, so a listener left attached would keep the activity reachable
     * from its view.
     */
    private View layoutCouponView;
    private View tvTimeView;
    private View layoutTypeView;
    private View layoutCycleView;
    private View imBackView;
    private View layoutShareView;
    private View layoutCollectView;
    private View tvBtnAddShoppingTrolleyView;
    private View tvBtnSubmitOrderView;
    private View tvAddView;
    private View tvReduceView;
    private View imBtnRandomHelpInfoView;
    /**
     * Uses the window's decor view as the search root, so a view anywhere in the activity's
     * window, not only in its content layout, can be found by id.
     */
    public CommodityInfoActivity_ViewBinding(CommodityInfoActivity target){
      this(target, target.getWindow().getDecorView());
  }
    /**
     * Each findRequired call throws when the id is missing from source or the view has the wrong
     * type. The description string, such as field 'tv_name', names the member in that error. The
     * order of the lookups only decides which missing view is reported first.
     */
    public CommodityInfoActivity_ViewBinding(final CommodityInfoActivity target,View source){
      this.target=target;
      // Reused for every view that needs a click listener, whether or not the view also has a
      // field.
      View view;
      target.scroll_root=Utils.findRequiredViewAsType(source,R.id.scroll_root,"field 'scroll_root'",NestedScrollView.class);
      target.im_commodity=Utils.findRequiredViewAsType(source,R.id.im_commodity,"field 'im_commodity'",ImageView.class);
      target.tv_name=Utils.findRequiredViewAsType(source,R.id.tv_name,"field 'tv_name'",TextView.class);
      target.tv_price=Utils.findRequiredViewAsType(source,R.id.tv_price,"field 'tv_price'",TextView.class);
      target.im_collect=Utils.findRequiredViewAsType(source,R.id.im_collect,"field 'im_collect'",ImageView.class);
      target.recycler_specification=Utils.findRequiredViewAsType(source,R.id.recycler_specification,"field 'recycler_specification'",RecyclerView.class);
      // A view that needs both a field and a listener is found once and then cast on its own, so
      // the field and the listener refer to the same object.
      view=Utils.findRequiredView(source,R.id.layout_coupon,"field 'layout_coupon' and method 'getCoupons'");
      target.layout_coupon=Utils.castView(view,R.id.layout_coupon,"field 'layout_coupon'",LinearLayout.class);
      layoutCouponView=view;
      // DebouncingOnClickListener drops clicks that arrive before it is enabled again after the
      // previous click. A quick double tap therefore normally calls getCoupons only once.
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
        public void doClick(View p0){
          target.getCoupons();
      }
    });
      view=Utils.findRequiredView(source,R.id.tv_time,"field 'tv_time' and method 'showCycleDialog'");
      target.tv_time=Utils.castView(view,R.id.tv_time,"field 'tv_time'",TextView.class);
      tvTimeView=view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
        public void doClick(View p0){
          target.showCycleDialog();
      }
    });
      target.tv_total=Utils.findRequiredViewAsType(source,R.id.tv_total,"field 'tv_total'",TextView.class);
      target.tv_single_num=Utils.findRequiredViewAsType(source,R.id.tv_single_num,"field 'tv_single_num'",TextView.class);
      target.tv_single_num_hint=Utils.findRequiredViewAsType(source,R.id.tv_single_num_hint,"field 'tv_single_num_hint'",TextView.class);
      target.layout_group_buying=Utils.findRequiredViewAsType(source,R.id.layout_group_buying,"field 'layout_group_buying'",LinearLayout.class);
      target.tv_min_num=Utils.findRequiredViewAsType(source,R.id.tv_min_num,"field 'tv_min_num'",TextView.class);
      view=Utils.findRequiredView(source,R.id.layout_type,"field 'layout_type' and method 'selectType'");
      target.layout_type=Utils.castView(view,R.id.layout_type,"field 'layout_type'",LinearLayout.class);
      layoutTypeView=view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
        public void doClick(View p0){
          target.selectType();
      }
    });
      target.tv_type=Utils.findRequiredViewAsType(source,R.id.tv_type,"field 'tv_type'",TextView.class);
      view=Utils.findRequiredView(source,R.id.layout_cycle,"field 'layout_cycle' and method 'selectCycle'");
      target.layout_cycle=Utils.castView(view,R.id.layout_cycle,"field 'layout_cycle'",LinearLayout.class);
      layoutCycleView=view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
        public void doClick(View p0){
          target.selectCycle();
      }
    });
      target.tv_cycle=Utils.findRequiredViewAsType(source,R.id.tv_cycle,"field 'tv_cycle'",TextView.class);
      target.layout_time=Utils.findRequiredViewAsType(source,R.id.layout_time,"field 'layout_time'",LinearLayout.class);
      target.layout_total=Utils.findRequiredViewAsType(source,R.id.layout_total,"field 'layout_total'",LinearLayout.class);
      target.recycler_images=Utils.findRequiredViewAsType(source,R.id.recycler_images,"field 'recycler_images'",RecyclerView.class);
      target.tv_total_price=Utils.findRequiredViewAsType(source,R.id.tv_total_price,"field 'tv_total_price'",TextView.class);
      target.cb_is_random=Utils.findRequiredViewAsType(source,R.id.cb_is_random,"field 'cb_is_random'",CheckBox.class);
      target.layout_is_random=Utils.findRequiredViewAsType(source,R.id.layout_is_random,"field 'layout_is_random'",LinearLayout.class);
      target.tv_des=Utils.findRequiredViewAsType(source,R.id.tv_des,"field 'tv_des'",TextView.class);
      // From here on, views are bound only for clicks. The activity has no field for them, so
      // unbind clears just their listeners.
      view=Utils.findRequiredView(source,R.id.im_back,"method 'back'");
      imBackView=view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
        public void doClick(View p0){
          target.back();
      }
    });
      view=Utils.findRequiredView(source,R.id.layout_share,"method 'share'");
      layoutShareView=view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
        public void doClick(View p0){
          // share is the only handler here that receives the clicked view, p0. All the others take
          // no argument.
          target.share(p0);
      }
    });
      view=Utils.findRequiredView(source,R.id.layout_collect,"method 'collect'");
      layoutCollectView=view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
        public void doClick(View p0){
          target.collect();
      }
    });
      view=Utils.findRequiredView(source,R.id.tv_btn_add_shopping_trolley,"method 'addShoppingTrolley'");
      tvBtnAddShoppingTrolleyView=view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
        public void doClick(View p0){
          target.addShoppingTrolley();
      }
    });
      view=Utils.findRequiredView(source,R.id.tv_btn_submit_order,"method 'submitOrder'");
      tvBtnSubmitOrderView=view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
        public void doClick(View p0){
          target.submitOrder();
      }
    });
      view=Utils.findRequiredView(source,R.id.tv_add,"method 'add'");
      tvAddView=view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
        public void doClick(View p0){
          target.add();
      }
    });
      view=Utils.findRequiredView(source,R.id.tv_reduce,"method 'reduce'");
      tvReduceView=view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
        public void doClick(View p0){
          target.reduce();
      }
    });
      view=Utils.findRequiredView(source,R.id.im_btn_random_help_info,"method 'showRandomHelpInfo'");
      imBtnRandomHelpInfoView=view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
        public void doClick(View p0){
          target.showRandomHelpInfo();
      }
    });
  }
    @Override
  public void unbind(){
      CommodityInfoActivity target=this.target;
      // A second call fails here because the first call cleared this.target.
      if(target==null) throw new IllegalStateException("Bindings already cleared.");
      this.target=null;
      // Clearing the fields means the activity no longer holds references to the views after
      // unbinding.
      target.scroll_root=null;
      target.im_commodity=null;
      target.tv_name=null;
      target.tv_price=null;
      target.im_collect=null;
      target.recycler_specification=null;
      target.layout_coupon=null;
      target.tv_time=null;
      target.tv_total=null;
      target.tv_single_num=null;
      target.tv_single_num_hint=null;
      target.layout_group_buying=null;
      target.tv_min_num=null;
      target.layout_type=null;
      target.tv_type=null;
      target.layout_cycle=null;
      target.tv_cycle=null;
      target.layout_time=null;
      target.layout_total=null;
      target.recycler_images=null;
      target.tv_total_price=null;
      target.cb_is_random=null;
      target.layout_is_random=null;
      target.tv_des=null;
      // Each listener is removed before its view reference is dropped, which breaks the link from
      // the view back to the activity that the listener captured.
      layoutCouponView.setOnClickListener(null);
      layoutCouponView=null;
      tvTimeView.setOnClickListener(null);
      tvTimeView=null;
      layoutTypeView.setOnClickListener(null);
      layoutTypeView=null;
      layoutCycleView.setOnClickListener(null);
      layoutCycleView=null;
      imBackView.setOnClickListener(null);
      imBackView=null;
      layoutShareView.setOnClickListener(null);
      layoutShareView=null;
      layoutCollectView.setOnClickListener(null);
      layoutCollectView=null;
      tvBtnAddShoppingTrolleyView.setOnClickListener(null);
      tvBtnAddShoppingTrolleyView=null;
      tvBtnSubmitOrderView.setOnClickListener(null);
      tvBtnSubmitOrderView=null;
      tvAddView.setOnClickListener(null);
      tvAddView=null;
      tvReduceView.setOnClickListener(null);
      tvReduceView=null;
      imBtnRandomHelpInfoView.setOnClickListener(null);
      imBtnRandomHelpInfoView=null;
    }
}
