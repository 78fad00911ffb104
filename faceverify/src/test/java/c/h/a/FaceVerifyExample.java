/*
 * Drives the plug-in the way the Flutter engine would and prints what comes back. It attaches the
 * plug-in to a messenger and a Robolectric host activity, then sends getPlatformVersion and
 * startFaceDetect over the channel. It builds the face screen from the intent the host was asked
 * to start, and has that screen report a result so the reply to startFaceDetect can be printed.
 */
package c.h.a;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.renvarix.tencent_h5face_verify.faceverify.FaceRecognitionAcitivity;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/**
 * Example: plays the Flutter engine. Run: mvn -q test -Dtest=FaceVerifyExample (in faceverify/).
 */
@RunWith(RobolectricTestRunner.class)
public class FaceVerifyExample {

    @Test
    public void run() {
        BinaryMessenger engine = new BinaryMessenger();
        FaceVerifyPlugin plugin = new FaceVerifyPlugin();
        plugin.onAttachedToEngine(new FlutterPlugin.FlutterPluginBinding(engine));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        plugin.onAttachedToActivity(() -> activity);
        // Prints each reply as it arrives. getPlatformVersion answers at once; the startFaceDetect
        // reply comes only after the face screen reports its result.
        MethodChannel.Result print = new MethodChannel.Result() {
            public void success(Object result) {
                System.out.println("answer: " + result);
            }

            public void notImplemented() {
                System.out.println("answer: not implemented");
            }
        };
        String channel = "com.renvarix/tencent_h5face_verify";
        engine.send(channel, new MethodCall("getPlatformVersion", null), print);
        engine.send(channel, new MethodCall("startFaceDetect",
                Collections.singletonMap("faceUrl", "https://face.example/verify")), print);

        // The face page, in the screen just opened, reports its result through the h5face bridge.
        Intent started = shadowOf(activity).getNextStartedActivity();
        // Robolectric does not launch started activities itself, so the face screen is built from
        // the intent the host was asked to start. That intent carries the faceUrl extra.
        FaceRecognitionAcitivity screen = Robolectric.buildActivity(FaceRecognitionAcitivity.class, started).setup().get();
        System.out.println("page loaded: " + shadowOf((WebView) screen.findViewById(face.verify.plugin.R.id.wv_webview)).getLastLoadedUrl());
        screen.onFaceResult("0", "刷脸成功");
        // Runs the main-thread work left queued by onFaceResult, so that the startFaceDetect reply
        // reaches print before the test ends.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
