/*
 * Handles file-upload requests from a WebView by holding the page's pending callback and answering
 * it with a picked or captured file. onShowFileChooser or openFileChooser stores the callback,
 * then either launches video capture at once or shows a dialog offering gallery, camera or cancel.
 * The host activity must forward its results to onActivityResult, which matches the request code,
 * hands the returned Uri or null to the stored callback and clears it. One shared instance keeps
 * this state between the launch and the result, and configWebSettings separately prepares a
 * WebView for such pages.
 */
package com.renvarix.tencent_h5face_verify.faceverify;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import face.verify.plugin.R;

import java.io.File;

@SuppressLint("SetJavaScriptEnabled")
public class WebFileChooser {

    /**
     * Created lazily by getInstance and shared by every caller, so a pending callback survives
     * until the activity result comes back.
     */
    private static WebFileChooser instance;

    /**
     * Single-Uri callback set by openFileChooser; when both callbacks are set, cancel and result
     * handling answer filePathCallback instead.
     */
    private ValueCallback<Uri> fileCallback;

    private ValueCallback<Uri[]> filePathCallback;

    /**
     * Output location handed to the camera app, set anew on each openCamera call.
     */
    public Uri cameraImageUri = null;

    private WebFileChooser() {
    }

    private void showChooserDialog(Activity activity) {
        final Dialog dialog = new Dialog(activity, R.style.dialog);
        dialog.setContentView(R.layout.dialog_selector_image);
        TextView chooseFromGallery = dialog.findViewById(R.id.gallery);
        TextView chooseFromCamera = dialog.findViewById(R.id.camera);
        TextView cancle = dialog.findViewById(R.id.cancel);

        // Dismisses first, then starts a picker for openable JPEG content with request code 0x22,
        // whose result arrives through onActivityResult.
        chooseFromGallery.setOnClickListener(v -> {
            dialog.dismiss();
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("image/jpeg");
            activity.startActivityForResult(intent, 0x22);
        });
        chooseFromCamera.setOnClickListener(v -> {
            openCamera(activity, dialog, v);
        });
        cancle.setOnClickListener(v -> {
            cancelChooser(dialog, v);
        });
        dialog.setOnCancelListener(d -> {
            cancelChooser(dialog, null);
        });

        // An outside tap does not close the dialog, and the back key answers as the cancel button
        // does, so the callback is not left waiting.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /*
     * 获取WebFileChooser的全局实例
     */
    public static synchronized WebFileChooser getInstance() {
        // The method is synchronized, so two threads calling it at once still end up with one
        // instance.
        if (instance == null) {
            instance = new WebFileChooser();
        }
        return instance;
    }

    private void openCamera(Activity activity, Dialog dialog, View v) {
        // A millisecond timestamp name gives each capture a fresh file in the app's own pictures
        // directory.
        String filename = System.currentTimeMillis() + ".jpg";
        Context context = activity.getApplicationContext();
        File cameraDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        String dir = cameraDir.getAbsolutePath();
        File imageFile = new File(dir + File.separator + filename);
        // From API 24 on, a plain file Uri given to another app throws, so a FileProvider Uri is
        // used; its authority, package name plus ".fileProvider", must match a provider the app
        // declares.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            cameraImageUri = Uri.fromFile(imageFile);
        } else {
            String providerName = context.getPackageName() +".fileProvider";
            cameraImageUri = FileProvider.getUriForFile(context, providerName, imageFile);
        }

        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Grants the camera app read access to the content Uri set as EXTRA_OUTPUT.
            cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);

