package com.ralsaza.adoor.thefirstdoor.redpacket.acp;

import java.util.List;

/**
 * 权限回调接口。
 * <p>
 * 回调完成后，框架不持有任何引用，避免内存泄漏。
 */
public interface AcpListener {

    /**
     * 权限全部授予。
     */
    void onGranted();

    /**
     * 权限未授予。
     *
     * @param denied 未授予的权限列表（尽力而为，可能为空）
     */
    void onDenied(List<String> denied);
}
