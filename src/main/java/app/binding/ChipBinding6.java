/*
 * Abstract binding for a chip layout. It holds a non-null count TextView, a nullable Chip, three
 * nullable icon ImageViews and two string variables. Subclasses implement setLabel and setText,
 * and this class only holds the references.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.chip.Chip;

public abstract class ChipBinding6 extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final TextView countView;
    @Nullable
    protected String mLabel;
    @Nullable
    protected String mSubtitle;
    @Nullable
    public final Chip chip;
    @Nullable
    public final ImageView leadingIcon;
    @Nullable
    public final ImageView trailingIcon;
    @Nullable
    public final ImageView badgeIcon;

    /**
     * The chip and the three icons may be passed as null, so code that uses them must check them
     * first. countView is the only view reference annotated non-null.
     */
    protected ChipBinding6(Object _bindingComponent, View _root, int _localFieldCount
        , Chip chip
        , ImageView leadingIcon
        , ImageView trailingIcon
        , ImageView badgeIcon
        , TextView countView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chip = chip;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.badgeIcon = badgeIcon;
        this.countView = countView;
    }

    public abstract void setLabel(@Nullable String Label);

    public abstract void setText(@Nullable String Text);
}
