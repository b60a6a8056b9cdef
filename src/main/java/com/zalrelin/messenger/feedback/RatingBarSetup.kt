package com.zalrelin.messenger.feedback

import android.view.View
import android.widget.RatingBar
import com.google.android.material.textfield.TextInputLayout
import com.zalrelin.messenger.R.id as ViewIds
import f.a.a.m_2

internal class RatingBarSetup(private val materialDialog: f.a.a.c) : (f.a.a.c) -> Unit {
    override operator fun invoke(ignored: f.a.a.c) {
        val rating = f.a.a.q.a.c(materialDialog).findViewById<RatingBar>(ViewIds.ratingBar).rating
        // Submit stays disabled until a rating above zero is chosen.
        f.a.a.n.a.a(materialDialog, m_2.POSITIVE).isEnabled = rating > 0

        // The comment field starts hidden whatever the initial rating is.
        f.a.a.q.a.c(materialDialog).findViewById<TextInputLayout>(ViewIds.textFeedback).visibility = View.GONE
        f.a.a.q.a.c(materialDialog).findViewById<RatingBar>(ViewIds.ratingBar).setOnRatingBarChangeListener {
            _, rating, fromUser ->
            f.a.a.n.a.a(materialDialog, m_2.POSITIVE).isEnabled = rating > 0
            // The comment field shows only for ratings of 3 or below picked by the user; changes
            // made in code hide it.
            f.a.a.q.a.c(materialDialog).findViewById<TextInputLayout>(ViewIds.textFeedback).visibility = if (fromUser && rating <= 3) View.VISIBLE else View.GONE
        }
    }
}
