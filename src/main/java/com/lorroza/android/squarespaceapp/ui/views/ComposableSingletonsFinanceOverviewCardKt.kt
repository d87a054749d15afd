/*
 * Holds fixed composable lambdas as reusable single instances; lambda_5 passes lambda_3 and
 * lambda_4 as the two slot arguments of FinanceOverviewContent.
 */
package com.lorroza.android.squarespaceapp.ui.views

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

object `ComposableSingletons$FinanceOverviewCardKt` {
  internal val lambda_1: @Composable ColumnScope.() -> Unit = {
      FinanceOverviewLoading()
  }

  internal val lambda_2: @Composable ColumnScope.() -> Unit = {
      FinanceOverviewLoading()
  }

  /**
   * The text is fixed, so every use of lambda_3 shows the same string.
   */
  internal val lambda_3: @Composable ColumnScope.() -> Unit = {
      Text("$3.93")
  }

  internal val lambda_4: @Composable ColumnScope.() -> Unit = {
      FinanceOverviewError()
  }

  internal val lambda_5: @Composable () -> Unit = {
      FinanceOverviewContent(
          lambda_3,
          lambda_4
      )
  }

  internal val lambda_6: @Composable () -> Unit = {
      FinanceOverviewError()
  }
}
