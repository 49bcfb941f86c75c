/*
 * Builds an activity whose fixed frame comes from the subclass's layoutResource and holds a
 * toolbar, a title text and a status-bar image, while the screen's own content arrives later
 * through addView. onCreate sets that frame and calls initMyView to look up the shared views, so
 * every title or toolbar call depends on onCreate having run first. Each addView overload funnels
 * into addView(View, boolean, String), which optionally installs the back arrow, sets the title,
 * hands the view to layoutAddContentView, binds ButterKnife and calls
 * initVaryViewHelperController; onDestroy unbinds.
 */
package com.ralsaza.adoor.thefirstdoor.activity.base;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.BaseActivity;

/**
 * 带有顶部Title的Activity的基类，内容视图通过
 * {@link #addView(int)}等函数添加。
 */
public abstract class BaseTitleActivity extends BaseActivity {

    private TextView mTitleTv;

    private Toolbar mToolbar;

    private View mChildRootView;

    /**
     * Read when the arrow is clicked, so setBackListener works before or after addView; null means
     * the click finishes the activity.
     */
    private BackClickListener mBackListener;

    private ImageView mStatusBarImg;

    protected LayoutInflater mInflater;

    /**
     * The frame is set in onCreate from layoutResource, not from this value.
     */
    @Override
    protected int getContentViewId() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutResource());
        mInflater = getLayoutInflater();
        //获取基本的View
        initMyView();
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void onDestroy() {
        // Releases the ButterKnife bindings made in addView.
        super.onDestroy();
        //解绑
        ButterKnife.unbind(this);
    }

    public void setTitleText(CharSequence titleText) {
        // mTitleTv is null until initMyView has run in onCreate, so calling this earlier throws
        // NullPointerException.
        mTitleTv.setText(titleText);
    }

    public Toolbar getmToolbar() {
        return mToolbar;
    }

    /**
     * 自定义view容器的布局文件
     */
    protected abstract int layoutResource();

    /**
     * 子类继承，向该容器加View
     *
     * @param container
     */
    protected abstract void layoutAddContentView(View container);

    /**
     * 获取基本的View
     */
    protected void initMyView() {
        // These ids must exist in the layoutResource layout; a missing one leaves its field null
        // and later calls on it fail.
        mToolbar = (Toolbar) findViewById(R.id.title_toolbar);
        mTitleTv = (TextView) findViewById(R.id.title_tv);
        mStatusBarImg = (ImageView) findViewById(R.id.status_bar_img);
    }

    public TextView getmTitleTv() {
        return mTitleTv;
    }

    /**
     * 设置View，默认有返回按钮
     *
     * @param res
     */
    protected void addView(int res) {
        addView(res, true);
    }

    /**
     * 设置View
     *
     * @param res        布局id
     * @param isHaveBack 是否有返回按钮
     */
    protected void addView(int res, boolean isHaveBack) {
        addView(res, isHaveBack, "");
    }

    /**
     * 设置View，默认有返回按钮
     *
     * @param res   布局id
     * @param title title标题
     */
    protected void addView(int res, String title) {
        addView(res, true,title);
    }

    /**
     * 设置View
     *
     * @param res        布局id
     * @param isHaveBack 是否有返回按钮
     * @param title      title标题
     */
    protected void addView(int res, boolean isHaveBack, String title) {
        // Inflating with a null parent drops the root's XML layout params, so layoutAddContentView
        // must supply its own; the root is kept for getAddView.
        mChildRootView = LayoutInflater.from(this).inflate(res, null, false);
        addView(mChildRootView, isHaveBack, title);
    }

    /**
     * 设置View
     *
     * @param view       view
     * @param isHaveBack 是否有返回按钮
     */
    protected void addView(View view, boolean isHaveBack) {
        addView(view, isHaveBack, "");
    }

    /**
     * 设置View
     *
     * @param view       view
     * @param isHaveBack 是否有返回按钮
     * @param title      title标题
     */
    protected void addView(View view, boolean isHaveBack, String title) {
        // When false, no navigation icon or listener is set here.
        if (isHaveBack) {//有返回按钮
            mToolbar.setNavigationIcon(R.mipmap.icon_back);
            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mBackListener == null) {
                        finish();
                    } else {
                        mBackListener.backClick(v);
                    }
                }
            });
        }
        // Overloads without a title pass an empty string, which clears the title text.
        setTitleText(title);
        // Content must be attached before ButterKnife.bind so the child views it binds can be
        // found; initVaryViewHelperController runs only after binding.
        layoutAddContentView(view);
        //绑定
        ButterKnife.bind(this);
        //初始化多视图切换的工具
        initVaryViewHelperController();
    }

    /**
     * 获取添加的view
     *
     * @return
     */
    protected View getAddView() {
        // Only the layout-id overloads set mChildRootView; content passed as a View leaves it null
        // or at an earlier inflated root.
        return mChildRootView;
    }

    /**
     * 获取StatusBar view
     *
     * @return
     */
    protected ImageView getStatusBarImg() {
        return mStatusBarImg;
    }

    /**
     * 设置Toolbar的Menu菜单
     */
    protected void inflateMenu(int res) {
        mToolbar.inflateMenu(res);
    }

    /**
     * 设置Menu的点击事件
     */
    protected void setOnMenuItemClickListener(Toolbar.OnMenuItemClickListener listener) {
        mToolbar.setOnMenuItemClickListener(listener);
    }

    /**
     * 设置返回监听
     *
     * @param mListener
     */
    protected void setBackListener(BackClickListener mListener) {
        mBackListener = mListener;
    }

    /**
     * 隐藏title
     */
    protected void hideTitle() {
        findViewById(R.id.title_bg).setVisibility(View.GONE);
    }

    /**
     * 显示title
     */
    protected void showTitle() {
        findViewById(R.id.title_bg).setVisibility(View.VISIBLE);
    }

    protected View getTitleLayout() {
        return findViewById(R.id.title_bg);
    }

    protected void setBgColor(int resId){
        // resId is a color resource id resolved through getResources().getColor, not a packed
        // color value.
        findViewById(R.id.title_bg).setBackgroundColor(getResources().getColor(resId));
    }

    protected TextView getTitleTextView(){
        return mTitleTv;
    }

    /**
     * 设置 导航图标
     * @param iconId   R.mipmap.icon_back
     */
    protected void setNavigationIcon(int iconId){
        // Replaces the icon set by addView; the click listener installed there stays.
        mToolbar.setNavigationIcon(iconId);
    }


    /**
     * 点击返回的接口
     */
    public interface BackClickListener {
        void backClick(View view);
    }

}
