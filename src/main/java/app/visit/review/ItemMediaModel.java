/*
 * Holds one media tile of a visit review for an Epoxy list: an ImageRequest, a
 * VisitReviewSubsection.Medium and a tap handler. image(), media() and setOnTap() call onMutation
 * before changing state, and setOnTap wraps any non-null listener before giving it to the base
 * setClickListener; id(long) and setSubtitle only set the id. Binding uses the
 * item_visit_review_media layout with a new Holder, and the two listener fields are called after
 * bind and unbind. equals and hashCode compare image and media by value and the handler by
 * presence.
 */
package app.visit.review;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.zalrelin.messenger.R;
import com.zalrelin.messenger.domain.apollo.fragment.VisitReviewSubsection;
import com.zalrelin.messenger.utils.ImageRequest;

public class ItemMediaModel extends VisitReviewMediaModel implements GeneratedModel<VisitReviewMediaModel.Holder> {
    /**
     * unbind calls this after the base unbind and handlePostBind calls the next one; equality sees
     * only their nullness.
     */
    private OnModelUnboundListener<ItemMediaModel, VisitReviewMediaModel.Holder> onBindListener;
    private OnModelBoundListener<ItemMediaModel, VisitReviewMediaModel.Holder> onVisibilityChangedListener;

    @Override
    public void unbind(VisitReviewMediaModel.Holder holder) {
        super.unbind(holder);
        OnModelUnboundListener<ItemMediaModel, VisitReviewMediaModel.Holder> listener = this.onBindListener;
        if (listener != null) {
            listener.onModelUnbound(this, holder);
        }
    }

    @Override
    protected VisitReviewMediaModel.Holder createNewHolder(ViewParent viewParent) {
        return new VisitReviewMediaModel.Holder();
    }

    @Override
    public void handlePostBind(VisitReviewMediaModel.Holder holder, int i) {
        OnModelBoundListener<ItemMediaModel, VisitReviewMediaModel.Holder> listener = this.onVisibilityChangedListener;
        if (listener != null) {
            listener.onModelBound(this, holder, i);
        }
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, VisitReviewMediaModel.Holder holder, int i) {
    }

    @Override
    public ItemMediaModel id(long j) {
        super.id(j);
        return this;
    }

    public ItemMediaModel setSubtitle(CharSequence charSequence) {
        // Only sets the id via the base id(CharSequence); no field here changes.
        super.id(charSequence);
        return this;
    }

    public ItemMediaModel image(ImageRequest imageRequest) {
        onMutation();
        // Stored as given, including null; equals then matches it only against another null image.
        this.image = imageRequest;
        return this;
    }

    public ItemMediaModel media(VisitReviewSubsection.Medium medium) {
        onMutation();
        this.media = medium;
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_visit_review_media;
    }

    public ItemMediaModel setOnTap(OnModelClickListener<ItemMediaModel, VisitReviewMediaModel.Holder> listener) {
        // Null clears the base click listener; any other listener is stored inside a
        // WrappedEpoxyModelClickListener, so getClickListener returns the wrapper rather than the
        // object passed in.
        onMutation();
        if (listener == null) {
            super.setClickListener(null);
        } else {
            super.setClickListener(new WrappedEpoxyModelClickListener<>(listener));
        }
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ItemMediaModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        ItemMediaModel itemMediaModel = (ItemMediaModel) obj;
        if ((this.onVisibilityChangedListener == null) != (itemMediaModel.onVisibilityChangedListener == null)) {
            return false;
        }
        if ((this.onBindListener == null) != (itemMediaModel.onBindListener == null)) {
            return false;
        }
        ImageRequest imageRequest = this.image;
        // image and media go through their own equals, with null matching only null.
        if (imageRequest == null ? itemMediaModel.image != null : !imageRequest.equals(itemMediaModel.image)) {
            return false;
        }
        VisitReviewSubsection.Medium medium = this.media;
        if (medium == null ? itemMediaModel.media != null : !medium.equals(itemMediaModel.media)) {
            return false;
        }
        // The tap handler counts only by presence, so a fresh listener on each rebuild leaves the
        // models equal.
        if ((getClickListener() == null) != (itemMediaModel.getClickListener() == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = ((((super.hashCode() * 31) + (this.onVisibilityChangedListener != null ? 1 : 0)) * 31) + (this.onBindListener != null ? 1 : 0)) * 29791;
        ImageRequest imageRequest = this.image;
        // Image and media each add their hash, or 0 when null, followed by × 31; the last term
        // adds 1 if a click listener is set.
        int hashCode2 = (hashCode + (imageRequest != null ? imageRequest.hashCode() : 0)) * 31;
        VisitReviewSubsection.Medium medium = this.media;
        return ((hashCode2 + (medium != null ? medium.hashCode() : 0)) * 31) + (getClickListener() != null ? 1 : 0);
    }

    @Override
    public String toString() {
        return "ItemMedia_{image=" + this.image + ", media=" + this.media + ", onTap=" + getClickListener() + "}" + super.toString();
    }
}
