/*
 * Process-wide set of liked activity ids, read by isLiked and flipped by toggleLike.
 */
package me.welretor.cache;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import me.welretor.api.model.activityfeed.ActivityFeedItem;

public class UserContextCacheImpl {
    private static final UserContextCacheImpl sInstance = new UserContextCacheImpl();
    /**
     * A concurrent set lets the background like job write while other threads read; ids must be
     * non-null, since it throws on null.
     */
    private final Set<String> mLikedIds = ConcurrentHashMap.newKeySet();

    public static UserContextCacheImpl getInstance() {
        return sInstance;
    }

    public boolean isLiked(ActivityFeedItem activity) {
        return mLikedIds.contains(activity.getActivityId());
    }

    public void toggleLike(ActivityFeedItem activity) {
        // remove returns false when the id was absent, so one call flips unliked to liked or back.
        if (!mLikedIds.remove(activity.getActivityId())) {
            mLikedIds.add(activity.getActivityId());
        }
    }
}
