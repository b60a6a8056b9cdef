/*
 * Renders one of three states in a centered column, chosen from two flags. The class itself is a
 * composable lambda, so an instance can be passed wherever a @Composable () -> Unit is expected.
 * isDeleting is checked first, so it wins when both flags are true.
 */
package com.zalrelin.messenger.accountManagement

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalrelin.messenger.R

// Status block of the final alert screen: a spinner with a caption while deleting,
// a confirmation once deleted, and a bare spinner otherwise.
internal class FinalAlterScreenContent(private val isDeleting: Boolean, private val isDeleted: Boolean) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    Column(
      modifier = Modifier.padding(top = 32.dp, bottom = 16.dp).wrapContentSize(),
      verticalArrangement = Arrangement.Center,
      horizontalAlignment = Alignment.CenterHorizontally
    ) {
      // This branch is tested first, so isDeleting = true with isDeleted = true still shows the
      // spinner and the deleting caption.
      if (isDeleting) {
        CircularProgressIndicator(modifier = Modifier.size(44.dp))
        Spacer(modifier = Modifier.height(24.dp))
        Text(stringResource(R.string.deleting_your_account), fontSize = 17.sp, fontWeight = FontWeight.Bold)
      }
      else if (isDeleted) {
        // contentDescription is null, so accessibility services skip the icon and the caption
        // below carries the meaning.
        Image(painterResource(R.drawable.ic_account_deleted), contentDescription = null, modifier = Modifier.size(44.dp))
        Spacer(modifier = Modifier.height(24.dp))
        Text(stringResource(R.string.account_deleted), fontSize = 17.sp, fontWeight = FontWeight.Bold)
      }
      else {
        // When both flags are false, only the 44 dp spinner shows, with no spacer or text.
        CircularProgressIndicator(modifier = Modifier.size(44.dp))
      }
    }
  }
}
