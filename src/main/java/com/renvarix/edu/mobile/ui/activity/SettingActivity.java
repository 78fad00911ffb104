/*
 * Settings screen: copies the saved cellular-data flag into Constant.isMobile and the switch,
 * shows update status from MainActivity.isNew and the update bean cached in App, and handles
 * logout, cache clearing and app updates. Sign-out posts the user's token and a body string from
 * toString to the logout endpoint. On a known response code it posts a MessageDataEvent on
 * EventBus and finishes. updateApp opens a dialog whose confirm button either starts an APK
 * download or defers to DownLoadUtils. DownloadApk's receiver is registered in onCreate and
 * unregistered in onDestroy.
 */
package com.renvarix.edu.mobile.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kyleduo.switchbutton.SwitchButton;
import com.renvarix.edu.mobile.R;
import com.renvarix.edu.mobile.bean.MessageDataEvent;
import com.renvarix.edu.mobile.bean.UpdateSoftBean;
import com.renvarix.edu.mobile.callback.JsonGenericsSerializator;
import com.renvarix.edu.mobile.constant.Constant;
import com.renvarix.edu.mobile.download.DownLoadUtils;
import com.renvarix.edu.mobile.download.DownloadApk;
import com.renvarix.edu.mobile.okHttp.OkHttpUtils;
import com.renvarix.edu.mobile.okHttp.callback.GenericsCallback;
import com.renvarix.edu.mobile.ui.App;
import com.renvarix.edu.mobile.widget.NiftyDialogBuilder;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import me.xiaopan.android.preference.PreferencesUtils;
import me.xiaopan.android.widget.ToastUtils;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class SettingActivity extends BaseActivity {
	@BindView(R.id.tv_cache_size)
	TextView tvCacheSize;
	@BindView(R.id.layout_clear_cache)
	LinearLayout layoutClearCache;
	@BindView(R.id.app_update)
	public LinearLayout appUpdate;
	@BindView(R.id.app_info)
	public TextView appInfo;
	@BindView(R.id.latest_version)
	public LinearLayout latest_version;
	@BindView(R.id.newest)
	public LinearLayout newest;
	@BindView(R.id.switch_button)
	public SwitchButton switch_button;
	@BindView(R.id.signout)
	Button signout;
	@BindView(R.id.progressbar)
	ProgressBar progressbar;
	
	@BindView(R.id.more_back)
	LinearLayout more_back;
	@BindView(R.id.title)
	TextView title;
	@BindView(R.id.shopping_car)
	RelativeLayout shoppingCar;

	/**
	 * Read from the login bean in onCreate and used by toString; it is null before then.
	 */
	String userId;
	/**
	 * Update info cached in App; when it is null, updateApp does nothing.
	 */
	private UpdateSoftBean version;
	private NiftyDialogBuilder dialogBuilder;

	@Override
	protected int getLayoutResId() {
		return R.layout.setting_activity;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Paired with onPageEnd in onPause under the same page name, so the analytics library can
		// time this page.
		MobclickAgent.onPageStart("设置"); // 手动统计页面
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("设置"); // 手动统计页面
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
		title.setVisibility(View.VISIBLE);
		title.setText("设置");
		more_back.setVisibility(View.VISIBLE);
		shoppingCar.setVisibility(View.GONE);
		// Paired with unregisterBroadcast in onDestroy; dropping either call leaves the receiver
		// registration unbalanced.
		DownloadApk.registerBroadcast(this);
		DownloadApk.removeFile(this);

		// The switch listener below writes only the preference, not Constant.isMobile.
		Constant.isMobile = PreferencesUtils.getBoolean(this, "isMobile");
		// Checked before the listener is attached below, so restoring the saved state shows no
		// toast and writes nothing.
		switch_button.setChecked(Constant.isMobile);

		userId = App.getInstance().getLoginBean().getData().getUserinfo().getId();// 用户ID
		version = App.getInstance().getUpdateSoftBean();
		// With isNew set, the row becomes unclickable and the newest block shows. Otherwise a
		// cached update shows its mobile version in parentheses, so version 2.1 ends the text with
		// (2.1). With neither, the layout defaults stay.
		if (MainActivity.isNew) {
			appUpdate.setClickable(false);
			newest.setVisibility(View.VISIBLE);
			latest_version.setVisibility(View.INVISIBLE);
		} else if (version != null && !"".equals(version)) {
			newest.setVisibility(View.GONE);
			appInfo.setText("发现新版本(" + version.getData().getMobileVersion() + ")");
			latest_version.setVisibility(View.VISIBLE);
		}
		// The listener is attached only when the app is not already current, and it still rechecks
		// isNew on each click.
		if (MainActivity.isNew) {

		} else {
			appUpdate.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (MainActivity.isNew) {
						ToastUtils.toastS(SettingActivity.this, "已是最新版本");
					} else {
						updateApp();
					}
				}
			});
		}

		switch_button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					ToastUtils.toastS(SettingActivity.this, "开启蜂窝数据");
					PreferencesUtils.putBoolean(SettingActivity.this, "isMobile", isChecked);
				} else {
					ToastUtils.toastS(SettingActivity.this, "关闭蜂窝数据");
					PreferencesUtils.putBoolean(SettingActivity.this, "isMobile", isChecked);
				}
			}
		});
		progressbar.setVisibility(View.GONE);
	}
	String siteId = Constant.SITEID; // 站点的ID
	String onlySum = "true"; // 是否只是返回总价

	/*=========== 网络参数 ===========*/
	/** 请求体参数串 */
	public String toString() {
		// Overrides Object.toString to build the logout body; userId 42 with siteId 7 gives
		// {userId='42', siteId='7', onlySum='true'}.
		return "{" +
				"userId='" + userId + '\'' +
				", siteId='" + siteId + '\'' +
				", onlySum='" + onlySum + '\'' +
				'}';
	}

	/**
	 * Bound to both the sign-out button and the clear-cache row; the view id picks the branch.
	 */
	@OnClick({ R.id.signout, R.id.layout_clear_cache})
	public void signout(View view) {
		switch (view.getId()) {
		case R.id.signout:
			Map<String, String> signout = new HashMap<>();
			// toString() here resolves to the activity's override above, not to the map's.
			signout.put("body", toString());
			signout.put("token", App.getInstance().getLoginBean().getData().getToken());
			signout.put("siteId", siteId);
			OkHttpUtils.post()
					.url("http://api.edu-portal.example/edu-gateway/user/logout")
					.params(signout)
					.build()// 开启请求
					.execute(new GenericsCallback<Signout>(new JsonGenericsSerializator()) {
						@Override
						public void onError(Call call, Exception e, int id) {
							ToastUtils.toastS(SettingActivity.this, "请求失败");
						}

						@Override
						public void onResponse(Signout response, int id) {
							// Code "100" shows a toast, posts MessageDataEvent("100") and closes
							// the screen. "000" first clears the saved password, then posts its
							// event and closes. Any other code leaves the screen open with no
							// toast.
							if ("100".equals(response.getCode())) {
								ToastUtils.toastS(SettingActivity.this, "您的账号在其它端口登录,请重新登录");
								EventBus.getDefault().post(new MessageDataEvent("100"));
								finish();

							} else if ("000".equals(response.getCode())) {
								PreferencesUtils.putString(SettingActivity.this, "password",
										"");
								EventBus.getDefault().post(new MessageDataEvent("退出账号回到登录"));
								finish();
							}
						}
					});
			break;
		case R.id.layout_clear_cache:
			// Empties the cache directory; the directory itself is kept.
			deleteFilesByDirectory(getCacheDir());
			ToastUtils.toastS(this, "清除成功");
			break;
		}
	}

	class Signout {
		private String code;
		private boolean data;

		public String getCode() {
			return code;
		}

		public void setCode(String code) {
			this.code = code;
		}

		public boolean isData() {
			return data;
		}

		public void setData(boolean data) {
			this.data = data;
		}
	}

	/**
	 * Depth-first: each entry is emptied before item.delete(), since File.delete cannot remove a
	 * non-empty directory. A plain file or null argument does nothing here; the caller deletes it.
	 */
	private static void deleteFilesByDirectory(File directory) {
		if (directory != null && directory.exists() && directory.isDirectory()) {
			for (File item : directory.listFiles()) {
				deleteFilesByDirectory(item);
				item.delete();
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		DownloadApk.unregisterBroadcast(this);
	}

	@OnClick(R.id.more_back)
	public void back() {
		SettingActivity.this.finish();
	}

	/**
	 * Fills appInfo, inflates the checkver layout as the dialog body and shows the dialog. show()
	 * runs once in the builder chain and again after the confirm and cancel listeners are set.
	 */
	public void updateApp() {
		if (version != null) {
			appInfo.setText("发现新版本" + version.getData().getMobileVersion());
			latest_version.setVisibility(View.VISIBLE);
			View view = getLayoutInflater().inflate(R.layout.checkver, null);
			TextView updateVersion = view.findViewById(R.id.update_version);
			dialogBuilder = NiftyDialogBuilder.getInstance(this);
			dialogBuilder.toDefault();
			dialogBuilder.withTitle("版本更新").withTitleColor("#000000").isCancelableOnTouchOutside(false)
					.withMessage("知新教育").withMessageColor("#000000").withButton1Drawable(R.color.home_tab_bg)
					.withButton2Drawable(R.color.dialog_btn).withconfirmText("立即更新").withcancelText("稍后更新")
					.withIcon(getResources().getDrawable(R.mipmap.logo)).withDuration(300)
					.isCancelableOnTouchOutside(false).setCustomView(view, this).show();
			if (MainActivity.isNew) {
				newest.setVisibility(View.VISIBLE);
				latest_version.setVisibility(View.INVISIBLE);
			} else {
				updateVersion.setText("版本号:" + version.getData().getMobileVersion());
			}
			dialogBuilder.setConfirmClick(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Starts the APK download from the update bean's Android URL when
					// DownLoadUtils allows it, otherwise calls skipToDownloadManager; the dialog
					// closes in both cases.
					if (DownLoadUtils.getInstance(getApplicationContext()).canDownload()) {
						DownloadApk.downloadApk(getApplicationContext(), version.getData().getAndroidDownloadUrl(),
								"知新教育更新", "知新教育");
					} else {
						DownLoadUtils.getInstance(getApplicationContext()).skipToDownloadManager();
					}
					dialogBuilder.dismiss();
				}
			}).setCancelClick(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialogBuilder.dismiss();
				}
			}).show();
		}
	}

}
