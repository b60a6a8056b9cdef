/*
 * Turns auto-reply filter expressions from the API into editor filter rules and maps rule types to
 * tag kinds. toTagExpression classifies one expression into a type, a condition and a tag list.
 * toExpressions runs it over every expression and folds each result in with mergeExpression, so
 * expressions that share a type and condition become a single rule.
 */
package com.zalrelin.messenger.normeMex.autoReply.edit

import com.zalrelin.messenger.normeMex.autoReply.edit.NormeMexEditViewModel.FilterCondition
import com.zalrelin.messenger.normeMex.autoReply.edit.NormeMexEditViewModel.FilterRule
import com.zalrelin.messenger.normeMex.autoReply.edit.NormeMexEditViewModel.FilterRuleType
import com.zalrelin.messenger.domain.apollo.fragment.NormeMexGroup
import kotlinx.collections.immutable.toImmutableList
import autoreply.composables.TagType as TagKind
import java.util.UUID

/** Splits an API expression into its rule type, condition and tags. */
fun toTagExpression(expression: NormeMexGroup.Expression): Triple<FilterRuleType, FilterCondition, List<String>> {
    // Contact-tag expressions are checked first and return at once; thread-tag expressions come
    // next; with neither, an empty ALL_OF conversation-tag result is returned.
    with(expression.autoReplyThreadQueryExpression) {
        var condition = FilterCondition.ALL_OF
        onThreadQueryExpressionContactTags?.let { contactTags ->
            return Triple(
                FilterRuleType.CONTACT_TAG,
                when {
                    // Having more than one tag wins over the negation flag, so a negated pair
                    // still reads as ANY_OF.
                    contactTags.tags.size > 1 -> FilterCondition.ANY_OF
                    contactTags.not -> FilterCondition.NONE_OF
                    else -> condition
                },
                contactTags.tags,
            )
        }
        onThreadQueryExpressionTags?.let { threadTags ->
            if (threadTags.not) {
                condition = FilterCondition.NONE_OF
            }

            val tags = threadTags.tags
            // The prefix test ignores case; for example [contact#vip, new] is mixed, falls to the
            // last branch and gives CONVERSATION_OR_CONTACT_TAG, ALL_OF, [new].
            return when {
                tags.none { it.startsWith("contact#", ignoreCase = true) } -> {
                    if (tags.size > 1) {
                        // Overrides the NONE_OF set from the negation flag above; the two branches
                        // below do the same.
                        condition = FilterCondition.ANY_OF
                    }
                    Triple(FilterRuleType.CONVERSATION_TAG, condition, tags)
                }
                tags.all { it.startsWith("contact#", ignoreCase = true) } -> {
                    if (tags.size > 1) {
                        condition = FilterCondition.ANY_OF
                    }
                    Triple(
                        FilterRuleType.CONTACT_TAG,
                        condition,
                        tags.map { it.replace("contact#", "") },
                    )
                }
                else -> {
                    // In the mixed case the contact-prefixed tags are dropped, and only the rest
                    // are kept.
                    val clean = tags.filterNot { it.startsWith("contact#", ignoreCase = true) }
                    if (clean.size > 1) {
                        condition = FilterCondition.ANY_OF
                    }
                    Triple(
                        FilterRuleType.CONVERSATION_OR_CONTACT_TAG,
                        condition,
                        clean,
                    )
                }
            }
        }
        return Triple(FilterRuleType.CONVERSATION_TAG, condition, emptyList())
    }
}

/**
 * Example: single-tag conversation expressions [a] and [b] both give ALL_OF, so they merge into
 * one rule with [a, b].
 */
fun List<NormeMexGroup.Expression>.toExpressions(): List<FilterRule> {
    val expressions: MutableList<FilterRule> = mutableListOf()
    for (expression in this) {
        val rule = toTagExpression(expression)
        mergeExpression(expressions, rule.first, rule.second, rule.third)
    }
    return expressions
}

/** Adds the tags to the rule with the same type and condition, or creates a new rule. */
private fun mergeExpression(
    result: MutableList<FilterRule>,
    type: FilterRuleType,
    condition: FilterCondition,
    tags: List<String>,
) {
    val expression =
        result.find { expression -> expression.type == type && expression.condition == condition }
    when {
        // Each new rule gets a random UUID as its id, so ids differ between runs over the same
        // input.
        expression == null -> result.add(
            FilterRule(UUID.randomUUID().toString(), type, condition, tags.toImmutableList()),
        )
        else -> {
            val selectedTags = expression.selectedTags.toMutableList()
            for (tag in tags) {
                // Keeps the existing order and skips tags already present, including repeats
                // within the incoming list.
                if (!selectedTags.contains(tag)) {
                    selectedTags.add(tag)
                }
            }
            val merged = expression.copy(selectedTags = selectedTags.toImmutableList())
            // The merged rule is moved to the end, so the result order follows the latest merge
            // rather than first appearance.
            result.remove(expression)
            result.add(merged)
        }
    }
}

fun FilterRuleType.toApiTagKind(): TagKind =
    when (this) {
        FilterRuleType.CONVERSATION_TAG -> TagKind.CONVERSATION_TAG
        FilterRuleType.CONTACT_TAG -> TagKind.CONTACT_TAG
        FilterRuleType.CONVERSATION_OR_CONTACT_TAG -> TagKind.CONTACT_AND_CONVERSATION_TAG
    }
