/*
 * Keeps the billing screen's content blocks as shared function values. Each one is made by passing
 * a fixed integer key, false and one singleton lambda object to h_2.c, then casting the result to
 * the Function2 or Function3 type that object implements. The fields initialize in declaration
 * order the first time the object is touched, for example when SummaryTextLambda reads
 * billingTitle and supportContent. An exception from any h_2.c call or cast therefore leaves none
 * of them usable. The casts check only the raw function interface, because the Composer and Int
 * type arguments are erased at run time.
 */
package com.zalrelin.messenger.billing.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import hl.o0_2
import v0.h_2

object BillingScreenComposables {
    /**
     * The key 330996265 equals the one ColumnContentLambda passes to ComposerKt.Y. The same
     * pairing holds for headerColumn, addAddressButton, okayButton, paymentNotAllowedText,
     * billingTitle, supportContent, summaryText, viewOkayButton and viewNotAllowedText. Changing a
     * key on one side breaks that match.
     */
    private val columnContent: Function2<Composer, Int, o0_2> =
        h_2.c(
            330996265,
            false,
            ColumnContentLambda
        ) as Function2<Composer, Int, o0_2>
    private val headerColumn: Function2<Composer, Int, o0_2> =
        h_2.c(
            -1445473184,
            false,
            HeaderColumnLambda
        ) as Function2<Composer, Int, o0_2>
    val addAddressButton: Function3<RowScope, Composer, Int, o0_2> =
        h_2.c(
            1828379895,
            false,
            AddAddressButtonLambda
        ) as Function3<RowScope, Composer, Int, o0_2>
    val secondaryButton: Function3<RowScope, Composer, Int, o0_2> =
        h_2.c(
            -1373802119,
            false,
            SecondaryButtonLambda
        ) as Function3<RowScope, Composer, Int, o0_2>
    val dialogTitle: Function2<Composer, Int, o0_2> =
        h_2.c(
            -311286019,
            false,
            DialogTitleLambda
        ) as Function2<Composer, Int, o0_2>
    val dialogText: Function2<Composer, Int, o0_2> =
        h_2.c(235106622, false, DialogTextLambda) as Function2<Composer, Int, o0_2>
    val confirmButton: Function3<RowScope, Composer, Int, o0_2> =
        h_2.c(
            -1900257592,
            false,
            ConfirmButtonLambda
        ) as Function3<RowScope, Composer, Int, o0_2>
    val dismissButton: Function3<RowScope, Composer, Int, o0_2> =
        h_2.c(
            1243918304,
            false,
            DismissButtonLambda
        ) as Function3<RowScope, Composer, Int, o0_2>
    val dialogMessage: Function2<Composer, Int, o0_2> =
        h_2.c(
            -883339673,
            false,
            DialogMessageLambda
        ) as Function2<Composer, Int, o0_2>

    val okayButton: Function3<RowScope, Composer, Int, o0_2> =
        h_2.c(
            -135867009,
            false,
            OkayButtonLambda
        ) as Function3<RowScope, Composer, Int, o0_2>
    val paymentNotAllowedText: Function2<Composer, Int, o0_2> =
        h_2.c(
            2031842310,
            false,
            PaymentNotAllowedLambda
        ) as Function2<Composer, Int, o0_2>
    val billingTitle: Function2<Composer, Int, o0_2> =
        h_2.c(
            -1564951318,
            false,
            BillingTitleLambda
        ) as Function2<Composer, Int, o0_2>
    val supportContent: Function2<Composer, Int, o0_2> =
        h_2.c(
            -248185560,
            false,
            SupportContentLambda
        ) as Function2<Composer, Int, o0_2>
    val summaryText: Function2<Composer, Int, o0_2> =
        h_2.c(
            -1304788272,
            false,
            SummaryTextLambda
        ) as Function2<Composer, Int, o0_2>
    /**
     * Wraps a different object from okayButton, yet both render R.string.okay with identical
     * arguments, so the two differ only in their keys.
     */
    val viewOkayButton: Function3<RowScope, Composer, Int, o0_2> =
        h_2.c(
            1514077703,
            false,
            ViewOkayButtonLambda
        ) as Function3<RowScope, Composer, Int, o0_2>
    val viewNotAllowedText: Function2<Composer, Int, o0_2> =
        h_2.c(
            -190912416,
            false,
            ViewNotAllowedLambda
        ) as Function2<Composer, Int, o0_2>
}
