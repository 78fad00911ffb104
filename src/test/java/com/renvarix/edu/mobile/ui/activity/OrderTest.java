/*
 * Exercises the order screens: MyOrderActivity's four tabs, cancelling and deleting an order,
 * OrderDetails, and PayActivity paying from the balance or through the WXPayEntryActivity
 * callback. It also checks a session-lost answer that arrives after the screen has closed. Each
 * test logs in as student before any activity starts, and by these assertions that account is u1,
 * with a 500.0 balance and unpaid order o1 of two courses costing 50.0. tab() drives the ViewPager
 * and waits for a given row count, so a test can check a list after a change just by asking for
 * the count it should now hold. Events records EventBus posts between register and unregister.
 */
package com.renvarix.edu.mobile.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.renvarix.edu.gateway.Gateway;
import com.renvarix.edu.mobile.Net;
import com.renvarix.edu.mobile.R;
import com.renvarix.edu.mobile.bean.MessageDataEvent;
import com.renvarix.edu.mobile.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrderTest {
    private Gateway gateway;

    @Before
    public void start() {
        gateway = Net.gateway();
        Net.login("student", "123456");
    }

    /** Shows the tab and waits until its list holds the given number of orders. */
    private RecyclerView tab(MyOrderActivity activity, int tab, int rows) {
        // Nothing is created until the pager is asked; tab indices follow the assertions: 0 all, 1
        // unpaid, 2 paid, 3 cancelled.
        ViewPager pager = activity.findViewById(R.id.viewPager);
        pager.setCurrentItem(tab);
        FragmentPagerAdapter adapter = (FragmentPagerAdapter) pager.getAdapter();
        // The page fragment's view is made only after the pager switches, so the lookup below must
        // wait for it.
        Net.waitUntil(() -> adapter.getItem(tab).getView() != null);
        RecyclerView list = adapter.getItem(tab).getView().findViewById(R.id.swipe_target);
        Net.waitUntil(() -> list.getAdapter().getItemCount() == rows);
        // A RecyclerView binds its view holders only during layout, so a fixed 480 by 2000 size
        // gives row() a holder at position 0.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list;
    }

    private static View row(RecyclerView list, int id) {
        // Only the first row is read, so the tests rely on the order they act on being listed
        // first.
        return list.findViewHolderForAdapterPosition(0).itemView.findViewById(id);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private String status(String orderId) {
        // In these tests "01" means unpaid, "20" paid and "40" cancelled.
        return gateway.find("orders", "id", orderId).get("ordstatus").getAsString();
    }

    private PayActivity pay(String orderId) {
        Intent intent = new Intent().putExtra("orderId", orderId);
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, intent).setup().get();
        // A gone progress view marks the order and balance as loaded.
        Net.waitUntil(() -> pay.findViewById(R.id.progress).getVisibility() == View.GONE);
        return pay;
    }

    @Test
    public void tabsShowTheOrdersByState() {
        MyOrderActivity activity = Robolectric.setupActivity(MyOrderActivity.class);
        // Tab 0 holds 3 orders, one in each state, which tabs 1 to 3 each show as a single row.
        tab(activity, 0, 3);
        RecyclerView unpaid = tab(activity, 1, 1);
        assertEquals("订单编号 202401050001", text(row(unpaid, R.id.order_number)));
        assertEquals("未支付", text(row(unpaid, R.id.pay_state)));
        assertEquals("共2门", text(row(unpaid, R.id.course_number)));
        // The unpaid row nests its own list with one item per course, two for o1.
        assertEquals(2, ((RecyclerView) row(unpaid, R.id.order_list)).getAdapter().getItemCount());
        assertEquals("已支付", text(row(tab(activity, 2, 1), R.id.pay_state)));
        assertEquals("已取消", text(row(tab(activity, 3, 1), R.id.pay_state)));
    }

    @Test
    public void cancellingAndDeletingChangeTheOrdersAndTheList() {
        MyOrderActivity activity = Robolectric.setupActivity(MyOrderActivity.class);
        Net.click(row(tab(activity, 1, 1), R.id.cancel_order));
        // Cancelling o1 sets its status to "40"; the unpaid tab then drops to 0 rows and the
        // cancelled tab rises from 1 to 2, with o1 first.
        Net.waitUntil(() -> "40".equals(status("o1")));
        tab(activity, 1, 0);
        RecyclerView cancelled = tab(activity, 3, 2);
        assertEquals("订单编号 202401050001", text(row(cancelled, R.id.order_number)));

        Net.click(row(cancelled, R.id.delete_order));
        // Deleting removes o1 from the gateway, so the cancelled tab goes back to 1 row and the
        // all tab drops from 3 to 2.
        Net.waitUntil(() -> gateway.find("orders", "id", "o1") == null);
        tab(activity, 3, 1);
        tab(activity, 0, 2);
    }

    @Test
    public void aSessionTakenAnswerAfterTheScreenClosedStillLogsOut() {
        // With no tokens, the gateway answers the order request as though the session were gone.
        gateway.tokens.clear();
        Events events = new Events();
        EventBus.getDefault().register(events);
        // The activity is destroyed at once, so the answer arrives after the screen has closed,
        // yet a MessageDataEvent with message "100" is still posted.
        Robolectric.buildActivity(MyOrderActivity.class).setup().pause().stop().destroy();
        Net.waitUntil(() -> !events.seen.isEmpty());
        EventBus.getDefault().unregister(events);
        assertEquals("100", events.seen.get(0).message);
    }

    @Test
    public void detailsShowTheOrder() {
        MyOrderActivity activity = Robolectric.setupActivity(MyOrderActivity.class);
        Net.click(row(tab(activity, 1, 1), R.id.see));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("o1", intent.getStringExtra("orderId"));

        OrderDetails details = Robolectric.buildActivity(OrderDetails.class, intent).setup().get();
        Net.waitUntil(() -> details.findViewById(R.id.progressbar).getVisibility() == View.GONE);
        assertEquals("订单编号:202401050001", text(details.findViewById(R.id.order_number)));
        assertEquals("订单状态:未支付", text(details.findViewById(R.id.order_state)));
        assertEquals("共2门", text(details.findViewById(R.id.course_number)));
        assertEquals("50.0", text(details.findViewById(R.id.course_price)));
        assertEquals(2, ((RecyclerView) details.findViewById(R.id.order_list)).getAdapter().getItemCount());
    }

    /**
     * Keeps every MessageDataEvent it receives in arrival order; the tests register it just before
     * the action and unregister it after.
     */
    public static class Events {
        final List<MessageDataEvent> seen = new ArrayList<>();

        @Subscribe
        public void on(MessageDataEvent event) {
            seen.add(event);
        }
    }

    @Test
    public void payingFromTheBalanceMarksTheOrderPaid() {
        MyOrderActivity activity = Robolectric.setupActivity(MyOrderActivity.class);
        Net.click(row(tab(activity, 1, 1), R.id.btn_pay));
        // btn_pay starts PayActivity for a result, and the captured intent is later handed back
        // through receiveResult.
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        Events events = new Events();
        EventBus.getDefault().register(events);

        PayActivity pay = pay(intent.getStringExtra("orderId"));
        assertEquals("订单编号:202401050001", text(pay.findViewById(R.id.order_number)));
        assertEquals("应付:￥50.0", text(pay.findViewById(R.id.total)));
        assertEquals("余额:￥500.0", text(pay.findViewById(R.id.balance)));
        Net.click(pay.findViewById(R.id.btn_pay));
        Net.waitUntil(() -> pay.findViewById(R.id.pay_result_layout).getVisibility() == View.VISIBLE);
        EventBus.getDefault().unregister(events);
        assertEquals("支付成功", text(pay.findViewById(R.id.pay_state)));
        assertEquals(Activity.RESULT_OK, shadowOf(pay).getResultCode());
        assertEquals("20", status("o1"));
        // The balance drops from 500.0 by the 50.0 order total to 450.0.
        assertEquals(450.0, gateway.find("users", "id", "u1").get("balance").getAsDouble(), 0);
        // The existing c3 row for o2 stays first, and o1's two courses, c1 and c2, are added after
        // it.
        assertEquals("[{\"userId\":\"u1\",\"courseId\":\"c3\",\"orderId\":\"o2\"},{\"userId\":\"u1\",\"courseId\":\"c1\",\"orderId\":\"o1\"},"
                + "{\"userId\":\"u1\",\"courseId\":\"c2\",\"orderId\":\"o1\"}]", gateway.table("userCourses").toString());
        // The balance update is posted with the new amount, for screens that show the balance.
        assertEquals("updatebalance", events.seen.get(0).message);
        assertEquals(450.0, events.seen.get(0).balance, 0);

        // Handing RESULT_OK back makes MyOrderActivity finish, so a fresh instance is opened to
        // see the lists reloaded: unpaid 0, paid 2.
        shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, null);
        assertTrue(activity.isFinishing());
        MyOrderActivity again = Robolectric.setupActivity(MyOrderActivity.class);
        tab(again, 1, 0);
        RecyclerView paid = tab(again, 2, 2);
        assertEquals("订单编号 202401050001", text(row(paid, R.id.order_number)));
        assertEquals("已支付", text(row(paid, R.id.pay_state)));
    }

    @Test
    public void aBalanceTooSmallLeavesTheOrderUnpaid() {
        JsonObject user = gateway.find("users", "id", "u1");
        // A balance of 10.0 is below the 50.0 total, so payment is refused with 余额不足, and neither
        // the status "01" nor the balance changes.
        user.addProperty("balance", 10.0);
        PayActivity pay = pay("o1");
        Net.click(pay.findViewById(R.id.btn_pay));
        Net.waitUntil(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("01", status("o1"));
        assertEquals(10.0, user.get("balance").getAsDouble(), 0);
        assertEquals(View.GONE, pay.findViewById(R.id.pay_result_layout).getVisibility());
    }

    @Test
    public void theWeChatWayLeavesTheOrderUnpaidUntilWeChatAnswers() {
        PayActivity pay = pay("o1");
        // This option only shows a not-yet-open toast and stays unchecked.
        Net.click(pay.findViewById(R.id.alipay));
        assertEquals("暂未开放", ShadowToast.getTextOfLatestToast());
        assertFalse(((CheckBox) pay.findViewById(R.id.alipayCheckbox)).isChecked());
        Net.click(pay.findViewById(R.id.weChat));
        assertTrue(((CheckBox) pay.findViewById(R.id.weChatCheckbox)).isChecked());
        gateway.log.clear();
        Net.click(pay.findViewById(R.id.btn_pay));
        // Waits for both the pay request and the end of the spinner; the order is still "01" and
        // the balance 500.0, because nothing is settled until the callback.
        Net.waitUntil(() -> gateway.log.contains("/trade/toPay") && pay.findViewById(R.id.progress).getVisibility() == View.GONE);
        assertEquals("01", status("o1"));
        assertEquals(500.0, gateway.find("users", "id", "u1").get("balance").getAsDouble(), 0);
        assertEquals(View.GONE, pay.findViewById(R.id.pay_result_layout).getVisibility());

        PayResp answer = new PayResp();
        // errCode 0 is a successful answer; handing it to WXPayEntryActivity makes the still-open
        // pay screen show its result.
        answer.errCode = 0;
        Robolectric.setupActivity(WXPayEntryActivity.class).onResp(answer);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, pay.findViewById(R.id.pay_result_layout).getVisibility());
    }
}
