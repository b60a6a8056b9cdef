/*
 * Supplies the lazy-list content type for filter-rule rows, which is the fixed "filterRule" tag
 * for every index.
 */
package com.zalrelin.messenger.normeMex.autoReply.view

import com.zalrelin.messenger.normeMex.autoReply.edit.NormeMexEditViewModel
import kotlin.jvm.functions.Function1

class FilterRuleContentType(
    private val filterRules: List<NormeMexEditViewModel.FilterRule>,
) : Function1<Int, Any> {
    override fun invoke(p1: Int): Any {
        // Reading the rule makes an out-of-range index throw.
        filterRules[p1]
        return "filterRule"
    }
}
