/*
 * Shows a two-tab screen with a conversation list on tab 0 and a friend list on tab 1, held in a
 * ViewPager. onCreate reads optional intent extras and then calls loadData. loadData wires the tab
 * buttons, the underline views and the pager, and then addfragment builds both fragments and
 * installs the adapter. Choosing a radio button moves the pager. Selecting a page checks the
 * matching button and shows its underline, so the two stay in step whichever one the user touches.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.entity.LiveRoomInfoEntity;
import com.ralsaza.adoor.thefirstdoor.fragment.McfriendListFragment;
import com.ralsaza.adoor.thefirstdoor.rong.AutoLayoutNewActivity;
import com.ralsaza.adoor.thefirstdoor.rong.MyConversationListFragmentNew;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;

public class LiveMessageActivity extends AutoLayoutNewActivity {
    @Bind(R.id.fanhui)
    ImageView mFanhui;
    @Bind(R.id.message)
    RadioButton mMessage;
    @Bind(R.id.friend)
    RadioButton mFriend;
    @Bind(R.id.radioGroup)
    RadioGroup mRadioGroup;
    @Bind(R.id.add_friend)
    TextView mAddFriend;
    @Bind(R.id.line1)
    View mLine1;
    @Bind(R.id.line2)
    View mLine2;
    @Bind(R.id.view2)
    View view2;
    @Bind(R.id.analyze_viewpager)
    ViewPager mAnalyzeViewpager;
    /**
     * Holds the pages in adapter order, and the index is the page position used by both listeners.
     */
    private ArrayList<Fragment> arrayFragment;
    private MyConversationListFragmentNew mConversationListFragment;
    private McfriendListFragment mMcfriendListFragment;
    /**
     * Defaults to false when the intent has no such extra, and is passed to both fragments through
     * their arguments.
     */
    private boolean is_kanke_message = false;
    private String where;
    private LiveRoomInfoEntity entity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_message);
        ButterKnife.bind(this);
        // Each extra is optional: a missing boolean gives false, and a missing entity or "where"
        // gives null, which addfragment then leaves out of the arguments.
        is_kanke_message = getIntent().getBooleanExtra("is_kanke_message", false);
        entity = (LiveRoomInfoEntity) getIntent().getSerializableExtra("liveRoomInfoEntity");
        where = getIntent().getStringExtra("where");
        loadData();
    }

    /**
     * Puts only "live_record_id" on the intent, so an activity started this way gets the defaults
     * for the three extras read in onCreate.
     */
    public static void actionStart(Activity activity,int live_record_id) {
        Intent intent = new Intent(activity, LiveMessageActivity.class);
        intent.putExtra("live_record_id",live_record_id);
        activity.startActivity(intent);
    }

    protected void loadData() {
        // Touching view2 closes the activity.
        view2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mAnalyzeViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions match arrayFragment order, so 0 is the conversation list and 1 is the
                // friend list. Calling setChecked on a button that is already checked raises no
                // new change event, so this does not bounce back into the radio listener.
                switch (position) {
                    case 0:
                        mMessage.setChecked(true);
                        mLine1.setVisibility(View.VISIBLE);
                        mLine2.setVisibility(View.INVISIBLE);
                        break;
                    case 1:
                        mFriend.setChecked(true);
                        mLine1.setVisibility(View.INVISIBLE);
                        mLine2.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Picking "friend" calls setCurrentItem(1), which fires onPageSelected(1) and
                // shows mLine2. Any other checked id leaves the pager where it is.
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.message:
                        mAnalyzeViewpager.setCurrentItem(0);
                        break;
                    case R.id.friend:
                        mAnalyzeViewpager.setCurrentItem(1);
                        break;
                }
            }
        });
        addfragment();
    }

    private void addfragment() {
        arrayFragment = new ArrayList<>();
        mMcfriendListFragment = new McfriendListFragment();
        mMcfriendListFragment.where = "LiveMessageActivity";
        mConversationListFragment = new MyConversationListFragmentNew();
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_kanke_message", is_kanke_message);
        bundle.putBoolean("live_zhubo_message", true);
        mMcfriendListFragment.setArguments(bundle);
        // "where" is added only when it is non-empty, and the entity only when it is non-null. The
        // fragment then finds no key at all rather than an empty or null value.
        if (where != null && !where.isEmpty()) {
            bundle.putString("where", where);
        }
        if (entity != null) {
            bundle.putSerializable("liveRoomInfoEntity", entity);
        }
        mConversationListFragment.setArguments(bundle);
        // Conversation list shows group conversations only
        Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
                .appendPath("conversationlist")
                .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false")
                .appendQueryParameter(Conversation.ConversationType.GROUP.getName(), "true")
                .appendQueryParameter(Conversation.ConversationType.DISCUSSION.getName(), "false")
                .appendQueryParameter(Conversation.ConversationType.SYSTEM.getName(), "false")
                .build();
        // The URI is built from the app's package name with a conversationlist path. Each
        // conversation type name is a query key set to true or false.
        mConversationListFragment.setUri(uri);
        // The order of these two adds fixes the page indexes used by onPageSelected and the radio
        // listener.
        arrayFragment.add(mConversationListFragment);
        arrayFragment.add(mMcfriendListFragment);
        mAnalyzeViewpager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager()));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    class MyFragmentPagerAdapter extends FragmentPagerAdapter {
        public MyFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the fragment already built in addfragment instead of creating a new one.
            // FragmentPagerAdapter keeps fragments it has added in the FragmentManager, so this is
            // consulted for a position only while no fragment is attached there.
            return arrayFragment.get(position);
        }

        @Override
        public int getCount() {
            return arrayFragment.size();
        }
    }

}
