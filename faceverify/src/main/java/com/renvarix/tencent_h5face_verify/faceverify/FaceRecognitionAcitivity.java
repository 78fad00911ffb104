/*
 * Hosts a WebView that loads the face-verification page given in the launching intent's "faceUrl"
 * extra, exposes this activity to that page as the JavaScript object "h5face", and hands the
 * page's code and message to FaceVerifyPlugin.result. The permission methods use request code 17
 * for the camera alone and 18 for camera, audio recording and external storage. Once permissions
 * are granted, they call back the FaceChromeClient created in setupWebView. A refusal that cannot
 * be asked again opens a dialog that leads to the app's settings page, and returning from there
 * re-runs the check with the same code. File-chooser results with codes 33 to 35 may pass through
 * an image crop step before reaching WebFileChooser.
 */
package com.renvarix.tencent_h5face_verify.faceverify;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import c.h.a.FaceVerifyPlugin;
import c.h.a.h.a.CropImageContract;
import c.h.a.h.a.CropRequest;
import face.verify.plugin.R;
import face.verify.plugin.ui.ScreenSetup;

import java.util.HashMap;

@SuppressLint({"NonConstantResourceId", "AddJavascriptInterface", "JavascriptInterface"})
public class FaceRecognitionAcitivity extends AppCompatActivity  {
    private final String tag=getClass().getSimpleName();
    private WebView webView;
    // Stored by the last requestCameraAndSomePermissions call so that the grant arriving later in
    // onRequestPermissionsResult can pass the same flag to onPermissionsGranted; a return from the
    // settings page resets it to false.
    private boolean legacyChooser;
    // Created in setupWebView; the permission methods dereference it, so calling them before
    // onCreate would throw.
    private FaceChromeClient chromeClient;
    // Registered in onCreate, because registerForActivityResult must be called before the activity
    // starts; its crop result is forwarded to WebFileChooser under code 36.
    private ActivityResultLauncher<CropRequest> cropLauncher;


