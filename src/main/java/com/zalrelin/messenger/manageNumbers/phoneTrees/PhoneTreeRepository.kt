/*
 * Builds a Gson instance with two custom deserializers and uses it to turn an embedded JSON
 * literal into a PhoneTreeScheduleModels.ScheduleItem. Nothing is built at construction. Reading
 * service runs its lazy block, which reads gson, which in turn runs createGson. Both the Gson and
 * the parsed state are therefore created on first use and reused for the life of the repository.
 * While parsing, ImmutableList fields go through ListJsonDeserializer, and every ScheduleUiModel
 * card goes through CardDeserializer, which picks a concrete card class from the keys the card
 * object contains. asFlow wraps that one parsed object in a new single-element Sequence on every
 * call.
 */
package com.zalrelin.messenger.manageNumbers.phoneTrees

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * Holds a hardcoded sample phone tree state and parses it from JSON with Gson.
 */
class PhoneTreeRepository {
    /**
     * The default lazy mode is synchronized, so createGson runs at most once even when several
     * threads read gson together. If createGson throws, nothing is cached and the next read tries
     * again.
     */
    private val gsonLazy = lazy { createGson() }
    /**
     * Exposes the lazily built instance as a plain Gson. Every read after the first returns the
     * same object, so each parse through this property uses the same configured adapters.
     */
    private val gson: Gson get() = gsonLazy.value

    // Create a custom Gson instance with a type adapter for em.c_2
    private fun createGson(): Gson {
        // Builds two Gson instances. The outer one, returned here, knows both adapters. The inner
        // one, handed to CardDeserializer, knows only the ImmutableList adapter, so list fields
        // inside a card are read the same way as at the top level, but the inner parse never calls
        // back into CardDeserializer. Adapters are keyed by the declared class, so a field typed
        // as plain List, or as a concrete card class instead of the ScheduleUiModel interface,
        // bypasses them.
        return GsonBuilder()
            .registerTypeAdapter(kotlinx.collections.immutable.ImmutableList::class.java, ListJsonDeserializer())
            // Special handling for ScheduleUiModel - register TypeAdapter for the interface
            // This requires checking the type of the JSON object and deserializing to the correct data class
            .registerTypeAdapter(PhoneTreeScheduleModels.ScheduleUiModel::class.java, CardDeserializer(GsonBuilder().registerTypeAdapter(kotlinx.collections.immutable.ImmutableList::class.java, ListJsonDeserializer()).create())) // Use a basic Gson instance for nested deserialization
            .create()
    }


