/*
 * Drives the course screens under Robolectric against the gateway from Net, logged in as the
 * seeded student. It covers course details, the shopping cart and the order it settles into, my
 * courses, and the video player with its study reports. Tests read screen state through the
 * activities' own fields, then check the gateway's "carts", "orders" and "studyRecords" tables or
 * its request log. details() opens a course and waits for its tabs, and row() forces a layout so
 * list items exist. network() and play() move the connection and the main looper's clock for the
 * player tests. Some tests hold the gateway's monitor or wait on OkHttp's dispatcher to set when
 * answers arrive relative to the screen's lifecycle.
 */
package com.renvarix.edu.mobile.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pili.pldroid.player.widget.PLVideoView;
import com.renvarix.edu.gateway.Gateway;
import com.renvarix.edu.mobile.Net;
import com.renvarix.edu.mobile.R;
import com.renvarix.edu.mobile.okHttp.OkHttpUtils;
import com.renvarix.edu.mobile.widget.swipetoloadlayout.SwipeToLoadLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CourseTest {
    private Gateway gateway;

    /**
     * Runs before each test, so every test starts from the gateway handed out by Net.gateway()
     * with the student's session in place.
     */
    @Before
    public void start() {
        gateway = Net.gateway();
        Net.login("student", "123456");
    }

    /**
     * The cast assumes the id names a TextView under root.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Builds, creates and resumes the details screen for the course and its "from" value, then
     * blocks until the view pager has an adapter, which the tab assertions need.
     */
    private static CourseDetailsActivity details(String courseId, String from) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseDetailsActivity.class)
                .putExtra("courseId", courseId).putExtra("from", from);
        CourseDetailsActivity activity = Robolectric.buildActivity(CourseDetailsActivity.class, intent).setup().get();
        Net.waitUntil(() -> activity.classifyViewpager.getAdapter() != null);
        return activity;
    }

    /** The item views of a list once laid out. */
    private static View row(ViewGroup list, int position) {
        // Robolectric lays nothing out on its own, so without this measure and layout pass at 1080
        // by 1920 a RecyclerView has no attached children and getChildAt returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(position);
    }

    /** The list of a 我的课程 tab once its first page has arrived. */
    private static RecyclerView courses(MyCourseActivity activity, int tab) {
        // Switching the pager and idling the main looper lets the tab's fragment create its view
        // before getView() is read.
        activity.viewPager.setCurrentItem(tab);
        shadowOf(Looper.getMainLooper()).idle();
        View page = activity.adapter.getItem(tab).getView();
        // The tab counts as loaded once its SwipeToLoadLayout stops refreshing, meaning its first
        // page has been answered.
        Net.waitUntil(() -> !((SwipeToLoadLayout) page.findViewById(R.id.swipeToLoadLayout)).isRefreshing());
        return page.findViewById(R.id.swipe_target);
    }

    /**
     * Scans the "carts" table in order and returns the first row for the course, or null when
     * there is none, which the tests use to prove a deletion.
     */
    private JsonObject cartRow(String courseId) {
        for (com.google.gson.JsonElement e : gateway.table("carts")) {
            if (e.getAsJsonObject().get("courseId").getAsString().equals(courseId)) return e.getAsJsonObject();
        }
        return null;
    }

    /**
     * Opened with from "1", the pager starts on index 0, and index 2 is the comments tab.
     */
    @Test
    public void detailsShowTheCourseItsTabsAndComments() {
        CourseDetailsActivity activity = details("c1", "1");
        assertEquals("职业道德与素养", text(activity.getWindow().getDecorView(), R.id.cname));
        assertEquals("2学时", text(activity.getWindow().getDecorView(), R.id.creditnum));
        assertEquals("评论", activity.classifyViewpager.getAdapter().getPageTitle(2));
        assertEquals(0, activity.classifyViewpager.getCurrentItem());
        assertEquals("讲述从业人员的职业道德规范与职业素养。", text(activity.getWindow().getDecorView(), R.id.expandable_text).trim());
        // Comments load only after their tab is selected, so the test waits for the single seeded
        // comment before laying the list out.
        activity.classifyViewpager.setCurrentItem(2);
        RecyclerView comments = activity.findViewById(R.id.comment);
        Net.waitUntil(() -> comments.getAdapter().getItemCount() == 1);
        assertEquals("讲得很清楚, 受益匪浅。", text(row(comments, 0), R.id.comment_content));
    }

    @Test
    public void addingToTheCartOnceThenAgain() {
        CourseDetailsActivity activity = details("c1", "1");
        // The first add succeeds, while adding the same course again only shows the
        // already-in-cart toast, so the table keeps one row.
        Net.click(activity.btn_add_to_cart);
        Net.waitUntil(() -> "加入成功".equals(ShadowToast.getTextOfLatestToast()));
        Net.click(activity.btn_add_to_cart);
        Net.waitUntil(() -> "课程已加入购物车".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, gateway.table("carts").size());

        // The controller is kept so the cart can be destroyed, and destroy must leave the cart
        // unregistered from the default EventBus.
        ActivityController<ShoppingCarActivity> controller = Robolectric.buildActivity(ShoppingCarActivity.class).setup();
        ShoppingCarActivity cart = controller.get();
        Net.waitUntil(() -> cart.dataBean.size() == 1);
        assertEquals("职业道德与素养", text(row(cart.shoppingCarList, 0), R.id.tv_goods_name));
        controller.destroy();
        assertFalse(EventBus.getDefault().isRegistered(cart));
    }

    /** Puts the courses into the user's cart at the gateway and opens the cart. */
    private ActivityController<ShoppingCarActivity> openCartWith(String... courseIds) {
        // Each row gets the id "k" plus the course id, e.g. "kc1", and user "u1". Rows are written
        // straight into the gateway before the cart is built, so its first load sees them.
        for (String courseId : courseIds) {
            JsonObject line = new JsonObject();
            line.addProperty("id", "k" + courseId);
            line.addProperty("userId", "u1");
            line.addProperty("courseId", courseId);
            gateway.table("carts").add(line);
        }
        return Robolectric.buildActivity(ShoppingCarActivity.class).setup();
    }

    @Test
    public void cartTicksDeletesAndSettlesIntoAnOrder() {
        ActivityController<ShoppingCarActivity> controller = openCartWith("c1", "c2");
        ShoppingCarActivity cart = controller.get();
        Net.waitUntil(() -> cart.dataBean.size() == 2);
        // With both rows ticked, the totals cover c1 and c2 together: 50.00 and a count of (2).
        Net.click(row(cart.shoppingCarList, 0).findViewById(R.id.btn_check));
        Net.click(row(cart.shoppingCarList, 1).findViewById(R.id.btn_check));
        assertEquals("50.00", cart.tv_total.getText().toString());
        assertEquals("(2)", cart.tv_count.getText().toString());

        // Trace: in delete mode both rows are still ticked, and clicking row 1 unticks c2. The
        // delete then removes only c1, and the remaining c2 is unticked, hence the count (0).
        Net.click(cart.edit_delete);
        Net.click(row(cart.shoppingCarList, 1).findViewById(R.id.btn_check));
        Net.click(cart.btn_delete);
        Net.waitUntil(() -> cartRow("c1") == null && cart.dataBean.size() == 1);
        assertNotNull(cartRow("c2"));
        assertEquals("(0)", cart.tv_count.getText().toString());

        // Leaving delete mode and ticking the one remaining row (c2) makes pay create an order for
        // it, and the started PayActivity carries that order's id.
        Net.click(cart.edit_delete);
        Net.click(row(cart.shoppingCarList, 0).findViewById(R.id.btn_check));
        Net.click(cart.pay);
        Net.waitUntil(() -> shadowOf(cart).peekNextStartedActivity() != null);
        Intent pay = shadowOf(cart).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        // The order is found by the id from the intent. It must have status "01" and c2 as its
        // first detail, and c2 must be gone from the cart.
        JsonObject order = gateway.find("orders", "id", pay.getStringExtra("orderId"));
        assertEquals("01", order.get("ordstatus").getAsString());
        assertEquals("c2", order.getAsJsonArray("details").get(0).getAsJsonObject().get("courseid").getAsString());
        assertNull(cartRow("c2"));
        controller.destroy();
    }

    @Test
    public void addingToTheCartAddsTheCourseShownAfterAnotherWasOpened() {
        // Opening a second details screen must not change the course the first one adds: the cart
        // gets c1 and not c2.
        CourseDetailsActivity first = details("c1", "1");
        details("c2", "1");
        Net.click(first.btn_add_to_cart);
        Net.waitUntil(() -> "加入成功".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(cartRow("c1"));
        assertNull(cartRow("c2"));
    }

    @Test
    public void swipeDeletingAndReloadingKeepTheTickedRowsInTheTotals() {
        ActivityController<ShoppingCarActivity> controller = openCartWith("c1", "c2");
        ShoppingCarActivity cart = controller.get();
        Net.waitUntil(() -> cart.dataBean.size() == 2);
        Net.click(row(cart.shoppingCarList, 0).findViewById(R.id.btn_check));
        // Ten pixels below row 1's top keeps both touch events inside that row.
        float y = row(cart.shoppingCarList, 1).getTop() + 10;
        // Down at x 1000 and up at x 100 ten milliseconds later is a 900 pixel leftward swipe,
        // which exposes the row's second child, the button clicked next.
        cart.shoppingCarList.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1000, y, 0));
        cart.shoppingCarList.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 100, y, 0));
        Net.click(((ViewGroup) row(cart.shoppingCarList, 1)).getChildAt(1));
        Net.waitUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(cartRow("c2"));
        assertNotNull(cartRow("c1"));

        // Check-all is on when c2 comes back from a new details screen. Once the open cart reloads
        // to two rows, both count again, giving (2) and 50.00.
        Net.click(cart.btn_check_all);
        Net.click(details("c2", "1").btn_add_to_cart);
        Net.waitUntil(() -> cart.dataBean.size() == 2);
        assertEquals("(2)", cart.tv_count.getText().toString());
        assertEquals("50.00", cart.tv_total.getText().toString());
        controller.destroy();
    }

    @Test
    public void myCoursesOpenBoughtCoursesWhoseCoursewaresPlayFromTheSavedPosition() {
        // Tab 2 of my courses starts empty, and tab 0's first row is c3, shown as not yet studied.
        MyCourseActivity mine = Robolectric.setupActivity(MyCourseActivity.class);
        assertEquals(0, courses(mine, 2).getAdapter().getItemCount());
        View course = row(courses(mine, 0), 0);
        assertEquals("项目管理实务", text(course, R.id.course_name));
        assertEquals("未学习", text(course, R.id.course_amount));
        Net.click(course);
        // The intent carries courseId c3 and a "from" value that details() passes through. Opened
        // that way, the details screen starts on tab 1 and hides add-to-cart.
        Intent open = shadowOf(mine).getNextStartedActivity();
        assertEquals("c3", open.getStringExtra("courseId"));

        CourseDetailsActivity details = details("c3", open.getStringExtra("from"));
        assertEquals(1, details.classifyViewpager.getCurrentItem());
        assertEquals(View.GONE, details.btn_add_to_cart.getVisibility());
        // A connected WIFI network is set before the courseware is opened, as network() does for
        // the player tests.
        ConnectivityManager net = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(net).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        Net.click(row((RecyclerView) details.findViewById(R.id.recuclerview), 0));
        Net.waitUntil(() -> shadowOf(details).peekNextStartedActivity() != null);
        VideoViewActivity video = Robolectric.buildActivity(VideoViewActivity.class, shadowOf(details).getNextStartedActivity()).setup().get();
        // Advancing the main looper 120 seconds lets the player run that long. The record for cw31
        // must then hold location 120 and progress 20, which matches 120 of the 600 seconds that
        // watchingACoursewareToTheEndSavesItsEnd plays to reach the end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(120));
        JsonObject record = gateway.find("studyRecords", "coursewareId", "cw31");
        Net.waitUntil(() -> "学时同步成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(record.has("onlineAt"));
        assertEquals(120, record.get("lessonlocation").getAsInt());
        assertEquals(20, record.get("lessonprocess").getAsInt());
        // Going back must finish the player and start the details screen again with the course id
        // and "from" value.
        video.onBackPressed();
        Intent back = shadowOf(video).getNextStartedActivity();
        assertTrue(video.isFinishing());

        // After this second open, a fresh my-courses screen lists the course on tab 2 as in
        // progress. The replayed courseware starts at the saved 120 seconds.
        CourseDetailsActivity again = details(back.getStringExtra("courseId"), back.getStringExtra("from"));
        Net.click(row((RecyclerView) again.findViewById(R.id.recuclerview), 0));
        Net.waitUntil(() -> shadowOf(again).peekNextStartedActivity() != null);
        assertEquals("学习中", text(row(courses(Robolectric.setupActivity(MyCourseActivity.class), 2), 0), R.id.course_amount));
        VideoViewActivity replay = Robolectric.buildActivity(VideoViewActivity.class, shadowOf(again).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The position is in milliseconds, so dividing by 1000 gives whole seconds.
        assertEquals(120, ((PLVideoView) replay.findViewById(R.id.VideoView)).getCurrentPosition() / 1000);
    }

    @Test
    public void leavingTheCatalogBeforeThePlayAnswerArrives() {
        // Built by hand rather than through details(), so the test keeps the controller and can
        // pause, stop and destroy the screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseDetailsActivity.class)
                .putExtra("courseId", "c3").putExtra("from", "2");
        ActivityController<CourseDetailsActivity> controller = Robolectric.buildActivity(CourseDetailsActivity.class, intent).setup();
        CourseDetailsActivity details = controller.get();
        Net.waitUntil(() -> details.classifyViewpager.getAdapter() != null);
        gateway.tokens.clear(); // another login took the session: the gateway answers "100"
        // Holding the gateway's monitor keeps the answer to the play request back until the screen
        // is destroyed. The test then waits for OkHttp to finish every call and checks that the
        // play request reached the gateway.
        synchronized (gateway) {
            Net.click(row((RecyclerView) details.findViewById(R.id.recuclerview), 0));
            controller.pause().stop().destroy();
        }
        okhttp3.Dispatcher calls = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        Net.waitUntil(() -> calls.runningCallsCount() == 0);
        assertTrue(gateway.log.contains("/course/startPlayCourse"));
    }

    /** Sets the network the app sees (null: none) and tells the app, as the system does. */
    private static void network(Integer type) {
        // A null type clears the active network. The broadcast and the idle let registered
        // receivers react before the call returns.
        ConnectivityManager net = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(net).setActiveNetworkInfo(type == null ? null : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                type, 0, true, NetworkInfo.State.CONNECTED));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The player on c3's first courseware from its start, on WIFI. */
    private static ActivityController<VideoViewActivity> player() {
        network(ConnectivityManager.TYPE_WIFI);
        // lessonlocation 0 starts cw31 from its beginning.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoViewActivity.class).putExtra("Cwno", "pm0101")
                .putExtra("courseId", "c3").putExtra("coursewareid", "cw31").putExtra("lessonlocation", 0);
        ActivityController<VideoViewActivity> controller = Robolectric.buildActivity(VideoViewActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /** Lets the player's clock run, then waits for the reports sent meanwhile. */
    private static void play(int seconds) {
        // idleFor moves the main looper's clock forward and runs each task due in that span, so
        // timer-driven playback advances by the given seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        okhttp3.Dispatcher calls = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        // Reports run on OkHttp's threads, so waiting until none is running makes the gateway log
        // complete before the assertions.
        Net.waitUntil(() -> calls.runningCallsCount() == 0);
    }

    @Test
    public void thePlayerGoesOnPlayingAndReportingWhenTheUserComesBack() {
        ActivityController<VideoViewActivity> controller = player();
        PLVideoView view = controller.get().findViewById(R.id.VideoView);
        // Trace: 10 seconds played, 60 while stopped, then 40 after resuming. The position of 50
        // shows the stopped 60 seconds are not counted, and one "/rest/single" report is logged
        // for the whole run.
        play(10);
        controller.pause().stop();
        play(60);
        controller.restart().resume();
        play(40);
        assertEquals(50, view.getCurrentPosition() / 1000);
        assertEquals(1, Collections.frequency(gateway.log, "/rest/single"));
    }

    @Test
    public void theNetworkComingBackOnWifiResumesWhereThePlayerStoodAndReportsOnce() {
        PLVideoView view = player().get().findViewById(R.id.VideoView);
        play(60);
        // Trace: 60 seconds played, then 30 without a network. After WIFI returns and one more
        // second, the player is playing again at 60 seconds, where it stood when the network
        // dropped.
        network(null);
        play(30);
        network(ConnectivityManager.TYPE_WIFI);
        play(1);
        assertTrue(view.isPlaying());
        assertEquals(60, view.getCurrentPosition() / 1000);
        // The log is cleared so that only the next 60 seconds of playing are counted: three
        // reports.
        gateway.log.clear();
        play(60);
        assertEquals(3, Collections.frequency(gateway.log, "/rest/single"));
    }

    @Test
    public void watchingACoursewareToTheEndSavesItsEnd() {
        // Seeds a record for cw31 at position 0 with status "02", so the end of playback is
        // written into this row.
        JsonObject record = new JsonObject();
        record.addProperty("userId", "u1");
        record.addProperty("courseId", "c3");
        record.addProperty("coursewareId", "cw31");
        record.addProperty("lessonlocation", 0);
        record.addProperty("lessonprocess", 0);
        record.addProperty("studystatus", "02");
        gateway.table("studyRecords").add(record);
        VideoViewActivity video = player().get();
        // 600 seconds reach the end: the player finishes, and the record holds location 600,
        // progress 100 and status "03".
        play(600);
        assertTrue(video.isFinishing());
        assertEquals("600 100 03", record.get("lessonlocation") + " " + record.get("lessonprocess") + " " + record.get("studystatus").getAsString());
    }
}
