/*
 * Builds the phone-number-status section of the configuration list: a divider, a section header,
 * then at most one status card chosen from the screen state and three flags. The flags are tested
 * in a fixed priority order: orgHasPhoneTrees, then menu247, then ralriRo. Inside the phone-tree
 * branch, an active override outranks voicemail-only, which outranks the scheduled call flow.
 * Formatted schedule times are kept in remembered MutableState keyed on the schedule objects, so
 * formatting reruns only when a schedule changes. Every branch opens and closes its own replace
 * group, so the composer's group stack stays balanced whichever path runs.
 */
package com.zalrelin.messenger.manageNumbers.configuration

import a2.h_2
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.x2_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import com.zalrelin.messenger.R
import com.zalrelin.messenger.domain.apollo.fragment.Fragment_contact
import com.zalrelin.messenger.manageNumbers.phoneTrees.ManagePhoneTreeFragmentCompose
import n1.g_2

/**
 * Each flag is read once per invocation. When several are true, the earlier one in the when below
 * wins, so a caller cannot combine cards by setting more than one.
 */
internal class PhoneStatusContent(
    val orgHasPhoneTrees: Boolean,
    val state: ViewModel.ScreenState,
    val menu247: Boolean,
    val ralriRo: Boolean,
    val onOverrideClick: (Fragment_contact) -> Unit,
    val contact: Fragment_contact,
    val onCallFlowClick: (Fragment_contact) -> Unit
) : Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(
        item: LazyItemScope,
        composer: Composer,
        changed: Int
    ) {
        // When the masked bits of changed equal 16 and skipping is allowed, the previous section
        // is kept and no branch is evaluated.
        if (changed and 0b1010001 == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }

        if (isTraceInProgress()) {
            traceEventStart(
                531777247,
                changed,
                -1,
                "com.zalrelin.messenger.manageNumbers.configuration.PhoneConfigurationFragmentScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PhoneConfigurationFragmentScreen.kt:328)"
            )
        }

        // The divider and "phone number status" header are drawn before the branch choice. They
        // therefore appear even when no flag is set and the section body is empty.
        ListDivider(composer, 0)
        SectionHeader(
            g_2.b(R.string.phone_number_status, composer, 6),
            composer,
            0
        )
        // Order decides the result. For example, with orgHasPhoneTrees false, menu247 true and
        // ralriRo true, only the menu247 branch runs.
        when {
            orgHasPhoneTrees -> {
                composer.startReplaceGroup(534549231)
                // Status
                val activeAction = state.activeAction
                // A missing activeAction counts as no override rather than failing.
                val override: Boolean = activeAction?.isOverride == true
                val sendCallsToVoicemail: Boolean = state.sendCallsToVoicemail

                // Override is checked before sendCallsToVoicemail, so an override combined with
                // voicemail shows the override-with-voicemail card, not the plain voicemail card.
                when {
                    override -> {
                        composer.startReplaceGroup(-608646822)
                        // Both sub-branches format the same two times the same way. They differ
                        // only in the card they show and in their group keys, so a change to one
                        // usually needs the same change in the other.
                        if (sendCallsToVoicemail) {
                            composer.startReplaceGroup(-608634701)
                            // A card appears only if activeAction, overridePhoneTree, the tree's
                            // name and activeUntil are all non-null. Otherwise the group opened
                            // above is still closed below and nothing is drawn.
                            state.activeAction?.let { action ->
                                action.overridePhoneTree?.let { tree ->
                                    val title = tree.name
                                    val untilSchedule = action.activeUntil
                                    if (title != null && untilSchedule != null) {
                                        // Formatted end time, recomputed only when the schedule changes
                                        composer.startReplaceGroup(555655423)
                                        // composer.changed compares untilSchedule with the value
                                        // stored at this slot on the previous composition, and
                                        // records the new one.
                                        val untilScheduleChanged = composer.changed(untilSchedule)
                                        var untilScheduleValue = composer.rememberedValue()
                                        // Composer.Empty marks the first composition at this slot.
                                        // Together with the change check, a fresh MutableState is
                                        // created only when the slot is new or the schedule
                                        // changed; otherwise the stored one is reused.
                                        if (untilScheduleChanged || untilScheduleValue === Composer.Empty) {
                                            untilScheduleValue = mutableStateOf(
                                                ManagePhoneTreeFragmentCompose.TimeFormatter.getHourMinuteStringFromSchedule(
                                                    untilSchedule.dayOfWeek,
                                                    untilSchedule.endDate,
                                                    untilSchedule.endHour,
                                                    untilSchedule.endMinute
                                                )
                                            )
                                            // The new state is written back to the slot so the
                                            // next composition reads it instead of formatting
                                            // again.
                                            composer.updateRememberedValue(untilScheduleValue)
                                        }
                                        // The slot's type is not checked, so the cast depends on
                                        // this group only ever storing the MutableState created
                                        // just above.
                                        @Suppress("UNCHECKED_CAST")
                                        val untilScheduleTimeState =
                                            untilScheduleValue as MutableState<ManagePhoneTreeFragmentCompose.TimeFormatter.ScheduleTime>
                                        composer.endReplaceGroup()

                                        // The next schedule start may be null. In that case the
                                        // remembered state holds null and no second time is shown.
                                        val nextScheduleStartTime = action.nextScheduleStartTime
                                        composer.startReplaceGroup(555678683)
                                        // This second remembered value sits in its own group with
                                        // its own key, so its slot never mixes with the end-time
                                        // slot above.
                                        val nextScheduleChanged = composer.changed(nextScheduleStartTime)
                                        var nextScheduleValue = composer.rememberedValue()
                                        if (nextScheduleChanged || nextScheduleValue === Composer.Empty) {
                                            nextScheduleValue = mutableStateOf(
                                                action.nextScheduleStartTime?.let { schedule ->
                                                    ManagePhoneTreeFragmentCompose.TimeFormatter.getHourMinuteStringFromSchedule(
                                                        schedule.dayOfWeek,
                                                        schedule.startDate,
                                                        schedule.startHour,
                                                        schedule.startMinute
                                                    )
                                                }
                                            )
                                            composer.updateRememberedValue(nextScheduleValue)
                                        }
                                        @Suppress("UNCHECKED_CAST")
                                        val nextScheduleTimeState =
                                            nextScheduleValue as MutableState<ManagePhoneTreeFragmentCompose.TimeFormatter.ScheduleTime?>
                                        composer.endReplaceGroup()

                                        // For example, with tree name "Holiday", activeUntil set
                                        // and nextScheduleStartTime null, the card gets Holiday,
                                        // the short end time and a null secondaryTime.
                                        VoicemailOnPhoneTreeOverrideActive(
                                            title = title,
                                            primaryTime = untilScheduleTimeState.value.shortTime,
                                            secondaryTime = nextScheduleTimeState.value?.fullTime,
                                            onClick = {
                                                onOverrideClick(contact)
                                            },
                                            composer,
                                            0
                                        )

                                        // A spacer follows the card only when a card was drawn,
                                        // keeping the gap tied to visible content.
                                        Spacer(
                                            x2_2.i(Modifier, h_2.l(16)),
                                            composer,
                                            6
                                        )
                                    }
                                }
                            }
                            // This closes the group opened by the voicemail sub-branch on every
                            // path, including when the let chain drew nothing.
                            composer.endReplaceGroup()
                        } else {
                            // Override without voicemail uses the same null checks and time
                            // formatting as above, but shows PhoneTreeOverrideOn.
                            composer.startReplaceGroup(-605798015)
                            state.activeAction?.let { action ->
                                action.overridePhoneTree?.let { tree ->
                                    val title = tree.name
                                    val untilSchedule = action.activeUntil
                                    if (title != null && untilSchedule != null) {
                                        // This group key differs from the voicemail sub-branch's,
                                        // so switching between the two sub-branches discards the
                                        // other branch's remembered times.
                                        composer.startReplaceGroup(555747839)
                                        val untilScheduleChanged = composer.changed(untilSchedule)
                                        var untilScheduleValue = composer.rememberedValue()
                                        if (untilScheduleChanged || untilScheduleValue === Composer.Empty) {
                                            untilScheduleValue = mutableStateOf(
                                                ManagePhoneTreeFragmentCompose.TimeFormatter.getHourMinuteStringFromSchedule(
                                                    untilSchedule.dayOfWeek,
                                                    untilSchedule.endDate,
                                                    untilSchedule.endHour,
                                                    untilSchedule.endMinute
                                                )
                                            )
                                            composer.updateRememberedValue(untilScheduleValue)
                                        }
                                        @Suppress("UNCHECKED_CAST")
                                        val untilScheduleTimeState =
                                            untilScheduleValue as MutableState<ManagePhoneTreeFragmentCompose.TimeFormatter.ScheduleTime>
                                        composer.endReplaceGroup()

                                        val nextScheduleStartTime = action.nextScheduleStartTime
                                        composer.startReplaceGroup(555771099)
                                        val nextScheduleChanged = composer.changed(nextScheduleStartTime)
                                        var nextScheduleValue = composer.rememberedValue()
                                        if (nextScheduleChanged || nextScheduleValue === Composer.Empty) {
                                            nextScheduleValue = mutableStateOf(
                                                action.nextScheduleStartTime?.let { schedule ->
                                                    ManagePhoneTreeFragmentCompose.TimeFormatter.getHourMinuteStringFromSchedule(
                                                        schedule.dayOfWeek,
                                                        schedule.startDate,
                                                        schedule.startHour,
                                                        schedule.startMinute
                                                    )
                                                }
                                            )
                                            composer.updateRememberedValue(nextScheduleValue)
                                        }
                                        @Suppress("UNCHECKED_CAST")
                                        val nextScheduleTimeState =
                                            nextScheduleValue as MutableState<ManagePhoneTreeFragmentCompose.TimeFormatter.ScheduleTime?>
                                        composer.endReplaceGroup()

                                        // Override cards report taps through onOverrideClick,
                                        // while the scheduled card further down uses
                                        // onCallFlowClick.
                                        PhoneTreeOverrideOn(
                                            title = title,
                                            primaryTime = untilScheduleTimeState.value.shortTime,
                                            secondaryTime = nextScheduleTimeState.value?.fullTime,
                                            onClick = {
                                                onOverrideClick(contact)
                                            },
                                            composer,
                                            0
                                        )

                                        Spacer(
                                            x2_2.i(Modifier, h_2.l(16)),
                                            composer,
                                            6
                                        )
                                    }
                                }
                            }
                            composer.endReplaceGroup()
                        }
                        // This closes the override group opened before the voicemail test,
                        // balancing both sub-branches.
                        composer.endReplaceGroup()
                    }

                    // Reached only when there is no override. The generic voicemail card carries
                    // no tree name or times, so activeAction is not read here.
                    sendCallsToVoicemail -> {
                        composer.startReplaceGroup(-602946976)
                        VoicemailOnPhoneTreeActiveStatusCard(composer, 0)

                        Spacer(
                            x2_2.i(Modifier, h_2.l(16)),
                            composer,
                            6
                        )
                        composer.endReplaceGroup()
                    }

                    else -> {
                        // This is the no-override, no-voicemail case. It shows the active call
                        // flow and its end time, and nothing at all if activeAction is null.
                        composer.startReplaceGroup(-602659048)
                        state.activeAction?.let { action ->
                            composer.startReplaceGroup(534753960)
                            // A null or empty tree name falls back to R.string.call_flow. For
                            // example, a name of "" fails takeIf, so the fallback is used.
                            val title = action.activePhoneTree.let { it?.name }.takeIf { !it.isNullOrEmpty() } ?:
                            g_2.b(R.string.call_flow, composer, 6)
                            composer.endReplaceGroup()

                            // The title is computed even when activeUntil is null, but without an
                            // end time neither the card nor the spacer is drawn.
                            val untilSchedule = action.activeUntil
                            if (untilSchedule != null) {
                                // The end time is remembered the same way as in the override
                                // branches, under a key unique to this branch.
                                composer.startReplaceGroup(555849255)
                                val untilScheduleChanged = composer.changed(untilSchedule)
                                var untilScheduleValue = composer.rememberedValue()
                                if (untilScheduleChanged || untilScheduleValue === Composer.Empty) {
                                    untilScheduleValue = mutableStateOf(
                                        ManagePhoneTreeFragmentCompose.TimeFormatter.getHourMinuteStringFromSchedule(
                                            untilSchedule.dayOfWeek,
                                            untilSchedule.endDate,
                                            untilSchedule.endHour,
                                            untilSchedule.endMinute
                                        )
                                    )
                                    composer.updateRememberedValue(untilScheduleValue)
                                }
                                @Suppress("UNCHECKED_CAST")
                                val untilScheduleTimeState =
                                    untilScheduleValue as MutableState<ManagePhoneTreeFragmentCompose.TimeFormatter.ScheduleTime>
                                composer.endReplaceGroup()

                                // Only this card takes a time but no secondary time, so a later
                                // schedule start is not shown in this state.
                                PhoneTreeOnScheduleOnStatusCard(
                                    title = title,
                                    time = untilScheduleTimeState.value.shortTime,
                                    onClick = {
                                        onCallFlowClick(contact)
                                    },
                                    composer,
                                    0
                                )
                                Spacer(
                                    x2_2.i(Modifier, h_2.l(16)),
                                    composer,
                                    6
                                )
                            }
                        }
                        composer.endReplaceGroup()
                    }
                }
                composer.endReplaceGroup()
            }

            // Reached only when orgHasPhoneTrees is false. This branch shows either the voicemail
            // card or the 24/7 card, never both.
            menu247 -> {
                composer.startReplaceGroup(-600977701)
                if (state.sendCallsToVoicemail) {
                    composer.startReplaceGroup(-600820128)
                    VoicemailOnPhoneTreeActiveStatusCard(composer, 0)

                    Spacer(
                        x2_2.i(Modifier, h_2.l(16)),
                        composer,
                        6
                    )
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-600575104)
                    // A missing menu247 or name gives an empty title rather than an error. This
                    // card takes no click handler.
                    PhoneTreeOn247OnStatusCard(
                        title = state.menu247?.name.orEmpty(),
                        composer,
                        0
                    )

                    Spacer(
                        x2_2.i(Modifier, h_2.l(16)),
                        composer,
                        6
                    )
                    composer.endReplaceGroup()
                }
                composer.endReplaceGroup()
            }

            // Reached only when both earlier flags are false. Voicemail takes precedence over the
            // ring-list cards.
            ralriRo -> {
                composer.startReplaceGroup(-600211319)
                if (state.sendCallsToVoicemail) {
                    composer.startReplaceGroup(-600060442)
                    VoicemailOnRalriRoActive(composer, 0)

                    Spacer(
                        x2_2.i(Modifier, h_2.l(16)),
                        composer,
                        6
                    )
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-599814488)
                    // An empty enabledRingList selects the empty-list card. Any entry at all
                    // selects the "on" card, whatever the entries hold.
                    if (state.enabledRingList.isEmpty()) {
                        composer.startReplaceGroup(-599740274)
                        RalriRoListEmptyStatusCard(composer, 0)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-599613515)
                        RalriRoOnStatusCard(composer, 0)
                        composer.endReplaceGroup()
                    }

                    // The spacer sits outside the inner if/else, so it follows either ring-list
                    // card.
                    Spacer(
                        x2_2.i(Modifier, h_2.l(16)),
                        composer,
                        6
                    )
                    composer.endReplaceGroup()
                }
                composer.endReplaceGroup()
            }

            else -> {
                // An empty group keeps this branch structurally balanced with the others, so the
                // section shows only the divider and header.
                composer.startReplaceGroup(-599294680)
                composer.endReplaceGroup()
            }
        }

        // traceEventEnd runs only when tracing is active, matching the start call made under the
        // same check.
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
