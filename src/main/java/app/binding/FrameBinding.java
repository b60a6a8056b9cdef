/*
 * Abstract binding for the frame layout. A root LinearLayout holds a title TextView and a divider,
 * plus two nested bindings: a BaseTitleBinding2 and a ToolbarBinding4. The nullable mListItem
 * field has the same QuestionScreen type that subclasses receive through setViewModel. The inflate
 * pair builds instances.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.questionnaire.QuestionScreen;
import com.zalrelin.messenger.R;

public abstract class FrameBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView titleView;
    @Nullable
    protected QuestionScreen mListItem;
    @Nullable
    public final BaseTitleBinding2 contentView;
    @Nullable
    public final ToolbarBinding4 footerView;

    protected FrameBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout rootLayout
        , BaseTitleBinding2 titleBinding
        , TextView titleView
        , View divider
        , ToolbarBinding4 footerBinding
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        // The argument titleBinding is stored as contentView, and footerBinding as footerView.
        // Callers see the field names, not the parameter names.
        this.contentView = titleBinding;
        this.titleView = titleView;
        this.divider = divider;
        this.footerView = footerBinding;
    }

    public abstract void setViewModel(@Nullable QuestionScreen ListItem);

    @NonNull
    public static FrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates R.layout.frame. The two nested bindings are nullable and must be checked before
        // use.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.frame, root, attachToRoot, bindingComponent);
    }
}
