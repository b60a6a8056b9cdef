/*
 * Binds a Feature into item_plan_feature by writing its emoji and name into two text views that
 * the holder looks up.
 */
package com.zalrelin.messenger.billing.models

import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zalrelin.messenger.R
import com.zalrelin.messenger.billing.Feature
import com.zalrelin.messenger.utils.BaseViewHolder

/**
 * One feature of a plan on the features screen: its emoji and its name.
 */
@EpoxyModelClass(layout = R.layout.item_plan_feature)
abstract class FeatureModel : EpoxyModelWithHolder<FeatureModel.Holder>() {

    /**
     * Must be set before bind, since reading an unset lateinit throws; as an EpoxyAttribute, a
     * changed feature rebinds the row.
     */
    @EpoxyAttribute
    lateinit var feature: Feature

    override fun bind(holder: Holder) {
        holder.emojiView.text = feature.emoji
        holder.nameView.text = feature.name
    }

    class Holder : BaseViewHolder() {
        val emojiView: TextView by bind(R.id.featureEmoji)
        val nameView: TextView by bind(R.id.featureName)
    }
}
