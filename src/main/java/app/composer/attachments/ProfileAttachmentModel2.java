/*
 * Adds Epoxy plumbing on top of ProfileAttachmentModel so that a composer profile attachment can
 * be built with chained setters, then compared, hashed and bound through a
 * GenericAttachmentHolder. Setters call onMutation() before touching state, letting Epoxy catch a
 * change made after the model was handed to a controller. Equality weighs the profile by value and
 * the listeners only by presence. Bound and unbound listeners, when set, run after binding and
 * unbinding.
 */
package app.composer.attachments;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.zalrelin.messenger.R;
import com.zalrelin.messenger.composer.models.realm.ProfileAttachment;

/**
 * A model to render Profile attachments in the Composer
 * @see ProfileAttachmentModel
 */
public class ProfileAttachmentModel2 extends ProfileAttachmentModel implements GeneratedModel<GenericAttachmentHolder>, ProfileAttachmentBuilder {
    /**
     * Called from handlePostBind if set. Only its null-ness counts in equals and hashCode.
     */
    private OnModelBoundListener<ProfileAttachmentModel2, GenericAttachmentHolder> onBoundListener;
    /**
     * Called from unbind after the base unbind.
     */
    private OnModelUnboundListener<ProfileAttachmentModel2, GenericAttachmentHolder> onUnboundListener;

    @Override
    protected int getDefaultLayout() {
        // Uses the generic layout shared with the care plan, document and payment models.
        return R.layout.composer_attachment_generic;
    }

    @Override
    public ProfileAttachmentModel2 setOnRemoveListener(OnModelClickListener<ProfileAttachmentModel2, GenericAttachmentHolder> listener) {
        // The check precedes the write, so a late mutation is reported before the listener
        // changes.
        onMutation();
        if (listener == null) {
            this.onRemove = null;
        } else {
            // Adapts the typed listener into the stored click listener, which passes this model
            // and its holder on a click. A null argument clears it.
            this.onRemove = new WrappedEpoxyModelClickListener(listener);
        }
        return this;
    }

    @Override
    public ProfileAttachmentModel2 setOnTapListener(OnModelClickListener<ProfileAttachmentModel2, GenericAttachmentHolder> listener) {
        onMutation();
        if (listener == null) {
            this.onTap = null;
        } else {
            this.onTap = new WrappedEpoxyModelClickListener(listener);
        }
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ProfileAttachmentModel2)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        ProfileAttachmentModel2 that = (ProfileAttachmentModel2)o;
        // Only presence is compared, so swapping in a different non-null listener keeps the models
        // equal for Epoxy's diffing.
        if ((this.onBoundListener == null) != (that.onBoundListener == null)) {
            return false;
        }
        if ((this.onUnboundListener == null) != (that.onUnboundListener == null)) {
            return false;
        }
        // The profile is compared null-safely with its own equals.
        if ((getProfileAttachment() != null ? !getProfileAttachment().equals(that.getProfileAttachment()) : that.getProfileAttachment() != null)) {
            return false;
        }
        if ((this.onTap == null) != (that.onTap == null)) {
            return false;
        }
        if ((this.onRemove == null) != (that.onRemove == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Follows equals field for field. For example, an inherited hash h with no bound or
        // unbound listener reaches 961 * h, then 29791 * 961 * h plus the profile hash, and each
        // tap or remove flag multiplies by 31 and adds 0 or 1. Overflow wraps in int.
        int result = super.hashCode();
        result = 31 * result + (onBoundListener != null ? 1 : 0);
        result = 31 * result + (onUnboundListener != null ? 1 : 0);
        // 29791 == 31 * 31 * 31
        result = 29791 * result + (getProfileAttachment() != null ? getProfileAttachment().hashCode() : 0);
        result = 31 * result + (onTap != null ? 1 : 0);
        result = 31 * result + (onRemove != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Lists this class's fields first, then the inherited string.
        return "ProfileAttachment_{"
                + "profile=" + getProfileAttachment()
                + ", onTap=" + onTap
                + ", onRemove=" + onRemove
                + "}"
                + super.toString();
    }

    @Override
    public void unbind(GenericAttachmentHolder holder) {
        // The inherited unbind finishes before the listener runs.
        super.unbind(holder);
        if (onUnboundListener != null) {
            onUnboundListener.onModelUnbound(this, holder);
        }
    }

    @Override
    protected GenericAttachmentHolder createNewHolder(ViewParent parent) {
        // A fresh, empty holder; the parent is ignored.
        return new GenericAttachmentHolder();
    }

    @Override
    public ProfileAttachmentModel2 id(long id) {
        // Overridden only to return the concrete type for chaining.
        super.id(id);
        return this;
    }

    @Override
    public ProfileAttachmentModel2 setId(CharSequence id) {
        // Epoxy derives the numeric id from the text.
        super.id(id);
        return this;
    }

    public ProfileAttachment getProfileAttachment2() {
        // Returns the superclass value directly.
        return super.getProfileAttachment();
    }

    @Override
    public ProfileAttachmentModel2 profileAttachment(ProfileAttachment profileAttachment) {
        // Mutation is checked before the profile is stored.
        this.onMutation();
        super.setProfileAttachment(profileAttachment);
        return this;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder modelBuilder, GenericAttachmentHolder held, int position) {
    }

    @Override
    public void handlePostBind(GenericAttachmentHolder held, int position) {
        if (onBoundListener != null) {
            // Epoxy's adapter position is passed through unchanged.
            onBoundListener.onModelBound(this, held, position);
        }
    }
}
