package com.ralsaza.adoor.thefirstdoor.view;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Spinning progress dialog with a message; cancel tells whether the back key may close it.
 */
public class MProgressDialog extends ProgressDialog {

    public MProgressDialog(Context context, boolean cancel) {
        super(context);
        setIndeterminate(true);
        setCancelable(cancel);
        setCanceledOnTouchOutside(false);
    }
}
