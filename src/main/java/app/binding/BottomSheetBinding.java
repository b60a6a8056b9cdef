/*
 * Holds a bottom sheet's header text view and grid, plus a title string that subclasses set
 * through the abstract setTitle. Both inflate overloads end in ViewDataBinding.inflateInternal
 * with fragment_bottom_sheet and cast the result to this type.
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
import androidx.gridlayout.widget.GridLayout;

import com.zalrelin.messenger.R;

public abstract class BottomSheetBinding extends ViewDataBinding {

    @NonNull
    public final TextView sheetHeader;
    @NonNull
    public final GridLayout grid;

    protected String sheetTitle;


    protected BottomSheetBinding(
        @NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount,
        @NonNull TextView sheetHeader,
        @NonNull GridLayout grid) {
        super(_bindingComponent, _root, _localFieldCount);
            this.sheetHeader = sheetHeader;
            this.grid = grid;
    }

    public abstract void setTitle(@Nullable String sheetTitle);

    @NonNull
    public static BottomSheetBinding inflate(@NonNull LayoutInflater inflater,
    @NonNull ViewGroup root, boolean attachToRoot) {
        // Supplies the default binding component from DataBindingUtil, so callers need not pass
        // one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BottomSheetBinding inflate(@NonNull LayoutInflater inflater,
    @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast throws ClassCastException if the binding built for the layout is not a
        // BottomSheetBinding. attachToRoot keeps its LayoutInflater meaning of adding the inflated
        // view to root.
        return (BottomSheetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bottom_sheet, root, attachToRoot, bindingComponent);
    }
}
