/*
 * Converts the JSON response of VisitQuery to its Kotlin model classes and back, with one adapter
 * object for each nested selection. Data reads the top-level "visit" key and hands it to Visit.
 * Visit reads the scalar fields and passes the nested objects to Entity and the optional
 * VisitReview, which reaches a list of Section objects through SectionsList. Each fromJson
 * collects fields into nullable locals while selectName matches names in RESPONSE_NAMES, then
 * builds the model, so a missing required field fails at its `!!` with a NullPointerException.
 * Entity, Section, Subsection and Subsection1 first read __typename, then rewind the reader to
 * parse the same object again for fragment or type-conditioned fields.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.zalrelin.messenger.domain.apollo.VisitQuery
import com.zalrelin.messenger.domain.apollo.fragment.EntityDetailImpl_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.fragment.VisitReviewSubsectionImpl_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.type.LayoutContainerType
import com.zalrelin.messenger.domain.apollo.type.adapter.LayoutContainerType_ResponseAdapter

/**
 * The adapters hold no state of their own; only the reader or writer and customScalarAdapters
 * passed into each call flow between them.
 */
object VisitQuery_ResponseAdapter {
  object Data  : Adapter<VisitQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("visit")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VisitQuery.Data {
      var _visit: VisitQuery.Visit? = null
      // selectName returns the position in RESPONSE_NAMES of the next matching key, and any value
      // other than 0 ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _visit = Visit.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // visit is required: if the key never appeared, _visit stays null and `!!` throws a
      // NullPointerException instead of returning a partial Data.
      return VisitQuery.Data(
        visit = _visit!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VisitQuery.Data) {
      writer.name("visit")
      Visit.obj().toJson(writer, customScalarAdapters, value.visit)
    }
  }

