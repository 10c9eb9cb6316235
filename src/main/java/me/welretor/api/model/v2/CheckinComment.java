/*
 * Model of one comment: its author, text and tags. CheckinCommentList renders each comment as the
 * author's name, a colon and the text.
 */
package me.welretor.api.model.v2;

import java.util.List;

public class CheckinComment {
    private User user;
    /**
     * Holds the single comment text despite the plural name.
     */
    private String comments;
    private List<String> metadataTags;

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public void setMetadataTags(List<String> metadataTags) {
        this.metadataTags = metadataTags;
    }
}
