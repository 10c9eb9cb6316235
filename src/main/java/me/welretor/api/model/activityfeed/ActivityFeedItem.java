/*
 * Read-only model of one feed activity, filled by Gson from JSON field names. It carries its ids,
 * author, notes, images, comments, tags and call-to-action entries.
 */
package me.welretor.api.model.activityfeed;

import java.util.List;

import me.welretor.api.model.v2.CheckinComment;
import me.welretor.api.model.v2.Image;
import me.welretor.api.model.v2.User;

public class ActivityFeedItem {
    /**
     * Key for the like state in the user context cache, so items with equal ids share one like.
     */
    private String activityId;
    private String activityGroupId;
    private String notes;
    private User source;
    /**
     * CheckinInfoHeaderView shows only the first image and treats null or empty as no image.
     */
    private List<Image> images;
    /**
     * Any list may be null when the JSON omits it.
     */
    private List<CheckinComment> comments;
    private List<String> metadataTags;
    private List<CallToAction> callToAction;

    public String getActivityId() {
        return activityId;
    }

    public String getActivityGroupId() {
        return activityGroupId;
    }

    public String getNotes() {
        return notes;
    }

    public User getSource() {
        return source;
    }

    public List<Image> getImages() {
        return images;
    }

    public List<CheckinComment> getComments() {
        return comments;
    }

    public List<String> getMetadataTags() {
        return metadataTags;
    }

    public List<CallToAction> getCallToAction() {
        return callToAction;
    }
}
