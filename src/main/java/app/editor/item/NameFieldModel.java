/*
 * Epoxy model for an editable text row that is also its own builder. Its setters for text, hint
 * and a text-change callback call onMutation first, store the value and return this. equals and
 * hashCode compare text, hint, editability, input type, minimum lines and gravity, along with the
 * presence of the click, text-change, bind and unbind listeners, and Epoxy uses this to tell
 * whether a row needs rebinding. After the base bind and unbind work, optional listeners receive
 * the model and its holder.
 */
package app.editor.item;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.zalrelin.messenger.R;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public class NameFieldModel extends EditTextModel implements GeneratedModel<EditTextModel.EditTextHolder>, EditTextModelBuilder {
    /**
     * Optional callback after binding; it is compared only by whether it is set.
     */
    private OnModelBoundListener<NameFieldModel, EditTextModel.EditTextHolder> bindListener;
    private OnModelUnboundListener<NameFieldModel, EditTextModel.EditTextHolder> unbindListener;

    @Override // com.airbnb.epoxy.GeneratedModel
    public void handlePreBind(EpoxyViewHolder viewHolder, EditTextModel.EditTextHolder editTextHolder, int i) {
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_edit_text;
    }

    @Override // app.editor.item.EditTextModelBuilder
    public NameFieldModel id(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public NameFieldModel id(long id) {
        super.id(id);
        return this;
    }

    @Override // app.editor.item.EditTextModelBuilder
    public NameFieldModel setText(CharSequence charSequence) {
        // onMutation comes before the change so Epoxy can check that the model may still be
        // modified; the text itself is stored through applyText.
        onMutation();
        super.applyText(charSequence);
        return this;
    }

    @Override // app.editor.item.EditTextModelBuilder
    public NameFieldModel setHint(String hint) {
        onMutation();
        this.hint = hint;
        return this;
    }

    @Override // app.editor.item.EditTextModelBuilder
    public NameFieldModel setOnTextChanged(Function1<? super String, Unit> onTextChanged) {
        onMutation();
        // The callback is stored through applyOnTextChanged; equals later sees only whether one is
        // set, so replacing one lambda with another leaves equality unchanged.
        super.applyOnTextChanged(onTextChanged);
        return this;
    }

    @Override
    public int hashCode() {
        int hashCode = (((super.hashCode() * 31) + (this.bindListener != null ? 1 : 0)) * 31) + (this.unbindListener != null ? 1 : 0);
        // The hash starts from listener presence and is multiplied by 29791 (31 cubed). It then
        // folds in text, hint, editable as 1 or 0, input type, min lines, gravity and two presence
        // flags, each after a further multiplication by 31. Int overflow simply wraps, which
        // hashCode permits.
        return (((((((((((((((hashCode * 29791) + (getText() != null ? getText().hashCode() : 0)) * 31) + (this.hint != null ? this.hint.hashCode() : 0)) * 31) + (isEditable() ? 1 : 0)) * 31) + getInputType()) * 31) + getMinLines()) * 31) + getGravity()) * 31) + (getClickListener() != null ? 1 : 0)) * 31) + (getOnTextChanged() == null ? 0 : 1);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof NameFieldModel)) {
            return false;
        }
        NameFieldModel nameFieldModel = (NameFieldModel) obj;
        if (!super.equals(obj)) {
            return false;
        }
        if ((this.bindListener == null) != (nameFieldModel.bindListener == null)) {
            return false;
        }
        if ((this.unbindListener == null) != (nameFieldModel.unbindListener == null)) {
            return false;
        }
        // Text and hint use null-safe equality: both null match, one null does not.
        if (getText() == null ? nameFieldModel.getText() != null : !getText().equals(nameFieldModel.getText())) {
            return false;
        }
        String str = this.hint;
        if (str == null ? nameFieldModel.hint != null : !str.equals(nameFieldModel.hint)) {
            return false;
        }
        if (isEditable() != nameFieldModel.isEditable()) {
            return false;
        }
        // Input type, min lines and gravity are plain int comparisons, checked together.
        if (getInputType() != nameFieldModel.getInputType() || getMinLines() != nameFieldModel.getMinLines() || getGravity() != nameFieldModel.getGravity()) {
            return false;
        }
        if ((getClickListener() == null) != (nameFieldModel.getClickListener() == null)) {
            return false;
        }
        return (getOnTextChanged() == null) == (nameFieldModel.getOnTextChanged() == null);
    }

    @Override
    public String toString() {
        return "ItemEditText_{text=" + getText() + ", hint=" + this.hint + ", editable=" + isEditable() + ", editableInputType=" + getInputType() + ", minLines=" + getMinLines() + ", gravity=" + getGravity() + ", edit=" + getClickListener() + "}" + super.toString();
    }

    @Override
    public void unbind(EditTextModel.EditTextHolder editTextHolder) {
        // Base unbind runs first, and then the optional listener is told.
        super.unbind(editTextHolder);
        OnModelUnboundListener<NameFieldModel, EditTextModel.EditTextHolder> listener = this.unbindListener;
        if (listener != null) {
            listener.onModelUnbound(this, editTextHolder);
        }
    }

    @Override
    protected EditTextModel.EditTextHolder createNewHolder(ViewParent viewParent) {
        return new EditTextModel.EditTextHolder();
    }

    @Override // com.airbnb.epoxy.GeneratedModel
    public void handlePostBind(EditTextModel.EditTextHolder editTextHolder, int i) {
        OnModelBoundListener<NameFieldModel, EditTextModel.EditTextHolder> listener = this.bindListener;
        if (listener != null) {
            listener.onModelBound(this, editTextHolder, i);
        }
    }
}
