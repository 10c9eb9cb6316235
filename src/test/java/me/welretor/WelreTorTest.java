/*
 * Robolectric tests drive the feed, comments and route code end to end. launch starts a screen
 * with feed JSON and an "ID" of 7. card walks from the content root down to one card. lastMetric
 * reads the newest metric log line. The tests check comment text, promoted-post links, like
 * toggling on four screens, comment launch flags and route mapping. FeedRun renders a feed file to
 * a PNG and prints each card's text.
 */
package me.welretor;

import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.gson.Gson;

import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import me.welretor.api.impl.util.RouteHelper;
import me.welretor.api.model.activityfeed.ActivityFeedItem;
import me.welretor.cache.UserContextCacheImpl;
import me.welretor.ui.ActivityFeedFragmentActivity;
import me.welretor.ui.activityfeed.HashtagFeedFragmentActivity;
import me.welretor.ui.phone.CheckinCommentsFragmentActivity;
import me.welretor.ui.phone.ItemDetailsFragmentActivity;
import me.welretor.ui.phone.ProfileDisplayFragmentActivity;

@RunWith(RobolectricTestRunner.class)
public class WelreTorTest {
    /**
     * Expected inner text of the first card's comment list: three name and comment pairs joined by
     * spaces.
     */
    static final String COMMENTS = "Ana: Great coffee Ben: Looks nice Cy: Next time";

    static Activity launch(Class<? extends Activity> screen, String feed) throws Exception {
        // A null feed loads stubs/feed.json; ID is always 7, which the item and profile screens
        // expose.
        Intent intent = new Intent().putExtra("FEED", feed != null ? feed : Files.readString(Paths.get("stubs/feed.json")));
        return Robolectric.buildActivity(screen, intent.putExtra("ID", "7")).setup().get();
    }

