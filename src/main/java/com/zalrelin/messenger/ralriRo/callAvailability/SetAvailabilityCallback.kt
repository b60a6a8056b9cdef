/*
 * An observer for the availability mutation that adds no behaviour of its own.
 */
package com.zalrelin.messenger.ralriRo.callAvailability

import com.zalrelin.messenger.api.mutation.ResultObserver
import com.zalrelin.messenger.api.query.phoneQuery.VoicemailData

class SetAvailabilityCallback : ResultObserver<VoicemailData?>() {

}
