/*
 * Places an order paid by balance, then requests an invoice for it from the order's row in the
 * order list. Along the way the test checks the submit button's validation toasts, picks the
 * invoice type from a popup, and adds a new title in InvoiceTitleEditActivity. It then selects
 * that title from a fresh popup once the invoicing screen is resumed. Finally it checks the
 * invoice row stored on the server and that the title appears on the second page of
 * MyInvoiceActivity. A personal title is saved through InvoiceNetHelper first, before any screen
 * is open.
 */
package com.torvelia.ba.cart;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.torvelia.ba.Host;
import com.torvelia.ba.R;
import com.torvelia.ba.activity.mine.InvoiceTitleEditActivity;
import com.torvelia.ba.activity.mine.InvoicingActivity;
import com.torvelia.ba.activity.mine.MyInvoiceActivity;
import com.torvelia.ba.activity.order.ConfirmationOfOrderActivity;
import com.torvelia.ba.activity.order.MyOrderActivity;
import com.torvelia.ba.bean.InvoiceTitle;
import com.torvelia.ba.net.InvoiceNetHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Requesting an invoice for a paid order from its row in my orders. */
@RunWith(RobolectricTestRunner.class)
public class InvoicingTest extends CartBase {
    @Test
    public void invoiceForAnOrderIsRecordedAsApplyingAndListed() {
        address("李四", "鼓楼区");
        add(1, 1, 1, 1, 3);
        InvoiceTitle personal = new InvoiceTitle();
        personal.setTitle("李四");
        boolean[] saved = new boolean[1];
        // The title is saved straight through the net helper. The one-element array lets the
        // callback lambda set a flag that the poll below reads.
        InvoiceNetHelper.addOrEditInvoiceTitleDetail(RuntimeEnvironment.getApplication(), personal, ok(() -> saved[0] = true));
        assertTrue(Host.idleUntil(() -> saved[0]));

        // Paid by balance, the order list opens.
        ConfirmationOfOrderActivity confirm = confirm("鲜牛奶");
        ((CompoundButton) confirm.findViewById(R.id.sw_balance)).setChecked(true);
        // With the balance switch on, this button places and pays the order, and the order list
        // follows.
        tap(confirm, R.id.tv_btn_payment2);
        assertTrue(Host.idleUntil(confirm::isFinishing));
        MyOrderActivity orders = (MyOrderActivity) Host.follow();
        // The row's invoice button may not exist until the list has loaded, so the null check
        // comes before isShown.
        assertTrue(Host.idleUntil(() -> orders.findViewById(R.id.tv_btn_invoice) != null && orders.findViewById(R.id.tv_btn_invoice).isShown()));
        tap(orders, R.id.tv_btn_invoice);
        InvoicingActivity invoicing = (InvoicingActivity) Host.follow();

        // Submitting with nothing chosen asks for the invoice type first. Only once a type is set
        // does it ask for the title.
        tap(invoicing, R.id.tv_btn_submit);
        assertEquals("请选择发票类型", ShadowToast.getTextOfLatestToast());
        tap(invoicing, R.id.layout_invoice_type);
        assertTrue(Host.tap(popup().getContentView(), "增值税发票"));
        assertEquals("增值税发票", text(invoicing, R.id.tv_invoice_type));
        tap(invoicing, R.id.tv_btn_submit);
        assertEquals("请选择抬头", ShadowToast.getTextOfLatestToast());

        // A company title is added from the title list, and picked on coming back.
        assertTrue(Host.idleUntil(() -> {
            // The tap is repeated inside the poll because the popup's add-title row may not be
            // present on an early tap. Every retry taps the layout again and reads the newest
            // popup.
            tap(invoicing, R.id.layout_title);
            return popup().getContentView().findViewById(R.id.layout_add_title) != null && popup().isShowing();
        }));
        popup().getContentView().findViewById(R.id.layout_add_title).performClick();
        Host.idle();
        InvoiceTitleEditActivity edit = (InvoiceTitleEditActivity) Host.follow();
        // The invoicing screen is paused and stopped while the editor is in front, then restarted
        // and resumed after the editor finishes. This mirrors a real return to the screen.
        ActivityController<? extends Activity> under = controller(invoicing);
        under.pause().stop();
        // The first title-type option is tapped before the three fields are filled in.
        tap(edit, R.id.tv_type_1);
        ((EditText) edit.findViewById(R.id.edit_title)).setText("徐州鲜奶有限公司");
        ((EditText) edit.findViewById(R.id.edit_taxpayer)).setText("91320300MA1234567X");
        ((EditText) edit.findViewById(R.id.edit_bankCard)).setText("6222020000001234");
        tap(edit, R.id.tv_btn_submit);
        assertTrue(Host.idleUntil(edit::isFinishing));
        under.restart().resume();
        // The old popup is kept so that the poll accepts only a newly created popup that lists the
        // added title.
        PopupWindow before = popup();
        assertTrue(Host.idleUntil(() -> {
            tap(invoicing, R.id.layout_title);
            return popup() != before && Host.tap(popup().getContentView(), "徐州鲜奶有限公司");
        }));
        // Choosing the title fills the invoicing screen with its name, taxpayer number and bank
        // card exactly as they were typed.
        assertEquals("徐州鲜奶有限公司", text(invoicing, R.id.tv_title));
        assertEquals("91320300MA1234567X", text(invoicing, R.id.tv_taxpayer));
        assertEquals("6222020000001234", text(invoicing, R.id.tv_bankCard));

        tap(invoicing, R.id.tv_btn_submit);
        // A successful submit finishes the screen with the success toast.
        assertTrue(Host.idleUntil(invoicing::isFinishing));
        assertEquals("申请成功！", ShadowToast.getTextOfLatestToast());
        JsonObject invoice = server.store.list("invoices").get(0);
        assertEquals("徐州鲜奶有限公司", invoice.get("title").getAsString());
        // The stored invoice has invoice_type 2 for the type picked in the popup and status 0 for
        // a fresh request. It is tied to the order by order_sn.
        assertEquals(2, invoice.get("invoice_type").getAsInt());
        assertEquals(0, invoice.get("status").getAsInt());
        assertEquals(server.store.list("orders").get(0).get("order_sn").getAsString(), invoice.get("order_sn").getAsString());

        // MyInvoiceActivity is the next started activity. Its second page is selected before the
        // test waits for the title to be listed.
        MyInvoiceActivity mine = (MyInvoiceActivity) Host.follow();
        ViewPager pager = mine.findViewById(R.id.fragment_pager);
        pager.setCurrentItem(1);
        Host.idle();
        assertTrue(Host.idleUntil(() -> Host.texts(mine).contains("徐州鲜奶有限公司")));
    }
}