    // Checks camera, then audio, then storage; each flag can only be true if the earlier ones are,
    // so the first missing permission fails the whole check. When all three are held it calls
    // onPermissionsGranted directly. Otherwise, on API 23 and above it requests all three together
    // with code 18, and below 23 it shows the settings dialog instead.
    public void requestCameraAndSomePermissions(boolean legacyChooser){
        Log.d(tag,"requestCameraAndSomePermissionsNew");

        this.legacyChooser=legacyChooser;

        boolean hasCameraPermission= (queryPermission(Manifest.permission.CAMERA)== PackageManager.PERMISSION_GRANTED);

        boolean hasRecordAudioPermission=hasCameraPermission&&(queryPermission(Manifest.permission.RECORD_AUDIO)==PackageManager.PERMISSION_GRANTED);
        boolean hasWriteExternalStoragePermission=hasRecordAudioPermission&&(queryPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)==PackageManager.PERMISSION_GRANTED);
        if (!(hasCameraPermission&&hasRecordAudioPermission&&hasWriteExternalStoragePermission)) {
            Log.d(tag,"checkSelfPermissionNew false");
            //sdk >= 23
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Both branches issue the same three-permission request; the rationale result only
                // changes the log line.
                if ((!ActivityCompat.shouldShowRequestPermissionRationale(this,Manifest.permission.CAMERA))&&
                        (!ActivityCompat.shouldShowRequestPermissionRationale(this,Manifest.permission.RECORD_AUDIO))&&

                        (!ActivityCompat.shouldShowRequestPermissionRationale(this,Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
                    Log.d(tag,"shouldShowRequestPermissionRationale false");
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA,Manifest.permission.RECORD_AUDIO,Manifest.permission.WRITE_EXTERNAL_STORAGE}, 18);
                } else {
                    Log.d(tag,"shouldShowRequestPermissionRationale true");
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA,Manifest.permission.RECORD_AUDIO,Manifest.permission.WRITE_EXTERNAL_STORAGE}, 18);
                }
            } else {
                showPermissionRationale(18);
            }
        }else{
            chromeClient.onPermissionsGranted(this.legacyChooser);
        }
    }

    // Single-permission counterpart using code 17: if the camera permission is held it calls
    // onCameraPermissionGranted at once, if it is missing on API 23 and above it requests CAMERA
    // alone, and below 23 it opens the settings dialog.
    public void requestCameraPermission(){
        boolean hasCameraPermission=(queryPermission(Manifest.permission.CAMERA)==PackageManager.PERMISSION_GRANTED);
        if(!hasCameraPermission){
            Log.d(tag,"checkSelfPermission false");
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
                if(ActivityCompat.shouldShowRequestPermissionRationale(this,Manifest.permission.CAMERA)){
                    Log.d(tag,"shouldShowRequestPermissionRationale true");
                    ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.CAMERA},17);
                }else{
                    Log.d(tag,"shouldShowRequestPermissionRationale false");
                    ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.CAMERA},17);
                }
            }else{
                showPermissionRationale(17);
            }
        }else{
            Log.d(tag,"checkSelfPermission true");
            chromeClient.onCameraPermissionGranted();
        }
    }


    // Non-cancelable dialog that points the user to the app's permission settings. The positive
    // button opens settings carrying requestCode, so onActivityResult can retry the matching
    // check; the negative button finishes the activity. The dialog is kept in permissionDialog so
    // the handlers and onDestroy can dismiss it.
    private void showPermissionDialog(int requestCode) {
        permissionDialog = new AlertDialog.Builder(this)
                .setTitle("权限申请提示")
                .setMessage("请前往设置->应用->权限中打开相关权限，否则功能无法正常运行！")
                .setPositiveButton("确定", (dialog, which) -> onPositiveClick(requestCode, dialog, which))
                .setNegativeButton("取消", (dialog, which) -> onNegativeClick(dialog, which))
                // 点击对话框以外的区域是否让对话框消失
                .setCancelable(false)
                .show();
    }



    // Holds at most one dialog: each showPermissionDialog call replaces the reference, and every
    // dismissal path sets it back to null.
    AlertDialog permissionDialog;

    // Finishing here leaves the page without sending anything to FaceVerifyPlugin.result.
    private void showDeniedAndFinish() {
        Toast.makeText(this, "用户拒绝了权限,退出刷脸", Toast.LENGTH_SHORT).show();
        if (!isFinishing()) {
            finish();
        }
    }

    // Returns PERMISSION_GRANTED or PERMISSION_DENIED. Below API 23 permissions are granted at
    // install time, so the package manager's answer is used instead of the runtime check.
    private int queryPermission(String permission){
        int rtnCode;
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            rtnCode= ContextCompat.checkSelfPermission(this,permission);
            Log.d(tag,"checkSdkPermission >=23 "+rtnCode+" permission="+permission);
        }else{
            rtnCode=getPackageManager().checkPermission(permission,getPackageName());
            Log.d(tag,"checkSdkPermission <23 ="+rtnCode);
        }
        return rtnCode;
    }

    // Dismisses and clears the dialog before leaving for settings, so onDestroy does not act on a
    // stale reference.
    private void onPositiveClick(int retryCode, DialogInterface dialog, int which) {
        if (permissionDialog != null && permissionDialog.isShowing()) {
            permissionDialog.dismiss();
        }
        permissionDialog = null;

        // 应用的详情，用于获取跳转信息
        openAppSettings(retryCode);
    }

    // Targets this app's details page in system settings. If no activity resolves the intent,
    // nothing is started and no retry through onActivityResult happens.
    private void openAppSettings(int retryCode) {
        // 应用的详情，用于获取跳转信息
        Uri uri = Uri.fromParts("package", getApplicationContext().getPackageName(), null);
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
        if (getPackageManager().resolveActivity(intent, 0) != null) {
            startActivityForResult(intent, retryCode);
        }
    }

    // Cancel ends verification by finishing the activity, again without reporting any result.
    private void onNegativeClick(DialogInterface dialog, int which) {
        if (permissionDialog != null && permissionDialog.isShowing()) {
            permissionDialog.dismiss();
        }
        permissionDialog = null;
        if (!isFinishing()) {
            finish();
        }
    }

    private void showPermissionRationale(int retryCode) {
        showPermissionDialog(retryCode);
    }

    // Dispatches by request code: 17 and 18 come back from the settings page and re-run their
    // permission check, with 18 passing false as the legacy flag. Codes 33 to 35 are file-chooser
    // returns. A successful 34 that carries data, or a successful 35, is sent to cropping and
    // returns early. Everything else, including 33, cancellations and a 34 without data, goes to
    // WebFileChooser unchanged.
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 17) {
            requestCameraPermission();
        }else if(requestCode==18){
            requestCameraAndSomePermissions(false);
        } else if((requestCode==33)||
                (requestCode==34)||
                (requestCode==35))
        {
            if(requestCode!=33&&resultCode==Activity.RESULT_OK)
            {
                if((requestCode!=34||(data!=null)))
                {
                    // Code 34 takes the picked URI from the returned intent, and code 35 takes the
                    // camera output URI held by WebFileChooser. The data null check above keeps
                    // getData() from running on a null intent.
                    Uri sourceUri = requestCode==34?data.getData():WebFileChooser.getInstance().cameraImageUri;
                    CropRequest request=new CropRequest(sourceUri,79,50);
                    cropLauncher.launch(request);
                    return;
                }
            }
            WebFileChooser.getInstance().onActivityResult(requestCode, resultCode, data);
        }

    }

    // The crop launcher is registered before anything else, and the WebView is set up before
    // loadFaceUrl, which skips loading when webView is null.
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cropLauncher=registerForActivityResult(
                new CropImageContract(),
                result -> WebFileChooser.getInstance().onActivityResult(36,result.getResultCode(),result.getData()));
        setContentView(R.layout.face_recognition_activity);
        setupWebView();
        loadFaceUrl();
        ScreenSetup.setupWindow(this);
        ScreenSetup.setupContent(this);
    }

    // Detaches both clients before destroy so the WebView keeps no callbacks into this activity,
    // and dismisses any permission dialog still showing.
    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.clearHistory();
            webView.stopLoading();
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.destroy();
            webView = null;
        }
        if (permissionDialog != null) {
            if (permissionDialog.isShowing()) {
                permissionDialog.dismiss();
            }
            permissionDialog = null;
        }
        super.onDestroy();
    }

    @SuppressLint("AddJavascriptInterface")
    private void loadFaceUrl() {
        String faceUrl = getIntent().getStringExtra("faceUrl");
        if (webView != null) {
            webView.loadUrl(faceUrl);
            webView.addJavascriptInterface(this, "h5face");
        }
    }

    // finish() only schedules teardown, so sendFaceResult still runs within this call.
    private void finishWithResult(String code, String msg) {
        finish();
        sendFaceResult(code, msg);
    }

    // JavaScript interface calls arrive on a WebView background thread, so finishing and reporting
    // are posted to the UI thread.
    @JavascriptInterface
    public void onFaceResult(final String code, final String msg) {
        runOnUiThread(() -> finishWithResult(code, msg));
    }


    // Both WebViewClient overrides only call super, so default navigation is kept; WebFileChooser
    // then applies its settings to the WebView using the application context.
    private void setupWebView() {
        webView = findViewById(R.id.wv_webview);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
            }
        });

        chromeClient=new FaceChromeClient(this);
        webView.setWebChromeClient(chromeClient);

        WebFileChooser.getInstance().configWebSettings(webView,getApplicationContext());
    }


    // Does nothing when no plugin result is set; otherwise it sends a map with the keys "code" and
    // "msg".
    private void sendFaceResult(String code, String msg) {
        if (FaceVerifyPlugin.result == null) {
            return;
        }
        HashMap<String, String> hashMap= new HashMap<>();
        hashMap.put("code", code);
        hashMap.put("msg", msg);
        FaceVerifyPlugin.result.success(hashMap);
    }

    // For code 18 the results are read in request order (camera at index 0, audio at 1, storage at
    // 2), and only the first denied one is examined. A denial whose rationale flag is off shows a
    // toast and the settings dialog. A denial that can still be asked again falls through to
    // showDeniedAndFinish. Empty results, which come from an interrupted request, are ignored, and
    // unknown codes return without finishing.
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode==18){
            if(grantResults.length<=0){
                return;
            }
            if (grantResults[0]==PackageManager.PERMISSION_GRANTED){
                if(grantResults[1]==PackageManager.PERMISSION_GRANTED){
                    if(grantResults[2]==PackageManager.PERMISSION_GRANTED){
                        Log.d(this.tag,"onRequestPermissionsResult all grant");
                        chromeClient.onPermissionsGranted(legacyChooser);
                        return ;
                    }else{
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            // 表示用户拒绝了权限，并且注意，这里包括“拒绝+不再提示”
                            String msg = "请前往设置->应用->权限中打开存储权限，否则功能无法正常运行";
                            Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
                            Log.d(this.tag,"onRequestPermissionsResult  sdcard shouldShowRequest false");
                            showPermissionRationale(18);
                            return;
                        }
                        Log.d(tag,"onRequestPermissionsResult  sdcard deny");
                    }
                }else{
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.RECORD_AUDIO)) {
                        // 表示用户拒绝了权限，并且注意，这里包括“拒绝+不再提示”
                        String msg = "请前往设置->应用->权限中打开录制权限，否则功能无法正常运行";
                        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
                        showPermissionRationale(18);
                        return;
                    }
                    Log.d(tag,"onRequestPermissionsResult  record deny");
                }
            }else{
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                    // 表示用户拒绝了权限，并且注意，这里包括“拒绝+不再提示”
                    String msg = "请前往设置->应用->权限中打开相机权限，否则功能无法正常运行";
                    Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
                    showPermissionRationale(18);
                    return;
                }
                Log.d(tag,"onRequestPermissionsResult  camera deny");
            }
        }else if (requestCode == 17) {
            if(grantResults.length<=0) {
                return;
            }
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.d(tag,"onRequestPermissionsResult grant");
                chromeClient.onCameraPermissionGranted();
                return;
            }
            // A camera denial whose rationale flag is off goes to the settings dialog; any other
            // outcome reaches showDeniedAndFinish.
            if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                    Log.d(tag,"onRequestPermissionsResult deny");
                    showPermissionRationale(17);
                    return;
                }
            }
            Log.d(tag,"拒绝权限并且之前没有点击不再提醒");
        }else{
            return;
        }
        // Shared exit for every denial that can still be asked again.
        showDeniedAndFinish();
    }
}
