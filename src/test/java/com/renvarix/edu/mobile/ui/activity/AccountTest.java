/*
 * Drives the registration and password-recovery screens through their views against a gateway
 * started fresh before each test. The tests check the resulting toasts, the screens that get
 * started and the records the gateway keeps. Registration is checked end to end by logging in with
 * the new account. The refusal test checks that the server reports a taken name, while unequal
 * passwords are caught before any request is sent. The recovery tests read codes straight from the
 * gateway's user records, as a user would read them from mail or a text message.
 */
package com.renvarix.edu.mobile.ui.activity;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.renvarix.edu.gateway.Gateway;
import com.renvarix.edu.mobile.Net;
import com.renvarix.edu.mobile.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private Gateway gateway;

    @Before
    public void start() {
        gateway = Net.gateway();
    }

    /**
     * Fills in the name, password and repeated password, then clicks register; each caller decides
     * what to wait for.
     */
    private RegisterActivity register(String name, String password, String again) {
        RegisterActivity activity = Robolectric.setupActivity(RegisterActivity.class);
        ((EditText) activity.findViewById(R.id.user_name)).setText(name);
        ((EditText) activity.findViewById(R.id.reginster_password)).setText(password);
        ((EditText) activity.findViewById(R.id.confirm_password)).setText(again);
        Net.click(activity.findViewById(R.id.reginster));
        return activity;
    }

    @Test
    public void registeringCreatesAnAccountThatLogsIn() {
        RegisterActivity activity = register("newuser", "secret1", "secret1");
        // The register screen finishes only on success, so its finishing ends the wait.
        Net.waitUntil(activity::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertEquals("000", Net.login("newuser", "secret1").getCode());
        // Logging in both ways shows the password was stored: 000 for the right password and
        // UL1E03 for a wrong one.
        assertEquals("UL1E03", Net.login("newuser", "wrong").getCode());
    }

    @Test
    public void takenNameAndUnequalPasswordsAreRefused() {
        // Relies on the gateway already holding a user named student. The refusal comes back
        // asynchronously, hence the wait.
        register("student", "secret1", "secret1");
        Net.waitUntil(() -> "用户名已存".equals(ShadowToast.getTextOfLatestToast()));

        // Clearing the log first lets the later empty check prove the mismatch was caught without
        // any request.
        gateway.log.clear();
        RegisterActivity activity = register("other", "secret1", "secret2");
        // Asserted without waiting, because this refusal is shown during the click itself.
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        assertTrue(gateway.log.isEmpty());
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void emailRecoveryReachesVerificationWhoseCodeTheGatewayChecks() {
        EmailBackActivity activity = Robolectric.setupActivity(EmailBackActivity.class);
        ((EditText) activity.findViewById(R.id.user_name)).setText("student");
        ((EditText) activity.findViewById(R.id.email)).setText("student@example.com");
        Net.click(activity.findViewById(R.id.edit_delete));
        Net.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Verification.class.getName(), next.getComponent().getClassName());
        // Reads the code the gateway generated from its user record, as the user would read it
        // from the mail.
        JsonObject user = gateway.find("users", "username", "student");
        assertNotNull(user.get("emailCode"));

        Verification verification = Robolectric.buildActivity(Verification.class, next).setup().get();
        assertEquals("student@example.com", ((TextView) verification.findViewById(R.id.email)).getText().toString());
        ((EditText) verification.findViewById(R.id.verification)).setText(user.get("emailCode").getAsString());
        Net.click(verification.findViewById(R.id.edit_delete));
        // The wait reads the record object that find returned, so it ends when the gateway marks
        // that record as checked.
        Net.waitUntil(() -> user.has("emailCodeChecked"));
    }

    @Test
    public void emailRecoveryWithAnotherUsersEmailFailsAndStays() {
        EmailBackActivity activity = Robolectric.setupActivity(EmailBackActivity.class);
        ((EditText) activity.findViewById(R.id.user_name)).setText("student");
        ((EditText) activity.findViewById(R.id.email)).setText("other@example.com");
        Net.click(activity.findViewById(R.id.edit_delete));
        Net.waitUntil(() -> "发送失败".equals(ShadowToast.getTextOfLatestToast()));
        // No screen was started, so a failed send keeps the user on the form.
        assertNull(shadowOf(activity).peekNextStartedActivity());
    }

    @Test
    public void phoneRecoveryIsSubmitted() {
        PhoneBackActivity activity = Robolectric.setupActivity(PhoneBackActivity.class);
        ((EditText) activity.findViewById(R.id.user_name)).setText("student");
        ((EditText) activity.findViewById(R.id.phoneText)).setText("13800000000");
        Net.click(activity.findViewById(R.id.edit_delete));
        Net.waitUntil(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(gateway.find("users", "username", "student").has("smsCode"));
    }
}
