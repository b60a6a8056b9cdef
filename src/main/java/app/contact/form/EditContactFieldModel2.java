/*
 * Describes one editable contact field row for an Epoxy list. Each fluent setter first calls
 * onMutation, then writes one field on this model or its EditContactFieldModel superclass, and
 * returns the same instance so calls can be chained. Epoxy inflates the
 * item_edit_entity_contact_field layout and builds an empty EditContactFieldHolder. It calls
 * handlePostBind after binding and unbind when the view is released, and those are where the two
 * stored lifecycle listeners fire. equals and hashCode compare data fields by value but callbacks
 * only by whether they are set, so rebuilding a row with a fresh lambda does not count as a
 * change.
 */
package app.contact.form;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.zalrelin.messenger.R;

import kotlin.Unit;

import java.util.Arrays;

import kotlin.jvm.functions.Function1;

/**
 * Generated Epoxy model for {@link EditContactFieldModel}.
 */
public class EditContactFieldModel2 extends EditContactFieldModel implements GeneratedModel<EditContactFieldModel.EditContactFieldHolder>, EditContactFieldModelBuilder {
  /**
   * Called from handlePostBind with this model, the holder and the adapter position; when null,
   * nothing extra happens after bind.
   */
  private OnModelBoundListener<EditContactFieldModel2, EditContactFieldHolder> visibilityListener;

