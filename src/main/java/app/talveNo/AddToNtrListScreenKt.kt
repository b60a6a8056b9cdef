/*
 * Builds a Compose screen that offers ways to add entries to the ring list named by ringListId.
 * All three rows share one activity-result launcher, and onFinish receives the returned Intent
 * only when the launched activity ends with RESULT_OK and carries data. The teammate and VoIP rows
 * overwrite the caller's entityTypes list in place before building a picker intent, so after a tap
 * that list holds the last chosen types. The flags showHeader, showTeams and showVoip decide which
 * sections appear, and showHeader is also forwarded to the add-number intent.
 */
package app.talveNo

import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider
import app.theme.SpruceUriHandlerProvider
import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.theme.ScaffoldWithInsets as AppScaffold
import app.theme.SpruceTheme as AppTheme
import com.zalrelin.messenger.R
import com.zalrelin.messenger.domain.apollo.type.EntityType
import com.zalrelin.messenger.manageNumbers.configuration.HeaderSeparator
import com.zalrelin.messenger.utils.NavigationIntents as ActivityIntents
import com.zalrelin.messenger.utils.IntentFactory

@Composable
fun addToNtrListScreen(
  entityTypes: ArrayList<EntityType>,
  ringListId: String,
  showTeams: Boolean,
  showVoip: Boolean,
  onFinish: (Intent) -> Unit,
  showHeader: Boolean = true,
) {
  val scaffoldState = rememberScaffoldState()
  val context = LocalContext.current
  // Registered once and shared by every row. Cancelled results and results without a data Intent
  // return early, so onFinish never sees them.
  val launcher =
    rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
      if (it.resultCode != Activity.RESULT_OK) {
        return@rememberLauncherForActivityResult
      }
      val data = it.data ?: return@rememberLauncherForActivityResult
      onFinish(data)
    }
  AppTheme {
    AppScaffold(
      modifier = Modifier.fillMaxHeight().fillMaxWidth(),
      scaffoldState = scaffoldState,
      topBar = { AddToNtrListTopBar() },
    ) { padding ->
      Box(modifier = Modifier.padding(padding)) {
        // Scrolls vertically and pads only the bottom navigation-bar inset, so the last row can
        // scroll clear of the system bar.
        Column(
          modifier = Modifier
            .fillMaxHeight()
            .fillMaxHeight()
            .verticalScroll(rememberScrollState())
            .windowInsetsPadding(WindowInsets.navigationBars.only(WindowInsetsSides.Bottom)),
        ) {
          if (showHeader) {
            Spacer(Modifier.height(16.dp))
            val body1 = SpruceTextStyleProvider.textStyle.bodyLarge
            val primary = SpruceColorProvider.colors.primary
            val linkColor = SpruceColorProvider.colors.primary
            val uriHandler = SpruceUriHandlerProvider.uriHandler
            // Header text followed by a tappable link tagged "learnMore"
            val currentText by remember {
              mutableStateOf(
                buildAnnotatedString {
                  // Two style pushes and one annotation push are balanced by the three pops below.
                  // withStyle pops its own span. The "learnMore" annotation covers only the
                  // learn-more text, and its item is the manage_number_call_forwarding string,
                  // which onClick later opens as a URI.
                  pushStyle(body1.copy(color = primary).toSpanStyle())
                  pushStyle(body1.toParagraphStyle())
                  append(context.getString(R.string.add_a_number_to_ring_header))
                  append(" ")
                  pushStringAnnotation("learnMore", context.getString(R.string.manage_number_call_forwarding))
                  withStyle(SpanStyle(color = linkColor)) {
                    append(context.getString(R.string.learn_more))
                  }
                  pop()
                  pop()
                  pop()
                }
              )
            }
            Spacer(Modifier.height(2.dp))
            // A tap at character offset n queries annotations on the range n..n, so only taps that
            // land inside the learn-more span find an annotation. Taps on the header text find
            // none and do nothing.
            ClickableText(
              text = currentText,
              modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
              style = body1,
              onClick = { offset ->
                val annotated = currentText.getStringAnnotations("learnMore", offset, offset).firstOrNull()
                if (annotated != null) {
                  uriHandler.openUri(annotated.item)
                }
              },
            )
            Spacer(Modifier.height(16.dp))
            HeaderSeparator()
          }

          // The Recommended heading shows if either flag is set. For example, showTeams=false and
          // showVoip=true gives the heading plus only the VoIP row, and each shown row is followed
          // by its own divider.
          if (showTeams || showVoip) {
            Spacer(Modifier.height(20.dp))
            Text(
              text = stringResource(R.string.recommended),
              modifier = Modifier.padding(horizontal = 16.dp),
              style = SpruceTextStyleProvider.textStyle.titleMedium.copy(color = SpruceColorProvider.colors.primary),
            )
            Spacer(Modifier.height(8.dp))
            if (showTeams) {
              rowItem(
                R.drawable.ic_teams_avatar,
                R.string.add_teammate_or_team,
                {
                  addTeammateOrTeam(
                    entityTypes,
                    launcher,
                    context,
                    ringListId
                  )
                },
              )
              Divider()
            }

            if (showVoip) {
              rowItem(
                R.drawable.ic_voip_phone,
                R.string.add_voip_phone,
                {
                  addVoipPhone(
                    entityTypes,
                    launcher,
                    context,
                    ringListId
                  )
                },
              )
              Divider()
            }
          }

          // Only the Advanced heading depends on showHeader. The add-phone-number row below is
          // always shown, so with every flag false the screen holds just that row.
          if (showHeader) {
            Spacer(Modifier.height(20.dp))
            Text(
              text = stringResource(R.string.advanced),
              modifier = Modifier.padding(horizontal = 16.dp),
              style = SpruceTextStyleProvider.textStyle.titleMedium.copy(color = SpruceColorProvider.colors.primary),
            )
          }

          Spacer(Modifier.height(8.dp))
          // Passes showHeader on, so the next screen gets the same header setting as this one.
          rowItem(
            R.drawable.ic_call_avatar,
            R.string.add_phone_number,
            { addPhoneNumber(launcher, context, ringListId, showHeader) },
          )
          Divider()
        }
      }
    }
  }
}

