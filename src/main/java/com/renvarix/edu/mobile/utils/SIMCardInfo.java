/*
 * Reads SIM and device identifiers through TelephonyManager for one Context, and formats the
 * current time. Each getter looks the TelephonyManager up again and stores it in the shared field.
 * All telephony getters except getProvidersName turn a null or empty answer into an empty string.
 * These platform calls require phone-state permission and throw SecurityException without it.
 */
package com.renvarix.edu.mobile.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.dx168.fastdex.runtime.antilazyload.AntilazyLoad;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 获取SIM卡信息
 */
public class SIMCardInfo {
	private TelephonyManager telephonyManager;
	private Context context;
	/**
	 * Only getProvidersName writes this field, overwriting it with the latest subscriber ID on
	 * each call.
	 */
	private String IMSI;// SIM卡中唯一的标识

	public SIMCardInfo(Context context) {
		this.context = context;
		// fastdex anti-lazy-load hook, never runs
		if (Boolean.FALSE) {
			System.out.println(AntilazyLoad.str);
		}
	}

	/* 获取手机号码 */
	public String getNativePhoneNumber() {
		telephonyManager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		// The platform returns null when the number is unavailable; null and empty both come back
		// as an empty string.
		String NativePhoneNumber = telephonyManager.getLine1Number();
		if (NativePhoneNumber == null || NativePhoneNumber.equals("")) {
			NativePhoneNumber = "";
		}

		return NativePhoneNumber;

	}

	/* 获取运营商名称 */
	public String getProvidersName() {
		telephonyManager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		IMSI = telephonyManager.getSubscriberId();

		// Stays null when the IMSI is non-empty but matches none of the four prefixes, e.g. one
		// beginning 310; a missing or empty IMSI gives an empty string instead.
		String providersName = null;

		// IMSI号前面3位460是国家，如果是中国的卡，不同的网络，不同的标识
		// 后面2位的编号也同样意味着不同的网络运营商：00/02中国移动; 01中国联通; 03中国电信.
		if (IMSI == null || IMSI.equals("")) {
			providersName = "";
		} else if (IMSI.startsWith("46000") || IMSI.startsWith("46002")) {
			providersName = "中国移动";
		} else if (IMSI.startsWith("46001")) {
			providersName = "中国联通";
		} else if (IMSI.startsWith("46003")) {
			providersName = "中国电信";
		}
		return providersName;
	}

	/* 获取IMSI码 */
	public String getImsi() {
		telephonyManager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		String imsi = telephonyManager.getSubscriberId();
		if (imsi == null || imsi.equals("")) {
			imsi = "";
		}
		return imsi;
	}

	/* 获取IMEI */
	public String getImei() {
		telephonyManager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		String imei = telephonyManager.getDeviceId();
		if (imei == null || imei.equals("")) {
			imei = "";
		}
		return imei;
	}

	/* 获取ICCID */
	public String getIccid() {
		telephonyManager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		String iccid = telephonyManager.getSimSerialNumber();
		if (iccid == null || iccid.equals("")) {
			iccid = "";
		}
		return iccid;
	}
	@SuppressLint("SimpleDateFormat")
	public String getTime(){
		// The pattern gives local time as year-month-day then 24-hour hours:minutes:seconds; a new
		// formatter is built on every call.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date curDate = new Date(System.currentTimeMillis());//获取当前时间
		String time = formatter.format(curDate);
		if (time == null || time.equals("")) {
			time = "";
		}
		return time;
	}
}
