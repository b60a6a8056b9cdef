/*
 * Turns a patient thread's details into Epoxy list models: an optional participants section with
 * one tappable row per entity, then an optional subject section. Assigning the details property is
 * what triggers a rebuild, and taps go to the listener the owner supplies.
 */
package com.zalrelin.messenger.conversation.detailPatient

import android.content.res.Resources
import app.ui.models.HeaderItem_ as HeaderHolder
import app.ui.models.PersonWithSubtitleModel_ as PersonWithSubtitleModel2
import app.ui.models.TextItem_ as TextHolder
import com.airbnb.epoxy.AsyncEpoxyController
import com.zalrelin.messenger.R
import com.zalrelin.messenger.conversation.toAvatar
import com.zalrelin.messenger.domain.apollo.ThreadDetailPatientQuery

class Controller(
  private val resources: Resources,
  private val callBack: ParticipantClickListener,
) : AsyncEpoxyController() {
  interface ParticipantClickListener {
    fun onParticipantClick(participant: ThreadDetailPatientQuery.Entity)
  }

  var patientThreadDetails: ViewModel.PatientThreadDetails? = null
    set(value) {
      field = value
      // Every assignment, including null or an unchanged value, queues a fresh model build.
      requestModelBuild()
    }

  override fun buildModels() {
    // With no details yet, no models are added and the list stays empty.
    val details = patientThreadDetails ?: return

    val entities = details.participants
    if (!entities.isEmpty()) {
      HeaderHolder().apply {
        id("participants-header")
        label(resources.getString(R.string.participants))
      }.also {
        add(it)
      }

      entities.forEach { entity ->
        PersonWithSubtitleModel2().apply {
          key(entity.id)
          name(entity.displayName)
          transitionName(resources.getString(R.string.empty))
          avatar(entity.avatarObject.avatar.toAvatar().avatar())
          // The tapped entity is handed to the listener unchanged; whether anything opens is
          // decided there.
          onTap { _, _, _, _ -> callBack.onParticipantClick(entity) }
        }.also { add(it) }
      }
    }

    val subject = details.subject
    // An empty subject hides both its header and its text.
    if (subject.isNotEmpty()) {
      HeaderHolder().apply {
        id("subjecy-header")
        label(resources.getString(R.string.subject))
      }.also {
        add(it)
      }

      TextHolder().apply {
        id("subjecy")
        text(subject)
      }.also {
        add(it)
      }
    }
  }
}
