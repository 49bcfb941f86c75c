/*
 * Converts Chinese filter labels into short codes, with one static switch per filter: property
 * type, floor area, decoration, orientation, total price, room count, payment, rent mode, monthly
 * rent and average price, plus a numeric house-type code. Every String method returns an empty
 * string for a label it does not list and maps "不限" to "all". Each of those methods switches on
 * its argument directly, so a null label throws NullPointerException. Only getHouseType checks for
 * null first.
 */
package com.ralsaza.adoor.thefirstdoor.redpacket.spare;

import android.text.TextUtils;

public class InviteZhiBoType {
    /**
     * 判断物业类型
     */
    public static String getWuYe(String wuye){
        // Stays empty when no case matches, so a label with extra characters, such as a trailing
        // space, comes back as "".
        String s = "";
        switch (wuye) {
            case "住宅":
                s = "house";
                break;
            case "公寓":
                s = "apartment";
                break;
            case "经济适用房":
                s = "affordable";
                break;
            case "别墅":
                s = "villa";
                break;
            case "写字楼":
                s = "offices";
                break;
            case "商铺":
                s = "shop";
                break;
            case "商业":
                s = "business";
                break;
            case "综合楼":
                s = "synthesize";
                break;
            case "企业独栋":
                s = "enterprise";
                break;
            case "不限":
                s = "all";
                break;
            default:
                break;
        }
        return s;
    }

    /**
     * 获取面积
     */
    public static String getBuildArea(String build_area) {
        String s = "";
        // Areas become "low-high" in square metres; for example, "70-90㎡" gives "70-90".
        switch (build_area) {
            case "50㎡以下":
                s = "0-50";
                break;
            case "50-70㎡":
                s = "50-70";
                break;
            case "70-90㎡":
                s = "70-90";
                break;
            case "90-110㎡":
                s = "90-110";
                break;
            case "110-130㎡":
                s = "110-130";
                break;
            case "130-150㎡":
                s = "130-150";
                break;
            case "150-200㎡":
                s = "150-200";
                break;
            // Open-ended buckets put 0 on the missing side: the bottom bucket gives "0-50" and
            // this top bucket gives "200-0".
            case "200㎡以上":
                s = "200-0";
                break;
            case "不限":
                s = "all";
                break;
            default:
                break;
        }
        return s;
    }

    /**
     * 获取装修情况
     */
    public static String getZhuangXiu(String zhuangxiu) {
        String s = "";
        // Four decoration labels map to English words; any other label yields "".
        switch (zhuangxiu) {
            case "不限":
                s = "all";
                break;
            case "毛坯":
                s = "rough";
                break;
            case "简装":
                s = "paperback";
                break;
            case "精装":
                s = "hardcover";
                break;
            default:
                break;
        }
        return s;
    }

    /**
     * 获取朝向
     */
    public static String getChaoXiang(String chaoxiang) {
        String s = "";
        // Direction labels are returned unchanged, so the switch only filters them: an unlisted
        // direction becomes "" and "不限" becomes "all".
        switch (chaoxiang) {
            case "朝南":
                s = "朝南";
                break;
            case "南北":
                s = "南北";
                break;
            case "朝北":
                s = "朝北";
                break;
            case "朝东":
                s = "朝东";
                break;
            case "朝西":
                s = "朝西";
                break;
            case "不限":
                s = "all";
                break;
            default:
                break;
        }
        return s;
    }

    /**
     * 获取总价
     */
    public static String  getZongJia(String zongJia) {
        String s = "";
        // Prices stay in the labels' units of ten thousand yuan; for example, "300-400万" gives
        // "300-400", and the top bucket gives "800-0".
        switch (zongJia) {
            case "200万以下":
                s = "0-200";
                break;
            case "200-300万":
                s = "200-300";
                break;
            case "300-400万":
                s = "300-400";
                break;
            case "400-500万":
                s = "400-500";
                break;
            case "500-800万":
                s = "500-800";
                break;
            case "800万以上":
                s = "800-0";
                break;
            case "不限":
                s = "all";
                break;
            default:
                break;
        }
        return s;
    }

    /**
     * 获取户型
     */
    public static String getHuXing(String huxing) {
        String s = "";
        // As in getChaoXiang, room labels pass through unchanged and only "不限" is rewritten.
        switch (huxing) {
            case "一室":
                s = "一室";
                break;
            case "二室":
                s = "二室";
                break;
            case "三室":
                s = "三室";
                break;
            case "四室":
                s = "四室";
                break;
            case "五室以上":
                s = "五室以上";
                break;
            case "不限":
                s = "all";
                break;
            default:
                break;
        }
        return s;
    }

    /**
     * 获取付款方式
     */
    public static String getPayWay(String payWay) {
        String s = "";
        // The four payment-period labels map to month, season, half and year.
        switch (payWay) {
            case "月付":
                s = "month";
                break;
            case "季付":
                s = "season";
                break;
            case "半年付":
                s = "half";
                break;
            case "年付":
                s = "year";
                break;
            case "不限":
                s = "all";
                break;
            default:
                break;
        }
        return s;
    }

    /**
     * 获取租赁方式
     */
    public static String getRentWay(String rentWay) {
        String s = "";
        // The two rent modes map to entire and joint.
        switch (rentWay) {
            case "整租":
                s = "entire";
                break;
            case "合租":
                s = "joint";
                break;
            case "不限":
                s = "all";
                break;
            default:
                break;
        }
        return s;
    }

    /**
     * 获取月租金
     */
    public static String getZuJin(String zuJin) {
        String s = "";
        switch (zuJin) {
            // Rent buckets become "low-high" in yuan per month; the first label maps to "0-2000",
            // and any label not listed yields "".
            case "2000元/月":
                s = "0-2000";
                break;
            case "3000-4000元/月":
                s = "3000-4000";
                break;
            case "4000-5000元/月":
                s = "4000-5000";
                break;
            case "5000-6000元/月":
                s = "5000-6000";
                break;
            case "6000-7000元/月":
                s = "6000-7000";
                break;
            case "7000-8000元/月":
                s = "7000-8000";
                break;
            case "不限":
                s = "all";
                break;
            default:
                break;
        }
        return s;
    }

    /**
     * 获取均价
     */
    public static String getJunPrice(String junPrice) {
        String s = "";
        // Average prices keep the labels' ten-thousand-yuan-per-square-metre figures; for example,
        // "4-5万/㎡" gives "4-5", and the top bucket gives "10-0".
        switch (junPrice) {
            case "2-3万/㎡":
                s = "2-3";
                break;
            case "3-4万/㎡":
                s = "3-4";
                break;
            case "4-5万/㎡":
                s = "4-5";
                break;
            case "5-6万/㎡":
                s = "5-6";
                break;
            case "6-7万/㎡":
                s = "6-7";
                break;
            case "7-8万/㎡":
                s = "7-8";
                break;
            case "10万以上/㎡":
                s = "10-0";
                break;
            case "不限":
                s = "all";
                break;
            default:
                break;
        }
        return s;
    }


    /**
     * 房源类型：新房 1，二手房 2，租房 3，其它 0
     */
    public static int getHouseType(String platetitle) {
        int result = 0;
        // Null and empty titles return 0 here, which also keeps the switch below from throwing on
        // null.
        if (TextUtils.isEmpty(platetitle)) return 0;
        // With no default branch, any other non-empty title leaves result at 0, the same code
        // returned for empty input.
        switch (platetitle) {
            case "新房":
                result = 1;
                break;
            case "二手房":
                result = 2;
                break;
            case "租房":
                result = 3;
                break;
        }
        return result;
    }
}
