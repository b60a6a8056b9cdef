package customquery

import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyAttribute.Option.DoNotHash
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zalrelin.messenger.R
import com.zalrelin.messenger.utils.BaseViewHolder

/**
 * Epoxy row offering the typed query itself (a phone number or an email address that no
 * suggestion matched) as the destination; a tap picks it. Callers build the processor's
 * CustomQueryModel_.
 */
@EpoxyModelClass
abstract class CustomQueryModel : EpoxyModelWithHolder<CustomQueryModel.Holder>() {

    @EpoxyAttribute
    lateinit var queryText: String

    @EpoxyAttribute(DoNotHash)
    var onClick: View.OnClickListener? = null

    override fun getDefaultLayout() = R.layout.item_custom_query

    override fun bind(holder: Holder) {
        super.bind(holder)
        holder.queryText.text = queryText
        holder.root.setOnClickListener(onClick)
    }

    override fun unbind(holder: Holder) {
        super.unbind(holder)
        holder.root.setOnClickListener(null)
    }

    class Holder : BaseViewHolder() {
        lateinit var root: View
        val queryText: TextView by bind(R.id.queryText)

        override fun bindView(itemView: View) {
            super.bindView(itemView)
            root = itemView
        }
    }
}
