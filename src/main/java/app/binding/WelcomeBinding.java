/*
 * Exposes the fragment_welcome_to_spruce layout through two Chips, a LinearLayout, a
 * MaterialButton and two text views, with a label value for subclasses. Static helpers inflate the
 * layout and return the binding typed as this base. The constructor stores what the concrete
 * subclass mapped.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrelin.messenger.R;

public abstract class WelcomeBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Label storage for subclasses; no code here reads it.
     */
    protected String label;

    public final com.google.android.material.chip.Chip chip;
    public final android.widget.LinearLayout layout;
    public final com.google.android.material.button.MaterialButton button;
    public final com.google.android.material.chip.Chip secondChip;
    public final android.widget.TextView firstText;
    public final android.widget.TextView secondText;

    /**
     * The two Chip parameters are separated by other views; chip comes first and secondChip
     * fourth, and a swap would compile unnoticed.
     */
    protected WelcomeBinding(Object bindingComponent,
            View root, int localFieldCount,
            com.google.android.material.chip.Chip chip,
            android.widget.LinearLayout layout,
            com.google.android.material.button.MaterialButton button,
            com.google.android.material.chip.Chip secondChip,
            android.widget.TextView firstText,
            android.widget.TextView secondText) {
        super(bindingComponent, root, localFieldCount);
        this.chip = chip;
        this.layout = layout;
        this.button = button;
        this.secondChip = secondChip;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    public static WelcomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component as held at call time.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static WelcomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Inflates R.layout.fragment_welcome_to_spruce and casts the binding returned for that
        // layout to this base type.
        return (WelcomeBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_welcome_to_spruce, root, attachToRoot, bindingComponent);
    }

}
