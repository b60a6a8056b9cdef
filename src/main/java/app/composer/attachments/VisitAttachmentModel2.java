/*
 * Builds one visit attachment row in the composer for Epoxy, drawn with the shared
 * composer_attachment_generic layout and a GenericAttachmentHolder. Setters call onMutation() and
 * then store the visit or wrap a listener. The exception is setDescription, which only feeds the
 * model id. After binding, handlePostBind passes the position to an optional bound listener, and
 * unbind notifies an optional unbound listener once the superclass is done. Equality uses the
 * visit's value and only whether each listener is set.
 */
package app.composer.attachments;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.zalrelin.messenger.R;
import com.zalrelin.messenger.composer.models.realm.VisitAttachment;

public class VisitAttachmentModel2 extends VisitAttachmentModel implements GeneratedModel<GenericAttachmentHolder>, VisitAttachmentBuilder {
    /**
     * Called from handlePostBind; only its presence affects equals and hashCode.
     */
    private OnModelBoundListener<VisitAttachmentModel2, GenericAttachmentHolder> boundListener;
    /**
     * Called from unbind after the superclass cleanup.
     */
    private OnModelUnboundListener<VisitAttachmentModel2, GenericAttachmentHolder> visibilityListener;

    @Override
    public VisitAttachmentModel2 setOnTapListener(OnModelClickListener<VisitAttachmentModel2, GenericAttachmentHolder> listener) {
        onMutation();
        if (listener == null) {
            this.onTap = null;
        } else {
            // Wraps the typed listener into a view click listener that passes back this model, its
            // holder and the position. Passing null clears the tap handler.
            this.onTap = new WrappedEpoxyModelClickListener<>(listener);
        }
        return this;
    }

    /**
     * Returns the superclass attachment, typed as a VisitAttachment.
     */
    public VisitAttachment getVisit() {
        return super.getAttachment();
    }

    @Override
    public VisitAttachmentModel2 setVisit(VisitAttachment visit) {
        // Marks the model as changed before the attachment is replaced.
        onMutation();
        super.setAttachment(visit);
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.composer_attachment_generic;
    }

    /**
     * Two models with different non-null listener instances still compare equal, because listeners
     * are checked only for null.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof VisitAttachmentModel2)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        VisitAttachmentModel2 that = (VisitAttachmentModel2) o;
        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((visibilityListener == null) != (that.visibilityListener == null)) {
            return false;
        }
        // Both-null counts as equal, and otherwise the visit's own equals decides.
        if (getAttachment() != null ? !getAttachment().equals(that.getAttachment()) : that.getAttachment() != null) {
            return false;
        }
        if ((onTap == null) != (that.onTap == null)) {
            return false;
        }
        return (onRemove == null) == (that.onRemove == null);
    }

    /**
     * Mirrors equals: every listener adds 1 when set and 0 when not, and the visit adds its
     * hashCode, or 0 when it is null.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (visibilityListener != null ? 1 : 0);
        result = 31 * 31 * 31 * result + (getAttachment() != null ? getAttachment().hashCode() : 0);
        result = 31 * result + (onTap != null ? 1 : 0);
        result = 31 * result + (onRemove != null ? 1 : 0);
        return result;
    }

    @Override
    public void unbind(GenericAttachmentHolder holder) {
        super.unbind(holder);
        if (visibilityListener != null) {
            visibilityListener.onModelUnbound(this, holder);
        }
    }

    @Override
    public String toString() {
        return "VisitAttachment_{"
                + "visit=" + getAttachment()
                + ", onTap=" + onTap
                + ", onRemove=" + onRemove
                + "}"
                + super.toString();
    }

    /**
     * Always returns a fresh GenericAttachmentHolder. The parent argument is not read.
     */
    @Override
    protected GenericAttachmentHolder createNewHolder(ViewParent parent) {
        return new GenericAttachmentHolder();
    }

    @Override
    public void handlePostBind(GenericAttachmentHolder holder, int position) {
        if (boundListener != null) {
            boundListener.onModelBound(this, holder, position);
        }
    }

    /**
     * No work is done before binding.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder epoxyController, GenericAttachmentHolder holder, int position) {
    }

    @Override
    public VisitAttachmentModel2 id(long id) {
        super.id(id);
        return this;
    }

    /**
     * The description goes to id(CharSequence) and becomes the model's identity. No displayed
     * field is set.
     */
    @Override
    public VisitAttachmentModel2 setDescription(CharSequence description) {
        super.id(description);
        return this;
    }

    @Override
    public VisitAttachmentModel2 setOnRemoveListener(OnModelClickListener<VisitAttachmentModel2, GenericAttachmentHolder> listener) {
        onMutation();
        if (listener == null) {
            this.onRemove = null;
        } else {
            // Null clears the remove handler, and anything else is wrapped so it receives this
            // model, its holder and the position.
            this.onRemove = new WrappedEpoxyModelClickListener<>(listener);
        }
        return this;
    }
}
