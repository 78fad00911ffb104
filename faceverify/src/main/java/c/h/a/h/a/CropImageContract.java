/*
 * Launches the system crop action on a source image and collects the cropped file through the
 * ActivityResult API. createIntent names a new JPEG in the app's external pictures directory,
 * records its Uri in outputUri and grants every matching crop activity read and write access to
 * it. parseResult then reports that recorded Uri. Both methods share outputUri, so createIntent
 * must run first, and each instance remembers only its latest request.
 */
package c.h.a.h.a;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.content.FileProvider;

import java.io.File;
import java.util.List;

/**
 * 自定义的activityResult
 * 去裁剪图片
 */
public class CropImageContract extends ActivityResultContract<CropRequest, CropResult> {
    /**
     * Overwritten on every createIntent call, so parseResult always reports the file from the most
     * recent launch.
     */
    private Uri outputUri;

    /**
     * Builds the system crop intent. It also records the output location in outputUri for parseResult() to
     * read back.
     */
    @Override
    public Intent createIntent(Context context, CropRequest cropRequest) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        //将裁剪后的图片保存到指定文件
        String crop = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath()
                + File.separator + System.currentTimeMillis() + ".jpg";
        // The name comes from the current time in milliseconds, so two requests in the same
        // millisecond get the same path.
        File outputImage = new File(crop);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            outputUri = Uri.fromFile(outputImage);
        } else {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            outputUri = FileProvider.getUriForFile(context,
                    context.getPackageName() + ".fileProvider", outputImage);
        }
        intent.putExtra("noFaceDetection", true);
        intent.setDataAndType(cropRequest.getUri(), "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("output", outputUri);
        intent.putExtra("outputFormat",
                Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("return-data", false);

        intent.putExtra("scale", true);

        // Both aspect values must be non-zero. CropRequest(uri, 1, 1) sends both extras, while
        // (uri, 0, 1) sends neither.
        if (cropRequest.getAspectX() != 0 && cropRequest.getAspectY() != 0) {
            intent.putExtra("aspectX", cropRequest.getAspectX());
            intent.putExtra("aspectY", cropRequest.getAspectY());
        }

        // 允许可处理裁剪的应用读写输出文件
        List<ResolveInfo> resInfoList =
                context.getPackageManager()
                        .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        // If no activity resolves the intent, nothing is granted and the intent is still returned.
        for (ResolveInfo resolveInfo : resInfoList) {
            String packageName = resolveInfo.activityInfo.packageName;
            context.grantUriPermission(packageName, outputUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        return intent;
    }

    /**
     * Ignores the returned intent and wraps outputUri. If this runs before createIntent(), the data URI is
     * null.
     */
    @Override
    public CropResult parseResult(int resultCode, Intent intent) {
        // resultCode is passed on unchanged, so callers must check it themselves before reading
        // the file.
        return new CropResult(resultCode, new Intent(null, outputUri));
    }

}
