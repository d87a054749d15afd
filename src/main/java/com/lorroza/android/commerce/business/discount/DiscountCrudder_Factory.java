/*
 * Implements Dagger's Factory for DiscountCrudder, holding one Provider per DAO the constructor
 * needs. get() asks each provider for a value and passes them to newInstance. It does no caching,
 * so every call builds a new DiscountCrudder. create() wraps a set of providers in a factory, and
 * newInstance() builds directly from DAO instances.
 */
package com.lorroza.android.commerce.business.discount;

import com.lorroza.android.commerce.db.dao.discount.DiscountCriteriaDao;
import com.lorroza.android.commerce.db.dao.discount.DiscountDao;
import com.lorroza.android.commerce.db.dao.discount.DiscountTemplateDao;
import com.lorroza.android.commerce.db.dao.discount.DiscountTriggerDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiscountCrudder_Factory implements Factory<DiscountCrudder> {
  private final Provider<DiscountCriteriaDao> discountCriteriaDaoProvider;

  private final Provider<DiscountDao> discountDaoProvider;

  private final Provider<DiscountTemplateDao> discountTemplateDaoProvider;

  private final Provider<DiscountTriggerDao> discountTriggerDaoProvider;

  public DiscountCrudder_Factory(
      Provider<DiscountCriteriaDao> discountCriteriaDaoProvider,
      Provider<DiscountDao> discountDaoProvider,
      Provider<DiscountTemplateDao> discountTemplateDaoProvider,
      Provider<DiscountTriggerDao> discountTriggerDaoProvider) {
    this.discountCriteriaDaoProvider = discountCriteriaDaoProvider;
    this.discountDaoProvider = discountDaoProvider;
    this.discountTemplateDaoProvider = discountTemplateDaoProvider;
    this.discountTriggerDaoProvider = discountTriggerDaoProvider;
  }

  @Override
  public DiscountCrudder get() {
    // The provider values are passed in constructor parameter order: criteria, discount, template,
    // then trigger. Swapping two of them that share a type would compile but wire the wrong DAO.
    return newInstance(discountCriteriaDaoProvider.get(), discountDaoProvider.get(), discountTemplateDaoProvider.get(), discountTriggerDaoProvider.get());
  }

  public static DiscountCrudder_Factory create(
      Provider<DiscountCriteriaDao> discountCriteriaDaoProvider,
      Provider<DiscountDao> discountDaoProvider,
      Provider<DiscountTemplateDao> discountTemplateDaoProvider,
      Provider<DiscountTriggerDao> discountTriggerDaoProvider) {
    // Only stores the providers; no DAO is requested until get() is called.
    return new DiscountCrudder_Factory(discountCriteriaDaoProvider, discountDaoProvider, discountTemplateDaoProvider, discountTriggerDaoProvider);
  }

  public static DiscountCrudder newInstance(DiscountCriteriaDao discountCriteriaDao,
      DiscountDao discountDao, DiscountTemplateDao discountTemplateDao,
      DiscountTriggerDao discountTriggerDao) {
    return new DiscountCrudder(discountCriteriaDao, discountDao, discountTemplateDao, discountTriggerDao);
  }
}
