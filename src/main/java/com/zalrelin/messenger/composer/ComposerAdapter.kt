/*
 * Backs the composer's suggestion list. The list holds a manage/help row followed by saved
 * messages that match the text typed after the constraint's first character. setMessages stores
 * the saved messages, and performFiltering matches against a snapshot of them taken under a lock.
 * publishResults then swaps in a new items list, headed by the manage row and followed by either
 * the matches or a single placeholder row, and notifies the list. Until the first setMessages
 * call, publishResults shows only a loading row and calls updateData instead.
 */
package com.zalrelin.messenger.composer

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalrelin.messenger.R
import com.zalrelin.messenger.domain.apollo.SavedMessagesQuery
import com.zalrelin.messenger.domain.apollo.fragment.Attachment
import com.zalrelin.messenger.domain.apollo.fragment.Message
import java.text.BreakIterator
import java.util.ArrayList
import java.util.Locale

/**
 * updateData is invoked from publishResults before any messages have arrived, and from
 * onDataChanged once they have.
 */
class ComposerAdapter(context: Context, private val updateData: () -> Unit) : ComposerListAdapter() {
  /**
   * Set on the first setMessages call and never cleared. It decides whether publishResults shows
   * the loading row and whether onDataChanged does anything.
   */
  private var messagesLoaded = false

  /**
   * Rows read by getCount, getItem and getView; each update assigns a whole new list.
   */
  private var items: List<ComposerItem> = emptyList()
  /**
   * Unfiltered saved messages, used as the source for every filter pass and to choose the
   * placeholder text.
   */
  private var messageItems: List<SavedMessageItem> = emptyList()
  private val inflater = LayoutInflater.from(context)
  private val lock = Any()

  /**
   * NONE is enough because this item is only created from setMessages and publishResults, which the
   * adapter calls outside the filter thread.
   */
  private val manageItem by lazy(LazyThreadSafetyMode.NONE) {
    createManageItem(context)
  }

  private val noMessagesText = context.getString(R.string.no_messages)
  private val noResultsText = context.getString(R.string.no_results_dot_pharses)

  fun reset() {
  }

  fun setMessages(entities: List<SavedMessagesQuery.Message>) {
    // Only the first load fills items directly; after that, lists are rebuilt through filtering
    // and publishResults.
    if (!messagesLoaded) {
      items = listOf(manageItem) + entities.map { SavedMessageItem(it) }

      messagesLoaded = true
    }

    // messageItems is read on the filter thread in performFiltering, so writes take the same lock.
    synchronized(lock) {
      messageItems = entities.map { SavedMessageItem(it) }
    }

    notifyDataSetChanged()
  }

  /**
   * Does nothing before the first setMessages call; after that it asks the owner to refresh
   * through updateData.
   */
  fun onDataChanged() {
    if (!messagesLoaded) return

    updateData.invoke()
  }

  override fun performFiltering(constraint: CharSequence?): List<ComposerItem>? {
    // Returns null for no constraint, which publishResults turns into the placeholder row.
    if (constraint.isNullOrEmpty()) return null

    // A one-character constraint lists every saved message. Longer ones drop the first character
    // and match on the rest, so ".gr" filters by "gr".
    if (constraint.length == 1) return synchronized(lock) { messageItems.toList() }

    val filterValue = constraint.substring(1).toString().toLowerCaseUs()

    // Copied under the lock so the loop below runs without holding it while setMessages may
    // replace the list.
    val messages = synchronized(lock) {
      messageItems.toList()
    }

    // Title matches come first, then messages with a body or attachment word starting with the filter
    val startsWith = ArrayList<ComposerItem>()
    val contains = ArrayList<ComposerItem>()
    // Word boundaries let "gr" match "great" in "a great day" but not "ingrown".
    val wordIterator = BreakIterator.getWordInstance(Locale.US)

    messages.forEach { item ->
      val message = item.savedMessage
      val itemMessage = message.threadItem.threadItem.data.onMessage?.message
      val itemTitle = message.title.toLowerCaseUs()

      if (itemTitle.startsWith(filterValue) || itemTitle.contains(filterValue)) {
        startsWith += item
      } else {
        itemMessage?.let {
          val itemText = buildSearchText(it)

          wordIterator.setText(itemText)

          var start = wordIterator.first()
          var end = wordIterator.next()

          while (end != BreakIterator.DONE) {
            val word = itemText.substring(start, end)

            // The iterator also yields spaces and punctuation as segments; checking the first
            // character skips them so only words are tested.
            if ((word[0].isLetterOrDigit()) && word.startsWith(filterValue)) {
              contains += item
              break
            }

            start = end
            end = wordIterator.next()
          }
        }
      }
    }

    // Each message lands in at most one list, and only once, because of the else branch and the
    // break.
    return startsWith + contains
  }

