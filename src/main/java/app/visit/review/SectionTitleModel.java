package app.visit.review;

import android.view.ViewParent;

import com.airbnb.epoxy.b0_2;
import com.airbnb.epoxy.c0_2;
import com.airbnb.epoxy.v0_2;
import com.airbnb.epoxy.z0_2;
import com.zalrelin.messenger.R;

/**
 * Section title model; the text and listener presence make up its equality.
 */
public class SectionTitleModel extends VisitSectionTitleModel implements c0_2<VisitSectionTitleModel.Holder>, SectionTitleModelBuilder {
    private z0_2<SectionTitleModel, VisitSectionTitleModel.Holder> onBindListener;
    private v0_2<SectionTitleModel, VisitSectionTitleModel.Holder> onVisibilityChangedListener;

    @Override
    protected int J1() {
        return R.layout.item_visit_section_title;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SectionTitleModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        SectionTitleModel sectionTitleModel = (SectionTitleModel) obj;
        if ((this.onVisibilityChangedListener == null) != (sectionTitleModel.onVisibilityChangedListener == null)) {
            return false;
        }
        if ((this.onBindListener == null) != (sectionTitleModel.onBindListener == null)) {
            return false;
        }
        String str = this.text;
        if (str == null ? sectionTitleModel.text != null : !str.equals(sectionTitleModel.text)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // 29791 = 31^3 before the text hash is added.
        int hashCode = ((((super.hashCode() * 31) + (this.onVisibilityChangedListener != null ? 1 : 0)) * 31) + (this.onBindListener != null ? 1 : 0)) * 29791;
        String str = this.text;
        return hashCode + (str != null ? str.hashCode() : 0);
    }

    @Override
    protected VisitSectionTitleModel.Holder j2(ViewParent viewParent) {
        return new VisitSectionTitleModel.Holder();
    }

    @Override
    public void S(VisitSectionTitleModel.Holder holder, int i) {
        v0_2<SectionTitleModel, VisitSectionTitleModel.Holder> listener = this.onVisibilityChangedListener;
        if (listener != null) {
            listener.a(this, holder, i);
        }
    }

    @Override
    public void z1(b0_2 viewHolder, VisitSectionTitleModel.Holder holder, int i) {
    }

    @Override
    public SectionTitleModel Q1(long j) {
        super.Q1(j);
        return this;
    }

    @Override
    public String toString() {
        return "SectionTitle_{text=" + this.text + "}" + super.toString();
    }

    @Override
    public SectionTitleModel setSubtitle(CharSequence charSequence) {
        super.R1(charSequence);
        return this;
    }

    @Override
    public SectionTitleModel text(String str) {
        // Y1() runs before the text changes.
        Y1();
        this.text = str;
        return this;
    }

    @Override
    public void e2(VisitSectionTitleModel.Holder holder) {
        // Binds through n2, then the optional bind listener runs.
        super.n2(holder);
        z0_2<SectionTitleModel, VisitSectionTitleModel.Holder> listener = this.onBindListener;
        if (listener != null) {
            listener.a(this, holder);
        }
    }
}
