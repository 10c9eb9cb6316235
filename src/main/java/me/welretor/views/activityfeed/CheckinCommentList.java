/*
 * Vertical list that rebuilds one text row per comment, each showing the author's name, a colon
 * and the text.
 */
package me.welretor.views.activityfeed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import me.welretor.api.model.activityfeed.ActivityFeedItem;
import me.welretor.api.model.v2.CheckinComment;

public class CheckinCommentList extends LinearLayout {

    public CheckinCommentList(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setInfo(List<CheckinComment> comments, ActivityFeedItem activity, boolean expanded) {
        // Clears old rows first, so calling setInfo again replaces the rows rather than appending.
        removeAllViews();
        // A null list, or a comment without a user, throws here.
        for (CheckinComment comment : comments) {
            TextView row = new TextView(getContext());
            row.setText(comment.getUser().getName() + ": " + comment.getComments());
            addView(row);
        }
    }
}
