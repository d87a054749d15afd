/*
 * Supplies a DiscountTemplateDao by passing the provider's DatabaseHelper to
 * DatabaseModule.provideDiscountTemplateDao.
 */
package com.lorroza.android.commerce.di.module;

import com.lorroza.android.commerce.db.DatabaseHelper;
import com.lorroza.android.commerce.db.dao.discount.DiscountTemplateDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideDiscountTemplateDaoFactory implements Factory<DiscountTemplateDao> {
  private final Provider<DatabaseHelper> dbProvider;

  public DatabaseModule_ProvideDiscountTemplateDaoFactory(Provider<DatabaseHelper> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public DiscountTemplateDao get() {
    // The factory keeps nothing, so every get() fetches a helper from the provider and calls the
    // module method again.
    return provideDiscountTemplateDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideDiscountTemplateDaoFactory create(
      Provider<DatabaseHelper> dbProvider) {
    return new DatabaseModule_ProvideDiscountTemplateDaoFactory(dbProvider);
  }

  public static DiscountTemplateDao provideDiscountTemplateDao(DatabaseHelper db) {
    // A null result from the module method throws NullPointerException here instead of being
    // handed to callers.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.provideDiscountTemplateDao(db));
  }
}
