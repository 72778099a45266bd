// Stand-in for the LabelTextView library view (com.lid.lib, not served here): a TextView that shows
// a short label such as "NEW" over a list item. Plain android.widget.TextView underneath.
package com.lid.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * No label is drawn here, only the TextView's own text, unlike the library view, which paints a
 * corner label.
 */
public class LabelTextView extends TextView {
    public LabelTextView(Context context) {
        super(context);
    }

    public LabelTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
