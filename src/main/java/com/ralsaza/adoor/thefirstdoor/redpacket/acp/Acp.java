package com.ralsaza.adoor.thefirstdoor.redpacket.acp;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import java.util.Arrays;

/**
 * Runtime permission requests. Permissions already granted are reported at once; otherwise the
 * transparent AcpActivity asks the system and reports the answer. One request runs at a time.
 */
public class Acp {

    static final AcpRequestState STATE = new AcpRequestState();
    static final String EXTRA_GENERATION = "acp_generation";

    private static Acp sInstance;
    private final Context mContext;

    private Acp(Context context) {
        mContext = context;
    }

    public static synchronized Acp getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new Acp(context.getApplicationContext());
        }
        return sInstance;
    }

    public void request(AcpOptions options, AcpListener listener) {
        if (!STATE.begin(options, listener)) {
            // another request is still waiting for the user
            if (listener != null) {
                listener.onDenied(Arrays.asList(options.getPermissions()));
            }
            return;
        }
        boolean granted = true;
        for (String permission : options.getPermissions()) {
            granted &= ContextCompat.checkSelfPermission(mContext, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            STATE.finishPrecheckGranted();
            return;
        }
        Intent intent = new Intent(mContext, AcpActivity.class);
        intent.putExtra(EXTRA_GENERATION, STATE.getGeneration());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }
}
