/*
 * Abstract data-binding base for a popup with one LinearLayout container and a title variable,
 * created through the static inflate methods from fragment_visit_generic_popup.
 */
package app.binding;

import android.view.View;

public abstract class VisitGenericPopupBinding extends androidx.databinding.ViewDataBinding {

    // views
    public final android.widget.LinearLayout container;
    // variables
    protected java.lang.String title;

    protected VisitGenericPopupBinding(Object _bindingComponent, View _root
        , int _localFieldCount
        , android.widget.LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

    /**
     * Unlike most inflate methods in these bindings, root is marked non-null here, so callers must
     * supply the parent ViewGroup; attachToRoot still decides whether the view is added to it.
     */
    public static @androidx.annotation.NonNull VisitGenericPopupBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.NonNull android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    @Deprecated
    public static VisitGenericPopupBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.NonNull android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // Casts the generic result of inflateInternal to this type for the popup layout.
        return (VisitGenericPopupBinding) inflateInternal(inflater, com.zalrelin.messenger.R.layout.fragment_visit_generic_popup, root, attachToRoot, component);
    }

}
