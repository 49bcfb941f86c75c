/*
 * Maps server codes to icons and Chinese labels on views the caller passes in: level numbers to
 * level icons, sex strings to sex badges, house-type strings or numbers to type badges, and
 * status, payment, rent and renovation codes to text. Rank has no fields besides its shared
 * instance, so each method acts only on its arguments. verify_status, payment, renttype,
 * renovation and preorder_status leave the TextView unchanged for a code they do not list, so a
 * reused view can keep text from its previous binding. The String switches need a non-null code,
 * since switching on a null String throws NullPointerException.
 */
package com.ralsaza.adoor.thefirstdoor.utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsaza.adoor.thefirstdoor.R;

public class Rank {
    /**
     * 问答等级图标
     */
    private static Rank instance = null;

    /**
     * Creates the instance on the first call and hands the same object back afterwards; with no
     * per-instance state, any caller can share it.
     */
    public static Rank getInstance() {
        if (instance == null)
            instance = new Rank();
        return instance;
    }

    /**
     * A type from 1 to 77 makes the view visible and picks the matching levelN icon. Type 0 hides
     * the view. Values outside 0..77 leave the view untouched.
     */
    public void selectRank(int type, ImageView mImageView) {
        // Visibility is set before the switch so that a view hidden by an earlier call with 0
        // shows again once it gets a real level.
        if (type >= 1 && type <= 77) {
            mImageView.setVisibility(View.VISIBLE);
        }
        // Each case N from 1 to 77 sets R.mipmap.levelN and nothing else; for example, type 12
        // makes the view visible above and then shows level12. Adding a level means adding both a
        // case and widening the range check above.
        switch (type) {
            case 0:
                // INVISIBLE rather than GONE keeps the icon's space in the layout, so neighbouring
                // views do not shift when a level is 0.
                mImageView.setVisibility(View.INVISIBLE);
                break;
            case 1:
                mImageView.setImageResource(R.mipmap.level1);
                break;
            case 2:
                mImageView.setImageResource(R.mipmap.level2);
                break;
            case 3:
                mImageView.setImageResource(R.mipmap.level3);
                break;
            case 4:
                mImageView.setImageResource(R.mipmap.level4);
                break;
            case 5:
                mImageView.setImageResource(R.mipmap.level5);
                break;
            case 6:
                mImageView.setImageResource(R.mipmap.level6);
                break;
            case 7:
                mImageView.setImageResource(R.mipmap.level7);
                break;
            case 8:
                mImageView.setImageResource(R.mipmap.level8);
                break;
            case 9:
                mImageView.setImageResource(R.mipmap.level9);
                break;
            case 10:
                mImageView.setImageResource(R.mipmap.level10);
                break;
            case 11:
                mImageView.setImageResource(R.mipmap.level11);
                break;
            case 12:
                mImageView.setImageResource(R.mipmap.level12);
                break;
            case 13:
                mImageView.setImageResource(R.mipmap.level13);
                break;
            case 14:
                mImageView.setImageResource(R.mipmap.level14);
                break;
            case 15:
                mImageView.setImageResource(R.mipmap.level15);
                break;
            case 16:
                mImageView.setImageResource(R.mipmap.level16);
                break;
            case 17:
                mImageView.setImageResource(R.mipmap.level17);
                break;
            case 18:
                mImageView.setImageResource(R.mipmap.level18);
                break;
            case 19:
                mImageView.setImageResource(R.mipmap.level19);
                break;
            case 20:
                mImageView.setImageResource(R.mipmap.level20);
                break;
            case 21:
                mImageView.setImageResource(R.mipmap.level21);
                break;
            case 22:
                mImageView.setImageResource(R.mipmap.level22);
                break;
            case 23:
                mImageView.setImageResource(R.mipmap.level23);
                break;
            case 24:
                mImageView.setImageResource(R.mipmap.level24);
                break;
            case 25:
                mImageView.setImageResource(R.mipmap.level25);
                break;
            case 26:
                mImageView.setImageResource(R.mipmap.level26);
                break;
            case 27:
                mImageView.setImageResource(R.mipmap.level27);
                break;
            case 28:
                mImageView.setImageResource(R.mipmap.level28);
                break;
            case 29:
                mImageView.setImageResource(R.mipmap.level29);
                break;
            case 30:
                mImageView.setImageResource(R.mipmap.level30);
                break;
            case 31:
                mImageView.setImageResource(R.mipmap.level31);
                break;
            case 32:
                mImageView.setImageResource(R.mipmap.level32);
                break;
            case 33:
                mImageView.setImageResource(R.mipmap.level33);
                break;
            case 34:
                mImageView.setImageResource(R.mipmap.level34);
                break;

            case 35:
                mImageView.setImageResource(R.mipmap.level35);
                break;
            case 36:
                mImageView.setImageResource(R.mipmap.level36);
                break;
            case 37:
                mImageView.setImageResource(R.mipmap.level37);
                break;
            case 38:
                mImageView.setImageResource(R.mipmap.level38);
                break;
            case 39:
                mImageView.setImageResource(R.mipmap.level39);
                break;
            case 40:
                mImageView.setImageResource(R.mipmap.level40);
                break;
            case 41:
                mImageView.setImageResource(R.mipmap.level41);
                break;
            case 42:
                mImageView.setImageResource(R.mipmap.level42);
                break;
            case 43:
                mImageView.setImageResource(R.mipmap.level43);
                break;
            case 44:
                mImageView.setImageResource(R.mipmap.level44);
                break;
            case 45:
                mImageView.setImageResource(R.mipmap.level45);
                break;
            case 46:
                mImageView.setImageResource(R.mipmap.level46);
                break;
            case 47:
                mImageView.setImageResource(R.mipmap.level47);
                break;
            case 48:
                mImageView.setImageResource(R.mipmap.level48);
                break;
            case 49:
                mImageView.setImageResource(R.mipmap.level49);
                break;
            case 50:
                mImageView.setImageResource(R.mipmap.level50);
                break;
            case 51:
                mImageView.setImageResource(R.mipmap.level51);
                break;
            case 52:
                mImageView.setImageResource(R.mipmap.level52);
                break;
            case 53:
                mImageView.setImageResource(R.mipmap.level53);
                break;
            case 54:
                mImageView.setImageResource(R.mipmap.level54);
                break;
            case 55:
                mImageView.setImageResource(R.mipmap.level55);
                break;
            case 56:
                mImageView.setImageResource(R.mipmap.level56);
                break;
            case 57:
                mImageView.setImageResource(R.mipmap.level57);
                break;
            case 58:
                mImageView.setImageResource(R.mipmap.level58);
                break;
            case 59:
                mImageView.setImageResource(R.mipmap.level59);
                break;
            case 60:
                mImageView.setImageResource(R.mipmap.level60);
                break;
            case 61:
                mImageView.setImageResource(R.mipmap.level61);
                break;
            case 62:
                mImageView.setImageResource(R.mipmap.level62);
                break;
            case 63:
                mImageView.setImageResource(R.mipmap.level63);
                break;
            case 64:
                mImageView.setImageResource(R.mipmap.level64);
                break;
            case 65:
                mImageView.setImageResource(R.mipmap.level65);
                break;
            case 66:
                mImageView.setImageResource(R.mipmap.level66);
                break;
            case 67:
                mImageView.setImageResource(R.mipmap.level67);
                break;
            case 68:
                mImageView.setImageResource(R.mipmap.level68);
                break;
            case 69:
                mImageView.setImageResource(R.mipmap.level69);
                break;
            case 70:
                mImageView.setImageResource(R.mipmap.level70);
                break;
            case 71:
                mImageView.setImageResource(R.mipmap.level71);
                break;
            case 72:
                mImageView.setImageResource(R.mipmap.level72);
                break;
            case 73:
                mImageView.setImageResource(R.mipmap.level73);
                break;
            case 74:
                mImageView.setImageResource(R.mipmap.level74);
                break;
            case 75:
                mImageView.setImageResource(R.mipmap.level75);
                break;
            case 76:
                mImageView.setImageResource(R.mipmap.level76);
                break;
            case 77:
                mImageView.setImageResource(R.mipmap.level77);
                break;
        }
    }

