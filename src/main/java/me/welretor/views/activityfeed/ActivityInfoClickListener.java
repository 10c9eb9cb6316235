/*
 * Callback a feed card can implement to handle a tap, receiving the group it shows.
 */
package me.welretor.views.activityfeed;

import me.welretor.api.model.activityfeed.ActivityFeedGroup;

public interface ActivityInfoClickListener {
    void onActivityItemClicked(ActivityFeedGroup activityGroup);
}
