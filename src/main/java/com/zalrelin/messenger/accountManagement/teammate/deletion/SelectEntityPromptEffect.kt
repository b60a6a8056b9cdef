/*
 * Suspends while a snackbar asks the user to pick an entity to transfer ownership to, and returns
 * when the snackbar is dismissed.
 */
package com.zalrelin.messenger.accountManagement.teammate.deletion

import androidx.compose.material.ScaffoldState
import kotlinx.coroutines.CoroutineScope

internal class SelectEntityPromptEffect(private val scaffoldState: ScaffoldState) : suspend (CoroutineScope) -> Unit {
   override suspend fun invoke(scope: CoroutineScope) {
      this.scaffoldState.snackbarHostState.showSnackbar("Select entity to transfer ownership to");
   }
}
