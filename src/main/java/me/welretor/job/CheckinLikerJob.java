/*
 * Background job that flips one activity's like state in the shared user context cache when run.
 */
package me.welretor.job;

import me.welretor.api.model.activityfeed.ActivityFeedItem;
import me.welretor.cache.UserContextCacheImpl;

public class CheckinLikerJob implements Runnable {
    private final ActivityFeedItem mActivity;

    public CheckinLikerJob(ActivityFeedItem activity) {
        mActivity = activity;
    }

    @Override
    public void run() {
        // Running it twice restores the original state.
        UserContextCacheImpl.getInstance().toggleLike(mActivity);
    }
}
