/*
 * Stand-in for com.alespero:expandablecardview, which no registry here serves: its first child is
 * the header; a tap on it shows or hides the other children and tells the listener.
 */
package com.alespero.expandablecardview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class ExpandableCardView extends LinearLayout {

    public interface OnExpandedListener {
        void onExpandChanged(View v, boolean isExpanded);
    }

    private OnExpandedListener listener;
    private boolean expanded;

    public ExpandableCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        getChildAt(0).setOnClickListener(v -> {
            expanded = !expanded;
            showContent();
            if (listener != null) {
                listener.onExpandChanged(this, expanded);
            }
        });
        showContent();
    }

    private void showContent() {
        for (int i = 1; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(expanded ? VISIBLE : GONE);
        }
    }

    public void setOnExpandedListener(OnExpandedListener listener) {
        this.listener = listener;
    }
}
