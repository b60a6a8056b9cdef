/*
 * Abstract base for a contact-row binding. It holds public final references to the fourteen views
 * of the row, including barriers, guidelines and a LongPressConstraintLayout root. It also holds
 * protected slots for the bound values: avatar request, name, phone, email, note, verified flag
 * and status. A concrete subclass maps the layout, passes each view to the constructor and writes
 * the variables; nothing here reads or sets them.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.zalrelin.messenger.ui.widgets.LongPressConstraintLayout;
import com.zalrelin.messenger.utils.ImageRequest;

public abstract class ContactItemBaseBinding2 extends ViewDataBinding {


    @NonNull
    public final ImageView avatarView;
    @NonNull
    public final View divider;
    @NonNull
    public final Barrier topBarrier;
    @NonNull
    public final Guideline startGuideline;
    @NonNull
    public final Guideline endGuideline;
    @NonNull
    public final ShapeableImageView photoView;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final LongPressConstraintLayout rootLayout;
    @NonNull
    public final TextView phoneView;
    @NonNull
    public final TextView emailView;
    @NonNull
    public final TextView noteView;
    @NonNull
    public final Barrier bottomBarrier;
    @NonNull
    public final TextView statusView;
    @NonNull
    public final TextView labelView;
    /**
     * These variable fields start null and are left for a subclass to assign and bind. mVerified
     * is a boxed Boolean, so it can be null as well as true or false.
     */
    protected ImageRequest mAvatar;
    protected String mName;
    protected String mPhone;
    protected String mEmail;
    protected CharSequence mNote;
    protected Boolean mVerified;
    protected String mStatus;

    protected ContactItemBaseBinding2(Object bindingComponent, View root, int localFieldCount
        , ImageView avatarView
        , View divider
        , Barrier topBarrier
        , Guideline startGuideline
        , Guideline endGuideline
        , ShapeableImageView photoView
        , TextView nameView
        , LongPressConstraintLayout rootLayout
        , TextView phoneView
        , TextView emailView
        , TextView noteView
        , Barrier bottomBarrier
        , TextView statusView
        , TextView labelView
    )
    {
        // localFieldCount goes to ViewDataBinding, which sizes its table of field observers from
        // it. The views are then stored exactly as passed, so a subclass must supply them in the
        // declared parameter order.
        super(bindingComponent, root, localFieldCount);
        this.avatarView = avatarView;
        this.divider = divider;
        this.topBarrier = topBarrier;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.photoView = photoView;
        this.nameView = nameView;
        this.rootLayout = rootLayout;
        this.phoneView = phoneView;
        this.emailView = emailView;
        this.noteView = noteView;
        this.bottomBarrier = bottomBarrier;
        this.statusView = statusView;
        this.labelView = labelView;
    }

}
