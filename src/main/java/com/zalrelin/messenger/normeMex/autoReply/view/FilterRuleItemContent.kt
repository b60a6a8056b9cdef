/*
 * Builds the lazy-list row for one filter rule, showing a localized sentence that names the rule's
 * tag target and its match mode. The sentence is kept in remembered state, and the card style
 * depends on whether the row is the last one in allRules. The last row gets a bottom card and no
 * divider. Every other row gets a middle card followed by a divider.
 */
package com.zalrelin.messenger.normeMex.autoReply.view

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zalrelin.messenger.R
import com.zalrelin.messenger.normeMex.autoReply.edit.NormeMexEditViewModel
import com.zalrelin.messenger.normeMex.autoReply.edit.NormeMexEditViewModel.FilterCondition as MatchType
import com.zalrelin.messenger.normeMex.autoReply.edit.NormeMexEditViewModel.FilterRuleType as TagTarget
import com.zalrelin.messenger.composeables.CardBottomItem as BottomCard
import com.zalrelin.messenger.composeables.CardMiddleItem as MiddleCard
import kotlinx.collections.immutable.ImmutableList

fun FilterRuleItemContent(
    filterRules: List<NormeMexEditViewModel.FilterRule>,
    allRules: ImmutableList<NormeMexEditViewModel.FilterRule>,
    context: Context,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
        val filterRule = filterRules[index]
        Column(
            modifier = Modifier.padding(horizontal = 16.dp),
        ) {
            // Cached by rule id, target and match type, so the text is rebuilt when any of them
            // changes.
            val name =
                remember(filterRule.id, filterRule.type, filterRule.condition) {
                    // The text is two localized fragments joined by a single space. For example, a
                    // contact-tag rule that matches any tag reads the contacts-tagged-with string,
                    // then a space, then the any-of-these string.
                    val message =
                        StringBuilder().apply {
                            // Each of the three targets appends exactly one phrase.
                            when (filterRule.type) {
                                TagTarget.CONVERSATION_TAG -> {
                                    append(context.getString(R.string.conversations_tagged_with))
                                }
                                TagTarget.CONTACT_TAG -> {
                                    append(context.getString(R.string.contacts_tagged_with))
                                }
                                TagTarget.CONVERSATION_OR_CONTACT_TAG -> {
                                    append(context.getString(R.string.conversations_or_contacts_tagged_with))
                                }
                            }
                            // This space keeps the target phrase and the match phrase apart.
                            append(" ")

                            // Each of the three match modes appends exactly one phrase.
                            when (filterRule.condition) {
                                MatchType.ALL_OF -> {
                                    append(context.getString(R.string.all_of_these))
                                }
                                MatchType.ANY_OF -> {
                                    append(context.getString(R.string.any_of_these))
                                }
                                MatchType.NONE_OF -> {
                                    append(context.getString(R.string.none_of_these))
                                }
                            }
                        }
                    // Wrapping the text in state gives the child content a State to read. The
                    // string is replaced only when one of the remember keys changes.
                    mutableStateOf(message.toString())
                }
            // The index is checked against allRules rather than filterRules, so in a list of four
            // rules only index 3 gets the bottom card.
            if (index == allRules.size - 1) {
                BottomCard(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    content = { FilterRuleLastContent(filterRule, name)() },
                )
            } else {
                MiddleCard(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    content = { FilterRuleContent(filterRule, name)() },
                )
                // This divider separates the card from the next row, and the last row has none.
                Divider()
            }
        }
    }
