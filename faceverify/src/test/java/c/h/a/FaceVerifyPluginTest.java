/*
 * Tests the plug-in through its method channel under Robolectric. Each test starts from a plug-in
 * attached to a fresh messenger and a plain host activity, sends calls through send, and collects
 * every reply in answers. Face screens are built by hand from the intent the host was asked to
 * start. Together the tests cover the loaded URL, the reply given once the page reports a result,
 * reattachment after a configuration change, and the file chooser's gallery, cancel and back
 * paths.
 */
package c.h.a;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.renvarix.tencent_h5face_verify.faceverify.FaceRecognitionAcitivity;

import face.verify.plugin.R;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The plug-in as the engine calls it over its channel. */
@RunWith(RobolectricTestRunner.class)
public class FaceVerifyPluginTest {
    static final String URL = "https://face.example/verify";
    final BinaryMessenger engine = new BinaryMessenger();
    /**
     * Replies in the order they arrive. notImplemented is stored as the string "notImplemented",
     * so a single list can be compared against the expected replies.
     */
    final List<Object> answers = new ArrayList<>();
    final FaceVerifyPlugin plugin = new FaceVerifyPlugin();
    Activity host;

    /**
     * JUnit creates a new instance for each test, so each test gets its own messenger, answers
     * list and plug-in, attached here to a freshly built host.
     */
    @Before
    public void attach() {
        plugin.onAttachedToEngine(new FlutterPlugin.FlutterPluginBinding(engine));
        host = Robolectric.buildActivity(Activity.class).setup().get();
        plugin.onAttachedToActivity(() -> host);
    }

    /**
     * Sends one call on the plug-in's channel. arguments may be null, as it is for
     * getPlatformVersion.
     */
    void send(String method, Map<String, Object> arguments) {
        engine.send("com.renvarix/tencent_h5face_verify", new MethodCall(method, arguments), new MethodChannel.Result() {
            public void success(Object result) {
                answers.add(result);
            }

            public void notImplemented() {
                answers.add("notImplemented");
            }
        });
    }

    /**
     * Sends startFaceDetect for URL and builds the face screen from the intent the host was asked
     * to start, because Robolectric does not start it. The startFaceDetect reply is still pending
     * when this returns.
     */
    FaceRecognitionAcitivity startFaceDetect() {
        send("startFaceDetect", Collections.singletonMap("faceUrl", URL));
        Intent started = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(FaceRecognitionAcitivity.class, started).setup().get();
    }

    @Test
    public void getPlatformVersion() {
        send("getPlatformVersion", null);
        // The expected reply is "Android " followed by Build.VERSION.RELEASE of the Robolectric
        // runtime.
        assertEquals(Collections.singletonList("Android " + Build.VERSION.RELEASE), answers);
    }

    @Test
    public void startFaceDetectAnswersThePageResult() {
        FaceRecognitionAcitivity screen = startFaceDetect();
        assertEquals(URL, shadowOf((WebView) screen.findViewById(R.id.wv_webview)).getLastLoadedUrl());
        // No reply yet: startFaceDetect is answered only when the page reports its result.
        assertTrue(answers.isEmpty());

        screen.onFaceResult("0", "刷脸成功");
        // The finish and the reply are checked only after queued main-thread work has run.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
        Map<String, String> reply = new HashMap<>();
        reply.put("code", "0");
        reply.put("msg", "刷脸成功");
        // The reply is a map of code and msg holding exactly the two strings passed to
        // onFaceResult.
        assertEquals(Collections.singletonList(reply), answers);
    }

    /** An engine activity that keeps the intents it starts. */
    public static class Host extends Activity {
        /**
         * startActivity is overridden to record the intent instead of launching it. This lets the
         * test see which activity instance the plug-in used.
         */
        final List<Intent> started = new ArrayList<>();

        @Override
        public void startActivity(Intent intent) {
            started.add(intent);
        }
    }

    /**
     * After onDetachedFromActivityForConfigChanges the plug-in has to drop the old activity and
     * use the one given on reattach. A start sent afterwards must therefore reach only the
     * recreated activity.
     */
    @Test
    public void startFaceDetectAfterRotationStartsFromTheNewActivity() {
        ActivityController<Host> engineScreen = Robolectric.buildActivity(Host.class).setup();
        Host before = engineScreen.get();
        plugin.onAttachedToActivity(() -> before);
        plugin.onDetachedFromActivityForConfigChanges();
        // recreate gives a new Host instance, with its own empty started list.
        Host rotated = engineScreen.recreate().get();
        plugin.onReattachedToActivityForConfigChanges(() -> rotated);
        send("startFaceDetect", Collections.singletonMap("faceUrl", URL));
        assertTrue(before.started.isEmpty());
        assertEquals(URL, rotated.started.get(0).getStringExtra("faceUrl"));
    }

    @Test
    public void chooserGalleryPickIsCroppedAndCancelOrBackGivesNull() {
        // The permissions are granted beforehand so the chooser is not held waiting for them and
        // its dialog opens straight away.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FaceRecognitionAcitivity screen = startFaceDetect();
        ShadowActivity shadow = shadowOf(screen);
        WebView webView = screen.findViewById(R.id.wv_webview);
        WebChromeClient page = shadowOf(webView).getWebChromeClient();
        List<Uri[]> given = new ArrayList<>();

        // true means the page's callback is kept and answered later. fileChooserParams is null
        // here.
        assertTrue(page.onShowFileChooser(webView, given::add, null));
        ShadowDialog.getLatestDialog().findViewById(R.id.gallery).performClick();
        Intent pick = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // A gallery pick is not handed back to the page directly: it starts a crop of the picked
        // Uri with aspect 79:50.
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        Intent crop = shadow.getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        assertEquals(picked, crop.getData());
        assertEquals(79, crop.getIntExtra("aspectX", 0));
        assertEquals(50, crop.getIntExtra("aspectY", 0));
        shadow.receiveResult(crop, Activity.RESULT_OK, null);
        assertEquals(1, given.size());
        // After the crop returns, the page gets exactly one array holding the crop's output Uri.
        assertArrayEquals(new Uri[]{crop.getParcelableExtra("output")}, given.get(0));

        page.onShowFileChooser(webView, given::add, null);
        // Cancel answers the pending callback with null instead of an array.
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
        assertEquals(2, given.size());
        assertNull(given.get(1));

        page.onShowFileChooser(webView, given::add, null);
        ShadowDialog.getLatestDialog().onBackPressed();
        // The back-press answer is delivered through the main looper, so it is checked only after
        // idle.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, given.size());
        assertNull(given.get(2));
    }
}
