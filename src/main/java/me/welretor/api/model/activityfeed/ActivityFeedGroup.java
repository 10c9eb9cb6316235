/*
 * Holds one feed card's data as Gson parses it: a type string that selects the card view, and the
 * activities it shows.
 */
package me.welretor.api.model.activityfeed;

import java.util.List;

public class ActivityFeedGroup {
    private String type;
    private List<ActivityFeedItem> activities;

    public String getType() {
        return type;
    }

    public List<ActivityFeedItem> getActivities() {
        return activities;
    }
}
