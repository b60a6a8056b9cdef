/*
 * Tapping the attached view toggles the edit screen's enable switch, which fires any
 * checked-change listener set on it.
 */
package com.zalrelin.messenger.autoResaponder.edit

import android.view.View

import com.zalrelin.messenger.databinding.FragmentEditNormeMexBinding

class CollapseRowClickListener(
    private val binding: FragmentEditNormeMexBinding
) : View.OnClickListener {

    override fun onClick(v: View) {
        binding.enableRow.enableSwitch.toggle()
    }
}