  object Visit  : Adapter<VisitQuery.Visit> {
    /**
     * The index of each name is the branch number in fromJson's when, so "visitReview" at index 11
     * lands in branch 11; reordering this list without renumbering the branches would assign
     * values to the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "name", "canPatientModify", "canReview", "submitted", "submittedTimestamp", "triaged", "alerts", "patientInitiated", "layoutContainerType", "entity", "visitReview")

    /**
     * Reads the twelve fields in whatever order selectName reports them; only visitReview may end
     * up null, and every other local must have been set or the constructor call below throws.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VisitQuery.Visit {
      var _id: String? = null
      var _name: String? = null
      var _canPatientModify: Boolean? = null
      var _canReview: Boolean? = null
      var _submitted: Boolean? = null
      var _submittedTimestamp: Int? = null
      var _triaged: Boolean? = null
      var _alerts: List<String>? = null
      var _patientInitiated: Boolean? = null
      var _layoutContainerType: LayoutContainerType? = null
      var _entity: VisitQuery.Entity? = null
      var _visitReview: VisitQuery.VisitReview? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _canPatientModify = BooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> _canReview = BooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> _submitted = BooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> _submittedTimestamp = IntAdapter.fromJson(reader, customScalarAdapters)
          6 -> _triaged = BooleanAdapter.fromJson(reader, customScalarAdapters)
          7 -> _alerts = StringAdapter.list().fromJson(reader, customScalarAdapters)
          8 -> _patientInitiated = BooleanAdapter.fromJson(reader, customScalarAdapters)
          9 -> _layoutContainerType = LayoutContainerType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // Entity calls reader.rewind(), and each adapter in this object that rewinds is wrapped
          // with obj(true) rather than obj().
          10 -> _entity = Entity.obj(true).fromJson(reader, customScalarAdapters)
          // nullable() turns a JSON null into a Kotlin null; this is the only field of Visit that
          // may be null or absent without throwing.
          11 -> _visitReview = VisitReview.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return VisitQuery.Visit(
        id = _id!!,
        name = _name!!,
        canPatientModify = _canPatientModify!!,
        canReview = _canReview!!,
        submitted = _submitted!!,
        submittedTimestamp = _submittedTimestamp!!,
        triaged = _triaged!!,
        alerts = _alerts!!,
        patientInitiated = _patientInitiated!!,
        layoutContainerType = _layoutContainerType!!,
        entity = _entity!!,
        visitReview = _visitReview
      )
    }

    /**
     * Writes fields in RESPONSE_NAMES order; visitReview is written even when it is null, through
     * the same nullable() wrapper used for reading.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VisitQuery.Visit) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("canPatientModify")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.canPatientModify)
      writer.name("canReview")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.canReview)
      writer.name("submitted")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.submitted)
      writer.name("submittedTimestamp")
      IntAdapter.toJson(writer, customScalarAdapters, value.submittedTimestamp)
      writer.name("triaged")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.triaged)
      writer.name("alerts")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.alerts)
      writer.name("patientInitiated")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.patientInitiated)
      writer.name("layoutContainerType")
      LayoutContainerType_ResponseAdapter.toJson(writer, customScalarAdapters, value.layoutContainerType)
      writer.name("entity")
      Entity.obj(true).toJson(writer, customScalarAdapters, value.entity)
      writer.name("visitReview")
      VisitReview.obj().nullable().toJson(writer, customScalarAdapters, value.visitReview)
    }
  }

  object Entity  : Adapter<VisitQuery.Entity> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "id")

    /**
     * Reads only __typename and id directly; the remaining keys of this object are left to the
     * fragment adapter that runs after the rewind.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VisitQuery.Entity {
      var _typename: String? = null
      var _id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the fragment fields
      reader.rewind()
      // EntityDetail parses the same object into a separate fragment model, so __typename and id
      // can be seen by both adapters.
      var entityDetail = EntityDetailImpl_ResponseAdapter.EntityDetail.fromJson(reader, customScalarAdapters)
      return VisitQuery.Entity(
        __typename = _typename!!,
        id = _id!!,
        entityDetail = entityDetail
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VisitQuery.Entity) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      // Fragment fields go into the same JSON object with no key of their own, so the written form
      // has the flat shape that fromJson reads back.
      EntityDetailImpl_ResponseAdapter.EntityDetail.toJson(writer, customScalarAdapters, value.entityDetail)

    }

  }

  object VisitReview  : Adapter<VisitQuery.VisitReview> {
    val RESPONSE_NAMES: List<String> = listOf("sectionsList")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VisitQuery.VisitReview {
      var _sectionsList: VisitQuery.SectionsList? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // sectionsList is required whenever visitReview itself is present.
          0 -> _sectionsList = SectionsList.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return VisitQuery.VisitReview(
        sectionsList = _sectionsList!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VisitQuery.VisitReview) {
      writer.name("sectionsList")
      SectionsList.obj().toJson(writer, customScalarAdapters, value.sectionsList)
    }
  }

  object SectionsList  : Adapter<VisitQuery.SectionsList> {
    val RESPONSE_NAMES: List<String> = listOf("sections")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VisitQuery.SectionsList {
      var _sections: List<VisitQuery.Section>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each list element is read as a buffered object because Section rewinds the reader for
          // every element.
          0 -> _sections = Section.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return VisitQuery.SectionsList(
        sections = _sections!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VisitQuery.SectionsList) {
      writer.name("sections")
      Section.obj(true).list().toJson(writer, customScalarAdapters, value.sections)
    }
  }

  object Section  : Adapter<VisitQuery.Section> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Reads __typename first, then uses it to decide which type-conditioned branches to parse.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VisitQuery.Section {
      var _typename: String? = null
      var visitReviewSectionStandard: VisitQuery.OnVisitReviewSectionStandard? = null
      var onVisitReviewSectionStandardMedia: VisitQuery.OnVisitReviewSectionStandardMedia? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without __typename no branch can be chosen, so this fails early with an explicit message
      // rather than at a later `!!`.
      val __typename = _typename ?: throw IllegalStateException("__typename was not found")
      // The two checks are independent, not else-if, and a typename matching neither leaves both
      // branches null. For example, __typename "VisitReviewSectionStandardMedia" fails this check
      // and passes the next one, so only onVisitReviewSectionStandardMedia is set.
      if (possibleTypes("VisitReviewSectionStandard").evaluate(
          customScalarAdapters.adapterContext.variables(),
          __typename,
          customScalarAdapters.adapterContext,
          null
        )) {
        // Rewinds because the loop above has already moved past __typename, and the branch adapter
        // must read title and subsections from the start of the same object.
        reader.rewind()
        visitReviewSectionStandard = OnVisitReviewSectionStandard.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("VisitReviewSectionStandardMedia").evaluate(
          customScalarAdapters.adapterContext.variables(),
          __typename,
          customScalarAdapters.adapterContext,
          null
        )) {
        // Rewinds again because the previous branch, if it ran, left the reader past this object's
        // fields.
        reader.rewind()
        onVisitReviewSectionStandardMedia = OnVisitReviewSectionStandardMedia.fromJson(reader, customScalarAdapters)
      }

      return VisitQuery.Section(
        __typename = __typename,
        onVisitReviewSectionStandard = visitReviewSectionStandard,
        onVisitReviewSectionStandardMedia = onVisitReviewSectionStandardMedia
      )
    }

    /**
     * Writes __typename, then merges the fields of each branch that is set into the same object,
     * without a key of their own.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VisitQuery.Section) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.onVisitReviewSectionStandard != null) {
        OnVisitReviewSectionStandard.toJson(writer, customScalarAdapters,
            value.onVisitReviewSectionStandard!!)
      }
      if (value.onVisitReviewSectionStandardMedia != null) {
        OnVisitReviewSectionStandardMedia.toJson(writer, customScalarAdapters,
            value.onVisitReviewSectionStandardMedia!!)
      }

    }

  }

  object OnVisitReviewSectionStandard  : Adapter<VisitQuery.OnVisitReviewSectionStandard> {
    /**
     * Both title and subsections are required for this branch; if either is missing, the `!!`
     * below throws.
     */
    val RESPONSE_NAMES: List<String> = listOf("title", "subsections")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VisitQuery.OnVisitReviewSectionStandard {
      var _title: String? = null
      var _subsections: List<VisitQuery.Subsection>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _subsections = Subsection.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return VisitQuery.OnVisitReviewSectionStandard(
        title = _title!!,
        subsections = _subsections!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VisitQuery.OnVisitReviewSectionStandard) {
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("subsections")
      Subsection.obj(true).list().toJson(writer, customScalarAdapters, value.subsections)
    }
  }

