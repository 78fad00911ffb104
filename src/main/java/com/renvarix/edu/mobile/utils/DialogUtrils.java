/*
 * Builds a NiftyDialogBuilder for a context with the given title and message, fixed title, divider
 * and message colors, the login logo as icon, a duration of 300, and confirm and cancel button
 * labels.
 */
package com.renvarix.edu.mobile.utils;

import android.content.Context;
import android.util.Log;

import com.dx168.fastdex.runtime.antilazyload.AntilazyLoad;
import com.renvarix.edu.mobile.R;
import com.renvarix.edu.mobile.widget.NiftyDialogBuilder;

public class DialogUtrils {
	public DialogUtrils() {
		// fastdex anti-lazy-load hook, never runs
		if (Boolean.FALSE) {
			System.out.println(AntilazyLoad.str);
		}
	}

	public static NiftyDialogBuilder createAnimotionDialog(Context context, String title, String msg) {
		Log.w("LH", "000" + context);
		final NiftyDialogBuilder dialogBuilder = NiftyDialogBuilder
				.getInstance(context);
		// The method only configures the builder and never shows it; touches outside the dialog
		// are set not to cancel it.
		dialogBuilder.withTitle(title).withTitleColor("#FFFFFF")
				.withDividerColor("#FF5C10").withMessage(msg)
				.withMessageColor("#000000")
				.withIcon(context.getResources().getDrawable(R.mipmap.login_logo))
				.withDuration(300).withconfirmText("确定").withcancelText("取消")
				.isCancelableOnTouchOutside(false);
		return dialogBuilder;
	}
}
