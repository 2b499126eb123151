/*
 * Connects an EveryDayRedEnvelopeActivity to its layout. The constructor finds the open button,
 * the opened layout, the share button, and the share and money labels. It stores them in the
 * activity and wires click listeners to open, share and back. unbind nulls these fields and
 * detaches the three listeners, and it throws if called a second time.
 */
package com.torvelia.ba.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelia.ba.R;

public class EveryDayRedEnvelopeActivity_ViewBinding implements Unbinder {
    private EveryDayRedEnvelopeActivity target;
    private View imBtnOpenView;
    private View layoutBtnShareView;
    private View imBackView;
    public EveryDayRedEnvelopeActivity_ViewBinding(EveryDayRedEnvelopeActivity target){
      this(target, target.getWindow().getDecorView());
  }
    public EveryDayRedEnvelopeActivity_ViewBinding(final EveryDayRedEnvelopeActivity target,View source){
      this.target=target;
      View view;
      // im_btn_open is found once and serves both as the activity's field and as the click source
      // for open.
      view=Utils.findRequiredView(source,R.id.im_btn_open,"field 'im_btn_open' and method 'open'");
      target.im_btn_open=Utils.castView(view,R.id.im_btn_open,"field 'im_btn_open'",ImageView.class);
      imBtnOpenView=view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
        public void doClick(View p0){
          target.open();
      }
    });
      target.layoutOpened=Utils.findRequiredViewAsType(source,R.id.layout_opened,"field 'layoutOpened'",FrameLayout.class);
      view=Utils.findRequiredView(source,R.id.layout_btn_share,"field 'layout_btn_share' and method 'share'");
      target.layout_btn_share=Utils.castView(view,R.id.layout_btn_share,"field 'layout_btn_share'",LinearLayout.class);
      layoutBtnShareView=view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
        public void doClick(View p0){
          // Passes the clicked view so share can anchor the share dialog to it.
          target.share(p0);
      }
    });
      target.tv_btn_share=Utils.findRequiredViewAsType(source,R.id.tv_btn_share,"field 'tv_btn_share'",TextView.class);
      target.tv_money=Utils.findRequiredViewAsType(source,R.id.tv_money,"field 'tv_money'",TextView.class);
      // The back button has no field on the activity; only its view is kept, so that unbind can
      // remove its listener.
      view=Utils.findRequiredView(source,R.id.im_back,"method 'back'");
      imBackView=view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
        public void doClick(View p0){
          target.back();
      }
    });
  }
    @Override
  public void unbind(){
      EveryDayRedEnvelopeActivity target=this.target;
      if(target==null) throw new IllegalStateException("Bindings already cleared.");
      this.target=null;
      target.im_btn_open=null;
      target.layoutOpened=null;
      target.layout_btn_share=null;
      target.tv_btn_share=null;
      target.tv_money=null;
      // Detaching each listener drops the reference it holds to the activity.
      imBtnOpenView.setOnClickListener(null);
      imBtnOpenView=null;
      layoutBtnShareView.setOnClickListener(null);
      layoutBtnShareView=null;
      imBackView.setOnClickListener(null);
      imBackView=null;
    }
}
