package com.zalrelin.messenger.utils

import android.content.Context
import android.util.TypedValue
import android.view.ViewGroup
import androidx.annotation.AttrRes
import androidx.annotation.DimenRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.window.DialogWindowProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import app.error.display.ErrorMapper
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onDismiss
import com.afollestad.materialdialogs.customview.customView
import com.zalrelin.messenger.R
import com.zalrelin.messenger.domain.apollo.fragment.PracticeLink

object DialogUtils {

    /**
     * A practice link's shown name and its URL; a link without a label goes by its display value.
     */
    @JvmStatic
    fun getLinkLabelAndUrl(link: PracticeLink): Pair<String, String> =
        link.label.ifBlank { link.displayValue } to link.url

    /**
     * The text cut to [maxLength] characters, ending with an ellipsis when cut (a dialog line that
     * must stay short).
     */
    @JvmStatic
    fun truncate(text: String, maxLength: Int): String = text.truncate(maxLength)

    /**
     * Shows the error's message (and its title, when the server sent one) with an OK button; the
     * dialog is returned so callers can react to its dismissal.
     */
    @JvmStatic
    fun showErrorDialog(error: Throwable, context: Context): MaterialDialog {
        val data = ErrorMapper.toErrorDisplayData(context, error)
        return MaterialDialog(context).show {
            data.title?.let { title(text = it) }
            message(text = data.message)
            positiveButton(R.string.okay)
        }
    }

    /**
     * Shows the error dialog for a screen that can't go on (a visit screen whose page failed to
     * load); with finishActivity, dismissing it closes the screen's activity. Nothing is shown for a
     * fragment no longer attached.
     */
    @JvmStatic
    fun showErrorDialog(fragment: Fragment, error: Throwable, finishActivity: Boolean): MaterialDialog? {
        val context = fragment.context ?: return null
        val dialog = showErrorDialog(error, context)
        if (finishActivity) dialog.onDismiss { fragment.activity?.finish() }
        return dialog
    }

    /**
     * A message for a dialog kept to at most [maxLines] lines (a long server error), the cut text
     * ending with an ellipsis.
     */
    @JvmStatic
    fun formatMessage(message: String, maxLines: Int): String {
        val lines = message.lines()
        return if (lines.size <= maxLines) message else lines.take(maxLines).joinToString("\n").trimEnd() + "…"
    }

    /**
     * The size of a dimension theme attribute (actionBarSize, say), or the fallback dimension when
     * the theme doesn't define it.
     */
    @JvmStatic
    fun resolveDimension(context: Context, @AttrRes attr: Int, @DimenRes fallback: Int): Int {
        val value = TypedValue()
        if (context.theme.resolveAttribute(attr, value, true)) {
            return TypedValue.complexToDimensionPixelSize(value.data, context.resources.displayMetrics)
        }
        return context.resources.getDimensionPixelSize(fallback)
    }

    /**
     * Moves the item at [from] to [to] in place, the items between shifting by one (a row dragged
     * in a reorderable list): moving 2 to 0 in [a, b, c] gives [c, a, b].
     */
    @JvmStatic
    fun <T> move(list: MutableList<T>, from: Int, to: Int) {
        list.add(to, list.removeAt(from))
    }

    /** The same move as [move], under the name the reorder controllers call. */
    @JvmStatic
    fun <T> moveItem(list: MutableList<T>, from: Int, to: Int) = move(list, from, to)

    /** Runs the suspending [action] on each item in order, one after the other. */
    suspend fun <T> forEachSuspending(items: Iterable<T>, action: suspend (T) -> Unit) {
        for (item in items) action(item)
    }

    /**
     * Puts Compose content into the dialog as its custom view. The view gets the owners Compose
     * needs from the given lifecycle owner (and the view-model and saved-state owners when it is
     * one); fullScreen lays the view out edge to edge without the dialog's padding, roundedCorner
     * keeps the dialog's corner radius.
     */
    fun setComposeContent(
        dialog: MaterialDialog,
        fullScreen: Boolean = false,
        roundedCorner: Boolean = true,
        scrollable: Boolean = false,
        horizontalPadding: Boolean = false,
        lifecycleOwner: LifecycleOwner,
        savedStateRegistryOwner: SavedStateRegistryOwner? = lifecycleOwner as? SavedStateRegistryOwner,
        dialogWindowProvider: DialogWindowProvider? = null,
        context: Context,
        content: @Composable () -> Unit,
    ) = setComposeContent(
        dialog, fullScreen, roundedCorner, scrollable, horizontalPadding, noVerticalPadding = fullScreen,
        lifecycleOwner, savedStateRegistryOwner, dialogWindowProvider, context, content,
    )

    /**
     * As above, with the dialog's vertical padding dropped (or kept) whatever fullScreen says.
     */
    fun setComposeContent(
        dialog: MaterialDialog,
        fullScreen: Boolean = false,
        roundedCorner: Boolean = true,
        scrollable: Boolean = false,
        horizontalPadding: Boolean = false,
        noVerticalPadding: Boolean,
        lifecycleOwner: LifecycleOwner,
        savedStateRegistryOwner: SavedStateRegistryOwner? = lifecycleOwner as? SavedStateRegistryOwner,
        dialogWindowProvider: DialogWindowProvider? = null,
        context: Context,
        content: @Composable () -> Unit,
    ) {
        val view = ComposeView(context).apply {
            setViewTreeLifecycleOwner(lifecycleOwner)
            (lifecycleOwner as? ViewModelStoreOwner)?.let { setViewTreeViewModelStoreOwner(it) }
            savedStateRegistryOwner?.let { setViewTreeSavedStateRegistryOwner(it) }
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent(content)
        }
        // Compose makes the window's recomposer at the dialog's root view, and looks for the lifecycle owner there.
        dialog.window?.decorView?.setViewTreeLifecycleOwner(lifecycleOwner)
        if (fullScreen) {
            view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        dialog.customView(
            view = view,
            scrollable = scrollable,
            noVerticalPadding = noVerticalPadding,
            horizontalPadding = horizontalPadding,
            dialogWrapContent = !fullScreen,
        )
        if (!roundedCorner) {
            dialog.cornerRadius(0f)
        }
        dialogWindowProvider?.window?.let { window ->
            if (fullScreen) window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }
}
