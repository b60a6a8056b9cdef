/*
 * Epoxy model for a bullet row that inflates item_section_bullet and carries bulletText plus an
 * onClick field from its superclass. bulletText is compared and hashed by value, while onClick and
 * the two listener fields count only by whether they are set, so diffing treats new text as a
 * change but not a swapped handler object of the same presence. bulletText and id return this
 * model for chaining.
 */
package profile.sections;

import android.view.ViewParent;

import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.zalrelin.messenger.R;

public class SectionBulletModel2 extends SectionBulletModel implements GeneratedModel<SectionBulletModel.SectionBulletHolder> {
    /**
     * OnModelBoundListener, invoked in handlePostBind despite the field name.
     */
    private OnModelBoundListener<SectionBulletModel2, SectionBulletModel.SectionBulletHolder> clickListener;
    /**
     * OnModelUnboundListener, invoked at the end of unbind.
     */
    private OnModelUnboundListener<SectionBulletModel2, SectionBulletModel.SectionBulletHolder> boundListener;

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_section_bullet;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SectionBulletModel2)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        SectionBulletModel2 that = (SectionBulletModel2) o;
        if ((clickListener == null) != (that.clickListener == null)) {
            return false;
        }
        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        // Null-safe value comparison: both null match, one null does not.
        if (bulletText != null ? !bulletText.equals(that.bulletText) : that.bulletText != null) {
            return false;
        }
        return (onClick == null) == (that.onClick == null);
    }

    @Override
    public int hashCode() {
        // Super hash and listener flags are scaled first, then the text hash and onClick flag
        // follow, in the same field order equals checks.
        int result = ((super.hashCode() * 31 + (clickListener != null ? 1 : 0)) * 31 + (boundListener != null ? 1 : 0)) * 29791;
        result = result + (bulletText != null ? bulletText.hashCode() : 0);
        result = 31 * result + (onClick != null ? 1 : 0);
        return result;
    }

    public SectionBulletModel2 bulletText(String bulletText) {
        // Called before the write so Epoxy can check the model may still be changed.
        onMutation();
        this.bulletText = bulletText;
        return this;
    }

    @Override
    protected SectionBulletModel.SectionBulletHolder createNewHolder(ViewParent parent) {
        return new SectionBulletModel.SectionBulletHolder();
    }

    @Override
    public void handlePostBind(SectionBulletModel.SectionBulletHolder holder, int position) {
        if (clickListener != null) {
            clickListener.onModelBound(this, holder, position);
        }
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, SectionBulletModel.SectionBulletHolder holder, int position) {

    }

    @Override
    public String toString() {
        return "SectionBullet_{bulletText=" + bulletText + "}" + super.toString();
    }

    @Override
    public SectionBulletModel2 id(long id) {
        super.id(id);
        return this;
    }

    public SectionBulletModel2 id(CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public void unbind(SectionBulletModel.SectionBulletHolder holder) {
        super.unbind(holder);
        // The listener is notified only after the superclass unbind returns.
        if (boundListener != null) {
            boundListener.onModelUnbound(this, holder);
        }
    }
}
