package com.welvano.View;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text that shows at most three lines, ending in "..." when cut; a tap shows the whole text and
 * a second tap folds it again.
 */
public class MoreTextView extends AppCompatTextView {

    private static final int FOLDED_LINES = 3;
    /**
     * Starts false, so the text begins folded to three lines.
     */
    private boolean expanded;

    public MoreTextView(Context context) {
        super(context);
        init();
    }

    public MoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setMaxLines(FOLDED_LINES);
        setEllipsize(TextUtils.TruncateAt.END);
        setOnClickListener(v -> {
            expanded = !expanded;
            // Integer.MAX_VALUE lifts the line limit. The END ellipsis stays set but only shows
            // when text is cut.
            setMaxLines(expanded ? Integer.MAX_VALUE : FOLDED_LINES);
        });
    }
}
