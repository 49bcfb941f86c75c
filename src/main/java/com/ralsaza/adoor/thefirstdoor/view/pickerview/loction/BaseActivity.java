/*
 * Activity base class whose only override passes the persistable-state form of onCreate straight
 * to the superclass.
 */
package com.ralsaza.adoor.thefirstdoor.view.pickerview.loction;

import android.app.Activity;
import android.os.Bundle;
import android.os.PersistableBundle;

public class BaseActivity extends Activity {
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }
}
