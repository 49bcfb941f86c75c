/*
 * Hooks two lifecycle steps of the AutoLayout base: after the base onCreate the instance is added
 * to MyApplication, and after the base onDestroy its ButterKnife bindings are released.
 */
package com.ralsaza.adoor.thefirstdoor.rong;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.MyApplication;
import com.zhy.autolayout.AutoLayoutActivity;

/**
 * AutoLayout 基类，供不走 BaseActivity 的消息页使用：登记到应用的 Activity 列表，销毁时解绑视图
 */
public class AutoLayoutNewActivity extends AutoLayoutActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
