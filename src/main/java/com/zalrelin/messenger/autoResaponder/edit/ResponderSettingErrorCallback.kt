/*
 * Reports a failed modify mutation: after the base handling, it maps the error with the listener's
 * context and shows it on the listener's fragment.
 */
package com.zalrelin.messenger.autoResaponder.edit

import com.zalrelin.messenger.api.query.ModifyNormeMexMutation
import com.zalrelin.messenger.api.mutation.ResultObserver
import app.error.display.ErrorMapper
import com.zalrelin.messenger.utils.BaymaxUtils

class ResponderSettingErrorCallback(
    private val listener: ResponderSettingListener
) : ResultObserver<ModifyNormeMexMutation.Data>() {

    override fun onError(error: Throwable) {
        super.onError(error)
        BaymaxUtils.showError(listener.fragment, ErrorMapper.getErrorMessage(listener.context, error))
    }
}
