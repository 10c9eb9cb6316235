/*
 * Renders one checkin in an activity feed: a header, the checkin's comments with its photo notes
 * placed first, and like and comment buttons. setInfo stores the item, and the like, comment and
 * click handlers all read it later. A like flips the icon at once from the cached liked state,
 * queues a CheckinLikerJob in the background and logs a metric. The comment button and plain item
 * clicks both open the comments screen, but with different flags. Metrics carry view and item ids
 * chosen by the type of the hosting Activity.
 */
package me.welretor.views.activityfeed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import me.welretor.WelreTorApplication;
import me.welretor.R;
import me.welretor.StateManager;
import me.welretor.analytics.Metric;
import me.welretor.api.model.activityfeed.ActivityFeedGroup;
import me.welretor.api.model.activityfeed.ActivityFeedItem;
import me.welretor.api.model.v2.CheckinComment;
import me.welretor.cache.UserContextCacheImpl;
import me.welretor.job.ApiJobManager;
import me.welretor.job.CheckinLikerJob;
import me.welretor.ui.ActivityFeedFragmentActivity;
import me.welretor.ui.activityfeed.HashtagFeedFragmentActivity;
import me.welretor.ui.phone.CheckinCommentsFragmentActivity;
import me.welretor.ui.phone.ItemDetailsFragmentActivity;
import me.welretor.ui.phone.ProfileDisplayFragmentActivity;
import me.welretor.ui.util.UIUtils;
import me.welretor.views.ButtonProgressBarView;

import org.apache.commons.lang3.StringUtils;

