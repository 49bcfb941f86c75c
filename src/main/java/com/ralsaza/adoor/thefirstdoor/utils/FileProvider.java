package com.ralsaza.adoor.thefirstdoor.utils;

/**
 * 应用自有的 FileProvider 子类，直接继承 {@code android.support.v4.content.FileProvider}。
 */
public class FileProvider extends android.support.v4.content.FileProvider {
}
