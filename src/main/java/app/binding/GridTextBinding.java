/*
 * Binding base that exposes the grid layout of its layout file and keeps a text string for
 * subclasses; the constructor only stores the grid.
 */
package app.binding;

import android.view.View;
import android.widget.GridLayout;

import androidx.databinding.ViewDataBinding;

public abstract class GridTextBinding extends ViewDataBinding {
    public final GridLayout gridLayout;

    protected String text;

    protected GridTextBinding(Object _bindingComponent, View _root, int _localFieldCount, 
            GridLayout gridLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gridLayout = gridLayout;
    }
}
