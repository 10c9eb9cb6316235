/*
 * Turns a route string into an Intent. The text before the first slash picks one of four app
 * screens and the rest becomes that screen's "ID" extra; any other route opens as a URI with
 * ACTION_VIEW.
 */
package me.welretor.api.impl.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import me.welretor.ui.ActivityFeedFragmentActivity;
import me.welretor.ui.activityfeed.HashtagFeedFragmentActivity;
import me.welretor.ui.phone.ItemDetailsFragmentActivity;
import me.welretor.ui.phone.ProfileDisplayFragmentActivity;

public class RouteHelper {

    public static Intent getIntentFromRoute(String route, Context context, String activityId) {
        // Limit 2 keeps any later slashes in the ID, e.g. "item/a/b" gives ID "a/b"; "activities"
        // alone yields one part, so the ID extra is null.
        String[] parts = route.split("/", 2);
        Class<?> screen = parts[0].equals("item") ? ItemDetailsFragmentActivity.class
                : parts[0].equals("profile") ? ProfileDisplayFragmentActivity.class
                : parts[0].equals("hashtag") ? HashtagFeedFragmentActivity.class
                : parts[0].equals("activities") ? ActivityFeedFragmentActivity.class : null;
        if (screen == null) {
            // Unknown prefixes, including full web addresses whose first segment is the scheme,
            // fall through to a view intent on the whole route.
            return new Intent(Intent.ACTION_VIEW, Uri.parse(route));
        }
        return new Intent(context, screen).putExtra("ID", parts.length > 1 ? parts[1] : null);
    }
}
