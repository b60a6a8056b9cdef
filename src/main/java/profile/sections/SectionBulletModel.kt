/*
 * Shows one line of text as a list row. buildView inflates item_section_bullet,
 * SectionBulletHolder binds it once, and each bind writes bulletText and the optional click
 * handler into that binding, then flushes it.
 */
package profile.sections

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zalrelin.messenger.R
import com.zalrelin.messenger.utils.BaseViewHolder
import app.binding.SingleTextBinding5

/**
 * One bullet line of a section. onClick is part of the model's equality and, when set, bind
 * attaches it to the row.
 */
@EpoxyModelClass(layout = R.layout.item_section_bullet)
abstract class SectionBulletModel : EpoxyModelWithHolder<SectionBulletModel.SectionBulletHolder>() {
    /**
     * Required; bind reads it unconditionally, so an unset value throws
     * UninitializedPropertyAccessException.
     */
    @EpoxyAttribute
    lateinit var bulletText: String

    @EpoxyAttribute
    lateinit var onClick: () -> Unit

    override fun buildView(parent: ViewGroup) = (DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_section_bullet,
            parent,
            false) as SingleTextBinding5).root

    override fun bind(holder: SectionBulletHolder) {
        super.bind(holder)

        holder.binding.let { binding ->
            binding.setLabel(bulletText)
            // isInitialized lets callers omit onClick; the null branch then drops any listener
            // left on a reused row.
            binding.root.setOnClickListener(
                    if (this::onClick.isInitialized) View.OnClickListener { onClick() } else null)

            // Forces the label to update now, before RecyclerView measures the row.
            binding.executePendingBindings()
        }
    }

    class SectionBulletHolder : BaseViewHolder() {
        lateinit var binding: SingleTextBinding5

        override fun bindView(itemView: View) {
            super.bindView(itemView)
            binding = DataBindingUtil.bind(itemView)!!
        }
    }
}