    /**
     * Sets the male or female badge; any other value, including null, hides the view, because null
     * + "" gives the string "null", which matches no case.
     */
    public void sexselect(String type, ImageView mImageView) {
        // A null ImageView is skipped without error, unlike the other setters in this class.
        if (mImageView != null)
            switch (type + "") {
                case "male":
                    // The male and female branches only change the image and do not set VISIBLE,
                    // so a view hidden by an earlier default case stays hidden.
                    mImageView.setImageResource(R.mipmap.bn_man);
                    break;
                case "female":
                    mImageView.setImageResource(R.mipmap.bn_woman);
                    break;
                default:
                    mImageView.setVisibility(View.INVISIBLE);
                    break;
            }
    }

    /**
     * Chooses the badge for a listing kind: "new", "second" or "rent". Any other string falls back
     * to the Q&A topic icon, so the view always gets some image.
     */
    public void house_type(String house_type, ImageView imageView) {
        switch (house_type) {
            case "new":
                imageView.setImageResource(R.mipmap.bn_new);// 新
                break;
            case "second":
                imageView.setImageResource(R.mipmap.bn_used);// 二
                break;
            case "rent":
                imageView.setImageResource(R.mipmap.bn_rank);// 租
                break;
            default:
                imageView.setImageResource(R.mipmap.topic_icon);// 问答 标识
                break;
        }
    }

