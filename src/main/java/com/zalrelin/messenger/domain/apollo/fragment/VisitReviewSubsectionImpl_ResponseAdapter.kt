/*
 * Converts the JSON of a GraphQL fragment describing visit review subsections to and from Kotlin
 * models, with one Apollo Adapter object per model type. Reading works top down: the root picks a
 * standard or media branch from __typename, the standard branch reads a list of Row objects, each
 * Row picks a one or two column branch, and a two column row's RightView picks one of three list
 * layouts the same way. Leaf adapters read fixed field names in a select loop and use !! on every
 * required field. Writing follows the same tree, putting __typename and the fields of whichever
 * branch is set into one shared object. Adapters that choose a branch rewind the reader, so the
 * objects they read are wrapped with obj(true).
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Holds one adapter per model, and the adapters refer to each other by name, for example View1
 * uses Item2 and Item2 uses Medium, so together they form a tree rooted at VisitReviewSubsection.
 */
internal object VisitReviewSubsectionImpl_ResponseAdapter {
  /**
   * Root adapter of the fragment: it reads __typename, then hands the same JSON object to each
   * branch adapter whose type condition matches.
   */
  object VisitReviewSubsection : Adapter<com.zalrelin.messenger.domain.apollo.fragment.VisitReviewSubsection> {
    /**
     * Only __typename is selected here, and the branch adapters read the other fields after a
     * rewind; index 0 in the when below is this list position.
     */
    val RESPONSE_NAMES = listOf("__typename")

    /**
     * The reader must support rewind, because each matching branch restarts at the start of the
     * object; any branch that does not match stays null in the result.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.VisitReviewSubsection {
      var __typename: String? = null
      var onVisitReviewSubsectionStandard: com.zalrelin.messenger.domain.apollo.fragment.VisitReviewSubsection.OnVisitReviewSubsectionStandard? = null
      var onVisitReviewSubsectionStandardMedia: com.zalrelin.messenger.domain.apollo.fragment.VisitReviewSubsection.OnVisitReviewSubsectionStandardMedia? = null
      // The loop runs until selectName returns something other than 0, so __typename is picked up
      // wherever it sits among the object's fields, and the other fields are left for the branch
      // adapters.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If a response has no __typename, reading fails here with IllegalStateException, because no
      // branch could be chosen without it.
      check(__typename != null) {
        "__typename was not found"
      }
      // For each matching type condition the object is read again from its start
      if (possibleTypes("VisitReviewSubsectionStandard").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        // Without the rewind, the branch adapter would start at the end of the object, find no
        // fields, and fail on its !! checks.
        reader.rewind()
        onVisitReviewSubsectionStandard = OnVisitReviewSubsectionStandard.fromJson(reader, customScalarAdapters)
      }
      // This test runs regardless of the first one; an unknown __typename matches neither, and the
      // result then holds only __typename with both branches null.
      if (possibleTypes("VisitReviewSubsectionStandardMedia").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onVisitReviewSubsectionStandardMedia = OnVisitReviewSubsectionStandardMedia.fromJson(reader, customScalarAdapters)
      }
      // The arguments are positional, in the order typename, standard branch, media branch, and
      // must match the constructor's parameter order.
      return com.zalrelin.messenger.domain.apollo.fragment.VisitReviewSubsection(__typename, onVisitReviewSubsectionStandard, onVisitReviewSubsectionStandardMedia)
    }

    /**
     * Writes into an object that the caller has opened: __typename first, then the set branch's
     * fields at the same level rather than under a key of their own.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.VisitReviewSubsection) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // A null branch writes nothing, so a model with no matching branch is written as an object
      // holding only __typename.
      if (value.onVisitReviewSubsectionStandard != null) {
        OnVisitReviewSubsectionStandard.toJson(writer, customScalarAdapters, value.onVisitReviewSubsectionStandard)
      }
      if (value.onVisitReviewSubsectionStandardMedia != null) {
        OnVisitReviewSubsectionStandardMedia.toJson(writer, customScalarAdapters, value.onVisitReviewSubsectionStandardMedia)
      }
    }
  }

  /**
   * Reads one entry of the check-items list, with a required Boolean isChecked and a required
   * String value.
   */
  object Item : Adapter<com.zalrelin.messenger.domain.apollo.fragment.VisitReviewSubsection.Item> {
    /**
     * The indices in fromJson's when follow this order, 0 for isChecked and 1 for value, so
     * changing the order of one without the other swaps the fields.
     */
    val RESPONSE_NAMES = listOf("isChecked", "value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.VisitReviewSubsection.Item {
      var isChecked: Boolean? = null
      var value: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> isChecked = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> value = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing field leaves its variable null and the !! throws NullPointerException; if a
      // field appears twice, the value read last is kept.
      return com.zalrelin.messenger.domain.apollo.fragment.VisitReviewSubsection.Item(
        isChecked = isChecked!!,
        value = value!!
      )
    }

