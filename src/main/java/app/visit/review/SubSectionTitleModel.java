/*
 * Holds a visit review subsection title for an Epoxy list: one text string, set through text()
 * after onMutation. id(long) and setSubtitle only set the id. Binding uses the
 * item_visit_subsection_title layout with a new Holder, and handlePostBind and unbind pass the
 * holder to the optional listener fields. equals and hashCode read text plus whether each listener
 * is set, and unlike SectionTitleModel it implements no builder interface.
 */
package app.visit.review;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.zalrelin.messenger.R;

/**
 * Subsection title model, laid out like SectionTitleModel but with a text setter.
 */
public class SubSectionTitleModel extends VisitSubsectionTitleModel implements GeneratedModel<VisitSubsectionTitleModel.Holder> {
    /**
     * unbind calls this after the base unbind and handlePostBind calls the next one; equality sees
     * only their nullness.
     */
    private OnModelUnboundListener<SubSectionTitleModel, VisitSubsectionTitleModel.Holder> onBindListener;
    private OnModelBoundListener<SubSectionTitleModel, VisitSubsectionTitleModel.Holder> onVisibilityChangedListener;

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_visit_subsection_title;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SubSectionTitleModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        SubSectionTitleModel subSectionTitleModel = (SubSectionTitleModel) obj;
        // Different non-null listeners still compare equal, since only presence is tested.
        if ((this.onVisibilityChangedListener == null) != (subSectionTitleModel.onVisibilityChangedListener == null)) {
            return false;
        }
        if ((this.onBindListener == null) != (subSectionTitleModel.onBindListener == null)) {
            return false;
        }
        String str = this.text;
        if (str == null ? subSectionTitleModel.text != null : !str.equals(subSectionTitleModel.text)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = ((((super.hashCode() * 31) + (this.onVisibilityChangedListener != null ? 1 : 0)) * 31) + (this.onBindListener != null ? 1 : 0)) * 29791;
        String str = this.text;
        // A null text adds 0, so a null-text model hashes to the listener part alone, for example
        // 28629151 for base hash 1 and no listeners.
        return hashCode + (str != null ? str.hashCode() : 0);
    }

    @Override
    protected VisitSubsectionTitleModel.Holder createNewHolder(ViewParent viewParent) {
        return new VisitSubsectionTitleModel.Holder();
    }

    @Override
    public void handlePostBind(VisitSubsectionTitleModel.Holder holder, int i) {
        OnModelBoundListener<SubSectionTitleModel, VisitSubsectionTitleModel.Holder> listener = this.onVisibilityChangedListener;
        if (listener != null) {
            listener.onModelBound(this, holder, i);
        }
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, VisitSubsectionTitleModel.Holder holder, int i) {
    }

    @Override
    public SubSectionTitleModel id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public String toString() {
        return "SubSectionTitle_{text=" + this.text + "}" + super.toString();
    }

    public SubSectionTitleModel setSubtitle(CharSequence charSequence) {
        // Only sets the id via the base id(CharSequence); nothing else changes.
        super.id(charSequence);
        return this;
    }

    public SubSectionTitleModel text(String str) {
        // onMutation precedes the write so Epoxy can flag a change made after the model was added
        // to a controller.
        onMutation();
        this.text = str;
        return this;
    }

    @Override
    public void unbind(VisitSubsectionTitleModel.Holder holder) {
        // The base unbind finishes before the listener is told.
        super.unbind(holder);
        OnModelUnboundListener<SubSectionTitleModel, VisitSubsectionTitleModel.Holder> listener = this.onBindListener;
        if (listener != null) {
            listener.onModelUnbound(this, holder);
        }
    }
}
