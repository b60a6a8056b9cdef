/*
 * Builds a padded column containing a title, a tappable multi-paragraph text and two buttons, with
 * a spacer between each. Three values are created once through the composer's D()/v() pattern and
 * kept in MutableState: the phone-number settings URL, the invite URL and the annotated text. All
 * three come from string resources, and the two URLs also use Session.getOrganizationId(). Taps on
 * the text pass an offset to addLinkAnnotations, while the buttons hand their stored URL to the
 * same ContextUriHandler's openUri.
 */
package com.zalrelin.messenger.portNumber

import a2.h_2
import a2.w_2
import android.content.Context
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.text.ClickableTextKt
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonKt
import androidx.compose.material.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotStateKt
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.text.font.FontWeight
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.utils.ContextUriHandler
import n1.g_2
import p1.e_2
import p1.i3_2
import theme.SpruceButton
import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider
import app.theme.SpruceUriHandlerProvider
import y1.s_2

// Content shown once the transfer request has been submitted: the title, a description with help links, and buttons
// that open the phone number settings or the teammate invite page.
@Suppress("ktlint:standard:function-naming", "ktlint:standard:property-naming", "UNCHECKED_CAST")
internal object SubmittedContent : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, changed: Int) {
    if ((changed and 0xb) == 2 && composer.j()) {
      composer.N()
      return
    }
    if (ComposerKt.P()) {
      ComposerKt.Y(166674934, changed, -1, "com.zalrelin.messenger.portNumber.ComposableSingletons\$BeginFormSubmissionScreenKt.lambda-5.<anonymous> (BeginFormSubmissionScreen.kt:347)")
    }
    val modifierCompanion = Modifier.f
    // columnModifier is only materialized for the column node. Every child builds its own modifier
    // from the bare modifierCompanion rather than from columnModifier.
    val columnModifier = PaddingKt.n(SizeKt.h(modifierCompanion, 0.0f, 1, null), h_2.l(24f))
    val measurePolicy = ColumnKt.a(Arrangement.a.i(), Alignment.a.k(), composer, 0)
    val compositeKeyHash = ComposablesKt.b(composer, 0).hashCode()
    val localMap = composer.t()
    val materializedModifier = ComposedModifierKt.e(composer, columnModifier)
    val nodeFactory = ComposeUiNode.i
    val nodeConstructor = nodeFactory.a()
    if (composer.k() == null) {
      ComposablesKt.d()
    }
    composer.J()
    if (composer.g()) {
      composer.G(nodeConstructor)
    } else {
      composer.u()
    }
    // Column node setup: measure policy, composition locals, key hash and modifier.
    val updater = Updater.b(composer)
    Updater.e(updater, measurePolicy, nodeFactory.e())
    Updater.e(updater, localMap, nodeFactory.g())
    val setCompositeKeyHash = nodeFactory.b()
    // The key hash is written through v and o only when updater.g() is true or the value from D()
    // differs from compositeKeyHash. On a run where neither holds, both calls are skipped.
    if (updater.g() || updater.D() != compositeKeyHash) {
      updater.v(compositeKeyHash)
      updater.o(compositeKeyHash, setCompositeKeyHash)
    }
    Updater.e(updater, materializedModifier, nodeFactory.f())
    // The title uses the textPrimary theme color, size w_2.i(16) and the weight from
    // FontWeight.d.h(). The remaining style arguments are left null or zero.
    val title = g_2.b(R.string.transfer_request_submitted, composer, 6)
    val titleSize = w_2.i(16)
    val titleWeight = FontWeight.d.h()
    TextKt.l(
      title,
      modifierCompanion,
      SpruceColorProvider.getColors(composer, 6).textPrimary,
      titleSize,
      null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
      composer, 199728,
      0,
      131024,
    )
    // The same spacing value feeds all three spacers: after the title, after the text, and between
    // the two buttons.
    val spacing = 20f
    SpacerKt.a(SizeKt.i(modifierCompanion, h_2.l(spacing)), composer, 6)
    // context is read on every run but used only inside the creation branches below. As a result,
    // the stored URLs and text keep the strings resolved at first creation, even if
    // Session.getOrganizationId() later returns another id.
    val context: Context = composer.p(AndroidCompositionLocals_androidKt.g())
    val localUriHandler: ContextUriHandler = SpruceUriHandlerProvider.getUriHandler(composer, 6)
    val primaryColor = SpruceColorProvider.getColors(composer, 6).textPrimary
    // primaryColor styles the plain description text. secondaryColor, the theme's link color,
    // styles the link label and both numbered items.
    val secondaryColor = SpruceColorProvider.getColors(composer, 6).link
    composer.X(817666889)
    var phoneNumbersUrlValue = composer.D()
    val composerCompanion = Composer.a
    if (phoneNumbersUrlValue == composerCompanion.a()) {
      // The URL is https with the deeplink_domain host, followed by the path segments org, the
      // organization id, settings and phone-numbers. Uri.Builder.appendPath encodes each segment,
      // so an id containing a slash stays a single segment.
      phoneNumbersUrlValue = SnapshotStateKt.i(Uri.parse("https://" + context.getString(R.string.deeplink_domain)).buildUpon().appendPath("org").appendPath(Session.getOrganizationId()).appendPath("settings").appendPath("phone-numbers").toString(), null, 2, null)
      composer.v(phoneNumbersUrlValue)
    }
    val phoneNumbersUrlState = phoneNumbersUrlValue as MutableState<String>
    composer.R()
    composer.X(817684106)
    var inviteUrlValue = composer.D()
    if (inviteUrlValue == composerCompanion.a()) {
      // Uses the same base as the settings URL, with the segments org, the organization id and
      // invite.
      inviteUrlValue = SnapshotStateKt.i(Uri.parse("https://" + context.getString(R.string.deeplink_domain)).buildUpon().appendPath("org").appendPath(Session.getOrganizationId()).appendPath("invite").toString(), null, 2,
        null)
      composer.v(inviteUrlValue)
    }
    val inviteUrlState = inviteUrlValue as MutableState<String>
    composer.R()
    // body1 styles only the first description. body2 styles everything else and is also the base
    // style passed to the clickable text.
    val bodyStyle: i3_2 = SpruceTextStyleProvider.getTextStyle(composer, 6).body1
    val url2Style: i3_2 = SpruceTextStyleProvider.getTextStyle(composer, 6).body2
    composer.X(817707438)
    var annotatedTextValue = composer.D()
    // The text reads, in order: description_1, a space, annotation_1, a blank line, description_2,
    // a blank line, description_3, then " 1. " with annotation_3 and " 2. " with annotation_4. It
    // is assembled only on this creation branch, and later runs reuse the stored state.
    if (annotatedTextValue == composerCompanion.a()) {
      val annotatedStringBuilder = e_2.b_2(0, 1, null)
      annotatedStringBuilder.t(i3_2.e(bodyStyle, primaryColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null).P())
      annotatedStringBuilder.i(context.getString(R.string.form_submitted_description_1))
      annotatedStringBuilder.o()
      annotatedStringBuilder.t(i3_2.e(url2Style, primaryColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null).P())
      annotatedStringBuilder.i(" ")
      // Each r call pairs a tag string with a URL taken from resources. addLinkAnnotations passes
      // these exact tag strings to i(), so the two sides must stay identical.
      annotatedStringBuilder.r("helpCenterArticle", context.getString(R.string.number_porting_help_article_url))
      // Every index returned by t or s is passed back to p inside a finally, so p still runs if
      // getString throws. In nested pairs the inner index goes to p first, as spanIndex3 does
      // before spanIndex2.
      val spanIndex: Int = annotatedStringBuilder.t(i3_2.e(url2Style, secondaryColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null).P())
      try {
        annotatedStringBuilder.i(context.getString(R.string.form_submitted_annotation_1))
      } finally {
        annotatedStringBuilder.p(spanIndex)
      }
      annotatedStringBuilder.o()
      // The two newlines leave an empty line between paragraphs.
      annotatedStringBuilder.i("\n\n")
      annotatedStringBuilder.i(context.getString(R.string.form_submitted_description_2))
      annotatedStringBuilder.i("\n\n")
      annotatedStringBuilder.i(context.getString(R.string.form_submitted_description_3))
      annotatedStringBuilder.r("veltaVoHelpCenter", context.getString(R.string.manage_spruce_phone_number_url))
      // Each numbered item is wrapped twice. The outer wrap is an s call with a style built from
      // url2Style and s_2(0L, w_2.i(12), 1, null); inside it is a t call using url2Style in the
      // link color.
      val spanIndex2: Int = annotatedStringBuilder.s(i3_2.e(url2Style, 0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, s_2(0L, w_2.i(12), 1, null), null, null, 0, 0, null, 16515071, null).O())
      try {
        val spanIndex3: Int = annotatedStringBuilder.t(i3_2.e(url2Style, secondaryColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null).P())
        try {
          annotatedStringBuilder.i(" 1. ")
          annotatedStringBuilder.i(context.getString(R.string.form_submitted_annotation_3))
        } finally {
          annotatedStringBuilder.p(spanIndex3)
        }
      } finally {
        annotatedStringBuilder.p(spanIndex2)
      }
      annotatedStringBuilder.o()
      // The second item repeats the first item's structure, using the manageTeamHelpCenter tag,
      // the manage_team_url string and the " 2. " prefix.
      annotatedStringBuilder.r("manageTeamHelpCenter", context.getString(R.string.manage_team_url))
      val spanIndex4: Int = annotatedStringBuilder.s(i3_2.e(url2Style, 0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, s_2(0L, w_2.i(12), 1, null), null, null, 0, 0, null, 16515071, null).O())
      try {
        val spanIndex5: Int = annotatedStringBuilder.t(i3_2.e(url2Style, secondaryColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null).P())
        try {
          annotatedStringBuilder.i(" 2. ")
          annotatedStringBuilder.i(context.getString(R.string.form_submitted_annotation_4))
        } finally {
          annotatedStringBuilder.p(spanIndex5)
        }
      } finally {
        annotatedStringBuilder.p(spanIndex4)
      }
      annotatedStringBuilder.o()
      annotatedStringBuilder.o()
      // The result of u() is stored as MutableState. Later runs get this state back from D() and
      // read its value both when drawing and on every tap.
      annotatedTextValue = SnapshotStateKt.i(annotatedStringBuilder.u(), null, 2, null)
      composer.v(annotatedTextValue)
    }
    val annotatedTextState = annotatedTextValue as MutableState<e_2>
    composer.R()
    // The click lambda forwards each offset it receives to addLinkAnnotations, together with the
    // text state and the URI handler captured on this run.
    ClickableTextKt.d(
      readAnnotatedState(annotatedTextState),
      modifierCompanion,
      url2Style,
      false,
      0,
      0,
      null,
      { offset: Int -> addLinkAnnotations(annotatedTextState, localUriHandler, offset) },
      composer,
      48,
      120,
    )
    SpacerKt.a(SizeKt.i(modifierCompanion, h_2.l(spacing)), composer, 6)
    val fullWidth = SizeKt.h(modifierCompanion, 0.0f, 1, null)
    val buttonHeight = 48f
    val phoneButtonModifier = SizeKt.i(fullWidth, h_2.l(buttonHeight))
    // A tap reads phoneNumbersUrlState at that moment and opens it. The button's label,
    // setupPhoneNumbersLabel, renders setup_phone_numbers.
    val onSetupPhoneNumbers: () -> Unit = { copyUrlToClipboard(localUriHandler, phoneNumbersUrlState) }
    SpruceButton(
      onSetupPhoneNumbers,
      phoneButtonModifier,
      true,
      null,
      null,
      null,
      null,
      null,
      null,
      BeginFormSubmissionSingletons.setupPhoneNumbersLabel,
      composer,
      805306800,
      504,
    )
    SpacerKt.a(SizeKt.i(modifierCompanion, h_2.l(spacing)), composer, 6)
    val inviteButtonModifier = SizeKt.i(
      SizeKt.h(
        modifierCompanion,
        0.0f,
        1,
        null,
      ), h_2.l(buttonHeight),
    )
    // outlinedColors is passed only to the invite button; the SpruceButton above gets null in that
    // argument position.
    val outlinedColors = ButtonDefaults.a.h(Color.b.f(), 0L, 0L, composer, (ButtonDefaults.l shl 9) or 6, 6)
    ButtonKt.g(
      { copyInviteUrlToClipboard(localUriHandler, inviteUrlState) }, inviteButtonModifier, true, null, null, null, null, outlinedColors, null,
      BeginFormSubmissionSingletons.addTeammatesLabel, composer, 805306800, 376,
    )
    composer.x()
    if (ComposerKt.P()) {
      ComposerKt.X()
    }
  }

  /**
   * Reads the state at call time, so each tap sees its current value.
   */
  private fun readUrlState(urlState: MutableState<String>): String = urlState.value

  private fun readAnnotatedState(annotatedTextState: MutableState<e_2>): e_2 = annotatedTextState.value

  // Opens the URL of every known link annotation found at the clicked offset.
  private fun addLinkAnnotations(
    annotatedTextState: MutableState<e_2>,
    localUriHandler: ContextUriHandler,
    offset: Int,
  ) {
    // Each tag is queried with offset as both ends of the range, and firstOrNull keeps at most one
    // match per tag. Tags are checked independently in this fixed order, so an offset covered by,
    // for example, both helpCenterArticle and veltaVoHelpCenter opens two URLs in that order. The
    // state is reread for every tag.
    val helpCenterArticle = readAnnotatedState(annotatedTextState).i("helpCenterArticle", offset, offset).firstOrNull()
    if (helpCenterArticle != null) {
      localUriHandler.openUri(helpCenterArticle.g() as String)
    }

    val phoneSettings = readAnnotatedState(annotatedTextState).i("phoneSettings", offset, offset).firstOrNull()
    if (phoneSettings != null) {
      localUriHandler.openUri(phoneSettings.g() as String)
    }

    val veltaVoHelpCenter = readAnnotatedState(annotatedTextState).i("veltaVoHelpCenter", offset, offset).firstOrNull()
    if (veltaVoHelpCenter != null) {
      localUriHandler.openUri(veltaVoHelpCenter.g() as String)
    }

    val manageTeamHelpCenter = readAnnotatedState(annotatedTextState).i("manageTeamHelpCenter", offset, offset).firstOrNull()
    if (manageTeamHelpCenter != null) {
      localUriHandler.openUri(manageTeamHelpCenter.g() as String)
    }

    val inviteColleagues = readAnnotatedState(annotatedTextState).i("inviteColleagues", offset, offset).firstOrNull()
    if (inviteColleagues != null) {
      localUriHandler.openUri(inviteColleagues.g() as String)
    }
  }

  /**
   * Passes the phone-numbers settings URL, read from its state at tap time, to openUri.
   */
  private fun copyUrlToClipboard(
    localUriHandler: ContextUriHandler,
    phoneNumbersUrlState: MutableState<String>,
  ) {
    localUriHandler.openUri(readUrlState(phoneNumbersUrlState))
  }

  /**
   * Passes the invite URL, read through readInviteUrlState when tapped, to openUri.
   */
  private fun copyInviteUrlToClipboard(
    localUriHandler: ContextUriHandler,
    inviteUrlState: MutableState<String>,
  ) {
    localUriHandler.openUri(readInviteUrlState(inviteUrlState))
  }

  private fun readInviteUrlState(inviteUrlState: MutableState<String>): String = inviteUrlState.value
}
