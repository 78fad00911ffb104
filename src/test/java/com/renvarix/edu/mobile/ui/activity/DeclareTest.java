/*
 * Checks credit declaration under Robolectric against the gateway from Net. It covers the
 * my-declarations tabs and their year filter, declaring a failed credit again through
 * DeclareInfoActivity, and the three yearly archive screens. It also checks a session answer that
 * arrives after the screen is gone. Lists are read as text through rows(), so each assertion
 * compares whole rows joined by "|", and changes are checked in the gateway's "credits" table.
 */
package com.renvarix.edu.mobile.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.renvarix.edu.gateway.Gateway;
import com.renvarix.edu.mobile.Net;
import com.renvarix.edu.mobile.R;
import com.renvarix.edu.mobile.widget.swipetoloadlayout.SwipeToLoadLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DeclareTest {
    private Gateway gateway;

    @Before
    public void start() {
        gateway = Net.gateway();
        Net.login("student", "123456");
    }

    /**
     * Reads the RecyclerView of the tab's fragment, whose view must already exist.
     */
    private static RecyclerView list(MyDeclareActivity activity, int tab) {
        return activity.adapter.getItem(tab).getView().findViewById(R.id.swipe_target);
    }

    /** The rows a list shows, each as its texts joined by "|". */
    private static String rows(RecyclerView list, int... ids) {
        // Only attached children are read, so callers first wait with waitForRows until every item
        // is on screen. A row of name, hours and status reads "心理健康|1.5学时|申报成功|" followed by a
        // newline.
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            for (int id : ids) {
                text.append(((TextView) list.getChildAt(i).findViewById(id)).getText()).append('|');
            }
            text.append('\n');
        }
        return text.toString();
    }

    private static String declareRows(RecyclerView list) {
        return rows(list, R.id.course_name, R.id.course_time, R.id.course_amount);
    }

    /** Picks an option in the year picker that is showing, and confirms it. */
    private static void pick(String option) {
        // Searches the showing dialog's list for the option's index, clicks that item, then the
        // positive button. The option must be in the list.
        Dialog picker = ShadowDialog.getLatestDialog();
        ListView options = picker.findViewById(android.R.id.list);
        int index = 0;
        while (!option.equals(options.getAdapter().getItem(index))) {
            index++;
        }
        options.performItemClick(null, index, index);
        Net.click(picker.findViewById(android.R.id.button1));
    }

    private static void waitForRows(RecyclerView list, int count) {
        // Waits on both the adapter's count and the attached children, so rows() sees each item.
        Net.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count && list.getChildCount() == count);
    }

    @Test
    public void tabsListTheSeededCreditsAndAYearFiltersThem() {
        ActivityController<MyDeclareActivity> controller = Robolectric.buildActivity(MyDeclareActivity.class).setup();
        MyDeclareActivity activity = controller.get();
        // Tab 0 holds all four seeded credits, and tab 1 only the two not yet declared.
        waitForRows(list(activity, 0), 4);
        waitForRows(list(activity, 1), 2);
        assertEquals("职业道德与素养|2学时|未申报|\n项目管理实务|3学时|未申报|\n心理健康|1.5学时|申报成功|\n信息安全基础|1学时|申报失败|\n",
                declareRows(list(activity, 0)));
        assertEquals("职业道德与素养|2学时|未申报|\n项目管理实务|3学时|未申报|\n", declareRows(list(activity, 1)));

        View years = activity.findViewById(R.id.years);
        Net.waitUntil(() -> years.getVisibility() == View.VISIBLE);
        // Picking 2016 drops the 3学时 course from both tabs: four rows become three, and two become
        // one. Picking 全部 brings back all four.
        Net.click(years);
        pick("2016");
        assertEquals("2016", ((TextView) years).getText().toString());
        waitForRows(list(activity, 0), 3);
        waitForRows(list(activity, 1), 1);
        assertEquals("职业道德与素养|2学时|未申报|\n心理健康|1.5学时|申报成功|\n信息安全基础|1学时|申报失败|\n",
                declareRows(list(activity, 0)));

        Net.click(years);
        pick("全部");
        waitForRows(list(activity, 0), 4);
        controller.pause().stop();
    }

    @Test
    public void declaringAFailedRowAgainChangesItsStatusAndTheArchive() {
        ActivityController<MyDeclareActivity> controller = Robolectric.buildActivity(MyDeclareActivity.class).setup();
        MyDeclareActivity activity = controller.get();
        // Tabs 2 and 3 hold one row each, and row 0 of tab 2 is the failed credit cr4.
        activity.viewPager.setCurrentItem(2);
        waitForRows(list(activity, 2), 1);
        waitForRows(list(activity, 3), 1);
        // a pull on another tab reloads that tab's list last
        SwipeToLoadLayout pulled = activity.adapter.getItem(3).getView().findViewById(R.id.swipeToLoadLayout);
        pulled.setRefreshing(true);
        Net.waitUntil(() -> !pulled.isRefreshing());

        // The list screen is stopped before the info screen is built from the started intent.
        list(activity, 2).getChildAt(0).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        controller.pause().stop();
        DeclareInfoActivity info = Robolectric.buildActivity(DeclareInfoActivity.class, opened).setup().get();
        assertEquals("信息安全基础", ((TextView) info.findViewById(R.id.course_name)).getText().toString());
        assertEquals("申报失败", ((TextView) info.findViewById(R.id.course_amount)).getText().toString());
        assertEquals("适用年度:2016,2017", ((TextView) info.findViewById(R.id.yearly)).getText().toString());

        // The info screen offers the years 2016 and 2017, and the year chosen here is the one
        // saved.
        Net.click(info.findViewById(R.id.declare_year));
        pick("2017");
        assertEquals("2017", ((TextView) info.findViewById(R.id.declare_year)).getText().toString());
        // the seeded ID number is malformed: the gateway fails the declaration and the screen offers to retry
        Net.click(info.findViewById(R.id.save_delare));
        // The failed save leaves cr4 at status "09" and the screen open with a retry dialog.
        Net.waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.button1) != null);
        JsonObject row = gateway.find("credits", "id", "cr4");
        assertEquals("09", row.get("creditstatus").getAsString());
        assertTrue(!info.isFinishing());

        ((EditText) info.findViewById(R.id.ids)).setText("110101199001011234");
        // quotes and backslashes typed into a field reach the gateway as typed
        ((EditText) info.findViewById(R.id.work_monad)).setText("\"某\\单位\"");
        // Retrying with a valid ID number finishes the screen with the success toast. cr4 then
        // holds status "02", year 2017 and the typed values unchanged.
        Net.click(ShadowDialog.getLatestDialog().findViewById(R.id.button1));
        Net.waitUntil(info::isFinishing);
        assertEquals("申报成功", ShadowToast.getTextOfLatestToast());
        assertEquals("02", row.get("creditstatus").getAsString());
        assertEquals("2017", row.get("year").getAsString());
        assertEquals("110101199001011234", row.get("cardno").getAsString());
        assertEquals("\"某\\单位\"", row.get("orgname").getAsString());

        RecyclerView archive = Robolectric.setupActivity(PublicNeedsActivity.class).findViewById(R.id.archives_list);
        // Trace: the columns read publicneeds_text, professional_text and elective_text. cr4's 1
        // hour now counts under 2017 in the middle column, while 心理健康's 1.5 hours stay under 2016
        // in the last.
        waitForRows(archive, 2);
        assertEquals("2017年申报情况|0|1|0|\n2016年申报情况|0|0|1.5|\n", archiveRows(archive));
    }

    private static String archiveRows(RecyclerView list) {
        return rows(list, R.id.title, R.id.publicneeds_text, R.id.professional_text, R.id.elective_text);
    }

    @Test
    public void eachArchiveScreenShowsTheDeclaredCreditsByYear() {
        // Declaring cr1 in 2016 adds its 2 hours to the 2016 row, and each of the three screens
        // must show that same single row.
        gateway.find("credits", "id", "cr1").addProperty("creditstatus", "02");
        gateway.find("credits", "id", "cr1").addProperty("year", "2016");
        for (Class<? extends Activity> screen : java.util.Arrays.asList(
                PublicNeedsActivity.class, ProfessionalActivity.class, ElectiveActivity.class)) {
            Activity activity = Robolectric.setupActivity(screen);
            RecyclerView archive = activity.findViewById(R.id.archives_list);
            waitForRows(archive, 1);
            assertEquals("2016年申报情况|2|0|1.5|\n", archiveRows(archive));
        }
    }

    @Test
    public void aTakenSessionAnsweredAfterTheScreenClosedIsStillPosted() {
        gateway.reset(); // the app's token is forgotten: the lists are answered "100"
        // Registered before the screen is built so the "100" answer is caught, although the screen
        // is destroyed first. Unregistering in finally keeps it off the default EventBus for later
        // tests.
        OrderTest.Events events = new OrderTest.Events();
        EventBus.getDefault().register(events);
        try {
            synchronized (gateway) { // the gateway answers once the screen is gone
                Robolectric.buildActivity(MyDeclareActivity.class).setup().pause().stop().destroy();
            }
            Net.waitUntil(() -> !events.seen.isEmpty());
            assertEquals("100", events.seen.get(0).message);
        } finally {
            EventBus.getDefault().unregister(events);
        }
    }
}