    /**
     * Writes the fields in RESPONSE_NAMES order without opening or closing an object; Item.obj()
     * in the list adapter that calls this does that.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.VisitReviewSubsection.Item) {
      writer.name("isChecked")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isChecked)
      writer.name("value")
      StringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Reads one titled item of the divided-items list; title is required and subitems is optional.
   */
  object Item1 : Adapter<com.zalrelin.messenger.domain.apollo.fragment.VisitReviewSubsection.Item1> {
    val RESPONSE_NAMES = listOf("title", "subitems")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.VisitReviewSubsection.Item1 {
      var title: String? = null
      var subitems: List<com.zalrelin.messenger.domain.apollo.fragment.VisitReviewSubsection.Subitem?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          // Read the chain from the inside out: each Subitem is an object, may be null and sits in
          // a list, and the list itself may be null, so a JSON null here yields null rather than
          // an error.
          1 -> subitems = Subitem.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only title is forced with !!; subitems passes through as null when the field is absent or
      // null.
      return com.zalrelin.messenger.domain.apollo.fragment.VisitReviewSubsection.Item1(
        title = title!!,
        subitems = subitems
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.VisitReviewSubsection.Item1) {
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("subitems")
      // Uses the same chain as reading, so a null list is written as JSON null and null elements
      // as null entries in the array.
      Subitem.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.subitems)
    }
  }

  /**
   * Reads one media entry in which all six fields are required strings.
   */
  object Medium : Adapter<com.zalrelin.messenger.domain.apollo.fragment.VisitReviewSubsection.Medium> {
    /**
     * The when indices 0 to 5 follow this list, from mediaID at 0 to url at 5.
     */
    val RESPONSE_NAMES = listOf("mediaID", "placeholderURL", "thumbnailURL", "title", "type", "url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.VisitReviewSubsection.Medium {
      var mediaID: String? = null
      var placeholderURL: String? = null
      var thumbnailURL: String? = null
      var title: String? = null
      var type: String? = null
      var url: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> mediaID = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> placeholderURL = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> thumbnailURL = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> type = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If any of the six fields is missing, its !! throws NullPointerException, so one partial
      // media object makes the whole enclosing list read fail.
      return com.zalrelin.messenger.domain.apollo.fragment.VisitReviewSubsection.Medium(
        mediaID = mediaID!!,
        placeholderURL = placeholderURL!!,
        thumbnailURL = thumbnailURL!!,
        title = title!!,
        type = type!!,
        url = url!!
      )
    }

