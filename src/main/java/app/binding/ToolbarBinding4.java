/*
 * Abstract holder for a Toolbar view and a protected title string. A subclass passes the toolbar
 * in and binds the title.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBinding4 extends ViewDataBinding {

    protected String title;

    public final Toolbar toolbar;

    protected ToolbarBinding4(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
    }
}
