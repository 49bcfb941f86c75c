/*
 * Converts Chinese filter labels shown in the UI into the code strings that go with them. Each
 * method compares the input against fixed labels with equals and returns the matching code. The
 * methods differ in what an unmatched label gives: "" for CustomType and EntrustType, "0" for
 * HouseType, "all" for EntrustHouse. A null input throws NullPointerException.
 */
package com.ralsaza.adoor.thefirstdoor.activity.poputils;

public class Typeutils {

    /**
     * 把客户的type类型抽成类
     * 全部,0
     * 待选择,2
     * 待评价,3
     * 已评价,4
     * 直播中,1
     * 投诉,6
     * @param type
     * @return
     */
    public static String CustomType(String type) {
        // An unmatched label stays "": "待完成" gives "" here but "8" in EntrustType.
        String code = "";
        if (type.equals("全部")) {
            code = "0";
        } else if (type.equals("待选择")) {
            code = "2";
        } else if (type.equals("直播中")) {
            code = "1";
        } else if (type.equals("待评价")) {
            code = "3";
        } else if (type.equals("已评价")) {
            code = "4";
        } else if (type.equals("投诉")) {
            code = "6";
        }
        return code;
    }

    /**
     * 房源类型 0 未传递时
     * 1 新房
     * 2 二手房
     * 3 租房
     *
     * @return
     */
    public static String HouseType(String house) {
        // Any label not listed, including "全部", falls through to "0", the value for no house type.
        String code = "";
        if (house.equals("新房客户")) {
            code = "1";
        } else if (house.equals("租房客户")) {
            code = "3";
        } else if (house.equals("二手房客户")) {
            code = "2";
        } else {
            code = "0";
        }
        return code;
    }

    /**
     * 委托类型
     * 0 全部
     * 1 待直播
     * 2 待选择
     * 3 待评价
     * 4 已评价
     * 6 投诉
     * 8 待完成
     *
     * @return
     */
    public static String EntrustType(String type) {
        // Uses the same codes as CustomType, except that "待直播" takes code 1 in place of "直播中", and
        // "待完成" adds code 8.
        String code = "";
        if (type.equals("全部")) {
            code = "0";
        } else if (type.equals("待选择")) {
            code = "2";
        } else if (type.equals("待直播")) {
            code = "1";
        } else if (type.equals("待评价")) {
            code = "3";
        } else if (type.equals("已评价")) {
            code = "4";
        } else if (type.equals("投诉")) {
            code = "6";
        } else if (type.equals("待完成")) {
            code = "8";
        }
        return code;
    }

    /**
     * 委托列表房源类型
     * 出售房源
     * 出租房源
     *
     * @return
     */
    public static String EntrustHouse(String house) {
        // Every label other than the two listed, including an empty string, maps to "all".
        String code = "";
        if (house.equals("出售房源")) {
            code = "sale";
        } else if (house.equals("出租房源")) {
            code = "rent";
        } else {
            code = "all";
        }
        return code;
    }
}