        activity.startActivityForResult(cameraIntent, 0x23);
        dialog.dismiss();
    }

    /**
     * Answers the pending callback with null so the page is not left waiting, then clears it so a
     * later result is not delivered twice.
     */
    private void cancelChooser(Dialog dialog, View v) {
        if(filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
            setFilePathCallback(null);
        } else {
            fileCallback.onReceiveValue(null);
            setFileCallback(null);
        }
        dialog.dismiss();
    }

    private void openVideoCapture(Activity activity) {
        try {
            Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            // Quality 1 asks the camera app for high-quality video. A failed launch is logged and
            // the stored callback is answered with null.
            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
            activity.startActivityForResult(intent, 0x21);
        } catch(Exception e) {
            e.printStackTrace();
            onActivityResult(0x21, Activity.RESULT_CANCELED, null);
        }
    }

    private void setFilePathCallback(ValueCallback<Uri[]> filePathCallback) {
        this.filePathCallback = filePathCallback;
    }

    private void setFileCallback(ValueCallback<Uri> fileCallback) {
        this.fileCallback = fileCallback;
    }

    /**
     * Returns false for request codes outside its own set so the host can handle them, and true
     * for its own even when no callback is pending.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if(requestCode != 0x21 && requestCode != 0x22 && requestCode != 0x23 && requestCode != 0x24) {
            return false;
        }

        if(fileCallback == null && filePathCallback == null) {
            return true;
        }

        // Only a RESULT_OK with data yields a Uri; for example an OK result carrying Uri u gives
        // filePathCallback the array [u], while a cancel gives it null.
        Uri result = (data == null || resultCode != Activity.RESULT_OK) ? null : data.getData();
        Uri[] uris = result == null ? null : new Uri[]{result};
        if(filePathCallback != null) {
            filePathCallback.onReceiveValue(uris);
            setFilePathCallback(null);
        } else {
            fileCallback.onReceiveValue(result);
            setFileCallback(null);
        }

        return true;
    }

    /**
     * Pages from the two listed hosts skip the dialog and go straight to video capture, returning
     * true; any other page sees the dialog and the method returns false, though the callback stays
     * stored.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, Activity activity, WebChromeClient.FileChooserParams fileChooserParams) {

        boolean jumpImmediately = false;
        String url = webView.getUrl();
        if (url.startsWith("https://miniprogram-kyc.tencentcloudapi.com")
                || url.startsWith("https://ida.webank.com")) {
            jumpImmediately = true;
        }

        setFilePathCallback(filePathCallback);

        if(jumpImmediately) {
            openVideoCapture(activity);
        } else {
            showChooserDialog(activity);
            return false;
        }

        return true;
    }

    /**
     * Same flow for the single-Uri path, with the accept type "video/webank" as the trigger for
     * direct video capture.
     */
    public boolean openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, Activity activity) {
        boolean jumpImmediately = false;
        if ("video/webank".equals(acceptType)) {
            jumpImmediately = true;
        }

        setFileCallback(uploadFile);
        if(jumpImmediately) {
            openVideoCapture(activity);
        } else {
            showChooserDialog(activity);
            return false;
        }

        return true;
    }

    public void configWebSettings(WebView webView, Context context) {
        // A null WebView makes the whole call a no-op.
        if(webView == null) {
            return;
        }

        WebSettings webSettings = webView.getSettings();
        //设置WebView属性，能够执行Javascript脚本
        webSettings.setJavaScriptEnabled(true);

        //固定文字缩放比例
        webSettings.setTextZoom(100);
        webSettings.setAllowFileAccess(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        //设置支持缩放
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);

        //将图片调整到适合webview大小并自适应屏幕
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setLoadWithOverviewMode(true);

        webSettings.setAppCacheEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // Long.MAX_VALUE lifts the app cache size cap.
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);

        // The cache and database directories belong to this app only.
        String appCachePath = context.getDir("appcache", Context.MODE_PRIVATE).getPath();
        String databasePath = context.getDir("databases", Context.MODE_PRIVATE).getPath();
        webSettings.setAppCachePath(appCachePath);
        webSettings.setDatabasePath(databasePath);
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        //移除系统注入的 searchBoxJavaBridge_ 接口
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            webView.removeJavascriptInterface("searchBoxJavaBridge_");
        }
        // Appends tokens to the existing user agent instead of replacing it, so the default
        // browser identification is kept.
        webSettings.setUserAgentString(webSettings.getUserAgentString() + ";webank/h5face;webank/1.0");
    }
}
