package app.visit.review;

import android.view.ViewParent;

import com.airbnb.epoxy.b0_2;
import com.airbnb.epoxy.c0_2;
import com.airbnb.epoxy.v0_2;
import com.airbnb.epoxy.z0_2;
import com.zalrelin.messenger.R;

/**
 * Label row model; the click listener counts toward equality only by whether it is null.
 */
public class ItemContentLabelModel extends ContentLabelModel implements c0_2<ContentLabelModel.Holder> {
    private z0_2<ItemContentLabelModel, ContentLabelModel.Holder> onBindListener;
    private v0_2<ItemContentLabelModel, ContentLabelModel.Holder> onVisibilityChangedListener;

    @Override
    protected int J1() {
        return R.layout.item_content_label;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ItemContentLabelModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        ItemContentLabelModel itemContentLabelModel = (ItemContentLabelModel) obj;
        if ((this.onVisibilityChangedListener == null) != (itemContentLabelModel.onVisibilityChangedListener == null)) {
            return false;
        }
        if ((this.onBindListener == null) != (itemContentLabelModel.onBindListener == null)) {
            return false;
        }
        String str = this.text;
        if (str == null ? itemContentLabelModel.text != null : !str.equals(itemContentLabelModel.text)) {
            return false;
        }
        // Two models with different non-null click listeners still compare equal.
        if ((getClickListener() == null) != (itemContentLabelModel.getClickListener() == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = ((((super.hashCode() * 31) + (this.onVisibilityChangedListener != null ? 1 : 0)) * 31) + (this.onBindListener != null ? 1 : 0)) * 29791;
        String str = this.text;
        // The last term adds 1 when a click listener is set and 0 when none is.
        return ((hashCode + (str != null ? str.hashCode() : 0)) * 31) + (getClickListener() != null ? 1 : 0);
    }

    @Override
    protected ContentLabelModel.Holder j2(ViewParent viewParent) {
        return new ContentLabelModel.Holder();
    }

    @Override
    public void S(ContentLabelModel.Holder holder, int i) {
        v0_2<ItemContentLabelModel, ContentLabelModel.Holder> listener = this.onVisibilityChangedListener;
        if (listener != null) {
            listener.a(this, holder, i);
        }
    }

    @Override
    public void z1(b0_2 viewHolder, ContentLabelModel.Holder holder, int i) {
    }

    @Override
    public String toString() {
        return "ItemContentLabel_{text=" + this.text + ", onTap=" + getClickListener() + "}" + super.toString();
    }

    @Override
    public ItemContentLabelModel Q1(long j) {
        super.Q1(j);
        return this;
    }

    public ItemContentLabelModel setSubtitle(CharSequence charSequence) {
        super.R1(charSequence);
        return this;
    }

    public ItemContentLabelModel setText(String str) {
        // Y1() runs before the text changes; setSubtitle skips it.
        Y1();
        this.text = str;
        return this;
    }

    @Override
    public void e2(ContentLabelModel.Holder holder) {
        // Binding goes through n2, then the optional bind listener runs.
        super.n2(holder);
        z0_2<ItemContentLabelModel, ContentLabelModel.Holder> listener = this.onBindListener;
        if (listener != null) {
            listener.a(this, holder);
        }
    }
}