  override fun publishResults(constraint: CharSequence?, results: List<ComposerItem>?) {
    val newItems = ArrayList<ComposerItem>()

    // Before the first load no filter results are shown; the loading row is set and the owner is
    // asked for data.
    if (!messagesLoaded) {
      newItems += EmptyItemView()
      items = newItems

      notifyUpdate()

      return
    } else {
      newItems += manageItem
    }

    // An empty result list is treated the same as null.
    val filterItems = results?.takeIf {
      it.isNotEmpty()
    }

    if (filterItems == null) {
      // With zero saved messages this shows noMessagesText; with saved messages but no match, or
      // no constraint, it shows noResultsText.
      val noResultsPlaceholderText = if (messageItems.isEmpty()) {
        noMessagesText
      } else {
        noResultsText
      }
      newItems += MessageSuggestionItem(noResultsPlaceholderText)
    } else {
      newItems.addAll(filterItems)
    }

    items = newItems

    notifyDataSetChanged()
  }

  override fun getItemAt(position: Int) = items[position]

  override fun getCount() = items.size

  override fun getItem(position: Int) = getItemAt(position)

  /**
   * IDs are positions, so they change whenever items is rebuilt.
   */
  override fun getItemId(position: Int): Long = position.toLong()

  override fun getItemViewType(position: Int): Int {
    val item = getItemAt(position)

    // These numbers must stay below getViewTypeCount; any other item class throws here.
    return when {
      item is DotPhrasesHelpItem -> 0
      item is EmptyItemView -> 1
      item is SavedMessageItem -> 2
      item is MessageSuggestionItem -> 3
      else -> throw IllegalStateException("Unknown item type")
    }
  }

  override fun getViewTypeCount() = 4

  override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
    val item = getItemAt(position)
    return if (item is ComposerViewFactory) {
      item.createView(inflater, convertView, parent)
    } else {
      convertView!!
    }
  }

  private fun createManageItem(context: Context): DotPhrasesHelpItem {
    return DotPhrasesHelpItem(context.getString(R.string.manage_saved_messages))
  }

  /**
   * Lowercased body and attachment titles joined by a space, e.g. body "Hello" plus an attachment
   * titled "Doc"/"doc.pdf" gives "hello doc doc.pdf". With no attachments the null join becomes
   * "".
   */
  private fun buildSearchText(message: Message): String {
    val itemBody = message.textMarkup.toLowerCaseUs()
    val itemAttachments = message.attachments?.joinToString(transform = { getAttachmentText(it.attachment) }).toLowerCaseUs()

    return "$itemBody $itemAttachments"
  }

  private fun getAttachmentText(attachment: Attachment): CharSequence {
    return "${attachment.title} ${attachment.originalTitle}"
  }

  /**
   * Turns null and empty into "" and folds case with Locale.US, so matching does not depend on the
   * device locale.
   */
  private fun String?.toLowerCaseUs() = if (isNullOrEmpty()) "" else lowercase(Locale.US)

  private fun notifyUpdate() {
    updateData()
  }
}
