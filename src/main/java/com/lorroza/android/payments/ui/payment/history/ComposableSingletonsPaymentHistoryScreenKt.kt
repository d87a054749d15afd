/*
 * Keeps two composable lambdas as single shared values, so callers reuse the same instances
 * instead of building new ones.
 */
package com.lorroza.android.payments.ui.payment.history

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.lorroza.android.design.RosettaTheme

object `ComposableSingletons$PaymentHistoryScreenKt` {
  /**
   * A full-width empty box whose height is the theme's sixteen spacing, used as a spacer.
   */
  internal val `lambda-1`: @Composable () -> Unit =
    { Box(modifier = Modifier.fillMaxWidth().height(RosettaTheme.spacing.sixteen)) }

  internal val `lambda-2`: @Composable LazyItemScope.() -> Unit = {}
}
