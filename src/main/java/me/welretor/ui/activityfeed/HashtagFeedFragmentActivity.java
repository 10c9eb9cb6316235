/*
 * Hashtag screen that draws the same JSON-driven feed as the main feed screen, using its shared
 * static builder.
 */
package me.welretor.ui.activityfeed;

import android.app.Activity;
import android.os.Bundle;

import me.welretor.ui.ActivityFeedFragmentActivity;

public class HashtagFeedFragmentActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityFeedFragmentActivity.showFeed(this);
    }
}
