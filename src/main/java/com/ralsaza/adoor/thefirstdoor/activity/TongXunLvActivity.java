/*
 * Contact picker for sending invitations. loadData checks READ_CONTACTS and asks for it when
 * needed. readContacts turns each phone row into a DataBean, drops repeated numbers, sorts by
 * first letter and refreshes the adapter. The adapter reports the checked count through canInvite,
 * and the select-all box forwards its state to the registered listener. The invite button collects
 * the chosen contacts and opens InviteJoinPop. Subclasses change only adapterType.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.Manifest;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ralsaza.adoor.thefirstdoor.MyApplication;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.adpter.TongXunLuAdapter;
import com.ralsaza.adoor.thefirstdoor.entity.TongXunLvEntity;
import com.ralsaza.adoor.thefirstdoor.fragment.OnCanInviteListener;
import com.ralsaza.adoor.thefirstdoor.utils.PermissionUtil;
import com.ralsaza.adoor.thefirstdoor.utils.PinyinComparatortxl;
import com.ralsaza.adoor.thefirstdoor.view.CharacterParser;
import com.ralsaza.adoor.thefirstdoor.view.InviteJoinPop;
import com.ralsaza.adoor.thefirstdoor.view.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 手机通讯录：读取本机联系人，按拼音首字母排列，勾选未注册的联系人发送邀请（InviteJoinPop）
 */
public class TongXunLvActivity extends BaseActivity implements View.OnClickListener, OnCanInviteListener {

    /** Select-all on the header; the list adapter registers itself here. */
    public interface OnIsCheckAllListener {
        void isCheckAll(boolean isAllCheck);
    }

    /**
     * Null unless the adapter registers itself. Whether it is null decides if the select-all box
     * is shown.
     */
    private OnIsCheckAllListener mOnIsCheckAllListener;
    /**
     * The same list instance is handed to the adapter, so readContacts refills it in place and
     * notifies the adapter instead of replacing it.
     */
    private final List<TongXunLvEntity.DataBean> mContacts = new ArrayList<>();
    private TongXunLuAdapter mAdapter;
    private ListView mListView;
    private CheckBox mCheckAll;
    private Button mBtnInvite;
    private TextView mEmpty;

    public void setOnIsCheckAllListener(OnIsCheckAllListener listener) {
        mOnIsCheckAllListener = listener;
    }

    /** Host type for TongXunLuAdapter: 0 this screen, 1 the live screen, 2 the transparent one. */
    protected int adapterType() {
        return 0;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_tong_xun_lv;
    }

