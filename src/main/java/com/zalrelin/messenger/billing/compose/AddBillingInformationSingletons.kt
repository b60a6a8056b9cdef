/*
 * Builds the fixed composable lambdas of a billing information screen. Each one is created once by
 * ComposableLambdaKt.c with its own int key and the flag false, then reused wherever its field is
 * read. Every lambda has the same shape: a masked test of the changed argument chooses between
 * calling N() and running the body, and ComposerKt.Y and ComposerKt.X bracket the body whenever
 * ComposerKt.P() returns true. buttonLambda builds the top bar from billingInformationTitleLambda
 * and emptyContentLambda, and the five label lambdas differ only in key and string resource.
 * formContentLambda feeds preview values and no-op callbacks into AddBillingInformationMain with
 * isPreview set to true.
 */
package com.zalrelin.messenger.billing.compose

import a2.w_2
import app.model.k_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import com.zalrelin.messenger.R
import com.zalrelin.messenger.ui.compose.NavBackIcon
import n1.g_2
import o6.c_2
import p1.i3_2
import theme.AppTypography
import theme.ColorProvider
import theme.appTopBar
import v0.ComposableLambdaKt

/**
 * As a Kotlin object, its fields are initialized once, in declaration order, and every read of a
 * field returns that same lambda instance.
 */
