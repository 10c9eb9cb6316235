/*
 * Builds a scrolling feed screen from the JSON in the "FEED" intent extra. Each group becomes a
 * promoted-post or check-in card, and cards that also handle clicks receive their own group on
 * tap. showFeed is static so other screens reuse it.
 */
package me.welretor.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.google.gson.Gson;

import me.welretor.api.model.activityfeed.ActivityFeedGroup;
import me.welretor.views.activityfeed.ActivityInfoClickListener;
import me.welretor.views.activityfeed.ActivityInfoView;
import me.welretor.views.activityfeed.CheckinInfoView;
import me.welretor.views.activityfeed.PromotedPostInfoView;

public class ActivityFeedFragmentActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showFeed(this);
    }

    public static void showFeed(Activity activity) {
        // Without this extra the activity keeps its default title.
        if (activity.getIntent().hasExtra("TITLE")) {
            activity.setTitle(activity.getIntent().getStringExtra("TITLE"));
        }
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        // Gson returns null for a missing extra, which the loop treats as an empty feed.
        ActivityFeedGroup[] groups = new Gson().fromJson(activity.getIntent().getStringExtra("FEED"), ActivityFeedGroup[].class);
        for (ActivityFeedGroup group : groups == null ? new ActivityFeedGroup[0] : groups) {
            // Only the exact type "promotedpost" gets the promoted view; any other or null type
            // falls back to a check-in card.
            ActivityInfoView view = "promotedpost".equals(group.getType())
                    ? new PromotedPostInfoView(activity, null) : new CheckinInfoView(activity);
            view.setInfo(group);
            if (view instanceof ActivityInfoClickListener) {
                // The clicked view is the card itself, and it receives the group captured for this
                // iteration.
                view.setOnClickListener(v -> ((ActivityInfoClickListener) v).onActivityItemClicked(group));
            }
            list.addView(view);
        }
        ScrollView scrollView = new ScrollView(activity);
        scrollView.addView(list);
        activity.setContentView(scrollView);
    }
}
