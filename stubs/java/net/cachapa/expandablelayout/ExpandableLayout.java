// Small stand-in for the expandable layout library (net.cachapa.expandablelayout), which Maven
// Central does not serve; it has only the members the app calls.
package net.cachapa.expandablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A FrameLayout whose content shows until it is collapsed.
 */
public class ExpandableLayout extends FrameLayout {

    public ExpandableLayout(Context context) {
        super(context);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * With animate the content fades out before it is hidden.
     */
    public void collapse(boolean animate) {
        animate().cancel();
        if (animate && getVisibility() == VISIBLE) {
            animate().alpha(0f).withEndAction(() -> {
                setVisibility(GONE);
                setAlpha(1f);
            });
        } else {
            setVisibility(GONE);
        }
    }
}
