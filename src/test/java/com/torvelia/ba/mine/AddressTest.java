/*
 * Exercises the delivery addresses both through the screens and through AddressNetHelper directly,
 * against the server replacement from MineBase. The first test adds two addresses through the
 * editor and the map screen, using a search suggestion for one and a district dialog plus a nearby
 * place for the other. It then reorders the list by setting defaults, edits a row, and deletes a
 * row by swiping with a confirmation dialog. The second test calls the helpers directly and checks
 * the is_default column after each call, covering phone validation, a single default, handing the
 * default on after a delete, and refusing another user's row.
 */
package com.torvelia.ba.mine;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.torvelia.ba.Host;
import com.torvelia.ba.R;
import com.torvelia.ba.activity.mine.AddressEditActivity;
import com.torvelia.ba.activity.mine.AddressMapSelectActivity;
import com.torvelia.ba.activity.mine.MyAddressActivity;
import com.torvelia.ba.bean.Address;
import com.torvelia.ba.net.AddressNetHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The delivery addresses: the list, the editor and the map screen, against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest extends MineBase {

    /** Swipes the row to the left. */
    private static void swipe(View row) {
        // The swipe starts 10 px inside the right edge at mid-height and ends 210 px in, a 200 px
        // leftward drag over 100 ms. All three events share the down time t.
        long t = SystemClock.uptimeMillis();
        float y = row.getHeight() / 2f;
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, row.getWidth() - 10, y, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, row.getWidth() - 210, y, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, row.getWidth() - 210, y, 0));
        Host.idle();
    }

    /** From the editor, the map screen (after the device's location fix and the nearby places). */
    private static AddressMapSelectActivity map(Activity edit) throws Exception {
        tap(edit, R.id.layout_address);
        // The map screen is started for a result from the editor. The helper returns only after
        // the nearby-place list has rows.
        AddressMapSelectActivity map = (AddressMapSelectActivity) forResult(edit);
        assertTrue(Host.idleUntil(() -> !rows(map, R.id.poi_recycler, R.id.tv_title).isEmpty()));
        return map;
    }

    /**
     * Returns the server's live table, so rows written by the app show up here without any
     * refetch.
     */
    private List<JsonObject> addresses() {
        return server.store.list("addresses");
    }

    @Test
    public void addressesAreAddedOnTheMapEditedSetDefaultAndDeleted() throws Exception {
        // The device location set here is the fix from which the map screen loads its nearby
        // places.
        Host.device(34.2886, 117.1856);
        MyAddressActivity list = (MyAddressActivity) openMine(R.id.layout_address);
        tap(list, R.id.im_add);
        AddressEditActivity edit = (AddressEditActivity) Host.follow();
        assertEquals("新增收货地址", text(edit, R.id.tv_title));
        type(edit, R.id.edit_consignee, "王五");
        type(edit, R.id.edit_phone, "13812345678");
        type(edit, R.id.edit_house_number, "101室");
        tap(edit, R.id.tv_btn_submit);
        // With name, phone and house number filled in, the missing address is the error reported
        // on submit.
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());

        // Nearby places of the device's location, then a suggestion by keyword.
        AddressMapSelectActivity map = map(edit);
        assertEquals("徐州市", text(map, R.id.tv_location));
        assertEquals(List.of("鼓楼商务中心1号楼", "北站科技园3栋", "彭城物流有限公司"), rows(map, R.id.poi_recycler, R.id.tv_title));
        type(map, R.id.edit_key, "科技");
        // The keyword narrows the suggestions to one, and the nearby-place list is hidden while
        // suggestions are shown.
        assertTrue(Host.idleUntil(() -> rows(map, R.id.recycler, R.id.tv_title).equals(List.of("北站科技园3栋"))));
        assertFalse(map.findViewById(R.id.poi_recycler).isShown());
        click(row(map, R.id.recycler, 0));
        // The map screen's result is handed back to the editor, which fills tv_address from it.
        result(edit, map);
        assertEquals("北站科技园3栋", text(edit, R.id.tv_address));
        tap(edit, R.id.tv_btn_submit);
        assertTrue(Host.idleUntil(edit::isFinishing));
        JsonObject first = addresses().get(0);
        assertEquals("王五", first.get("consignee").getAsString());
        assertEquals("北站科技园3栋", first.get("address").getAsString());
        assertEquals("101室", first.get("house_number").getAsString());
        assertEquals("鼓楼区", first.get("district_name").getAsString());
        // The saved latitude 34.2893 differs from the device's 34.2886, so the address keeps the
        // suggestion's position and not the device's.
        assertEquals(34.2893, first.get("latitude").getAsDouble(), 1e-6);
        assertEquals("13812345678", first.get("tel").getAsString());

        // A second one, in a district picked in the city dialog.
        back(list);
        tap(list, R.id.im_add);
        edit = (AddressEditActivity) Host.follow();
        type(edit, R.id.edit_consignee, "赵六");
        type(edit, R.id.edit_phone, "13887654321");
        type(edit, R.id.edit_house_number, "2单元");
        AddressMapSelectActivity map2 = map(edit);
        tap(map2, R.id.layout_location);
        View dialog = popup();
        // The province, city and district columns are filled one after another. Each column waits
        // for rows because its list loads only after the previous column's choice.
        int[] columns = {R.id.recycler0, R.id.recycler1, R.id.recycler2};
        String[] names = {"江苏省", "徐州市", "云龙区"};
        for (int i = 0; i < 3; i++) {
            int column = columns[i];
            assertTrue(Host.idleUntil(() -> !rows(dialog, column, R.id.tv_name).isEmpty()));
            choose(dialog, column, R.id.tv_name, names[i]);
        }
        // Picking a district reloads the nearby places for that district, and places near the
        // first location drop out of the list.
        assertTrue(Host.idleUntil(() -> rows(map2, R.id.poi_recycler, R.id.tv_title).contains("云龙湖畔公寓5号楼")));
        assertEquals("云龙区", text(map2, R.id.tv_location));
        assertFalse(rows(map2, R.id.poi_recycler, R.id.tv_title).contains("鼓楼商务中心1号楼"));
        // A nearby place saves its own coordinates.
        choose(map2.getWindow().getDecorView(), R.id.poi_recycler, R.id.tv_title, "云龙食品有限公司");
        result(edit, map2);
        tap(edit, R.id.tv_btn_submit);
        assertTrue(Host.idleUntil(edit::isFinishing));
        assertEquals("云龙区", addresses().get(1).get("district_name").getAsString());
        // Choosing a nearby place stores that place's own latitude and longitude.
        assertEquals(34.25340, addresses().get(1).get("latitude").getAsDouble(), 1e-6);
        assertEquals(117.25180, addresses().get(1).get("longitude").getAsDouble(), 1e-6);

        // The list: the default first and marked.
        back(list);
        // The first saved address became the default, so it is listed first and is the only row
        // marked as default.
        assertTrue(Host.idleUntil(() -> rows(list, R.id.recycler, R.id.tv_user_name).equals(List.of("王五", "赵六"))));
        assertTrue(row(list, R.id.recycler, 0).findViewById(R.id.tv_default).isShown());
        assertFalse(row(list, R.id.recycler, 1).findViewById(R.id.tv_default).isShown());
        assertEquals("北站科技园3栋101室", rows(list, R.id.recycler, R.id.tv_address).get(0));

        // Making the second row the default moves it to the top, and the first stored row's
        // is_default drops to 0.
        click(row(list, R.id.recycler, 1).findViewById(R.id.tv_btn_default));
        assertTrue(Host.idleUntil(() -> rows(list, R.id.recycler, R.id.tv_user_name).equals(List.of("赵六", "王五"))));
        assertTrue(row(list, R.id.recycler, 0).findViewById(R.id.tv_default).isShown());
        assertEquals(0, addresses().get(0).get("is_default").getAsInt());

        // Edit the second row.
        click(row(list, R.id.recycler, 1).findViewById(R.id.im_edit));
        // Row 1 is now the first address, so the editor opens with its consignee.
        edit = (AddressEditActivity) Host.follow();
        assertEquals("编辑收货地址", text(edit, R.id.tv_title));
        assertEquals("王五", text(edit, R.id.edit_consignee));
        type(edit, R.id.edit_house_number, "102室");
        ((CheckBox) edit.findViewById(R.id.cb_default)).setChecked(true);
        tap(edit, R.id.tv_btn_submit);
        assertTrue(Host.idleUntil(edit::isFinishing));
        assertEquals(2, addresses().size());
        assertEquals("102室", addresses().get(0).get("house_number").getAsString());
        // Ticking default in the editor gives the default back to the first stored row, leaving
        // one default among the two rows.
        assertEquals(List.of(1, 0), defaults());

        // Delete by swiping a row: asked first, nothing happens on cancel.
        back(list);
        assertTrue(Host.idleUntil(() -> rows(list, R.id.recycler, R.id.tv_address).contains("北站科技园3栋102室")));
        // The delete button already exists in the row but stays hidden until the row is swiped.
        View del = row(list, R.id.recycler, 1).findViewById(R.id.tv_btn_del);
        assertFalse(del.isShown());
        swipe(row(list, R.id.recycler, 1));
        assertTrue(del.isShown());
        click(del);
        Dialog confirm = Host.dialog(R.id.tv_message);
        assertEquals("确定删除该地址？", ((TextView) confirm.findViewById(R.id.tv_message)).getText().toString());
        // Cancelling closes the dialog and deletes nothing. The second tap's OK is what removes
        // the row.
        click(confirm.findViewById(R.id.tv_btn_cancel));
        assertFalse(confirm.isShowing());
        click(del);
        click(Host.dialog(R.id.tv_message).findViewById(R.id.tv_btn_ok));
        assertTrue(Host.idleUntil(() -> rows(list, R.id.recycler, R.id.tv_user_name).equals(List.of("王五"))));
        assertEquals(1, addresses().size());
    }

    /**
     * The helpers below call AddressNetHelper without any screen and return what reply.await()
     * yields. These tests expect null on success and the server's message on refusal.
     */
    private static String save(String mobile) {
        Address a = new Address();
        a.setConsignee("王五");
        a.setTel(mobile);
        a.setCityName("徐州市");
        a.setDistrictName("鼓楼区");
        a.setAddress("鼓楼商务中心1号楼");
        Reply<Integer> reply = new Reply<>();
        AddressNetHelper.addOrUpdateAddress(RuntimeEnvironment.getApplication(), a, reply);
        return reply.await();
    }

    private static String setDefault(int id) {
        Reply<Integer> reply = new Reply<>();
        AddressNetHelper.setDefaultAddress(RuntimeEnvironment.getApplication(), id, reply);
        return reply.await();
    }

    private static String delete(int id) {
        Reply<Integer> reply = new Reply<>();
        AddressNetHelper.delAddress(RuntimeEnvironment.getApplication(), id, reply);
        return reply.await();
    }

    private List<Integer> defaults() {
        List<Integer> out = new ArrayList<>();
        for (JsonObject a : addresses()) {
            out.add(a.get("is_default").getAsInt());
        }
        return out;
    }

    @Test
    public void theFirstAddressIsTheDefaultOnlyOneIsAndDeletingItPassesItOn() {
        // The user is logged in with MOBILE before any direct helper call.
        Host.login(server, MOBILE);
        // A seven-digit number is refused with the phone message and stores nothing, since three
        // rows are found later.
        assertEquals("请输入正确的手机号", save("1381234"));
        assertEquals(null, save("13812345678"));
        assertEquals(null, save("13812345679"));
        assertEquals(null, save("13812345670"));
        // Only the first saved address becomes the default.
        assertEquals(List.of(1, 0, 0), defaults());
        int second = addresses().get(1).get("id").getAsInt();
        assertEquals(null, setDefault(second));
        // Setting the second as default clears the first, so exactly one row stays marked.
        assertEquals(List.of(0, 1, 0), defaults());
        assertEquals(null, delete(second));
        // Deleting the default row passes the default to the first remaining row.
        assertEquals(List.of(1, 0), defaults());

        // Another user's address is neither made default nor deleted.
        int other = addresses().get(1).get("id").getAsInt();
        // The row at index 1 is now the third address. Giving it user_id 2 makes it another user's
        // row, so both calls answer that the address does not exist and both rows remain.
        addresses().get(1).addProperty("user_id", 2);
        assertEquals("地址不存在", setDefault(other));
        assertEquals("地址不存在", delete(other));
        assertEquals(2, addresses().size());
    }
}
