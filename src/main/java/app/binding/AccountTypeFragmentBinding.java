/*
 * Holds typed references to the views of the fragment_choose_account_type layout, so callers reach
 * the two buttons, the two chips and the title and subtitle text without looking them up. A
 * subclass receives the located views through the protected constructor, and the static inflate
 * path returns that subclass cast to this base type. The accountType string is kept for subclasses
 * and has no setter here.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.zalrelin.messenger.R;

public abstract class AccountTypeFragmentBinding extends ViewDataBinding {

    /**
     * Protected so subclasses can hold the bound account type; this class itself neither reads nor
     * assigns it.
     */
    protected String accountType;
    public final LinearLayout root;
    public final MaterialButton personalButton;
    public final MaterialButton businessButton;
    public final Chip personalChip;
    public final Chip businessChip;
    public final TextView title;
    public final TextView subtitle;
    protected AccountTypeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout root
        , MaterialButton personalButton
        , MaterialButton businessButton
        , Chip personalChip
        , Chip businessChip
        , TextView title
        , TextView subtitle
    ) {
        // The component, root and local field count go to ViewDataBinding unchanged; each view is
        // then assigned once, so these final references stay fixed for the life of the binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.personalButton = personalButton;
        this.businessButton = businessButton;
        this.personalChip = personalChip;
        this.businessChip = businessChip;
        this.title = title;
        this.subtitle = subtitle;
    }
    /**
     * Uses DataBindingUtil's default component, so callers that do not need a custom component go
     * through this method.
     */
    public static AccountTypeFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AccountTypeFragmentBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast throws ClassCastException if the binding built for this layout is not a
        // subclass of this type.
        return (AccountTypeFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_choose_account_type, root, attachToRoot, component);
    }
}
