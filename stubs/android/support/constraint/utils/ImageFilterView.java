// Stand-in for ImageFilterView, which constraint-layout 1.1.3 does not hold: the layouts use it as
// a plain image view, and the code calls nothing beyond ImageView.
package android.support.constraint.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ImageFilterView extends ImageView {
    public ImageFilterView(Context context) {
        super(context);
    }

    public ImageFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
