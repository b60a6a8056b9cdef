/*
 * Builds the body of the auto-reply edit screen from a ScreenState, a Context and a set of
 * callback lambdas. invoke receives the padding for the content and builds an outer padded box.
 * Inside the box it places either a lazy list of sections or a loading text, and then one more
 * aligned child while screenState.isLoading is true. The endpoints grouped by channel and the
 * enabled flag live in remembered state objects, rebuilt each time composer.W(screenState) is
 * true. Every user action in the list goes to one of the constructor lambdas through the item
 * classes that receive them.
 */
package com.zalrelin.messenger.normeMex.autoReply.edit

import android.content.Context
import androidx.compose.foundation.layout.h2_2
import androidx.compose.foundation.layout.j_2
import androidx.compose.foundation.layout.k2_2
import androidx.compose.foundation.layout.p_2
import androidx.compose.foundation.layout.x2_2
import androidx.compose.foundation.lazy.n0_2
import androidx.compose.material.c7_2
import androidx.compose.material.rb_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.b2_2
import androidx.compose.runtime.m5_2
import androidx.compose.runtime.u4_2
import androidx.compose.runtime.v_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.e_2
import androidx.compose.ui.k_2
import androidx.compose.ui.node.g_2
import com.zalrelin.messenger.R
import com.zalrelin.messenger.normeMex.autoReply.edit.NormeMexEditViewModel.ScheduleState
import com.zalrelin.messenger.normeMex.autoReply.edit.NormeMexEditViewModel.ScreenState
import com.zalrelin.messenger.normeMex.autoReply.edit.NormeMexEditViewModel.Tag
import com.zalrelin.messenger.communication.network.responses.ChannelType
import com.zalrelin.messenger.communication.network.responses.Endpoint
import com.zalrelin.messenger.domain.apollo.fragment.PlainEntity
import insets.LazyColumnWithInsets

/**
 * Implements Function3 so that an instance can stand wherever a (padding, Composer, Int) content
 * lambda is expected. All data and callbacks come from the constructor, and one instance is built
 * per set of values.
 */
