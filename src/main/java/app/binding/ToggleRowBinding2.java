/*
 * Abstract binding for a row with a bindable subtitle. It holds a root LinearLayout, a label text,
 * a second LinearLayout, a progress bar, a SwitchMaterial toggle, a status text and an included
 * LabelBinding3.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

import com.google.android.material.switchmaterial.SwitchMaterial;

public abstract class ToggleRowBinding2 extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final LinearLayout switchRow;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final SwitchMaterial toggle;
    @NonNull
    public final TextView statusText;
    /**
     * This is a nested binding from an included layout, not a View; reach its views through it.
     */
    @NonNull
    public final LabelBinding3 includedStatus;
    @Bindable
    protected String subtitle;

    protected ToggleRowBinding2(Object component, View root, int localFieldCount,
            LinearLayout rootLayout,
            TextView labelText,
            LinearLayout switchRow,
            ProgressBar progressBar,
            SwitchMaterial toggle,
            TextView statusText,
            LabelBinding3 includedStatus) {
        // The fields are set only after the base constructor has received the root and the local
        // field count.
        super(component, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.labelText = labelText;
        this.switchRow = switchRow;
        this.progressBar = progressBar;
        this.toggle = toggle;
        this.statusText = statusText;
        this.includedStatus = includedStatus;
    }
}