    private val json = """
        {
          "data1Initialized": true,
          "data2Initialized": true,
          "loading": false,
          "originalPhoneTreeEnabled": true,
          "originalSchedule": {
            "cards": [
              {
                "businessHours": [
                  {
                    "dayOfWeek": "MONDAY",
                    "endHour": 17,
                    "endMinute": 0,
                    "startHour": 9,
                    "startMinute": 0
                  },
                  {
                    "dayOfWeek": "TUESDAY",
                    "endHour": 17,
                    "endMinute": 0,
                    "startHour": 9,
                    "startMinute": 0
                  },
                  {
                    "dayOfWeek": "WEDNESDAY",
                    "endHour": 17,
                    "endMinute": 0,
                    "startHour": 9,
                    "startMinute": 0
                  },
                  {
                    "dayOfWeek": "THURSDAY",
                    "endHour": 17,
                    "endMinute": 0,
                    "startHour": 9,
                    "startMinute": 0
                  },
                  {
                    "dayOfWeek": "FRIDAY",
                    "endHour": 17,
                    "endMinute": 0,
                    "startHour": 9,
                    "startMinute": 0
                  }
                ],
                "periodLabelID": "schedulePeriodLabel_25MDQ22LE8000",
                "periodLabelName": "Business Hours",
                "phoneTree": {
                  "created": 1.678686234E9,
                  "groupKey": "pt_1RGFRKNDO7O00",
                  "id": "stree_20II068BLS800",
                  "name": "Bussiness Hours Menu"
                },
                "scheduledActionID": "scheduledAction_2G9D46JM1U000"
              },
              {
                "periodLabelID": "schedulePeriodLabel_25MDQ22MU8000",
                "periodLabelName": "After Hours",
                "phoneTree": {
                  "created": 1.700680127E9,
                  "groupKey": "new_phone_tree_4593967252301176918",
                  "id": "stree_25MDO93HJR800",
                  "name": "After Hours menu"
                },
                "scheduledActionID": "scheduledAction_2G9D46JM1U002"
              }
            ],
            "scheduleId": "schedule_25MDQ22KM8000",
            "scheduleName": "Main Schedule",
            "scheduleResourceAssociationID": "scheduleResourceAssociation_2G9D46JKPU000",
            "scheduleType": "ORGANIZATION"
          },
          "originalScheduleEnabled": true,
          "phoneNumber": "+15555550123",
          "phoneNumberDisplayValue": "(555) 555-0123",
          "phoneTreeEnabled": true,
          "phoneTrees": [
            {
              "created": 1.700680127E9,
              "groupKey": "new_phone_tree_4593967252301176918",
              "id": "stree_25MDO93HJR800",
              "name": "After Hours menu"
            },
            {
              "created": 1.678686234E9,
              "groupKey": "pt_1RGFRKNDO7O00",
              "id": "stree_20II068BLS800",
              "name": "Bussiness Hours Menu"
            },
            {
              "created": 1.700680195E9,
              "groupKey": "new_phone_tree_2_7518483409798348655",
              "id": "stree_25MDOPOJJR800",
              "name": "Eid Menu"
            },
            {
              "created": 1.701165806E9,
              "groupKey": "general_menu_6200793927496405321",
              "id": "stree_25Q1HMU5LP800",
              "name": "General Menu"
            },
            {
              "created": 1.736861267E9,
              "groupKey": "new_phone_tree_3695771869403525930",
              "id": "stree_2E400F4IVC000",
              "name": "New phone tree"
            },
            {
              "created": 1.701166294E9,
              "groupKey": "quick_break_8206154177855738108",
              "id": "stree_25Q1LE25RGO00",
              "name": "Quick Break"
            }
          ],
          "scheduleEnabled": true,
          "schedules": [
            {
              "cards": [
                {
                  "businessHours": [
                    {
                      "dayOfWeek": "MONDAY",
                      "endHour": 17,
                      "endMinute": 0,
                      "startHour": 9,
                      "startMinute": 0
                    },
                    {
                      "dayOfWeek": "TUESDAY",
                      "endHour": 17,
                      "endMinute": 0,
                      "startHour": 9,
                      "startMinute": 0
                    },
                    {
                      "dayOfWeek": "WEDNESDAY",
                      "endHour": 17,
                      "endMinute": 0,
                      "startHour": 9,
                      "startMinute": 0
                    },
                    {
                      "dayOfWeek": "THURSDAY",
                      "endHour": 17,
                      "endMinute": 0,
                      "startHour": 9,
                      "startMinute": 0
                    },
                    {
                      "dayOfWeek": "FRIDAY",
                      "endHour": 17,
                      "endMinute": 0,
                      "startHour": 9,
                      "startMinute": 0
                    }
                  ],
                  "periodLabelID": "schedulePeriodLabel_25MDQ22LE8000",
                  "periodLabelName": "Business Hours",
                  "phoneTree": {
                    "created": 1.678686234E9,
                    "groupKey": "pt_1RGFRKNDO7O00",
                    "id": "stree_20II068BLS800",
                    "name": "Bussiness Hours Menu"
                  },
                  "scheduledActionID": "scheduledAction_2G9D46JM1U000"
                },
                {
                  "periodLabelID": "schedulePeriodLabel_25MDQ22MU8000",
                  "periodLabelName": "After Hours",
                  "phoneTree": {
                    "created": 1.700680127E9,
                    "groupKey": "new_phone_tree_4593967252301176918",
                    "id": "stree_25MDO93HJR800",
                    "name": "After Hours menu"
                  },
                  "scheduledActionID": "scheduledAction_2G9D46JM1U002"
                }
              ],
              "scheduleId": "schedule_25MDQ22KM8000",
              "scheduleName": "Main Schedule",
              "scheduleResourceAssociationID": "scheduleResourceAssociation_2G9D46JKPU000",
              "scheduleType": "ORGANIZATION"
            },
            {
              "cards": [
                {
                  "businessHours": [
                    {
                      "dayOfWeek": "MONDAY",
                      "endHour": 17,
                      "endMinute": 0,
                      "startHour": 9,
                      "startMinute": 0
                    },
                    {
                      "dayOfWeek": "TUESDAY",
                      "endHour": 17,
                      "endMinute": 0,
                      "startHour": 9,
                      "startMinute": 0
                    },
                    {
                      "dayOfWeek": "WEDNESDAY",
                      "endHour": 17,
                      "endMinute": 0,
                      "startHour": 9,
                      "startMinute": 0
                    },
                    {
                      "dayOfWeek": "THURSDAY",
                      "endHour": 17,
                      "endMinute": 0,
                      "startHour": 9,
                      "startMinute": 0
                    },
                    {
                      "dayOfWeek": "FRIDAY",
                      "endHour": 17,
                      "endMinute": 0,
                      "startHour": 9,
                      "startMinute": 0
                    }
                  ],
                  "periodLabelID": "schedulePeriodLabel_2G9HBU30P7G00",
                  "periodLabelName": "Business Hours"
                },
                {
                  "periodLabelID": "schedulePeriodLabel_2G9HBU3117G00",
                  "periodLabelName": "After Hours"
                },
                {
                  "holidays": [
                    {
                      "customExceptionPeriod": {
                        "endDateTime": {
                          "__typename": "DateTime",
                          "dateTime": {
                            "day": 26,
                            "hour": 12,
                            "minute": 0,
                            "month": 12,
                            "year": 2025
                          }
                        },
                        "name": "King\u0027s Day",
                        "startDateTime": {
                          "__typename": "DateTime",
                          "dateTime": {
                            "day": 25,
                            "hour": 0,
                            "minute": 0,
                            "month": 12,
                            "year": 2025
                          }
                        }
                      },
                      "name": "King\u0027s Day"
                    }
                  ],
                  "periodLabelID": "schedulePeriodLabel_2G9HBU3197G00",
                  "periodLabelName": "Holidays"
                }
              ],
              "scheduleId": "schedule_2G9HBU3097G00",
              "scheduleName": "Jordan\u0027s Schedule",
              "scheduleResourceAssociationID": "scheduleResourceAssociation_2G9D46JKPU000",
              "scheduleType": "TEAMMATE"
            },
            {
              "cards": [
                {
                  "businessHours": [
                    {
                      "dayOfWeek": "MONDAY",
                      "endHour": 17,
                      "endMinute": 0,
                      "startHour": 9,
                      "startMinute": 0
                    },
                    {
                      "dayOfWeek": "TUESDAY",
                      "endHour": 17,
                      "endMinute": 0,
                      "startHour": 9,
                      "startMinute": 0
                    },
                    {
                      "dayOfWeek": "WEDNESDAY",
                      "endHour": 17,
                      "endMinute": 0,
                      "startHour": 9,
                      "startMinute": 0
                    },
                    {
                      "dayOfWeek": "THURSDAY",
                      "endHour": 17,
                      "endMinute": 0,
                      "startHour": 9,
                      "startMinute": 0
                    },
                    {
                      "dayOfWeek": "FRIDAY",
                      "endHour": 17,
                      "endMinute": 0,
                      "startHour": 9,
                      "startMinute": 0
                    }
                  ],
                  "periodLabelID": "schedulePeriodLabel_25MDR8HHM8000",
                  "periodLabelName": "Business Hours"
                },
                {
                  "periodLabelID": "schedulePeriodLabel_25MDR8HI68000",
                  "periodLabelName": "After Hours"
                },
                {
                  "periodLabelID": "schedulePeriodLabel_263J79JUE3G00",
                  "periodLabelName": "Lunch",
                  "recurringExceptions": [
                    {
                      "dayOfWeek": "MONDAY",
                      "endHour": 14,
                      "endMinute": 30,
                      "name": "Lunch",
                      "startHour": 13,
                      "startMinute": 45
                    },
                    {
                      "dayOfWeek": "TUESDAY",
                      "endHour": 14,
                      "endMinute": 0,
                      "name": "Lunch",
                      "startHour": 13,
                      "startMinute": 0
                    }
                  ]
                },
                {
                  "periodLabelID": "schedulePeriodLabel_263J79JVE3G00",
                  "periodLabelName": "Dinner",
                  "recurringExceptions": [
                    {
                      "dayOfWeek": "TUESDAY",
                      "endHour": 22,
                      "endMinute": 0,
                      "name": "Dinner",
                      "startHour": 21,
                      "startMinute": 0
                    }
                  ]
                }
              ],
              "scheduleId": "schedule_25MDR8HH68000",
              "scheduleName": "Schedule Holidays",
              "scheduleResourceAssociationID": "scheduleResourceAssociation_2G9D46JKPU000",
              "scheduleType": "ORGANIZATION"
            },
            {
              "cards": [
                {
                  "businessHours": [
                    {
                      "dayOfWeek": "SATURDAY",
                      "endHour": 17,
                      "endMinute": 0,
                      "startHour": 9,
                      "startMinute": 0
                    },
                    {
                      "dayOfWeek": "SUNDAY",
                      "endHour": 17,
                      "endMinute": 0,
                      "startHour": 9,
                      "startMinute": 0
                    }
                  ],
                  "periodLabelID": "schedulePeriodLabel_2G9H9V1A97G00",
                  "periodLabelName": "Business Hours"
                },
                {
                  "periodLabelID": "schedulePeriodLabel_2G9H9V1AH7G00",
                  "periodLabelName": "After Hours"
                }
              ],
              "scheduleId": "schedule_2G9H9V19P7G00",
              "scheduleName": "Weekend Schedule",
              "scheduleResourceAssociationID": "scheduleResourceAssociation_2G9D46JKPU000",
              "scheduleType": "PERSONAL"
            }
          ],
          "selectedSchedule": {
            "cards": [
              {
                "businessHours": [
                  {
                    "dayOfWeek": "MONDAY",
                    "endHour": 17,
                    "endMinute": 0,
                    "startHour": 9,
                    "startMinute": 0
                  },
                  {
                    "dayOfWeek": "TUESDAY",
                    "endHour": 17,
                    "endMinute": 0,
                    "startHour": 9,
                    "startMinute": 0
                  },
                  {
                    "dayOfWeek": "WEDNESDAY",
                    "endHour": 17,
                    "endMinute": 0,
                    "startHour": 9,
                    "startMinute": 0
                  },
                  {
                    "dayOfWeek": "THURSDAY",
                    "endHour": 17,
                    "endMinute": 0,
                    "startHour": 9,
                    "startMinute": 0
                  },
                  {
                    "dayOfWeek": "FRIDAY",
                    "endHour": 17,
                    "endMinute": 0,
                    "startHour": 9,
                    "startMinute": 0
                  }
                ],
                "periodLabelID": "schedulePeriodLabel_25MDQ22LE8000",
                "periodLabelName": "Business Hours",
                "phoneTree": {
                  "created": 1.678686234E9,
                  "groupKey": "pt_1RGFRKNDO7O00",
                  "id": "stree_20II068BLS800",
                  "name": "Bussiness Hours Menu"
                },
                "scheduledActionID": "scheduledAction_2G9D46JM1U000"
              },
              {
                "periodLabelID": "schedulePeriodLabel_25MDQ22MU8000",
                "periodLabelName": "After Hours",
                "phoneTree": {
                  "created": 1.700680127E9,
                  "groupKey": "new_phone_tree_4593967252301176918",
                  "id": "stree_25MDO93HJR800",
                  "name": "After Hours menu"
                },
                "scheduledActionID": "scheduledAction_2G9D46JM1U002"
              }
            ],
            "scheduleId": "schedule_25MDQ22KM8000",
            "scheduleName": "Main Schedule",
            "scheduleResourceAssociationID": "scheduleResourceAssociation_2G9D46JKPU000",
            "scheduleType": "ORGANIZATION"
          },
          "success": false
        }
    """.trimIndent()

