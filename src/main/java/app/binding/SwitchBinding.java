package app.binding;

import android.view.View;

/**
 * Switch row with title, subtitle, an included label binding and the toggle.
 */
public abstract class SwitchBinding extends androidx.databinding.ViewDataBinding {

    // views
    public final com.google.android.material.switchmaterial.SwitchMaterial toggle;
    public final LabelBinding3 includedBinding;
    public final android.widget.TextView subtitle;
    public final android.widget.TextView title;

    /**
     * Title and subtitle share a type, so their order here must match what subclasses pass.
     */
    protected SwitchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView title, android.widget.TextView subtitle
        , LabelBinding3 includedBinding
        , com.google.android.material.switchmaterial.SwitchMaterial toggle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.subtitle = subtitle;
        this.includedBinding = includedBinding;
        this.toggle = toggle;
    }
}
