/*
 * Mutable app-wide static values shared between screens, defaulting to zero or empty.
 */
package com.ralsaza.adoor.thefirstdoor.utils;

public class FieldUtils {

    // 借调人员ID
    public static int app_uid;
    // 返回上一个fragment的位置
    public static int return_id;
    // 项目名称
    public static String project_name = "";
}
