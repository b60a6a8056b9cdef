/*
 * Carries a schedule ID, target resource and period label actions as one input.
 */
package com.zalrelin.messenger.domain.apollo.type

data class ApplySelfServiceScheduleToResourceInput(
    val periodLabelActions: List<PeriodLabelActionInput>,
    val resource: ScheduleResourceIDInput,
    val scheduleID: String,
)
