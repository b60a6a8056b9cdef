package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Holds a card's text views, two buttons and a barrier, plus a subtitle variable that subclasses
 * apply.
 */
public abstract class ButtonGroupBinding extends ViewDataBinding {
    // views
    public final TextView titleView;
    public final Barrier actionBarrier;
    public final TextView messageView;
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final TextView subtitleView;
    public final ConstraintLayout rootLayout;
    public final TextView bodyView;
    public final TextView footerView;
    // variables
    protected String subtitle;

    /**
     * The generated subclass passes views in mapped order, and several of them share the TextView
     * type, so the argument order is not checked by the compiler.
     */
    protected ButtonGroupBinding(Object bindingComponent, View root, int localFieldCount, TextView titleView, Barrier actionBarrier, TextView messageView, MaterialButton primaryButton, MaterialButton secondaryButton, TextView subtitleView, ConstraintLayout rootLayout, TextView bodyView, TextView footerView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.actionBarrier = actionBarrier;
        this.messageView = messageView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.subtitleView = subtitleView;
        this.rootLayout = rootLayout;
        this.bodyView = bodyView;
        this.footerView = footerView;
    }


}
