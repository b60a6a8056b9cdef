/*
 * Holds a divider, a title text view and a description text view, plus a subtitle string that
 * subclasses set through the abstract setSubtitle. The inflate overloads build
 * item_saved_message_composer through ViewDataBinding.inflateInternal and cast the result to this
 * type.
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

import com.zalrelin.messenger.R;

public abstract class SavedMessageComposerBinding extends ViewDataBinding {

    @NonNull
    public final View divider;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView description;

    protected String subtitle;


    protected SavedMessageComposerBinding(
        @NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount,
        @NonNull View divider,
        @NonNull TextView title,
        @NonNull TextView description) {
        super(_bindingComponent, _root, _localFieldCount);
            this.divider = divider;
            this.title = title;
            this.description = description;
    }

    public abstract void setSubtitle(@Nullable String subtitle);

    @NonNull
    public static SavedMessageComposerBinding inflate(@NonNull LayoutInflater inflater,
    @NonNull ViewGroup root, boolean attachToRoot) {
        // root must be non-null here; the default component from DataBindingUtil is supplied.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SavedMessageComposerBinding inflate(@NonNull LayoutInflater inflater,
    @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast throws ClassCastException if the layout's binding is not a
        // SavedMessageComposerBinding.
        return (SavedMessageComposerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_saved_message_composer, root, attachToRoot, bindingComponent);
    }
}