internal object AddBillingInformationSingletons {
    /**
     * Private preview of the whole form. It renders AddBillingInformationMain with state built
     * from BillingScreenPreviewData and with seven callbacks that ignore their input, so nothing
     * the form reports changes that state. The key 620795269 given to ComposableLambdaKt.c is the
     * same key passed to ComposerKt.Y in the body.
     */
    private val formContentLambda: Function2<Composer, Int, Unit> = ComposableLambdaKt.c(620795269, false, object : Function2<Composer, Int, Unit> {
        // All seven private handlers have empty bodies, so every callback the preview form fires
        // returns without effect.
        private fun onActionClicked() {
            // Do nothing
        }

        private fun onPrimaryFieldChanged(string: String) {
            // Do nothing
        }

        private fun onSecondaryFieldChanged(string: String) {
            // Do nothing
        }

        private fun onTertiaryFieldChanged(string: String) {
            // Do nothing
        }

        private fun onQuaternaryFieldChanged(string: String) {
            // Do nothing
        }

        private fun onQuinaryFieldChanged(string: String) {
            // Do nothing
        }

        private fun onSenaryFieldChanged(string: String) {
            // Do nothing
        }

        override fun invoke(composer: Composer, changed: Int) {
            with(composer) {
                // Example: changed = 0x2 or 0x6 masks with 0xB to 0x2, so N() runs instead of the
                // body if j() also returns true. changed = 0x0 or 0x4 masks to 0x0 and always runs
                // the body. Because && short-circuits, j() is only called when the mask test
                // passes.
                if ((changed and 0xB) == 0x2 && this.j()) {
                    this.N()
                } else {
                    // Y receives this lambda's key, changed, -1 and a label string. Both Y and the
                    // closing X() are gated on P(), so they pair up only when P() gives the same
                    // answer at both points.
                    if (ComposerKt.P()) {
                        ComposerKt.Y(
                            620795269,
                            changed,
                            -1,
                            "com.zalrelin.messenger.billing.compose.ComposableSingletons\$AddBillingInformationFragmentComposeKt.lambda-1.<anonymous> (AddBillingInformationFragmentCompose.kt:108)",
                        )
                    }

                    // The state is rebuilt from a fresh BillingScreenPreviewData each time this
                    // body runs and then passed through k_2.K. Only the seven callbacks below go
                    // through the composer's D()/v() calls.
                    val state: c_2 = k_2.K(BillingScreenPreviewData().previewValues())

                    // Each callback is created once and kept in the composition
                    this.X(-854330788)
                    // Each of the seven blocks follows the same steps. It opens with X() and its
                    // own key, reads D() and closes with R(). Only when the read value is the very
                    // instance Composer.a.a() (checked with ===) does it create a function
                    // reference and hand it to v(). Any other value is used as it is.
                    var primaryFieldListener = this.D()
                    if (primaryFieldListener === Composer.a.a()) {
                        // This is a bound reference to the anonymous object's own no-op method.
                        // The cast at the call below relies on D() later returning a value of this
                        // function type.
                        primaryFieldListener = ::onPrimaryFieldChanged
                        this.v(primaryFieldListener)
                    }
                    this.R()

                    // Same steps under key -854329380 for the second field listener. Every block
                    // uses a distinct key, from -854330788 through -854323140.
                    this.X(-854329380)
                    var secondaryFieldListener = this.D()
                    if (secondaryFieldListener === Composer.a.a()) {
                        secondaryFieldListener = ::onSecondaryFieldChanged
                        this.v(secondaryFieldListener)
                    }
                    this.R()

                    this.X(-854327972)
                    var tertiaryFieldListener = this.D()
                    if (tertiaryFieldListener === Composer.a.a()) {
                        tertiaryFieldListener = ::onTertiaryFieldChanged
                        this.v(tertiaryFieldListener)
                    }
                    this.R()

                    this.X(-854326820)
                    var quaternaryFieldListener = this.D()
                    if (quaternaryFieldListener === Composer.a.a()) {
                        quaternaryFieldListener = ::onQuaternaryFieldChanged
                        this.v(quaternaryFieldListener)
                    }
                    this.R()

                    this.X(-854325508)
                    var quinaryFieldListener = this.D()
                    if (quinaryFieldListener === Composer.a.a()) {
                        quinaryFieldListener = ::onQuinaryFieldChanged
                        this.v(quinaryFieldListener)
                    }
                    this.R()

                    this.X(-854324388)
                    var senaryFieldListener = this.D()
                    if (senaryFieldListener === Composer.a.a()) {
                        senaryFieldListener = ::onSenaryFieldChanged
                        this.v(senaryFieldListener)
                    }
                    this.R()

                    // The action listener is the only one taking no argument, so it is cast to ()
                    // -> Unit rather than (String) -> Unit.
                    this.X(-854323140)
                    var actionListener = this.D()
                    if (actionListener === Composer.a.a()) {
                        actionListener = ::onActionClicked
                        this.v(actionListener)
                    }
                    this.R()

                    // Each listener comes back from D() untyped and is cast to its function type
                    // here. A stored value that is not a function of the matching arity would make
                    // that cast throw ClassCastException. The state comes from the preview data,
                    // and every callback is a no-op.
                    AddBillingInformationMain(
                        isPreview = true,
                        billingScreenState = state,
                        onPrimaryFieldChanged = primaryFieldListener as (String) -> Unit,
                        onSecondaryFieldChanged = secondaryFieldListener as (String) -> Unit,
                        onTertiaryFieldChanged = tertiaryFieldListener as (String) -> Unit,
                        onQuaternaryFieldChanged = quaternaryFieldListener as (String) -> Unit,
                        onQuinaryFieldChanged = quinaryFieldListener as (String) -> Unit,
                        onSenaryFieldChanged = senaryFieldListener as (String) -> Unit,
                        onActionClicked = actionListener as () -> Unit,
                        composer = this,
                        changed = 115043782,
                    )

                    // This sits inside the else branch, so it never runs on the path that called
                    // N().
                    if (ComposerKt.P()) {
                        ComposerKt.X()
                    }
                }
            }
        }
    }) as Function2<Composer, Int, Unit>

