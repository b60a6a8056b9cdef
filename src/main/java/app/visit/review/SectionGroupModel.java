package app.visit.review;

import com.airbnb.epoxy.b0_2;
import com.airbnb.epoxy.c0_2;
import com.airbnb.epoxy.r0_2;
import com.airbnb.epoxy.u_2;
import com.airbnb.epoxy.v0_2;
import com.airbnb.epoxy.z0_2;

import java.util.List;

/**
 * Group model built from a list of child models; only listener presence is added to equality.
 */
public class SectionGroupModel extends VisitReviewSectionGroupModel implements c0_2<r0_2> {
    private z0_2<SectionGroupModel, r0_2> onBindListener;
    private v0_2<SectionGroupModel, r0_2> onVisibilityChangedListener;

    public SectionGroupModel(List<? extends u_2<?>> list) {
        // The child list goes straight to the superclass.
        super(list);
    }

    @Override
    public void z1(b0_2 viewHolder, r0_2 holder, int i) {
    }

    @Override
    public SectionGroupModel Q1(long j) {
        super.Q1(j);
        return this;
    }

    @Override
    public SectionGroupModel W1(int i) {
        super.W1(i);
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
        // 961 is 31 squared, so this hash covers the super hash and the two listener presence
        // flags.
        return ((((super.hashCode() * 31) + (this.onVisibilityChangedListener != null ? 1 : 0)) * 31) + (this.onBindListener != null ? 1 : 0)) * 961;
    }

    @Override
    public String toString() {
        return "SectionGroup_{}" + super.toString();
    }

    @Override
    public void e2(r0_2 holder) {
        super.e2(holder);
        z0_2<SectionGroupModel, r0_2> listener = this.onBindListener;
        if (listener != null) {
            listener.a(this, holder);
        }
    }

    @Override
    public void S(r0_2 holder, int i) {
        v0_2<SectionGroupModel, r0_2> listener = this.onVisibilityChangedListener;
        if (listener != null) {
            listener.a(this, holder, i);
        }
    }
}
