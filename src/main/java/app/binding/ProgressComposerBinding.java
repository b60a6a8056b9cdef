/*
 * Abstract base for bindings of the progress-composer layout. Its two static factories inflate
 * that layout and cast the result to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrelin.messenger.R;

public abstract class ProgressComposerBinding extends androidx.databinding.ViewDataBinding {

    @Deprecated
    public static ProgressComposerBinding inflateComposerWith(LayoutInflater inflater,
                                                              ViewGroup root,
                                                              boolean attachToRoot, Object bindingComponent) {
        // inflateInternal picks the concrete binding for the layout. The cast fails if that layout
        // maps to a binding of another type.
        return (ProgressComposerBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_progress_composer, root, attachToRoot, bindingComponent);
    }

    public static ProgressComposerBinding inflateComposer(LayoutInflater inflater,
                                                          ViewGroup root,
                                                          boolean attachToRoot) {
        // Supplies the app-wide default binding component, which the caller does not have to pass.
        return inflateComposerWith(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    protected ProgressComposerBinding(Object bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * Holds text state for subclasses. This class neither reads nor writes it.
     */
    protected String composerText;

}