    /**
     * Numeric form of house_type: 1, 2 and 3 match "new", "second" and "rent", and every other
     * number, including 0 and negatives, gets the topic icon.
     */
    public void house_type_num(int house_type, ImageView imageView) {
        switch (house_type) {
            case 1:
                imageView.setImageResource(R.mipmap.bn_new);// 新
                break;
            case 2:
                imageView.setImageResource(R.mipmap.bn_used);// 二
                break;
            case 3:
                imageView.setImageResource(R.mipmap.bn_rank);// 租
                break;
            default:
                imageView.setImageResource(R.mipmap.topic_icon);// 问答 标识
                break;
        }
    }

    /**
     * 是否是认证经纪人
     */
    public void verify_status(String verify_status, TextView verifyStatus) {
        switch (verify_status) {
            case "noaudit":
                verifyStatus.setText("未认证");
                break;
            case "pending":
                verifyStatus.setText("认证中");
                break;
            case "audited":
                verifyStatus.setText("已认证");
                break;
        }
    }

    /**
     * 付款：月付、季付、半年付、年付
     */
    public void payment(String status, TextView tv_status) {
        // The default branch does nothing, so an unknown payment code keeps whatever the TextView
        // already showed.
        switch (status) {
            case "month":
                tv_status.setText("月付");
                break;
            case "season":
                tv_status.setText("季付");
                break;
            case "half":
                tv_status.setText("半年付");
                break;
            case "year":
                tv_status.setText("年付");
                break;
            default:
                break;
        }
    }

    /**
     * 租赁方式：不限、整租、合租
     */
    public void renttype(String status, TextView tv_status) {
        // "all" maps to the same "不限" label the filter lists use for no restriction; unknown codes
        // leave the text as it was.
        switch (status) {
            case "all":
                tv_status.setText("不限");
                break;
            case "entire":
                tv_status.setText("整租");
                break;
            case "joint":
                tv_status.setText("合租");
                break;
            default:
                break;
        }
    }

    /**
     * 装修情况：精装、简装、毛坯
     */
    public void renovation(String status, TextView tv_status) {
        // Only the three listed codes change the text; anything else leaves the view untouched.
        switch (status) {
            case "hardcover":
                tv_status.setText("精装");
                break;
            case "paperback":
                tv_status.setText("简装");
                break;
            case "rough":
                tv_status.setText("毛坯");
                break;
            default:
                break;
        }
    }

    /**
     * 预约闪电付款 状态
     */
    public void preorder_status(String status, TextView tv_status) {
        // Each order-state code maps to a fixed label; there is no default, so a state added on
        // the server shows the old text until a case is added here.
        switch (status) {
            case "ORDER_NEW": // 待付款
                tv_status.setText("待付款");
                break;
            case "PAY_SUCCESS": // 已支付
                tv_status.setText("订金已支付");
                break;
            case "NOT_ACCEPTED": // 待受理
                tv_status.setText("待受理");
                break;
            case "APPLY_REFUND": // 退款申请中
                tv_status.setText("退款申请中");
                break;
            case "CUSTOMER_SERVICE_APPEAL": // 客户申诉中
                tv_status.setText("客户申诉中");
                break;
            case "BROKER_CONFIRM": // 已收款
                tv_status.setText("已收款");
                break;
            case "REFUND_ERROR": // 退款异常
                tv_status.setText("退款异常");
                break;
            case "ORDER_FINISH": // 订单已完成
                tv_status.setText("订单已完成");
                break;
        }
    }

    /**
     * Returns a drawable id instead of setting a view: positions 0, 1 and 2 get bn_float_1 to
     * bn_float_3, and any other position, such as 3, 10 or -1, gets bn_float_4.
     */
    public int headImg(int position) {
        switch (position) {
            case 0:
                return R.mipmap.bn_float_1;

            case 1:
                return R.mipmap.bn_float_2;

            case 2:
                return R.mipmap.bn_float_3;

            default:
                return R.mipmap.bn_float_4;
        }

    }
}