    static ViewGroup card(Activity activity, int index) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Path: content frame, then the ScrollView, then the LinearLayout list, then the card at
        // the given index.
        return (ViewGroup) ((ViewGroup) ((ViewGroup) content.getChildAt(0)).getChildAt(0)).getChildAt(index);
    }

    static String lastMetric() {
        // reduce keeps the later of each pair, ending on the last entry; get throws when no metric
        // was logged.
        return ShadowLog.getLogsForTag("Metric").stream().reduce((first, second) -> second).get().msg;
    }

    @Test
    public void feedShowsCheckinsAndPromotedPostsThatOpenTheirRoute() throws Exception {
        Activity feed = launch(ActivityFeedFragmentActivity.class, null);
        // The first stub card shows all its comments, while the second hides its comment list.
        assertEquals(COMMENTS, shadowOf((View) card(feed, 0).findViewById(R.id.checkin_comment_list)).innerText());
        assertEquals(View.GONE, card(feed, 1).findViewById(R.id.checkin_comment_list).getVisibility());
        // The started intent must open the item screen titled "See the item" with ID 42.
        card(feed, 2).findViewById(R.id.promoted_call_to_action).performClick();
        ItemDetailsFragmentActivity item = Robolectric.buildActivity(ItemDetailsFragmentActivity.class,
                shadowOf(feed).getNextStartedActivity()).setup().get();
        assertEquals("See the item 42", item.getTitle() + " " + item.getItemId());
        // Emptying the title text in the stub must hide the call-to-action button.
        feed = launch(ActivityFeedFragmentActivity.class, Files.readString(Paths.get("stubs/feed.json")).replace("See the item", ""));
        assertEquals(View.GONE, card(feed, 2).findViewById(R.id.promoted_call_to_action).getVisibility());
    }

    @Test
    public void likeAndUnlikeOnEachScreen() throws Exception {
        // On each screen, two clicks on the first card's like button must show the liked and then
        // the like drawable, log metric 5 with that screen's view name, and flip the cache for c1.
        // Each pair of clicks returns the cache to unliked, so the next screen starts from the
        // same state.
        List<Class<? extends Activity>> screens = List.of(ItemDetailsFragmentActivity.class,
                ProfileDisplayFragmentActivity.class, ActivityFeedFragmentActivity.class, HashtagFeedFragmentActivity.class);
        String[] views = {"item", "profile", "activities", "hashtagfeed"};
        ActivityFeedItem item = new Gson().fromJson("{activityId:c1}", ActivityFeedItem.class);
        for (int i = 0; i < 4; i++) {
            ViewGroup like = card(launch(screens.get(i), null), 0).findViewById(R.id.like_button_progress);
            for (boolean liked : new boolean[] {true, false}) {
                like.performClick();
                assertEquals(liked ? R.drawable.liked : R.drawable.like,
                        shadowOf(((ImageView) like.getChildAt(0)).getDrawable()).getCreatedFromResId());
                // Only the item and profile screens, indexes 0 and 1, report the launch ID 7 as
                // itemid; the feed screens report null.
                assertEquals("5 likebutton {view=" + views[i] + ", statusupdateid=c1, itemid=" + (i < 2 ? "7" : "null")
                        + ", listid=null, toggledto=" + (liked ? "on}" : "off}"), lastMetric());
                // The cache changes on the job thread, so poll up to 100 times at 10 ms, about one
                // second, before asserting.
                for (int wait = 0; wait < 100 && UserContextCacheImpl.getInstance().isLiked(item) != liked; wait++) {
                    Thread.sleep(10);
                }
                assertEquals(liked, UserContextCacheImpl.getInstance().isLiked(item));
            }
        }
    }

    @Test
    public void cardClickAndCommentButtonOpenTheComments() throws Exception {
        Activity feed = launch(ActivityFeedFragmentActivity.class, null);
        // The card tap opens comments with both flags false, and the comment button opens them
        // with both flags true.
        card(feed, 0).performClick();
        card(feed, 0).findViewById(R.id.activity_comment_view).performClick();
        assertEquals("5 startcommentbutton {view=activities, statusupdateid=c1, itemid=null, listid=null}", lastMetric());
        for (boolean flags : new boolean[] {true, false}) {
            // The most recent intent comes first, so the comment button's intent is checked before
            // the card tap's.
            Intent intent = shadowOf(feed).getNextStartedActivity();
            assertEquals(flags + " " + flags, intent.getExtras().get("SHOW_KEYBOARD") + " " + intent.getExtras().get("SCROLL_TO_BOTTOM"));
            Activity comments = Robolectric.buildActivity(CheckinCommentsFragmentActivity.class, intent).setup().get();
            assertEquals(COMMENTS, shadowOf((View) comments.findViewById(R.id.checkin_comment_list)).innerText());
            // The expanded comments screen hides the card's action row.
            assertEquals(View.GONE, comments.findViewById(R.id.action_linear_layout_activity_list_item).getVisibility());
            // The low four bits hold the soft-input state; only the flagged launch may request the
            // visible state.
            assertEquals(flags, (comments.getWindow().getAttributes().softInputMode & 15) == 4); // STATE_VISIBLE
        }
    }

    @Test
    public void routesMapToScreensOrLinks() {
        String intents = "";
        // Three routes reach app screens, and the web address becomes a view intent; "activities"
        // has no part after a slash, so the expected output shows no ID.
        for (String route : new String[] {"profile/5", "hashtag/fun", "activities", "https://example.com/a"}) {
            Intent intent = RouteHelper.getIntentFromRoute(route, RuntimeEnvironment.getApplication(), "p1");
            intents += intent.getAction() + " " + intent.toUri(0) + "\n";
        }
        assertEquals("null #Intent;component=me.welretor/.ui.phone.ProfileDisplayFragmentActivity;S.ID=5;end\n"
                + "null #Intent;component=me.welretor/.ui.activityfeed.HashtagFeedFragmentActivity;S.ID=fun;end\n"
                + "null #Intent;component=me.welretor/.ui.ActivityFeedFragmentActivity;end\n"
                + "android.intent.action.VIEW https://example.com/a\n", intents);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class FeedRun {

        @Test
        public void run() throws Exception {
            // The feed path comes from the "feed" system property, which this run needs.
            Activity activity = launch(ActivityFeedFragmentActivity.class, Files.readString(Paths.get(System.getProperty("feed"))));
            View decor = activity.getWindow().getDecorView();
            // Measures and lays out at a fixed 480 by 800, matching the bitmap drawn below.
            decor.measure(makeMeasureSpec(480, EXACTLY), makeMeasureSpec(800, EXACTLY));
            decor.layout(0, 0, 480, 800);
            ViewGroup list = (ViewGroup) card(activity, 0).getParent();
            for (int i = 0; i < list.getChildCount(); i++) {
                // Prints each card's visible text, numbered from 1.
                System.out.println("Card " + (i + 1) + ": " + shadowOf(list.getChildAt(i)).innerText());
            }
            Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            // Writes to target/feed.png; PNG is lossless, so the quality value of 100 has no
            // effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream("target/feed.png"));
        }
    }
}
