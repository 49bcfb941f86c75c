/*
 * Ties itself to one Acp request through the generation number in its Intent, and acts only while
 * the shared STATE owns that generation. It shows the purpose text, asks the system, and passes
 * the result back through STATE.
 */
package com.ralsaza.adoor.thefirstdoor.redpacket.acp;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import com.ralsaza.adoor.thefirstdoor.utils.PermissionPurpose;

/**
 * Invisible screen that shows the system permission dialog for Acp's current request and hands
 * the answer back. Leaving it without an answer denies the request.
 */
public class AcpActivity extends Activity {

    private static final int REQUEST_CODE = 0x0AC9;
    private int mGeneration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // -1 when the extra is missing.
        mGeneration = getIntent().getIntExtra(Acp.EXTRA_GENERATION, -1);
        // For a generation STATE does not own, no dialog is shown and the screen just closes.
        if (!Acp.STATE.owns(mGeneration)) {
            finish();
            return;
        }
        PermissionPurpose.show(this, Acp.STATE.getPurpose());
        if (Acp.STATE.markSystemRequested()) {
            ActivityCompat.requestPermissions(this, Acp.STATE.getPermissions(), REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Results for another request code or generation are dropped, but the purpose is dismissed
        // and the screen closes either way.
        if (requestCode == REQUEST_CODE && Acp.STATE.owns(mGeneration)) {
            Acp.STATE.deliverResult(permissions, grantResults);
        }
        PermissionPurpose.dismiss(this);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // isFinishing keeps a destroy caused by a configuration change from cancelling the
        // request.
        if (isFinishing() && Acp.STATE.owns(mGeneration)) {
            Acp.STATE.cancel();
        }
    }
}
