/*
 * Holds one public String field, app_version, which is assigned directly and is null until set.
 */
package com.ralsaza.adoor.thefirstdoor.entitty.param;

// 版本更新接口
public class VersionParam extends BaseHttpParam {
    public String app_version;
}
