/*
 * Holds app-wide mutable static state: role and navigation flags, unread and to-do counters,
 * update info, and server base addresses. The address fields resolve once, when the class loads.
 * Each of them except HOST uses BuildConfig.SERVER when it is non-null. Otherwise
 * MyApplication.EXTERNAL_RELEASE picks the production or development host. HOST checks only
 * EXTERNAL_RELEASE.
 */
package com.ralsaza.adoor.thefirstdoor.utils;

import com.ralsaza.adoor.thefirstdoor.MyApplication;
import com.ralsaza.adoor.thefirstdoor.BuildConfig;

public class AppConstant {

    // 是否是经纪人身份
    public static boolean isBroker = false;
    // 是否跳转消息
    public static boolean isMsg = false;

    /**
     * Shared unread message count; it starts at zero and is changed only by code that writes this
     * field.
     */
    public static int unReadCount = 0;

	// 接口地址
	public static String HOST = MyApplication.EXTERNAL_RELEASE ? "http://api-prod.example/api/v1/"
			: "http://api-dev.example/api/v1/";
	// 融云token请求地址
	public static String RONG = BuildConfig.SERVER != null ? BuildConfig.SERVER + "rong/token" : MyApplication.EXTERNAL_RELEASE ? "http://api-prod.example/rong/token"
			: "http://api-dev.example/rong/token";
	// 接口H5跳转地址
	public static String WAP = BuildConfig.SERVER != null ? BuildConfig.SERVER : MyApplication.EXTERNAL_RELEASE ? "http://api-prod.example/" : "http://wap-dev.example/";
	// h5页面
    public static String WEBVIEW = BuildConfig.SERVER != null ? BuildConfig.SERVER + "#/" : MyApplication.EXTERNAL_RELEASE ? "http://h5-prod.example/#/" : "http://h5-dev.example/#/";

	// 图片前缀
	public static String IMAGEURL = BuildConfig.SERVER != null ? BuildConfig.SERVER + "images/" : MyApplication.EXTERNAL_RELEASE ? "http://api-prod.example/images/"
			: "http://api-dev.example/images/";

    // 是否在直播间
    public static boolean COMEINLIVE = false;

	// 待办
	public static int task_num = 0;
	// 意向客户(审核)
	public static int task_kehu = 0;
	// 房源审核待办
	public static int task_fangyuan = 0;
	// 房源逾期待办
	public static int task_over_fangyuan = 0;
	// 委托存在隐患上报(存在隐患的委托)
	public static int task_weituo = 0;

    public static boolean update = true;

    /**
     * Empty until some code fills it at runtime.
     */
    public static String version = "";

    // 最新版本下载地址
    public static String newEditionUrl = "";

    // 是否显示最新版本
    public static int newEdition = 1;

	// 小程序
    public static String WX_MINI_PROGRAM_USER_NAME = "YOUR_MINI_PROGRAM_USER_NAME";
}
