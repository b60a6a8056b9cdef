/*
 * Configures an editable text row for an Epoxy list on top of SimpleTextModel. Chainable setters
 * call onMutation, write the text, hint, icon, editable flag or a callback, and return this model;
 * the two click setters wrap model-typed listeners. Epoxy inflates item_simple_edit_text and
 * creates an empty SimpleTextHolder; the stored lifecycle listeners run in handlePostBind after
 * binding and in unbind on release. equals and hashCode compare data by value and listeners only
 * by presence.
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

import kotlin.jvm.functions.Function1;

public class SimpleEditTextModel extends SimpleTextModel implements GeneratedModel<SimpleTextModel.SimpleTextHolder>, SimpleEditTextModelBuilder {
  /**
   * Called from handlePostBind with the model, holder and position when non-null.
   */
  private OnModelBoundListener<SimpleEditTextModel, SimpleTextHolder> visibilityListener;

  /**
   * Called from unbind after the superclass unbind has run.
   */
  private OnModelUnboundListener<SimpleEditTextModel, SimpleTextHolder> boundListener;

  @Override
  public void unbind(SimpleTextHolder holder) {
    super.unbind(holder);
    if (boundListener != null) {
      boundListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public SimpleEditTextModel clearClickListener(
      OnModelClickListener<SimpleEditTextModel, SimpleTextHolder> listener) {
    onMutation();
    // Null removes the clear listener; any other listener is wrapped so a click reports this
    // model, its holder, the clicked view and the position.
    if (listener == null) {
      clearClickListener = null;
    } else {
      clearClickListener =
          new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public SimpleEditTextModel onTextChange(Function1<? super String, Unit> function) {
    onMutation();
    // The text change callback is kept on the superclass and read back through getOnTextChange in
    // equals and hashCode.
    super.setOnTextChange(function);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_simple_edit_text;
  }

  @Override
  protected SimpleTextHolder createNewHolder(ViewParent parent) {
    return new SimpleTextHolder();
  }

  @Override
  public SimpleEditTextModel editClickListener(
      OnModelClickListener<SimpleEditTextModel, SimpleTextHolder> listener) {
    onMutation();
    // Unlike the clear listener, the edit listener goes through the superclass setter and is read
    // back with getEditClickListener.
    if (listener == null) {
      super.setEditClickListener(null);
    } else {
      super.setEditClickListener(new WrappedEpoxyModelClickListener<>(
          listener));
    }
    return this;
  }

  @Override
  public SimpleEditTextModel editable(boolean editable) {
    onMutation();
    super.setEditable(editable);
    return this;
  }

  @Override
  public void handlePostBind(SimpleTextHolder object, int position) {
    if (visibilityListener != null) {
      visibilityListener.onModelBound(this, object, position);
    }
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, SimpleTextHolder object, int position) {
  }

  @Override
  public SimpleEditTextModel hint(String hint) {
    onMutation();
    this.hint = hint;
    return this;
  }

  @Override
  public SimpleEditTextModel icon(int icon) {
    onMutation();
    super.setIcon(icon);
    return this;
  }

  @Override
  public SimpleEditTextModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SimpleEditTextModel id(CharSequence summary) {
    // Only passes the id to the superclass; no onMutation call is made here.
    super.id(summary);
    return this;
  }

  @Override
  public SimpleEditTextModel text(String text) {
    onMutation();
    // The text lives in the superclass; equals and hashCode read it through getText, comparing by
    // value, with null equal only to null.
    super.setText(text);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SimpleEditTextModel)) return false;
    if (!super.equals(o)) return false;
    SimpleEditTextModel that = (SimpleEditTextModel) o;
    // Listener and callback checks compare presence only, so replacing one non-null lambda with
    // another leaves the models equal and avoids a rebind.
    if ((visibilityListener == null) != (that.visibilityListener == null)) {
      return false;
    }
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if (getText() != null ? !getText().equals(that.getText()) : that.getText() != null) {
      return false;
    }
    if (hint != null ? !hint.equals(that.hint) : that.hint != null) {
      return false;
    }
    if (getIcon() != that.getIcon()) {
      return false;
    }
    if (getEditable() != that.getEditable()) {
      return false;
    }
    if ((getEditClickListener() == null) != (that.getEditClickListener() == null)) {
      return false;
    }
    if ((clearClickListener == null) != (that.clearClickListener == null)) {
      return false;
    }
    if ((getOnTextChange() == null) != (that.getOnTextChange() == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * 31 * 31 * result + (getText() != null ? getText().hashCode() : 0);
    result = 31 * result + (hint != null ? hint.hashCode() : 0);
    result = 31 * result + getIcon();
    // Worked case: with editable true and no listeners set, the last four steps each multiply by
    // 31 and add 1, 0, 0 and 0, mirroring the presence checks in equals.
    result = 31 * result + (getEditable() ? 1 : 0);
    result = 31 * result + (getEditClickListener() != null ? 1 : 0);
    result = 31 * result + (clearClickListener != null ? 1 : 0);
    result = 31 * result + (getOnTextChange() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The onTextChange callback is not printed, while the edit and clear listeners appear through
    // their own toString.
    return "SimpleItem_{" +
        "text=" + getText() +
        ", hint=" + hint +
        ", icon=" + getIcon() +
        ", editable=" + getEditable() +
        ", edit=" + getEditClickListener() +
        ", clear=" + clearClickListener +
        "}" + super.toString();
  }
}
