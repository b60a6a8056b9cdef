/*
 * Abstract data-binding base that exposes a Chip view and keeps a text field for subclasses to
 * store and bind.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;

public abstract class ChipBaseBinding extends ViewDataBinding  {

    public final Chip chip;
    protected String text;

    protected ChipBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Chip chip
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chip = chip;
    }
}
