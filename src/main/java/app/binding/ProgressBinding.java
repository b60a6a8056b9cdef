/*
 * Holds a layout's ProgressBar together with two nullable text values, primary and secondary, that
 * this class declares but never sets or reads.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressBinding extends ViewDataBinding {

    @NonNull
    public final ProgressBar progressBar;

    @Nullable
    protected String primaryText;
    @Nullable
    protected String secondaryText;

    /**
     * Only stores the progress bar passed in.
     */
    protected ProgressBinding(@NonNull Object bindingComponent, @NonNull View root,
                                          int localFieldCount, ProgressBar progressBar) {
        super(bindingComponent, root, localFieldCount
        );
        this.progressBar = progressBar;
    }


}
