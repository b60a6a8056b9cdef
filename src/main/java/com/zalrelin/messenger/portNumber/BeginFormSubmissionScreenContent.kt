/*
 * Draws the body of one step of a number-transfer form and is used as a three-argument composable
 * lambda that receives padding values, a composer and change flags. invoke hands everything to
 * renderContent, which builds a padded box for the loading visuals, then a scrolling column with a
 * step header, spacing and the form area. While the shared initialLoadingComplete flag is false,
 * an effect follows the screen state. Before that flag is set, loading shows as a dialog the user
 * can dismiss; after it is set, loading shows as an element inside the box. The number type and
 * the screen state together pick the step number, the texts and which body appears.
 */
package com.zalrelin.messenger.portNumber

import android.content.Context
import android.content.Intent

import androidx.compose.foundation.i1_2
import androidx.compose.foundation.layout.d1_2
import androidx.compose.foundation.layout.g1_2
import androidx.compose.foundation.layout.q0_2
import androidx.compose.foundation.layout.s0_2
import androidx.compose.material.t1_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.c3_2
import androidx.compose.runtime.h0_2
import androidx.compose.runtime.j1_2
import androidx.compose.runtime.k3_2
import androidx.compose.runtime.m2_2
import androidx.compose.runtime.p3_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.y_2
import androidx.compose.ui.platform.j0_2

import com.zalrelin.messenger.R

import kotlin.jvm.internal.f0_2

/**
 * The constructor takes the shared first-load flag and the screen state holder, both read on every
 * pass. It also takes the number type that selects texts, and the context and launcher-like
 * openAnvilForm object that are handed on to the form-opening action.
 */