    /**
     * Writes the six fields in the same order as RESPONSE_NAMES; the enclosing obj() wrapper
     * supplies the braces.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.VisitReviewSubsection.Medium) {
      writer.name("mediaID")
      StringAdapter.toJson(writer, customScalarAdapters, value.mediaID)
      writer.name("placeholderURL")
      StringAdapter.toJson(writer, customScalarAdapters, value.placeholderURL)
      writer.name("thumbnailURL")
      StringAdapter.toJson(writer, customScalarAdapters, value.thumbnailURL)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("type")
      StringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Reads one subitem with required content and description strings; Item1 reaches it through a
   * chain of nullable steps.
   */
  object Subitem : Adapter<com.zalrelin.messenger.domain.apollo.fragment.VisitReviewSubsection.Subitem> {
    val RESPONSE_NAMES = listOf("content", "description")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.VisitReviewSubsection.Subitem {
      var content: String? = null
      var description: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> content = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> description = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The list around a Subitem may be null and may hold nulls, but a Subitem that is present as
      // an object must carry both fields or !! throws.
      return com.zalrelin.messenger.domain.apollo.fragment.VisitReviewSubsection.Subitem(
        content = content!!,
        description = description!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.VisitReviewSubsection.Subitem) {
      writer.name("content")
      StringAdapter.toJson(writer, customScalarAdapters, value.content)
      writer.name("description")
      StringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
  }

  /**
   * Reads a titled group of media entries for the media subsection's view.
   */
  object Item2 : Adapter<com.zalrelin.messenger.domain.apollo.fragment.VisitReviewSubsection.Item2> {
    val RESPONSE_NAMES = listOf("title", "media")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.VisitReviewSubsection.Item2 {
      var title: String? = null
      var media: List<com.zalrelin.messenger.domain.apollo.fragment.VisitReviewSubsection.Medium>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          // Unlike Item1's subitems, this chain has no nullable() step, so media is read as a
          // required list of required Medium objects.
          1 -> media = Medium.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing title or media throws NullPointerException here; an empty media array is
      // accepted and gives an empty list.
      return com.zalrelin.messenger.domain.apollo.fragment.VisitReviewSubsection.Item2(
        title = title!!,
        media = media!!
      )
    }

    /**
     * Writes title and then the media array, each Medium wrapped in its own object by obj().
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.VisitReviewSubsection.Item2) {
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("media")
      Medium.obj().list().toJson(writer, customScalarAdapters, value.media)
    }
  }

  /**
   * View of the one column row branch: a required values list of strings.
   */
  object View : Adapter<com.zalrelin.messenger.domain.apollo.fragment.VisitReviewSubsection.View> {
    val RESPONSE_NAMES = listOf("values")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.VisitReviewSubsection.View {
      var values: List<String>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A list of plain strings needs no obj() wrapper, since each element is a scalar read by
          // StringAdapter.
          0 -> values = StringAdapter.list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If values is missing, !! throws; an empty array gives an empty list.
      return com.zalrelin.messenger.domain.apollo.fragment.VisitReviewSubsection.View(
        values = values!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.VisitReviewSubsection.View) {
      writer.name("values")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.values)
    }
  }

  /**
   * View of the media branch, holding a required list of Item2 groups.
   */
  object View1 : Adapter<com.zalrelin.messenger.domain.apollo.fragment.VisitReviewSubsection.View1> {
    val RESPONSE_NAMES = listOf("items")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.VisitReviewSubsection.View1 {
      var items: List<com.zalrelin.messenger.domain.apollo.fragment.VisitReviewSubsection.Item2>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each Item2 is wrapped with a plain obj(), because Item2 reads its fields in one pass
          // and never rewinds.
          0 -> items = Item2.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.zalrelin.messenger.domain.apollo.fragment.VisitReviewSubsection.View1(
        items = items!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.VisitReviewSubsection.View1) {
      writer.name("items")
      Item2.obj().list().toJson(writer, customScalarAdapters, value.items)
    }
  }

  /**
   * Left side of a two column row; it has the same values-list shape as View but is a separate
   * model type.
   */
  object LeftView : Adapter<com.zalrelin.messenger.domain.apollo.fragment.VisitReviewSubsection.LeftView> {
    val RESPONSE_NAMES = listOf("values")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.VisitReviewSubsection.LeftView {
      var values: List<String>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Reads the values array the same way View does; a missing array makes the !! below
          // throw.
          0 -> values = StringAdapter.list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.zalrelin.messenger.domain.apollo.fragment.VisitReviewSubsection.LeftView(
        values = values!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.VisitReviewSubsection.LeftView) {
      writer.name("values")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.values)
    }
  }

  /**
   * Right side of a two column row; it chooses one of three list layouts by __typename, the same
   * way the root adapter chooses its branch.
   */
  object RightView : Adapter<com.zalrelin.messenger.domain.apollo.fragment.VisitReviewSubsection.RightView> {
    /**
     * Only __typename is selected in the first pass; each branch adapter reads its own fields
     * after the rewind.
     */
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.VisitReviewSubsection.RightView {
      var __typename: String? = null
      var onVisitReviewViewCheckXItemsList: com.zalrelin.messenger.domain.apollo.fragment.VisitReviewSubsection.OnVisitReviewViewCheckXItemsList? = null
      var onVisitReviewViewContentLabelsList: com.zalrelin.messenger.domain.apollo.fragment.VisitReviewSubsection.OnVisitReviewViewContentLabelsList? = null
      var onVisitReviewViewTitleSubitemsDescriptionContentLabelsDividedItemsList: com.zalrelin.messenger.domain.apollo.fragment.VisitReviewSubsection.OnVisitReviewViewTitleSubitemsDescriptionContentLabelsDividedItemsList? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Missing __typename fails with IllegalStateException before any branch is tried.
      check(__typename != null) {
        "__typename was not found"
      }
      // For example, a __typename of VisitReviewViewContentLabelsList fails this test and the
      // third, matches the second, and so sets only onVisitReviewViewContentLabelsList.
      if (possibleTypes("VisitReviewViewCheckXItemsList").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        // The rewind needs the object to be buffered; OnVisitReviewSubsectionRowStandardTwoColumn
        // reads RightView through obj(true) for this.
        reader.rewind()
        onVisitReviewViewCheckXItemsList = OnVisitReviewViewCheckXItemsList.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("VisitReviewViewContentLabelsList").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onVisitReviewViewContentLabelsList = OnVisitReviewViewContentLabelsList.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("VisitReviewViewTitleSubitemsDescriptionContentLabelsDividedItemsList").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onVisitReviewViewTitleSubitemsDescriptionContentLabelsDividedItemsList = OnVisitReviewViewTitleSubitemsDescriptionContentLabelsDividedItemsList.fromJson(reader, customScalarAdapters)
      }
      // The constructor takes __typename and the three branches positionally, and this order must
      // match its parameter list.
      return com.zalrelin.messenger.domain.apollo.fragment.VisitReviewSubsection.RightView(__typename, onVisitReviewViewCheckXItemsList, onVisitReviewViewContentLabelsList, onVisitReviewViewTitleSubitemsDescriptionContentLabelsDividedItemsList)
    }

    /**
     * Writes __typename and then the fields of each non-null branch flat into the right view's
     * object, skipping null branches.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.VisitReviewSubsection.RightView) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.onVisitReviewViewCheckXItemsList != null) {
        OnVisitReviewViewCheckXItemsList.toJson(writer, customScalarAdapters, value.onVisitReviewViewCheckXItemsList)
      }
      if (value.onVisitReviewViewContentLabelsList != null) {
        OnVisitReviewViewContentLabelsList.toJson(writer, customScalarAdapters, value.onVisitReviewViewContentLabelsList)
      }
      if (value.onVisitReviewViewTitleSubitemsDescriptionContentLabelsDividedItemsList != null) {
        OnVisitReviewViewTitleSubitemsDescriptionContentLabelsDividedItemsList.toJson(writer, customScalarAdapters, value.onVisitReviewViewTitleSubitemsDescriptionContentLabelsDividedItemsList)
      }
    }
  }

  /**
   * One row of a standard subsection, which is either a one column or a two column layout
   * depending on __typename.
   */
  object Row : Adapter<com.zalrelin.messenger.domain.apollo.fragment.VisitReviewSubsection.Row> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.VisitReviewSubsection.Row {
      var __typename: String? = null
      var onVisitReviewSubsectionRowStandardOneColumn: com.zalrelin.messenger.domain.apollo.fragment.VisitReviewSubsection.OnVisitReviewSubsectionRowStandardOneColumn? = null
      var onVisitReviewSubsectionRowStandardTwoColumn: com.zalrelin.messenger.domain.apollo.fragment.VisitReviewSubsection.OnVisitReviewSubsectionRowStandardTwoColumn? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      check(__typename != null) {
        "__typename was not found"
      }
      // Each of the two conditions names a single type, so at most one branch is set for a given
      // __typename, and an unknown name sets none.
      if (possibleTypes("VisitReviewSubsectionRowStandardOneColumn").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        // The rewind returns to the start of the buffered row object so the branch adapter can
        // read the view fields that the first pass left alone.
        reader.rewind()
        onVisitReviewSubsectionRowStandardOneColumn = OnVisitReviewSubsectionRowStandardOneColumn.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("VisitReviewSubsectionRowStandardTwoColumn").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onVisitReviewSubsectionRowStandardTwoColumn = OnVisitReviewSubsectionRowStandardTwoColumn.fromJson(reader, customScalarAdapters)
      }
      // A row whose __typename matches neither layout is still returned, with both branches null.
      return com.zalrelin.messenger.domain.apollo.fragment.VisitReviewSubsection.Row(__typename, onVisitReviewSubsectionRowStandardOneColumn, onVisitReviewSubsectionRowStandardTwoColumn)
    }

    /**
     * The caller's obj(true) wrapper opens the row object, so this only writes __typename and the
     * set branch's fields.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.VisitReviewSubsection.Row) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.onVisitReviewSubsectionRowStandardOneColumn != null) {
        OnVisitReviewSubsectionRowStandardOneColumn.toJson(writer, customScalarAdapters, value.onVisitReviewSubsectionRowStandardOneColumn)
      }
      if (value.onVisitReviewSubsectionRowStandardTwoColumn != null) {
        OnVisitReviewSubsectionRowStandardTwoColumn.toJson(writer, customScalarAdapters, value.onVisitReviewSubsectionRowStandardTwoColumn)
      }
    }
  }

  /**
   * Fields of the standard subsection branch: a required title and a required list of rows.
   */
  object OnVisitReviewSubsectionStandard : Adapter<com.zalrelin.messenger.domain.apollo.fragment.VisitReviewSubsection.OnVisitReviewSubsectionStandard> {
    val RESPONSE_NAMES = listOf("title", "rows")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.VisitReviewSubsection.OnVisitReviewSubsectionStandard {
      var title: String? = null
      var rows: List<com.zalrelin.messenger.domain.apollo.fragment.VisitReviewSubsection.Row>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers each row object so that the rewind in Row.fromJson has a stored copy
          // to return to; a plain obj() would not allow that.
          1 -> rows = Row.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A standard subsection without title or rows fails with NullPointerException on the !!.
      return com.zalrelin.messenger.domain.apollo.fragment.VisitReviewSubsection.OnVisitReviewSubsectionStandard(
        title = title!!,
        rows = rows!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.VisitReviewSubsection.OnVisitReviewSubsectionStandard) {
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("rows")
      // Writing uses the same buffered wrapper, which opens and closes each row object around
      // Row.toJson.
      Row.obj(true).list().toJson(writer, customScalarAdapters, value.rows)
    }
  }

  /**
   * Fields of the media subsection branch: a single required view object.
   */
  object OnVisitReviewSubsectionStandardMedia : Adapter<com.zalrelin.messenger.domain.apollo.fragment.VisitReviewSubsection.OnVisitReviewSubsectionStandardMedia> {
    val RESPONSE_NAMES = listOf("view")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.VisitReviewSubsection.OnVisitReviewSubsectionStandardMedia {
      var view: com.zalrelin.messenger.domain.apollo.fragment.VisitReviewSubsection.View1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A plain obj() is enough here because View1 reads its items in one pass and does not
          // rewind.
          0 -> view = View1.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If view is absent, !! throws NullPointerException, which ends the whole fragment read.
      return com.zalrelin.messenger.domain.apollo.fragment.VisitReviewSubsection.OnVisitReviewSubsectionStandardMedia(
        view = view!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.VisitReviewSubsection.OnVisitReviewSubsectionStandardMedia) {
      writer.name("view")
      View1.obj().toJson(writer, customScalarAdapters, value.view)
    }
  }

  /**
   * Fields of the check-items layout of a right view: a required list of Item entries.
   */
  object OnVisitReviewViewCheckXItemsList : Adapter<com.zalrelin.messenger.domain.apollo.fragment.VisitReviewSubsection.OnVisitReviewViewCheckXItemsList> {
    val RESPONSE_NAMES = listOf("items")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.VisitReviewSubsection.OnVisitReviewViewCheckXItemsList {
      var items: List<com.zalrelin.messenger.domain.apollo.fragment.VisitReviewSubsection.Item>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each Item is read through a plain obj(), since Item has no __typename branching.
          0 -> items = Item.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.zalrelin.messenger.domain.apollo.fragment.VisitReviewSubsection.OnVisitReviewViewCheckXItemsList(
        items = items!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.VisitReviewSubsection.OnVisitReviewViewCheckXItemsList) {
      writer.name("items")
      Item.obj().list().toJson(writer, customScalarAdapters, value.items)
    }
  }

  /**
   * Fields of the labels layout of a right view: a required list of strings under values.
   */
  object OnVisitReviewViewContentLabelsList : Adapter<com.zalrelin.messenger.domain.apollo.fragment.VisitReviewSubsection.OnVisitReviewViewContentLabelsList> {
    val RESPONSE_NAMES = listOf("values")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.VisitReviewSubsection.OnVisitReviewViewContentLabelsList {
      var values: List<String>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null in place of the array is not accepted, because the chain has no nullable()
          // step.
          0 -> values = StringAdapter.list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.zalrelin.messenger.domain.apollo.fragment.VisitReviewSubsection.OnVisitReviewViewContentLabelsList(
        values = values!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.VisitReviewSubsection.OnVisitReviewViewContentLabelsList) {
      writer.name("values")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.values)
    }
  }

  /**
   * Fields of the divided-items layout of a right view: a required list of Item1 entries.
   */
  object OnVisitReviewViewTitleSubitemsDescriptionContentLabelsDividedItemsList : Adapter<com.zalrelin.messenger.domain.apollo.fragment.VisitReviewSubsection.OnVisitReviewViewTitleSubitemsDescriptionContentLabelsDividedItemsList> {
    val RESPONSE_NAMES = listOf("items")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.VisitReviewSubsection.OnVisitReviewViewTitleSubitemsDescriptionContentLabelsDividedItemsList {
      var items: List<com.zalrelin.messenger.domain.apollo.fragment.VisitReviewSubsection.Item1>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The list and its elements are required here, while each Item1's own subitems may still
          // be null.
          0 -> items = Item1.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.zalrelin.messenger.domain.apollo.fragment.VisitReviewSubsection.OnVisitReviewViewTitleSubitemsDescriptionContentLabelsDividedItemsList(
        items = items!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.VisitReviewSubsection.OnVisitReviewViewTitleSubitemsDescriptionContentLabelsDividedItemsList) {
      writer.name("items")
      Item1.obj().list().toJson(writer, customScalarAdapters, value.items)
    }
  }

  /**
   * Fields of the one column row branch: a required View under the key view.
   */
  object OnVisitReviewSubsectionRowStandardOneColumn : Adapter<com.zalrelin.messenger.domain.apollo.fragment.VisitReviewSubsection.OnVisitReviewSubsectionRowStandardOneColumn> {
    val RESPONSE_NAMES = listOf("view")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.VisitReviewSubsection.OnVisitReviewSubsectionRowStandardOneColumn {
      var view: com.zalrelin.messenger.domain.apollo.fragment.VisitReviewSubsection.View? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // View reads its values in one pass, so no buffering is needed here.
          0 -> view = View.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.zalrelin.messenger.domain.apollo.fragment.VisitReviewSubsection.OnVisitReviewSubsectionRowStandardOneColumn(
        view = view!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.VisitReviewSubsection.OnVisitReviewSubsectionRowStandardOneColumn) {
      writer.name("view")
      View.obj().toJson(writer, customScalarAdapters, value.view)
    }
  }

  /**
   * Fields of the two column row branch: a required leftView and a required rightView.
   */
  object OnVisitReviewSubsectionRowStandardTwoColumn : Adapter<com.zalrelin.messenger.domain.apollo.fragment.VisitReviewSubsection.OnVisitReviewSubsectionRowStandardTwoColumn> {
    /**
     * The when indices follow this list: leftView is 0 and rightView is 1.
     */
    val RESPONSE_NAMES = listOf("leftView", "rightView")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.VisitReviewSubsection.OnVisitReviewSubsectionRowStandardTwoColumn {
      var leftView: com.zalrelin.messenger.domain.apollo.fragment.VisitReviewSubsection.LeftView? = null
      var rightView: com.zalrelin.messenger.domain.apollo.fragment.VisitReviewSubsection.RightView? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> leftView = LeftView.obj().fromJson(reader, customScalarAdapters)
          // leftView needs no buffering, but rightView chooses a branch and rewinds, so it is read
          // through obj(true).
          1 -> rightView = RightView.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both sides are required, and if either is absent, !! throws NullPointerException.
      return com.zalrelin.messenger.domain.apollo.fragment.VisitReviewSubsection.OnVisitReviewSubsectionRowStandardTwoColumn(
        leftView = leftView!!,
        rightView = rightView!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.VisitReviewSubsection.OnVisitReviewSubsectionRowStandardTwoColumn) {
      writer.name("leftView")
      LeftView.obj().toJson(writer, customScalarAdapters, value.leftView)
      writer.name("rightView")
      // Writing keeps the same buffered wrapper as reading, so the right view's object is opened
      // and closed around RightView.toJson.
      RightView.obj(true).toJson(writer, customScalarAdapters, value.rightView)
    }
  }
}
