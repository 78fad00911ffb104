/*
 * Exercises the exam screens under Robolectric against the gateway from Net. It covers my exams
 * with its status tabs and paging, taking an exam to a score, a failed submission, the time-out
 * dialog, reviewing a finished exam and retaking a failed one. answer() drives one question page
 * at a time and scoreDialog() reads the result. status() reads the resulting "userExams" row as
 * its status and recorded answers. Tests that hold the gateway's monitor or cancel OkHttp's calls
 * set when answers reach screens that are already gone.
 */
package com.renvarix.edu.mobile.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renvarix.edu.gateway.Gateway;
import com.renvarix.edu.mobile.Net;
import com.renvarix.edu.mobile.R;
import com.renvarix.edu.mobile.okHttp.OkHttpUtils;
import com.renvarix.edu.mobile.widget.swipetoloadlayout.SwipeToLoadLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import okhttp3.Dispatcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ExamTest {
    private Gateway gateway;

    @Before
    public void start() {
        gateway = Net.gateway();
        Net.login("student", "123456");
    }

    /** The rows a tab shows, as "name status". */
    private static String tab(MyExaminationActivity activity, int tab, int rows) {
        // The tab is selected first so its fragment builds its view. The helper then waits for
        // exactly rows children and joins each as "name status;", e.g. "职业道德 未通过;".
        activity.viewPager.setCurrentItem(tab);
        Net.waitUntil(() -> activity.adapter.getItem(tab).getView() != null);
        RecyclerView list = activity.adapter.getItem(tab).getView().findViewById(R.id.swipe_target);
        Net.waitUntil(() -> list.getChildCount() == rows);
        String shown = "";
        for (int i = 0; i < rows; i++) {
            shown += text(list.getChildAt(i), R.id.news_context) + " " + text(list.getChildAt(i), R.id.news_time) + ";";
        }
        return shown;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static ExaminationActivity exam(String courseid, String examstatus) {
        // No component is set, since buildActivity supplies the class, and the screen counts as
        // ready once its progress bar is gone.
        Intent intent = new Intent().putExtra("courseid", courseid).putExtra("examstatus", examstatus);
        ExaminationActivity activity = Robolectric.buildActivity(ExaminationActivity.class, intent).setup().get();
        Net.waitUntil(() -> activity.progressbar.getVisibility() == View.GONE);
        return activity;
    }

    /** Picks options on a page, then goes on (on the last page: submits). */
    private static void answer(ExaminationActivity activity, int page, int... options) {
        // Each question page is a view in viewItems, and clicks take effect only once the page is
        // attached and its option list has children.
        activity.setCurrentView(page);
        Net.waitUntil(() -> activity.viewItems.get(page).isAttachedToWindow());
        RecyclerView list = activity.viewItems.get(page).findViewById(R.id.list);
        Net.waitUntil(() -> list.getChildCount() > 0);
        // Options are clicked by child index in the given order. On a single-choice page a later
        // click replaces an earlier one, so clicking 0 then 1 records only o112.
        for (int option : options) {
            Net.click(list.getChildAt(option));
        }
        Net.click(activity.viewItems.get(page).findViewById(R.id.activity_prepare_test_nextLayout));
    }

    private static String scoreDialog() {
        // Waits for a dialog holding the score message, since the submission is answered
        // asynchronously.
        Net.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.nifty_message) != null);
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.nifty_message)).getText().toString();
    }

    private String status(String courseid) {
        // Returns the status and answers JSON of the first "userExams" row for the course, or null
        // when there is none.
        for (Object row : gateway.table("userExams")) {
            JsonObject exam = (JsonObject) row;
            if (exam.get("courseid").getAsString().equals(courseid)) {
                return exam.get("examstatus").getAsString() + " " + exam.get("answers");
            }
        }
        return null;
    }

    @Test
    public void tabsListTheUsersExamsAndARowOpensItsExam() {
        MyExaminationActivity activity = Robolectric.setupActivity(MyExaminationActivity.class);
        // Tab 0 lists all three exams, and tabs 2, 3 and 1 show the failed, passed and not-taken
        // ones. c1 is the not-taken 安全生产法规.
        assertEquals("安全生产法规 未考试;职业道德 未通过;急救常识 已通过;", tab(activity, 0, 3));
        assertEquals("职业道德 未通过;", tab(activity, 2, 1));
        assertEquals("急救常识 已通过;", tab(activity, 3, 1));
        assertEquals("安全生产法规 未考试;", tab(activity, 1, 1));

        RecyclerView list = activity.adapter.getItem(1).getView().findViewById(R.id.swipe_target);
        Net.click(list.getChildAt(0));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExaminationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("c1", next.getStringExtra("courseid"));
        assertEquals("01", next.getStringExtra("examstatus"));
    }

    @Test
    public void aPullUpWhileARefreshIsInFlightLoadsThePageOnce() {
        MyExaminationActivity activity = Robolectric.setupActivity(MyExaminationActivity.class);
        tab(activity, 0, 3);
        RecyclerView list = activity.adapter.getItem(0).getView().findViewById(R.id.swipe_target);
        SwipeToLoadLayout layout = (SwipeToLoadLayout) list.getParent();
        gateway.log.clear();
        layout.setRefreshing(true);
        // the main looper is not run: the refresh's answer has not arrived when the list's drag ends at its end
        long t = SystemClock.uptimeMillis();
        // Down at y 300, a move to 100 and up there make a 200 pixel upward drag at the list's
        // end, which asks for more while the refresh is still pending.
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 300}, {MotionEvent.ACTION_MOVE, 100}, {MotionEvent.ACTION_UP, 100}}) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 100, e[1], 0));
        }
        Net.waitUntil(() -> !layout.isRefreshing() && !layout.isLoadingMore());
        // The page must load once: the list keeps three items, and the gateway logs one
        // "/course/usercourse" request.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("安全生产法规 未考试;职业道德 未通过;急救常识 已通过;", tab(activity, 0, 3));
        assertEquals(1, Collections.frequency(gateway.log, "/course/usercourse"));
    }

    /** Opens my exams and leaves it while the gateway holds its two list requests; cut: the connections then fail. */
    private void leaveMyExamsWhileLoading(boolean cut) {
        // Holding the monitor keeps both list requests unanswered until the screen is destroyed.
        // With cut they are cancelled, otherwise answered afterwards, and the helper returns once
        // no call is running.
        Dispatcher calls = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        synchronized (gateway) {
            ActivityController<MyExaminationActivity> controller = Robolectric.buildActivity(MyExaminationActivity.class).setup();
            Net.waitUntil(() -> calls.runningCallsCount() == 2);
            controller.pause().stop().destroy();
            if (cut) {
                calls.cancelAll();
            }
        }
        Net.waitUntil(() -> calls.runningCallsCount() == 0);
    }

    /** The answers reach tabs whose activity is gone: nothing there may need it (the looper would throw). */
    @Test
    public void leavingMyExamsBeforeItsListsAnswer() {
        // Runs first with connections failing, then with the gateway answering "100" for the
        // cleared session.
        leaveMyExamsWhileLoading(true);
        gateway.tokens.clear(); // another login took the session: the gateway answers "100"
        leaveMyExamsWhileLoading(false);
    }

    @Test
    public void rightAnswersPassAndMoveTheExamToPassed() {
        ExaminationActivity activity = exam("c1", "01");
        assertEquals("【单选】", text(activity.viewItems.get(0), R.id.activity_prepare_test_no));
        assertEquals("1/3", text(activity.viewItems.get(0), R.id.activity_prepare_test_totalTv));
        // Trace: option 0 on page 0, options 0 and 2 on page 1, and option 0 on page 2 record
        // o111, "o121,o123" and o131. All three are right, for 100 points and status "02".
        answer(activity, 0, 0);
        answer(activity, 1, 0, 2);
        answer(activity, 2, 0);
        assertEquals("恭喜您，考试分数为100分,且通过考试", scoreDialog());
        assertEquals("02 {\"q11\":\"o111\",\"q12\":\"o121,o123\",\"q13\":\"o131\"}", status("c1"));
        // The request body sent on submit carries the exam settings: 30 for the exam time and 80
        // for the pass point.
        JsonObject settings = JsonParser.parseString(activity.body()).getAsJsonObject().getAsJsonObject("configDto");
        assertEquals("30 80", settings.get("examtime").getAsString() + " " + settings.get("exampasspoint").getAsString());

        MyExaminationActivity list = Robolectric.setupActivity(MyExaminationActivity.class);
        // c1 now sits on the passed tab beside the exam that was already passed.
        assertEquals("安全生产法规 已通过;急救常识 已通过;", tab(list, 3, 2));
    }

    @Test
    public void wrongAndUnansweredQuestionsScoreLowerAndFail() {
        ExaminationActivity activity = exam("c1", "01");
        // Trace: clicks on options 0 then 1 record only o112, the skipped page records "", and
        // only page 2 is right. 30 points is below the pass point of 80, so the status becomes
        // "03".
        answer(activity, 0, 0, 1);
        answer(activity, 1);
        answer(activity, 2, 0);
        assertEquals("很遗憾，您考试分数为30分,未通过考试", scoreDialog());
        assertEquals("03 {\"q11\":\"o112\",\"q12\":\"\",\"q13\":\"o131\"}", status("c1"));
    }

    @Test
    public void aSubmissionTheNetworkFailsHidesTheSpinnerAndSaysWhy() {
        ExaminationActivity activity = exam("c1", "01");
        answer(activity, 0, 0);
        answer(activity, 1, 0, 2);
        String port = System.getProperty("http.proxyPort");
        // With the proxy port where nothing listens and the pooled connections evicted, the submit
        // cannot reuse a live connection and fails. The old port is restored in finally.
        System.setProperty("http.proxyPort", "1"); // nothing listens there
        OkHttpUtils.getInstance().getOkHttpClient().connectionPool().evictAll();
        try {
            answer(activity, 2, 0);
            Net.waitUntil(() -> activity.progressbar.getVisibility() == View.GONE);
        } finally {
            System.setProperty("http.proxyPort", port);
        }
        // A toast reports the failure, and the countdown timer is still set.
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertNotNull(activity.timer);
    }

    @Test
    public void timeOutDialogSubmits() {
        ExaminationActivity activity = exam("c1", "01");
        // Zeroing the remaining minutes and seconds lets the countdown reach its end. Confirming
        // the dialog then submits with no answers, which scores 0.
        activity.minute = 0;
        activity.second = 0;
        Net.waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("您的答题时间结束,是否提交试卷?", text(dialog.findViewById(android.R.id.content), R.id.dialog_content));
        Net.click(dialog.findViewById(R.id.dialog_sure));
        assertEquals("很遗憾，您考试分数为0分,未通过考试", scoreDialog());
        assertTrue(status("c1").startsWith("03"));
    }

    @Test
    public void reviewShowsTheKeyAndTheUsersChoices() {
        // The passed exam of c3 ("02") opens in review and shows the key letters B and A,C. The
        // user's first option is checked, the second is not, and retaking is hidden.
        ExaminationActivity activity = exam("c3", "02");
        assertEquals("B", text(activity.viewItems.get(0), R.id.correct));
        assertEquals("A,C", text(activity.viewItems.get(1), R.id.correct));
        RecyclerView options = activity.viewItems.get(1).findViewById(R.id.list);
        Net.waitUntil(() -> options.getChildCount() == 3);
        assertTrue(((CheckBox) options.getChildAt(0).findViewById(R.id.vote_submit_select_image_a)).isChecked());
        assertTrue(!((CheckBox) options.getChildAt(1).findViewById(R.id.vote_submit_select_image_a)).isChecked());
        assertEquals(View.GONE, activity.reExamination.getVisibility());
    }

    @Test
    public void reviewOfAKeyMatchingNoOptionShowsNoLetters() {
        JsonObject question = gateway.find("exams", "courseid", "c3").getAsJsonArray("questions").get(1).getAsJsonObject();
        // Replacing the key of question 1 with these ids leaves its letter text empty.
        question.addProperty("convertanswers", "o391,o393");
        ExaminationActivity activity = exam("c3", "02");
        assertEquals("", text(activity.viewItems.get(1), R.id.correct));
    }

    @Test
    public void failedExamCanBeRetaken() {
        // The failed exam of c2 ("03") marks its second answer wrong. Retaking, once confirmed,
        // finishes the review and starts the exam again as "01".
        ExaminationActivity activity = exam("c2", "03");
        assertEquals("错误", text(activity.viewItems.get(1), R.id.correct));
        Net.click(activity.reExamination);
        Net.click(ShadowDialog.getLatestDialog().findViewById(R.id.button1));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertTrue(activity.isFinishing());
        assertEquals("c2", next.getStringExtra("courseid"));
        assertEquals("01", next.getStringExtra("examstatus"));

        ExaminationActivity retake = Robolectric.buildActivity(ExaminationActivity.class, next).setup().get();
        Net.waitUntil(() -> retake.pagerAdapter != null);
        // The retake opens with two pages and edit_delete visible.
        assertEquals(2, retake.pagerAdapter.getCount());
        assertEquals(View.VISIBLE, retake.edit_delete.getVisibility());
    }
}
