/*
 * Builds a fixed list of fourteen PlainEntity records by parsing a JSON array literal kept inside
 * the class. entitiesJson holds the text, and entities is filled from it while the object is
 * constructed, using the Gson instance that JsonUtils.getGson() returns. Kotlin runs property
 * initializers in declaration order, so entitiesJson must stay declared above entities: if it were
 * moved below, entities would read it before it is assigned. No state is shared between instances,
 * so each new SampleEntities parses the text again and gets its own list.
 */
package app.entity.sample

import com.zalrelin.messenger.domain.apollo.fragment.PlainEntity
import com.zalrelin.messenger.utils.JsonUtils

// Fixed set of entities parsed from a bundled JSON fixture.
class SampleEntities {

    /**
     * Each top-level object carries __typename, avatarObject, displayName, id, isGroup, isInternal
     * and members, and their order here becomes the order of the parsed list. Six entries have
     * isGroup true and eight have it false. Every id listed under a group's members also appears
     * as a full top-level entry. The nested member objects hold only __typename and id. Gson
     * assigns only the keys present in the JSON, so the fields of those nested records stay unset.
     * Several avatars have no nested image object, so consumers must tolerate a missing image for
     * those entries.
     */
    private val entitiesJson = "[\n" +
            "  {\n" +
            "    \"__typename\": \"Entity\",\n" +
            "    \"avatarObject\": {\n" +
            "      \"__typename\": \"Avatar\",\n" +
            "      \"avatar\": {\n" +
            "        \"darkModeHexColor\": \"#D7D9DE\",\n" +
            "        \"image\": {\n" +
            "          \"__typename\": \"Image\",\n" +
            "          \"image\": {\n" +
            "            \"url\": \"https://media.messenger.example/media/f28e2724-f899-e050-961b-0de4-1d59c0d5/thumbnail?height\\u003d108\\u0026width\\u003d108\"\n" +
            "          }\n" +
            "        },\n" +
            "        \"imageURL\": \"https://media.messenger.example/media/f28e2724-f899-e050-961b-0de4-1d59c0d5/thumbnail?height\\u003d108\\u0026width\\u003d108\",\n" +
            "        \"initials\": \"T\",\n" +
            "        \"isSecure\": true,\n" +
            "        \"lightModeHexColor\": \"#323437\"\n" +
            "      }\n" +
            "    },\n" +
            "    \"displayName\": \"Tucson\",\n" +
            "    \"id\": \"entity_1DEJGC8I7H000\",\n" +
            "    \"isGroup\": true,\n" +
            "    \"isInternal\": true,\n" +
            "    \"members\": [\n" +
            "      {\n" +
            "        \"__typename\": \"Entity\",\n" +
            "        \"id\": \"entity_1DEJGC8PFA000\"\n" +
            "      },\n" +
            "      {\n" +
            "        \"__typename\": \"Entity\",\n" +
            "        \"id\": \"entity_1DPBIOA99QO00\"\n" +
            "      },\n" +
            "      {\n" +
            "        \"__typename\": \"Entity\",\n" +
            "        \"id\": \"entity_1OTL88AVGHO00\"\n" +
            "      },\n" +
            "      {\n" +
            "        \"__typename\": \"Entity\",\n" +
            "        \"id\": \"entity_1OTLDF9C0I800\"\n" +
            "      },\n" +
            "      {\n" +
            "        \"__typename\": \"Entity\",\n" +
            "        \"id\": \"entity_2F7C6ROK31000\"\n" +
            "      },\n" +
            "      {\n" +
            "        \"__typename\": \"Entity\",\n" +
            "        \"id\": \"entity_2F84730E7BO00\"\n" +
            "      },\n" +
            "      {\n" +
            "        \"__typename\": \"Entity\",\n" +
            "        \"id\": \"entity_2FDN8FD54FO00\"\n" +
            "      },\n" +
            "      {\n" +
            "        \"__typename\": \"Entity\",\n" +
            "        \"id\": \"entity_2FLMF44MJ8800\"\n" +
            "      }\n" +
            "    ]\n" +
            "  },\n" +
            "  {\n" +
            "    \"__typename\": \"Entity\",\n" +
            "    \"avatarObject\": {\n" +
            "      \"__typename\": \"Avatar\",\n" +
            "      \"avatar\": {\n" +
            "        \"darkModeHexColor\": \"#D7D9DE\",\n" +
            "        \"image\": {\n" +
            "          \"__typename\": \"Image\",\n" +
            "          \"image\": {\n" +
            "            \"url\": \"https://cdn.messenger.example/web/55565/img/avatar/avatar_usergroup.png\"\n" +
            "          }\n" +
            "        },\n" +
            "        \"imageURL\": \"https://cdn.messenger.example/web/55565/img/avatar/avatar_usergroup.png\",\n" +
            "        \"initials\": \"AS\",\n" +
            "        \"isSecure\": false,\n" +
            "        \"lightModeHexColor\": \"#323437\"\n" +
            "      }\n" +
            "    },\n" +
            "    \"displayName\": \"Admin Alex\",\n" +
            "    \"id\": \"entity_1V7G9F6KNK800\",\n" +
            "    \"isGroup\": true,\n" +
            "    \"isInternal\": true,\n" +
            "    \"members\": [\n" +
            "      {\n" +
            "        \"__typename\": \"Entity\",\n" +
            "        \"id\": \"entity_1DEJGC8PFA000\"\n" +
            "      },\n" +
            "      {\n" +
            "        \"__typename\": \"Entity\",\n" +
            "        \"id\": \"entity_1DPBIOA99QO00\"\n" +
            "      }\n" +
            "    ]\n" +
            "  },\n" +
            "  {\n" +
            "    \"__typename\": \"Entity\",\n" +
            "    \"avatarObject\": {\n" +
            "      \"__typename\": \"Avatar\",\n" +
            "      \"avatar\": {\n" +
            "        \"darkModeHexColor\": \"#D7D9DE\",\n" +
            "        \"image\": {\n" +
            "          \"__typename\": \"Image\",\n" +
            "          \"image\": {\n" +
            "            \"url\": \"https://cdn.messenger.example/web/55565/img/avatar/avatar_usergroup.png\"\n" +
            "          }\n" +
            "        },\n" +
            "        \"imageURL\": \"https://cdn.messenger.example/web/55565/img/avatar/avatar_usergroup.png\",\n" +
            "        \"initials\": \"F\",\n" +
            "        \"isSecure\": false,\n" +
            "        \"lightModeHexColor\": \"#323437\"\n" +
            "      }\n" +
            "    },\n" +
            "    \"displayName\": \"Fun\",\n" +
            "    \"id\": \"entity_1OMIG122MMG00\",\n" +
            "    \"isGroup\": true,\n" +
            "    \"isInternal\": true,\n" +
            "    \"members\": []\n" +
            "  },\n" +
            "  {\n" +
            "    \"__typename\": \"Entity\",\n" +
            "    \"avatarObject\": {\n" +
            "      \"__typename\": \"Avatar\",\n" +
            "      \"avatar\": {\n" +
            "        \"darkModeHexColor\": \"#D7D9DE\",\n" +
            "        \"image\": {\n" +
            "          \"__typename\": \"Image\",\n" +
            "          \"image\": {\n" +
            "            \"url\": \"https://cdn.messenger.example/web/55565/img/avatar/avatar_usergroup.png\"\n" +
            "          }\n" +
            "        },\n" +
            "        \"imageURL\": \"https://cdn.messenger.example/web/55565/img/avatar/avatar_usergroup.png\",\n" +
            "        \"initials\": \"H\",\n" +
            "        \"isSecure\": false,\n" +
            "        \"lightModeHexColor\": \"#323437\"\n" +
            "      }\n" +
            "    },\n" +
            "    \"displayName\": \"Had\",\n" +
            "    \"id\": \"entity_1EA1OH7TKB800\",\n" +
            "    \"isGroup\": true,\n" +
            "    \"isInternal\": true,\n" +
            "    \"members\": []\n" +
            "  },\n" +
            "  {\n" +
            "    \"__typename\": \"Entity\",\n" +
            "    \"avatarObject\": {\n" +
            "      \"__typename\": \"Avatar\",\n" +
            "      \"avatar\": {\n" +
            "        \"darkModeHexColor\": \"#D7D9DE\",\n" +
            "        \"image\": {\n" +
            "          \"__typename\": \"Image\",\n" +
            "          \"image\": {\n" +
            "            \"url\": \"https://cdn.messenger.example/web/55565/img/avatar/avatar_usergroup.png\"\n" +
            "          }\n" +
            "        },\n" +
            "        \"imageURL\": \"https://cdn.messenger.example/web/55565/img/avatar/avatar_usergroup.png\",\n" +
            "        \"initials\": \"MI\",\n" +
            "        \"isSecure\": false,\n" +
            "        \"lightModeHexColor\": \"#323437\"\n" +
            "      }\n" +
            "    },\n" +
            "    \"displayName\": \"Me included\",\n" +
            "    \"id\": \"entity_1HRELVGERO000\",\n" +
            "    \"isGroup\": true,\n" +
            "    \"isInternal\": true,\n" +
            "    \"members\": [\n" +
            "      {\n" +
            "        \"__typename\": \"Entity\",\n" +
            "        \"id\": \"entity_1DEJGC8PFA000\"\n" +
            "      }\n" +
            "    ]\n" +
            "  },\n" +
            "  {\n" +
            "    \"__typename\": \"Entity\",\n" +
            "    \"avatarObject\": {\n" +
            "      \"__typename\": \"Avatar\",\n" +
            "      \"avatar\": {\n" +
            "        \"darkModeHexColor\": \"#D7D9DE\",\n" +
            "        \"image\": {\n" +
            "          \"__typename\": \"Image\",\n" +
            "          \"image\": {\n" +
            "            \"url\": \"https://cdn.messenger.example/web/55565/img/avatar/avatar_usergroup.png\"\n" +
            "          }\n" +
            "        },\n" +
            "        \"imageURL\": \"https://cdn.messenger.example/web/55565/img/avatar/avatar_usergroup.png\",\n" +
            "        \"initials\": \"OO\",\n" +
            "        \"isSecure\": false,\n" +
            "        \"lightModeHexColor\": \"#323437\"\n" +
            "      }\n" +
            "    },\n" +
            "    \"displayName\": \"Only others\",\n" +
            "    \"id\": \"entity_1HREM2UFUG000\",\n" +
            "    \"isGroup\": true,\n" +
            "    \"isInternal\": true,\n" +
            "    \"members\": []\n" +
            "  },\n" +
            "  {\n" +
            "    \"__typename\": \"Entity\",\n" +
            "    \"avatarObject\": {\n" +
            "      \"__typename\": \"Avatar\",\n" +
            "      \"avatar\": {\n" +
            "        \"darkModeHexColor\": \"#D7D9DE\",\n" +
            "        \"imageURL\": \"\",\n" +
            "        \"initials\": \"OT\",\n" +
            "        \"isSecure\": true,\n" +
            "        \"lightModeHexColor\": \"#323437\"\n" +
            "      }\n" +
            "    },\n" +
            "    \"displayName\": \"Casey Test1, Dr\",\n" +
            "    \"id\": \"entity_2F84730E7BO00\",\n" +
            "    \"isGroup\": false,\n" +
            "    \"isInternal\": true,\n" +
            "    \"members\": []\n" +
            "  },\n" +
            "  {\n" +
            "    \"__typename\": \"Entity\",\n" +
            "    \"avatarObject\": {\n" +
            "      \"__typename\": \"Avatar\",\n" +
            "      \"avatar\": {\n" +
            "        \"darkModeHexColor\": \"#D7D9DE\",\n" +
            "        \"imageURL\": \"\",\n" +
            "        \"initials\": \"OT\",\n" +
            "        \"isSecure\": true,\n" +
            "        \"lightModeHexColor\": \"#323437\"\n" +
            "      }\n" +
            "    },\n" +
            "    \"displayName\": \"Casey Test2\",\n" +
            "    \"id\": \"entity_2FDN8FD54FO00\",\n" +
            "    \"isGroup\": false,\n" +
            "    \"isInternal\": true,\n" +
            "    \"members\": []\n" +
            "  },\n" +
            "  {\n" +
            "    \"__typename\": \"Entity\",\n" +
            "    \"avatarObject\": {\n" +
            "      \"__typename\": \"Avatar\",\n" +
            "      \"avatar\": {\n" +
            "        \"darkModeHexColor\": \"#D7D9DE\",\n" +
            "        \"image\": {\n" +
            "          \"__typename\": \"Image\",\n" +
            "          \"image\": {\n" +
            "            \"url\": \"https://media.messenger.example/media/09c9224f-8b67-d34d-9abe-fe4b-e21d8ee6/thumbnail?height\\u003d108\\u0026width\\u003d108\"\n" +
            "          }\n" +
            "        },\n" +
            "        \"imageURL\": \"https://media.messenger.example/media/09c9224f-8b67-d34d-9abe-fe4b-e21d8ee6/thumbnail?height\\u003d108\\u0026width\\u003d108\",\n" +
            "        \"initials\": \"R\",\n" +
            "        \"isSecure\": true,\n" +
            "        \"lightModeHexColor\": \"#323437\"\n" +
            "      }\n" +
            "    },\n" +
            "    \"displayName\": \"Jordan Doe, Assistant Office Manager Finance, Remote Office, Sample City\",\n" +
            "    \"id\": \"entity_1DEJGC8PFA000\",\n" +
            "    \"isGroup\": false,\n" +
            "    \"isInternal\": true,\n" +
            "    \"members\": []\n" +
            "  },\n" +
            "  {\n" +
            "    \"__typename\": \"Entity\",\n" +
            "    \"avatarObject\": {\n" +
            "      \"__typename\": \"Avatar\",\n" +
            "      \"avatar\": {\n" +
            "        \"darkModeHexColor\": \"#D7D9DE\",\n" +
            "        \"imageURL\": \"\",\n" +
            "        \"initials\": \"SM\",\n" +
            "        \"isSecure\": true,\n" +
            "        \"lightModeHexColor\": \"#323437\"\n" +
            "      }\n" +
            "    },\n" +
            "    \"displayName\": \"Alex Sample, DR\",\n" +
            "    \"id\": \"entity_1DPBIOA99QO00\",\n" +
            "    \"isGroup\": false,\n" +
            "    \"isInternal\": true,\n" +
            "    \"members\": []\n" +
            "  },\n" +
            "  {\n" +
            "    \"__typename\": \"Entity\",\n" +
            "    \"avatarObject\": {\n" +
            "      \"__typename\": \"Avatar\",\n" +
            "      \"avatar\": {\n" +
            "        \"darkModeHexColor\": \"#D7D9DE\",\n" +
            "        \"imageURL\": \"\",\n" +
            "        \"initials\": \"S\",\n" +
            "        \"isSecure\": true,\n" +
            "        \"lightModeHexColor\": \"#323437\"\n" +
            "      }\n" +
            "    },\n" +
            "    \"displayName\": \"Alex Sample, Dr\",\n" +
            "    \"id\": \"entity_2F7C6ROK31000\",\n" +
            "    \"isGroup\": false,\n" +
            "    \"isInternal\": true,\n" +
            "    \"members\": []\n" +
            "  },\n" +
            "  {\n" +
            "    \"__typename\": \"Entity\",\n" +
            "    \"avatarObject\": {\n" +
            "      \"__typename\": \"Avatar\",\n" +
            "      \"avatar\": {\n" +
            "        \"darkModeHexColor\": \"#D7D9DE\",\n" +
            "        \"imageURL\": \"\",\n" +
            "        \"initials\": \"ST\",\n" +
            "        \"isSecure\": true,\n" +
            "        \"lightModeHexColor\": \"#323437\"\n" +
            "      }\n" +
            "    },\n" +
            "    \"displayName\": \"Alex Teamate Test, Md\",\n" +
            "    \"id\": \"entity_1OTL88AVGHO00\",\n" +
            "    \"isGroup\": false,\n" +
            "    \"isInternal\": true,\n" +
            "    \"members\": []\n" +
            "  },\n" +
            "  {\n" +
            "    \"__typename\": \"Entity\",\n" +
            "    \"avatarObject\": {\n" +
            "      \"__typename\": \"Avatar\",\n" +
            "      \"avatar\": {\n" +
            "        \"darkModeHexColor\": \"#D7D9DE\",\n" +
            "        \"imageURL\": \"\",\n" +
            "        \"initials\": \"ST\",\n" +
            "        \"isSecure\": true,\n" +
            "        \"lightModeHexColor\": \"#323437\"\n" +
            "      }\n" +
            "    },\n" +
            "    \"displayName\": \"Alex Test, Md\",\n" +
            "    \"id\": \"entity_1OTLDF9C0I800\",\n" +
            "    \"isGroup\": false,\n" +
            "    \"isInternal\": true,\n" +
            "    \"members\": []\n" +
            "  },\n" +
            "  {\n" +
            "    \"__typename\": \"Entity\",\n" +
            "    \"avatarObject\": {\n" +
            "      \"__typename\": \"Avatar\",\n" +
            "      \"avatar\": {\n" +
            "        \"darkModeHexColor\": \"#D7D9DE\",\n" +
            "        \"imageURL\": \"\",\n" +
            "        \"initials\": \"ST\",\n" +
            "        \"isSecure\": true,\n" +
            "        \"lightModeHexColor\": \"#323437\"\n" +
            "      }\n" +
            "    },\n" +
            "    \"displayName\": \"Alex Tm Test, Dr\",\n" +
            "    \"id\": \"entity_2FLMF44MJ8800\",\n" +
            "    \"isGroup\": false,\n" +
            "    \"isInternal\": true,\n" +
            "    \"members\": []\n" +
            "  }\n" +
            "]"


    /**
     * Gson is given Array<PlainEntity>::class.java rather than a List type because the JVM erases
     * generic type arguments, while an array class keeps its element type for Gson to read. The
     * array is then copied with toList(), which keeps the JSON order of fourteen items. Parsing
     * happens eagerly in the constructor, so malformed text would throw while the object is being
     * built rather than on first access. A change to a key name in the literal that no longer
     * matches PlainEntity would not throw; that field would silently stay unset.
     */
    val entities: List<PlainEntity> =
         JsonUtils
                 .getGson()
                 .fromJson(entitiesJson, Array<PlainEntity>::class.java)
                 .toList()
}
