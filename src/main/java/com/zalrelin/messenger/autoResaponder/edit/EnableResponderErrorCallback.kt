/*
 * Reports a failed schedule update: after the base handling, it maps the error with the listener's
 * context and shows it on the listener's fragment.
 */
package com.zalrelin.messenger.autoResaponder.edit

import com.zalrelin.messenger.api.query.phoneQuery.PhoneSchedule
import com.zalrelin.messenger.api.mutation.ResultObserver
import app.error.display.ErrorMapper
import com.zalrelin.messenger.utils.BaymaxUtils

class EnableResponderErrorCallback(
    private val listener: EnableResponderListener
) : ResultObserver<PhoneSchedule>() {

    override fun onError(error: Throwable) {
        super.onError(error)
        BaymaxUtils.showError(listener.fragment, ErrorMapper.getErrorMessage(listener.context, error))
    }
}