  /**
   * Called from unbind only after the superclass unbind has run; when null, unbind does nothing
   * extra.
   */
  private OnModelUnboundListener<EditContactFieldModel2, EditContactFieldHolder> boundListener;

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_edit_entity_contact_field;
  }

  @Override
  public void unbind(EditContactFieldHolder holder) {
    super.unbind(holder);
    if (boundListener != null) {
      boundListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public EditContactFieldModel2 onHintChange(
      Function1<? super java.lang.String, Unit> onHintChange) {
    // onMutation runs before every write so Epoxy can reject changes to a model that is already
    // part of a built list.
    onMutation();
    // The hint callback is stored in changeLabel; equals and hashCode only check whether it is
    // non-null.
    changeLabel = onHintChange;
    return this;
  }

  @Override
  public EditContactFieldModel2 clearClickListener(
      OnModelClickListener<EditContactFieldModel2, EditContactFieldHolder> clearClickListener) {
    onMutation();
    // A null listener clears the field; any other listener is wrapped so a click reports this
    // model, its holder, the clicked view and the adapter position to the caller's listener.
    if (clearClickListener == null) {
      this.clear = null;
    } else {
      this.clear =
          new WrappedEpoxyModelClickListener<>(clearClickListener);
    }
    return this;
  }

  @Override
  public EditContactFieldModel2 onLabelChange(
      Function1<? super java.lang.String, Unit> onLabelChange) {
    onMutation();
    // The label callback goes to commitCustomLabel, a different field from the one onHintChange
    // fills.
    commitCustomLabel = onLabelChange;
    return this;
  }

  @Override
  public EditContactFieldModel2 onTextChange(
      Function1<? super java.lang.String, Unit> onTextChange) {
    onMutation();
    // The text callback is kept as the superclass commit action and read back through
    // getCommitAction.
    super.setCommitAction(onTextChange);
    return this;
  }

  @Override
  protected EditContactFieldHolder createNewHolder(ViewParent parent) {
    // Each call returns a new, empty holder; the parent view is not used.
    return new EditContactFieldHolder();
  }

  @Override
  public void handlePostBind(
      EditContactFieldHolder holder, int position) {
    if (visibilityListener != null) {
      visibilityListener.onModelBound(this, holder, position);
    }
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, EditContactFieldHolder holder, int position) {
  }

  @Override
  public EditContactFieldModel2 hideClear(boolean hideClear) {
    onMutation();
    super.setHideClear(hideClear);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof EditContactFieldModel2)) return false;
    // Superclass equality is checked before any field declared here.
    if (!super.equals(o)) return false;
    EditContactFieldModel2 that = (EditContactFieldModel2) o;
    // Listeners and callbacks are compared only by presence: two models holding different non-null
    // lambdas are equal, so replacing a callback alone does not make Epoxy rebind the row.
    if ((visibilityListener == null) != (that.visibilityListener == null)) {
      return false;
    }
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if (text != null ? !text.equals(that.text) : that.text != null) {
      return false;
    }
    if (label != null ? !label.equals(that.label) : that.label != null) {
      return false;
    }
    if (hint != null ? !hint.equals(that.hint) : that.hint != null) {
      return false;
    }
    if (getHideClear() != that.getHideClear()) {
      return false;
    }
    if (getHideIcon() != that.getHideIcon()) {
      return false;
    }
    if (getIcon() != that.getIcon()) {
      return false;
    }
    if (getInputType() != that.getInputType()) {
      return false;
    }
    // Arrays.equals compares the option labels element by element, so two separate arrays with the
    // same strings match, and two null arrays also match.
    if (!Arrays.equals(getOptions(), that.getOptions())) {
      return false;
    }
    if ((getCommitAction() == null) != (that.getCommitAction() == null)) {
      return false;
    }
    if ((commitCustomLabel == null) != (that.commitCustomLabel == null)) {
      return false;
    }
    if ((changeLabel == null) != (that.changeLabel == null)) {
      return false;
    }
    if ((clear == null) != (that.clear == null)) {
      return false;
    }
    if ((getTextClickListener() == null) != (that.getTextClickListener() == null)) {
      return false;
    }
    return true;
  }

  @Override
  public EditContactFieldModel2 hideIcon(boolean hideIcon) {
    onMutation();
    super.setHideIcon(hideIcon);
    return this;
  }

  @Override
  public EditContactFieldModel2 hint(String hint) {
    onMutation();
    this.hint = hint;
    return this;
  }

  @Override
  public EditContactFieldModel2 icon(int icon) {
    onMutation();
    super.setIcon(icon);
    return this;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener or callback adds 1 when set and 0 when null, matching the presence-only checks
    // in equals.
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * 31 * 31 * result + (text != null ? text.hashCode() : 0);
    result = 31 * result + (label != null ? label.hashCode() : 0);
    result = 31 * result + (hint != null ? hint.hashCode() : 0);
    // Worked case: with hideClear true and hideIcon false, these two steps turn a running value r
    // into 31 * (31 * r + 1) + 0.
    result = 31 * result + (getHideClear() ? 1 : 0);
    result = 31 * result + (getHideIcon() ? 1 : 0);
    result = 31 * result + getIcon();
    result = 31 * result + getInputType();
    // Arrays.hashCode hashes the array contents, in step with Arrays.equals above; a null array
    // contributes 0.
    result = 31 * result + Arrays.hashCode(getOptions());
    result = 31 * result + (getCommitAction() != null ? 1 : 0);
    result = 31 * result + (commitCustomLabel != null ? 1 : 0);
    result = 31 * result + (changeLabel != null ? 1 : 0);
    result = 31 * result + (clear != null ? 1 : 0);
    result = 31 * result + (getTextClickListener() != null ? 1 : 0);
    return result;
  }

  @Override
  public EditContactFieldModel2 id(long id) {
    // Unlike the other setters, this one makes no onMutation call here before passing the id on.
    super.id(id);
    return this;
  }

  @Override
  public EditContactFieldModel2 id(CharSequence summary) {
    // Only sets the model id, without onMutation and without storing text.
    super.id(summary);
    return this;
  }

  @Override
  public EditContactFieldModel2 inputType(int inputType) {
    onMutation();
    super.setInputType(inputType);
    return this;
  }

  @Override
  public EditContactFieldModel2 label(String label) {
    onMutation();
    this.label = label;
    return this;
  }

  @Override
  public EditContactFieldModel2 setLabels(String[] labels) {
    onMutation();
    // The labels fill the superclass options; equals, hashCode and toString read them back through
    // getOptions.
    super.setOptions(labels);
    return this;
  }

  @Override
  public EditContactFieldModel2 text(String text) {
    onMutation();
    this.text = text;
    return this;
  }

  @Override
  public String toString() {
    // Only the clear and text click listeners are printed; commitAction, commitCustomLabel and
    // changeLabel are left out.
    return "EditContactFieldHolder_{" +
        "text=" + text +
        ", label=" + label +
        ", hint=" + hint +
        ", hideClear=" + getHideClear() +
        ", hideIcon=" + getHideIcon() +
        ", icon=" + getIcon() +
        ", inputType=" + getInputType() +
        ", labels=" + getOptions() +
        ", clear=" + clear +
        ", edit=" + getTextClickListener() +
        "}" + super.toString();
  }
}
