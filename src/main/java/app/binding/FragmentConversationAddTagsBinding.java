/*
 * Abstract binding for the fragment_conversation_add_tags layout. A root ConstraintLayout holds a
 * tag input EditText, a divider, an empty-state TextView, a DisablePoolEpoxyRecyclerView for the
 * tag list, a constraint Group and a nested ToolbarBinding6. There is also a nullable search-text
 * string. Instances come from the inflate pair, where the three-argument form delegates to the
 * four-argument one with the default component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalrelin.messenger.R;
import com.zalrelin.messenger.ui.DisablePoolEpoxyRecyclerView;

public abstract class FragmentConversationAddTagsBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.Group tagGroup;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView emptyView;
    @NonNull
    public final EditText tagInput;
    @NonNull
    public final DisablePoolEpoxyRecyclerView tagRecycler;
    @Nullable
    protected String mSearchText;
    /**
     * Nested binding for an included toolbar layout, stored under the name tagListBinding. It is
     * the only view reference not marked non-null.
     */
    @Nullable
    public final ToolbarBinding6 tagListBinding;

    /**
     * The constraint Group is the last argument but the first field assigned. Every argument goes
     * to the field of the same role.
     */
    protected FragmentConversationAddTagsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout
        , View divider
        , EditText tagInput
        , ToolbarBinding6 tagListBinding
        , TextView emptyView
        , DisablePoolEpoxyRecyclerView tagRecycler
        , androidx.constraintlayout.widget.Group tagGroup
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tagGroup = tagGroup;
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.emptyView = emptyView;
        this.tagInput = tagInput;
        this.tagRecycler = tagRecycler;
        this.tagListBinding = tagListBinding;
    }

    @NonNull
    public static FragmentConversationAddTagsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentConversationAddTagsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates the fixed layout resource. With a null root the view gets no parent layout
        // parameters.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_conversation_add_tags, root, attachToRoot, bindingComponent);
    }
}
