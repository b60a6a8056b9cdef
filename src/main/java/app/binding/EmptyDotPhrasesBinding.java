/*
 * Abstract binding for the item_empty_view_dot_phrases layout. It exposes no view fields, only a
 * protected emptyPhrase value. The subclass implements setEmptyPhrase. Callers create instances
 * through inflate, which uses the default binding component unless one is given.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.R;

public abstract class EmptyDotPhrasesBinding extends ViewDataBinding {

    protected String emptyPhrase;

    protected EmptyDotPhrasesBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static EmptyDotPhrasesBinding inflate(LayoutInflater inflater,
                                                 ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EmptyDotPhrasesBinding inflate(LayoutInflater inflater,
                                                 ViewGroup root, boolean attachToRoot, Object component) {
        // The binding returned for this layout is cast to this type. attachToRoot decides whether
        // the view is added to root.
        return (EmptyDotPhrasesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_empty_view_dot_phrases, root, attachToRoot, component);
    }

    public abstract void setEmptyPhrase(String emptyPhrase);
}
