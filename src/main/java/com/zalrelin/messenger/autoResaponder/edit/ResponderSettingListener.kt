/*
 * When the fragment's normeMexId is null, the change is dropped and nothing is sent. Otherwise the
 * input goes through fragment.modifyNormeMexCall. ResponderSettingErrorCallback reads this
 * listener's fragment and context, which are internal for that reason, to show any failure.
 */
package com.zalrelin.messenger.autoResaponder.edit

import android.content.Context
import android.widget.CompoundButton

import com.zalrelin.messenger.api.query.mutationInput.ModifyNormeMexInput

/**
 * Sends a ModifyNormeMexInput with the new enabled state on each switch change.
 */
class ResponderSettingListener(
    internal val fragment: EditNormeMexFragment,
    internal val context: Context
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        val responderId = fragment.normeMexId
        if (responderId != null) {
            val builder = ModifyNormeMexInput.builder()
            builder.enabled(isChecked)
            builder.id(responderId)
            val settingsInput = builder.build()
            fragment.modifyNormeMexCall.execute(ResponderSettingErrorCallback(this), settingsInput)
        }
    }
}
