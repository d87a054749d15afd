/*
 * Holds the transactions screen's composable lambdas as singleton fields. One has empty content,
 * and the other shows the empty-list title and message as an item inside a lazy list.
 */
package com.lorroza.android.payments.ui.payout.transactions

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.lorroza.android.core.ui.list.EmptyMessage
import com.lorroza.android.payments.R

internal object `ComposableSingletons$PayoutTransactionsScreenKt` {
    // Empty composable content
    var `lambda-1`: @Composable () -> Unit = {
    }

    // Empty-state message shown inside the transactions list
    var `lambda-2`: @Composable LazyItemScope.() -> Unit = {
        EmptyMessage(
            title = stringResource(R.string.payout_transactions_empty_title),
            message = stringResource(R.string.payout_list_empty_message),
        )
    }
}
