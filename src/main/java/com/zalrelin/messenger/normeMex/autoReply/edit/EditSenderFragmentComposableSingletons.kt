/*
 * Holds five reusable pieces of composable content for the auto-reply sender editor, each taking a
 * g_2 receiver first. They are a description paragraph, a divider, headers for teammates and
 * teams, and a no-results message. Each private object forwards invoke to Content, and each public
 * val wraps its object once through v0.h_2.c under a distinct integer key. No Content body reads
 * its item parameter, so what appears depends only on string resources and the Spruce color and
 * text-style providers.
 */
package com.zalrelin.messenger.normeMex.autoReply.edit

import androidx.compose.foundation.lazy.g_2
import androidx.compose.foundation.layout.h2_2
import androidx.compose.foundation.layout.x2_2
import androidx.compose.material.rb_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.v_2
import androidx.compose.ui.Modifier
import com.zalrelin.messenger.R
import com.zalrelin.messenger.notificationSettings.ListDivider
import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider
import widgets.itemHeader

object EditSenderFragmentComposableSingletons {
  /**
   * The key 302519502 must stay equal to the one SenderDescription.Content passes to v_2.Y. The
   * same pairing holds for the other four vals.
   */
  public val senderDescription: Function3<g_2, Composer, Int, Unit> = v0.h_2.c(/* key = */ 302519502, false, SenderDescription) as Function3<g_2, Composer, Int, Unit>

  /**
   * Despite its name, senderSettings draws only a ListDivider.
   */
  public val senderSettings: Function3<g_2, Composer, Int, Unit> = v0.h_2.c(/* key = */ -647627785, false, SenderSettings) as Function3<g_2, Composer, Int, Unit>

  public val teammates: Function3<g_2, Composer, Int, Unit> = v0.h_2.c(/* key = */ 217131091, false, Teammates) as Function3<g_2, Composer, Int, Unit>

  public val teams: Function3<g_2, Composer, Int, Unit> = v0.h_2.c(/* key = */ -1101512132, false, Teams) as Function3<g_2, Composer, Int, Unit>

  public val noResults: Function3<g_2, Composer, Int, Unit> = v0.h_2.c(/* key = */ -1855536421, false, NoResults) as Function3<g_2, Composer, Int, Unit>

  private object SenderDescription : Function3<g_2, Composer, Int, Unit> {
    fun Content(item: g_2, composer: Composer, changed: Int) {
      // The body is skipped only when changed and 81 equals 16 and composer.j() returns true. For
      // changed = 16 the mask test holds and j() decides. For changed = 0 it fails, so the body
      // runs.
      if ((changed and 81) != 16 || !composer.j()) {
        if (v_2.P()) {
          v_2.Y(302519502, changed, -1, "com.zalrelin.messenger.normeMex.autoReply.edit.ComposableSingletons\u0024EditSenderFragmentComposeKt.lambda-1.<anonymous> (EditSenderFragmentCompose.kt:175)")
        }

        // Starts from the full-width modifier, then passes it to h2_2.o with 16.0F twice through
        // a2.h_2.l. NoResults ends with the same 16/16 pair.
        val modifier = h2_2.o(x2_2.h(Modifier.f, 0.0F, 1, null), a2.h_2.l(16.0F), a2.h_2.l(16.0F))
        // The style is descriptionStyle with its color replaced by descriptionTextColor through
        // p1.i3_2.e. The remaining style arguments are passed as nulls and zeros.
        rb_2.l(n1.g_2.b(R.string.sender_description, composer, 6), modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, p1.i3_2.e(SpruceTextStyleProvider.getTextStyle(composer, 6).descriptionStyle(), SpruceColorProvider.getColors(composer, 6).descriptionTextColor(), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null), composer, 48, 0, 65532)
        if (v_2.P()) {
          v_2.X()
        }

      } else {
        composer.N()
      }
    }

    override fun invoke(item: g_2, composer: Composer, changed: Int) {
      this.Content(item, composer, changed)
    }
  }

