package com.zalrelin.messenger.normeMex.autoReply.edit

// Every filter rule item shares the same lazy list content type.
class FilterRuleContentTypeLambda(private val rules: List<NormeMexEditViewModel.FilterRule>) :
	Function1<Int, Any?> {
	/**
	 * The rule is read and ignored, but the read still throws for an index outside rules.
	 */
	override fun invoke(index: Int): Any? {
		val filterRule = rules[index]
		return "filterRule"
	}
}
