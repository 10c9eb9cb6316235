/*
 * Button whose text, background and click action come from data, with a text color chosen for
 * contrast.
 */
package me.welretor.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.Button;

public class ColoredButton extends Button {

    public ColoredButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(String text, int color, OnClickListener listener) {
        setText(text);
        setBackgroundColor(color);
        // Luminance runs from 0 to 1; colors above 0.5, e.g. white at 1.0, get black text, and
        // darker ones get white.
        setTextColor(Color.luminance(color) > 0.5f ? Color.BLACK : Color.WHITE);
        setOnClickListener(listener);
    }
}
