/*
 * Declares the binding base for the item_attach_visit_heading layout, which holds a heading string
 * that subclasses bind through setHeading. The static inflate methods turn the layout resource
 * into a binding, and the short form passes the library's default binding component to the longer
 * one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.R;

public abstract class AttachVisitHeadingBinding extends ViewDataBinding {
    protected String heading;

    protected AttachVisitHeadingBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Callers with no custom binding component use this overload; attachToRoot decides whether the
     * inflated view is added to root.
     */
    public static AttachVisitHeadingBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AttachVisitHeadingBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        return inflateInternal(inflater, R.layout.item_attach_visit_heading, root, attachToRoot, component);
    }

    public abstract void setHeading(String heading);
}
