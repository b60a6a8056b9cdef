/*
 * Converts the EntityListFilterExpression fragment between JSON and its Kotlin model in both
 * directions, covering seven filter variants and a nested age entry. The outer adapter first scans
 * the current object for __typename. It then rewinds and hands the same object to the variant
 * adapter whose type name equals it, leaving the other variant slots null. Each variant adapter
 * reads a match value and one list, decoding enum and scalar elements through their own adapters,
 * and requires both fields to be present. Writing mirrors this: the outer adapter emits __typename
 * and lets each non-null variant append its fields into the same JSON object, which the caller has
 * already opened.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.zalrelin.messenger.domain.apollo.type.EntityCategory
import com.zalrelin.messenger.domain.apollo.type.EntityListEndpointFilterEndpointState
import com.zalrelin.messenger.domain.apollo.type.EntityListInviteFilterInviteState
import com.zalrelin.messenger.domain.apollo.type.EntityListSavedFilterSavedState
import com.zalrelin.messenger.domain.apollo.type.FilterComparison
import com.zalrelin.messenger.domain.apollo.type.FilterListMatch
import com.zalrelin.messenger.domain.apollo.type.Gender
import com.zalrelin.messenger.domain.apollo.type.adapter.EntityCategory_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.type.adapter.EntityListEndpointFilterEndpointState_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.type.adapter.EntityListInviteFilterInviteState_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.type.adapter.EntityListSavedFilterSavedState_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.type.adapter.FilterComparison_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.type.adapter.FilterListMatch_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.type.adapter.Gender_ResponseAdapter

/**
 * Holds stateless adapter objects, one per object shape. None of them opens or closes a JSON
 * object itself, so a caller must place the reader inside the object and begin the writer's object
 * beforehand, as obj() does for Age below.
 */
