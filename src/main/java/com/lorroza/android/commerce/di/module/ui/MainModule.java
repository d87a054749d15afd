/*
 * A Dagger module that binds the GiftCardRedemptionRepository interface to
 * GiftCardRedemptionRepositoryImpl.
 */
package com.lorroza.android.commerce.di.module.ui;

import com.lorroza.android.commerce.business.giftcard.GiftCardRedemptionRepository;
import com.lorroza.android.commerce.business.giftcard.GiftCardRedemptionRepositoryImpl;

import dagger.Binds;

@dagger.Module
public abstract class MainModule {

  /**
   * The method has no body. Requests for the interface are filled by whatever binding exists for
   * the implementation type.
   */
  @Binds
  abstract GiftCardRedemptionRepository bindGiftCardRedemptionRepository(
      GiftCardRedemptionRepositoryImpl giftCardRedemptionRepositoryImpl);
}
