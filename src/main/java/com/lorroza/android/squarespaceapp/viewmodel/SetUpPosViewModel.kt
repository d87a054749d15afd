/*
 * Handles the two actions of the home screen's point-of-sale setup card. Each handler records a
 * product event first, then either routes to the setup screen or asks the repository to hide the
 * card.
 */
package com.lorroza.android.squarespaceapp.viewmodel

import androidx.annotation.VisibleForTesting
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.core.BaseRoutingViewModel
import com.lorroza.android.squarespaceapp.repository.SetUpPosRepository
import com.lorroza.android.squarespaceapp.ui.router.Router
import com.lorroza.android.tracking.product.ProductEventLogger
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SetUpPosViewModel @Inject constructor(
  private val productEventLogger: ProductEventLogger,
  private val setUpPosRepository: SetUpPosRepository
) : BaseRoutingViewModel<Router>() {

  @VisibleForTesting internal val log: Logger = Logger(SetUpPosViewModel::class)

  fun onSetUpClicked() {
    productEventLogger.home().onSetUpPosCardClick()
    route { showPosSquareSetup() }
  }

  fun onHideClicked() {
    productEventLogger.home().onSetUpPosCardHideClick()
    setUpPosRepository.hideSetUpPos()
  }
}
