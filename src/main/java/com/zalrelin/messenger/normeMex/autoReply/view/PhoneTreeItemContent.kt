/*
 * Builds a lazy-list item for an active phone-tree override. When activeUntil is set, it formats
 * that time as the title and, if present, the next schedule start time as a shorter option line.
 * It then renders both with phoneTreeContent, followed by a 16dp spacer. Each derived value is
 * remembered against its own source, so formatting reruns only when that input changes. When
 * activeUntil is null, the item emits nothing.
 */
package com.zalrelin.messenger.normeMex.autoReply.view

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.zalrelin.messenger.manageNumbers.phoneTrees.ManagePhoneTreeFragmentCompose

import components.phoneTreeContent

internal fun PhoneTreeItemContent(
    activeActionData: AutoReplyViewModel.ActiveActionData,
    action: () -> Unit
): @Composable LazyItemScope.() -> Unit = {
        activeActionData.activeUntil?.let {
            // The hour, minute, second and nano of activeUntil go to createTimeFormatter, and the
            // fullTime of the result becomes the title.
            val treeValue by remember(
                key1 = it
            ) {
                mutableStateOf(
                    with(it) {
                        ManagePhoneTreeFragmentCompose.createTimeFormatter(
                            hour = hour,
                            minute = minute,
                            second = second,
                            nano = nano
                        )
                    }
                )
            }
            // This stays null when nextScheduleStartTime is null, and in that case the option
            // passed to phoneTreeContent is null too.
            val optionValue by
                remember(
                    key1 = activeActionData.nextScheduleStartTime
                ) {
                    mutableStateOf(
                        activeActionData
                            .nextScheduleStartTime
                            ?.let {
                                ManagePhoneTreeFragmentCompose.createTimeFormatter(
                                    hour = it.hour,
                                    minute = it.minute,
                                    second = it.second,
                                    nano = it.nano
                                )
                            }
                    )
                }
            val isEnabled by
                remember(
                    key1 = activeActionData
                ) {
                    // The item is enabled only when an override action exists and its enabled flag
                    // is true. A missing override counts as disabled. The cached value is
                    // refreshed whenever activeActionData changes.
                    mutableStateOf(activeActionData.overrideAction?.enabled == true)
                }
            phoneTreeContent(
                isEnabled = isEnabled,
                title = treeValue.fullTime,
                option = optionValue?.shortTime,
                onAction = { action() }
            )
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
