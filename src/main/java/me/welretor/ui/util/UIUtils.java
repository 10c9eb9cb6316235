/*
 * Color helpers: pick a stored custom color or a resource default, resolve the app's primary color
 * that way, and tint a private copy of a drawable.
 */
package me.welretor.ui.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

import me.welretor.R;
import me.welretor.StateManager;

public class UIUtils {

    public static int getCustomColor(Integer customColor, int defaultColorRes, Context context) {
        // A null custom color means none was saved, so the resource color is used.
        return customColor != null ? customColor : context.getResources().getColor(defaultColorRes);
    }

    public static int getPrimaryColor(Context context) {
        return getCustomColor(StateManager.getPrimaryColor(context), R.color.action_bar_background, context);
    }

    public static Drawable colorImageDrawablesAndMutate(int drawableRes, Context context, int color) {
        // mutate gives this drawable its own state, so the tint does not spread to other uses of
        // the same resource.
        Drawable drawable = context.getResources().getDrawable(drawableRes).mutate();
        drawable.setTint(color);
        return drawable;
    }
}
