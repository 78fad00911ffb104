package com.renvarix.tencent_h5face_verify.faceverify;

import android.net.Uri;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 刷脸页面的 WebChromeClient
 * The page's file chooser and camera requests wait here until the activity has the permissions,
 * then go on to WebFileChooser or back to the page.
 */
public class FaceChromeClient extends WebChromeClient {
    private final FaceRecognitionAcitivity activity;
    private WebView webView;
    private ValueCallback<Uri[]> filePathCallback;
    private FileChooserParams fileChooserParams;
    private ValueCallback<Uri> uploadFile;
    private String acceptType;
    private PermissionRequest permissionRequest;

    public FaceChromeClient(FaceRecognitionAcitivity activity) {
        this.activity = activity;
    }

    /**
     * The chooser stays pending until the permissions are in, so true is returned here.
     */
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        this.webView = webView;
        this.filePathCallback = filePathCallback;
        this.fileChooserParams = fileChooserParams;
        activity.requestCameraAndSomePermissions(false);
        return true;
    }

    /**
     * 低版本 WebView 的文件选择
     */
    public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
        this.uploadFile = uploadFile;
        this.acceptType = acceptType;
        activity.requestCameraAndSomePermissions(true);
    }

    /**
     * @param legacyChooser true for the chooser of the older openFileChooser, false for onShowFileChooser's
     *                      (the one the activity retries after the settings screen)
     */
    public void onPermissionsGranted(boolean legacyChooser) {
        if (legacyChooser) {
            WebFileChooser.getInstance().openFileChooser(uploadFile, acceptType, activity);
        } else {
            WebFileChooser.getInstance().onShowFileChooser(webView, filePathCallback, activity, fileChooserParams);
        }
    }

    @Override
    public void onPermissionRequest(PermissionRequest request) {
        permissionRequest = request;
        activity.requestCameraPermission();
    }

    public void onCameraPermissionGranted() {
        if (permissionRequest != null) {
            permissionRequest.grant(permissionRequest.getResources());
        }
    }
}
