/*
 * Binding base around a single Material chip; it stores the chip text, which getText returns, and
 * leaves setText for subclasses to implement.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;

public abstract class ChipBinding extends ViewDataBinding {
    public final Chip chip;

    protected String text;

    public String getText() {
        return text;
    }

    protected ChipBinding(Object _bindingComponent, View _root, int _localFieldCount, 
            Chip chip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chip = chip;
    }

    public abstract void setText(String text);
}