  private object SenderSettings : Function3<g_2, Composer, Int, Unit> {
    fun Content(item: g_2, composer: Composer, changed: Int) {
      if ((changed and 81) != 16 || !composer.j()) {
        if (v_2.P()) {
          v_2.Y(-647627785, changed, -1, "com.zalrelin.messenger.normeMex.autoReply.edit.ComposableSingletons\u0024EditSenderFragmentComposeKt.lambda-2.<anonymous> (EditSenderFragmentCompose.kt:186)")
        }

        // No modifier is given; ListDivider receives only the composer and 0.
        ListDivider(composer, 0)
        if (v_2.P()) {
          v_2.X()
        }

      } else {
        composer.N()
      }
    }

    override fun invoke(item: g_2, composer: Composer, changed: Int) {
      this.Content(item, composer, changed)
    }
  }

  private object Teammates : Function3<g_2, Composer, Int, Unit> {
    fun Content(item: g_2, composer: Composer, changed: Int) {
      if ((changed and 81) != 16 || !composer.j()) {
        if (v_2.P()) {
          v_2.Y(217131091, changed, -1, "com.zalrelin.messenger.normeMex.autoReply.edit.ComposableSingletons\u0024EditSenderFragmentComposeKt.lambda-3.<anonymous> (EditSenderFragmentCompose.kt:190)")
        }

        // Both header items call itemHeader with a full-width modifier and flags 54 and 0. They
        // differ only in the string resource: teammates here and teams in Teams.
        itemHeader(x2_2.h(Modifier.f, 0.0F, 1, null), R.string.teammates, composer, 54, 0)
        if (v_2.P()) {
          v_2.X()
        }

      } else {
        composer.N()
      }
    }

    override fun invoke(item: g_2, composer: Composer, changed: Int) {
      this.Content(item, composer, changed)
    }
  }

  private object Teams : Function3<g_2, Composer, Int, Unit> {
    fun Content(item: g_2, composer: Composer, changed: Int) {
      if ((changed and 81) != 16 || !composer.j()) {
        if (v_2.P()) {
          v_2.Y(-1101512132, changed, -1, "com.zalrelin.messenger.normeMex.autoReply.edit.ComposableSingletons\u0024EditSenderFragmentComposeKt.lambda-4.<anonymous> (EditSenderFragmentCompose.kt:224)")
        }

        // This is the same call as in Teammates, with R.string.teams.
        itemHeader(x2_2.h(Modifier.f, 0.0F, 1, null), R.string.teams, composer, 54, 0)
        if (v_2.P()) {
          v_2.X()
        }

      } else {
        composer.N()
      }
    }

    override fun invoke(item: g_2, composer: Composer, changed: Int) {
      this.Content(item, composer, changed)
    }
  }

  private object NoResults : Function3<g_2, Composer, Int, Unit> {
    fun Content(item: g_2, composer: Composer, changed: Int) {
      if ((changed and 81) != 16 || !composer.j()) {
        if (v_2.P()) {
          v_2.Y(-1855536421, changed, -1, "com.zalrelin.messenger.normeMex.autoReply.edit.ComposableSingletons\u0024EditSenderFragmentComposeKt.lambda-5.<anonymous> (EditSenderFragmentCompose.kt:262)")
        }

        // The modifier is built from the inside out. Full width comes first, then x2_2.k with
        // 56.0F as its second argument, then h2_2.o with 16.0F twice, the same pair used in
        // SenderDescription.
        val modifier = h2_2.o(x2_2.k(x2_2.h(Modifier.f, 0.0F, 1, null), a2.h_2.l(56.0F), 0.0F, 2, null), a2.h_2.l(16.0F), a2.h_2.l(16.0F))
        // Follows the same style pattern as SenderDescription but starts from noResultsStyle,
        // while the color is still descriptionTextColor.
        rb_2.l(n1.g_2.b(R.string.no_results, composer, 6), modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, p1.i3_2.e(SpruceTextStyleProvider.getTextStyle(composer, 6).noResultsStyle(), SpruceColorProvider.getColors(composer, 6).descriptionTextColor(), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null), composer, 48, 0, 65532)
        if (v_2.P()) {
          v_2.X()
        }

      } else {
        // composer.N() runs only on the skip path, in place of the text.
        composer.N()
      }
    }

    override fun invoke(item: g_2, composer: Composer, changed: Int) {
      this.Content(item, composer, changed)
    }
  }
}
