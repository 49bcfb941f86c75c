/*
 * Connects the views of one search-result row to the fields of HomeSearchResultAdapter.ViewHolder,
 * and clears them again. bind looks up each of the twenty-one view ids in the given source with
 * findRequiredView. It casts each view to the field's declared widget type with castView and
 * stores it on the target. unbind sets the same twenty-one fields back to null. The holder's
 * constructor reaches bind through ButterKnife.bind, so every field is filled before the adapter
 * reads it.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.view.BitmapImageView;

public class HomeSearchResultAdapter$ViewHolder$$ViewBinder<T extends HomeSearchResultAdapter.ViewHolder>
  implements ButterKnife.ViewBinder<T>
{
  /**
   * Every lookup is required. If an id is absent from the row, findRequiredView throws instead of
   * returning null, and the description string, such as "field 'mProjectName'", names the field in
   * that error. castView fails in the same way when the view it finds is not of the expected type.
   */
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    // source is the row View passed to ButterKnife.bind. The single local view is reused for every
    // lookup below, and its value after each cast is never read again.
    Object view = finder.findRequiredView(source, R.id.project_name, "field 'mProjectName'");
    target.mProjectName = ((TextView)finder.castView((View)view, R.id.project_name, "field 'mProjectName'"));
    view = finder.findRequiredView(source, R.id.house_nature, "field 'mHouseNature'");
    target.mHouseNature = ((TextView)finder.castView((View)view, R.id.house_nature, "field 'mHouseNature'"));
    view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'");
    target.mTvAddress = ((TextView)finder.castView((View)view, R.id.tv_address, "field 'mTvAddress'"));
    view = finder.findRequiredView(source, R.id.house_type, "field 'mHouseType'");
    target.mHouseType = ((TextView)finder.castView((View)view, R.id.house_type, "field 'mHouseType'"));
    view = finder.findRequiredView(source, R.id.house_lable, "field 'mHouseLable'");
    target.mHouseLable = ((TextView)finder.castView((View)view, R.id.house_lable, "field 'mHouseLable'"));
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    target.mTvPrice = ((TextView)finder.castView((View)view, R.id.tv_price, "field 'mTvPrice'"));
    view = finder.findRequiredView(source, R.id.image_project, "field 'mImageProject'");
    // The project picture must be a BitmapImageView in the layout, not a plain ImageView, or this
    // cast fails at bind time.
    target.mImageProject = ((BitmapImageView)finder.castView((View)view, R.id.image_project, "field 'mImageProject'"));
    view = finder.findRequiredView(source, R.id.img_liveing, "field 'mImgLiveing'");
    target.mImgLiveing = ((ImageView)finder.castView((View)view, R.id.img_liveing, "field 'mImgLiveing'"));
    view = finder.findRequiredView(source, R.id.tv_live, "field 'mTvLive'");
    target.mTvLive = ((TextView)finder.castView((View)view, R.id.tv_live, "field 'mTvLive'"));
    view = finder.findRequiredView(source, R.id.redpack, "field 'mRedpack'");
    target.mRedpack = ((ImageView)finder.castView((View)view, R.id.redpack, "field 'mRedpack'"));
    view = finder.findRequiredView(source, R.id.portrait, "field 'mPortrait'");
    target.mPortrait = ((BitmapImageView)finder.castView((View)view, R.id.portrait, "field 'mPortrait'"));
    view = finder.findRequiredView(source, R.id.tv_people, "field 'mTvPeople'");
    target.mTvPeople = ((TextView)finder.castView((View)view, R.id.tv_people, "field 'mTvPeople'"));
    view = finder.findRequiredView(source, R.id.tv_num, "field 'mTvNum'");
    target.mTvNum = ((TextView)finder.castView((View)view, R.id.tv_num, "field 'mTvNum'"));
    view = finder.findRequiredView(source, R.id.tv_watch, "field 'mTvWatch'");
    target.mTvWatch = ((TextView)finder.castView((View)view, R.id.tv_watch, "field 'mTvWatch'"));
    view = finder.findRequiredView(source, R.id.img_share, "field 'mImgShare'");
    target.mImgShare = ((ImageView)finder.castView((View)view, R.id.img_share, "field 'mImgShare'"));
    view = finder.findRequiredView(source, R.id.imageView14, "field 'mImageView14'");
    target.mImageView14 = ((ImageView)finder.castView((View)view, R.id.imageView14, "field 'mImageView14'"));
    view = finder.findRequiredView(source, R.id.fenxiangjiang, "field 'mFenxiangjiang'");
    target.mFenxiangjiang = ((TextView)finder.castView((View)view, R.id.fenxiangjiang, "field 'mFenxiangjiang'"));
    view = finder.findRequiredView(source, R.id.sharecommend, "field 'mSharecommend'");
    target.mSharecommend = ((TextView)finder.castView((View)view, R.id.sharecommend, "field 'mSharecommend'"));
    view = finder.findRequiredView(source, R.id.house_info, "field 'mHouseInfo'");
    // The house-info block is cast to LinearLayout because the adapter uses it as a single
    // clickable container for the whole house section.
    target.mHouseInfo = ((LinearLayout)finder.castView((View)view, R.id.house_info, "field 'mHouseInfo'"));
    view = finder.findRequiredView(source, R.id.img_type, "field 'mImgType'");
    target.mImgType = ((ImageView)finder.castView((View)view, R.id.img_type, "field 'mImgType'"));
    view = finder.findRequiredView(source, R.id.iv_sex, "field 'mIvSex'");
    target.mIvSex = ((ImageView)finder.castView((View)view, R.id.iv_sex, "field 'mIvSex'"));
  }
  
  @Override
  public void unbind(T target)
  {
    target.mProjectName = null;
    target.mHouseNature = null;
    target.mTvAddress = null;
    target.mHouseType = null;
    target.mHouseLable = null;
    target.mTvPrice = null;
    target.mImageProject = null;
    target.mImgLiveing = null;
    target.mTvLive = null;
    target.mRedpack = null;
    target.mPortrait = null;
    target.mTvPeople = null;
    target.mTvNum = null;
    target.mTvWatch = null;
    target.mImgShare = null;
    target.mImageView14 = null;
    target.mFenxiangjiang = null;
    target.mSharecommend = null;
    target.mHouseInfo = null;
    target.mImgType = null;
    target.mIvSex = null;
  }
}