    /**
     * Deserializer registered for the ScheduleUiModel interface. Gson cannot construct an
     * interface by itself, so each object in a cards array is passed here and turned into one
     * concrete subclass using the inner Gson held in gson.
     */
    private class CardDeserializer(private val gson: Gson) : JsonDeserializer<PhoneTreeScheduleModels.ScheduleUiModel> {
        // typeOfT and context are ignored. The concrete class is chosen from the JSON keys alone,
        // and the nested parse runs through the inner Gson rather than context, so inside a card
        // only the adapters the inner Gson repeats take effect. Gson handles a JSON null card
        // itself and does not call this method for it.
        override fun deserialize(
            json: JsonElement,
            typeOfT: Type,
            context: JsonDeserializationContext
        ): PhoneTreeScheduleModels.ScheduleUiModel {
            // Throws when the card is an array or a primitive instead of an object, and the
            // failure propagates out of the fromJson call in service, so the whole parse fails.
            val jsonObject = json.asJsonObject

            // Pick the concrete card type from the keys present
            return when {
                // Branches are tested in order and the first key found wins. has() only checks
                // presence, so a key whose value is null still selects its branch. Example: the
                // Business Hours cards carry businessHours and land here. A card carrying both
                // businessHours and holidays would also land here and be parsed as
                // BusinessHoursSchedule.
                jsonObject.has("businessHours") -> gson.fromJson(json, PhoneTreeScheduleModels.ScheduleUiModel.BusinessHoursSchedule::class.java)
                // Example: the Lunch and Dinner cards of the Schedule Holidays schedule have
                // recurringExceptions but no businessHours, so they reach this branch and become
                // RecurringExceptionSchedule.
                jsonObject.has("recurringExceptions") -> gson.fromJson(json, PhoneTreeScheduleModels.ScheduleUiModel.RecurringExceptionSchedule::class.java)
                // Example: the Holidays card in the TEAMMATE schedule has only holidays among the
                // tested keys, so it becomes HolidaysSchedule. The customExceptionPeriod inside
                // its entries sits within the holidays array and plays no part in this choice.
                jsonObject.has("holidays") -> gson.fromJson(json, PhoneTreeScheduleModels.ScheduleUiModel.HolidaysSchedule::class.java)
                // This branch is reached only by a customExceptionPeriod key at the card's top
                // level, and no card in the sample has one. A card with none of the four keys,
                // such as every After Hours card in the sample or an empty object, falls through
                // to AfterHoursSchedule.
                jsonObject.has("customExceptionPeriod") -> gson.fromJson(json, PhoneTreeScheduleModels.ScheduleUiModel.CustomExceptionSchedule::class.java)
                else -> gson.fromJson(json, PhoneTreeScheduleModels.ScheduleUiModel.AfterHoursSchedule::class.java) // Default
            }
        }
    }

    // Sample state, parsed once from the JSON above
    val service: PhoneTreeScheduleModels.ScheduleItem by lazy {
        // The first read of service runs this block, which also builds the Gson. Malformed JSON or
        // a model mismatch makes the read throw and leaves service uninitialized, so the next read
        // repeats the parse. Passing the raw ScheduleItem class is enough, because Gson takes the
        // element types of its list fields from their declared generic field types.
        gson.fromJson(json, PhoneTreeScheduleModels.ScheduleItem::class.java)
    }

    // The sample state as a single-element sequence
    val asFlow: Sequence<PhoneTreeScheduleModels.ScheduleItem>
        get() = sequenceOf(service)

}
