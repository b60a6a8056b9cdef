/*
 * Describes one contact detail row for an Epoxy list. The property setters fill the base model's
 * state after onMutation, and click handlers are wrapped before they are stored. Epoxy inflates
 * getDefaultLayout into a new Holder from createNewHolder. handlePostBind then passes the holder
 * and position to onVisibilityChangedListener when it is set, and unbind lets the base class
 * finish before telling onBindListener. equals and hashCode read the same fields so Epoxy can tell
 * a rebuilt row from the one shown, and a field added to one must be added to the other.
 */
package app.contact.detail;

import android.content.res.ColorStateList;
import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.zalrelin.messenger.R;

/**
 * Concrete row model; each builder method sets the base-class property of its own name.
 */
public class ContactDetailSimpleModel2 extends ContactDetailSimpleModel implements GeneratedModel<ContactDetailSimpleModel.Holder>, ContactDetailSimpleModelBuilder {
    /**
     * Holds the OnModelUnboundListener that unbind calls; for equality only whether it is null
     * matters.
     */
    private OnModelUnboundListener<ContactDetailSimpleModel2, ContactDetailSimpleModel.Holder> onBindListener;
    /**
     * Holds the OnModelBoundListener that handlePostBind calls with the holder and position; it
     * also counts for equality only by being null or not.
     */
    private OnModelBoundListener<ContactDetailSimpleModel2, ContactDetailSimpleModel.Holder> onVisibilityChangedListener;

    @Override
    public void unbind(ContactDetailSimpleModel.Holder object) {
        // The base unbind runs first, so the listener is told only after the base class has
        // finished with the holder.
        super.unbind(object);
        OnModelUnboundListener<ContactDetailSimpleModel2, ContactDetailSimpleModel.Holder> listener = this.onBindListener;
        if (listener != null) {
            listener.onModelUnbound(this, object);
        }
    }

    @Override
    protected ContactDetailSimpleModel.Holder createNewHolder(ViewParent viewParent) {
        return new ContactDetailSimpleModel.Holder();
    }

    @Override
    public void handlePostBind(ContactDetailSimpleModel.Holder holder, int i) {
        OnModelBoundListener<ContactDetailSimpleModel2, ContactDetailSimpleModel.Holder> listener = this.onVisibilityChangedListener;
        if (listener != null) {
            listener.onModelBound(this, holder, i);
        }
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, ContactDetailSimpleModel.Holder holder, int i) {
    }

    @Override
    protected int getDefaultLayout() {
        // The layout Epoxy inflates for this row unless another layout is set on the model.
        return R.layout.item_contact_detail_simple;
    }

    @Override
    public ContactDetailSimpleModel2 hideIcon(boolean z) {
        // Y1() runs before each state change; the id setters are the only ones here that skip it.
        onMutation();
        super.setHideIcon(z);
        return this;
    }

    @Override
    public ContactDetailSimpleModel2 hideAction(boolean z) {
        onMutation();
        super.setHideAction(z);
        return this;
    }

    @Override
    public ContactDetailSimpleModel2 actionIcon(int i) {
        onMutation();
        super.setActionIcon(i);
        return this;
    }

    @Override
    public ContactDetailSimpleModel2 iconTint(ColorStateList colorStateList) {
        onMutation();
        super.setIconTint(colorStateList);
        return this;
    }

    /**
     * Returns this as ContactDetailSimpleModel2, so a chain begun with id(long), which the builder
     * interface lacks, still reaches every setter.
     */
    @Override
    public ContactDetailSimpleModel2 id(long j) {
        super.id(j);
        return this;
    }

