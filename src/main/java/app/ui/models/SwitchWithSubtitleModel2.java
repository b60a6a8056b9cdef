/*
 * Epoxy model for a switch row with a title and subtitle, driven through CheckTextModelBuilder.
 * Callers chain title, subtitle, checked, key and onCheckChange. Each call goes through
 * onMutation() and stores its value on SwitchWithSubtitleModel. Epoxy creates a
 * SwitchWithSubtitleHolder, binds it and then fires the bound listener, and unbind fires the
 * unbound listener after the base cleanup. equals and hashCode cover title, subtitle, checked,
 * enabled2 and drawDivider by value but the check-change listener only by presence, so a rebuild
 * with a fresh listener and the same state compares equal.
 */
package app.ui.models;

import android.view.ViewParent;
import android.widget.CompoundButton;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.zalrelin.messenger.R;

public class SwitchWithSubtitleModel2 extends SwitchWithSubtitleModel implements GeneratedModel<SwitchWithSubtitleModel.SwitchWithSubtitleHolder>, CheckTextModelBuilder {
  /**
   * Called from handlePostBind when set; only its presence affects equality.
   */
  private OnModelBoundListener<SwitchWithSubtitleModel2, SwitchWithSubtitleModel.SwitchWithSubtitleHolder> boundListener;
  /**
   * Called from unbind after the base cleanup when set; only its presence affects equality.
   */
  private OnModelUnboundListener<SwitchWithSubtitleModel2, SwitchWithSubtitleModel.SwitchWithSubtitleHolder> unboundListener;

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, SwitchWithSubtitleModel.SwitchWithSubtitleHolder holder, int position) {
  }

  @Override
  public SwitchWithSubtitleModel2 subtitle(String value) {
    onMutation();
    // Stored through the base setter; in equals, a null subtitle matches only another null.
    super.setSubtitle(value);
    return this;
  }

  @Override
  public SwitchWithSubtitleModel2 id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SwitchWithSubtitleModel2 key(CharSequence key) {
    // Epoxy turns the CharSequence key into the numeric id, so the same key gives the same id
    // across rebuilds.
    super.id(key);
    return this;
  }

  @Override
  public SwitchWithSubtitleModel2 title(String value) {
    onMutation();
    super.setTitle(value);
    return this;
  }

  @Override
  public SwitchWithSubtitleModel2 checked(boolean value) {
    onMutation();
    // checked feeds both equals and hashCode (1 when true, 0 when false), so toggling it makes the
    // new model differ from the old one.
    super.setChecked(value);
    return this;
  }

  @Override
  public SwitchWithSubtitleModel2 onCheckChange(CompoundButton.OnCheckedChangeListener onCheckChange) {
    onMutation();
    // Written straight to the base field and not wrapped: it is a plain CompoundButton listener
    // that receives the button and its new state.
    this.onCheckChange = onCheckChange;
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.switch_with_subtitle;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof SwitchWithSubtitleModel2)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SwitchWithSubtitleModel2 that = (SwitchWithSubtitleModel2) o;
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    if (getSubtitle() != null ? !getSubtitle().equals(that.getSubtitle()) : that.getSubtitle() != null) {
      return false;
    }
    // checked, enabled2 and drawDivider are primitive booleans compared with !=.
    if (getChecked() != that.getChecked()) {
      return false;
    }
    if (getEnabled2() != that.getEnabled2()) {
      return false;
    }
    // Only presence is compared, so replacing one listener with another leaves the model equal.
    if ((onCheckChange == null) != (that.onCheckChange == null)) {
      return false;
    }
    if (getDrawDivider() != that.getDrawDivider()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Follows the same field order as equals; each boolean adds 1 or 0 after the result is
    // multiplied by 31 (by 29791 at the title step).
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 29791 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + (getSubtitle() != null ? getSubtitle().hashCode() : 0);
    result = 31 * result + (getChecked() ? 1 : 0);
    result = 31 * result + (getEnabled2() ? 1 : 0);
    result = 31 * result + (onCheckChange != null ? 1 : 0);
    result = 31 * result + (getDrawDivider() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // enabled2 is printed under the label enabled.
    return "CheckTextHolder_{"
        + "title=" + getTitle()
        + ", subtitle=" + getSubtitle()
        + ", checked=" + getChecked()
        + ", enabled=" + getEnabled2()
        + ", onCheckChange=" + onCheckChange
        + ", drawDivider=" + getDrawDivider()
        + "}" + super.toString();
  }

  @Override
  public void unbind(SwitchWithSubtitleModel.SwitchWithSubtitleHolder object) {
    // The base unbind runs before the unbound listener is notified.
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  protected SwitchWithSubtitleModel.SwitchWithSubtitleHolder createNewHolder(ViewParent parent) {
    // Each call returns a new, empty holder.
    return new SwitchWithSubtitleModel.SwitchWithSubtitleHolder();
  }

  @Override
  public void handlePostBind(SwitchWithSubtitleModel.SwitchWithSubtitleHolder object, int position) {
    // Runs after binding has finished and passes the adapter position.
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
  }
}
