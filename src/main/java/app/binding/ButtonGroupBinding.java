package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * The contact detail header (contact_detail_header): the message, video, call, SMS and notes
 * actions, the deletion-status (remind) and invite buttons and a barrier, plus a subtitle variable
 * that subclasses apply.
 */
public abstract class ButtonGroupBinding extends ViewDataBinding {
    // views
    public final TextView addNotes;
    public final Barrier bottomBarrier;
    public final TextView call;
    public final MaterialButton remind;
    public final MaterialButton invite;
    public final TextView message;
    public final ConstraintLayout rootLayout;
    public final TextView sms;
    public final TextView video;
    // variables
    protected String subtitle;

    /**
     * The generated subclass passes views in mapped order, and several of them share the TextView
     * type, so the argument order is not checked by the compiler.
     */
    protected ButtonGroupBinding(Object bindingComponent, View root, int localFieldCount, TextView addNotes, Barrier bottomBarrier, TextView call, MaterialButton remind, MaterialButton invite, TextView message, ConstraintLayout rootLayout, TextView sms, TextView video) {
        super(bindingComponent, root, localFieldCount);
        this.addNotes = addNotes;
        this.bottomBarrier = bottomBarrier;
        this.call = call;
        this.remind = remind;
        this.invite = invite;
        this.message = message;
        this.rootLayout = rootLayout;
        this.sms = sms;
        this.video = video;
    }


}
