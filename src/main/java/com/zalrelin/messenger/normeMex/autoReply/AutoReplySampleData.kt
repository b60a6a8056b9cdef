/*
 * Supplies one preview ActiveActionData parsed from a fixed JSON literal. The literal holds active
 * and next actions, active-until and next-start schedule points, and override and updating flags.
 */
package com.zalrelin.messenger.normeMex.autoReply

import com.zalrelin.messenger.normeMex.autoReply.view.AutoReplyViewModel
import com.zalrelin.messenger.utils.JsonUtils

class AutoReplySampleData {
    private val json = "{\n  \"activeAction\": {\n    \"enabled\": true,\n    \"triggeredMessageGroupID\": \"tmg_2HGO6T95PFO00\"\n  },\n  \"activeUntil\": {\n    \"dayOfWeek\": \"MONDAY\",\n    \"endDate\": {\n      \"day\": 7,\n      \"month\": 7,\n      \"year\": 2025\n    },\n    \"endHour\": 9,\n    \"endMinute\": 0\n  },\n  \"isOverride\": false,\n  \"nextAction\": {\n    \"enabled\": false,\n    \"triggeredMessageGroupID\": \"tmg_2HGO6T95PFO00\"\n  },\n  \"nextScheduleStartTime\": {\n    \"dayOfWeek\": \"MONDAY\",\n    \"startDate\": {\n      \"day\": 7,\n      \"month\": 7,\n      \"year\": 2025\n    },\n    \"startHour\": 9,\n    \"startMinute\": 0\n  },\n  \"updating\": false\n}"

    /**
     * Parsed once per instance at construction, so every getSamples call on that instance wraps
     * the same object in a one-element sequence.
     */
    private val parsedSample = JsonUtils.fromJson(json, AutoReplyViewModel.ActiveActionData::class.java)

    fun getSamples(): Sequence<AutoReplyViewModel.ActiveActionData> {
        return sequenceOf(parsedSample)
    }
}
