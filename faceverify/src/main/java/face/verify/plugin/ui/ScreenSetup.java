package face.verify.plugin.ui;

import android.app.Activity;
import android.view.ViewGroup;
import android.view.WindowManager;

/**
 * 刷脸页面的窗口与内容设置
 */
public class ScreenSetup {

    /**
     * Keeps the screen on while the face is being read.
     */
    public static void setupWindow(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Keeps the page clear of the system bars.
     */
    public static void setupContent(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.getChildAt(0).setFitsSystemWindows(true);
    }
}