public object EntityListFilterExpressionImpl_ResponseAdapter {
  public object EntityListFilterExpression :
      Adapter<com.zalrelin.messenger.domain.apollo.fragment.EntityListFilterExpression> {
    /**
     * Only __typename is selected in the first pass, so every other field of the object is passed
     * over there and picked up later by the variant adapters after a rewind.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    /**
     * Reads the object at most twice: once for __typename, then once more for the single variant
     * whose type condition holds. Example: for
     * {"__typename":"EntityListTagFilter","match":m,"tags":["a","b"]} the first pass sets
     * __typename and only the tag check passes. The reader is rewound, OnEntityListTagFilter
     * returns tags ["a","b"], and the result carries that variant with the other six fields null.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalrelin.messenger.domain.apollo.fragment.EntityListFilterExpression {
      // Stays null until the scan meets the __typename field.
      var __typename: String? = null
      var onEntityListCategoryFilter:
          com.zalrelin.messenger.domain.apollo.fragment.EntityListFilterExpression.OnEntityListCategoryFilter? = null
      var onEntityListEndpointFilter:
          com.zalrelin.messenger.domain.apollo.fragment.EntityListFilterExpression.OnEntityListEndpointFilter? = null
      var onEntityListInviteFilter:
          com.zalrelin.messenger.domain.apollo.fragment.EntityListFilterExpression.OnEntityListInviteFilter? = null
      var onEntityListGenderFilter:
          com.zalrelin.messenger.domain.apollo.fragment.EntityListFilterExpression.OnEntityListGenderFilter? = null
      var onEntityListAgeFilter:
          com.zalrelin.messenger.domain.apollo.fragment.EntityListFilterExpression.OnEntityListAgeFilter? = null
      var onEntityListTagFilter:
          com.zalrelin.messenger.domain.apollo.fragment.EntityListFilterExpression.OnEntityListTagFilter? = null
      var onEntityListSavedFilter:
          com.zalrelin.messenger.domain.apollo.fragment.EntityListFilterExpression.OnEntityListSavedFilter? = null
      // selectName yields the index of a name in RESPONSE_NAMES. Any other result, such as
      // reaching the end of the object, falls to else and ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without __typename no type condition can be tested, so the read stops with
      // IllegalStateException instead of returning a model with no variant decided.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // Each inline fragment is read again from the start when its type condition matches __typename
      var `readOnEntityListCategoryFilter_1`:
          com.zalrelin.messenger.domain.apollo.fragment.EntityListFilterExpression.OnEntityListCategoryFilter?
      if (possibleTypes("EntityListCategoryFilter").evaluate(
          customScalarAdapters.adapterContext.variables(), __typename,
          customScalarAdapters.adapterContext, null)) {
        // The first pass moved past this object's fields, so the reader goes back to the object's
        // start; otherwise the variant adapter would find its fields already consumed and fail on
        // its !! checks.
        reader.rewind()
        `readOnEntityListCategoryFilter_1` =
            OnEntityListCategoryFilter.fromJson(reader, customScalarAdapters)
      } else {
        // The seven type names differ, so for one __typename at most one of these checks passes
        // and every other variant slot ends up null.
        `readOnEntityListCategoryFilter_1` = null
      }
      onEntityListCategoryFilter = `readOnEntityListCategoryFilter_1`

      var `readOnEntityListEndpointFilter_1`:
          com.zalrelin.messenger.domain.apollo.fragment.EntityListFilterExpression.OnEntityListEndpointFilter?
      if (possibleTypes("EntityListEndpointFilter").evaluate(
          customScalarAdapters.adapterContext.variables(), __typename,
          customScalarAdapters.adapterContext, null)) {
        // Each check is independent of the previous ones, so a matching variant always rewinds on
        // its own before reading.
        reader.rewind()
        `readOnEntityListEndpointFilter_1` =
            OnEntityListEndpointFilter.fromJson(reader, customScalarAdapters)
      } else {
        `readOnEntityListEndpointFilter_1` = null
      }
      onEntityListEndpointFilter = `readOnEntityListEndpointFilter_1`

      var `readOnEntityListInviteFilter_1`:
          com.zalrelin.messenger.domain.apollo.fragment.EntityListFilterExpression.OnEntityListInviteFilter?
      if (possibleTypes("EntityListInviteFilter").evaluate(
          customScalarAdapters.adapterContext.variables(), __typename,
          customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        `readOnEntityListInviteFilter_1` =
            OnEntityListInviteFilter.fromJson(reader, customScalarAdapters)
      } else {
        `readOnEntityListInviteFilter_1` = null
      }
      onEntityListInviteFilter = `readOnEntityListInviteFilter_1`

      var `readOnEntityListGenderFilter_1`:
          com.zalrelin.messenger.domain.apollo.fragment.EntityListFilterExpression.OnEntityListGenderFilter?
      if (possibleTypes("EntityListGenderFilter").evaluate(
          customScalarAdapters.adapterContext.variables(), __typename,
          customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        `readOnEntityListGenderFilter_1` = OnEntityListGenderFilter.fromJson(reader,
            customScalarAdapters)
      } else {
        `readOnEntityListGenderFilter_1` = null
      }
      onEntityListGenderFilter = `readOnEntityListGenderFilter_1`

      var `readOnEntityListAgeFilter_1`:
          com.zalrelin.messenger.domain.apollo.fragment.EntityListFilterExpression.OnEntityListAgeFilter?
      if (possibleTypes("EntityListAgeFilter").evaluate(
          customScalarAdapters.adapterContext.variables(), __typename,
          customScalarAdapters.adapterContext, null)) {
        // The age variant's list holds nested objects, which OnEntityListAgeFilter reads through
        // Age wrapped in obj().
        reader.rewind()
        `readOnEntityListAgeFilter_1` = OnEntityListAgeFilter.fromJson(reader, customScalarAdapters)
      } else {
        `readOnEntityListAgeFilter_1` = null
      }
      onEntityListAgeFilter = `readOnEntityListAgeFilter_1`

      var `readOnEntityListTagFilter_1`:
          com.zalrelin.messenger.domain.apollo.fragment.EntityListFilterExpression.OnEntityListTagFilter?
      if (possibleTypes("EntityListTagFilter").evaluate(
          customScalarAdapters.adapterContext.variables(), __typename,
          customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        `readOnEntityListTagFilter_1` = OnEntityListTagFilter.fromJson(reader, customScalarAdapters)
      } else {
        `readOnEntityListTagFilter_1` = null
      }
      onEntityListTagFilter = `readOnEntityListTagFilter_1`

      var `readOnEntityListSavedFilter_1`:
          com.zalrelin.messenger.domain.apollo.fragment.EntityListFilterExpression.OnEntityListSavedFilter?
      if (possibleTypes("EntityListSavedFilter").evaluate(
          customScalarAdapters.adapterContext.variables(), __typename,
          customScalarAdapters.adapterContext, null)) {
        // After the last check the reader stays wherever the matching variant adapter stopped, or
        // where the first pass ended if no name matched.
        reader.rewind()
        `readOnEntityListSavedFilter_1` =
            OnEntityListSavedFilter.fromJson(reader, customScalarAdapters)
      } else {
        `readOnEntityListSavedFilter_1` = null
      }
      onEntityListSavedFilter = `readOnEntityListSavedFilter_1`

      // __typename is returned as read even when it matches none of the seven names; then every
      // variant field is null and callers see only the type name.
      return com.zalrelin.messenger.domain.apollo.fragment.EntityListFilterExpression(
        __typename = __typename,
        onEntityListCategoryFilter = onEntityListCategoryFilter,
        onEntityListEndpointFilter = onEntityListEndpointFilter,
        onEntityListInviteFilter = onEntityListInviteFilter,
        onEntityListGenderFilter = onEntityListGenderFilter,
        onEntityListAgeFilter = onEntityListAgeFilter,
        onEntityListTagFilter = onEntityListTagFilter,
        onEntityListSavedFilter = onEntityListSavedFilter
      )
    }

    /**
     * Writes names and values into an object the caller has already begun; it never calls
     * beginObject or endObject itself.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.zalrelin.messenger.domain.apollo.fragment.EntityListFilterExpression
    ) {
      // StringAdapter takes a non-null String, matching the fromJson rule that __typename must
      // exist.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Each non-null variant appends its two fields into the same object. A model from fromJson,
      // with at most one variant set, therefore writes back as one flat object: __typename
      // followed by that variant's match and list.
      if (value.onEntityListCategoryFilter != null) {
        OnEntityListCategoryFilter.toJson(writer, customScalarAdapters,
            value.onEntityListCategoryFilter)
      }

      if (value.onEntityListEndpointFilter != null) {
        OnEntityListEndpointFilter.toJson(writer, customScalarAdapters,
            value.onEntityListEndpointFilter)
      }

      if (value.onEntityListInviteFilter != null) {
        OnEntityListInviteFilter.toJson(writer, customScalarAdapters,
            value.onEntityListInviteFilter)
      }

      if (value.onEntityListGenderFilter != null) {
        OnEntityListGenderFilter.toJson(writer, customScalarAdapters,
            value.onEntityListGenderFilter)
      }

      if (value.onEntityListAgeFilter != null) {
        OnEntityListAgeFilter.toJson(writer, customScalarAdapters, value.onEntityListAgeFilter)
      }

      if (value.onEntityListTagFilter != null) {
        OnEntityListTagFilter.toJson(writer, customScalarAdapters, value.onEntityListTagFilter)
      }

      if (value.onEntityListSavedFilter != null) {
        OnEntityListSavedFilter.toJson(writer, customScalarAdapters, value.onEntityListSavedFilter)
      }
    }
  }

  /**
   * Reads and writes the category variant: a match value plus a list of EntityCategory values,
   * each element mapped by the enum's own adapter.
   */
  public object OnEntityListCategoryFilter :
      Adapter<com.zalrelin.messenger.domain.apollo.fragment.EntityListFilterExpression.OnEntityListCategoryFilter> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "match",
      "categories",
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalrelin.messenger.domain.apollo.fragment.EntityListFilterExpression.OnEntityListCategoryFilter {
      // Both locals start null and are filled as their names are selected, in whatever order they
      // appear in the JSON; a repeated name overwrites the earlier value.
      var match: FilterListMatch? = null
      var categories: List<EntityCategory>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> match = FilterListMatch_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // list() wraps the element adapter so the whole JSON array is read element by element;
          // an empty array gives an empty list, not null.
          1 -> categories =
              EntityCategory_ResponseAdapter.list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! checks make both fields mandatory. If either name never appears, construction
      // throws NullPointerException rather than building a partial model.
      return com.zalrelin.messenger.domain.apollo.fragment.EntityListFilterExpression.OnEntityListCategoryFilter(
        match = match!!,
        categories = categories!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.zalrelin.messenger.domain.apollo.fragment.EntityListFilterExpression.OnEntityListCategoryFilter
    ) {
      // Output order is fixed, match then categories, whatever order the fields were read in.
      writer.name("match")
      FilterListMatch_ResponseAdapter.toJson(writer, customScalarAdapters, value.match)
      writer.name("categories")
      EntityCategory_ResponseAdapter.list().toJson(writer, customScalarAdapters,
          value.categories)
    }
  }

  /**
   * Same shape as the category variant, with the list elements mapped by the endpoint-state enum
   * adapter.
   */
  public object OnEntityListEndpointFilter :
      Adapter<com.zalrelin.messenger.domain.apollo.fragment.EntityListFilterExpression.OnEntityListEndpointFilter> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "match",
      "endpointStates",
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalrelin.messenger.domain.apollo.fragment.EntityListFilterExpression.OnEntityListEndpointFilter {
      var match: FilterListMatch? = null
      var endpointStates: List<EntityListEndpointFilterEndpointState>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> match = FilterListMatch_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // Reads the whole array of endpoint states; each element goes through the enum adapter
          // in array order.
          1 -> endpointStates =
              EntityListEndpointFilterEndpointState_ResponseAdapter.list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Both match and endpointStates must have been seen, or the !! throws.
      return com.zalrelin.messenger.domain.apollo.fragment.EntityListFilterExpression.OnEntityListEndpointFilter(
        match = match!!,
        endpointStates = endpointStates!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.zalrelin.messenger.domain.apollo.fragment.EntityListFilterExpression.OnEntityListEndpointFilter
    ) {
      writer.name("match")
      FilterListMatch_ResponseAdapter.toJson(writer, customScalarAdapters, value.match)
      writer.name("endpointStates")
      EntityListEndpointFilterEndpointState_ResponseAdapter.list().toJson(writer,
          customScalarAdapters, value.endpointStates)
    }
  }

  /**
   * Same shape again, for invite states.
   */
  public object OnEntityListInviteFilter :
      Adapter<com.zalrelin.messenger.domain.apollo.fragment.EntityListFilterExpression.OnEntityListInviteFilter> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "match",
      "inviteStates",
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalrelin.messenger.domain.apollo.fragment.EntityListFilterExpression.OnEntityListInviteFilter {
      var match: FilterListMatch? = null
      var inviteStates: List<EntityListInviteFilterInviteState>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> match = FilterListMatch_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> inviteStates =
              EntityListInviteFilterInviteState_ResponseAdapter.list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Missing match or inviteStates makes the !! throw NullPointerException.
      return com.zalrelin.messenger.domain.apollo.fragment.EntityListFilterExpression.OnEntityListInviteFilter(
        match = match!!,
        inviteStates = inviteStates!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.zalrelin.messenger.domain.apollo.fragment.EntityListFilterExpression.OnEntityListInviteFilter
    ) {
      writer.name("match")
      FilterListMatch_ResponseAdapter.toJson(writer, customScalarAdapters, value.match)
      writer.name("inviteStates")
      EntityListInviteFilterInviteState_ResponseAdapter.list().toJson(writer,
          customScalarAdapters, value.inviteStates)
    }
  }

  /**
   * Same shape, with the list holding Gender values.
   */
  public object OnEntityListGenderFilter :
      Adapter<com.zalrelin.messenger.domain.apollo.fragment.EntityListFilterExpression.OnEntityListGenderFilter> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "match",
      "genders",
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalrelin.messenger.domain.apollo.fragment.EntityListFilterExpression.OnEntityListGenderFilter {
      var match: FilterListMatch? = null
      var genders: List<Gender>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> match = FilterListMatch_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // Gender elements are decoded one by one by Gender_ResponseAdapter inside list().
          1 ->
              genders = Gender_ResponseAdapter.list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.zalrelin.messenger.domain.apollo.fragment.EntityListFilterExpression.OnEntityListGenderFilter(
        match = match!!,
        genders = genders!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.zalrelin.messenger.domain.apollo.fragment.EntityListFilterExpression.OnEntityListGenderFilter
    ) {
      writer.name("match")
      FilterListMatch_ResponseAdapter.toJson(writer, customScalarAdapters, value.match)
      writer.name("genders")
      Gender_ResponseAdapter.list().toJson(writer, customScalarAdapters, value.genders)
    }
  }

  /**
   * Describes one entry of an age filter's list, an integer age paired with a comparison. Unlike
   * the variants it is its own nested JSON object, so it is only used wrapped in obj().
   */
  public object Age :
      Adapter<com.zalrelin.messenger.domain.apollo.fragment.EntityListFilterExpression.Age> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "age",
      "comparison",
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalrelin.messenger.domain.apollo.fragment.EntityListFilterExpression.Age {
      var age: Int? = null
      var comparison: FilterComparison? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // IntAdapter reads the JSON number as an Int; no range check is applied here.
          0 -> age = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> comparison = FilterComparison_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are required; an entry such as {"age":18} with no comparison throws at the !!.
      return com.zalrelin.messenger.domain.apollo.fragment.EntityListFilterExpression.Age(
        age = age!!,
        comparison = comparison!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.zalrelin.messenger.domain.apollo.fragment.EntityListFilterExpression.Age
    ) {
      writer.name("age")
      // Writes age back as a JSON number, followed by the comparison through its enum adapter.
      IntAdapter.toJson(writer, customScalarAdapters, value.age)
      writer.name("comparison")
      FilterComparison_ResponseAdapter.toJson(writer, customScalarAdapters, value.comparison)
    }
  }

  /**
   * Age variant: a match value plus a list of Age entries, each a nested object instead of a
   * scalar.
   */
  public object OnEntityListAgeFilter :
      Adapter<com.zalrelin.messenger.domain.apollo.fragment.EntityListFilterExpression.OnEntityListAgeFilter> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "match",
      "ages",
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalrelin.messenger.domain.apollo.fragment.EntityListFilterExpression.OnEntityListAgeFilter {
      var match: FilterListMatch? = null
      var ages: List<com.zalrelin.messenger.domain.apollo.fragment.EntityListFilterExpression.Age>? =
          null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> match = FilterListMatch_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // obj() begins each array element's object before Age reads its fields and ends it
          // afterwards, and list() repeats that per element. For
          // [{"age":18,"comparison":c1},{"age":30,"comparison":c2}] this yields two Age models in
          // array order.
          1 -> ages = Age.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An empty ages array passes the !! check, since only a missing field leaves ages null.
      return com.zalrelin.messenger.domain.apollo.fragment.EntityListFilterExpression.OnEntityListAgeFilter(
        match = match!!,
        ages = ages!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.zalrelin.messenger.domain.apollo.fragment.EntityListFilterExpression.OnEntityListAgeFilter
    ) {
      writer.name("match")
      FilterListMatch_ResponseAdapter.toJson(writer, customScalarAdapters, value.match)
      writer.name("ages")
      // Mirrors the read: each Age is written inside its own object within the ages array.
      Age.obj().list().toJson(writer, customScalarAdapters, value.ages)
    }
  }

  /**
   * Tag variant: the list holds plain strings, so StringAdapter maps the elements directly with no
   * enum step.
   */
  public object OnEntityListTagFilter :
      Adapter<com.zalrelin.messenger.domain.apollo.fragment.EntityListFilterExpression.OnEntityListTagFilter> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "match",
      "tags",
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalrelin.messenger.domain.apollo.fragment.EntityListFilterExpression.OnEntityListTagFilter {
      var match: FilterListMatch? = null
      var tags: List<String>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> match = FilterListMatch_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // Null elements are not accepted by StringAdapter, so tags are read as a list of
          // non-null strings.
          1 -> tags = StringAdapter.list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.zalrelin.messenger.domain.apollo.fragment.EntityListFilterExpression.OnEntityListTagFilter(
        match = match!!,
        tags = tags!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.zalrelin.messenger.domain.apollo.fragment.EntityListFilterExpression.OnEntityListTagFilter
    ) {
      writer.name("match")
      FilterListMatch_ResponseAdapter.toJson(writer, customScalarAdapters, value.match)
      writer.name("tags")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.tags)
    }
  }