/**
 * The whole padded row is the tap target, not just the text. Tint Unspecified draws the icon in
 * its own drawable colors, and the null contentDescription leaves the text label as the row's only
 * accessible description.
 */
@Composable
fun rowItem(
  iconRes: Int,
  textRes: Int,
  onTapRow: () -> Unit,
) {
  Row(
    modifier = Modifier
      .fillMaxWidth()
      .clickable(onClick = onTapRow)
      .padding(horizontal = 16.dp, vertical = 12.dp),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    Icon(
      painter = painterResource(iconRes),
      contentDescription = null,
      modifier = Modifier.size(34.dp),
      tint = Color.Unspecified,
    )
    Spacer(Modifier.width(12.dp))
    Text(
      text = stringResource(textRes),
      modifier = Modifier.fillMaxHeight(),
      textAlign = TextAlign.Center,
      style = SpruceTextStyleProvider.textStyle.titleLarge.copy(color = SpruceColorProvider.colors.textPrimary),
    )
  }
}

/**
 * Mutates the caller-owned list rather than building a new one. It is cleared first so types from
 * an earlier VoIP tap do not remain, and it ends holding exactly PROVIDER and GROUP. The row's own
 * label is passed as the picker title.
 */
private fun addTeammateOrTeam(
  entityTypes: ArrayList<EntityType>,
  launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
  context: Context,
  ringListId: String,
) {
  entityTypes.clear()
  entityTypes.add(EntityType.PROVIDER)
  entityTypes.add(EntityType.GROUP)
  val callingIntent = IntentFactory.buildContactGroupsPickerFragmentIntent(
    context,
    ringListId,
    entityTypes,
    context.getString(R.string.add_teammate_or_team),
    true
  )
  launcher.launch(callingIntent)
}

/**
 * Same flow as the teammate row, but the shared list is reset to PHONE alone, which also drops any
 * PROVIDER or GROUP left by an earlier tap.
 */
private fun addVoipPhone(
  entityTypes: ArrayList<EntityType>,
  launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
  context: Context,
  ringListId: String,
) {
  entityTypes.clear()
  entityTypes.add(EntityType.PHONE)
  val callingIntent = IntentFactory.buildContactGroupsPickerFragmentIntent(
    context,
    ringListId,
    entityTypes,
    context.getString(R.string.add_voip_phone),
    true
  )
  launcher.launch(callingIntent)
}

/**
 * Unlike the two picker rows, this one leaves entityTypes untouched and goes through the
 * add-number intent instead of the contact picker. Its result still arrives through the shared
 * launcher and reaches onFinish.
 */
private fun addPhoneNumber(
  launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
  context: Context,
  ringListId: String,
  showHeader: Boolean,
) {
  val callingIntent =
    ActivityIntents.createAddNumberIntent(context, ringListId, showHeader)
  launcher.launch(callingIntent)
}
