/*
 * Provides the views of the fragment_provider_on_spruce layout, two Material chips and two text
 * labels, along with a chipLabel variable. inflate creates it: the three-argument form fills in
 * the default binding component, and the four-argument form hands everything to
 * ViewDataBinding.inflateInternal together with the layout id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;
import com.zalrelin.messenger.R;

public abstract class ProviderOnSpruceBinding extends ViewDataBinding {

    @NonNull
    public final Chip firstChip;

    @NonNull
    public final Chip secondChip;

    @NonNull
    public final TextView firstLabel;

    @NonNull
    public final TextView secondLabel;

    /**
     * No setter is declared in this class, so only a subclass can assign it.
     */
    protected String chipLabel;

    protected ProviderOnSpruceBinding(Object _bindingComponent, View _root, int _localFieldCount, Chip firstChip,
            Chip secondChip, TextView firstLabel, TextView secondLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstChip = firstChip;
        this.secondChip = secondChip;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
    }

    @NonNull
    public static ProviderOnSpruceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ProviderOnSpruceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false the result is not added to root, which then serves only for
        // layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_provider_on_spruce, root, attachToRoot,
                component);
    }

}