    /**
     * Row content for an OK button. It takes a RowScope it never touches and shows the ok string
     * resource. Its key 891608808 matches the key passed to Y below.
     */
    val okButtonLambda: Function3<RowScope, Composer, Int, Unit> = ComposableLambdaKt.c(891608808, false, object : Function3<RowScope, Composer, Int, Unit> {
        override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
            with(composer) {
                // With three parameters, this lambda tests a different mask. changed = 0x10 masks
                // with 0x51 to 0x10 and may skip to N() if j() is true. changed = 0x11 masks to
                // 0x11 and always runs the body.
                if ((changed and 0x51) == 0x10 && this.j()) {
                    this.N()
                } else {
                    if (ComposerKt.P()) {
                        ComposerKt.Y(
                            891608808,
                            changed,
                            -1,
                            "com.zalrelin.messenger.billing.compose.ComposableSingletons\$AddBillingInformationFragmentComposeKt.lambda-2.<anonymous> (AddBillingInformationFragmentCompose.kt:292)",
                        )
                    }

                    // Only the text and the composer carry values. Every other slot is zero or
                    // null, and the trailing ints are 0, 0 and 131070.
                    TextKt.l(
                        g_2.b(R.string.ok, this, 6),
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null,
                        this, 0, 0, 131070,
                    )

                    if (ComposerKt.P()) {
                        ComposerKt.X()
                    }
                }
            }
        }

    }) as Function3<RowScope, Composer, Int, Unit>

    /**
     * Top bar title. The billing_information string is drawn at size w_2.i(20), weight
     * FontWeight.d.h() and the theme's header text color, inside a node that this body opens and
     * closes itself.
     */
    val billingInformationTitleLambda: Function2<Composer, Int, Unit> = ComposableLambdaKt.c(2000330641, false, object : Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, changed: Int) {
            with(composer) {
                // Same 0xB test as formContentLambda, because this lambda takes only a composer
                // and changed.
                if ((changed and 0xB) == 0x2 && this.j()) {
                    this.N()
                } else {
                    if (ComposerKt.P()) {
                        ComposerKt.Y(
                            2000330641,
                            changed,
                            -1,
                            "com.zalrelin.messenger.billing.compose.ComposableSingletons\$AddBillingInformationFragmentComposeKt.lambda-3.<anonymous> (AddBillingInformationFragmentCompose.kt:489)",
                        )
                    }

                    // Emits a full-width column node holding the title text
                    val modifier = SizeKt.h(Modifier.f, 0.0f, 1, null)
                    // The measure policy, key hash, local map and materialized modifier are all
                    // computed before J() is called. Only then are they written through the
                    // updater.
                    val measurePolicy = ColumnKt.a(Arrangement.a.i(), Alignment.a.k(), this, 0)
                    // The composite key hash is taken from ComposablesKt.b(this, 0). It is
                    // compared with the stored value further down to decide whether to write it
                    // again.
                    val compositeKeyHash = ComposablesKt.b(this, 0).hashCode()
                    val localMap = this.t()
                    val materializedModifier = ComposedModifierKt.e(this, modifier)
                    val nodeCompanion = ComposeUiNode.i
                    val nodeConstructor = nodeCompanion.a()
                    // When k() returns null, ComposablesKt.d() is called first; execution then
                    // always continues to J().
                    if (this.k() == null) {
                        ComposablesKt.d()
                    }
                    this.J()
                    // g() chooses the branch. If it is true, nodeConstructor goes to G();
                    // otherwise u() is called and nodeConstructor is not used.
                    if (this.g()) {
                        this.G(nodeConstructor)
                    } else {
                        this.u()
                    }
                    // The updater writes four values in a fixed order: measure policy, local map,
                    // composite key hash and materialized modifier. Each one is paired with its
                    // own setter from nodeCompanion.
                    val updater = Updater.b(this)
                    Updater.e(updater, measurePolicy, nodeCompanion.e())
                    Updater.e(updater, localMap, nodeCompanion.g())
                    val setCompositeKeyHash = nodeCompanion.b()
                    // The hash setter runs only when updater.g() is true or D() differs from
                    // compositeKeyHash. Example: a stored hash equal to the current one with g()
                    // false skips both v() and o().
                    if (updater.g() || updater.D() != compositeKeyHash) {
                        updater.v(compositeKeyHash)
                        updater.o(compositeKeyHash, setCompositeKeyHash)
                    }
                    Updater.e(updater, materializedModifier, nodeCompanion.f())

                    // The text is emitted after the updater writes and before x(), so it comes
                    // between J() and x().
                    val billingInformationText = g_2.b(R.string.billing_information, this, 6)
                    val fontWeight = FontWeight.d.h()
                    val fontSize = w_2.i(20)

                    // The color comes from ColorProvider.getColors with this composer, so it is
                    // looked up again each time this body runs. Font size and weight come from the
                    // values computed just above.
                    TextKt.l(
                        billingInformationText,
                        null,
                        ColorProvider.getColors(this, 6).headerTextColor(),
                        fontSize,
                        null,
                        fontWeight,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null,
                        this, 199680, 0, 131026,
                    )
                    // x() pairs with the J() called earlier and runs after the Text, which keeps
                    // the title between the two calls.
                    this.x()

                    if (ComposerKt.P()) {
                        ComposerKt.X()
                    }
                }
            }
        }

    }) as Function2<Composer, Int, Unit>

    /**
     * Despite its name, this lambda draws NavBackIcon with no click handler, modifier or tint. All
     * three are passed as null along with mask0 = 7. buttonLambda passes it as the third argument
     * of appTopBar.
     */
    val emptyContentLambda: Function2<Composer, Int, Unit> = ComposableLambdaKt.c(-1883887469, false, object : Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, changed: Int) {
            with(composer) {
                if ((changed and 0xB) == 0x2 && this.j()) {
                    this.N()
                } else {
                    if (ComposerKt.P()) {
                        ComposerKt.Y(
                            -1883887469,
                            changed,
                            -1,
                            "com.zalrelin.messenger.billing.compose.ComposableSingletons\$AddBillingInformationFragmentComposeKt.lambda-4.<anonymous> (AddBillingInformationFragmentCompose.kt:501)",
                        )
                    }

                    NavBackIcon(
                        onBackClicked = null,
                        modifier = null,
                        tint = null,
                        composer = this,
                        changed = 0,
                        mask0 = 7,
                    )

                    if (ComposerKt.P()) {
                        ComposerKt.X()
                    }
                }
            }
        }

    }) as Function2<Composer, Int, Unit>

    /**
     * Despite its name, this lambda draws a top bar through appTopBar rather than a button.
     */
    val buttonLambda: Function2<Composer, Int, Unit> = ComposableLambdaKt.c(-174958101, false, object : Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, changed: Int) {
            with(composer) {
                if ((changed and 0xB) == 0x2 && this.j()) {
                    this.N()
                } else {
                    if (ComposerKt.P()) {
                        ComposerKt.Y(
                            -174958101,
                            changed,
                            -1,
                            "com.zalrelin.messenger.billing.compose.ComposableSingletons\$AddBillingInformationFragmentComposeKt.lambda-5.<anonymous> (AddBillingInformationFragmentCompose.kt:486)",
                        )
                    }

                    // The title lambda comes first, Modifier.f second and emptyContentLambda
                    // third; the remaining slots are null or 0.0f. Both lambdas are fields of this
                    // object declared above, so they are already set when this body runs, and the
                    // same instances are passed every time.
                    appTopBar(
                        billingInformationTitleLambda,
                        Modifier.f,
                        emptyContentLambda,
                        null,
                        null,
                        null,
                        0.0f,
                        this,
                        0b0110110110,
                        0b1111000,
                    )

                    if (ComposerKt.P()) {
                        ComposerKt.X()
                    }
                }
            }
        }

    }) as Function2<Composer, Int, Unit>

    /**
     * Label for the first address line. It shows the address_line_1_label string with a style
     * returned by i3_2.e.
     */
    val addressLine1LabelLambda: Function2<Composer, Int, Unit> = ComposableLambdaKt.c(-1540343429, false, object : Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, changed: Int) {
            with(composer) {
                if ((changed and 0xB) == 0x2 && this.j()) {
                    this.N()
                } else {
                    if (ComposerKt.P()) {
                        ComposerKt.Y(
                            -1540343429,
                            changed,
                            -1,
                            "com.zalrelin.messenger.billing.compose.ComposableSingletons\$AddBillingInformationFragmentComposeKt.lambda-6.<anonymous> (AddBillingInformationFragmentCompose.kt:650)",
                        )
                    }

                    // i3_2.e takes this.p(TextKt.v()) as its first argument and
                    // AppTypography.fontFamily as the only other filled slot. All five label
                    // lambdas pass the same 16777183 to i3_2.e and 65534 to TextKt.l.
                    TextKt.l(
                        g_2.b(R.string.address_line_1_label, this, 6),
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        i3_2.e(
                            this.p(TextKt.v()), 0L, 0L, null, null, null, AppTypography.fontFamily, null, 0L, null,
                            null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777183, null,
                        ),
                        this, 0, 0, 65534,
                    )

                    if (ComposerKt.P()) {
                        ComposerKt.X()
                    }
                }
            }
        }

    }) as Function2<Composer, Int, Unit>

    /**
     * Same shape as addressLine1LabelLambda, differing only in its key and the
     * address_line_2_label string.
     */
    val addressLine2LabelLambda: Function2<Composer, Int, Unit> = ComposableLambdaKt.c(-1228237222, false, object : Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, changed: Int) {
            with(composer) {
                if ((changed and 0xB) == 0x2 && this.j()) {
                    this.N()
                } else {
                    if (ComposerKt.P()) {
                        ComposerKt.Y(
                            -1228237222,
                            changed,
                            -1,
                            "com.zalrelin.messenger.billing.compose.ComposableSingletons\$AddBillingInformationFragmentComposeKt.lambda-7.<anonymous> (AddBillingInformationFragmentCompose.kt:683)",
                        )
                    }

                    TextKt.l(
                        g_2.b(R.string.address_line_2_label, this, 6),
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        i3_2.e(
                            this.p(TextKt.v()), 0L, 0L, null, null, null, AppTypography.fontFamily, null, 0L, null,
                            null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777183, null,
                        ),
                        this, 0, 0, 65534,
                    )

                    if (ComposerKt.P()) {
                        ComposerKt.X()
                    }
                }
            }
        }

    }) as Function2<Composer, Int, Unit>

    /**
     * Same shape as the address labels, differing only in its key and the city string.
     */
    val cityLabelLambda: Function2<Composer, Int, Unit> = ComposableLambdaKt.c(-916131015, false, object : Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, changed: Int) {
            with(composer) {
                if ((changed and 0xB) == 0x2 && this.j()) {
                    this.N()
                } else {
                    if (ComposerKt.P()) {
                        ComposerKt.Y(
                            -916131015,
                            changed,
                            -1,
                            "com.zalrelin.messenger.billing.compose.ComposableSingletons\$AddBillingInformationFragmentComposeKt.lambda-8.<anonymous> (AddBillingInformationFragmentCompose.kt:714)",
                        )
                    }

                    TextKt.l(
                        g_2.b(R.string.city, this, 6),
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        i3_2.e(
                            this.p(TextKt.v()), 0L, 0L, null, null, null, AppTypography.fontFamily, null, 0L, null,
                            null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777183, null,
                        ),
                        this, 0, 0, 65534,
                    )

                    if (ComposerKt.P()) {
                        ComposerKt.X()
                    }
                }
            }
        }

    }) as Function2<Composer, Int, Unit>

    /**
     * Same shape as the address labels, differing only in its key and the state_province string.
     */
    val stateProvinceLabelLambda: Function2<Composer, Int, Unit> = ComposableLambdaKt.c(1624129346, false, object : Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, changed: Int) {
            with(composer) {
                if ((changed and 0xB) == 0x2 && this.j()) {
                    this.N()
                } else {
                    if (ComposerKt.P()) {
                        ComposerKt.Y(
                            1624129346,
                            changed,
                            -1,
                            "com.zalrelin.messenger.billing.compose.ComposableSingletons\$AddBillingInformationFragmentComposeKt.lambda-9.<anonymous> (AddBillingInformationFragmentCompose.kt:759)",
                        )
                    }

                    TextKt.l(
                        g_2.b(R.string.state_province, this, 6),
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        i3_2.e(
                            this.p(TextKt.v()), 0L, 0L, null, null, null, AppTypography.fontFamily, null, 0L, null,
                            null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777183, null,
                        ),
                        this, 0, 0, 65534,
                    )

                    if (ComposerKt.P()) {
                        ComposerKt.X()
                    }
                }
            }
        }

    }) as Function2<Composer, Int, Unit>

    /**
     * Same shape as the address labels, differing only in its key and the
     * address_label_zip_postal_code string.
     */
    val zipPostalCodeLabelLambda: Function2<Composer, Int, Unit> = ComposableLambdaKt.c(-291918601, false, object : Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, changed: Int) {
            with(composer) {
                if ((changed and 0xB) == 0x2 && this.j()) {
                    this.N()
                } else {
                    if (ComposerKt.P()) {
                        ComposerKt.Y(
                            -291918601,
                            changed,
                            -1,
                            "com.zalrelin.messenger.billing.compose.ComposableSingletons\$AddBillingInformationFragmentComposeKt.lambda-10.<anonymous> (AddBillingInformationFragmentCompose.kt:781)",
                        )
                    }

                    TextKt.l(
                        g_2.b(R.string.address_label_zip_postal_code, this, 6),
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        i3_2.e(
                            this.p(TextKt.v()), 0L, 0L, null, null, null, AppTypography.fontFamily, null, 0L, null,
                            null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777183, null,
                        ),
                        this, 0, 0, 65534,
                    )

                    if (ComposerKt.P()) {
                        ComposerKt.X()
                    }
                }
            }
        }

    }) as Function2<Composer, Int, Unit>
}
