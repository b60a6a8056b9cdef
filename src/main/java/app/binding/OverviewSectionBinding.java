/*
 * Abstract base for an overview section binding. It holds an OverviewSectionButton and a
 * description TextView as public final fields, plus a label string that subclasses bind.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import com.zalrelin.messenger.ui.widgets.OverviewSectionButton;

public abstract class OverviewSectionBinding extends androidx.databinding.ViewDataBinding {
    public final OverviewSectionButton button;
    public final TextView description;
    protected String label;

    protected OverviewSectionBinding(Object obj, View view, int localFieldCount, OverviewSectionButton overviewSectionButton, TextView textView) {
        super(obj, view, localFieldCount);
        this.button = overviewSectionButton;
        this.description = textView;
    }
}
