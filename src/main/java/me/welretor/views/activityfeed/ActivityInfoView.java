/*
 * Base for feed cards: the constructor inflates the subclass's layout into this linear layout, and
 * subclasses fill it from a group.
 */
package me.welretor.views.activityfeed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import me.welretor.api.model.activityfeed.ActivityFeedGroup;

public abstract class ActivityInfoView extends LinearLayout {
    protected Context mContext;

    public ActivityInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // This calls the subclass method before the subclass constructor body runs, so
        // getLayoutResourceId must not rely on subclass fields.
        LayoutInflater.from(context).inflate(getLayoutResourceId(), this);
    }

    protected abstract int getLayoutResourceId();

    public abstract void setInfo(ActivityFeedGroup activityGroup);

    /**
     * By default the expanded flag makes no difference.
     */
    public void setInfo(ActivityFeedGroup activityGroup, boolean expanded) {
        setInfo(activityGroup);
    }
}
