/*
 * Groups a list of child Epoxy models into one visit review section. The constructor hands the
 * children to the base group, id(long) and layout(int) chain back as SectionGroupModel, and the
 * two listener fields are called after bind and unbind. No setter here calls onMutation, and
 * equality adds only listener nullness to what the base class compares.
 */
package app.visit.review;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.ModelGroupHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

import java.util.List;

public class SectionGroupModel extends VisitReviewSectionGroupModel implements GeneratedModel<ModelGroupHolder> {
    private OnModelUnboundListener<SectionGroupModel, ModelGroupHolder> onBindListener;
    private OnModelBoundListener<SectionGroupModel, ModelGroupHolder> onVisibilityChangedListener;

    /**
     * The children are passed straight to the base constructor; this class stores no reference of
     * its own.
     */
    public SectionGroupModel(List<? extends EpoxyModel<?>> list) {
        super(list);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, ModelGroupHolder holder, int i) {
    }

    @Override
    public SectionGroupModel id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public SectionGroupModel layout(int i) {
        super.layout(i);
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SectionGroupModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        SectionGroupModel sectionGroupModel = (SectionGroupModel) obj;
        if ((this.onVisibilityChangedListener == null) != (sectionGroupModel.onVisibilityChangedListener == null)) {
            return false;
        }
        if ((this.onBindListener == null) != (sectionGroupModel.onBindListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // 961 is 31 squared, two further 31-steps adding 0: with base hash 1 and no listeners the
        // result is 961 × 961 = 923521.
        return ((((super.hashCode() * 31) + (this.onVisibilityChangedListener != null ? 1 : 0)) * 31) + (this.onBindListener != null ? 1 : 0)) * 961;
    }

    @Override
    public String toString() {
        return "SectionGroup_{}" + super.toString();
    }

    @Override
    public void unbind(ModelGroupHolder holder) {
        // The base unbind of the group runs before the listener is called.
        super.unbind(holder);
        OnModelUnboundListener<SectionGroupModel, ModelGroupHolder> listener = this.onBindListener;
        if (listener != null) {
            listener.onModelUnbound(this, holder);
        }
    }

    @Override
    public void handlePostBind(ModelGroupHolder holder, int i) {
        OnModelBoundListener<SectionGroupModel, ModelGroupHolder> listener = this.onVisibilityChangedListener;
        if (listener != null) {
            listener.onModelBound(this, holder, i);
        }
    }
}
