/*
 * Header of a check-in card: the author's name, then either the first image loaded by Picasso or
 * the notes, never both.
 */
package me.welretor.views.activityfeed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import me.welretor.api.model.activityfeed.ActivityFeedItem;

public class CheckinInfoHeaderView extends LinearLayout {
    private final TextView mName, mNotes;
    private final ImageView mImage;

    public CheckinInfoHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        addView(mName = new TextView(context));
        // The image is full width with a fixed height of 240 pixels, giving fit() a size to scale
        // into.
        addView(mImage = new ImageView(context), LayoutParams.MATCH_PARENT, 240);
        addView(mNotes = new TextView(context));
    }

    public void setInfo(ActivityFeedItem activity, boolean expanded) {
        mName.setText(activity.getSource().getName());
        // Null and empty image lists both count as no image.
        boolean hasImage = activity.getImages() != null && !activity.getImages().isEmpty();
        mImage.setVisibility(hasImage ? VISIBLE : GONE);
        mNotes.setVisibility(hasImage ? GONE : VISIBLE);
        // The notes text is set even while hidden.
        mNotes.setText(activity.getNotes());
        if (hasImage) {
            // fit with centerInside scales the image within the view's bounds while keeping its
            // aspect ratio.
            Picasso.with(getContext()).load(activity.getImages().get(0).getUrl()).fit().centerInside().into(mImage);
        }
    }
}
