/*
 * Abstract binding base that adds only a title string field for subclasses.
 */
package app.binding;

import android.view.View;

public abstract class TitleBinding extends androidx.databinding.ViewDataBinding {
    protected String title;

    protected TitleBinding(Object obj, View view, int localFieldCount) {
        super(obj, view, localFieldCount);
    }
}
