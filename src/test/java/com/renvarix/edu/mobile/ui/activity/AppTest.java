/*
 * Runs one continuous user journey through the app against a fresh gateway: register, log in, buy
 * a course with the balance, study its first courseware, pass its exam, declare the credit and
 * sign out. Helpers open each screen from the intent its predecessor started, find tab fragments
 * and list rows, and wait on the main looper for asynchronous results such as toasts. Each opened
 * activity is kept so the after-method can destroy it, and each step checks an observable effect
 * before the next step starts.
 */
package com.renvarix.edu.mobile.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.renvarix.edu.gateway.Gateway;
import com.renvarix.edu.mobile.Net;
import com.renvarix.edu.mobile.R;
import com.renvarix.edu.mobile.ui.fragment.HomeFragment;
import com.renvarix.edu.mobile.ui.fragment.LoginFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The whole app in one run, as a new user goes through it. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Controllers of every screen opened through open, kept in order for teardown.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void close() { // their fragments and lists leave EventBus
        for (ActivityController<?> screen : opened) {
            screen.destroy();
        }
    }

    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup takes the activity through create, start and resume, so its views and fragments
        // exist when it returns.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** The screen that the given one opened last, started with its intent. */
    @SuppressWarnings("unchecked")
    private <T extends Activity> T next(Activity from) throws ClassNotFoundException {
        // Waits for the started intent to appear and then removes it, so each started screen is
        // opened only once.
        Net.waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        return open((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
    }

    /**
     * Finds a fragment of the given type among MainActivity's fragments and returns its view. If
     * no fragment has that type, the test fails with the type's name.
     */
    private static View tab(MainActivity main, Class<? extends Fragment> type) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError(type.getSimpleName());
    }

    /** A row of a list, once the list has rows and is laid out. */
    private static View row(ViewGroup list, int position) {
        Net.waitUntil(() -> list.getChildCount() > position);
        // A fixed measure and layout at 1080 by 1920 gives the rows their bounds before they are
        // clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(position);
    }

    /** The list of the first tab of a "my ..." screen. */
    private static ViewGroup firstTab(Activity activity) {
        // The list sits in the view of the pager adapter's first item, and that view exists only
        // once the fragment has been created, hence the wait.
        Fragment tab = ((FragmentPagerAdapter) ((ViewPager) activity.findViewById(R.id.viewPager)).getAdapter()).getItem(0);
        Net.waitUntil(() -> tab.getView() != null);
        return tab.getView().findViewById(R.id.swipe_target);
    }

    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void waitForToast(String text) {
        Net.waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aNewUserRegistersBuysStudiesPassesTheExamDeclaresAndSignsOut() throws Exception {
        Gateway gateway = Net.gateway();
        MainActivity main = open(MainActivity.class, null);
        Net.click(main.findViewById(R.id.tv_person));
        View me = tab(main, LoginFragment.class);
        Net.click(me.findViewById(R.id.login_register));
        RegisterActivity register = next(main);
        View form = register.getWindow().getDecorView();
        type(form, R.id.user_name, "newbie");
        type(form, R.id.reginster_password, "secret1");
        type(form, R.id.confirm_password, "secret1");
        Net.click(register.findViewById(R.id.reginster));
        Net.waitUntil(register::isFinishing);
        // Sets the new user's balance to 100 directly in the gateway record. The later balance
        // check expects 70.0, so the course costs 30.
        gateway.find("users", "username", "newbie").addProperty("balance", 100.0); // paid in at the counter: the app takes no money in
        type(me, R.id.user_name, "newbie");
        type(me, R.id.password, "secret1");
        Net.click(me.findViewById(R.id.login));
        Net.waitUntil(() -> "newbie".equals(text(me, R.id.nickname)));

        // browses the recommendations, buys 职业道德与素养 and pays from the balance
        Net.click(main.findViewById(R.id.tv_main));
        // Assumes the fourth row of the home list is the course named above.
        Net.click(row(tab(main, HomeFragment.class).findViewById(R.id.swipe_target), 3));
        CourseDetailsActivity details = next(main);
        // The details screen is treated as ready once its pager has an adapter, and only then is
        // add-to-cart clicked.
        Net.waitUntil(() -> details.classifyViewpager.getAdapter() != null);
        Net.click(details.btn_add_to_cart);
        waitForToast("加入成功");
        Net.click(main.findViewById(R.id.tv_person));
        Net.click(me.findViewById(R.id.shopping_car));
        ShoppingCarActivity cart = next(main);
        Net.click(row(cart.shoppingCarList, 0).findViewById(R.id.btn_check));
        Net.click(cart.pay);
        PayActivity pay = next(cart);
        // Pay is clicked only after the progress view has hidden.
        Net.waitUntil(() -> pay.findViewById(R.id.progress).getVisibility() == View.GONE);
        Net.click(pay.findViewById(R.id.btn_pay));
        Net.waitUntil(() -> pay.findViewById(R.id.pay_result_layout).getVisibility() == View.VISIBLE);
        assertEquals("余额:￥70.0", text(me, R.id.balance));

        // studies its first courseware for two minutes
        Net.click(me.findViewById(R.id.my_course));
        MyCourseActivity courses = next(main);
        Net.click(row(firstTab(courses), 0));
        CourseDetailsActivity bought = next(courses);
        Net.waitUntil(() -> bought.classifyViewpager.getAdapter() != null);
        Net.click(row(bought.findViewById(R.id.recuclerview), 0));
        next(bought);
        // Advances the looper clock by 120 seconds, so two minutes of study pass before the sync
        // toast is awaited.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(120));
        waitForToast("学时同步成功");

        // passes its exam
        Net.click(me.findViewById(R.id.my_exam));
        MyExaminationActivity exams = next(main);
        Net.click(row(firstTab(exams), 0));
        ExaminationActivity exam = next(exams);
        Net.waitUntil(() -> exam.progressbar.getVisibility() == View.GONE);
        // Option indexes to tap on each question page; page 1 needs two taps.
        int[][] answers = {{0}, {0, 2}, {0}};
        for (int page = 0; page < answers.length; page++) {
            // Each page is shown first, then its options are tapped and its next button is
            // clicked. After the third page, this leads to the result dialog checked below.
            exam.setCurrentView(page);
            ViewGroup options = exam.viewItems.get(page).findViewById(R.id.list);
            for (int option : answers[page]) {
                Net.click(row(options, option));
            }
            Net.click(exam.viewItems.get(page).findViewById(R.id.activity_prepare_test_nextLayout));
        }
        Net.waitUntil(() -> "恭喜您，考试分数为100分,且通过考试".equals(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.nifty_message)));

        // declares the credit it earned
        Net.click(me.findViewById(R.id.my_declaration));
        MyDeclareActivity declarations = next(main);
        Net.click(row(firstTab(declarations), 0));
        DeclareInfoActivity declare = next(declarations);
        View info = declare.getWindow().getDecorView();
        Net.click(info.findViewById(R.id.declare_year));
        // The year dialog is found by the platform ids android.R.id.list and button1, the ids
        // OptionPicker gives its list and its 确定 button.
        ListView years = ShadowDialog.getLatestDialog().findViewById(android.R.id.list);
        // Clicking an item fires the list's item listener, which records the last year as the
        // chosen one.
        years.performItemClick(null, years.getCount() - 1, 0); // 2024, the course's credit year
        Net.click(ShadowDialog.getLatestDialog().findViewById(android.R.id.button1));
        type(info, R.id.name, "新学员");
        type(info, R.id.ids, "110101199001011234");
        type(info, R.id.work_monad, "第一中学");
        // A successful save finishes the declare screen and shows 申报成功.
        Net.click(info.findViewById(R.id.save_delare));
        Net.waitUntil(declare::isFinishing);
        waitForToast("申报成功");

        // signs out
        Net.click(me.findViewById(R.id.setting));
        SettingActivity setting = next(main);
        Net.click(setting.findViewById(R.id.signout));
        Net.waitUntil(setting::isFinishing);
        // After sign-out, the me tab shows its login layout again and the gateway holds no tokens.
        assertEquals(View.VISIBLE, me.findViewById(R.id.login_layout).getVisibility());
        assertTrue(gateway.tokens.isEmpty());
    }
}
