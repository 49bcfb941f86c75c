/*
 * A LinearLayout that shows one message view at a time, built by a BaseMessageTemplate. inflate
 * compares the message type key with the one from the previous call: on a match it lets the
 * template rebind the current child, otherwise it clears all children and asks for a fresh view.
 * The objectName field carries that key between calls, so the first call always builds a new view.
 */
package com.ralsaza.adoor.thefirstdoor.live.template;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class BaseContainerView extends LinearLayout {
    private View convertView = null;
    private String objectName;

    public BaseContainerView(Context context) {
        super(context);
    }

    public BaseContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public View inflate(BaseMessageTemplate template, int position, String objectName, UIMessage message) {

        // Reuse the existing child view only when the message type is unchanged
        if (this.objectName != null && this.objectName.equals(objectName)) {
            convertView = template.getView(convertView, position, this, message);
        } else {
            this.removeAllViews();
            convertView = template.getView(null, position, this, message);
        }

        // A reused child is already attached to this container, so it is added only when it has no
        // parent; adding it again would throw.
        if (convertView.getParent() == null) {
            BaseContainerView.this.addView(convertView);
        }

        this.objectName = objectName;
        return convertView;
    }
}
