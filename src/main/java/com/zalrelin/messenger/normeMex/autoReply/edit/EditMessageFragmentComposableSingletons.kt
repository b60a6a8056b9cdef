/*
 * Provides three fixed pieces of composable content for the auto-reply message editor: a title
 * row, a close icon and a save-button label. Each private object implements a Kotlin function type
 * and forwards invoke to its Content method. Each public val wraps one of these objects once
 * through v0.h_2.c under its own integer key and casts the result back to that function type, so
 * callers share one instance per val. The objects keep no state of their own.
 */
package com.zalrelin.messenger.normeMex.autoReply.edit

import androidx.compose.foundation.layout.x2_2
import androidx.compose.foundation.layout.z_2
import androidx.compose.material.rb_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.m5_2
import androidx.compose.runtime.v_2
import androidx.compose.ui.Modifier
import com.zalrelin.messenger.R
import com.zalrelin.messenger.ui.compose.NavBackIcon
import app.theme.SpruceColorProvider

object EditMessageFragmentComposableSingletons {
  /**
   * The key 688041336 matches the key that EditMessageTitle.Content passes to v_2.Y. The same
   * pairing holds for the other two vals, so a key must be changed on both sides together.
   */
  public val editMessageTitle: Function2<Composer, Int, Unit> = v0.h_2.c(/* key = */ 688041336, false, EditMessageTitle) as Function2<Composer, Int, Unit>

  public val closeIcon: Function2<Composer, Int, Unit> = v0.h_2.c(/* key = */ 1780826618, false, CloseIcon) as Function2<Composer, Int, Unit>

  /**
   * Unlike the other two vals, this one takes a v2_2 receiver first, to match Function3.
   * SaveButton.Content receives that receiver but never reads it.
   */
  public val saveButton: Function3<androidx.compose.foundation.layout.v2_2, Composer, Int, Unit> = v0.h_2.c(/* key = */ 614774255, false, SaveButton) as Function3<androidx.compose.foundation.layout.v2_2, Composer, Int, Unit>

  private object EditMessageTitle : Function2<Composer, Int, Unit> {
    fun Content(composer: Composer, changed: Int) {
      // The body is skipped only when the masked flags equal 2 and composer.j() returns true; in
      // that case composer.N() runs instead. For example, changed = 2 gives 2 and 11 = 2, so the
      // outcome rests on j(). changed = 0 gives 0, which is not 2, so the body runs.
      if ((changed and 11) != 2 || !composer.j()) {
        // v_2.Y and the matching v_2.X at the end are called only while v_2.P() is true. The label
        // string passed here is only text and feeds nothing else in this method.
        if (v_2.P()) {
          v_2.Y(688041336, changed, -1, "com.zalrelin.messenger.normeMex.autoReply.edit.ComposableSingletons\u0024EditMessageFragmentComposeKt.lambda-1.<anonymous> (EditMessageFragmentCompose.kt:316)")
        }

        val modifier = x2_2.h(Modifier.f, 0.0F, 1, null)
        val measurePolicy = androidx.compose.foundation.layout.v_2.a(androidx.compose.foundation.layout.f_2.a.i(), androidx.compose.ui.e_2.a.k(), composer, 0)
        // This hash is computed before the node is emitted, and it is later compared against
        // updater.D() to decide whether to write it again.
        val compositeKeyHash: Int = androidx.compose.runtime.h_2.b(composer, 0).hashCode()
        val currenCompositeKeyHash = composer.t()
        val modifier1: Modifier = androidx.compose.ui.k_2.e(composer, modifier)
        val composeUiNode = androidx.compose.ui.node.g_2.i
        val factory = composeUiNode.a()
        // When composer.k() returns null, androidx.compose.runtime.h_2.d() is called before
        // anything is emitted.
        if (composer.k() == null) {
          androidx.compose.runtime.h_2.d()
        }

        // Inlined column: emit the layout node, then apply its measure policy, locals, key hash and modifier
        composer.J()
        // composer.g() picks between building a fresh node from factory and taking the
        // composer.u() path.
        if (composer.g()) {
          composer.G(factory)
        } else {
          composer.u()
        }

        val updater: Composer = m5_2.b(composer)
        m5_2.e(updater, measurePolicy, composeUiNode.e())
        m5_2.e(updater, currenCompositeKeyHash, composeUiNode.g())
        val setCompositeKeyHash = composeUiNode.b()
        // The hash is written only when updater.g() is true or the stored value differs, so an
        // unchanged hash causes no write.
        if (updater.g() || updater.D() != compositeKeyHash) {
          updater.v(compositeKeyHash)
          updater.o(compositeKeyHash, setCompositeKeyHash)
        }

        // The value applied here is modifier1, the result of androidx.compose.ui.k_2.e, not the
        // raw full-width modifier.
        m5_2.e(updater, modifier1, composeUiNode.f())
        val columnScope = z_2.a
        // The title text comes from the auto_reply_message string resource. The weight and the
        // size of 20 are fixed, and only the color follows SpruceColorProvider's titleTextColor.
        val text: String = n1.g_2.b(R.string.auto_reply_message, composer, 6)
        val fontWeight = androidx.compose.ui.text.font.e0_2.d.h()
        val fontSize = a2.w_2.i(20)
        rb_2.l(text, null, SpruceColorProvider.getColors(composer, 6).titleTextColor(), fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026)
        // Keep composer.x() after the text call, matching the composer.J() above it.
        composer.x()
        if (v_2.P()) {
          v_2.X()
        }

      } else {
        composer.N()
      }
    }

