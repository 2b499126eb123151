/*
 * Tests the invoice screens through the UI, and the invoice net helper directly, then checks the
 * rows kept in the test server's store. Rows are seeded with add before openMine logs in and opens
 * a Mine entry, because each list loads when its screen opens. tap, type and click act on views
 * and run the looper; rows reads the texts of a RecyclerView's laid-out rows. The first test pages
 * through issued and applying invoices. The second adds, edits and deletes titles on screen. The
 * third sends InvoiceTitle objects through save to check the server's validation and its
 * single-default rule.
 */
package com.torvelia.ba.mine;

import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.CheckBox;

import com.google.gson.JsonObject;
import com.torvelia.ba.Host;
import com.torvelia.ba.R;
import com.torvelia.ba.activity.mine.InvoiceTitleActivity;
import com.torvelia.ba.activity.mine.InvoiceTitleEditActivity;
import com.torvelia.ba.activity.mine.MyInvoiceActivity;
import com.torvelia.ba.bean.InvoiceTitle;
import com.torvelia.ba.net.InvoiceNetHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The invoices and the invoice titles, against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class InvoiceTest extends MineBase {

    /**
     * Returns the store's own list, not a snapshot, so each call sees the current server state.
     * The edit test later reads the new title from an object fetched before the edit, so the store
     * changes that same object in place.
     */
    private List<JsonObject> titles() {
        return server.store.list("invoice_titles");
    }

    @Test
    public void invoicesShowIssuedAndApplyingByPage() {
        // Status 1 puts this invoice on the issued page. Invoice_type 1 is shown as "电子发票", as the
        // assertion on the first issued row requires.
        add("invoices", "order_sn", "S1", "title", "张三", "invoice_type", 1, "add_time", "2024-06-01 10:00", "status", 1);
        for (int i = 1; i <= 7; i++) {
            // Seven applying invoices (status 0, type 2) dated the 1st to the 7th, so A7 is the
            // newest and A1 the oldest.
            add("invoices", "order_sn", "A" + i, "title", "公司" + i, "invoice_type", 2, "add_time", "2024-06-0" + i + " 09:00", "status", 0);
        }
        MyInvoiceActivity invoices = (MyInvoiceActivity) openMine(R.id.layout_invoice);
        TabLayout tabs = invoices.findViewById(R.id.tab_layout);
        assertEquals("已开具发票", tabs.getTabAt(0).getText().toString());
        List<Fragment> pages = invoices.getSupportFragmentManager().getFragments();
        View issued = pages.get(0).getView();
        View applying = pages.get(1).getView();
        // Only the status-1 invoice appears on the issued page.
        assertTrue(Host.idleUntil(() -> rows(issued, R.id.recycler, R.id.tv_title).equals(List.of("张三"))));
        assertEquals("电子发票", rows(issued, R.id.recycler, R.id.tv_type).get(0));

        tabs.getTabAt(1).select();
        Host.idle();
        // Six of the seven rows arrive first, newest first (公司7 leads); the seventh needs a second
        // page.
        assertTrue(Host.idleUntil(() -> rows(applying, R.id.recycler, R.id.tv_title).size() == 6));
        assertEquals("公司7", rows(applying, R.id.recycler, R.id.tv_title).get(0));
        assertEquals("增值税发票", rows(applying, R.id.recycler, R.id.tv_type).get(0));
        NestedScrollView scroll = applying.findViewById(R.id.scroll_root);
        // 100000 is beyond the content height, so the scroll stops at the bottom, where the next
        // page loads.
        scroll.scrollTo(0, 100000);
        assertTrue(Host.idleUntil(() -> rows(applying, R.id.recycler, R.id.tv_title).size() == 7));
        assertEquals("公司1", rows(applying, R.id.recycler, R.id.tv_title).get(6));
        // Right after the last page arrives the end marker is still hidden. It shows only on the
        // next arrival at the bottom, so the scroll first goes to the top and the later move to
        // the bottom is a real change.
        assertFalse(applying.findViewById(R.id.ll_end).isShown());
        scroll.scrollTo(0, 0);
        scroll.scrollTo(0, 100000);
        assertTrue(applying.findViewById(R.id.ll_end).isShown());
    }

    @Test
    public void invoiceTitlesAreAddedEditedAndDeleted() {
        MyInvoiceActivity invoices = (MyInvoiceActivity) openMine(R.id.layout_invoice);
        tap(invoices, R.id.tv_btn_invoice_heading);
        InvoiceTitleActivity list = (InvoiceTitleActivity) Host.follow();
        // An empty title list shows the "暂无数据" placeholder.
        assertTrue(Host.idleUntil(() -> Host.texts(list).contains("暂无数据")));

        tap(list, R.id.im_add);
        InvoiceTitleEditActivity edit = (InvoiceTitleEditActivity) Host.follow();
        // Submitting with no title is refused with a toast and no request is made.
        tap(edit, R.id.tv_btn_submit);
        assertEquals("请输入发票抬头", ShadowToast.getTextOfLatestToast());
        // A new title starts as personal, and the taxpayer field is hidden for that type.
        assertFalse(edit.findViewById(R.id.edit_taxpayer).isShown());
        type(edit, R.id.edit_title, "张三");
        assertTrue(edit.findViewById(R.id.cb_is_default).isShown());
        tap(edit, R.id.cb_is_default);
        tap(edit, R.id.tv_btn_submit);
        // A successful save finishes the editor.
        assertTrue(Host.idleUntil(edit::isFinishing));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, titles().get(0).get("is_default").getAsInt());

        back(list);
        tap(list, R.id.im_add);
        InvoiceTitleEditActivity company = (InvoiceTitleEditActivity) Host.follow();
        // tv_type_1 switches to a company title, which makes the taxpayer number required.
        tap(company, R.id.tv_type_1);
        type(company, R.id.edit_title, "徐州鲜奶有限公司");
        tap(company, R.id.tv_btn_submit);
        assertEquals("请输入纳税人税号", ShadowToast.getTextOfLatestToast());
        type(company, R.id.edit_taxpayer, "91320300MA1234567X");
        type(company, R.id.edit_openBank, "工商银行徐州分行");
        type(company, R.id.edit_bankCard, "6222020000001234");
        type(company, R.id.edit_compAddress, "徐州市鼓楼区中山北路1号");
        type(company, R.id.edit_compTelephone, "0516-8888888");
        ((CheckBox) company.findViewById(R.id.cb_is_default)).setChecked(true);
        tap(company, R.id.tv_btn_submit);
        assertTrue(Host.idleUntil(company::isFinishing));
        // Index 1 is the company title, because it was added second.
        JsonObject saved = titles().get(1);
        assertEquals(1, saved.get("type").getAsInt());
        assertEquals("工商银行徐州分行", saved.get("open_bank").getAsString());
        assertEquals("6222020000001234", saved.get("bank_card").getAsString());
        assertEquals(1, saved.get("is_default").getAsInt());

        // The default title comes first; editing loads every field.
        back(list);
        // The company title, now the default, is listed before the personal one even though it was
        // added later.
        assertTrue(Host.idleUntil(() -> rows(list, R.id.recycler, R.id.tv_title).equals(List.of("徐州鲜奶有限公司", "张三"))));
        assertEquals(List.of("企业抬头", "个人抬头"), rows(list, R.id.recycler, R.id.tv_type));
        click(row(list, R.id.recycler, 0).findViewById(R.id.tv_btn_edit));
        InvoiceTitleEditActivity again = (InvoiceTitleEditActivity) Host.follow();
        // The editor fills its fields after loading, so the test waits for the bank card to
        // appear.
        assertTrue(Host.idleUntil(() -> "6222020000001234".equals(text(again, R.id.edit_bankCard))));
        assertTrue(((CheckBox) again.findViewById(R.id.cb_type_1)).isChecked());
        assertEquals("0516-8888888", text(again, R.id.edit_compTelephone));
        type(again, R.id.edit_title, "徐州鲜奶科技有限公司");
        tap(again, R.id.tv_btn_submit);
        assertTrue(Host.idleUntil(again::isFinishing));
        // Editing keeps the count at two, so an edit carrying an existing id does not add a row.
        assertEquals(2, titles().size());
        assertEquals("徐州鲜奶科技有限公司", saved.get("title").getAsString());

        back(list);
        assertTrue(Host.idleUntil(() -> rows(list, R.id.recycler, R.id.tv_title).contains("徐州鲜奶科技有限公司")));
        // Row 1 is the personal title; deleting it leaves only the company one.
        click(row(list, R.id.recycler, 1).findViewById(R.id.tv_btn_del));
        assertTrue(Host.idleUntil(() -> rows(list, R.id.recycler, R.id.tv_title).equals(List.of("徐州鲜奶科技有限公司"))));
        assertEquals(1, titles().size());
    }

    /** Sends a title as the editor does; the server's message, or null when saved. */
    private static String save(InvoiceTitle t) {
        // Reply records a failure message or success; await runs the looper until one of them
        // arrives.
        Reply<Integer> reply = new Reply<>();
        InvoiceNetHelper.addOrEditInvoiceTitleDetail(RuntimeEnvironment.getApplication(), t, reply);
        return reply.await();
    }

    private static InvoiceTitle title(int id, int type, String name, String taxpayer, int isDefault) {
        InvoiceTitle t = new InvoiceTitle();
        t.setId(id);
        t.setType(type);
        t.setTitle(name);
        t.setTaxpayer(taxpayer);
        // Only company types (type > 0) get a bank card; personal ones send null.
        t.setBankCard(type > 0 ? "6222" : null);
        t.setIsDefault(isDefault);
        return t;
    }

    @Test
    public void companyTitlesNeedTheTaxpayerAndOneTitleIsTheDefault() {
        // Logs in directly; no screen is opened in this test.
        Host.login(server, MOBILE);
        // The server's wording here differs from the editor's own toast for the same missing
        // field.
        assertEquals("请输入纳税人识别号", save(title(0, 1, "某公司", "", 1)));
        assertEquals("请输入发票抬头", save(title(0, 0, "", null, 0)));
        // Neither rejected title was stored.
        assertTrue(titles().isEmpty());

        assertEquals(null, save(title(0, 1, "甲公司", "9132", 1)));
        // Saving a second default clears the first one: 甲公司 ends with is_default 0 and 乙公司 with 1.
        assertEquals(null, save(title(0, 1, "乙公司", "9133", 1)));
        assertEquals(0, titles().get(0).get("is_default").getAsInt());
        assertEquals(1, titles().get(1).get("is_default").getAsInt());

        // Made personal: the company's fields go.
        int id = titles().get(0).get("id").getAsInt();
        // Saving the same id as personal (type 0) blanks the stored taxpayer and bank_card to
        // empty strings.
        assertEquals(null, save(title(id, 0, "甲", null, 0)));
        assertEquals("", titles().get(0).get("taxpayer").getAsString());
        assertEquals("", titles().get(0).get("bank_card").getAsString());

        // Another user's title can't be changed.
        titles().get(0).addProperty("user_id", 2);
        // With the row's user_id changed to 2, the logged-in user's edit is rejected as not found
        // and the title stays 甲.
        assertEquals("发票抬头不存在", save(title(id, 0, "丙", null, 0)));
        assertEquals("甲", titles().get(0).get("title").getAsString());
    }
}
