/*
 * Turns a fixed block of JSON text into a list of NormeMexGroup objects, each made of an actor, an
 * enabled flag, one or more messages with optional attachments, an optional schedule and a list of
 * triggers. The text is held in a private string, and the public groups property parses it with
 * the Gson instance returned by JsonUtils.getPlainGson(). Nothing flows in from outside: the data
 * and the parse are both fixed in this class. Anything that reads groups gets exactly what the
 * string spells out, in the same order.
 */
package com.zalrelin.messenger.normeMex.autoReply

import com.zalrelin.messenger.domain.apollo.fragment.NormeMexGroup
import com.zalrelin.messenger.utils.JsonUtils

/**
 * Parses the string once per instance, during construction, and stores the result in groups, which
 * is never reassigned; a second instance repeats the whole parse. The array holds six group
 * objects, and groups keeps their order, from tmg_1R8OI2IO7JO00 first to tmg_2HGO6T95PFO00 last.
 * Not every object has every key: only two have a schedule, one message has no attachments, the
 * first group's triggers have no endpoint, and several triggers have no filter and an empty tags
 * list. The text supplies no value for those fields, so any code reading them must handle them
 * being unset. If the text is not valid JSON, the Gson call throws and the object is never built.
 */
class NormeMexGroupList {
    /**
     * Gson binds each JSON key to the field of the same name, so this nesting follows the
     * NormeMexGroup classes. A typed branch sits under on<Type>, for example
     * onAwayMessageNormeMexTrigger or onThreadQueryExpressionTags, and a nested part sits
     * under its own name, for example autoReplyThreadQueryExpression or an endpoint inside an
     * endpoint. If a property in those classes is renamed, the key here must be renamed too, or
     * that field receives no value.
     */
    private val normeMexJson = "[\n" +
            "  {\n" +
            "    \"actor\": {\n" +
            "      \"__typename\": \"Entity\",\n" +
            "      \"entity\": {\n" +
            "        \"__typename\": \"Entity\",\n" +
            "        \"allowEdit\": false,\n" +
            "        \"avatarObject\": {\n" +
            "          \"__typename\": \"Avatar\",\n" +
            "          \"avatar\": {\n" +
            "            \"darkModeHexColor\": \"#D7D9DE\",\n" +
            "            \"image\": {\n" +
            "              \"__typename\": \"Image\",\n" +
            "              \"image\": {\n" +
            "                \"url\": \"https://cdn.app.example/web/56386/img/avatar/avatar_usergroup.png\"\n" +
            "              }\n" +
            "            },\n" +
            "            \"imageURL\": \"https://cdn.app.example/web/56386/img/avatar/avatar_usergroup.png\",\n" +
            "            \"initials\": \"F\",\n" +
            "            \"isSecure\": false,\n" +
            "            \"lightModeHexColor\": \"#323437\"\n" +
            "          }\n" +
            "        },\n" +
            "        \"contacts\": [],\n" +
            "        \"displayName\": \"Fun\",\n" +
            "        \"endpoints\": [\n" +
            "          {\n" +
            "            \"__typename\": \"Endpoint\",\n" +
            "            \"addressableValue\": \"APP:entity_1OMIG122MMG00::\",\n" +
            "            \"channel\": \"APP\",\n" +
            "            \"displayValue\": \"Fun\",\n" +
            "            \"endpoint\": {\n" +
            "              \"__typename\": \"Endpoint\",\n" +
            "              \"addressableValue\": \"APP:entity_1OMIG122MMG00::\",\n" +
            "              \"channel\": \"APP\",\n" +
            "              \"displayValue\": \"Fun\",\n" +
            "              \"id\": \"entity_1OMIG122MMG00\",\n" +
            "              \"isInternal\": true,\n" +
            "              \"label\": \"\"\n" +
            "            },\n" +
            "            \"id\": \"entity_1OMIG122MMG00\",\n" +
            "            \"isInternal\": true,\n" +
            "            \"label\": \"\"\n" +
            "          }\n" +
            "        ],\n" +
            "        \"gender\": \"UNKNOWN\",\n" +
            "        \"groupName\": \"Fun\",\n" +
            "        \"hasAccount\": false,\n" +
            "        \"hasProfile\": false,\n" +
            "        \"id\": \"entity_1OMIG122MMG00\",\n" +
            "        \"initials\": \"F\",\n" +
            "        \"isGroup\": true,\n" +
            "        \"isInternal\": true,\n" +
            "        \"isPhone\": false,\n" +
            "        \"saved\": true\n" +
            "      },\n" +
            "      \"id\": \"entity_1OMIG122MMG00\"\n" +
            "    },\n" +
            "    \"actorEntityID\": \"entity_1OMIG122MMG00\",\n" +
            "    \"allowEdit\": true,\n" +
            "    \"enabled\": false,\n" +
            "    \"id\": \"tmg_1R8OI2IO7JO00\",\n" +
            "    \"messages\": [\n" +
            "      {\n" +
            "        \"attachments\": [\n" +
            "          {\n" +
            "            \"__typename\": \"Attachment\",\n" +
            "            \"attachment\": {\n" +
            "              \"data\": {\n" +
            "                \"__typename\": \"AudioAttachment\",\n" +
            "                \"onAudioAttachment\": {\n" +
            "                  \"__typename\": \"AudioAttachment\",\n" +
            "                  \"audioAttachment\": {\n" +
            "                    \"durationInSeconds\": 45.322448979,\n" +
            "                    \"mimetype\": \"audio/mpeg\",\n" +
            "                    \"url\": \"https://media.app.example/media/45e9cf1d-3373-f66d-2dfe-7edb-bd8c53b0/view/45e9cf1d-3373-f66d-2dfe-7edb-bd8c53b0?filename\\u003d45e9cf1d-3373-f66d-2dfe-7edb-bd8c53b0\\u0026mimetype\\u003daudio%2Fmpeg\\u0026usage\\u003dPOST_ATTACHMENT\"\n" +
            "                  }\n" +
            "                }\n" +
            "              },\n" +
            "              \"dataID\": \"45e9cf1d-3373-f66d-2dfe-7edb-bd8c53b0\",\n" +
            "              \"originalTitle\": \"wave.mp3\",\n" +
            "              \"title\": \"wave.mp3\",\n" +
            "              \"type\": \"AUDIO\",\n" +
            "              \"url\": \"https://media.app.example/media/45e9cf1d-3373-f66d-2dfe-7edb-bd8c53b0/view/45e9cf1d-3373-f66d-2dfe-7edb-bd8c53b0?filename\\u003d45e9cf1d-3373-f66d-2dfe-7edb-bd8c53b0\\u0026mimetype\\u003daudio%2Fmpeg\\u0026usage\\u003dPOST_ATTACHMENT\"\n" +
            "            }\n" +
            "          }\n" +
            "        ],\n" +
            "        \"summary\": \"{post_message.exposed_poster_prefix}sdfsdfsdf\",\n" +
            "        \"summaryMarkup\": \"\",\n" +
            "        \"textMarkup\": \"sdfsdfsdf\"\n" +
            "      }\n" +
            "    ],\n" +
            "    \"title\": \"test\",\n" +
            "    \"triggers\": [\n" +
            "      {\n" +
            "        \"__typename\": \"AwayMessageNormeMexTrigger\",\n" +
            "        \"onAwayMessageNormeMexTrigger\": {\n" +
            "          \"destination\": \"+15555550101\",\n" +
            "          \"filter\": {\n" +
            "            \"expressions\": [\n" +
            "              {\n" +
            "                \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                \"autoReplyThreadQueryExpression\": {\n" +
            "                  \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                  \"onThreadQueryExpressionTags\": {\n" +
            "                    \"not\": false,\n" +
            "                    \"tags\": [\n" +
            "                      \"go\"\n" +
            "                    ]\n" +
            "                  }\n" +
            "                }\n" +
            "              },\n" +
            "              {\n" +
            "                \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                \"autoReplyThreadQueryExpression\": {\n" +
            "                  \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                  \"onThreadQueryExpressionTags\": {\n" +
            "                    \"not\": false,\n" +
            "                    \"tags\": [\n" +
            "                      \"ok\"\n" +
            "                    ]\n" +
            "                  }\n" +
            "                }\n" +
            "              }\n" +
            "            ]\n" +
            "          },\n" +
            "          \"inboundChannel\": \"SMS\",\n" +
            "          \"tags\": [\n" +
            "            \"go\",\n" +
            "            \"ok\"\n" +
            "          ]\n" +
            "        }\n" +
            "      },\n" +
            "      {\n" +
            "        \"__typename\": \"AwayMessageNormeMexTrigger\",\n" +
            "        \"onAwayMessageNormeMexTrigger\": {\n" +
            "          \"destination\": \"+15555550102\",\n" +
            "          \"filter\": {\n" +
            "            \"expressions\": [\n" +
            "              {\n" +
            "                \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                \"autoReplyThreadQueryExpression\": {\n" +
            "                  \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                  \"onThreadQueryExpressionTags\": {\n" +
            "                    \"not\": false,\n" +
            "                    \"tags\": [\n" +
            "                      \"go\"\n" +
            "                    ]\n" +
            "                  }\n" +
            "                }\n" +
            "              },\n" +
            "              {\n" +
            "                \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                \"autoReplyThreadQueryExpression\": {\n" +
            "                  \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                  \"onThreadQueryExpressionTags\": {\n" +
            "                    \"not\": false,\n" +
            "                    \"tags\": [\n" +
            "                      \"ok\"\n" +
            "                    ]\n" +
            "                  }\n" +
            "                }\n" +
            "              }\n" +
            "            ]\n" +
            "          },\n" +
            "          \"inboundChannel\": \"SMS\",\n" +
            "          \"tags\": [\n" +
            "            \"go\",\n" +
            "            \"ok\"\n" +
            "          ]\n" +
            "        }\n" +
            "      }\n" +
            "    ]\n" +
            "  },\n" +
            "  {\n" +
            "    \"actor\": {\n" +
            "      \"__typename\": \"Entity\",\n" +
            "      \"entity\": {\n" +
            "        \"__typename\": \"Entity\",\n" +
            "        \"allowEdit\": false,\n" +
            "        \"avatarObject\": {\n" +
            "          \"__typename\": \"Avatar\",\n" +
            "          \"avatar\": {\n" +
            "            \"darkModeHexColor\": \"#D7D9DE\",\n" +
            "            \"image\": {\n" +
            "              \"__typename\": \"Image\",\n" +
            "              \"image\": {\n" +
            "                \"url\": \"https://cdn.app.example/web/56386/img/avatar/avatar_usergroup.png\"\n" +
            "              }\n" +
            "            },\n" +
            "            \"imageURL\": \"https://cdn.app.example/web/56386/img/avatar/avatar_usergroup.png\",\n" +
            "            \"initials\": \"AS\",\n" +
            "            \"isSecure\": false,\n" +
            "            \"lightModeHexColor\": \"#323437\"\n" +
            "          }\n" +
            "        },\n" +
            "        \"contacts\": [],\n" +
            "        \"displayName\": \"Admin Sample\",\n" +
            "        \"endpoints\": [\n" +
            "          {\n" +
            "            \"__typename\": \"Endpoint\",\n" +
            "            \"addressableValue\": \"APP:entity_1V7G9F6KNK800::\",\n" +
            "            \"channel\": \"APP\",\n" +
            "            \"displayValue\": \"Admin Sample\",\n" +
            "            \"endpoint\": {\n" +
            "              \"__typename\": \"Endpoint\",\n" +
            "              \"addressableValue\": \"APP:entity_1V7G9F6KNK800::\",\n" +
            "              \"channel\": \"APP\",\n" +
            "              \"displayValue\": \"Admin Sample\",\n" +
            "              \"id\": \"entity_1V7G9F6KNK800\",\n" +
            "              \"isInternal\": true,\n" +
            "              \"label\": \"\"\n" +
            "            },\n" +
            "            \"id\": \"entity_1V7G9F6KNK800\",\n" +
            "            \"isInternal\": true,\n" +
            "            \"label\": \"\"\n" +
            "          }\n" +
            "        ],\n" +
            "        \"gender\": \"UNKNOWN\",\n" +
            "        \"groupName\": \"Admin Sample\",\n" +
            "        \"hasAccount\": false,\n" +
            "        \"hasProfile\": false,\n" +
            "        \"id\": \"entity_1V7G9F6KNK800\",\n" +
            "        \"initials\": \"AS\",\n" +
            "        \"isGroup\": true,\n" +
            "        \"isInternal\": true,\n" +
            "        \"isPhone\": false,\n" +
            "        \"saved\": true\n" +
            "      },\n" +
            "      \"id\": \"entity_1V7G9F6KNK800\"\n" +
            "    },\n" +
            "    \"actorEntityID\": \"entity_1V7G9F6KNK800\",\n" +
            "    \"allowEdit\": true,\n" +
            "    \"enabled\": true,\n" +
            "    \"id\": \"tmg_20GU03HMMTG00\",\n" +
            "    \"messages\": [\n" +
            "      {\n" +
            "        \"attachments\": [\n" +
            "          {\n" +
            "            \"__typename\": \"Attachment\",\n" +
            "            \"attachment\": {\n" +
            "              \"data\": {\n" +
            "                \"__typename\": \"ImageAttachment\",\n" +
            "                \"onImageAttachment\": {\n" +
            "                  \"full\": {\n" +
            "                    \"url\": \"https://media.app.example/media/7be2fb69-ee9e-9c9b-2224-2b32-45bc74f4/view/7be2fb69-ee9e-9c9b-2224-2b32-45bc74f4.jpeg?filename\\u003d7be2fb69-ee9e-9c9b-2224-2b32-45bc74f4.jpeg\\u0026mimetype\\u003dimage%2Fjpeg\\u0026usage\\u003dPOST_ATTACHMENT\"\n" +
            "                  },\n" +
            "                  \"mimetype\": \"image/jpeg\",\n" +
            "                  \"thumbnail\": {\n" +
            "                    \"height\": 450,\n" +
            "                    \"url\": \"https://media.app.example/media/7be2fb69-ee9e-9c9b-2224-2b32-45bc74f4/thumbnail?height\\u003d450\\u0026mimetype\\u003dimage%2Fjpeg\\u0026width\\u003d450\",\n" +
            "                    \"width\": 450\n" +
            "                  },\n" +
            "                  \"thumbnailURL\": \"https://media.app.example/media/7be2fb69-ee9e-9c9b-2224-2b32-45bc74f4/thumbnail?mimetype\\u003dimage%2Fjpeg\",\n" +
            "                  \"url\": \"https://media.app.example/media/7be2fb69-ee9e-9c9b-2224-2b32-45bc74f4/view/IMG-20230310-WA0007.jpg?filename\\u003dIMG-20230310-WA0007.jpg\\u0026mimetype\\u003dimage%2Fjpeg\\u0026usage\\u003dPOST_ATTACHMENT\"\n" +
            "                }\n" +
            "              },\n" +
            "              \"dataID\": \"7be2fb69-ee9e-9c9b-2224-2b32-45bc74f4\",\n" +
            "              \"originalTitle\": \"IMG-20230310-WA0007.jpg\",\n" +
            "              \"title\": \"IMG-20230310-WA0007.jpg\",\n" +
            "              \"type\": \"IMAGE\",\n" +
            "              \"url\": \"https://media.app.example/media/7be2fb69-ee9e-9c9b-2224-2b32-45bc74f4/view/IMG-20230310-WA0007.jpg?filename\\u003dIMG-20230310-WA0007.jpg\\u0026mimetype\\u003dimage%2Fjpeg\\u0026usage\\u003dPOST_ATTACHMENT\"\n" +
            "            }\n" +
            "          }\n" +
            "        ],\n" +
            "        \"summary\": \"{post_message.exposed_poster_prefix}Full in do NCC bum\",\n" +
            "        \"summaryMarkup\": \"\",\n" +
            "        \"textMarkup\": \"Full in do NCC bum\"\n" +
            "      }\n" +
            "    ],\n" +
            "    \"title\": \"Cyn Do In\",\n" +
            "    \"triggers\": [\n" +
            "      {\n" +
            "        \"__typename\": \"AwayMessageNormeMexTrigger\",\n" +
            "        \"onAwayMessageNormeMexTrigger\": {\n" +
            "          \"destination\": \"organizationCode_1ENIQ8F9UH800\",\n" +
            "          \"endpoint\": {\n" +
            "            \"__typename\": \"Endpoint\",\n" +
            "            \"addressableValue\": \"APP:organizationCode_1ENIQ8F9UH800::\",\n" +
            "            \"channel\": \"APP\",\n" +
            "            \"displayValue\": \"invite.app.example/vhmcjvgh\",\n" +
            "            \"endpoint\": {\n" +
            "              \"__typename\": \"Endpoint\",\n" +
            "              \"addressableValue\": \"APP:organizationCode_1ENIQ8F9UH800::\",\n" +
            "              \"channel\": \"APP\",\n" +
            "              \"displayValue\": \"invite.app.example/vhmcjvgh\",\n" +
            "              \"id\": \"organizationCode_1ENIQ8F9UH800\",\n" +
            "              \"isInternal\": true,\n" +
            "              \"label\": \"Me Included\"\n" +
            "            },\n" +
            "            \"id\": \"organizationCode_1ENIQ8F9UH800\",\n" +
            "            \"isInternal\": true,\n" +
            "            \"label\": \"Me Included\"\n" +
            "          },\n" +
            "          \"filter\": {\n" +
            "            \"expressions\": [\n" +
            "              {\n" +
            "                \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                \"autoReplyThreadQueryExpression\": {\n" +
            "                  \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                  \"onThreadQueryExpressionTags\": {\n" +
            "                    \"not\": true,\n" +
            "                    \"tags\": [\n" +
            "                      \"Bump\"\n" +
            "                    ]\n" +
            "                  }\n" +
            "                }\n" +
            "              },\n" +
            "              {\n" +
            "                \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                \"autoReplyThreadQueryExpression\": {\n" +
            "                  \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                  \"onThreadQueryExpressionTags\": {\n" +
            "                    \"not\": true,\n" +
            "                    \"tags\": [\n" +
            "                      \"Fax\"\n" +
            "                    ]\n" +
            "                  }\n" +
            "                }\n" +
            "              },\n" +
            "              {\n" +
            "                \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                \"autoReplyThreadQueryExpression\": {\n" +
            "                  \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                  \"onThreadQueryExpressionTags\": {\n" +
            "                    \"not\": true,\n" +
            "                    \"tags\": [\n" +
            "                      \"Mono\"\n" +
            "                    ]\n" +
            "                  }\n" +
            "                }\n" +
            "              },\n" +
            "              {\n" +
            "                \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                \"autoReplyThreadQueryExpression\": {\n" +
            "                  \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                  \"onThreadQueryExpressionTags\": {\n" +
            "                    \"not\": true,\n" +
            "                    \"tags\": [\n" +
            "                      \"go\"\n" +
            "                    ]\n" +
            "                  }\n" +
            "                }\n" +
            "              },\n" +
            "              {\n" +
            "                \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                \"autoReplyThreadQueryExpression\": {\n" +
            "                  \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                  \"onThreadQueryExpressionTags\": {\n" +
            "                    \"not\": true,\n" +
            "                    \"tags\": [\n" +
            "                      \"let\"\n" +
            "                    ]\n" +
            "                  }\n" +
            "                }\n" +
            "              },\n" +
            "              {\n" +
            "                \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                \"autoReplyThreadQueryExpression\": {\n" +
            "                  \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                  \"onThreadQueryExpressionTags\": {\n" +
            "                    \"not\": true,\n" +
            "                    \"tags\": [\n" +
            "                      \"visit\"\n" +
            "                    ]\n" +
            "                  }\n" +
            "                }\n" +
            "              },\n" +
            "              {\n" +
            "                \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                \"autoReplyThreadQueryExpression\": {\n" +
            "                  \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                  \"onThreadQueryExpressionTags\": {\n" +
            "                    \"not\": true,\n" +
            "                    \"tags\": [\n" +
            "                      \"senior\"\n" +
            "                    ]\n" +
            "                  }\n" +
            "                }\n" +
            "              },\n" +
            "              {\n" +
            "                \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                \"autoReplyThreadQueryExpression\": {\n" +
            "                  \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                  \"onThreadQueryExpressionTags\": {\n" +
            "                    \"not\": true,\n" +
            "                    \"tags\": [\n" +
            "                      \"T\"\n" +
            "                    ]\n" +
            "                  }\n" +
            "                }\n" +
            "              },\n" +
            "              {\n" +
            "                \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                \"autoReplyThreadQueryExpression\": {\n" +
            "                  \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                  \"onThreadQueryExpressionTags\": {\n" +
            "                    \"not\": true,\n" +
            "                    \"tags\": [\n" +
            "                      \"Cut\"\n" +
            "                    ]\n" +
            "                  }\n" +
            "                }\n" +
            "              },\n" +
            "              {\n" +
            "                \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                \"autoReplyThreadQueryExpression\": {\n" +
            "                  \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                  \"onThreadQueryExpressionTags\": {\n" +
            "                    \"not\": false,\n" +
            "                    \"tags\": [\n" +
            "                      \"give\"\n" +
            "                    ]\n" +
            "                  }\n" +
            "                }\n" +
            "              },\n" +
            "              {\n" +
            "                \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                \"autoReplyThreadQueryExpression\": {\n" +
            "                  \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                  \"onThreadQueryExpressionTags\": {\n" +
            "                    \"not\": false,\n" +
            "                    \"tags\": [\n" +
            "                      \"Cut\",\n" +
            "                      \"Devil\"\n" +
            "                    ]\n" +
            "                  }\n" +
            "                }\n" +
            "              },\n" +
            "              {\n" +
            "                \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                \"autoReplyThreadQueryExpression\": {\n" +
            "                  \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                  \"onThreadQueryExpressionTags\": {\n" +
            "                    \"not\": false,\n" +
            "                    \"tags\": [\n" +
            "                      \"contact#123\",\n" +
            "                      \"contact#1234\"\n" +
            "                    ]\n" +
            "                  }\n" +
            "                }\n" +
            "              },\n" +
            "              {\n" +
            "                \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                \"autoReplyThreadQueryExpression\": {\n" +
            "                  \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                  \"onThreadQueryExpressionTags\": {\n" +
            "                    \"not\": false,\n" +
            "                    \"tags\": [\n" +
            "                      \"contact#cool\",\n" +
            "                      \"cool\"\n" +
            "                    ]\n" +
            "                  }\n" +
            "                }\n" +
            "              },\n" +
            "              {\n" +
            "                \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                \"autoReplyThreadQueryExpression\": {\n" +
            "                  \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                  \"onThreadQueryExpressionTags\": {\n" +
            "                    \"not\": false,\n" +
            "                    \"tags\": [\n" +
            "                      \"can\",\n" +
            "                      \"contact#can\"\n" +
            "                    ]\n" +
            "                  }\n" +
            "                }\n" +
            "              }\n" +
            "            ]\n" +
            "          },\n" +
            "          \"inboundChannel\": \"APP\",\n" +
            "          \"tags\": [\n" +
            "            \"give\",\n" +
            "            \"Cut\",\n" +
            "            \"Devil\",\n" +
            "            \"cool\",\n" +
            "            \"can\"\n" +
            "          ]\n" +
            "        }\n" +
            "      },\n" +
            "      {\n" +
            "        \"__typename\": \"AwayMessageNormeMexTrigger\",\n" +
            "        \"onAwayMessageNormeMexTrigger\": {\n" +
            "          \"destination\": \"organizationCode_1ENIQ8FK6H800\",\n" +
            "          \"endpoint\": {\n" +
            "            \"__typename\": \"Endpoint\",\n" +
            "            \"addressableValue\": \"APP:organizationCode_1ENIQ8FK6H800::\",\n" +
            "            \"channel\": \"APP\",\n" +
            "            \"displayValue\": \"invite.app.example/buycrygoby\",\n" +
            "            \"endpoint\": {\n" +
            "              \"__typename\": \"Endpoint\",\n" +
            "              \"addressableValue\": \"APP:organizationCode_1ENIQ8FK6H800::\",\n" +
            "              \"channel\": \"APP\",\n" +
            "              \"displayValue\": \"invite.app.example/buycrygoby\",\n" +
            "              \"id\": \"organizationCode_1ENIQ8FK6H800\",\n" +
            "              \"isInternal\": true,\n" +
            "              \"label\": \"Fun\"\n" +
            "            },\n" +
            "            \"id\": \"organizationCode_1ENIQ8FK6H800\",\n" +
            "            \"isInternal\": true,\n" +
            "            \"label\": \"Fun\"\n" +
            "          },\n" +
            "          \"filter\": {\n" +
            "            \"expressions\": [\n" +
            "              {\n" +
            "                \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                \"autoReplyThreadQueryExpression\": {\n" +
            "                  \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                  \"onThreadQueryExpressionTags\": {\n" +
            "                    \"not\": true,\n" +
            "                    \"tags\": [\n" +
            "                      \"Bump\"\n" +
            "                    ]\n" +
            "                  }\n" +
            "                }\n" +
            "              },\n" +
            "              {\n" +
            "                \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                \"autoReplyThreadQueryExpression\": {\n" +
            "                  \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                  \"onThreadQueryExpressionTags\": {\n" +
            "                    \"not\": true,\n" +
            "                    \"tags\": [\n" +
            "                      \"Fax\"\n" +
            "                    ]\n" +
            "                  }\n" +
            "                }\n" +
            "              },\n" +
            "              {\n" +
            "                \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                \"autoReplyThreadQueryExpression\": {\n" +
            "                  \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                  \"onThreadQueryExpressionTags\": {\n" +
            "                    \"not\": true,\n" +
            "                    \"tags\": [\n" +
            "                      \"Mono\"\n" +
            "                    ]\n" +
            "                  }\n" +
            "                }\n" +
            "              },\n" +
            "              {\n" +
            "                \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                \"autoReplyThreadQueryExpression\": {\n" +
            "                  \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                  \"onThreadQueryExpressionTags\": {\n" +
            "                    \"not\": true,\n" +
            "                    \"tags\": [\n" +
            "                      \"go\"\n" +
            "                    ]\n" +
            "                  }\n" +
            "                }\n" +
            "              },\n" +
            "              {\n" +
            "                \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                \"autoReplyThreadQueryExpression\": {\n" +
            "                  \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                  \"onThreadQueryExpressionTags\": {\n" +
            "                    \"not\": true,\n" +
            "                    \"tags\": [\n" +
            "                      \"let\"\n" +
            "                    ]\n" +
            "                  }\n" +
            "                }\n" +
            "              },\n" +
            "              {\n" +
            "                \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                \"autoReplyThreadQueryExpression\": {\n" +
            "                  \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                  \"onThreadQueryExpressionTags\": {\n" +
            "                    \"not\": true,\n" +
            "                    \"tags\": [\n" +
            "                      \"visit\"\n" +
            "                    ]\n" +
            "                  }\n" +
            "                }\n" +
            "              },\n" +
            "              {\n" +
            "                \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                \"autoReplyThreadQueryExpression\": {\n" +
            "                  \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                  \"onThreadQueryExpressionTags\": {\n" +
            "                    \"not\": true,\n" +
            "                    \"tags\": [\n" +
            "                      \"senior\"\n" +
            "                    ]\n" +
            "                  }\n" +
            "                }\n" +
            "              },\n" +
            "              {\n" +
            "                \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                \"autoReplyThreadQueryExpression\": {\n" +
            "                  \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                  \"onThreadQueryExpressionTags\": {\n" +
            "                    \"not\": true,\n" +
            "                    \"tags\": [\n" +
            "                      \"T\"\n" +
            "                    ]\n" +
            "                  }\n" +
            "                }\n" +
            "              },\n" +
            "              {\n" +
            "                \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                \"autoReplyThreadQueryExpression\": {\n" +
            "                  \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                  \"onThreadQueryExpressionTags\": {\n" +
            "                    \"not\": true,\n" +
            "                    \"tags\": [\n" +
            "                      \"Cut\"\n" +
            "                    ]\n" +
            "                  }\n" +
            "                }\n" +
            "              },\n" +
            "              {\n" +
            "                \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                \"autoReplyThreadQueryExpression\": {\n" +
            "                  \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                  \"onThreadQueryExpressionTags\": {\n" +
            "                    \"not\": false,\n" +
            "                    \"tags\": [\n" +
            "                      \"give\"\n" +
            "                    ]\n" +
            "                  }\n" +
            "                }\n" +
            "              },\n" +
            "              {\n" +
            "                \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                \"autoReplyThreadQueryExpression\": {\n" +
            "                  \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                  \"onThreadQueryExpressionTags\": {\n" +
            "                    \"not\": false,\n" +
            "                    \"tags\": [\n" +
            "                      \"Cut\",\n" +
            "                      \"Devil\"\n" +
            "                    ]\n" +
            "                  }\n" +
            "                }\n" +
            "              },\n" +
            "              {\n" +
            "                \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                \"autoReplyThreadQueryExpression\": {\n" +
            "                  \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                  \"onThreadQueryExpressionTags\": {\n" +
            "                    \"not\": false,\n" +
            "                    \"tags\": [\n" +
            "                      \"contact#123\",\n" +
            "                      \"contact#1234\"\n" +
            "                    ]\n" +
            "                  }\n" +
            "                }\n" +
            "              },\n" +
            "              {\n" +
            "                \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                \"autoReplyThreadQueryExpression\": {\n" +
            "                  \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                  \"onThreadQueryExpressionTags\": {\n" +
            "                    \"not\": false,\n" +
            "                    \"tags\": [\n" +
            "                      \"contact#cool\",\n" +
            "                      \"cool\"\n" +
            "                    ]\n" +
            "                  }\n" +
            "                }\n" +
            "              },\n" +
            "              {\n" +
            "                \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                \"autoReplyThreadQueryExpression\": {\n" +
            "                  \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                  \"onThreadQueryExpressionTags\": {\n" +
            "                    \"not\": false,\n" +
            "                    \"tags\": [\n" +
            "                      \"can\",\n" +
            "                      \"contact#can\"\n" +
            "                    ]\n" +
            "                  }\n" +
            "                }\n" +
            "              }\n" +
            "            ]\n" +
            "          },\n" +
            "          \"inboundChannel\": \"APP\",\n" +
            "          \"tags\": [\n" +
            "            \"give\",\n" +
            "            \"Cut\",\n" +
            "            \"Devil\",\n" +
            "            \"cool\",\n" +
            "            \"can\"\n" +
            "          ]\n" +
            "        }\n" +
            "      },\n" +
            "      {\n" +
            "        \"__typename\": \"AwayMessageNormeMexTrigger\",\n" +
            "        \"onAwayMessageNormeMexTrigger\": {\n" +
            "          \"destination\": \"organizationCode_1ICQD6RU74800\",\n" +
            "          \"endpoint\": {\n" +
            "            \"__typename\": \"Endpoint\",\n" +
            "            \"addressableValue\": \"APP:organizationCode_1ICQD6RU74800::\",\n" +
            "            \"channel\": \"APP\",\n" +
            "            \"displayValue\": \"invite.app.example/037018269836\",\n" +
            "            \"endpoint\": {\n" +
            "              \"__typename\": \"Endpoint\",\n" +
            "              \"addressableValue\": \"APP:organizationCode_1ICQD6RU74800::\",\n" +
            "              \"channel\": \"APP\",\n" +
            "              \"displayValue\": \"invite.app.example/037018269836\",\n" +
            "              \"id\": \"organizationCode_1ICQD6RU74800\",\n" +
            "              \"isInternal\": true,\n" +
            "              \"label\": \"Had\"\n" +
            "            },\n" +
            "            \"id\": \"organizationCode_1ICQD6RU74800\",\n" +
            "            \"isInternal\": true,\n" +
            "            \"label\": \"Had\"\n" +
            "          },\n" +
            "          \"filter\": {\n" +
            "            \"expressions\": [\n" +
            "              {\n" +
            "                \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                \"autoReplyThreadQueryExpression\": {\n" +
            "                  \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                  \"onThreadQueryExpressionTags\": {\n" +
            "                    \"not\": true,\n" +
            "                    \"tags\": [\n" +
            "                      \"Bump\"\n" +
            "                    ]\n" +
            "                  }\n" +
            "                }\n" +
            "              },\n" +
            "              {\n" +
            "                \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                \"autoReplyThreadQueryExpression\": {\n" +
            "                  \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                  \"onThreadQueryExpressionTags\": {\n" +
            "                    \"not\": true,\n" +
            "                    \"tags\": [\n" +
            "                      \"Fax\"\n" +
            "                    ]\n" +
            "                  }\n" +
            "                }\n" +
            "              },\n" +
            "              {\n" +
            "                \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                \"autoReplyThreadQueryExpression\": {\n" +
            "                  \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                  \"onThreadQueryExpressionTags\": {\n" +
            "                    \"not\": true,\n" +
            "                    \"tags\": [\n" +
            "                      \"Mono\"\n" +
            "                    ]\n" +
            "                  }\n" +
            "                }\n" +
            "              },\n" +
            "              {\n" +
            "                \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                \"autoReplyThreadQueryExpression\": {\n" +
            "                  \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                  \"onThreadQueryExpressionTags\": {\n" +
            "                    \"not\": true,\n" +
            "                    \"tags\": [\n" +
            "                      \"go\"\n" +
            "                    ]\n" +
            "                  }\n" +
            "                }\n" +
            "              },\n" +
            "              {\n" +
            "                \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                \"autoReplyThreadQueryExpression\": {\n" +
            "                  \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                  \"onThreadQueryExpressionTags\": {\n" +
            "                    \"not\": true,\n" +
            "                    \"tags\": [\n" +
            "                      \"let\"\n" +
            "                    ]\n" +
            "                  }\n" +
            "                }\n" +
            "              },\n" +
            "              {\n" +
            "                \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                \"autoReplyThreadQueryExpression\": {\n" +
            "                  \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                  \"onThreadQueryExpressionTags\": {\n" +
            "                    \"not\": true,\n" +
            "                    \"tags\": [\n" +
            "                      \"visit\"\n" +
            "                    ]\n" +
            "                  }\n" +
            "                }\n" +
            "              },\n" +
            "              {\n" +
            "                \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                \"autoReplyThreadQueryExpression\": {\n" +
            "                  \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                  \"onThreadQueryExpressionTags\": {\n" +
            "                    \"not\": true,\n" +
            "                    \"tags\": [\n" +
            "                      \"senior\"\n" +
            "                    ]\n" +
            "                  }\n" +
            "                }\n" +
            "              },\n" +
            "              {\n" +
            "                \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                \"autoReplyThreadQueryExpression\": {\n" +
            "                  \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                  \"onThreadQueryExpressionTags\": {\n" +
            "                    \"not\": true,\n" +
            "                    \"tags\": [\n" +
            "                      \"T\"\n" +
            "                    ]\n" +
            "                  }\n" +
            "                }\n" +
            "              },\n" +
            "              {\n" +
            "                \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                \"autoReplyThreadQueryExpression\": {\n" +
            "                  \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                  \"onThreadQueryExpressionTags\": {\n" +
            "                    \"not\": true,\n" +
            "                    \"tags\": [\n" +
            "                      \"Cut\"\n" +
            "                    ]\n" +
            "                  }\n" +
            "                }\n" +
            "              },\n" +
            "              {\n" +
            "                \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                \"autoReplyThreadQueryExpression\": {\n" +
            "                  \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                  \"onThreadQueryExpressionTags\": {\n" +
            "                    \"not\": false,\n" +
            "                    \"tags\": [\n" +
            "                      \"give\"\n" +
            "                    ]\n" +
            "                  }\n" +
            "                }\n" +
            "              },\n" +
            "              {\n" +
            "                \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                \"autoReplyThreadQueryExpression\": {\n" +
            "                  \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                  \"onThreadQueryExpressionTags\": {\n" +
            "                    \"not\": false,\n" +
            "                    \"tags\": [\n" +
            "                      \"Cut\",\n" +
            "                      \"Devil\"\n" +
            "                    ]\n" +
            "                  }\n" +
            "                }\n" +
            "              },\n" +
            "              {\n" +
            "                \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                \"autoReplyThreadQueryExpression\": {\n" +
            "                  \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                  \"onThreadQueryExpressionTags\": {\n" +
            "                    \"not\": false,\n" +
            "                    \"tags\": [\n" +
            "                      \"contact#123\",\n" +
            "                      \"contact#1234\"\n" +
            "                    ]\n" +
            "                  }\n" +
            "                }\n" +
            "              },\n" +
            "              {\n" +
            "                \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                \"autoReplyThreadQueryExpression\": {\n" +
            "                  \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                  \"onThreadQueryExpressionTags\": {\n" +
            "                    \"not\": false,\n" +
            "                    \"tags\": [\n" +
            "                      \"contact#cool\",\n" +
            "                      \"cool\"\n" +
            "                    ]\n" +
            "                  }\n" +
            "                }\n" +
            "              },\n" +
            "              {\n" +
            "                \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                \"autoReplyThreadQueryExpression\": {\n" +
            "                  \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                  \"onThreadQueryExpressionTags\": {\n" +
            "                    \"not\": false,\n" +
            "                    \"tags\": [\n" +
            "                      \"can\",\n" +
            "                      \"contact#can\"\n" +
            "                    ]\n" +
            "                  }\n" +
            "                }\n" +
            "              }\n" +
            "            ]\n" +
            "          },\n" +
            "          \"inboundChannel\": \"APP\",\n" +
            "          \"tags\": [\n" +
            "            \"give\",\n" +
            "            \"Cut\",\n" +
            "            \"Devil\",\n" +
            "            \"cool\",\n" +
            "            \"can\"\n" +
            "          ]\n" +
            "        }\n" +
            "      }\n" +
            "    ]\n" +
            "  },\n" +
            "  {\n" +
            "    \"actor\": {\n" +
            "      \"__typename\": \"Entity\",\n" +
            "      \"entity\": {\n" +
            "        \"__typename\": \"Entity\",\n" +
            "        \"allowEdit\": true,\n" +
            "        \"avatarObject\": {\n" +
            "          \"__typename\": \"Avatar\",\n" +
            "          \"avatar\": {\n" +
            "            \"darkModeHexColor\": \"#D7D9DE\",\n" +
            "            \"image\": {\n" +
            "              \"__typename\": \"Image\",\n" +
            "              \"image\": {\n" +
            "                \"url\": \"https://media.app.example/media/f28e2724-f899-e050-961b-0de4-1d59c0d5/thumbnail?height\\u003d108\\u0026width\\u003d108\"\n" +
            "              }\n" +
            "            },\n" +
            "            \"imageURL\": \"https://media.app.example/media/f28e2724-f899-e050-961b-0de4-1d59c0d5/thumbnail?height\\u003d108\\u0026width\\u003d108\",\n" +
            "            \"initials\": \"T\",\n" +
            "            \"isSecure\": true,\n" +
            "            \"lightModeHexColor\": \"#323437\"\n" +
            "          }\n" +
            "        },\n" +
            "        \"contacts\": [],\n" +
            "        \"displayName\": \"Tucson\",\n" +
            "        \"endpoints\": [\n" +
            "          {\n" +
            "            \"__typename\": \"Endpoint\",\n" +
            "            \"addressableValue\": \"APP:entity_1DEJGC8I7H000::\",\n" +
            "            \"channel\": \"APP\",\n" +
            "            \"displayValue\": \"Tucson\",\n" +
            "            \"endpoint\": {\n" +
            "              \"__typename\": \"Endpoint\",\n" +
            "              \"addressableValue\": \"APP:entity_1DEJGC8I7H000::\",\n" +
            "              \"channel\": \"APP\",\n" +
            "              \"displayValue\": \"Tucson\",\n" +
            "              \"id\": \"entity_1DEJGC8I7H000\",\n" +
            "              \"isInternal\": true,\n" +
            "              \"label\": \"\"\n" +
            "            },\n" +
            "            \"id\": \"entity_1DEJGC8I7H000\",\n" +
            "            \"isInternal\": true,\n" +
            "            \"label\": \"\"\n" +
            "          }\n" +
            "        ],\n" +
            "        \"gender\": \"UNKNOWN\",\n" +
            "        \"groupName\": \"Tucson\",\n" +
            "        \"hasAccount\": true,\n" +
            "        \"hasProfile\": false,\n" +
            "        \"id\": \"entity_1DEJGC8I7H000\",\n" +
            "        \"initials\": \"T\",\n" +
            "        \"isGroup\": true,\n" +
            "        \"isInternal\": true,\n" +
            "        \"isPhone\": false,\n" +
            "        \"saved\": true\n" +
            "      },\n" +
            "      \"id\": \"entity_1DEJGC8I7H000\"\n" +
            "    },\n" +
            "    \"actorEntityID\": \"entity_1DEJGC8I7H000\",\n" +
            "    \"allowEdit\": true,\n" +
            "    \"enabled\": false,\n" +
            "    \"id\": \"tmg_210B1OJRT5O00\",\n" +
            "    \"messages\": [\n" +
            "      {\n" +
            "        \"summary\": \"{post_message.exposed_poster_prefix}Vtgey\",\n" +
            "        \"summaryMarkup\": \"\",\n" +
            "        \"textMarkup\": \"Vtgey\"\n" +
            "      }\n" +
            "    ],\n" +
            "    \"schedule\": {\n" +
            "      \"__typename\": \"Schedule\",\n" +
            "      \"schedule\": {\n" +
            "        \"enabled\": true,\n" +
            "        \"id\": \"scheduleResourceAssociation_2H88R60NQCO00:schedule_2G9H9V19P7G00\",\n" +
            "        \"name\": \"Weekend Schedule\"\n" +
            "      }\n" +
            "    },\n" +
            "    \"title\": \"Uvveti\",\n" +
            "    \"triggers\": [\n" +
            "      {\n" +
            "        \"__typename\": \"AwayMessageNormeMexTrigger\",\n" +
            "        \"onAwayMessageNormeMexTrigger\": {\n" +
            "          \"destination\": \"+15555550103\",\n" +
            "          \"endpoint\": {\n" +
            "            \"__typename\": \"Endpoint\",\n" +
            "            \"addressableValue\": \"SMS:entityContact_27RJIIOH3D800::\",\n" +
            "            \"channel\": \"SMS\",\n" +
            "            \"displayValue\": \"(555) 555-0103\",\n" +
            "            \"endpoint\": {\n" +
            "              \"__typename\": \"Endpoint\",\n" +
            "              \"addressableValue\": \"SMS:entityContact_27RJIIOH3D800::\",\n" +
            "              \"channel\": \"SMS\",\n" +
            "              \"displayValue\": \"(555) 555-0103\",\n" +
            "              \"id\": \"+15555550103\",\n" +
            "              \"isInternal\": true,\n" +
            "              \"label\": \"Tucson Test\"\n" +
            "            },\n" +
            "            \"id\": \"+15555550103\",\n" +
            "            \"isInternal\": true,\n" +
            "            \"label\": \"Tucson Test\"\n" +
            "          },\n" +
            "          \"inboundChannel\": \"SMS\",\n" +
            "          \"tags\": []\n" +
            "        }\n" +
            "      },\n" +
            "      {\n" +
            "        \"__typename\": \"AwayMessageNormeMexTrigger\",\n" +
            "        \"onAwayMessageNormeMexTrigger\": {\n" +
            "          \"destination\": \"+15555550104\",\n" +
            "          \"endpoint\": {\n" +
            "            \"__typename\": \"Endpoint\",\n" +
            "            \"addressableValue\": \"SMS:entityContact_2B6JU7M9I1000::\",\n" +
            "            \"channel\": \"SMS\",\n" +
            "            \"displayValue\": \"(555) 555-0104\",\n" +
            "            \"endpoint\": {\n" +
            "              \"__typename\": \"Endpoint\",\n" +
            "              \"addressableValue\": \"SMS:entityContact_2B6JU7M9I1000::\",\n" +
            "              \"channel\": \"SMS\",\n" +
            "              \"displayValue\": \"(555) 555-0104\",\n" +
            "              \"id\": \"+15555550104\",\n" +
            "              \"isInternal\": true,\n" +
            "              \"label\": \"Tucson\"\n" +
            "            },\n" +
            "            \"id\": \"+15555550104\",\n" +
            "            \"isInternal\": true,\n" +
            "            \"label\": \"Tucson\"\n" +
            "          },\n" +
            "          \"inboundChannel\": \"SMS\",\n" +
            "          \"tags\": []\n" +
            "        }\n" +
            "      },\n" +
            "      {\n" +
            "        \"__typename\": \"AwayMessageNormeMexTrigger\",\n" +
            "        \"onAwayMessageNormeMexTrigger\": {\n" +
            "          \"destination\": \"organizationCode_1ENIQ8FK6H800\",\n" +
            "          \"endpoint\": {\n" +
            "            \"__typename\": \"Endpoint\",\n" +
            "            \"addressableValue\": \"APP:organizationCode_1ENIQ8FK6H800::\",\n" +
            "            \"channel\": \"APP\",\n" +
            "            \"displayValue\": \"invite.app.example/buycrygoby\",\n" +
            "            \"endpoint\": {\n" +
            "              \"__typename\": \"Endpoint\",\n" +
            "              \"addressableValue\": \"APP:organizationCode_1ENIQ8FK6H800::\",\n" +
            "              \"channel\": \"APP\",\n" +
            "              \"displayValue\": \"invite.app.example/buycrygoby\",\n" +
            "              \"id\": \"organizationCode_1ENIQ8FK6H800\",\n" +
            "              \"isInternal\": true,\n" +
            "              \"label\": \"Fun\"\n" +
            "            },\n" +
            "            \"id\": \"organizationCode_1ENIQ8FK6H800\",\n" +
            "            \"isInternal\": true,\n" +
            "            \"label\": \"Fun\"\n" +
            "          },\n" +
            "          \"inboundChannel\": \"APP\",\n" +
            "          \"tags\": []\n" +
            "        }\n" +
            "      },\n" +
            "      {\n" +
            "        \"__typename\": \"AwayMessageNormeMexTrigger\",\n" +
            "        \"onAwayMessageNormeMexTrigger\": {\n" +
            "          \"destination\": \"organizationCode_1ICQOHP3CN000\",\n" +
            "          \"endpoint\": {\n" +
            "            \"__typename\": \"Endpoint\",\n" +
            "            \"addressableValue\": \"APP:organizationCode_1ICQOHP3CN000::\",\n" +
            "            \"channel\": \"APP\",\n" +
            "            \"displayValue\": \"invite.app.example/067660544392\",\n" +
            "            \"endpoint\": {\n" +
            "              \"__typename\": \"Endpoint\",\n" +
            "              \"addressableValue\": \"APP:organizationCode_1ICQOHP3CN000::\",\n" +
            "              \"channel\": \"APP\",\n" +
            "              \"displayValue\": \"invite.app.example/067660544392\",\n" +
            "              \"id\": \"organizationCode_1ICQOHP3CN000\",\n" +
            "              \"isInternal\": true,\n" +
            "              \"label\": \"Had\"\n" +
            "            },\n" +
            "            \"id\": \"organizationCode_1ICQOHP3CN000\",\n" +
            "            \"isInternal\": true,\n" +
            "            \"label\": \"Had\"\n" +
            "          },\n" +
            "          \"inboundChannel\": \"APP\",\n" +
            "          \"tags\": []\n" +
            "        }\n" +
            "      },\n" +
            "      {\n" +
            "        \"__typename\": \"AwayMessageNormeMexTrigger\",\n" +
            "        \"onAwayMessageNormeMexTrigger\": {\n" +
            "          \"destination\": \"organizationCode_1ICS0V8GF4800\",\n" +
            "          \"endpoint\": {\n" +
            "            \"__typename\": \"Endpoint\",\n" +
            "            \"addressableValue\": \"APP:organizationCode_1ICS0V8GF4800::\",\n" +
            "            \"channel\": \"APP\",\n" +
            "            \"displayValue\": \"invite.app.example/001202844246\",\n" +
            "            \"endpoint\": {\n" +
            "              \"__typename\": \"Endpoint\",\n" +
            "              \"addressableValue\": \"APP:organizationCode_1ICS0V8GF4800::\",\n" +
            "              \"channel\": \"APP\",\n" +
            "              \"displayValue\": \"invite.app.example/001202844246\",\n" +
            "              \"id\": \"organizationCode_1ICS0V8GF4800\",\n" +
            "              \"isInternal\": true,\n" +
            "              \"label\": \"Me included f\"\n" +
            "            },\n" +
            "            \"id\": \"organizationCode_1ICS0V8GF4800\",\n" +
            "            \"isInternal\": true,\n" +
            "            \"label\": \"Me included f\"\n" +
            "          },\n" +
            "          \"inboundChannel\": \"APP\",\n" +
            "          \"tags\": []\n" +
            "        }\n" +
            "      }\n" +
            "    ]\n" +
            "  },\n" +
            "  {\n" +
            "    \"actor\": {\n" +
            "      \"__typename\": \"Entity\",\n" +
            "      \"entity\": {\n" +
            "        \"__typename\": \"Entity\",\n" +
            "        \"allowEdit\": true,\n" +
            "        \"avatarObject\": {\n" +
            "          \"__typename\": \"Avatar\",\n" +
            "          \"avatar\": {\n" +
            "            \"darkModeHexColor\": \"#D7D9DE\",\n" +
            "            \"image\": {\n" +
            "              \"__typename\": \"Image\",\n" +
            "              \"image\": {\n" +
            "                \"url\": \"https://media.app.example/media/f28e2724-f899-e050-961b-0de4-1d59c0d5/thumbnail?height\\u003d108\\u0026width\\u003d108\"\n" +
            "              }\n" +
            "            },\n" +
            "            \"imageURL\": \"https://media.app.example/media/f28e2724-f899-e050-961b-0de4-1d59c0d5/thumbnail?height\\u003d108\\u0026width\\u003d108\",\n" +
            "            \"initials\": \"T\",\n" +
            "            \"isSecure\": true,\n" +
            "            \"lightModeHexColor\": \"#323437\"\n" +
            "          }\n" +
            "        },\n" +
            "        \"contacts\": [],\n" +
            "        \"displayName\": \"Tucson\",\n" +
            "        \"endpoints\": [\n" +
            "          {\n" +
            "            \"__typename\": \"Endpoint\",\n" +
            "            \"addressableValue\": \"APP:entity_1DEJGC8I7H000::\",\n" +
            "            \"channel\": \"APP\",\n" +
            "            \"displayValue\": \"Tucson\",\n" +
            "            \"endpoint\": {\n" +
            "              \"__typename\": \"Endpoint\",\n" +
            "              \"addressableValue\": \"APP:entity_1DEJGC8I7H000::\",\n" +
            "              \"channel\": \"APP\",\n" +
            "              \"displayValue\": \"Tucson\",\n" +
            "              \"id\": \"entity_1DEJGC8I7H000\",\n" +
            "              \"isInternal\": true,\n" +
            "              \"label\": \"\"\n" +
            "            },\n" +
            "            \"id\": \"entity_1DEJGC8I7H000\",\n" +
            "            \"isInternal\": true,\n" +
            "            \"label\": \"\"\n" +
            "          }\n" +
            "        ],\n" +
            "        \"gender\": \"UNKNOWN\",\n" +
            "        \"groupName\": \"Tucson\",\n" +
            "        \"hasAccount\": true,\n" +
            "        \"hasProfile\": false,\n" +
            "        \"id\": \"entity_1DEJGC8I7H000\",\n" +
            "        \"initials\": \"T\",\n" +
            "        \"isGroup\": true,\n" +
            "        \"isInternal\": true,\n" +
            "        \"isPhone\": false,\n" +
            "        \"saved\": true\n" +
            "      },\n" +
            "      \"id\": \"entity_1DEJGC8I7H000\"\n" +
            "    },\n" +
            "    \"actorEntityID\": \"entity_1DEJGC8I7H000\",\n" +
            "    \"allowEdit\": true,\n" +
            "    \"enabled\": true,\n" +
            "    \"id\": \"tmg_2HG2GDCPA6800\",\n" +
            "    \"messages\": [\n" +
            "      {\n" +
            "        \"attachments\": [\n" +
            "          {\n" +
            "            \"__typename\": \"Attachment\",\n" +
            "            \"attachment\": {\n" +
            "              \"data\": {\n" +
            "                \"__typename\": \"ImageAttachment\",\n" +
            "                \"onImageAttachment\": {\n" +
            "                  \"full\": {\n" +
            "                    \"url\": \"https://media.app.example/media/a952991e-0fbe-5357-e33f-df0f-3473896b/view/a952991e-0fbe-5357-e33f-df0f-3473896b.png?filename\\u003da952991e-0fbe-5357-e33f-df0f-3473896b.png\\u0026mimetype\\u003dimage%2Fpng\\u0026usage\\u003dPOST_ATTACHMENT\"\n" +
            "                  },\n" +
            "                  \"mimetype\": \"image/png\",\n" +
            "                  \"thumbnail\": {\n" +
            "                    \"height\": 450,\n" +
            "                    \"url\": \"https://media.app.example/media/a952991e-0fbe-5357-e33f-df0f-3473896b/thumbnail?height\\u003d450\\u0026mimetype\\u003dimage%2Fpng\\u0026width\\u003d450\",\n" +
            "                    \"width\": 450\n" +
            "                  },\n" +
            "                  \"thumbnailURL\": \"https://media.app.example/media/a952991e-0fbe-5357-e33f-df0f-3473896b/thumbnail?mimetype\\u003dimage%2Fpng\",\n" +
            "                  \"url\": \"https://media.app.example/media/a952991e-0fbe-5357-e33f-df0f-3473896b/view/Screenshot_20230307-114627.png?filename\\u003dScreenshot_20230307-114627.png\\u0026mimetype\\u003dimage%2Fpng\\u0026usage\\u003dPOST_ATTACHMENT\"\n" +
            "                }\n" +
            "              },\n" +
            "              \"dataID\": \"a952991e-0fbe-5357-e33f-df0f-3473896b\",\n" +
            "              \"originalTitle\": \"Screenshot_20230307-114627.png\",\n" +
            "              \"title\": \"Screenshot_20230307-114627.png\",\n" +
            "              \"type\": \"IMAGE\",\n" +
            "              \"url\": \"https://media.app.example/media/a952991e-0fbe-5357-e33f-df0f-3473896b/view/Screenshot_20230307-114627.png?filename\\u003dScreenshot_20230307-114627.png\\u0026mimetype\\u003dimage%2Fpng\\u0026usage\\u003dPOST_ATTACHMENT\"\n" +
            "            }\n" +
            "          }\n" +
            "        ],\n" +
            "        \"summary\": \"{post_message.exposed_poster_prefix}Creek NFL hmm go \\nCreek NFL hmm go FB @Tucson\",\n" +
            "        \"summaryMarkup\": \"\",\n" +
            "        \"textMarkup\": \"Creek NFL hmm go \\nCreek NFL hmm go FB \\u003cref id\\u003d\\\"entity_1DEJGC8I7H000\\\" type\\u003d\\\"entity\\\"\\u003eTucson\\u003c/ref\\u003e\"\n" +
            "      }\n" +
            "    ],\n" +
            "    \"title\": \"testgg\",\n" +
            "    \"triggers\": [\n" +
            "      {\n" +
            "        \"__typename\": \"AwayMessageNormeMexTrigger\",\n" +
            "        \"onAwayMessageNormeMexTrigger\": {\n" +
            "          \"destination\": \"organizationCode_1ENIQ8FK6H800\",\n" +
            "          \"endpoint\": {\n" +
            "            \"__typename\": \"Endpoint\",\n" +
            "            \"addressableValue\": \"APP:organizationCode_1ENIQ8FK6H800::\",\n" +
            "            \"channel\": \"APP\",\n" +
            "            \"displayValue\": \"invite.app.example/buycrygoby\",\n" +
            "            \"endpoint\": {\n" +
            "              \"__typename\": \"Endpoint\",\n" +
            "              \"addressableValue\": \"APP:organizationCode_1ENIQ8FK6H800::\",\n" +
            "              \"channel\": \"APP\",\n" +
            "              \"displayValue\": \"invite.app.example/buycrygoby\",\n" +
            "              \"id\": \"organizationCode_1ENIQ8FK6H800\",\n" +
            "              \"isInternal\": true,\n" +
            "              \"label\": \"Fun\"\n" +
            "            },\n" +
            "            \"id\": \"organizationCode_1ENIQ8FK6H800\",\n" +
            "            \"isInternal\": true,\n" +
            "            \"label\": \"Fun\"\n" +
            "          },\n" +
            "          \"filter\": {\n" +
            "            \"expressions\": [\n" +
            "              {\n" +
            "                \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                \"autoReplyThreadQueryExpression\": {\n" +
            "                  \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                  \"onThreadQueryExpressionTags\": {\n" +
            "                    \"not\": false,\n" +
            "                    \"tags\": [\n" +
            "                      \"cool\"\n" +
            "                    ]\n" +
            "                  }\n" +
            "                }\n" +
            "              }\n" +
            "            ]\n" +
            "          },\n" +
            "          \"inboundChannel\": \"APP\",\n" +
            "          \"tags\": [\n" +
            "            \"cool\"\n" +
            "          ]\n" +
            "        }\n" +
            "      }\n" +
            "    ]\n" +
            "  },\n" +
            "  {\n" +
            "    \"actor\": {\n" +
            "      \"__typename\": \"Entity\",\n" +
            "      \"entity\": {\n" +
            "        \"__typename\": \"Entity\",\n" +
            "        \"allowEdit\": true,\n" +
            "        \"avatarObject\": {\n" +
            "          \"__typename\": \"Avatar\",\n" +
            "          \"avatar\": {\n" +
            "            \"darkModeHexColor\": \"#D7D9DE\",\n" +
            "            \"image\": {\n" +
            "              \"__typename\": \"Image\",\n" +
            "              \"image\": {\n" +
            "                \"url\": \"https://media.app.example/media/f28e2724-f899-e050-961b-0de4-1d59c0d5/thumbnail?height\\u003d108\\u0026width\\u003d108\"\n" +
            "              }\n" +
            "            },\n" +
            "            \"imageURL\": \"https://media.app.example/media/f28e2724-f899-e050-961b-0de4-1d59c0d5/thumbnail?height\\u003d108\\u0026width\\u003d108\",\n" +
            "            \"initials\": \"T\",\n" +
            "            \"isSecure\": true,\n" +
            "            \"lightModeHexColor\": \"#323437\"\n" +
            "          }\n" +
            "        },\n" +
            "        \"contacts\": [],\n" +
            "        \"displayName\": \"Tucson\",\n" +
            "        \"endpoints\": [\n" +
            "          {\n" +
            "            \"__typename\": \"Endpoint\",\n" +
            "            \"addressableValue\": \"APP:entity_1DEJGC8I7H000::\",\n" +
            "            \"channel\": \"APP\",\n" +
            "            \"displayValue\": \"Tucson\",\n" +
            "            \"endpoint\": {\n" +
            "              \"__typename\": \"Endpoint\",\n" +
            "              \"addressableValue\": \"APP:entity_1DEJGC8I7H000::\",\n" +
            "              \"channel\": \"APP\",\n" +
            "              \"displayValue\": \"Tucson\",\n" +
            "              \"id\": \"entity_1DEJGC8I7H000\",\n" +
            "              \"isInternal\": true,\n" +
            "              \"label\": \"\"\n" +
            "            },\n" +
            "            \"id\": \"entity_1DEJGC8I7H000\",\n" +
            "            \"isInternal\": true,\n" +
            "            \"label\": \"\"\n" +
            "          }\n" +
            "        ],\n" +
            "        \"gender\": \"UNKNOWN\",\n" +
            "        \"groupName\": \"Tucson\",\n" +
            "        \"hasAccount\": true,\n" +
            "        \"hasProfile\": false,\n" +
            "        \"id\": \"entity_1DEJGC8I7H000\",\n" +
            "        \"initials\": \"T\",\n" +
            "        \"isGroup\": true,\n" +
            "        \"isInternal\": true,\n" +
            "        \"isPhone\": false,\n" +
            "        \"saved\": true\n" +
            "      },\n" +
            "      \"id\": \"entity_1DEJGC8I7H000\"\n" +
            "    },\n" +
            "    \"actorEntityID\": \"entity_1DEJGC8I7H000\",\n" +
            "    \"allowEdit\": true,\n" +
            "    \"enabled\": true,\n" +
            "    \"id\": \"tmg_2HG8PSLHQEO00\",\n" +
            "    \"messages\": [\n" +
            "      {\n" +
            "        \"summary\": \"{post_message.exposed_poster_prefix}hello how are you https://www.google.com/\\n\\nGo to billing\",\n" +
            "        \"summaryMarkup\": \"\",\n" +
            "        \"textMarkup\": \"hello \\u003ca href\\u003d\\\"https://www.google.com/\\\"\\u003ehow\\u003c/a\\u003e are you https://www.google.com/\\n\\nGo to \\u003ca href\\u003d\\\"https://web.app.example/org/entity_1DEJGC8I7H000/settings/billing\\\"\\u003ebilling\\u003c/a\\u003e\"\n" +
            "      }\n" +
            "    ],\n" +
            "    \"title\": \"testing\",\n" +
            "    \"triggers\": [\n" +
            "      {\n" +
            "        \"__typename\": \"AwayMessageNormeMexTrigger\",\n" +
            "        \"onAwayMessageNormeMexTrigger\": {\n" +
            "          \"destination\": \"organizationCode_1ENIQ8FK6H800\",\n" +
            "          \"endpoint\": {\n" +
            "            \"__typename\": \"Endpoint\",\n" +
            "            \"addressableValue\": \"APP:organizationCode_1ENIQ8FK6H800::\",\n" +
            "            \"channel\": \"APP\",\n" +
            "            \"displayValue\": \"invite.app.example/buycrygoby\",\n" +
            "            \"endpoint\": {\n" +
            "              \"__typename\": \"Endpoint\",\n" +
            "              \"addressableValue\": \"APP:organizationCode_1ENIQ8FK6H800::\",\n" +
            "              \"channel\": \"APP\",\n" +
            "              \"displayValue\": \"invite.app.example/buycrygoby\",\n" +
            "              \"id\": \"organizationCode_1ENIQ8FK6H800\",\n" +
            "              \"isInternal\": true,\n" +
            "              \"label\": \"Fun\"\n" +
            "            },\n" +
            "            \"id\": \"organizationCode_1ENIQ8FK6H800\",\n" +
            "            \"isInternal\": true,\n" +
            "            \"label\": \"Fun\"\n" +
            "          },\n" +
            "          \"inboundChannel\": \"APP\",\n" +
            "          \"tags\": []\n" +
            "        }\n" +
            "      }\n" +
            "    ]\n" +
            "  },\n" +
            "  {\n" +
            "    \"actor\": {\n" +
            "      \"__typename\": \"Entity\",\n" +
            "      \"entity\": {\n" +
            "        \"__typename\": \"Entity\",\n" +
            "        \"allowEdit\": true,\n" +
            "        \"avatarObject\": {\n" +
            "          \"__typename\": \"Avatar\",\n" +
            "          \"avatar\": {\n" +
            "            \"darkModeHexColor\": \"#D7D9DE\",\n" +
            "            \"image\": {\n" +
            "              \"__typename\": \"Image\",\n" +
            "              \"image\": {\n" +
            "                \"url\": \"https://media.app.example/media/09c9224f-8b67-d34d-9abe-fe4b-e21d8ee6/thumbnail?height\\u003d108\\u0026width\\u003d108\"\n" +
            "              }\n" +
            "            },\n" +
            "            \"imageURL\": \"https://media.app.example/media/09c9224f-8b67-d34d-9abe-fe4b-e21d8ee6/thumbnail?height\\u003d108\\u0026width\\u003d108\",\n" +
            "            \"initials\": \"R\",\n" +
            "            \"isSecure\": true,\n" +
            "            \"lightModeHexColor\": \"#323437\"\n" +
            "          }\n" +
            "        },\n" +
            "        \"contacts\": [],\n" +
            "        \"displayName\": \"Riley Jones, Assistant Office Manager Finance, Remote Office, Utrecht, Netherlands\",\n" +
            "        \"endpoints\": [\n" +
            "          {\n" +
            "            \"__typename\": \"Endpoint\",\n" +
            "            \"addressableValue\": \"APP:entity_1DEJGC8PFA000::\",\n" +
            "            \"channel\": \"APP\",\n" +
            "            \"displayValue\": \"Riley Jones, Assistant Office Manager Finance, Remote Office, Utrecht, Netherlands\",\n" +
            "            \"endpoint\": {\n" +
            "              \"__typename\": \"Endpoint\",\n" +
            "              \"addressableValue\": \"APP:entity_1DEJGC8PFA000::\",\n" +
            "              \"channel\": \"APP\",\n" +
            "              \"displayValue\": \"Riley Jones, Assistant Office Manager Finance, Remote Office, Utrecht, Netherlands\",\n" +
            "              \"id\": \"entity_1DEJGC8PFA000\",\n" +
            "              \"isInternal\": true,\n" +
            "              \"label\": \"\"\n" +
            "            },\n" +
            "            \"id\": \"entity_1DEJGC8PFA000\",\n" +
            "            \"isInternal\": true,\n" +
            "            \"label\": \"\"\n" +
            "          }\n" +
            "        ],\n" +
            "        \"firstName\": \"Gh\",\n" +
            "        \"gender\": \"UNKNOWN\",\n" +
            "        \"hasAccount\": true,\n" +
            "        \"hasProfile\": true,\n" +
            "        \"id\": \"entity_1DEJGC8PFA000\",\n" +
            "        \"initials\": \"R\",\n" +
            "        \"isGroup\": false,\n" +
            "        \"isInternal\": true,\n" +
            "        \"isPhone\": false,\n" +
            "        \"lastName\": \"Gyh\",\n" +
            "        \"longTitle\": \"MD\",\n" +
            "        \"saved\": true,\n" +
            "        \"shortTitle\": \"NCC, CS, LPCDD\"\n" +
            "      },\n" +
            "      \"id\": \"entity_1DEJGC8PFA000\"\n" +
            "    },\n" +
            "    \"actorEntityID\": \"entity_1DEJGC8PFA000\",\n" +
            "    \"allowEdit\": true,\n" +
            "    \"enabled\": true,\n" +
            "    \"id\": \"tmg_2HGO6T95PFO00\",\n" +
            "    \"messages\": [\n" +
            "      {\n" +
            "        \"attachments\": [\n" +
            "          {\n" +
            "            \"__typename\": \"Attachment\",\n" +
            "            \"attachment\": {\n" +
            "              \"data\": {\n" +
            "                \"__typename\": \"BannerButtonAttachment\",\n" +
            "                \"onBannerButtonAttachment\": {\n" +
            "                  \"ctaText\": \"View File\",\n" +
            "                  \"iconURL\": \"https://cdn.app.example/caremessenger/icon_file.png\",\n" +
            "                  \"tapURL\": \"https://media.app.example/media/8531265a-93e6-eee3-7f09-d34e-eaf3059d/view/dummy.pdf?filename\\u003ddummy.pdf\\u0026mimetype\\u003dapplication%2Fpdf\\u0026usage\\u003dPOST_ATTACHMENT\",\n" +
            "                  \"title\": \"dummy.pdf\"\n" +
            "                }\n" +
            "              },\n" +
            "              \"dataID\": \"8531265a-93e6-eee3-7f09-d34e-eaf3059d\",\n" +
            "              \"originalTitle\": \"dummy.pdf\",\n" +
            "              \"title\": \"dummy.pdf\",\n" +
            "              \"type\": \"DOCUMENT\",\n" +
            "              \"url\": \"https://media.app.example/media/8531265a-93e6-eee3-7f09-d34e-eaf3059d/view/dummy.pdf?filename\\u003ddummy.pdf\\u0026mimetype\\u003dapplication%2Fpdf\\u0026usage\\u003dPOST_ATTACHMENT\"\n" +
            "            }\n" +
            "          },\n" +
            "          {\n" +
            "            \"__typename\": \"Attachment\",\n" +
            "            \"attachment\": {\n" +
            "              \"data\": {\n" +
            "                \"__typename\": \"AudioAttachment\",\n" +
            "                \"onAudioAttachment\": {\n" +
            "                  \"__typename\": \"AudioAttachment\",\n" +
            "                  \"audioAttachment\": {\n" +
            "                    \"durationInSeconds\": 42.083265306,\n" +
            "                    \"mimetype\": \"audio/mpeg\",\n" +
            "                    \"url\": \"https://media.app.example/media/ebd51e67-a3dd-5da5-3f1b-4402-d9426833/view/ebd51e67-a3dd-5da5-3f1b-4402-d9426833?filename\\u003debd51e67-a3dd-5da5-3f1b-4402-d9426833\\u0026mimetype\\u003daudio%2Fmpeg\\u0026usage\\u003dPOST_ATTACHMENT\"\n" +
            "                  }\n" +
            "                }\n" +
            "              },\n" +
            "              \"dataID\": \"ebd51e67-a3dd-5da5-3f1b-4402-d9426833\",\n" +
            "              \"originalTitle\": \"file_example_MP3_700KB.mp3\",\n" +
            "              \"title\": \"file_example_MP3_700KB.mp3\",\n" +
            "              \"type\": \"AUDIO\",\n" +
            "              \"url\": \"https://media.app.example/media/ebd51e67-a3dd-5da5-3f1b-4402-d9426833/view/ebd51e67-a3dd-5da5-3f1b-4402-d9426833?filename\\u003debd51e67-a3dd-5da5-3f1b-4402-d9426833\\u0026mimetype\\u003daudio%2Fmpeg\\u0026usage\\u003dPOST_ATTACHMENT\"\n" +
            "            }\n" +
            "          },\n" +
            "          {\n" +
            "            \"__typename\": \"Attachment\",\n" +
            "            \"attachment\": {\n" +
            "              \"data\": {\n" +
            "                \"__typename\": \"ImageAttachment\",\n" +
            "                \"onImageAttachment\": {\n" +
            "                  \"full\": {\n" +
            "                    \"url\": \"https://media.app.example/media/55f023f6-1377-42c3-a73e-c9d3-bb9412b2/view/55f023f6-1377-42c3-a73e-c9d3-bb9412b2.jpeg?filename\\u003d55f023f6-1377-42c3-a73e-c9d3-bb9412b2.jpeg\\u0026mimetype\\u003dimage%2Fjpeg\\u0026usage\\u003dPOST_ATTACHMENT\"\n" +
            "                  },\n" +
            "                  \"mimetype\": \"image/jpeg\",\n" +
            "                  \"thumbnail\": {\n" +
            "                    \"height\": 450,\n" +
            "                    \"url\": \"https://media.app.example/media/55f023f6-1377-42c3-a73e-c9d3-bb9412b2/thumbnail?height\\u003d450\\u0026mimetype\\u003dimage%2Fjpeg\\u0026width\\u003d450\",\n" +
            "                    \"width\": 450\n" +
            "                  },\n" +
            "                  \"thumbnailURL\": \"https://media.app.example/media/55f023f6-1377-42c3-a73e-c9d3-bb9412b2/thumbnail?mimetype\\u003dimage%2Fjpeg\",\n" +
            "                  \"url\": \"https://media.app.example/media/55f023f6-1377-42c3-a73e-c9d3-bb9412b2/view/PXL_20250609_160842544.jpg?filename\\u003dPXL_20250609_160842544.jpg\\u0026mimetype\\u003dimage%2Fjpeg\\u0026usage\\u003dPOST_ATTACHMENT\"\n" +
            "                }\n" +
            "              },\n" +
            "              \"dataID\": \"55f023f6-1377-42c3-a73e-c9d3-bb9412b2\",\n" +
            "              \"originalTitle\": \"PXL_20250609_160842544.jpg\",\n" +
            "              \"title\": \"PXL_20250609_160842544.jpg\",\n" +
            "              \"type\": \"IMAGE\",\n" +
            "              \"url\": \"https://media.app.example/media/55f023f6-1377-42c3-a73e-c9d3-bb9412b2/view/PXL_20250609_160842544.jpg?filename\\u003dPXL_20250609_160842544.jpg\\u0026mimetype\\u003dimage%2Fjpeg\\u0026usage\\u003dPOST_ATTACHMENT\"\n" +
            "            }\n" +
            "          }\n" +
            "        ],\n" +
            "        \"summary\": \"{post_message.exposed_poster_prefix}Thanks for reaching out! I\\u0027m currently unavailable and will get back to you as soon as possible.\\nIf it\\u0027s urgent, please contact https://www.google.com/.\\nOtherwise, I\u2019ll respond once I\u2019m back.\\nGo to billing.\\nBest regards,\",\n" +
            "        \"summaryMarkup\": \"\",\n" +
            "        \"textMarkup\": \"Thanks for reaching out! I\\u0026#39;m currently unavailable and <ref>Sample</ref> will get back to you as soon as possible.\\nIf it\\u0026#39;s urgent, please contact https://www.google.com/.\\nOtherwise, I\u2019ll respond once I\u2019m back.\\nGo to \\u003ca href\\u003d\\\"https://web.app.example/org/entity_1DEJGC8I7H000/settings/billing\\\"\\u003ebilling\\u003c/a\\u003e.\\nBest regards,\"\n" +
            "      }\n" +
            "    ],\n" +
            "    \"schedule\": {\n" +
            "      \"__typename\": \"Schedule\",\n" +
            "      \"schedule\": {\n" +
            "        \"enabled\": true,\n" +
            "        \"id\": \"scheduleResourceAssociation_2HI4FOQG64O00:schedule_2G9HBU3097G00\",\n" +
            "        \"name\": \"Riley\\u0027s Schedule\"\n" +
            "      }\n" +
            "    },\n" +
            "    \"title\": \"Business Hour Reply\",\n" +
            "    \"triggers\": [\n" +
            "      {\n" +
            "        \"__typename\": \"AwayMessageNormeMexTrigger\",\n" +
            "        \"onAwayMessageNormeMexTrigger\": {\n" +
            "          \"destination\": \"+15555550105\",\n" +
            "          \"endpoint\": {\n" +
            "            \"__typename\": \"Endpoint\",\n" +
            "            \"addressableValue\": \"SMS:entityContact_286C9Q9IQ8O00::\",\n" +
            "            \"channel\": \"SMS\",\n" +
            "            \"displayValue\": \"(555) 555-0105\",\n" +
            "            \"endpoint\": {\n" +
            "              \"__typename\": \"Endpoint\",\n" +
            "              \"addressableValue\": \"SMS:entityContact_286C9Q9IQ8O00::\",\n" +
            "              \"channel\": \"SMS\",\n" +
            "              \"displayValue\": \"(555) 555-0105\",\n" +
            "              \"id\": \"+15555550105\",\n" +
            "              \"isInternal\": true,\n" +
            "              \"label\": \"Tucson 2\"\n" +
            "            },\n" +
            "            \"id\": \"+15555550105\",\n" +
            "            \"isInternal\": true,\n" +
            "            \"label\": \"Tucson 2\"\n" +
            "          },\n" +
            "          \"filter\": {\n" +
            "            \"expressions\": [\n" +
            "              {\n" +
            "                \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                \"autoReplyThreadQueryExpression\": {\n" +
            "                  \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                  \"onThreadQueryExpressionTags\": {\n" +
            "                    \"not\": false,\n" +
            "                    \"tags\": [\n" +
            "                      \"123\",\n" +
            "                      \"1234\",\n" +
            "                      \"Bump\",\n" +
            "                      \"can\"\n" +
            "                    ]\n" +
            "                  }\n" +
            "                }\n" +
            "              },\n" +
            "              {\n" +
            "                \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                \"autoReplyThreadQueryExpression\": {\n" +
            "                  \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                  \"onThreadQueryExpressionTags\": {\n" +
            "                    \"not\": false,\n" +
            "                    \"tags\": [\n" +
            "                      \"contact#1234\"\n" +
            "                    ]\n" +
            "                  }\n" +
            "                }\n" +
            "              },\n" +
            "              {\n" +
            "                \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                \"autoReplyThreadQueryExpression\": {\n" +
            "                  \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                  \"onThreadQueryExpressionTags\": {\n" +
            "                    \"not\": false,\n" +
            "                    \"tags\": [\n" +
            "                      \"contact#we\"\n" +
            "                    ]\n" +
            "                  }\n" +
            "                }\n" +
            "              },\n" +
            "              {\n" +
            "                \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                \"autoReplyThreadQueryExpression\": {\n" +
            "                  \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                  \"onThreadQueryExpressionTags\": {\n" +
            "                    \"not\": false,\n" +
            "                    \"tags\": [\n" +
            "                      \"contact#still\"\n" +
            "                    ]\n" +
            "                  }\n" +
            "                }\n" +
            "              },\n" +
            "              {\n" +
            "                \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                \"autoReplyThreadQueryExpression\": {\n" +
            "                  \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                  \"onThreadQueryExpressionTags\": {\n" +
            "                    \"not\": false,\n" +
            "                    \"tags\": [\n" +
            "                      \"contact#Mono\"\n" +
            "                    ]\n" +
            "                  }\n" +
            "                }\n" +
            "              },\n" +
            "              {\n" +
            "                \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                \"autoReplyThreadQueryExpression\": {\n" +
            "                  \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                  \"onThreadQueryExpressionTags\": {\n" +
            "                    \"not\": false,\n" +
            "                    \"tags\": [\n" +
            "                      \"contact#senior\"\n" +
            "                    ]\n" +
            "                  }\n" +
            "                }\n" +
            "              },\n" +
            "              {\n" +
            "                \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                \"autoReplyThreadQueryExpression\": {\n" +
            "                  \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                  \"onThreadQueryExpressionTags\": {\n" +
            "                    \"not\": false,\n" +
            "                    \"tags\": [\n" +
            "                      \"contact#visit\"\n" +
            "                    ]\n" +
            "                  }\n" +
            "                }\n" +
            "              },\n" +
            "              {\n" +
            "                \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                \"autoReplyThreadQueryExpression\": {\n" +
            "                  \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                  \"onThreadQueryExpressionTags\": {\n" +
            "                    \"not\": false,\n" +
            "                    \"tags\": [\n" +
            "                      \"contact#so\"\n" +
            "                    ]\n" +
            "                  }\n" +
            "                }\n" +
            "              },\n" +
            "              {\n" +
            "                \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                \"autoReplyThreadQueryExpression\": {\n" +
            "                  \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                  \"onThreadQueryExpressionTags\": {\n" +
            "                    \"not\": false,\n" +
            "                    \"tags\": [\n" +
            "                      \"contact#lol\"\n" +
            "                    ]\n" +
            "                  }\n" +
            "                }\n" +
            "              },\n" +
            "              {\n" +
            "                \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                \"autoReplyThreadQueryExpression\": {\n" +
            "                  \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                  \"onThreadQueryExpressionTags\": {\n" +
            "                    \"not\": false,\n" +
            "                    \"tags\": [\n" +
            "                      \"123\",\n" +
            "                      \"contact#123\"\n" +
            "                    ]\n" +
            "                  }\n" +
            "                }\n" +
            "              },\n" +
            "              {\n" +
            "                \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                \"autoReplyThreadQueryExpression\": {\n" +
            "                  \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                  \"onThreadQueryExpressionTags\": {\n" +
            "                    \"not\": false,\n" +
            "                    \"tags\": [\n" +
            "                      \"contact#give\",\n" +
            "                      \"give\"\n" +
            "                    ]\n" +
            "                  }\n" +
            "                }\n" +
            "              },\n" +
            "              {\n" +
            "                \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                \"autoReplyThreadQueryExpression\": {\n" +
            "                  \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                  \"onThreadQueryExpressionTags\": {\n" +
            "                    \"not\": false,\n" +
            "                    \"tags\": [\n" +
            "                      \"contact#dunno\",\n" +
            "                      \"dunno\"\n" +
            "                    ]\n" +
            "                  }\n" +
            "                }\n" +
            "              },\n" +
            "              {\n" +
            "                \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                \"autoReplyThreadQueryExpression\": {\n" +
            "                  \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                  \"onThreadQueryExpressionTags\": {\n" +
            "                    \"not\": false,\n" +
            "                    \"tags\": [\n" +
            "                      \"contact#cool\",\n" +
            "                      \"cool\"\n" +
            "                    ]\n" +
            "                  }\n" +
            "                }\n" +
            "              },\n" +
            "              {\n" +
            "                \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                \"autoReplyThreadQueryExpression\": {\n" +
            "                  \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                  \"onThreadQueryExpressionTags\": {\n" +
            "                    \"not\": false,\n" +
            "                    \"tags\": [\n" +
            "                      \"Devil\",\n" +
            "                      \"contact#Devil\"\n" +
            "                    ]\n" +
            "                  }\n" +
            "                }\n" +
            "              },\n" +
            "              {\n" +
            "                \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                \"autoReplyThreadQueryExpression\": {\n" +
            "                  \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                  \"onThreadQueryExpressionTags\": {\n" +
            "                    \"not\": false,\n" +
            "                    \"tags\": [\n" +
            "                      \"Duck\",\n" +
            "                      \"contact#Duck\"\n" +
            "                    ]\n" +
            "                  }\n" +
            "                }\n" +
            "              },\n" +
            "              {\n" +
            "                \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                \"autoReplyThreadQueryExpression\": {\n" +
            "                  \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                  \"onThreadQueryExpressionTags\": {\n" +
            "                    \"not\": false,\n" +
            "                    \"tags\": [\n" +
            "                      \"Cut\",\n" +
            "                      \"contact#Cut\"\n" +
            "                    ]\n" +
            "                  }\n" +
            "                }\n" +
            "              }\n" +
            "            ]\n" +
            "          },\n" +
            "          \"inboundChannel\": \"SMS\",\n" +
            "          \"tags\": [\n" +
            "            \"123\",\n" +
            "            \"1234\",\n" +
            "            \"Bump\",\n" +
            "            \"can\",\n" +
            "            \"give\",\n" +
            "            \"dunno\",\n" +
            "            \"cool\",\n" +
            "            \"Devil\",\n" +
            "            \"Duck\",\n" +
            "            \"Cut\"\n" +
            "          ]\n" +
            "        }\n" +
            "      },\n" +
            "      {\n" +
            "        \"__typename\": \"AwayMessageNormeMexTrigger\",\n" +
            "        \"onAwayMessageNormeMexTrigger\": {\n" +
            "          \"destination\": \"+15555550103\",\n" +
            "          \"endpoint\": {\n" +
            "            \"__typename\": \"Endpoint\",\n" +
            "            \"addressableValue\": \"SMS:entityContact_27RJIIOH3D800::\",\n" +
            "            \"channel\": \"SMS\",\n" +
            "            \"displayValue\": \"(555) 555-0103\",\n" +
            "            \"endpoint\": {\n" +
            "              \"__typename\": \"Endpoint\",\n" +
            "              \"addressableValue\": \"SMS:entityContact_27RJIIOH3D800::\",\n" +
            "              \"channel\": \"SMS\",\n" +
            "              \"displayValue\": \"(555) 555-0103\",\n" +
            "              \"id\": \"+15555550103\",\n" +
            "              \"isInternal\": true,\n" +
            "              \"label\": \"Tucson Test\"\n" +
            "            },\n" +
            "            \"id\": \"+15555550103\",\n" +
            "            \"isInternal\": true,\n" +
            "            \"label\": \"Tucson Test\"\n" +
            "          },\n" +
            "          \"filter\": {\n" +
            "            \"expressions\": [\n" +
            "              {\n" +
            "                \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                \"autoReplyThreadQueryExpression\": {\n" +
            "                  \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                  \"onThreadQueryExpressionTags\": {\n" +
            "                    \"not\": false,\n" +
            "                    \"tags\": [\n" +
            "                      \"123\",\n" +
            "                      \"1234\",\n" +
            "                      \"Bump\",\n" +
            "                      \"can\"\n" +
            "                    ]\n" +
            "                  }\n" +
            "                }\n" +
            "              },\n" +
            "              {\n" +
            "                \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                \"autoReplyThreadQueryExpression\": {\n" +
            "                  \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                  \"onThreadQueryExpressionTags\": {\n" +
            "                    \"not\": false,\n" +
            "                    \"tags\": [\n" +
            "                      \"contact#1234\"\n" +
            "                    ]\n" +
            "                  }\n" +
            "                }\n" +
            "              },\n" +
            "              {\n" +
            "                \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                \"autoReplyThreadQueryExpression\": {\n" +
            "                  \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                  \"onThreadQueryExpressionTags\": {\n" +
            "                    \"not\": false,\n" +
            "                    \"tags\": [\n" +
            "                      \"contact#we\"\n" +
            "                    ]\n" +
            "                  }\n" +
            "                }\n" +
            "              },\n" +
            "              {\n" +
            "                \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                \"autoReplyThreadQueryExpression\": {\n" +
            "                  \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                  \"onThreadQueryExpressionTags\": {\n" +
            "                    \"not\": false,\n" +
            "                    \"tags\": [\n" +
            "                      \"contact#still\"\n" +
            "                    ]\n" +
            "                  }\n" +
            "                }\n" +
            "              },\n" +
            "              {\n" +
            "                \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                \"autoReplyThreadQueryExpression\": {\n" +
            "                  \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                  \"onThreadQueryExpressionTags\": {\n" +
            "                    \"not\": false,\n" +
            "                    \"tags\": [\n" +
            "                      \"contact#Mono\"\n" +
            "                    ]\n" +
            "                  }\n" +
            "                }\n" +
            "              },\n" +
            "              {\n" +
            "                \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                \"autoReplyThreadQueryExpression\": {\n" +
            "                  \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                  \"onThreadQueryExpressionTags\": {\n" +
            "                    \"not\": false,\n" +
            "                    \"tags\": [\n" +
            "                      \"contact#senior\"\n" +
            "                    ]\n" +
            "                  }\n" +
            "                }\n" +
            "              },\n" +
            "              {\n" +
            "                \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                \"autoReplyThreadQueryExpression\": {\n" +
            "                  \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                  \"onThreadQueryExpressionTags\": {\n" +
            "                    \"not\": false,\n" +
            "                    \"tags\": [\n" +
            "                      \"contact#visit\"\n" +
            "                    ]\n" +
            "                  }\n" +
            "                }\n" +
            "              },\n" +
            "              {\n" +
            "                \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                \"autoReplyThreadQueryExpression\": {\n" +
            "                  \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                  \"onThreadQueryExpressionTags\": {\n" +
            "                    \"not\": false,\n" +
            "                    \"tags\": [\n" +
            "                      \"contact#so\"\n" +
            "                    ]\n" +
            "                  }\n" +
            "                }\n" +
            "              },\n" +
            "              {\n" +
            "                \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                \"autoReplyThreadQueryExpression\": {\n" +
            "                  \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                  \"onThreadQueryExpressionTags\": {\n" +
            "                    \"not\": false,\n" +
            "                    \"tags\": [\n" +
            "                      \"contact#lol\"\n" +
            "                    ]\n" +
            "                  }\n" +
            "                }\n" +
            "              },\n" +
            "              {\n" +
            "                \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                \"autoReplyThreadQueryExpression\": {\n" +
            "                  \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                  \"onThreadQueryExpressionTags\": {\n" +
            "                    \"not\": false,\n" +
            "                    \"tags\": [\n" +
            "                      \"123\",\n" +
            "                      \"contact#123\"\n" +
            "                    ]\n" +
            "                  }\n" +
            "                }\n" +
            "              },\n" +
            "              {\n" +
            "                \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                \"autoReplyThreadQueryExpression\": {\n" +
            "                  \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                  \"onThreadQueryExpressionTags\": {\n" +
            "                    \"not\": false,\n" +
            "                    \"tags\": [\n" +
            "                      \"contact#give\",\n" +
            "                      \"give\"\n" +
            "                    ]\n" +
            "                  }\n" +
            "                }\n" +
            "              },\n" +
            "              {\n" +
            "                \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                \"autoReplyThreadQueryExpression\": {\n" +
            "                  \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                  \"onThreadQueryExpressionTags\": {\n" +
            "                    \"not\": false,\n" +
            "                    \"tags\": [\n" +
            "                      \"contact#dunno\",\n" +
            "                      \"dunno\"\n" +
            "                    ]\n" +
            "                  }\n" +
            "                }\n" +
            "              },\n" +
            "              {\n" +
            "                \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                \"autoReplyThreadQueryExpression\": {\n" +
            "                  \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                  \"onThreadQueryExpressionTags\": {\n" +
            "                    \"not\": false,\n" +
            "                    \"tags\": [\n" +
            "                      \"contact#cool\",\n" +
            "                      \"cool\"\n" +
            "                    ]\n" +
            "                  }\n" +
            "                }\n" +
            "              },\n" +
            "              {\n" +
            "                \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                \"autoReplyThreadQueryExpression\": {\n" +
            "                  \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                  \"onThreadQueryExpressionTags\": {\n" +
            "                    \"not\": false,\n" +
            "                    \"tags\": [\n" +
            "                      \"Devil\",\n" +
            "                      \"contact#Devil\"\n" +
            "                    ]\n" +
            "                  }\n" +
            "                }\n" +
            "              },\n" +
            "              {\n" +
            "                \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                \"autoReplyThreadQueryExpression\": {\n" +
            "                  \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                  \"onThreadQueryExpressionTags\": {\n" +
            "                    \"not\": false,\n" +
            "                    \"tags\": [\n" +
            "                      \"Duck\",\n" +
            "                      \"contact#Duck\"\n" +
            "                    ]\n" +
            "                  }\n" +
            "                }\n" +
            "              },\n" +
            "              {\n" +
            "                \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                \"autoReplyThreadQueryExpression\": {\n" +
            "                  \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                  \"onThreadQueryExpressionTags\": {\n" +
            "                    \"not\": false,\n" +
            "                    \"tags\": [\n" +
            "                      \"Cut\",\n" +
            "                      \"contact#Cut\"\n" +
            "                    ]\n" +
            "                  }\n" +
            "                }\n" +
            "              }\n" +
            "            ]\n" +
            "          },\n" +
            "          \"inboundChannel\": \"SMS\",\n" +
            "          \"tags\": [\n" +
            "            \"123\",\n" +
            "            \"1234\",\n" +
            "            \"Bump\",\n" +
            "            \"can\",\n" +
            "            \"give\",\n" +
            "            \"dunno\",\n" +
            "            \"cool\",\n" +
            "            \"Devil\",\n" +
            "            \"Duck\",\n" +
            "            \"Cut\"\n" +
            "          ]\n" +
            "        }\n" +
            "      },\n" +
            "      {\n" +
            "        \"__typename\": \"AwayMessageNormeMexTrigger\",\n" +
            "        \"onAwayMessageNormeMexTrigger\": {\n" +
            "          \"destination\": \"+15555550104\",\n" +
            "          \"endpoint\": {\n" +
            "            \"__typename\": \"Endpoint\",\n" +
            "            \"addressableValue\": \"SMS:entityContact_2B6JU7M9I1000::\",\n" +
            "            \"channel\": \"SMS\",\n" +
            "            \"displayValue\": \"(555) 555-0104\",\n" +
            "            \"endpoint\": {\n" +
            "              \"__typename\": \"Endpoint\",\n" +
            "              \"addressableValue\": \"SMS:entityContact_2B6JU7M9I1000::\",\n" +
            "              \"channel\": \"SMS\",\n" +
            "              \"displayValue\": \"(555) 555-0104\",\n" +
            "              \"id\": \"+15555550104\",\n" +
            "              \"isInternal\": true,\n" +
            "              \"label\": \"Tucson\"\n" +
            "            },\n" +
            "            \"id\": \"+15555550104\",\n" +
            "            \"isInternal\": true,\n" +
            "            \"label\": \"Tucson\"\n" +
            "          },\n" +
            "          \"filter\": {\n" +
            "            \"expressions\": [\n" +
            "              {\n" +
            "                \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                \"autoReplyThreadQueryExpression\": {\n" +
            "                  \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                  \"onThreadQueryExpressionTags\": {\n" +
            "                    \"not\": false,\n" +
            "                    \"tags\": [\n" +
            "                      \"123\",\n" +
            "                      \"1234\",\n" +
            "                      \"Bump\",\n" +
            "                      \"can\"\n" +
            "                    ]\n" +
            "                  }\n" +
            "                }\n" +
            "              },\n" +
            "              {\n" +
            "                \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                \"autoReplyThreadQueryExpression\": {\n" +
            "                  \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                  \"onThreadQueryExpressionTags\": {\n" +
            "                    \"not\": false,\n" +
            "                    \"tags\": [\n" +
            "                      \"contact#1234\"\n" +
            "                    ]\n" +
            "                  }\n" +
            "                }\n" +
            "              },\n" +
            "              {\n" +
            "                \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                \"autoReplyThreadQueryExpression\": {\n" +
            "                  \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                  \"onThreadQueryExpressionTags\": {\n" +
            "                    \"not\": false,\n" +
            "                    \"tags\": [\n" +
            "                      \"contact#we\"\n" +
            "                    ]\n" +
            "                  }\n" +
            "                }\n" +
            "              },\n" +
            "              {\n" +
            "                \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                \"autoReplyThreadQueryExpression\": {\n" +
            "                  \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                  \"onThreadQueryExpressionTags\": {\n" +
            "                    \"not\": false,\n" +
            "                    \"tags\": [\n" +
            "                      \"contact#still\"\n" +
            "                    ]\n" +
            "                  }\n" +
            "                }\n" +
            "              },\n" +
            "              {\n" +
            "                \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                \"autoReplyThreadQueryExpression\": {\n" +
            "                  \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                  \"onThreadQueryExpressionTags\": {\n" +
            "                    \"not\": false,\n" +
            "                    \"tags\": [\n" +
            "                      \"contact#Mono\"\n" +
            "                    ]\n" +
            "                  }\n" +
            "                }\n" +
            "              },\n" +
            "              {\n" +
            "                \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                \"autoReplyThreadQueryExpression\": {\n" +
            "                  \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                  \"onThreadQueryExpressionTags\": {\n" +
            "                    \"not\": false,\n" +
            "                    \"tags\": [\n" +
            "                      \"contact#senior\"\n" +
            "                    ]\n" +
            "                  }\n" +
            "                }\n" +
            "              },\n" +
            "              {\n" +
            "                \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                \"autoReplyThreadQueryExpression\": {\n" +
            "                  \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                  \"onThreadQueryExpressionTags\": {\n" +
            "                    \"not\": false,\n" +
            "                    \"tags\": [\n" +
            "                      \"contact#visit\"\n" +
            "                    ]\n" +
            "                  }\n" +
            "                }\n" +
            "              },\n" +
            "              {\n" +
            "                \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                \"autoReplyThreadQueryExpression\": {\n" +
            "                  \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                  \"onThreadQueryExpressionTags\": {\n" +
            "                    \"not\": false,\n" +
            "                    \"tags\": [\n" +
            "                      \"contact#so\"\n" +
            "                    ]\n" +
            "                  }\n" +
            "                }\n" +
            "              },\n" +
            "              {\n" +
            "                \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                \"autoReplyThreadQueryExpression\": {\n" +
            "                  \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                  \"onThreadQueryExpressionTags\": {\n" +
            "                    \"not\": false,\n" +
            "                    \"tags\": [\n" +
            "                      \"contact#lol\"\n" +
            "                    ]\n" +
            "                  }\n" +
            "                }\n" +
            "              },\n" +
            "              {\n" +
            "                \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                \"autoReplyThreadQueryExpression\": {\n" +
            "                  \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                  \"onThreadQueryExpressionTags\": {\n" +
            "                    \"not\": false,\n" +
            "                    \"tags\": [\n" +
            "                      \"123\",\n" +
            "                      \"contact#123\"\n" +
            "                    ]\n" +
            "                  }\n" +
            "                }\n" +
            "              },\n" +
            "              {\n" +
            "                \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                \"autoReplyThreadQueryExpression\": {\n" +
            "                  \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                  \"onThreadQueryExpressionTags\": {\n" +
            "                    \"not\": false,\n" +
            "                    \"tags\": [\n" +
            "                      \"contact#give\",\n" +
            "                      \"give\"\n" +
            "                    ]\n" +
            "                  }\n" +
            "                }\n" +
            "              },\n" +
            "              {\n" +
            "                \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                \"autoReplyThreadQueryExpression\": {\n" +
            "                  \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                  \"onThreadQueryExpressionTags\": {\n" +
            "                    \"not\": false,\n" +
            "                    \"tags\": [\n" +
            "                      \"contact#dunno\",\n" +
            "                      \"dunno\"\n" +
            "                    ]\n" +
            "                  }\n" +
            "                }\n" +
            "              },\n" +
            "              {\n" +
            "                \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                \"autoReplyThreadQueryExpression\": {\n" +
            "                  \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                  \"onThreadQueryExpressionTags\": {\n" +
            "                    \"not\": false,\n" +
            "                    \"tags\": [\n" +
            "                      \"contact#cool\",\n" +
            "                      \"cool\"\n" +
            "                    ]\n" +
            "                  }\n" +
            "                }\n" +
            "              },\n" +
            "              {\n" +
            "                \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                \"autoReplyThreadQueryExpression\": {\n" +
            "                  \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                  \"onThreadQueryExpressionTags\": {\n" +
            "                    \"not\": false,\n" +
            "                    \"tags\": [\n" +
            "                      \"Devil\",\n" +
            "                      \"contact#Devil\"\n" +
            "                    ]\n" +
            "                  }\n" +
            "                }\n" +
            "              },\n" +
            "              {\n" +
            "                \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                \"autoReplyThreadQueryExpression\": {\n" +
            "                  \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                  \"onThreadQueryExpressionTags\": {\n" +
            "                    \"not\": false,\n" +
            "                    \"tags\": [\n" +
            "                      \"Duck\",\n" +
            "                      \"contact#Duck\"\n" +
            "                    ]\n" +
            "                  }\n" +
            "                }\n" +
            "              },\n" +
            "              {\n" +
            "                \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                \"autoReplyThreadQueryExpression\": {\n" +
            "                  \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                  \"onThreadQueryExpressionTags\": {\n" +
            "                    \"not\": false,\n" +
            "                    \"tags\": [\n" +
            "                      \"Cut\",\n" +
            "                      \"contact#Cut\"\n" +
            "                    ]\n" +
            "                  }\n" +
            "                }\n" +
            "              }\n" +
            "            ]\n" +
            "          },\n" +
            "          \"inboundChannel\": \"SMS\",\n" +
            "          \"tags\": [\n" +
            "            \"123\",\n" +
            "            \"1234\",\n" +
            "            \"Bump\",\n" +
            "            \"can\",\n" +
            "            \"give\",\n" +
            "            \"dunno\",\n" +
            "            \"cool\",\n" +
            "            \"Devil\",\n" +
            "            \"Duck\",\n" +
            "            \"Cut\"\n" +
            "          ]\n" +
            "        }\n" +
            "      },\n" +
            "      {\n" +
            "        \"__typename\": \"AwayMessageNormeMexTrigger\",\n" +
            "        \"onAwayMessageNormeMexTrigger\": {\n" +
            "          \"destination\": \"organizationCode_1ENIQ8FK6H800\",\n" +
            "          \"endpoint\": {\n" +
            "            \"__typename\": \"Endpoint\",\n" +
            "            \"addressableValue\": \"APP:organizationCode_1ENIQ8FK6H800::\",\n" +
            "            \"channel\": \"APP\",\n" +
            "            \"displayValue\": \"invite.app.example/buycrygoby\",\n" +
            "            \"endpoint\": {\n" +
            "              \"__typename\": \"Endpoint\",\n" +
            "              \"addressableValue\": \"APP:organizationCode_1ENIQ8FK6H800::\",\n" +
            "              \"channel\": \"APP\",\n" +
            "              \"displayValue\": \"invite.app.example/buycrygoby\",\n" +
            "              \"id\": \"organizationCode_1ENIQ8FK6H800\",\n" +
            "              \"isInternal\": true,\n" +
            "              \"label\": \"Fun\"\n" +
            "            },\n" +
            "            \"id\": \"organizationCode_1ENIQ8FK6H800\",\n" +
            "            \"isInternal\": true,\n" +
            "            \"label\": \"Fun\"\n" +
            "          },\n" +
            "          \"filter\": {\n" +
            "            \"expressions\": [\n" +
            "              {\n" +
            "                \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                \"autoReplyThreadQueryExpression\": {\n" +
            "                  \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                  \"onThreadQueryExpressionTags\": {\n" +
            "                    \"not\": false,\n" +
            "                    \"tags\": [\n" +
            "                      \"123\",\n" +
            "                      \"1234\",\n" +
            "                      \"Bump\",\n" +
            "                      \"can\"\n" +
            "                    ]\n" +
            "                  }\n" +
            "                }\n" +
            "              },\n" +
            "              {\n" +
            "                \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                \"autoReplyThreadQueryExpression\": {\n" +
            "                  \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                  \"onThreadQueryExpressionTags\": {\n" +
            "                    \"not\": false,\n" +
            "                    \"tags\": [\n" +
            "                      \"contact#1234\"\n" +
            "                    ]\n" +
            "                  }\n" +
            "                }\n" +
            "              },\n" +
            "              {\n" +
            "                \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                \"autoReplyThreadQueryExpression\": {\n" +
            "                  \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                  \"onThreadQueryExpressionTags\": {\n" +
            "                    \"not\": false,\n" +
            "                    \"tags\": [\n" +
            "                      \"contact#we\"\n" +
            "                    ]\n" +
            "                  }\n" +
            "                }\n" +
            "              },\n" +
            "              {\n" +
            "                \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                \"autoReplyThreadQueryExpression\": {\n" +
            "                  \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                  \"onThreadQueryExpressionTags\": {\n" +
            "                    \"not\": false,\n" +
            "                    \"tags\": [\n" +
            "                      \"contact#still\"\n" +
            "                    ]\n" +
            "                  }\n" +
            "                }\n" +
            "              },\n" +
            "              {\n" +
            "                \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                \"autoReplyThreadQueryExpression\": {\n" +
            "                  \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                  \"onThreadQueryExpressionTags\": {\n" +
            "                    \"not\": false,\n" +
            "                    \"tags\": [\n" +
            "                      \"contact#Mono\"\n" +
            "                    ]\n" +
            "                  }\n" +
            "                }\n" +
            "              },\n" +
            "              {\n" +
            "                \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                \"autoReplyThreadQueryExpression\": {\n" +
            "                  \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                  \"onThreadQueryExpressionTags\": {\n" +
            "                    \"not\": false,\n" +
            "                    \"tags\": [\n" +
            "                      \"contact#senior\"\n" +
            "                    ]\n" +
            "                  }\n" +
            "                }\n" +
            "              },\n" +
            "              {\n" +
            "                \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                \"autoReplyThreadQueryExpression\": {\n" +
            "                  \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                  \"onThreadQueryExpressionTags\": {\n" +
            "                    \"not\": false,\n" +
            "                    \"tags\": [\n" +
            "                      \"contact#visit\"\n" +
            "                    ]\n" +
            "                  }\n" +
            "                }\n" +
            "              },\n" +
            "              {\n" +
            "                \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                \"autoReplyThreadQueryExpression\": {\n" +
            "                  \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                  \"onThreadQueryExpressionTags\": {\n" +
            "                    \"not\": false,\n" +
            "                    \"tags\": [\n" +
            "                      \"contact#so\"\n" +
            "                    ]\n" +
            "                  }\n" +
            "                }\n" +
            "              },\n" +
            "              {\n" +
            "                \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                \"autoReplyThreadQueryExpression\": {\n" +
            "                  \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                  \"onThreadQueryExpressionTags\": {\n" +
            "                    \"not\": false,\n" +
            "                    \"tags\": [\n" +
            "                      \"contact#lol\"\n" +
            "                    ]\n" +
            "                  }\n" +
            "                }\n" +
            "              },\n" +
            "              {\n" +
            "                \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                \"autoReplyThreadQueryExpression\": {\n" +
            "                  \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                  \"onThreadQueryExpressionTags\": {\n" +
            "                    \"not\": false,\n" +
            "                    \"tags\": [\n" +
            "                      \"123\",\n" +
            "                      \"contact#123\"\n" +
            "                    ]\n" +
            "                  }\n" +
            "                }\n" +
            "              },\n" +
            "              {\n" +
            "                \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                \"autoReplyThreadQueryExpression\": {\n" +
            "                  \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                  \"onThreadQueryExpressionTags\": {\n" +
            "                    \"not\": false,\n" +
            "                    \"tags\": [\n" +
            "                      \"contact#give\",\n" +
            "                      \"give\"\n" +
            "                    ]\n" +
            "                  }\n" +
            "                }\n" +
            "              },\n" +
            "              {\n" +
            "                \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                \"autoReplyThreadQueryExpression\": {\n" +
            "                  \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                  \"onThreadQueryExpressionTags\": {\n" +
            "                    \"not\": false,\n" +
            "                    \"tags\": [\n" +
            "                      \"contact#dunno\",\n" +
            "                      \"dunno\"\n" +
            "                    ]\n" +
            "                  }\n" +
            "                }\n" +
            "              },\n" +
            "              {\n" +
            "                \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                \"autoReplyThreadQueryExpression\": {\n" +
            "                  \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                  \"onThreadQueryExpressionTags\": {\n" +
            "                    \"not\": false,\n" +
            "                    \"tags\": [\n" +
            "                      \"contact#cool\",\n" +
            "                      \"cool\"\n" +
            "                    ]\n" +
            "                  }\n" +
            "                }\n" +
            "              },\n" +
            "              {\n" +
            "                \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                \"autoReplyThreadQueryExpression\": {\n" +
            "                  \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                  \"onThreadQueryExpressionTags\": {\n" +
            "                    \"not\": false,\n" +
            "                    \"tags\": [\n" +
            "                      \"Devil\",\n" +
            "                      \"contact#Devil\"\n" +
            "                    ]\n" +
            "                  }\n" +
            "                }\n" +
            "              },\n" +
            "              {\n" +
            "                \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                \"autoReplyThreadQueryExpression\": {\n" +
            "                  \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                  \"onThreadQueryExpressionTags\": {\n" +
            "                    \"not\": false,\n" +
            "                    \"tags\": [\n" +
            "                      \"Duck\",\n" +
            "                      \"contact#Duck\"\n" +
            "                    ]\n" +
            "                  }\n" +
            "                }\n" +
            "              },\n" +
            "              {\n" +
            "                \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                \"autoReplyThreadQueryExpression\": {\n" +
            "                  \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                  \"onThreadQueryExpressionTags\": {\n" +
            "                    \"not\": false,\n" +
            "                    \"tags\": [\n" +
            "                      \"Cut\",\n" +
            "                      \"contact#Cut\"\n" +
            "                    ]\n" +
            "                  }\n" +
            "                }\n" +
            "              }\n" +
            "            ]\n" +
            "          },\n" +
            "          \"inboundChannel\": \"APP\",\n" +
            "          \"tags\": [\n" +
            "            \"123\",\n" +
            "            \"1234\",\n" +
            "            \"Bump\",\n" +
            "            \"can\",\n" +
            "            \"give\",\n" +
            "            \"dunno\",\n" +
            "            \"cool\",\n" +
            "            \"Devil\",\n" +
            "            \"Duck\",\n" +
            "            \"Cut\"\n" +
            "          ]\n" +
            "        }\n" +
            "      },\n" +
            "      {\n" +
            "        \"__typename\": \"AwayMessageNormeMexTrigger\",\n" +
            "        \"onAwayMessageNormeMexTrigger\": {\n" +
            "          \"destination\": \"organizationCode_1ICQD6RU74800\",\n" +
            "          \"endpoint\": {\n" +
            "            \"__typename\": \"Endpoint\",\n" +
            "            \"addressableValue\": \"APP:organizationCode_1ICQD6RU74800::\",\n" +
            "            \"channel\": \"APP\",\n" +
            "            \"displayValue\": \"invite.app.example/037018269836\",\n" +
            "            \"endpoint\": {\n" +
            "              \"__typename\": \"Endpoint\",\n" +
            "              \"addressableValue\": \"APP:organizationCode_1ICQD6RU74800::\",\n" +
            "              \"channel\": \"APP\",\n" +
            "              \"displayValue\": \"invite.app.example/037018269836\",\n" +
            "              \"id\": \"organizationCode_1ICQD6RU74800\",\n" +
            "              \"isInternal\": true,\n" +
            "              \"label\": \"Had\"\n" +
            "            },\n" +
            "            \"id\": \"organizationCode_1ICQD6RU74800\",\n" +
            "            \"isInternal\": true,\n" +
            "            \"label\": \"Had\"\n" +
            "          },\n" +
            "          \"filter\": {\n" +
            "            \"expressions\": [\n" +
            "              {\n" +
            "                \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                \"autoReplyThreadQueryExpression\": {\n" +
            "                  \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                  \"onThreadQueryExpressionTags\": {\n" +
            "                    \"not\": false,\n" +
            "                    \"tags\": [\n" +
            "                      \"123\",\n" +
            "                      \"1234\",\n" +
            "                      \"Bump\",\n" +
            "                      \"can\"\n" +
            "                    ]\n" +
            "                  }\n" +
            "                }\n" +
            "              },\n" +
            "              {\n" +
            "                \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                \"autoReplyThreadQueryExpression\": {\n" +
            "                  \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                  \"onThreadQueryExpressionTags\": {\n" +
            "                    \"not\": false,\n" +
            "                    \"tags\": [\n" +
            "                      \"contact#1234\"\n" +
            "                    ]\n" +
            "                  }\n" +
            "                }\n" +
            "              },\n" +
            "              {\n" +
            "                \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                \"autoReplyThreadQueryExpression\": {\n" +
            "                  \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                  \"onThreadQueryExpressionTags\": {\n" +
            "                    \"not\": false,\n" +
            "                    \"tags\": [\n" +
            "                      \"contact#we\"\n" +
            "                    ]\n" +
            "                  }\n" +
            "                }\n" +
            "              },\n" +
            "              {\n" +
            "                \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                \"autoReplyThreadQueryExpression\": {\n" +
            "                  \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                  \"onThreadQueryExpressionTags\": {\n" +
            "                    \"not\": false,\n" +
            "                    \"tags\": [\n" +
            "                      \"contact#still\"\n" +
            "                    ]\n" +
            "                  }\n" +
            "                }\n" +
            "              },\n" +
            "              {\n" +
            "                \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                \"autoReplyThreadQueryExpression\": {\n" +
            "                  \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                  \"onThreadQueryExpressionTags\": {\n" +
            "                    \"not\": false,\n" +
            "                    \"tags\": [\n" +
            "                      \"contact#Mono\"\n" +
            "                    ]\n" +
            "                  }\n" +
            "                }\n" +
            "              },\n" +
            "              {\n" +
            "                \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                \"autoReplyThreadQueryExpression\": {\n" +
            "                  \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                  \"onThreadQueryExpressionTags\": {\n" +
            "                    \"not\": false,\n" +
            "                    \"tags\": [\n" +
            "                      \"contact#senior\"\n" +
            "                    ]\n" +
            "                  }\n" +
            "                }\n" +
            "              },\n" +
            "              {\n" +
            "                \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                \"autoReplyThreadQueryExpression\": {\n" +
            "                  \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                  \"onThreadQueryExpressionTags\": {\n" +
            "                    \"not\": false,\n" +
            "                    \"tags\": [\n" +
            "                      \"contact#visit\"\n" +
            "                    ]\n" +
            "                  }\n" +
            "                }\n" +
            "              },\n" +
            "              {\n" +
            "                \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                \"autoReplyThreadQueryExpression\": {\n" +
            "                  \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                  \"onThreadQueryExpressionTags\": {\n" +
            "                    \"not\": false,\n" +
            "                    \"tags\": [\n" +
            "                      \"contact#so\"\n" +
            "                    ]\n" +
            "                  }\n" +
            "                }\n" +
            "              },\n" +
            "              {\n" +
            "                \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                \"autoReplyThreadQueryExpression\": {\n" +
            "                  \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                  \"onThreadQueryExpressionTags\": {\n" +
            "                    \"not\": false,\n" +
            "                    \"tags\": [\n" +
            "                      \"contact#lol\"\n" +
            "                    ]\n" +
            "                  }\n" +
            "                }\n" +
            "              },\n" +
            "              {\n" +
            "                \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                \"autoReplyThreadQueryExpression\": {\n" +
            "                  \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                  \"onThreadQueryExpressionTags\": {\n" +
            "                    \"not\": false,\n" +
            "                    \"tags\": [\n" +
            "                      \"123\",\n" +
            "                      \"contact#123\"\n" +
            "                    ]\n" +
            "                  }\n" +
            "                }\n" +
            "              },\n" +
            "              {\n" +
            "                \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                \"autoReplyThreadQueryExpression\": {\n" +
            "                  \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                  \"onThreadQueryExpressionTags\": {\n" +
            "                    \"not\": false,\n" +
            "                    \"tags\": [\n" +
            "                      \"contact#give\",\n" +
            "                      \"give\"\n" +
            "                    ]\n" +
            "                  }\n" +
            "                }\n" +
            "              },\n" +
            "              {\n" +
            "                \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                \"autoReplyThreadQueryExpression\": {\n" +
            "                  \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                  \"onThreadQueryExpressionTags\": {\n" +
            "                    \"not\": false,\n" +
            "                    \"tags\": [\n" +
            "                      \"contact#dunno\",\n" +
            "                      \"dunno\"\n" +
            "                    ]\n" +
            "                  }\n" +
            "                }\n" +
            "              },\n" +
            "              {\n" +
            "                \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                \"autoReplyThreadQueryExpression\": {\n" +
            "                  \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                  \"onThreadQueryExpressionTags\": {\n" +
            "                    \"not\": false,\n" +
            "                    \"tags\": [\n" +
            "                      \"contact#cool\",\n" +
            "                      \"cool\"\n" +
            "                    ]\n" +
            "                  }\n" +
            "                }\n" +
            "              },\n" +
            "              {\n" +
            "                \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                \"autoReplyThreadQueryExpression\": {\n" +
            "                  \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                  \"onThreadQueryExpressionTags\": {\n" +
            "                    \"not\": false,\n" +
            "                    \"tags\": [\n" +
            "                      \"Devil\",\n" +
            "                      \"contact#Devil\"\n" +
            "                    ]\n" +
            "                  }\n" +
            "                }\n" +
            "              },\n" +
            "              {\n" +
            "                \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                \"autoReplyThreadQueryExpression\": {\n" +
            "                  \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                  \"onThreadQueryExpressionTags\": {\n" +
            "                    \"not\": false,\n" +
            "                    \"tags\": [\n" +
            "                      \"Duck\",\n" +
            "                      \"contact#Duck\"\n" +
            "                    ]\n" +
            "                  }\n" +
            "                }\n" +
            "              },\n" +
            "              {\n" +
            "                \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                \"autoReplyThreadQueryExpression\": {\n" +
            "                  \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                  \"onThreadQueryExpressionTags\": {\n" +
            "                    \"not\": false,\n" +
            "                    \"tags\": [\n" +
            "                      \"Cut\",\n" +
            "                      \"contact#Cut\"\n" +
            "                    ]\n" +
            "                  }\n" +
            "                }\n" +
            "              }\n" +
            "            ]\n" +
            "          },\n" +
            "          \"inboundChannel\": \"APP\",\n" +
            "          \"tags\": [\n" +
            "            \"123\",\n" +
            "            \"1234\",\n" +
            "            \"Bump\",\n" +
            "            \"can\",\n" +
            "            \"give\",\n" +
            "            \"dunno\",\n" +
            "            \"cool\",\n" +
            "            \"Devil\",\n" +
            "            \"Duck\",\n" +
            "            \"Cut\"\n" +
            "          ]\n" +
            "        }\n" +
            "      },\n" +
            "      {\n" +
            "        \"__typename\": \"AwayMessageNormeMexTrigger\",\n" +
            "        \"onAwayMessageNormeMexTrigger\": {\n" +
            "          \"destination\": \"organizationCode_1ICQOHP3CN000\",\n" +
            "          \"endpoint\": {\n" +
            "            \"__typename\": \"Endpoint\",\n" +
            "            \"addressableValue\": \"APP:organizationCode_1ICQOHP3CN000::\",\n" +
            "            \"channel\": \"APP\",\n" +
            "            \"displayValue\": \"invite.app.example/067660544392\",\n" +
            "            \"endpoint\": {\n" +
            "              \"__typename\": \"Endpoint\",\n" +
            "              \"addressableValue\": \"APP:organizationCode_1ICQOHP3CN000::\",\n" +
            "              \"channel\": \"APP\",\n" +
            "              \"displayValue\": \"invite.app.example/067660544392\",\n" +
            "              \"id\": \"organizationCode_1ICQOHP3CN000\",\n" +
            "              \"isInternal\": true,\n" +
            "              \"label\": \"Had\"\n" +
            "            },\n" +
            "            \"id\": \"organizationCode_1ICQOHP3CN000\",\n" +
            "            \"isInternal\": true,\n" +
            "            \"label\": \"Had\"\n" +
            "          },\n" +
            "          \"filter\": {\n" +
            "            \"expressions\": [\n" +
            "              {\n" +
            "                \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                \"autoReplyThreadQueryExpression\": {\n" +
            "                  \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                  \"onThreadQueryExpressionTags\": {\n" +
            "                    \"not\": false,\n" +
            "                    \"tags\": [\n" +
            "                      \"123\",\n" +
            "                      \"1234\",\n" +
            "                      \"Bump\",\n" +
            "                      \"can\"\n" +
            "                    ]\n" +
            "                  }\n" +
            "                }\n" +
            "              },\n" +
            "              {\n" +
            "                \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                \"autoReplyThreadQueryExpression\": {\n" +
            "                  \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                  \"onThreadQueryExpressionTags\": {\n" +
            "                    \"not\": false,\n" +
            "                    \"tags\": [\n" +
            "                      \"contact#1234\"\n" +
            "                    ]\n" +
            "                  }\n" +
            "                }\n" +
            "              },\n" +
            "              {\n" +
            "                \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                \"autoReplyThreadQueryExpression\": {\n" +
            "                  \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                  \"onThreadQueryExpressionTags\": {\n" +
            "                    \"not\": false,\n" +
            "                    \"tags\": [\n" +
            "                      \"contact#we\"\n" +
            "                    ]\n" +
            "                  }\n" +
            "                }\n" +
            "              },\n" +
            "              {\n" +
            "                \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                \"autoReplyThreadQueryExpression\": {\n" +
            "                  \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                  \"onThreadQueryExpressionTags\": {\n" +
            "                    \"not\": false,\n" +
            "                    \"tags\": [\n" +
            "                      \"contact#still\"\n" +
            "                    ]\n" +
            "                  }\n" +
            "                }\n" +
            "              },\n" +
            "              {\n" +
            "                \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                \"autoReplyThreadQueryExpression\": {\n" +
            "                  \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                  \"onThreadQueryExpressionTags\": {\n" +
            "                    \"not\": false,\n" +
            "                    \"tags\": [\n" +
            "                      \"contact#Mono\"\n" +
            "                    ]\n" +
            "                  }\n" +
            "                }\n" +
            "              },\n" +
            "              {\n" +
            "                \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                \"autoReplyThreadQueryExpression\": {\n" +
            "                  \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                  \"onThreadQueryExpressionTags\": {\n" +
            "                    \"not\": false,\n" +
            "                    \"tags\": [\n" +
            "                      \"contact#senior\"\n" +
            "                    ]\n" +
            "                  }\n" +
            "                }\n" +
            "              },\n" +
            "              {\n" +
            "                \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                \"autoReplyThreadQueryExpression\": {\n" +
            "                  \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                  \"onThreadQueryExpressionTags\": {\n" +
            "                    \"not\": false,\n" +
            "                    \"tags\": [\n" +
            "                      \"contact#visit\"\n" +
            "                    ]\n" +
            "                  }\n" +
            "                }\n" +
            "              },\n" +
            "              {\n" +
            "                \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                \"autoReplyThreadQueryExpression\": {\n" +
            "                  \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                  \"onThreadQueryExpressionTags\": {\n" +
            "                    \"not\": false,\n" +
            "                    \"tags\": [\n" +
            "                      \"contact#so\"\n" +
            "                    ]\n" +
            "                  }\n" +
            "                }\n" +
            "              },\n" +
            "              {\n" +
            "                \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                \"autoReplyThreadQueryExpression\": {\n" +
            "                  \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                  \"onThreadQueryExpressionTags\": {\n" +
            "                    \"not\": false,\n" +
            "                    \"tags\": [\n" +
            "                      \"contact#lol\"\n" +
            "                    ]\n" +
            "                  }\n" +
            "                }\n" +
            "              },\n" +
            "              {\n" +
            "                \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                \"autoReplyThreadQueryExpression\": {\n" +
            "                  \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                  \"onThreadQueryExpressionTags\": {\n" +
            "                    \"not\": false,\n" +
            "                    \"tags\": [\n" +
            "                      \"123\",\n" +
            "                      \"contact#123\"\n" +
            "                    ]\n" +
            "                  }\n" +
            "                }\n" +
            "              },\n" +
            "              {\n" +
            "                \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                \"autoReplyThreadQueryExpression\": {\n" +
            "                  \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                  \"onThreadQueryExpressionTags\": {\n" +
            "                    \"not\": false,\n" +
            "                    \"tags\": [\n" +
            "                      \"contact#give\",\n" +
            "                      \"give\"\n" +
            "                    ]\n" +
            "                  }\n" +
            "                }\n" +
            "              },\n" +
            "              {\n" +
            "                \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                \"autoReplyThreadQueryExpression\": {\n" +
            "                  \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                  \"onThreadQueryExpressionTags\": {\n" +
            "                    \"not\": false,\n" +
            "                    \"tags\": [\n" +
            "                      \"contact#dunno\",\n" +
            "                      \"dunno\"\n" +
            "                    ]\n" +
            "                  }\n" +
            "                }\n" +
            "              },\n" +
            "              {\n" +
            "                \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                \"autoReplyThreadQueryExpression\": {\n" +
            "                  \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                  \"onThreadQueryExpressionTags\": {\n" +
            "                    \"not\": false,\n" +
            "                    \"tags\": [\n" +
            "                      \"contact#cool\",\n" +
            "                      \"cool\"\n" +
            "                    ]\n" +
            "                  }\n" +
            "                }\n" +
            "              },\n" +
            "              {\n" +
            "                \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                \"autoReplyThreadQueryExpression\": {\n" +
            "                  \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                  \"onThreadQueryExpressionTags\": {\n" +
            "                    \"not\": false,\n" +
            "                    \"tags\": [\n" +
            "                      \"Devil\",\n" +
            "                      \"contact#Devil\"\n" +
            "                    ]\n" +
            "                  }\n" +
            "                }\n" +
            "              },\n" +
            "              {\n" +
            "                \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                \"autoReplyThreadQueryExpression\": {\n" +
            "                  \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                  \"onThreadQueryExpressionTags\": {\n" +
            "                    \"not\": false,\n" +
            "                    \"tags\": [\n" +
            "                      \"Duck\",\n" +
            "                      \"contact#Duck\"\n" +
            "                    ]\n" +
            "                  }\n" +
            "                }\n" +
            "              },\n" +
            "              {\n" +
            "                \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                \"autoReplyThreadQueryExpression\": {\n" +
            "                  \"__typename\": \"ThreadQueryExpressionTags\",\n" +
            "                  \"onThreadQueryExpressionTags\": {\n" +
            "                    \"not\": false,\n" +
            "                    \"tags\": [\n" +
            "                      \"Cut\",\n" +
            "                      \"contact#Cut\"\n" +
            "                    ]\n" +
            "                  }\n" +
            "                }\n" +
            "              }\n" +
            "            ]\n" +
            "          },\n" +
            "          \"inboundChannel\": \"APP\",\n" +
            "          \"tags\": [\n" +
            "            \"123\",\n" +
            "            \"1234\",\n" +
            "            \"Bump\",\n" +
            "            \"can\",\n" +
            "            \"give\",\n" +
            "            \"dunno\",\n" +
            "            \"cool\",\n" +
            "            \"Devil\",\n" +
            "            \"Duck\",\n" +
            "            \"Cut\"\n" +
            "          ]\n" +
            "        }\n" +
            "      }\n" +
            "    ]\n" +
            "  }\n" +
            "]"
    /**
     * Property initializers run in the order they are written, so this must stay below
     * normeMexJson. If it were moved above, the text would still be null when it is parsed,
     * and building the object would fail.
     */
    val groups: List<NormeMexGroup> =
        JsonUtils.getPlainGson().fromJson(normeMexJson, Array<NormeMexGroup>::class.java).toList()

}
