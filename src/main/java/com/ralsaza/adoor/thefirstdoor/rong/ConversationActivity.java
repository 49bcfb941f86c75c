package com.ralsaza.adoor.thefirstdoor.rong;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;

import com.ralsaza.adoor.thefirstdoor.db.DBDao;
import com.ralsaza.adoor.thefirstdoor.db.User;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;

import io.rong.imkit.fragment.ConversationFragment;

/**
 * The 1:1 chat screen, opened by the IM kit through rong://&lt;package&gt;/conversation/&lt;type&gt;?targetId=..&amp;title=..
 * It hosts the kit's conversation fragment, which reads the same uri.
 */
public class ConversationActivity extends AppCompatActivity {
    /**
     * The chat screen opened last, while it is alive. Screens that open another chat finish it first so that only one
     * stays on the stack.
     */
    public static ConversationActivity mConversationActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mConversationActivity = this;
        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        setContentView(container);
        Uri uri = getIntent().getData();
        if (uri != null) {
            // The partner's id, which a received order card (ClientSendOrderProvider) hands on as the order's client.
            PreferencesUtils.putString(this, "otherId", uri.getQueryParameter("targetId"));
        }
        if (uri != null && uri.getQueryParameter("title") != null) {
            setTitle(uri.getQueryParameter("title"));
            // Kept in the local user cache: a push from this partner opens the chat under his name.
            User user = new User();
            user.setUuid(uri.getQueryParameter("targetId"));
            user.setUnikename(uri.getQueryParameter("title"));
            new DBDao(this).save(user);
        }
        if (savedInstanceState == null) {
            ConversationFragment fragment = new ConversationFragment();
            fragment.setUri(uri);
            getSupportFragmentManager().beginTransaction().add(container.getId(), fragment).commit();
        }
    }

    @Override
    protected void onDestroy() {
        if (mConversationActivity == this) {
            mConversationActivity = null;
        }
        super.onDestroy();
    }
}
