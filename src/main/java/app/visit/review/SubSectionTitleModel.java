package app.visit.review;

import android.view.ViewParent;

import com.airbnb.epoxy.b0_2;
import com.airbnb.epoxy.c0_2;
import com.airbnb.epoxy.v0_2;
import com.airbnb.epoxy.z0_2;
import com.zalrelin.messenger.R;

/**
 * Subsection title model, laid out like SectionTitleModel but with a setText setter.
 */
public class SubSectionTitleModel extends VisitSubsectionTitleModel implements c0_2<VisitSubsectionTitleModel.Holder> {
    private z0_2<SubSectionTitleModel, VisitSubsectionTitleModel.Holder> onBindListener;
    private v0_2<SubSectionTitleModel, VisitSubsectionTitleModel.Holder> onVisibilityChangedListener;

    @Override
    protected int J1() {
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
        // 29791 = 31^3, combined with the text hash; a null text adds 0.
        int hashCode = ((((super.hashCode() * 31) + (this.onVisibilityChangedListener != null ? 1 : 0)) * 31) + (this.onBindListener != null ? 1 : 0)) * 29791;
        String str = this.text;
        return hashCode + (str != null ? str.hashCode() : 0);
    }

    @Override
    protected VisitSubsectionTitleModel.Holder j2(ViewParent viewParent) {
        return new VisitSubsectionTitleModel.Holder();
    }

    @Override
    public void S(VisitSubsectionTitleModel.Holder holder, int i) {
        v0_2<SubSectionTitleModel, VisitSubsectionTitleModel.Holder> listener = this.onVisibilityChangedListener;
        if (listener != null) {
            listener.a(this, holder, i);
        }
    }

    @Override
    public void z1(b0_2 viewHolder, VisitSubsectionTitleModel.Holder holder, int i) {
    }

    @Override
    public SubSectionTitleModel Q1(long j) {
        super.Q1(j);
        return this;
    }

    @Override
    public String toString() {
        return "SubSectionTitle_{text=" + this.text + "}" + super.toString();
    }

    public SubSectionTitleModel setSubtitle(CharSequence charSequence) {
        super.R1(charSequence);
        return this;
    }

    public SubSectionTitleModel setText(String str) {
        // Y1() runs before the text changes; setSubtitle skips it.
        Y1();
        this.text = str;
        return this;
    }

    @Override
    public void e2(VisitSubsectionTitleModel.Holder holder) {
        // Binds through n2, then the bind listener runs if one is set.
        super.n2(holder);
        z0_2<SubSectionTitleModel, VisitSubsectionTitleModel.Holder> listener = this.onBindListener;
        if (listener != null) {
            listener.a(this, holder);
        }
    }
}
