package android.databinding;

import android.view.View;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.databinding.MyorderListItemBinding;

/**
 * Maps the app's data-binding layouts to their binding classes, as the data-binding compiler would
 * generate it (DataBindingUtil looks this class up by name). The app has one such layout.
 */
class DataBinderMapper {
    /** The app's minSdkVersion; ViewDataBinding reads it when first loaded. */
    static final int TARGET_MIN_SDK = 19;

    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        return layoutId == R.layout.myorder_list_item ? MyorderListItemBinding.bind(view, component) : null;
    }

    ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    int getLayoutId(String tag) {
        return "layout/myorder_list_item_0".equals(tag) ? R.layout.myorder_list_item : 0;
    }

    String convertBrIdToString(int id) {
        return null;
    }
}
