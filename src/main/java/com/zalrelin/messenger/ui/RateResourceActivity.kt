/*
 * Hosts the rate-resource Compose dialog in its own activity. It reads the entity, resource id and
 * resource type from the intent extras, and finishes when the dialog is dismissed.
 */
package com.zalrelin.messenger.ui

import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import app.theme.SpruceTheme as appTheme
import com.zalrelin.messenger.domain.apollo.type.RateResourceType

class RateResourceActivity : BackHandlingActivity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    val extras = intent.extras ?: Bundle.EMPTY
    // Uses the typed getSerializable from API 33 and the deprecated cast below that level; a
    // missing or mismatched value becomes UNKNOWN__.
    val resourceType =
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        extras.getSerializable("resourceType", RateResourceType::class.java)
      } else {
        @Suppress("DEPRECATION") extras.getSerializable("resourceType") as? RateResourceType
      }
        ?: RateResourceType.UNKNOWN__

    setContent {
      appTheme {
        RateResourceDialogue.Dialog(
          rateResourceData =
            RateResourceDialogue.RateResourceData(
              entityId = extras.getString("entityId") ?: "",
              resourceId = extras.getString("resourceId") ?: "",
              resourceType = resourceType
            ),
          onDismiss = { finish() },
        )
      }
    }
  }
}
