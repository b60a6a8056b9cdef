/*
 * Abstract data-binding base for a triage screen: a container, a button, and an included toolbar
 * kept as its ToolbarBinding7 binding. A ScreenPage view model and a click listener come in
 * through the abstract setters and are kept in protected nullable fields. The inflate methods
 * build the screen from visit_triage_screen.
 */
package app.binding;

import android.view.View;

public abstract class VisitTriageScreenBinding extends androidx.databinding.ViewDataBinding {

    // views
    public final com.google.android.material.button.MaterialButton button;
    public final android.widget.LinearLayout container;
    public final ToolbarBinding7 includedBinding;

    protected VisitTriageScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton button
        , android.widget.LinearLayout container
        , ToolbarBinding7 includedBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.container = container;
        this.includedBinding = includedBinding;
    }
    /**
     * Both variables may be null, so a subclass that reads them has to handle that case.
     */
    @androidx.annotation.Nullable
    protected app.questionnaire.ScreenPage viewModel;
    @androidx.annotation.Nullable
    protected android.view.View.OnClickListener onClickListener;

    public abstract void setViewModel(@androidx.annotation.Nullable app.questionnaire.ScreenPage ViewModel);
    public abstract void setOnClick(@androidx.annotation.Nullable android.view.View.OnClickListener OnClick);
    public static @androidx.annotation.NonNull VisitTriageScreenBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.NonNull android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent; root must not be null here.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    @Deprecated
    public static VisitTriageScreenBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.NonNull android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // The cast relies on visit_triage_screen being bound by a subclass of this type.
        return (VisitTriageScreenBinding) inflateInternal(inflater, com.zalrelin.messenger.R.layout.visit_triage_screen, root, attachToRoot, component);
    }
}
