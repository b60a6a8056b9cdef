package app.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the visit's submitted-status row (visit_submitted_status_item): one text
 * variable, with no view fields of its own.
 */
public abstract class TitleBaseBinding extends ViewDataBinding {

    @Nullable
    protected String mText;

    protected TitleBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
