/*
 * Abstract binding holding a ChipGroup, a divider view and an icon ImageView, plus a nullable tags
 * string that subclasses receive through setTags.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.chip.ChipGroup;

public abstract class ChipGroupBinding4 extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final ChipGroup chipGroup;
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView iconView;
    @Nullable
    protected String mTags;

    /**
     * Arguments arrive as group, icon, divider, which is not the field declaration order. Each is
     * assigned to the field with the matching name.
     */
    protected ChipGroupBinding4(Object _bindingComponent, View _root, int _localFieldCount
        , ChipGroup chipGroup
        , ImageView iconView
        , View divider
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chipGroup = chipGroup;
        this.iconView = iconView;
        this.divider = divider;
    }

    public abstract void setTags(@Nullable String Tags);
}
