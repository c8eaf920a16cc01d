/*
 * A TextView subclass that adds no behaviour; its two constructors pass the context and XML
 * attributes straight to TextView.
 */
package com.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** One line of text in the list that {@code ViewHelper.showLines} builds. */
public class LineTextView extends TextView {

    public LineTextView(Context context) {
        super(context);
    }

    public LineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
