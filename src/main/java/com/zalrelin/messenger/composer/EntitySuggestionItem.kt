/*
 * Offers a composer entity as a suggestion whose preview text is its name, with a TokenTerminator
 * span covering the whole name. When that terminator runs, it returns an entity span built from
 * the id and name and shown as "@" plus the name, followed by a space, as an immutable
 * SpannedString.
 */
package com.zalrelin.messenger.composer

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString

class EntitySuggestionItem(val entity: ComposerEntity) : ComposerItem {
    override val previewText: CharSequence
        get() {
        // Throws when the ComposerEntity holds no entity.
        val simpleEntity = entity.requireEntity()
        val string = SpannableString(simpleEntity.name)
        string.setSpan(
            object : TokenTerminator {
                override fun terminateToken(text: CharSequence): CharSequence {
                    val builder = SpannableStringBuilder()
                    builder.append(
                        EntitySpanUtils.createEntitySpan(
                            simpleEntity.id,
                            simpleEntity.name,
                            "@" + simpleEntity.name
                        )
                    )
                    builder.append(" ")
                    return SpannedString(builder)
                }
            },
            0,
            string.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return string
    }
}