    override fun invoke(composer: Composer, changed: Int) {
      this.Content(composer, changed)
    }
  }

  private object CloseIcon : Function2<Composer, Int, Unit> {
    fun Content(composer: Composer, changed: Int) {
      if ((changed and 11) != 2 || !composer.j()) {
        if (v_2.P()) {
          v_2.Y(1780826618, changed, -1, "com.zalrelin.messenger.normeMex.autoReply.edit.ComposableSingletons\u0024EditMessageFragmentComposeKt.lambda-2.<anonymous> (EditMessageFragmentCompose.kt:349)")
        }

        // Passes the ic_navigation_close drawable to NavBackIcon. The first and third arguments
        // are null, and 64 and 5 are passed as the trailing ints.
        NavBackIcon(null, n1.c_2.c(R.drawable.ic_navigation_close, composer, 6), null, composer, 64, 5)
        if (v_2.P()) {
          v_2.X()
        }

      } else {
        composer.N()
      }
    }

    override fun invoke(composer: Composer, changed: Int) {
      this.Content(composer, changed)
    }
  }

  private object SaveButton : Function3<androidx.compose.foundation.layout.v2_2, Composer, Int, Unit> {
    fun Content(spruceButton: androidx.compose.foundation.layout.v2_2, composer: Composer, changed: Int) {
      // Three-argument content uses mask 81 against 16 instead of 11 against 2. changed = 16 gives
      // 16 and 81 = 16, so only then can composer.j() allow a skip. changed = 17 gives 17, so the
      // body runs.
      if ((changed and 81) != 16 || !composer.j()) {
        if (v_2.P()) {
          v_2.Y(614774255, changed, -1, "com.zalrelin.messenger.normeMex.autoReply.edit.ComposableSingletons\u0024EditMessageFragmentComposeKt.lambda-3.<anonymous> (EditMessageFragmentCompose.kt:395)")
        }

        // Only the save string resource is set here. No color, size or weight is given, unlike the
        // title text.
        rb_2.l(n1.g_2.b(R.string.save, composer, 6), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
        if (v_2.P()) {
          v_2.X()
        }

      } else {
        composer.N()
      }
    }

    override fun invoke(spruceButton: androidx.compose.foundation.layout.v2_2, composer: Composer, changed: Int) {
      this.Content(spruceButton, composer, changed)
    }
  }
}
