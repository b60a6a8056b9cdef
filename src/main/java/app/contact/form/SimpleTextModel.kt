package app.contact.form

import android.text.Editable
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.databinding.DataBindingUtil
import app.binding.ImageEditBinding
import app.contact.form.TextWatcherHelper.addTextWatcher
import app.contact.form.TextWatcherHelper.removeTextWatcher
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zalrelin.messenger.R
import com.zalrelin.messenger.utils.BaseViewHolder
import com.zalrelin.messenger.utils.SimpleTextWatcher
import app.viewutil.ViewUtils

/**
 * An icon text row that can be editable, or read-only when clicks open something else through
 * editClickListener.
 */
@EpoxyModelClass(layout = R.layout.item_simple_edit_text)
abstract class SimpleTextModel : EpoxyModelWithHolder<SimpleTextModel.SimpleTextHolder>(), ViewRebindable {

    @EpoxyAttribute
    @DrawableRes
    var icon: Int = 0

    @EpoxyAttribute
    lateinit var hint: String

    @EpoxyAttribute
    var text: String? = null

    @EpoxyAttribute
    lateinit var clearClickListener: View.OnClickListener

    @EpoxyAttribute
    var editClickListener: View.OnClickListener? = null

    @EpoxyAttribute
    var editable: Boolean = true

    @EpoxyAttribute
    var onTextChange: ((text: String) -> Unit)? = null

    override fun buildView(parent: ViewGroup): View {
        return DataBindingUtil.inflate<ImageEditBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_simple_edit_text,
            parent,
            false
        ).root
    }

    override fun bind(holder: SimpleTextHolder) {
        super.bind(holder)
        val input = holder.binding.text
        val clearButton = holder.binding.clear

        holder.binding.trailingIcon.setImageResource(icon)
        holder.binding.setText(text)
        holder.binding.hint = hint

        ViewUtils.setClickListener(holder.binding.root, input, editClickListener)

        // Clearing empties the input before calling clearClickListener, so the text watcher hides the clear
        // button and a later commit sees an empty string.
        ViewUtils.setClickListener(holder.binding.root, clearButton) {
            input.setText("")
            clearClickListener.onClick(holder.binding.clear)
        }

        // A null or empty text hides the clear button. INVISIBLE keeps its space in the layout.
        if (text?.isEmpty() != false) holder.binding.clear.visibility = View.INVISIBLE
        else holder.binding.clear.visibility = View.VISIBLE

        // Focusability and input type are set in both branches, because a recycled view may come
        // from a model with the other setting.
        if (editable) {
            input.isFocusable = true
            input.isFocusableInTouchMode = true
            input.inputType = InputType.TYPE_CLASS_TEXT or
                    InputType.TYPE_TEXT_VARIATION_PERSON_NAME or
                    InputType.TYPE_TEXT_FLAG_CAP_WORDS
            removeTextWatcher(R.id.change, holder.binding.text)
            addTextWatcher(
                R.id.change,
                holder.binding.text,
                object : SimpleTextWatcher() {
                    override fun afterTextChanged(editable: Editable?) {
                        super.afterTextChanged(editable)
                        if (input.text?.isEmpty() != false)
                            holder.binding.clear.visibility = View.INVISIBLE
                        else holder.binding.clear.visibility = View.VISIBLE
                    }
                }
            )
        } else {
            input.isFocusable = false
            input.isFocusableInTouchMode = false
            // TYPE_NULL stops the keyboard from opening, so a read-only row only reacts to clicks.
            input.inputType = InputType.TYPE_NULL
            // The watcher is removed so it does not stay from an earlier editable bind.
            removeTextWatcher(R.id.change, holder.binding.text)
        }

        // This is set whether or not the row is editable. A read-only row cannot take focus, so it
        // never commits through this listener.
        holder.binding.text.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) commitText(holder.binding)
        }

        holder.binding.executePendingBindings()
    }

    override fun unbind(holder: SimpleTextHolder) {
        super.unbind(holder)
        // Unbind commits even when the row is not editable. A null text still differs from an
        // empty field, so "" may be passed to onTextChange.
        commitText(holder.binding)

        removeTextWatcher(R.id.change, holder.binding.text)

        ViewUtils.clearClickListeners(holder.binding.root)
    }

    override fun rebindView(itemView: View) {
        // Read-only rows are skipped, so their shown text is never pushed back as an edit.
        if (editable) {
            DataBindingUtil.getBinding<ImageEditBinding>(itemView)?.let(::commitText)
        }
    }

    /** Passes the edited text to [onTextChange] when it differs from [text] */
    private fun commitText(binding: ImageEditBinding) {
        val newText = binding.text.text.toString()
        // A null onTextChange drops the edit. A null text differs from every string, so any field
        // content is committed.
        if (newText != text) onTextChange?.invoke(newText)
    }

    class SimpleTextHolder : BaseViewHolder() {
        override fun bindView(itemView: View) {
            super.bindView(itemView)
            binding = DataBindingUtil.bind<ImageEditBinding>(itemView)!!
        }

        lateinit var binding: ImageEditBinding
    }
}
