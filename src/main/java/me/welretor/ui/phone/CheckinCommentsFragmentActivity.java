/*
 * Shows one activity in expanded form on a comments screen. createIntent serializes the item to
 * JSON along with three display flags. onCreate rebuilds the item, wraps the card in a scroll
 * view, then applies the keyboard and scroll flags.
 */
package me.welretor.ui.phone;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ScrollView;

import com.google.gson.Gson;

import me.welretor.R;
import me.welretor.api.model.activityfeed.ActivityFeedItem;
import me.welretor.views.activityfeed.CheckinInfoView;

public class CheckinCommentsFragmentActivity extends Activity {

    public static Intent createIntent(Context context, ActivityFeedItem item, String activityId, String activityGroupId,
            boolean showKeyboard, boolean scrollToBottom, boolean scrollToFirstComment) {
        // The item travels as a JSON string, so only its serialized fields reach the new screen.
        return new Intent(context, CheckinCommentsFragmentActivity.class).putExtra("ITEM", new Gson().toJson(item))
                .putExtra("SHOW_KEYBOARD", showKeyboard).putExtra("SCROLL_TO_BOTTOM", scrollToBottom)
                .putExtra("SCROLL_TO_FIRST_COMMENT", scrollToFirstComment);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CheckinInfoView checkinView = new CheckinInfoView(this);
        // Passing true asks the check-in card for its expanded state.
        checkinView.setInfo(new Gson().fromJson(getIntent().getStringExtra("ITEM"), ActivityFeedItem.class), true);
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(checkinView);
        setContentView(scrollView);
        if (getIntent().getBooleanExtra("SHOW_KEYBOARD", false)) {
            // Asks for the soft keyboard to show on entry.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
        if (getIntent().getBooleanExtra("SCROLL_TO_BOTTOM", false)) {
            // Posting waits until layout is done, so the scroll extent is known. Scrolling to the
            // bottom wins when both scroll flags are set.
            scrollView.post(() -> scrollView.fullScroll(View.FOCUS_DOWN));
        } else if (getIntent().getBooleanExtra("SCROLL_TO_FIRST_COMMENT", false)) {
            // Uses the comment list's top offset within its parent as the scroll position.
            scrollView.post(() -> scrollView.scrollTo(0, findViewById(R.id.checkin_comment_list).getTop()));
        }
    }
}