    @Override
    protected void initViews() {
        // InviteJoinSuccessPop closes the invite screens by this name once the invitation is sent.
        MyApplication.addDestoryActivity(this, "TongXunLvActivity");
        mListView = (ListView) findViewById(R.id.lv_contacts);
        mCheckAll = (CheckBox) findViewById(R.id.ck_all);
        mBtnInvite = (Button) findViewById(R.id.btn_invite);
        mEmpty = (TextView) findViewById(R.id.tv_empty);
        SideBar sideBar = (SideBar) findViewById(R.id.side_bar);
        sideBar.setTextView((TextView) findViewById(R.id.tv_letter_overlay));
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Looks up the first letter touched on the side bar. The lookup gives -1 when no
                // contact starts with that letter, and the list then stays where it is.
                int position = mAdapter == null ? -1 : mAdapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    mListView.setSelection(position);
                }
            }
        });
        // The adapter must be built before the select-all visibility is decided below, because the
        // adapter is what may register the listener.
        mAdapter = new TongXunLuAdapter(this, mContacts, adapterType());
        mAdapter.setOnCanInviteListener(this);
        mListView.setAdapter(mAdapter);
        // The live host registers no select-all listener, so it gets no select-all box.
        mCheckAll.setVisibility(mOnIsCheckAllListener == null ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void initEvents() {
        findViewById(R.id.l_image).setOnClickListener(this);
        mCheckAll.setOnClickListener(this);
        mBtnInvite.setOnClickListener(this);
    }

    @Override
    protected void initVariables() {
    }

    @Override
    protected void loadData() {
        // With the permission already held, the contacts are read now. Otherwise the result
        // arrives in onRequestPermissionsResult.
        if (PermissionUtil.hasPermissions(this, Manifest.permission.READ_CONTACTS)) {
            readContacts();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS},
                    PermissionUtil.REQUEST_READ_CONTACTS);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for other request codes are left to super.
        if (requestCode != PermissionUtil.REQUEST_READ_CONTACTS) {
            return;
        }
        if (PermissionUtil.verifyPermissions(grantResults)) {
            readContacts();
        } else {
            // When the permission is denied, the list stays empty and the empty hint is shown.
            toast("未获得通讯录权限，无法读取联系人");
            mEmpty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * One row per phone number, shaped as the contact bean's JSON. Device contacts are not matched
     * against registered users here, so every row is "未注册" and can be invited.
     */
    private void readContacts() {
        // Clearing first means a repeated read does not duplicate rows.
        mContacts.clear();
        Gson gson = new Gson();
        Set<String> seen = new HashSet<>();
        // Rows come in the provider's sort-key order, so when a number repeats, the first name in
        // that order is kept.
        Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                null, null, ContactsContract.CommonDataKinds.Phone.SORT_KEY_PRIMARY);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // Keeps digits only, then strips a leading country code. "+86 138-0013-8000"
                // becomes "8613800138000", which has 13 digits, and then "13800138000".
                String mobile = cursor.getString(1) == null ? "" : cursor.getString(1).replaceAll("[^0-9]", "");
                if (mobile.startsWith("86") && mobile.length() == 13) {
                    mobile = mobile.substring(2);
                }
                // Rows without any digit are skipped. So are numbers already seen, since seen.add
                // returns false for a repeat, such as one number saved under two contacts.
                if (mobile.isEmpty() || !seen.add(mobile)) {
                    continue;
                }
                // A blank name falls back to the number itself.
                String name = TextUtils.isEmpty(cursor.getString(0)) ? mobile : cursor.getString(0).trim();
                JsonObject bean = new JsonObject();
                bean.addProperty("name", name);
                bean.addProperty("mobile", mobile);
                bean.addProperty("firstPinYin", firstLetter(name));
                bean.addProperty("sign", "未注册");
                // The row is built as JSON and converted with Gson so the values land under the
                // bean's JSON field names.
                mContacts.add(gson.fromJson(bean, TongXunLvEntity.DataBean.class));
            }
            cursor.close();
        }
        // Stable sort: within a letter the contacts keep the provider's name order.
        Collections.sort(mContacts, new PinyinComparatortxl());
        mAdapter.notifyDataSetChanged();
        mEmpty.setVisibility(mContacts.isEmpty() ? View.VISIBLE : View.GONE);
        // A freshly loaded list has nothing counted as checked, so the invite button is reset.
        updateInvite(0);
    }

    private static String firstLetter(String name) {
        String pinyin = CharacterParser.getInstance().getSelling(name);
        // Uses the first letter of the spelling, upper-cased, so a spelling that starts with "z"
        // gives "Z". An empty spelling or a first character outside A to Z, such as a digit, gives
        // "#".
        String letter = pinyin.isEmpty() ? "#" : pinyin.substring(0, 1).toUpperCase();
        return letter.matches("[A-Z]") ? letter : "#";
    }

    private List<TongXunLvEntity.DataBean> chosen() {
        List<TongXunLvEntity.DataBean> list = new ArrayList<>();
        for (TongXunLvEntity.DataBean bean : mContacts) {
            // Checked contacts marked "已注册" are left out.
            if (bean.is_choose() && !"已注册".equals(bean.getSign())) {
                list.add(bean);
            }
        }
        return list;
    }

    private void updateInvite(int count) {
        // At zero the button is disabled and reads "邀请". At 3 it reads "邀请(3)".
        mBtnInvite.setEnabled(count > 0);
        mBtnInvite.setText(count > 0 ? "邀请(" + count + ")" : "邀请");
    }

    @Override
    public void canInvite(boolean canInvite, int type, int index) {
        // The adapter reports its checked count as type.
        updateInvite(canInvite ? type : 0);
        if (!canInvite) {
            // When the adapter reports nothing to invite, the select-all box is unchecked as well.
            mCheckAll.setChecked(false);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.l_image:
                finish();
                break;
            case R.id.ck_all:
                if (mOnIsCheckAllListener != null) {
                    mOnIsCheckAllListener.isCheckAll(mCheckAll.isChecked());
                }
                // The count is taken straight from the list after the listener has applied the
                // select-all state.
                updateInvite(chosen().size());
                break;
            case R.id.btn_invite:
                // The selection is recounted from the list at click time, and an empty selection
                // only shows a toast.
                List<TongXunLvEntity.DataBean> list = chosen();
                if (list.isEmpty()) {
                    toast("请选择要邀请的联系人");
                } else {
                    new InviteJoinPop(this, getWindow(), mBtnInvite).showPopupWindow(list);
                }
                break;
        }
    }
}