    /**
     * Hands the key to the base id(CharSequence), which derives the numeric model id from it.
     */
    @Override
    public ContactDetailSimpleModel2 id(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public ContactDetailSimpleModel2 label(String str) {
        onMutation();
        super.setLabel(str);
        return this;
    }

    @Override
    public ContactDetailSimpleModel2 setOnAction(OnModelClickListener<ContactDetailSimpleModel2, ContactDetailSimpleModel.Holder> listener) {
        // A null listener clears the base handler; any other is stored inside a
        // WrappedEpoxyModelClickListener, so getOnAction returns the wrapper rather than the
        // object passed in.
        onMutation();
        if (listener == null) {
            super.setOnAction(null);
        } else {
            super.setOnAction(new WrappedEpoxyModelClickListener<>(listener));
        }
        return this;
    }

    @Override
    public ContactDetailSimpleModel2 setOnTap(OnModelClickListener<ContactDetailSimpleModel2, ContactDetailSimpleModel.Holder> listener) {
        // Same null-or-wrap rule as setOnAction, applied to the tap handler.
        onMutation();
        if (listener == null) {
            super.setOnTap(null);
        } else {
            super.setOnTap(new WrappedEpoxyModelClickListener<>(listener));
        }
        return this;
    }

    @Override
    public ContactDetailSimpleModel2 text(CharSequence charSequence) {
        onMutation();
        // Writes the base field directly rather than through a base setter as the other properties
        // do.
        this.text = charSequence;
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        // Identity shortcut; the instanceof test below also turns away null and other model
        // classes, and the base class then compares its own state before any field here.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ContactDetailSimpleModel2)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        ContactDetailSimpleModel2 contactDetailSimpleModel2 = (ContactDetailSimpleModel2) obj;
        // Listeners and click handlers are compared only by whether they are null, so
        // swapping one non-null listener for another leaves the models equal.
        if ((this.onVisibilityChangedListener == null) != (contactDetailSimpleModel2.onVisibilityChangedListener == null)) {
            return false;
        }
        if ((this.onBindListener == null) != (contactDetailSimpleModel2.onBindListener == null)) {
            return false;
        }
        CharSequence charSequence = this.text;
        // Null matches only null: two null texts are equal, null against "Home" is not, and
        // otherwise CharSequence equals decides.
        if (charSequence == null ? contactDetailSimpleModel2.text != null : !charSequence.equals(contactDetailSimpleModel2.text)) {
            return false;
        }
        if (getLabel() == null ? contactDetailSimpleModel2.getLabel() != null : !getLabel().equals(contactDetailSimpleModel2.getLabel())) {
            return false;
        }
        // Booleans and ints compare with !=; icon is compared and hashed although no setter in
        // this class writes it.
        if (getHideAction() != contactDetailSimpleModel2.getHideAction()) {
            return false;
        }
        if (getHideIcon() != contactDetailSimpleModel2.getHideIcon()) {
            return false;
        }
        if (getActionIcon() != contactDetailSimpleModel2.getActionIcon()) {
            return false;
        }
        if (getIconTint() == null ? contactDetailSimpleModel2.getIconTint() != null : !getIconTint().equals(contactDetailSimpleModel2.getIconTint())) {
            return false;
        }
        if (getIcon() != contactDetailSimpleModel2.getIcon()) {
            return false;
        }
        if ((getOnAction() == null) != (contactDetailSimpleModel2.getOnAction() == null)) {
            return false;
        }
        return !(getOnTap() == null) == !(contactDetailSimpleModel2.getOnTap() == null);
    }

    @Override
    public int hashCode() {
        // Fields are folded in with factor 31, and 29791 is 31 cubed, like three more 31-steps
        // adding 0. With base hash 1 and no listeners this is 961 × 29791 = 28629151 before text
        // is added, and larger sums wrap on int overflow.
        int hashCode = ((((super.hashCode() * 31) + (this.onVisibilityChangedListener != null ? 1 : 0)) * 31) + (this.onBindListener != null ? 1 : 0)) * 29791;
        CharSequence charSequence = this.text;
        int hashCode2 = ((hashCode + (charSequence != null ? charSequence.hashCode() : 0)) * 31) + (getLabel() != null ? getLabel().hashCode() : 0);
        int hashCode3 = ((((hashCode2 * 31) + (getHideAction() ? 1 : 0)) * 31) + (getHideIcon() ? 1 : 0)) * 31;
        int hashCode4 = ((((hashCode3 + getActionIcon()) * 31) + (getIconTint() != null ? getIconTint().hashCode() : 0)) * 31) + getIcon();
        return (((hashCode4 * 31) + (getOnAction() != null ? 1 : 0)) * 31) + (getOnTap() != null ? 1 : 0);
    }

    @Override
    public String toString() {
        // Lists this row's fields, then appends the base description; the fixed prefix does not
        // follow the class name.
        return "ContactDetailSimpleHolder_{text=" + this.text + ", label=" + getLabel() + ", hideIcon=" + getHideIcon() + ", hideAction=" + getHideAction() + ", icon=" + getIcon() + ", iconTint=" + getIconTint() + ", actionIcon=" + getActionIcon() + ", onAction=" + getOnAction() + ", onTap=" + getOnTap() + "}" + super.toString();
    }
}
