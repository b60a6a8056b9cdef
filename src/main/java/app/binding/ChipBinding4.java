/*
 * Abstract data-binding base for a layout whose one bound view is a Material Chip. A concrete
 * subclass supplies the binding logic and may read the nullable label.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;

public abstract class ChipBinding4 extends ViewDataBinding {
    @NonNull
    public final Chip chip;

    @Nullable
    protected String label;

    protected ChipBinding4(final Object _bindingComponent, final View _root,
                           final int _localFieldCount, final Chip chip) {
        super(_bindingComponent, _root, _localFieldCount);
        // The chip reference is final and set once here.
        this.chip = chip;
    }
}
