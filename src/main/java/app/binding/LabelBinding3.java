/*
 * Abstract binding base that adds only a title string field for subclasses to set and bind.
 */
package app.binding;

import android.view.View;

public abstract class LabelBinding3 extends androidx.databinding.ViewDataBinding {
    protected String title;

    protected LabelBinding3(Object obj, View view, int localFieldCount) {
        super(obj, view, localFieldCount);
    }
}