internal class BeginFormSubmissionScreenContent(
    private val initialLoadingComplete: j1_2<Boolean>,
    private val screenState: k3_2<ViewModel.ScreenState>,
    private val numberType: NumberType,
    private val context: Context,
    private val openAnvilForm: androidx.activity.compose.g_2<Intent, androidx.activity.result.a_2>,
) : Function3<s0_2, Composer, Int, Unit> {
    /**
     * Keeps the Function3 entry point thin so all drawing logic lives in renderContent.
     */
    override fun invoke(paddingValues: s0_2, composer: Composer, changed: Int) {
        renderContent(paddingValues, composer, changed)
    }

    /**
     * Order matters throughout this method: every group and node opened for the box and the column
     * must be closed in reverse at the end, so new elements belong between the existing open and
     * close calls.
     */
    private fun renderContent(paddingValues: s0_2, composer: Composer, changed: Int) {
        var dirty = changed
        // The bits masked by 14 describe paddingValues. When the caller left them at zero, they
        // are filled from composer.Q on paddingValues: 4 if it returns true, 2 otherwise.
        if ((dirty and 14) == 0) {
            dirty = dirty or if (composer.Q(paddingValues)) 4 else 2
        }
        // The whole body is skipped only when the masked flags equal exactly 18 and composer.i()
        // is true. For example, changed = 16 with composer.Q false gives dirty = 18, so skipping
        // then depends on composer.i(); with changed = 0 the result is 2 and drawing always
        // proceeds.
        if ((dirty and 91) == 18 && composer.i()) {
            composer.I()
        } else {
            // The start call here and the end call at the bottom are gated by the same n_2.K()
            // check, so they are made as a pair or not at all.
            if (androidx.compose.runtime.n_2.K()) {
                androidx.compose.runtime.n_2.V(
                    115844159,
                    dirty,
                    -1,
                    "com.zalrelin.messenger.portNumber.BeginFormSubmissionScreen.<anonymous>.<anonymous> (BeginFormSubmissionScreen.kt:155)",
                )
            }
            // The incoming padding is applied once to the outer box, so the column inside inherits
            // the inset rather than applying it again.
            val boxModifier: Modifier = q0_2.h(Modifier.a_5, paddingValues)
            val nodeCompanion = androidx.compose.ui.node.g_2.g_4
            composer.y(733328855)
            val alignment = androidx.compose.ui.b_2.a
            val boxMeasurePolicy =
                androidx.compose.foundation.layout.h_2.h(
                    alignment.m(),
                    false,
                    composer,
                    0,
                )
            composer.y(-1323940314)
            val boxKeyHash: Int = androidx.compose.runtime.j_2.a(composer, 0)
            val boxLocalMap = composer.p()
            val boxNodeFactory: Function0<androidx.compose.ui.node.g_2> = nodeCompanion.a()
            val boxContent: Function3<m2_2<androidx.compose.ui.node.g_2>, Composer, Int, Unit> = y_2.c(boxModifier)
            if (!(composer.j() is androidx.compose.runtime.f_2<*>)) {
                androidx.compose.runtime.j_2.c()
            }
            composer.F()
            if (composer.f()) {
                composer.n(boxNodeFactory)
            } else {
                composer.q()
            }
            val boxUpdater: Composer = p3_2.a(composer)
            p3_2.c(boxUpdater, boxMeasurePolicy, nodeCompanion.e())
            p3_2.c(boxUpdater, boxLocalMap, nodeCompanion.g())
            val setBoxKeyHash = nodeCompanion.b()
            // The key hash is written again only when the updater reports f() or the value read
            // back by z() differs from boxKeyHash, which avoids repeated writes when nothing has
            // changed.
            if (boxUpdater.f() || boxUpdater.z() != boxKeyHash) {
                boxUpdater.r(boxKeyHash)
                boxUpdater.C(boxKeyHash, setBoxKeyHash)
            }
            boxContent.invoke(m2_2.a(m2_2.b(composer)), composer, 0)
            composer.y(2058660585)
            val boxScope = androidx.compose.foundation.layout.j_2.a

            // Until the first load has finished, follow the screen state while the lifecycle is active
            composer.y(-2015133887)
            // Once initialLoadingComplete becomes true, this block is no longer built, so the
            // screen state observer is dropped. A new f0_2 holder is created each time the block
            // is built and handed to the effect together with the flag it is expected to update.
            if (!isInitialLoadingComplete(initialLoadingComplete)) {
                val lifecycle = composer.m(j0_2.i()).lifecycle
                val ref = f0_2()
                h0_2.e(
                    screenStateValue(screenState),
                    lifecycle,
                    ObserveScreenStateEffect(lifecycle, screenState, ref, initialLoadingComplete, null),
                    composer,
                    584,
                )
            }
            composer.P()

            // This inline element appears only after the first load has completed. Before that,
            // the dialog below covers loading, so the two are never shown for the same pass.
            val loading = screenStateValue(screenState).isLoading() && isInitialLoadingComplete(initialLoadingComplete)
            composer.y(-2015132949)
            if (loading) {
                t1_2.g(boxScope.c(d1_2.h(Modifier.a_5, 0f, 1, null), alignment.l()), 0L, 0L, 0, composer, 0, 14)
            }
            composer.P()

            // Remembered flag: whether the loading dialog has been dismissed
            composer.y(-492369756)
            var rememberedDismissed: Any? = composer.z()
            if (rememberedDismissed === Composer.a.a()) {
                // The flag is created once from false and kept across passes. If it were created
                // on every pass, a dismissal would be lost on the next pass.
                rememberedDismissed = c3_2.j(false, null, 2, null)
                composer.r(rememberedDismissed)
            }
            composer.P()
            @Suppress("UNCHECKED_CAST")
            val loadingDialogDismissed: j1_2<Boolean> = rememberedDismissed as j1_2<Boolean>

            composer.y(-2015132374)
            // The dialog needs all three conditions: the state is loading, the user has not
            // dismissed it, and the first load is still running. getInitialLoadingComplete is only
            // a plain Boolean reader, so it is reused here for the dismissed flag.
            if (screenStateValue(screenState).isLoading() &&
                !getInitialLoadingComplete(loadingDialogDismissed) &&
                !isInitialLoadingComplete(initialLoadingComplete)
            ) {
                composer.y(-133144221)
                val dismissedChanged: Boolean = composer.Q(loadingDialogDismissed)
                var onDismiss: Any? = composer.z()
                // The dismiss callback is rebuilt when composer.Q reports a change for the
                // dismissed flag or when the slot holds the empty marker. Otherwise the earlier
                // OnDismissLoading instance is reused.
                if (dismissedChanged || onDismiss === Composer.a.a()) {
                    onDismiss = OnDismissLoading(loadingDialogDismissed)
                    composer.r(onDismiss)
                }
                @Suppress("UNCHECKED_CAST")
                val onDismissAction = onDismiss as Function0<Unit>
                composer.P()
                com.zalrelin.messenger.ui.compose.LoadingDialogs.loadingDialog(
                    onDismissAction,
                    composer,
                    0,
                )
            }
            composer.P()

            // The column is scrollable, so long step texts and the form area stay reachable when
            // they are taller than the screen.
            val columnModifier: Modifier =
                i1_2.d(
                    d1_2.d(d1_2.d(Modifier.a_5, 0f, 1, null), 0f, 1, null),
                    i1_2.a(0, composer, 0, 1),
                    false,
                    null,
                    false,
                    14,
                    null,
                )
            composer.y(-483455358)
            val columnMeasurePolicy =
                androidx.compose.foundation.layout.n_2.a(
                    androidx.compose.foundation.layout.d_2.a.h(),
                    alignment.j(),
                    composer,
                    0,
                )
            composer.y(-1323940314)
            val columnKeyHash: Int = androidx.compose.runtime.j_2.a(composer, 0)
            val columnLocalMap = composer.p()
            val columnNodeFactory: Function0<androidx.compose.ui.node.g_2> = nodeCompanion.a()
            val columnContent: Function3<m2_2<androidx.compose.ui.node.g_2>, Composer, Int, Unit> = y_2.c(columnModifier)
            if (!(composer.j() is androidx.compose.runtime.f_2<*>)) {
                androidx.compose.runtime.j_2.c()
            }
            composer.F()
            if (composer.f()) {
                composer.n(columnNodeFactory)
            } else {
                composer.q()
            }
            val columnUpdater: Composer = p3_2.a(composer)
            p3_2.c(columnUpdater, columnMeasurePolicy, nodeCompanion.e())
            p3_2.c(columnUpdater, columnLocalMap, nodeCompanion.g())
            val setColumnKeyHash = nodeCompanion.b()
            // Same rule as for the box: the column's key hash is rewritten only when f() is true
            // or the stored value differs.
            if (columnUpdater.f() || columnUpdater.z() != columnKeyHash) {
                columnUpdater.r(columnKeyHash)
                columnUpdater.C(columnKeyHash, setColumnKeyHash)
            }
            columnContent.invoke(m2_2.a(m2_2.b(composer)), composer, 0)
            composer.y(2058660585)
            val columnScope = androidx.compose.foundation.layout.q_2.a
            g1_2.a(d1_2.i(Modifier.a_5, u0.h_2.g(18f)), composer, 6)

            // For example, PHONE with hasTwoSteps() false yields step 3 with the "step 3 of 3"
            // text and the number form text. FAX always yields step 2 of 2 with the fax form text.
            val titleParams =
                when (numberType) {
                    NumberType.PHONE -> {
                        composer.y(-1243984465)
                        val params: Triple<Int, String, String>
                        if (screenStateValue(screenState).hasTwoSteps()) {
                            composer.y(-1243984431)
                            params = Triple(
                                2,
                                n0.f_2.a(
                                    R.string.step_2_of_2,
                                    composer,
                                    6
                                ),
                                n0.f_2.a(R.string.complete_number_transfer_information_form, composer, 6)
                            )
                            composer.P()
                        } else {
                            composer.y(-1243984254)
                            params = Triple(
                                3,
                                n0.f_2.a(
                                    R.string.step_3_of_3,
                                    composer,
                                    6
                                ),
                                n0.f_2.a(R.string.complete_number_transfer_information_form, composer, 6)
                            )
                            composer.P()
                        }
                        composer.P()
                        params
                    }
                    NumberType.FAX -> {
                        composer.y(-1243983939)
                        val params = Triple(
                            2,
                            n0.f_2.a(
                                R.string.step_2_of_2,
                                composer,
                                6
                            ),
                            n0.f_2.a(R.string.complete_fax_transfer_information_form, composer, 6)
                        )
                        composer.P()
                        params
                    }
                    else -> {
                        composer.y(-1243993656)
                        composer.P()
                        // Number types other than PHONE and FAX throw here, so adding an enum
                        // value requires a branch in this when.
                        throw NoWhenBranchMatchedException()
                    }
                }
            val (stepNumber, stepTitle, stepDescription) = titleParams

            StepHeaders.stepHeader(
                q0_2.k(Modifier.a_5, u0.h_2.g(16f), 0f, 2, null),
                screenStateValue(screenState).isFormSubmitted() || screenStateValue(screenState).isFormCompleted(),
                stepNumber,
                stepTitle,
                stepDescription,
                composer,
                6
            )

            g1_2.a(
                d1_2.i(Modifier.a_5, u0.h_2.g(20f)),
                composer,
                6,
            )
            androidx.compose.material.k0_2.a(
                q0_2.k(
                    Modifier.a_5,
                    u0.h_2.g(16f),
                    0f,
                    2,
                    null,
                ),
                0L,
                0.0f,
                0.0f,
                composer,
                6,
                14,
            )
            g1_2.a(d1_2.i(Modifier.a_5, u0.h_2.g(20f)), composer, 6)
            // Only before submission and completion does the user get the action that opens the
            // form. It is built from the context, the launcher and the screen state, so it can
            // reach the current state when triggered.
            if (!screenStateValue(screenState).isFormSubmitted() && !screenStateValue(screenState).isFormCompleted()) {
                composer.y(-1243982700)
                formNotSubmitted(
                    OpenAnvilFormAction(context, openAnvilForm, screenState),
                    composer,
                    0,
                )
                composer.P()
            } else {
                composer.y(-1243983062)
                when (numberType) {
                    NumberType.PHONE -> {
                        composer.y(-1243982968)
                        formSubmittedPhone(
                            composer,
                            0,
                        )
                        composer.P()
                    }
                    NumberType.FAX -> {
                        composer.y(-1243982836)
                        formSubmittedFax(
                            composer,
                            0,
                        )
                        composer.P()
                    }
                    else -> {
                        composer.y(-1243982728)
                        composer.P()
                    }
                }
                composer.P()
            }
            // These eight closing calls mirror, in reverse, the column's y, y, F, y and then the
            // box's y, y, F, y. Each F is matched by an s and each y by a P, so adding or removing
            // an opening call above needs a matching change here.
            composer.P()
            composer.s()
            composer.P()
            composer.P()
            composer.P()
            composer.s()
            composer.P()
            composer.P()
            if (androidx.compose.runtime.n_2.K()) {
                androidx.compose.runtime.n_2.U()
            }
        }
    }

    companion object {
        /**
         * Lets code outside this class set the shared first-load flag, for example from the effect
         * that watches the screen state, which ends that observation on the next pass.
         */
        fun updateInitialLoadingComplete(
            state: j1_2<Boolean>,
            value: Boolean,
        ) {
            setInitialLoadingComplete(state, value)
        }

        private fun getInitialLoadingComplete(state: j1_2<Boolean>): Boolean {
            return state.value
        }

        /**
         * Writes straight into the state's value; the next pass reads the new value through the
         * getter.
         */
        private fun setInitialLoadingComplete(
            state: j1_2<Boolean>,
            value: Boolean,
        ) {
            state.value = value
        }
    }
}
