/*
 * Switches one slot between an image button and a spinner. Child 0 is the image and child 1 the
 * progress bar; only the button state is clickable.
 */
package me.welretor.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ViewFlipper;

public class ButtonProgressBarView extends ViewFlipper {
    private final ImageView mImage;

    public ButtonProgressBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addView(mImage = new ImageView(context));
        // The order of these adds fixes the child indexes used by showButton and showProgress.
        addView(new ProgressBar(context));
    }

    public void createImageViewButton(Drawable drawable, String contentDescription) {
        mImage.setImageDrawable(drawable);
        mImage.setContentDescription(contentDescription);
    }

    public void showButton() {
        setDisplayedChild(0);
        setClickable(true);
    }

    public void showProgress() {
        setDisplayedChild(1);
        // Turning off clickability keeps touch taps from firing again while the progress bar
        // shows.
        setClickable(false);
    }
}
