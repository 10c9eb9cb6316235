/*
 * Feed screen that also exposes the "ID" intent extra as the profile user's id.
 */
package me.welretor.ui.phone;

import me.welretor.ui.ActivityFeedFragmentActivity;

public class ProfileDisplayFragmentActivity extends ActivityFeedFragmentActivity {

    public String getProfileUserId() {
        return getIntent().getStringExtra("ID");
    }
}
