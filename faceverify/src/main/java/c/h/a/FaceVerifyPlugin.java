/*
 * Answers Flutter calls on one method channel: getPlatformVersion is answered at once, and
 * startFaceDetect opens FaceRecognitionAcitivity with the faceUrl argument. For startFaceDetect
 * the Result is not answered here but parked in the public static field result. Calls must come
 * after onAttachedToActivity, because startFaceVerify builds and starts the Intent from the stored
 * Activity.
 */
package c.h.a;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.NonNull;

import com.renvarix.tencent_h5face_verify.faceverify.FaceRecognitionAcitivity;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * FaceVerifyPlugin
 */
public class FaceVerifyPlugin implements FlutterPlugin, MethodChannel.MethodCallHandler, ActivityAware {
    /**
     * Created in onAttachedToEngine; onDetachedFromEngine removes its handler but keeps the
     * object.
     */
    private MethodChannel channel;
    /**
     * Set in onAttachedToActivity and again, after a configuration change, in
     * onReattachedToActivityForConfigChanges. startFaceVerify needs it set before a call arrives.
     */
    private Activity activity;
    /**
     * One slot for the whole process. A second startFaceDetect call replaces the Result stored by
     * the first, and nothing in this class ever answers it.
     */
    public static MethodChannel.Result result;

    @Override
    public void onAttachedToEngine(@NonNull FlutterPlugin.FlutterPluginBinding flutterPluginBinding) {
        // The Dart side has to open a channel with exactly this name, or its calls never reach
        // onMethodCall.
        channel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), "com.renvarix/tencent_h5face_verify");
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        // Method names are matched exactly. Any other name is answered with notImplemented.
        if (call.method.equals("getPlatformVersion")) {
            result.success("Android " + Build.VERSION.RELEASE);
        } else if (call.method.equals("startFaceDetect")) {
            startFaceVerify(call, result);
        } else {
            result.notImplemented();
        }
    }

    /**
     * 开始人脸识别
     *
     * @param call
     * @param result
     */
    private void startFaceVerify(MethodCall call, MethodChannel.Result result) {
        FaceVerifyPlugin.result = result;
        // If the Dart call leaves out faceUrl, argument returns null, and that null becomes the
        // extra.
        String faceUrl = call.argument("faceUrl");
        Intent intent = new Intent(activity, FaceRecognitionAcitivity.class);
        intent.putExtra("faceUrl", faceUrl);
        // Returns straight after launching, so the Flutter call stays pending until something
        // outside this class uses the stored result.
        activity.startActivity(intent);
    }

    @Override
    public void onAttachedToActivity(@NonNull ActivityPluginBinding binding) {
        this.activity = binding.getActivity();
    }

    /**
     * Leaves activity as it was, so the old reference stays until
     * onReattachedToActivityForConfigChanges replaces it.
     */
    @Override
    public void onDetachedFromActivityForConfigChanges() {

    }

    @Override
    public void onReattachedToActivityForConfigChanges(@NonNull ActivityPluginBinding binding) {
        this.activity = binding.getActivity();
    }

    /**
     * activity keeps its last value here too; nothing clears it.
     */
    @Override
    public void onDetachedFromActivity() {

    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPlugin.FlutterPluginBinding binding) {
        // After this, calls on the channel no longer reach this instance.
        channel.setMethodCallHandler(null);
    }
}
