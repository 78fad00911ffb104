/*
 * Runs MainActivity under Robolectric against the gateway returned by Net.gateway(), and checks
 * six areas: the four bottom tabs, logging in and out through the 我 tab and SettingActivity, the
 * login error messages, the captcha, saved credentials, the update dialog and an empty home
 * config. The static flags MainActivity.isNew and Constant.isLogin outlive any one activity, so
 * start() resets them before each test builds its activity. Every test calls open(), directly or
 * through openMe(), so close() always has a controller to destroy. The helpers me(), text() and
 * login() all reach into LoginFragment's view, so they only work after open() has added that
 * fragment.
 */
package com.renvarix.edu.mobile.ui.activity;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.renvarix.edu.gateway.Gateway;
import com.renvarix.edu.mobile.Net;
import com.renvarix.edu.mobile.R;
import com.renvarix.edu.mobile.constant.Constant;
import com.renvarix.edu.mobile.ui.fragment.CurriculumFragment;
import com.renvarix.edu.mobile.ui.fragment.HomeFragment;
import com.renvarix.edu.mobile.ui.fragment.LoginFragment;
import com.renvarix.edu.mobile.ui.fragment.NewsFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import me.xiaopan.android.preference.PreferencesUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
    /**
     * The test's view of the fake server; tests seed its db and tables before opening the activity
     * and read its log, tokens and records afterwards.
     */
    private Gateway gateway;
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void start() {
        // Each test gets its gateway here, before any activity exists, so seeding done in a test
        // body happens before the app's first request.
        gateway = Net.gateway();
        // theTabsSwitchFragments waits for isNew to turn true, and the update test asserts it
        // stays false, so both need it to start at false.
        MainActivity.isNew = false;
        Constant.isLogin = false;
    }

    @After
    public void close() { // its fragments leave EventBus
        controller.destroy();
    }

    private void open() {
        // setup() takes the activity through create, start and resume in one call.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        // Returns only once the client-info request is logged, so assertions about the version
        // check and the update dialog start from a finished request.
        Net.waitUntil(() -> gateway.log.contains("/rest/clientinfo"));
    }

    private void openMe() {
        open();
        // In theTabsSwitchFragments, tv_person is the tab that shows LoginFragment.
        Net.click(main.findViewById(R.id.tv_person));
    }

    /**
     * Returns the class of the one fragment that is not hidden, or null if every fragment is
     * hidden; the assertNull fails the test if a second visible fragment is found.
     */
    private Class<?> shown() {
        Class<?> shown = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (!fragment.isHidden()) {
                assertNull(shown);
                shown = fragment.getClass();
            }
        }
        return shown;
    }

    /**
     * Looks in LoginFragment's view whether or not that tab is showing; it fails with an
     * AssertionError when the fragment has not been added.
     */
    private View me(int id) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof LoginFragment) {
                return fragment.getView().findViewById(id);
            }
        }
        throw new AssertionError("no 我 tab");
    }

    private String text(int id) {
        return ((TextView) me(id)).getText().toString();
    }

    private void login(String account, String password) {
        ((EditText) me(R.id.user_name)).setText(account);
        ((EditText) me(R.id.password)).setText(password);
        // Nothing waits here; callers wait for the toast or the view change they expect.
        Net.click(me(R.id.login));
    }

    private void waitForToast(String text) {
        // Only the latest toast is compared, so two logins in a row need different messages, or
        // the second wait would pass on the first toast.
        Net.waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theTabsSwitchFragments() {
        open();
        // With the default client record, isNew turns true and no dialog is shown;
        // aNewerVersionOffersTheUpdateDownload sees the opposite.
        Net.waitUntil(() -> MainActivity.isNew);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(HomeFragment.class, shown());
        // The two arrays run in parallel, so clicking tabs[i] must show fragments[i]; the list
        // ends on tv_main, which brings the screen back to HomeFragment.
        int[] tabs = {R.id.tv_dynamic, R.id.tv_message, R.id.tv_person, R.id.tv_main};
        Class<?>[] fragments = {CurriculumFragment.class, NewsFragment.class, LoginFragment.class, HomeFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            Net.click(main.findViewById(tabs[i]));
            assertEquals(fragments[i], shown());
            for (int tab : tabs) {
                // Exactly one tab is selected: the one just clicked.
                assertEquals(tab == tabs[i], main.findViewById(tab).isSelected());
            }
        }
    }

    @Test
    public void loggingInShowsNameBalanceAndCountsThenSigningOutReturnsToTheForm() {
        // JsonObject.add replaces any existing userCourses array, so the rows added below are the
        // only ownership records.
        gateway.db.add("userCourses", new JsonArray());
        // Each row is userId, courseId, coursetype. The logged-in user owns t3 and t4 (type 3) and
        // t1 (type 1), while t2 (type 2) belongs to u2, which gives the expected counts of
        // elective 2, public 1 and major 0.
        String[][] bought = {{"u1", "t1", "1"}, {"u1", "t3", "3"}, {"u1", "t4", "3"}, {"u2", "t2", "2"}};
        for (String[] row : bought) {
            JsonObject course = new JsonObject(), owned = new JsonObject();
            course.addProperty("id", row[1]);
            course.addProperty("coursetype", row[2]);
            owned.addProperty("userId", row[0]);
            owned.addProperty("courseId", row[1]);
            gateway.table("courses").add(course);
            gateway.table("userCourses").add(owned);
        }
        openMe();
        login("student", "123456");
        waitForToast("登录成功");
        // The counts arrive after the success toast, so the test waits on one of them before
        // checking the rest.
        Net.waitUntil(() -> text(R.id.elective_num).equals("2"));
        assertEquals("1", text(R.id.public_needs_num));
        assertEquals("0", text(R.id.major_num));
        assertEquals("student", text(R.id.nickname));
        assertEquals("余额:￥500.0", text(R.id.balance));
        assertEquals(View.GONE, me(R.id.login_layout).getVisibility());
        assertTrue(Constant.isLogin);

        Net.click(me(R.id.setting));
        // Robolectric only records started activities, so the test builds SettingActivity itself
        // from the captured intent.
        Intent intent = shadowOf(main).getNextStartedActivity();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
        Net.click(setting.findViewById(R.id.signout));
        // Signing out finishes SettingActivity; waiting for that means the 我 tab's reset has
        // already happened.
        Net.waitUntil(setting::isFinishing);
        assertEquals(View.VISIBLE, me(R.id.login_layout).getVisibility());
        assertEquals("", text(R.id.password));
        assertFalse(Constant.isLogin);
        // An empty token set shows the session was dropped on the gateway as well as in the app.
        assertTrue(gateway.tokens.isEmpty());
    }

    @Test
    public void wrongPasswordUnknownAccountAndEmptyFieldsShowTheirMessages() {
        openMe();
        login("student", "654321");
        waitForToast("密码不正确,请重新输入");
        login("nobody", "123456");
        waitForToast("账号不存在");
        // With the log cleared, the final isEmpty check proves that the empty-field checks send no
        // request at all.
        gateway.log.clear();
        login("", "123456");
        assertEquals("账号不能为空", ShadowToast.getTextOfLatestToast());
        login("student", "");
        assertEquals("密码不能为空不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(gateway.log.isEmpty());
    }

    @Test
    public void aDueCaptchaShowsTheImageAndTheRightCodeLogsIn() {
        // Setting captchaDue on the student record makes the gateway reject the first login with
        // 验证码不正确 and show the captcha row.
        gateway.find("users", "username", "student").addProperty("captchaDue", true);
        openMe();
        login("student", "123456");
        waitForToast("验证码不正确");
        assertEquals(View.VISIBLE, me(R.id.line_captcha).getVisibility());
        Net.waitUntil(() -> { // Picasso hands its results over in batches, 200 ms apart
            // Each poll moves the main looper clock 250 ms ahead, which is past one batch
            // interval.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            return ((ImageView) me(R.id.img_captcha)).getDrawable() != null;
        });
        ((EditText) me(R.id.edit_capcha)).setText(gateway.db.get("captcha").getAsString());
        Net.click(me(R.id.login));
        waitForToast("登录成功");
        assertEquals(View.VISIBLE, me(R.id.member_info).getVisibility());
    }

    @Test
    public void savedCredentialsLogInOnReopening() {
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "account", "student");
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "password", "123456");
        openMe();
        assertEquals("student", text(R.id.user_name));
        Net.waitUntil(() -> "student".equals(text(R.id.nickname)));
        assertEquals(View.VISIBLE, me(R.id.member_info).getVisibility());
    }

    @Test
    public void aNewerVersionOffersTheUpdateDownload() {
        JsonObject client = gateway.db.getAsJsonObject("client");
        // Raises the published version above the app's own, so the version check offers an update.
        client.addProperty("mobileVersion", "1.0.1");
        PackageInfo downloads = new PackageInfo();
        downloads.packageName = "com.android.providers.downloads";
        // Makes the downloads provider package appear installed in the shadow package manager
        // before the activity starts.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(downloads);
        open();
        Net.waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("版本号:1.0.1", ((TextView) dialog.findViewById(R.id.update_version)).getText().toString());
        // The release notes go into the WebView through loadDataWithBaseURL, so the check reads
        // the last data that was loaded.
        assertEquals(client.get("versiondescription").getAsString(),
                shadowOf((WebView) dialog.findViewById(R.id.update_feature)).getLastLoadDataWithBaseURL().data);
        Net.click(dialog.findViewById(R.id.button1));
        DownloadManager manager = (DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE);
        // After button1 is clicked, the first queued DownloadManager request must point at the
        // client record's download URL.
        assertEquals(client.get("androidDownloadUrl").getAsString(),
                shadowOf(shadowOf(manager).getRequest(0)).getUri().toString());
        // Offering the update leaves isNew at false, unlike the no-update case in
        // theTabsSwitchFragments.
        assertFalse(MainActivity.isNew);
    }

    @Test
    public void anEmptyHomeConfigShowsNoSectionsAndANewHomeViewKeepsWorking() {
        // An empty view_app_course array means the home list must have no sections at all.
        gateway.db.getAsJsonObject("config").add("view_app_course", new JsonArray());
        open();
        HomeFragment home = main.homeFragment;
        // Waits for both the config request and the end of the refresh, so the item count is read
        // after the list was filled.
        Net.waitUntil(() -> gateway.log.contains("/sys/config") && !home.swipeToLoadLayout.isRefreshing());
        assertEquals(0, home.homeCourse.getAdapter().getItemCount());
        // the fragment's view is made again, so onActivityCreated runs a second time
        main.getSupportFragmentManager().beginTransaction().detach(home).commitNow();
        // commitNow applies the detach and the attach at once, so the rebuilt view exists before
        // the next wait.
        main.getSupportFragmentManager().beginTransaction().attach(home).commitNow();
        Net.waitUntil(() -> !home.swipeToLoadLayout.isRefreshing());
        assertEquals(0, home.homeCourse.getAdapter().getItemCount());
    }
}