public class CheckinInfoView extends ActivityInfoView implements
        ActivityInfoClickListener {
    /**
     * Item last passed to setInfo; the click handlers and metrics read it, so setInfo must run
     * before any click.
     */
    private ActivityFeedItem mActivityFeedItem;
    private ButtonProgressBarView mLikeButton;
    private ImageButton mCommentButton;
    private CheckinInfoHeaderView mCheckinHeaderView;
    private CheckinCommentList mCommentList;

    @Inject ApiJobManager mApiJobManager;

    /**
     * Both like icons are built once in the constructor and then only swapped by initLikeButton
     * and toggleLikeUI.
     */
    private Drawable mLikeButtonInactive;
    private Drawable mLikeButtonActive;
    private View mLikeCommentButtonLayout;

    /**
     * Keys of the map built by getMetricsParams, read back by both tracking methods.
     */
    private static final String mViewKey = "view";
    private static final String mItemIDKey = "item";

    public CheckinInfoView(Context context) {
        this(context, null);
    }

    public CheckinInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        WelreTorApplication.getInstance().inject(this);
        mLikeButton = (ButtonProgressBarView) findViewById(R.id.like_button_progress);
        mCommentButton = (ImageButton) findViewById(R.id.activity_comment_view);
        mCheckinHeaderView = (CheckinInfoHeaderView) findViewById(R.id.checkin_info_header);
        mCommentList = (CheckinCommentList) findViewById(R.id.checkin_comment_list);
        mLikeCommentButtonLayout = findViewById(R.id.action_linear_layout_activity_list_item);

        // Color for the liked icon, taken from the state manager's primary color and the action
        // bar color resource.
        int primaryColor = UIUtils.getCustomColor(StateManager.getPrimaryColor(mContext), R.color.action_bar_background, mContext);

        mLikeButtonInactive = mContext.getResources().getDrawable(R.drawable.like);
        mLikeButtonActive = UIUtils.colorImageDrawablesAndMutate(R.drawable.liked, mContext, primaryColor);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.checkin_info;
    }

    @Override
    public void setInfo(ActivityFeedGroup activityGroup) {
        setInfo(activityGroup, false);
    }

    @Override
    public void setInfo(ActivityFeedGroup activityGroup, boolean expanded) {
        // Only the first activity of the group is shown and tracked, so the group needs at least
        // one; a type 10 view metric with its id is logged on each bind.
        ActivityFeedItem activity = activityGroup.getActivities().get(0);
        Metric.Builder.create().setMetricType(10).setIdentifier("checkin")
                .addMetadata("activityid", activity.getActivityId()).track();
        setInfo(activity, expanded);
    }

    public void setInfo(ActivityFeedItem activity, boolean expanded) {
        mActivityFeedItem = activity;

        // Expanded mode paints the container white, removes its padding and hides the like and
        // comment row.
        if (expanded) {
            View container = findViewById(R.id.activity_info_container);
            container.setBackgroundColor(
                    getResources().getColor(android.R.color.white));
            container.setPadding(0, 0, 0, 0);
            mLikeCommentButtonLayout.setVisibility(View.GONE);
        }

        initLikeButton();
        initCommentButton();

        mCheckinHeaderView.setInfo(activity, false);

        // Copied into a new list so that inserting the notes below leaves the activity's own
        // comment list untouched.
        List<CheckinComment> comments = new ArrayList<>();
        if (activity.getComments() != null) {
            comments.addAll(activity.getComments());
        }

        // Notes become a pseudo-comment by the checkin's source, placed first, only when the
        // checkin has at least one image and non-blank notes. Example: two comments, one photo and
        // the notes "Great view" give a list of three with the notes on top; without a photo the
        // notes are not added at all.
        if (activity.getImages() != null && !activity.getImages().isEmpty() && StringUtils.isNotBlank(activity.getNotes())) {
            CheckinComment notes = new CheckinComment();
            notes.setUser(activity.getSource());
            notes.setMetadataTags(activity.getMetadataTags());
            notes.setComments(activity.getNotes());
            comments.add(0, notes);
        }

        // The list is hidden entirely when there is nothing to show, so no empty comment area
        // remains.
        if (comments != null && !comments.isEmpty()) {
            mCommentList.setVisibility(VISIBLE);

            mCommentList.setInfo(comments, activity, expanded);
        } else {
            mCommentList.setVisibility(GONE);
        }
    }

    private void initLikeButton() {
        Drawable likeButtonDrawable;
        // The starting icon comes from the cached liked state for this item.
        if (UserContextCacheImpl.getInstance().isLiked(mActivityFeedItem)) {
            likeButtonDrawable = mLikeButtonActive;
        } else {
            likeButtonDrawable = mLikeButtonInactive;
        }

        mLikeButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Taps are ignored while the button is not clickable; otherwise a progress
                // indicator shows first, and performLike's call to toggleLikeUI then replaces it
                // with the new icon.
                if (mLikeButton.isClickable()) {
                    mLikeButton.showProgress();
                    performLike(mLikeButton);
                }
            }
        });

        mLikeButton.createImageViewButton(likeButtonDrawable, null);
        mLikeButton.showButton();
    }

    private void initCommentButton() {
        mCommentButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The comment button opens the screen with the keyboard up and scrolled to the
                // bottom. Plain item clicks do neither.
                openDetailedCheckinView(true, true, false);
            }
        });
    }

    @Override
    public void onActivityItemClicked(ActivityFeedGroup activityGroup) {
        // Plain item clicks open the comments screen without the keyboard and without scrolling.
        openDetailedCheckinView(false, false, false);
    }

    private void openDetailedCheckinView(boolean showKeyboard, boolean scrollToBottom, boolean scrollToFirstComment) {
        Intent intent = CheckinCommentsFragmentActivity.createIntent(mContext, mActivityFeedItem, mActivityFeedItem.getActivityId(),
                mActivityFeedItem.getActivityGroupId(), showKeyboard, scrollToBottom, scrollToFirstComment);
        mContext.startActivity(intent);

        // Logged after every open, so item clicks count as start-comment actions just as comment
        // button taps do.
        trackStartCommentAction();
    }

    private void performLike(ButtonProgressBarView likeButtonView) {
        // The state is read before the job is queued, and the icon flips to the opposite at once
        // without waiting for the job. Example: a liked item switches to the inactive icon and
        // logs toggledto "off".
        boolean isLiked = UserContextCacheImpl.getInstance().isLiked(mActivityFeedItem);
        toggleLikeUI(likeButtonView, !isLiked);

        mApiJobManager.addJobInBackground(new CheckinLikerJob(mActivityFeedItem));

        trackLikeAction(isLiked);
    }

    private void toggleLikeUI(ButtonProgressBarView likeButtonView, boolean isLiked) {
        Drawable likeButtonDrawable;
        if (isLiked) {
            likeButtonDrawable = mLikeButtonActive;
        } else {
            likeButtonDrawable = mLikeButtonInactive;
        }

        likeButtonView.createImageViewButton(likeButtonDrawable, null);
        likeButtonView.showButton();
    }

    private void trackStartCommentAction() {
        // getMetricsParams casts the context to Activity, so metrics are skipped when the view
        // lives in any other kind of context.
        if (mContext instanceof Activity) {
            HashMap<String, String> metricsParams = getMetricsParams();
            String viewName = metricsParams.get(mViewKey);
            String itemId = metricsParams.get(mItemIDKey);

            Metric.Builder.create().setIdentifier("startcommentbutton").setMetricType(5)
                    .addMetadata("view", viewName).addMetadata("statusupdateid", mActivityFeedItem.getActivityId())
                    .addMetadata("itemid", itemId).addMetadata("listid", null).track();

        }
    }

    private void trackLikeAction(boolean isLiked) {
        if (mContext instanceof Activity) {
            HashMap<String, String> metricsParams = getMetricsParams();
            String viewName = metricsParams.get(mViewKey);
            String itemId = metricsParams.get(mItemIDKey);

            Metric.Builder.create()
                    .setIdentifier("likebutton")
                    .setMetricType(5)
                    .addMetadata("view", viewName)
                    .addMetadata("statusupdateid", mActivityFeedItem.getActivityId())
                    .addMetadata("itemid", itemId)
                    .addMetadata("listid", null)
                    .addMetadata("toggledto", isLiked ? "off" : "on")
                    .track();
        }
    }

    private HashMap<String, String> getMetricsParams() {
        HashMap<String, String> returnMap = new HashMap<>();
        Activity activity = (Activity) mContext;

        // Only item and profile screens supply an item id; the feed and hashtag screens set just
        // the view name. Any other Activity gives an empty map, so both values reach the metric as
        // null.
        if (activity instanceof ItemDetailsFragmentActivity) {
            returnMap.put(mViewKey, "item");
            returnMap.put(mItemIDKey, ((ItemDetailsFragmentActivity) activity)
                    .getItemId());
        } else if (activity instanceof ProfileDisplayFragmentActivity) {
            returnMap.put(mViewKey, "profile");
            returnMap.put(mItemIDKey, ((ProfileDisplayFragmentActivity) activity)
                    .getProfileUserId());
        } else if (activity instanceof ActivityFeedFragmentActivity) {
            returnMap.put(mViewKey, "activities");
        } else if (activity instanceof HashtagFeedFragmentActivity) {
            returnMap.put(mViewKey, "hashtagfeed");
        }

        return returnMap;
    }
}
