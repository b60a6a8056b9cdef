/*
 * Describes a row with a title text, a subtitle text and a Switch, plus primaryText and
 * secondaryText fields. No setters are declared here, so a concrete subclass assigns those fields
 * and owns any use of them.
 */
package app.binding;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SwitchRowBinding extends ViewDataBinding {

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final Switch toggle;

    protected String primaryText;

    protected String secondaryText;

    protected SwitchRowBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText,
            TextView subtitleText, Switch toggle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.toggle = toggle;
    }

}