  /**
   * Saved variant: a match value plus saved states mapped by their enum adapter, like the endpoint
   * and invite variants.
   */
  public object OnEntityListSavedFilter :
      Adapter<com.zalrelin.messenger.domain.apollo.fragment.EntityListFilterExpression.OnEntityListSavedFilter> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "match",
      "savedStates",
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalrelin.messenger.domain.apollo.fragment.EntityListFilterExpression.OnEntityListSavedFilter {
      var match: FilterListMatch? = null
      var savedStates: List<EntityListSavedFilterSavedState>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> match = FilterListMatch_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> savedStates =
              EntityListSavedFilterSavedState_ResponseAdapter.list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Both fields must be present, or the !! throws before any model is built.
      return com.zalrelin.messenger.domain.apollo.fragment.EntityListFilterExpression.OnEntityListSavedFilter(
        match = match!!,
        savedStates = savedStates!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.zalrelin.messenger.domain.apollo.fragment.EntityListFilterExpression.OnEntityListSavedFilter
    ) {
      writer.name("match")
      FilterListMatch_ResponseAdapter.toJson(writer, customScalarAdapters, value.match)
      writer.name("savedStates")
      // Writes the saved states as one JSON array, each element through the enum adapter,
      // completing the object's two fields.
      EntityListSavedFilterSavedState_ResponseAdapter.list().toJson(writer,
          customScalarAdapters, value.savedStates)
    }
  }
}
