package app.visit.review;

import android.view.ViewParent;

import com.airbnb.epoxy.b0_2;
import com.airbnb.epoxy.c0_2;
import com.airbnb.epoxy.v0_2;
import com.airbnb.epoxy.z0_2;
import com.zalrelin.messenger.R;

/**
 * Title card model; equality and hash cover only the text and whether each listener is null.
 */
public class CardTitleModel extends VisitCardTitleModel implements c0_2<VisitCardTitleModel.Holder> {
    private z0_2<CardTitleModel, VisitCardTitleModel.Holder> onBindListener;
    private v0_2<CardTitleModel, VisitCardTitleModel.Holder> onVisibilityChangedListener;

    @Override
    protected int J1() {
        return R.layout.item_visit_card_title;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CardTitleModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        CardTitleModel cardTitleModel = (CardTitleModel) obj;
        if ((this.onVisibilityChangedListener == null) != (cardTitleModel.onVisibilityChangedListener == null)) {
            return false;
        }
        if ((this.onBindListener == null) != (cardTitleModel.onBindListener == null)) {
            return false;
        }
        String str = this.text;
        if (str == null ? cardTitleModel.text != null : !str.equals(cardTitleModel.text)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // 29791 = 31^3 folds three 31-steps into one before the text hash is added.
        int hashCode = ((((super.hashCode() * 31) + (this.onVisibilityChangedListener != null ? 1 : 0)) * 31) + (this.onBindListener != null ? 1 : 0)) * 29791;
        String str = this.text;
        return hashCode + (str != null ? str.hashCode() : 0);
    }

    @Override
    protected VisitCardTitleModel.Holder j2(ViewParent viewParent) {
        return new VisitCardTitleModel.Holder();
    }

    @Override
    public void S(VisitCardTitleModel.Holder holder, int i) {
        v0_2<CardTitleModel, VisitCardTitleModel.Holder> listener = this.onVisibilityChangedListener;
        if (listener != null) {
            listener.a(this, holder, i);
        }
    }

    @Override
    public void z1(b0_2 viewHolder, VisitCardTitleModel.Holder holder, int i) {
    }

    @Override
    public CardTitleModel Q1(long j) {
        super.Q1(j);
        return this;
    }

    @Override
    public String toString() {
        return "CardTitle_{text=" + this.text + "}" + super.toString();
    }

    public CardTitleModel setSubtitle(CharSequence charSequence) {
        super.R1(charSequence);
        return this;
    }

    public CardTitleModel setText(String str) {
        // Y1() comes before the change; setSubtitle skips it.
        Y1();
        this.text = str;
        return this;
    }

    @Override
    public void e2(VisitCardTitleModel.Holder holder) {
        // Binding goes through n2 rather than super.e2, then the bind listener runs after it.
        super.n2(holder);
        z0_2<CardTitleModel, VisitCardTitleModel.Holder> listener = this.onBindListener;
        if (listener != null) {
            listener.a(this, holder);
        }
    }
}