internal class AutoReplyEditContent(
    private val screenState: ScreenState,
    private val onSaveClick: () -> Unit,
    private val onEnabledChange: (Boolean) -> Unit,
    private val onScheduleEdit: (ScheduleState) -> Unit,
    private val onScheduleDelete: (ScheduleState) -> Unit,
    private val onChannelsClick: () -> Unit,
    private val onTitleChange: (String) -> Unit,
    private val context: Context,
    private val onTagsClick: () -> Unit,
    private val onSenderSelected: (PlainEntity) -> Unit,
    private val onMessageClick: () -> Unit,
    private val onAddClick: () -> Unit,
) : Function3<k2_2, Composer, Int, Unit> {

    /**
     * Reads screenState directly on every call. The only values remembered across calls are the
     * endpoint map and the enabled flag, each held in a composer slot.
     */
    override fun invoke(
        paddingValues: k2_2,
        composer: Composer,
        changed: Int,
    ) {
        var effectiveChanged = changed
        // Only when bits 1–3 of changed are all clear does the method fill them in itself: 4 if
        // composer.W(paddingValues) is true, else 2. For example, changed = 0 becomes 4 or 2,
        // while a caller that already set one of these bits keeps its value.
        if ((changed and 0b1110) == 0) {
            effectiveChanged = effectiveChanged or if (composer.W(paddingValues)) 4 else 2
        }
        // Mask 0b1011011 is 91, and the short path needs the masked value to equal 18. Changed =
        // 16 with 2 ORed in gives 18, which matches; with 4 ORed in it gives 20, masked to 16,
        // which does not. Even on a match, composer.N() runs instead of the UI only if
        // composer.j() is also true.
        if ((effectiveChanged and 0b101_1011) == 0b10010 && composer.j()) {
            composer.N()
        } else {
            // Each v_2.Y call here is paired with the v_2.X at the end of the else branch. Both
            // sit behind the same v_2.P() check, so they stay balanced.
            if (v_2.P()) {
                v_2.Y(
                    1091385429,
                    effectiveChanged,
                    -1,
                    "com.zalrelin.messenger.normeMex.autoReply.edit.EditAutoReplyFragmentContent.<anonymous>.<anonymous> (EditAutoReplyFragmentScreen.kt:368)",
                )
            }

            // Outer box holding the content and the loading indicator
            val paddedModifier = h2_2.l(Modifier, paddingValues)
            val alignments = e_2.a
            val boxMeasurePolicy = j_2.i(alignments.o(), false)
            val boxCompositeKeyHash = androidx.compose.runtime.h_2.b(composer, 0).hashCode()
            val boxCompositionLocalMap = composer.t()
            val boxModifier = k_2.e(composer, paddedModifier)
            val nodeFactories = g_2.i
            val boxFactory = nodeFactories.a()
            if (composer.k() == null) {
                androidx.compose.runtime.h_2.d()
            }
            // The composer.J() opened here is closed only by the final composer.x(), after the
            // loading child. Because of that, the list or loading content and that child all sit
            // inside this one box.
            composer.J()
            if (composer.g()) {
                composer.G(boxFactory)
            } else {
                composer.u()
            }
            // The m5_2.e setters must run after the G/u branch above, in the same order as in the
            // loading branch below. The key hash is written only when boxInstance.g() is true or
            // the stored hash differs.
            val boxInstance = m5_2.b(composer)
            m5_2.e(boxInstance, boxMeasurePolicy, nodeFactories.e())
            m5_2.e(boxInstance, boxCompositionLocalMap, nodeFactories.g())
            val setBoxCompositeKeyHash = nodeFactories.b()
            if (boxInstance.g() || boxInstance.D() != boxCompositeKeyHash) {
                boxInstance.v(boxCompositeKeyHash)
                boxInstance.o(boxCompositeKeyHash, setBoxCompositeKeyHash)
            }
            m5_2.e(boxInstance, boxModifier, nodeFactories.f())
            val boxScope = p_2.a

            // The list branch runs when loading has finished, or when the data is loaded and an
            // auto reply exists. For example, isLoading = true, isLoaded = true, hasAutoReply =
            // false falls to the else branch. Any state with isLoading = false shows the list,
            // whatever isLoaded says.
            when {
                (screenState.isLoaded && screenState.hasAutoReply) || !screenState.isLoading -> {
                    // Each composer.X here is closed by a composer.R. The one opened first in this
                    // branch closes after the list, and the nested one closes after the endpoint
                    // slot. Adding a return or branch between a pair would leave them unbalanced.
                    composer.X(-1194238593)
                    composer.X(654171599)
                    val endpointsChanged = composer.W(screenState)
                    var endpointsSlot = composer.D()
                    // The cached map is rebuilt when composer.W(screenState) is true or the slot
                    // still holds Composer.Companion.a(). Otherwise the earlier state object is
                    // reused as it is.
                    if (endpointsChanged || endpointsSlot == Composer.Companion.a()) {
                        // Endpoints grouped by channel type, in channel order
                        val endpoints = screenState.autoReply.endpoints ?: em.a_2.a()
                        // groupBy keeps encounter order inside each group, and toSortedMap then
                        // orders the keys with ChannelTypeComparator. For example, endpoints
                        // A(email), B(sms), C(email) become email → [A, C] and sms → [B], with the
                        // two keys in the comparator's order.
                        val grouped = endpoints.groupBy { it.channelEnum }
                        val newState =
                            u4_2.i(em.a_2.j(grouped.toSortedMap(ChannelTypeComparator())), null, 2, null)
                        composer.v(newState)
                        endpointsSlot = newState
                    }
                    // The unchecked cast relies on this slot only ever receiving the state object
                    // built just above.
                    val endpointsState = endpointsSlot as b2_2<em.d_2<ChannelType, List<Endpoint>>>
                    composer.R()
                    composer.X(654195747)
                    val enabledChanged = composer.W(screenState)
                    var enabledSlot = composer.D()
                    // The enabled state is seeded from screenState.autoReply.isEnabled under the
                    // same condition as the endpoints. A changed screenState therefore replaces it
                    // with the stored value.
                    if (enabledChanged || enabledSlot == Composer.Companion.a()) {
                        enabledSlot = u4_2.i(screenState.autoReply.isEnabled, null, 2, null)
                        composer.v(enabledSlot)
                    }
                    val enabledState = enabledSlot as b2_2<Boolean>
                    composer.R()
                    val listModifier =
                        x2_2.d(
                            x2_2.h(Modifier, 0.0f, 1, null),
                            0.0f,
                            1,
                            null,
                        )
                    // The lambda passed here declares the rows, and the order of its calls is the
                    // order of the rows on screen.
                    LazyColumnWithInsets(
                        listModifier,
                        null,
                        null,
                        false,
                        null,
                        null,
                        null,
                        false,
                        { listScope: n0_2 ->
                            n0_2.e(
                                listScope,
                                null,
                                null,
                                v0.h_2.c(
                                    -5094449,
                                    true,
                                    AutoReplyNameSection(onSaveClick, screenState),
                                ),
                                3,
                                null,
                            )
                            n0_2.e(
                                listScope,
                                null,
                                null,
                                v0.h_2.c(
                                    1544579014,
                                    true,
                                    EditAutoReplyItemContent(onEnabledChange, enabledState),
                                ),
                                3,
                                null,
                            )
                            // The schedule rows, and the spacing items around them, are declared
                            // only while the enabled state's value is true. This value is read
                            // inside the lambda.
                            if (isAutoReplyEnabled(enabledState)) {
                                n0_2.e(
                                    listScope,
                                    null,
                                    null,
                                    AutoReplyEditComposableSingletons.INSTANCE.getBeforeSchedule(),
                                    3,
                                    null,
                                )
                                n0_2.e(
                                    listScope,
                                    null,
                                    null,
                                    v0.h_2.c(
                                        1221265953,
                                        true,
                                        ScheduleSection(
                                            onScheduleEdit,
                                            screenState,
                                        ),
                                    ),
                                    3,
                                    null,
                                )
                                // The schedule entry row appears only when a schedule is set. The
                                // header row from ScheduleSection is added either way.
                                if (screenState.schedule != null) {
                                    n0_2.e(
                                        listScope,
                                        null,
                                        null,
                                        v0.h_2.c(
                                            686502981,
                                            true,
                                            ScheduleSectionItem(onScheduleDelete, screenState),
                                        ),
                                        3,
                                        null,
                                    )
                                }
                                n0_2.e(
                                    listScope,
                                    null,
                                    null,
                                    AutoReplyEditComposableSingletons.INSTANCE.getAfterSchedule(),
                                    3,
                                    null,
                                )
                            }

                            n0_2.e(
                                listScope,
                                null,
                                null,
                                AutoReplyEditComposableSingletons.INSTANCE.getBeforeChannels(),
                                3,
                                null,
                            )
                            listScope.a(
                                R.string.communication_channels,
                                "categoryTitle",
                                AutoReplyEditComposableSingletons.INSTANCE.getChannelsTitle(),
                            )
                            // The intro item is added only when at least one channel group exists.
                            // The channels title and the edit-channels card below are added
                            // regardless.
                            if (endpointsByChannel(endpointsState).isNotEmpty()) {
                                n0_2.e(
                                    listScope,
                                    null,
                                    null,
                                    AutoReplyEditComposableSingletons.INSTANCE.getChannelsIntro(),
                                    3,
                                    null,
                                )
                            }
                            // For each channel, in sorted key order, one header row is added,
                            // followed by one row per endpoint in that channel's group.
                            for (channel in endpointsByChannel(endpointsState).keys) {
                                // A missing entry skips the channel, so it gets no header and no
                                // endpoint rows.
                                val endpoints = endpointsByChannel(endpointsState)[channel] ?: continue
                                n0_2.e(
                                    listScope,
                                    null,
                                    null,
                                    v0.h_2.c(
                                        -1964452158,
                                        true,
                                        ChannelTypeItem(channel),
                                    ),
                                    3,
                                    null,
                                )
                                // The row key comes only from endpoint.calculateKey(), and the
                                // index is ignored. Two endpoints with equal keys therefore get
                                // the same key.
                                val endpointKeyOf: (Int, Endpoint) -> Any =
                                    { index, endpoint -> endpointKey(index, endpoint) }
                                listScope.b(
                                    endpoints.size,
                                    IndexedEndpointKey(endpointKeyOf, endpoints),
                                    IndexedEndpointContentType(endpoints),
                                    v0.h_2.c(
                                        2039820996,
                                        true,
                                        EndpointItemContent(endpoints),
                                    ),
                                )
                            }

                            // The edit-channels card is always added, even when there are no
                            // endpoints.
                            listScope.a(
                                R.string.edit_channels,
                                "bottomCard",
                                v0.h_2.c(
                                    -915390583,
                                    true,
                                    ChannelsButtonItem(onChannelsClick, screenState),
                                ),
                            )
                            listScope.a(
                                R.string.tags,
                                "categoryTitle",
                                AutoReplyEditComposableSingletons.INSTANCE.getTagsTitle(),
                            )
                            // When tags is null, no tag rows are added, but the add-condition card
                            // below is still added.
                            screenState.autoReply.tags?.let { tags ->
                                val tagKeyOf: (Int, Tag) -> Any = { index, item -> tagKey(index, item) }
                                listScope.b(
                                    tags.size,
                                    IndexedTagKey(tagKeyOf, tags),
                                    IndexedTagContentType(tags),
                                    v0.h_2.c(
                                        2039820996,
                                        true,
                                        FilterRuleItemContent(tags, onTitleChange, context),
                                    ),
                                )
                            }
                            // The add-condition card is always added, after any tag rows.
                            listScope.a(
                                R.string.add_tag_condition,
                                "bottomCard",
                                v0.h_2.c(
                                    -1123714549,
                                    true,
                                    AddConditionItem(onTagsClick),
                                ),
                            )

                            n0_2.e(
                                listScope,
                                null,
                                null,
                                AutoReplyEditComposableSingletons.INSTANCE.getAfterTags(),
                                3,
                                null,
                            )
                            listScope.a(
                                R.string.sender,
                                "categoryTitle",
                                AutoReplyEditComposableSingletons.INSTANCE.getSenderTitle(),
                            )
                            listScope.a(
                                "selectedSender",
                                "bottomCard",
                                v0.h_2.c(
                                    711283150,
                                    true,
                                    SenderItem(screenState, onSenderSelected),
                                ),
                            )
                            listScope.a(
                                R.string.message,
                                "categoryTitle",
                                AutoReplyEditComposableSingletons.INSTANCE.getMessageTitle(),
                            )
                            // The message preview row is added only when there is message text or
                            // at least one attachment. The edit-message card after it is always
                            // added.
                            if (
                                screenState.autoReply.message.isNotEmpty() ||
                                    screenState.autoReply.attachments.isNotEmpty()
                            ) {
                                n0_2.e(
                                    listScope,
                                    null,
                                    null,
                                    v0.h_2.c(
                                        1915655522,
                                        true,
                                        EditAutoReplyMessageItem(
                                            screenState,
                                            context,
                                        ),
                                    ),
                                    3,
                                    null,
                                )
                            }
                            listScope.a(
                                R.string.edit_auto_reply_message,
                                "bottomCard",
                                v0.h_2.c(
                                    -467860279,
                                    true,
                                    EditAutoReplyActionItem(onMessageClick, screenState, context),
                                ),
                            )

                            n0_2.e(
                                listScope,
                                null,
                                null,
                                v0.h_2.c(
                                    1575461386,
                                    true,
                                    EditAutoReplyButtonItem(onAddClick),
                                ),
                                3,
                                null,
                            )
                            n0_2.e(
                                listScope,
                                null,
                                null,
                                AutoReplyEditComposableSingletons.INSTANCE.getListFooter(),
                                3,
                                null,
                            )
                        },
                        composer,
                        6,
                        254,
                    )
                    // Closes the group opened at the start of the list branch.
                    composer.R()
                }

                else -> {
                    // The group opened here is closed after the loading node.
                    composer.X(-1195996169)
                    // Builds a second node with its own measure policy, using alignments.e()
                    // instead of the outer box's alignments.o(). The setters follow the same order
                    // as the outer box.
                    val modifier =
                        x2_2.d(
                            x2_2.h(Modifier, 0.0f, 1, null),
                            0.0f,
                            1,
                            null,
                        )
                    val measurePolicy =
                        j_2.i(
                            alignments.e(),
                            false,
                        )
                    val currentCompositeKeyHash =
                        androidx.compose.runtime.h_2.b(composer, 0).hashCode()
                    val compositionLocalMap = composer.t()
                    val combinedModifier = k_2.e(composer, modifier)
                    val factory = nodeFactories.a()
                    if (composer.k() == null) {
                        androidx.compose.runtime.h_2.d()
                    }
                    composer.J()
                    if (composer.g()) {
                        composer.G(factory)
                    } else {
                        composer.u()
                    }
                    val composeInstance = m5_2.b(composer)
                    m5_2.e(
                        composeInstance,
                        measurePolicy,
                        nodeFactories.e(),
                    )
                    m5_2.e(
                        composeInstance,
                        compositionLocalMap,
                        nodeFactories.g(),
                    )
                    val setValue = nodeFactories.b()
                    if (composeInstance.g() || composeInstance.D() != currentCompositeKeyHash) {
                        composeInstance.v(currentCompositeKeyHash)
                        composeInstance.o(
                            currentCompositeKeyHash,
                            setValue,
                        )
                    }
                    m5_2.e(
                        composeInstance,
                        combinedModifier,
                        nodeFactories.f(),
                    )
                    // The only argument besides the composer is the string R.string.loading. The
                    // trailing numbers are the bit masks passed along with the call.
                    rb_2.l(
                        n1.g_2.b(R.string.loading, composer, 6),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        131070,
                    )
                    // composer.x() closes the loading node, and composer.R() then closes this
                    // branch's group; they must come in that order.
                    composer.x()
                    composer.R()
                }
            }

            // isLoading is checked again, apart from the when above. While it is true and the list
            // branch ran (for example isLoaded and hasAutoReply both true), the extra child is
            // drawn over the list.
            val isLoading = screenState.isLoading
            composer.X(655603805)
            // The extra child is aligned inside the outer box through boxScope.a with e_2.a.m().
            if (isLoading) {
                c7_2.B(
                    boxScope.a(
                        x2_2.h(Modifier, 0.0f, 1, null),
                        e_2.a.m(),
                    ),
                    0L,
                    0L,
                    0,
                    composer,
                    0,
                    14,
                )
            }
            composer.R()
            // Closes the outer box opened by composer.J() near the start, after every child has
            // been added.
            composer.x()

            if (v_2.P()) {
                v_2.X()
            }
        }
    }

    private companion object {
        /**
         * The index is ignored, so the key depends only on the endpoint.
         */
        private fun endpointKey(index: Int, endpoint: Endpoint): Any {
            return endpoint.calculateKey()
        }

        /**
         * The key is the tag id with the fixed suffix "test" appended; for example, id "42" gives
         * key "42test".
         */
        private fun tagKey(index: Int, item: Tag): Any {
            return item.id + "test"
        }

        /**
         * Reads the state's current value on each call. The list lambda calls it three times, and
         * each call reads the value again.
         */
        private fun endpointsByChannel(
            state: b2_2<em.d_2<ChannelType, List<Endpoint>>>,
        ): em.d_2<ChannelType, List<Endpoint>> {
            return state.value
        }

        /**
         * Reads the current value of the enabled state that was seeded from the auto reply.
         */
        private fun isAutoReplyEnabled(state: b2_2<Boolean>): Boolean {
            return state.value
        }
    }
}
