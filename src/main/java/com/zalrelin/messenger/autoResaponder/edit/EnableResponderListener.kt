/*
 * On each switch change, if the fragment has a normeMexId, builds an UpdateScheduleInput with that
 * id and the new checked state and executes fragment.updateScheduleCall.
 * EnableResponderErrorCallback reads this listener's fragment and context to report failures. With
 * no id, nothing is sent.
 */
package com.zalrelin.messenger.autoResaponder.edit

import android.content.Context
import android.widget.CompoundButton

import com.zalrelin.messenger.api.query.mutationInput.UpdateScheduleInput
import com.zalrelin.messenger.databinding.FragmentEditNormeMexBinding

class EnableResponderListener(
    internal val fragment: EditNormeMexFragment,
    binding: FragmentEditNormeMexBinding,
    internal val context: Context
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        val normeMexId = fragment.normeMexId
        if (normeMexId != null) {
            val builder = UpdateScheduleInput.builder()
            builder.enabled(isChecked)
            builder.id(normeMexId)
            val input = builder.build()
            fragment.updateScheduleCall.execute(EnableResponderErrorCallback(this), input)
        }
    }
}
