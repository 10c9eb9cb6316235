/*
 * Feed screen that also exposes the "ID" intent extra as the item id.
 */
package me.welretor.ui.phone;

import me.welretor.ui.ActivityFeedFragmentActivity;

public class ItemDetailsFragmentActivity extends ActivityFeedFragmentActivity {

    public String getItemId() {
        return getIntent().getStringExtra("ID");
    }
}
