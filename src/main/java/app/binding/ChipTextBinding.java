/*
 * Abstract data-binding base exposing a Chip view and a protected text value that subclasses fill
 * in through setText.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;

public abstract class ChipTextBinding extends ViewDataBinding  {

    public final Chip chip;
    protected String text;

    protected ChipTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Chip chip
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chip = chip;
    }
    /**
     * Subclasses store the text and schedule its binding to the chip.
     */
    public abstract void setText(java.lang.String text);

}
