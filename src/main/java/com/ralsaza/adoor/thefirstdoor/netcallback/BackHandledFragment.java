package com.ralsaza.adoor.thefirstdoor.netcallback;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * Fragment that may consume the back key. When created it tells a host activity implementing
 * BackHandledInterface that it is the selected fragment, so the host can ask onBackPressed first.
 */
public abstract class BackHandledFragment extends Fragment {

    /** @return true if the fragment handled the back press, false to let the activity handle it. */
    public abstract boolean onBackPressed();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() instanceof BackHandledInterface) {
            ((BackHandledInterface) getActivity()).setSelectedFragment(this);
        }
    }
}
