package me.welretor.ui.phone;

import me.welretor.ui.ActivityFeedFragmentActivity;

public class ProfileDisplayFragmentActivity extends ActivityFeedFragmentActivity {

    public String getUserId_2() {
        return getIntent().getStringExtra("ID");
    }
}
