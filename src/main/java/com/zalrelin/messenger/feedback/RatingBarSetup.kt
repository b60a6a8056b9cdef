/*
 * Runs when the feedback dialog is shown and keeps the submit button and comment field matched to
 * the rating bar. Submit is enabled only while the rating is above zero. The comment field starts
 * hidden and appears only when the user picks three stars or fewer.
 */
package com.zalrelin.messenger.feedback

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.customview.getCustomView
import android.view.View
import android.widget.RatingBar
import com.google.android.material.textfield.TextInputLayout
import com.zalrelin.messenger.R.id as ViewIds
import com.afollestad.materialdialogs.WhichButton

internal class RatingBarSetup(private val materialDialog: MaterialDialog) : (MaterialDialog) -> Unit {
    /**
     * The argument is ignored; all views are found through the dialog passed to the constructor.
     */
    override operator fun invoke(ignored: MaterialDialog) {
        val rating = materialDialog.getCustomView().findViewById<RatingBar>(ViewIds.ratingBar).rating
        materialDialog.getActionButton(WhichButton.POSITIVE).isEnabled = rating > 0

        materialDialog.getCustomView().findViewById<TextInputLayout>(ViewIds.textFeedback).visibility = View.GONE
        materialDialog.getCustomView().findViewById<RatingBar>(ViewIds.ratingBar).setOnRatingBarChangeListener {
            _, rating, fromUser ->
            materialDialog.getActionButton(WhichButton.POSITIVE).isEnabled = rating > 0
            // For example, a user choosing 2 stars shows the field, 4 stars hides it, and a change
            // not made by the user always hides it.
            materialDialog.getCustomView().findViewById<TextInputLayout>(ViewIds.textFeedback).visibility = if (fromUser && rating <= 3) View.VISIBLE else View.GONE
        }
    }
}
