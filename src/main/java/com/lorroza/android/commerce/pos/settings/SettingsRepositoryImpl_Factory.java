/*
 * Builds SettingsRepositoryImpl for Dagger from fourteen dependencies. These are four DAO and
 * converter pairs for display, Square, tax and general settings, plus a Square location converter,
 * the auth store, a request generator, a client, a geocoder wrapper and a tax rate error mapper.
 * The factory holds one provider for each. create stores them untouched, get resolves all fourteen
 * in a fixed order, and newInstance invokes the repository constructor with that same ordering.
 */
package com.lorroza.android.commerce.pos.settings;

import com.lorroza.android.authstore.AuthStore;
import com.lorroza.android.commerce.pos.api.PosClient;
import com.lorroza.android.commerce.pos.api.PosRequestGenerator;
import com.lorroza.android.commerce.pos.api.settings.TaxRateErrorMapper;
import com.lorroza.android.commerce.pos.settings.display.DisplaySettingsDao;
import com.lorroza.android.commerce.pos.settings.display.DisplaySettingsEntityConverter;
import com.lorroza.android.commerce.pos.settings.generic.PosSettingsDao;
import com.lorroza.android.commerce.pos.settings.generic.PosSettingsEntityConverter;
import com.lorroza.android.commerce.pos.settings.square.SquareLocationEntityConverter;
import com.lorroza.android.commerce.pos.settings.square.SquareSettingsDao;
import com.lorroza.android.commerce.pos.settings.square.SquareSettingsEntityConverter;
import com.lorroza.android.commerce.pos.settings.taxes.TaxesDao;
import com.lorroza.android.commerce.pos.settings.taxes.TaxesEntityConverter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsRepositoryImpl_Factory implements Factory<SettingsRepositoryImpl> {
  /**
   * Provider for the display settings DAO. It is paired with the display settings converter two
   * fields below, not with the auth store that sits between them.
   */
  private final Provider<DisplaySettingsDao> displaySettingsDaoProvider;

  private final Provider<AuthStore> authStoreProvider;

  /**
   * The field name drops the word Entity from its type. The constructor and newInstance parameters
   * use the same shorter name, so a rename must touch all three places.
   */
  private final Provider<DisplaySettingsEntityConverter> displaySettingsConverterProvider;

  /**
   * The request generator and the client are resolved next to each other on each get call and sit
   * side by side in the argument list.
   */
  private final Provider<PosRequestGenerator> requestGeneratorProvider;

  private final Provider<PosClient> posClientProvider;

  /**
   * Converter for Square location entities. It is held apart from the Square settings converter
   * below, and the two reach the repository as distinct arguments.
   */
  private final Provider<SquareLocationEntityConverter> locationEntityConverterProvider;

  private final Provider<SquareSettingsDao> squareSettingsDaoProvider;

  private final Provider<SquareSettingsEntityConverter> squareSettingsEntityConverterProvider;

  /**
   * The tax DAO, the tax converter and the tax rate error mapper are separate providers. The error
   * mapper is the last argument of every constructor call in this file.
   */
  private final Provider<TaxesDao> taxesDaoProvider;

  private final Provider<TaxesEntityConverter> taxesEntityConverterProvider;

  private final Provider<PosSettingsDao> posSettingsDaoProvider;

  private final Provider<PosSettingsEntityConverter> posSettingsEntityConverterProvider;

  /**
   * If this is bound through PosGeocoder_Factory, each resolution builds a new PosGeocoder around
   * whatever Geocoder that factory's provider returns.
   */
  private final Provider<PosGeocoder> posGeocoderProvider;

  private final Provider<TaxRateErrorMapper> taxRateErrorMapperProvider;

  /**
   * Assigns each provider to its field without calling it. Nulls are not checked here, so a null
   * provider fails only when get runs.
   */
  public SettingsRepositoryImpl_Factory(
      Provider<DisplaySettingsDao> displaySettingsDaoProvider,
      Provider<AuthStore> authStoreProvider,
      Provider<DisplaySettingsEntityConverter> displaySettingsConverterProvider,
      Provider<PosRequestGenerator> requestGeneratorProvider,
      Provider<PosClient> posClientProvider,
      Provider<SquareLocationEntityConverter> locationEntityConverterProvider,
      Provider<SquareSettingsDao> squareSettingsDaoProvider,
      Provider<SquareSettingsEntityConverter> squareSettingsEntityConverterProvider,
      Provider<TaxesDao> taxesDaoProvider,
      Provider<TaxesEntityConverter> taxesEntityConverterProvider,
      Provider<PosSettingsDao> posSettingsDaoProvider,
      Provider<PosSettingsEntityConverter> posSettingsEntityConverterProvider,
      Provider<PosGeocoder> posGeocoderProvider,
      Provider<TaxRateErrorMapper> taxRateErrorMapperProvider) {
    this.displaySettingsDaoProvider = displaySettingsDaoProvider;
    this.authStoreProvider = authStoreProvider;
    this.displaySettingsConverterProvider = displaySettingsConverterProvider;
    this.requestGeneratorProvider = requestGeneratorProvider;
    this.posClientProvider = posClientProvider;
    this.locationEntityConverterProvider = locationEntityConverterProvider;
    this.squareSettingsDaoProvider = squareSettingsDaoProvider;
    this.squareSettingsEntityConverterProvider = squareSettingsEntityConverterProvider;
    this.taxesDaoProvider = taxesDaoProvider;
    this.taxesEntityConverterProvider = taxesEntityConverterProvider;
    this.posSettingsDaoProvider = posSettingsDaoProvider;
    this.posSettingsEntityConverterProvider = posSettingsEntityConverterProvider;
    this.posGeocoderProvider = posGeocoderProvider;
    this.taxRateErrorMapperProvider = taxRateErrorMapperProvider;
  }

  @Override
  public SettingsRepositoryImpl get() {
    // Resolves all fourteen providers in field declaration order on every call and produces a new
    // repository each time. An exception from any provider aborts construction, and the providers
    // after it are never called.
    return newInstance(displaySettingsDaoProvider.get(), authStoreProvider.get(), displaySettingsConverterProvider.get(), requestGeneratorProvider.get(), posClientProvider.get(), locationEntityConverterProvider.get(), squareSettingsDaoProvider.get(), squareSettingsEntityConverterProvider.get(), taxesDaoProvider.get(), taxesEntityConverterProvider.get(), posSettingsDaoProvider.get(), posSettingsEntityConverterProvider.get(), posGeocoderProvider.get(), taxRateErrorMapperProvider.get());
  }

  /**
   * Static helper equivalent to the constructor. It returns a factory whose get can be called
   * repeatedly to build fresh repositories.
   */
  public static SettingsRepositoryImpl_Factory create(
      Provider<DisplaySettingsDao> displaySettingsDaoProvider,
      Provider<AuthStore> authStoreProvider,
      Provider<DisplaySettingsEntityConverter> displaySettingsConverterProvider,
      Provider<PosRequestGenerator> requestGeneratorProvider,
      Provider<PosClient> posClientProvider,
      Provider<SquareLocationEntityConverter> locationEntityConverterProvider,
      Provider<SquareSettingsDao> squareSettingsDaoProvider,
      Provider<SquareSettingsEntityConverter> squareSettingsEntityConverterProvider,
      Provider<TaxesDao> taxesDaoProvider,
      Provider<TaxesEntityConverter> taxesEntityConverterProvider,
      Provider<PosSettingsDao> posSettingsDaoProvider,
      Provider<PosSettingsEntityConverter> posSettingsEntityConverterProvider,
      Provider<PosGeocoder> posGeocoderProvider,
      Provider<TaxRateErrorMapper> taxRateErrorMapperProvider) {
    return new SettingsRepositoryImpl_Factory(displaySettingsDaoProvider, authStoreProvider, displaySettingsConverterProvider, requestGeneratorProvider, posClientProvider, locationEntityConverterProvider, squareSettingsDaoProvider, squareSettingsEntityConverterProvider, taxesDaoProvider, taxesEntityConverterProvider, posSettingsDaoProvider, posSettingsEntityConverterProvider, posGeocoderProvider, taxRateErrorMapperProvider);
  }

  /**
   * Builds the repository from values that are already resolved, skipping the providers. Several
   * parameters have similar converter types, so the argument order must follow the repository
   * constructor exactly.
   */
  public static SettingsRepositoryImpl newInstance(DisplaySettingsDao displaySettingsDao,
      AuthStore authStore, DisplaySettingsEntityConverter displaySettingsConverter,
      PosRequestGenerator requestGenerator, PosClient posClient,
      SquareLocationEntityConverter locationEntityConverter, SquareSettingsDao squareSettingsDao,
      SquareSettingsEntityConverter squareSettingsEntityConverter, TaxesDao taxesDao,
      TaxesEntityConverter taxesEntityConverter, PosSettingsDao posSettingsDao,
      PosSettingsEntityConverter posSettingsEntityConverter, PosGeocoder posGeocoder,
      TaxRateErrorMapper taxRateErrorMapper) {
    return new SettingsRepositoryImpl(displaySettingsDao, authStore, displaySettingsConverter, requestGenerator, posClient, locationEntityConverter, squareSettingsDao, squareSettingsEntityConverter, taxesDao, taxesEntityConverter, posSettingsDao, posSettingsEntityConverter, posGeocoder, taxRateErrorMapper);
  }
}
