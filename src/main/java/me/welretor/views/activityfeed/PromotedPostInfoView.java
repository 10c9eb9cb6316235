/*
 * Shows a promoted post in the activity feed: its notes as text, the first image if present, and a
 * button for the first call-to-action when it has a title. Each bind logs one type 10 view metric
 * that records whether an image was shown. Each button tap starts the intent built from the
 * call-to-action's route and logs a type 5 click metric.
 */
package me.welretor.views.activityfeed;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.List;

import me.welretor.R;
import me.welretor.analytics.Metric;
import me.welretor.api.impl.util.RouteHelper;
import me.welretor.api.model.activityfeed.ActivityFeedGroup;
import me.welretor.api.model.activityfeed.ActivityFeedItem;
import me.welretor.api.model.activityfeed.CallToAction;
import me.welretor.api.model.v2.Image;
import me.welretor.ui.util.UIUtils;
import me.welretor.views.ColoredButton;

import org.apache.commons.lang3.StringUtils;

public class PromotedPostInfoView extends ActivityInfoView {

	public PromotedPostInfoView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected int getLayoutResourceId() {
		return R.layout.promoted_post_activity_info;
	}

	@Override
	public void setInfo(ActivityFeedGroup activityGroup) {
		// Only the first activity is used; the builder gathers metadata through both branches and
		// is tracked once at the end.
		final ActivityFeedItem activity = activityGroup.getActivities().get(0);
        Metric.Builder metricBuilder = Metric.Builder.create();
        metricBuilder.addMetadata("activityid", activity.getActivityId());

		TextView promotedText = (TextView) this.findViewById(R.id.promoted_text);
		promotedText.setText(activity.getNotes());
	    final List<Image> images = activity.getImages();
        // The image is hidden when the list is missing or empty or its first entry is null; images
        // after the first are never shown.
        if (images == null || images.isEmpty() || images.get(0) == null) {
            makePromotedImageVisible(false);
            metricBuilder.addMetadata("hasimage", "false");
        }
        else {
            makePromotedImageVisible(true);
            ImageView imageView = ((ImageView)findViewById(R.id.promoted_image));
            int imageWidth = getWidth();
			if (imageWidth == 0) {
				imageWidth = mContext.getResources().getDimensionPixelSize(R.dimen.promoted_post_image_width);
			}
	        // fit() scales the image to the ImageView's measured size, and centerInside keeps the
	        // whole image visible inside it.
	        Picasso.with(mContext)
	                .load(images.get(0).getUrl())
					.fit()
					.centerInside()
	                .into(imageView);
            
            metricBuilder.addMetadata("hasimage", "true");
		}
		
		final List<CallToAction> callToActions = activity.getCallToAction();
		// The button needs a non-null first entry with a non-empty title; a title made only of
		// spaces still passes, since isEmpty rather than isBlank is checked.
		if (callToActions == null || callToActions.isEmpty() || callToActions.get(0) == null || StringUtils.isEmpty(callToActions.get(0).getTitle())) {
			makePromotedCallToActionVisible(false);
		}
		else {
			ColoredButton callToActionButton = ((ColoredButton)findViewById(R.id.promoted_call_to_action));
			makePromotedCallToActionVisible(true);
			callToActionButton.setData(callToActions.get(0).getTitle(), UIUtils.getPrimaryColor(mContext), new OnClickListener() {

					@Override
					public void onClick(View view) {
						// Route and title are read at tap time from the captured list, and the
						// title is passed to the started screen as the TITLE extra.
						String route = callToActions.get(0).getRoute();
						Intent intent = RouteHelper.getIntentFromRoute(route, mContext, activity.getActivityId());
						intent.putExtra("TITLE", callToActions.get(0).getTitle());
						mContext.startActivity(intent);
						
						// Track the click
						Metric.Builder.create().setMetricType(5).setIdentifier("promotedpost")
						              .addMetadata("identifier", activity.getActivityId()).track();
					}
				});
		}

	      // Track the view
        metricBuilder.setMetricType(10).setIdentifier("promotedpost").track();
	}
	
	    private void makePromotedCallToActionVisible(boolean makeVisible) {
        // GONE removes the view from layout rather than just hiding it, so a hidden part takes no
        // space.
        int visibility = (makeVisible)? View.VISIBLE : View.GONE;
        View callToAction = findViewById(R.id.promoted_call_to_action);
        callToAction.setVisibility(visibility);
    }

    private void makePromotedImageVisible(boolean makeVisible) {
        int visibility = (makeVisible)? View.VISIBLE : View.GONE;
        View promotedImage = findViewById(R.id.promoted_image);
        promotedImage.setVisibility(visibility);
    }
}
