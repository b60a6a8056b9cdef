/*
 * Binding base that exposes a MaterialProgressBar spinner from its layout and holds a message
 * string for subclasses to bind; the constructor only stores the spinner.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public abstract class ProgressMessageBinding extends ViewDataBinding {
    public final MaterialProgressBar spinner;

    protected String message;

    protected ProgressMessageBinding(Object _bindingComponent, View _root, int _localFieldCount, 
            MaterialProgressBar spinner) {
        super(_bindingComponent, _root, _localFieldCount);
        this.spinner = spinner;
    }
}