  /**
   * Reads only __typename itself; every other field of a subsection comes from the
   * VisitReviewSubsection fragment.
   */
  object Subsection  : Adapter<VisitQuery.Subsection> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VisitQuery.Subsection {
      var _typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinds so that the fragment adapter sees the whole subsection object, __typename
      // included.
      reader.rewind()
      var visitReviewSubsection = VisitReviewSubsectionImpl_ResponseAdapter.VisitReviewSubsection.fromJson(reader, customScalarAdapters)
      return VisitQuery.Subsection(
        __typename = _typename!!,
        visitReviewSubsection = visitReviewSubsection
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VisitQuery.Subsection) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Fragment fields are written straight into this object after __typename, matching the
      // rewind-based read.
      VisitReviewSubsectionImpl_ResponseAdapter.VisitReviewSubsection.toJson(writer, customScalarAdapters, value.visitReviewSubsection)
    }
  }

  /**
   * Has the same field shape as OnVisitReviewSectionStandard, but its subsections use Subsection1,
   * a separate model type for the media branch.
   */
  object OnVisitReviewSectionStandardMedia  : Adapter<VisitQuery.OnVisitReviewSectionStandardMedia> {
    val RESPONSE_NAMES: List<String> = listOf("title", "subsections")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VisitQuery.OnVisitReviewSectionStandardMedia {
      var _title: String? = null
      var _subsections: List<VisitQuery.Subsection1>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _subsections = Subsection1.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return VisitQuery.OnVisitReviewSectionStandardMedia(
        title = _title!!,
        subsections = _subsections!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VisitQuery.OnVisitReviewSectionStandardMedia) {
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("subsections")
      Subsection1.obj(true).list().toJson(writer, customScalarAdapters, value.subsections)
    }
  }

  /**
   * Follows Subsection step for step; it is a separate adapter because it builds
   * VisitQuery.Subsection1, a distinct Kotlin type.
   */
  object Subsection1  : Adapter<VisitQuery.Subsection1> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VisitQuery.Subsection1 {
      var _typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // This is the same rewind as in Subsection, so the fragment adapter reads from the object's
      // first key.
      reader.rewind()
      var visitReviewSubsection = VisitReviewSubsectionImpl_ResponseAdapter.VisitReviewSubsection.fromJson(reader, customScalarAdapters)

      return VisitQuery.Subsection1(
        __typename = _typename!!,
        visitReviewSubsection = visitReviewSubsection
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VisitQuery.Subsection1) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      VisitReviewSubsectionImpl_ResponseAdapter.VisitReviewSubsection.toJson(writer, customScalarAdapters, value.visitReviewSubsection)
    }

  }
}
