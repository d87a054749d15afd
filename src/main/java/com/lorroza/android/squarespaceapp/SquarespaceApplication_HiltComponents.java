/*
 * Declares the Dagger component tree that supplies the app's dependencies, with SingletonC at the
 * root. Each nested builder module names one subcomponent, which makes that child a child of
 * whichever component installs the module. Traced through the module lists, the chain is:
 * SingletonC to ActivityRetainedC and ServiceC; ActivityRetainedC to ActivityC and ViewModelC;
 * ActivityC to FragmentC and ViewC; FragmentC to ViewWithFragmentC. A child sees its own bindings
 * and every ancestor's bindings, but never a sibling's or a descendant's. The injector and
 * entry-point interfaces each component implements decide which Android types and Hilt managers
 * draw objects from that component.
 */
package com.lorroza.android.squarespaceapp;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import com.lorroza.android.analytics.di.module.ApplicationModule;
import com.lorroza.android.analytics.external.module.ExternalModule;
import com.lorroza.android.analytics.features.FeatureFlagModule;
import com.lorroza.android.analytics.internal.module.InternalModule;
import com.lorroza.android.analytics.pull.AnalyticsUpdateWorker_HiltModule;
import com.lorroza.android.analytics.store.module.StoreModule;
import com.lorroza.android.analytics.ui.activities.AbandonedCartDetailsActivity_GeneratedInjector;
import com.lorroza.android.analytics.ui.activities.ActivityLogDetailsActivity_GeneratedInjector;
import com.lorroza.android.analytics.ui.activities.AnomalyFeedbackActivity_GeneratedInjector;
import com.lorroza.android.analytics.ui.activities.AnomalyReportDetailsActivity_GeneratedInjector;
import com.lorroza.android.analytics.ui.activities.AppFeedbackActivity_GeneratedInjector;
import com.lorroza.android.analytics.ui.activities.ButtonConversionsDetailsActivity_GeneratedInjector;
import com.lorroza.android.analytics.ui.activities.CommerceOverviewDetailsActivity_GeneratedInjector;
import com.lorroza.android.analytics.ui.activities.ConversionsSingleDetailsActivity_GeneratedInjector;
import com.lorroza.android.analytics.ui.activities.DeviceTypeDetailsActivity_GeneratedInjector;
import com.lorroza.android.analytics.ui.activities.FormConversionsDetailsActivity_GeneratedInjector;
import com.lorroza.android.analytics.ui.activities.GeographyOverviewDetailsActivity_GeneratedInjector;
import com.lorroza.android.analytics.ui.activities.GoogleSearchAuthActivity_GeneratedInjector;
import com.lorroza.android.analytics.ui.activities.GoogleSearchDetailsActivity_GeneratedInjector;
import com.lorroza.android.analytics.ui.activities.IpDetailsActivity_GeneratedInjector;
import com.lorroza.android.analytics.ui.activities.PopularContentDetailsActivity_GeneratedInjector;
import com.lorroza.android.analytics.ui.activities.PurchaseFunnelDetailsActivity_GeneratedInjector;
import com.lorroza.android.analytics.ui.activities.PushSettingsActivity_GeneratedInjector;
import com.lorroza.android.analytics.ui.activities.SingleSitePushSettingsActivity_GeneratedInjector;
import com.lorroza.android.analytics.ui.activities.SubscribersDetailsActivity_GeneratedInjector;
import com.lorroza.android.analytics.ui.activities.TopProductsDetailsActivity_GeneratedInjector;
import com.lorroza.android.analytics.ui.activities.TrafficAlertsPromoActivity_GeneratedInjector;
import com.lorroza.android.analytics.ui.activities.TrafficOverviewDetailsActivity_GeneratedInjector;
import com.lorroza.android.analytics.ui.activities.TrafficSourcesDetailsActivity_GeneratedInjector;
import com.lorroza.android.analytics.ui.compose.product.ProductFilterActivity_GeneratedInjector;
import com.lorroza.android.analytics.ui.compose.product.ProductFilterViewModel_HiltModules;
import com.lorroza.android.analytics.ui.fragment.AnalyticsOverviewListFragment_GeneratedInjector;
import com.lorroza.android.analytics.ui.fragment.TrafficAlertsPromoFragment_GeneratedInjector;
import com.lorroza.android.analytics.ui.views.AnomalyFeedbackView_GeneratedInjector;
import com.lorroza.android.analytics.ui.views.OverviewListView_GeneratedInjector;
import com.lorroza.android.analytics.ui.views.RefresherLayout_GeneratedInjector;
import com.lorroza.android.analytics.ui.views.card.AbandonedCartCardView_GeneratedInjector;
import com.lorroza.android.analytics.ui.views.card.ActivityLogCardView_GeneratedInjector;
import com.lorroza.android.analytics.ui.views.card.ButtonConversionsCardView_GeneratedInjector;
import com.lorroza.android.analytics.ui.views.card.CommerceOverviewCardView_GeneratedInjector;
import com.lorroza.android.analytics.ui.views.card.DeviceTypeCardView_GeneratedInjector;
import com.lorroza.android.analytics.ui.views.card.FormConversionsCardView_GeneratedInjector;
import com.lorroza.android.analytics.ui.views.card.GeographyOverviewCardView_GeneratedInjector;
import com.lorroza.android.analytics.ui.views.card.GoogleSearchCardView_GeneratedInjector;
import com.lorroza.android.analytics.ui.views.card.PopularContentCardView_GeneratedInjector;
import com.lorroza.android.analytics.ui.views.card.PurchaseFunnelCardView_GeneratedInjector;
import com.lorroza.android.analytics.ui.views.card.RmaCardView_GeneratedInjector;
import com.lorroza.android.analytics.ui.views.card.SubscribersCardView_GeneratedInjector;
import com.lorroza.android.analytics.ui.views.card.TopProductsCardView_GeneratedInjector;
import com.lorroza.android.analytics.ui.views.card.TrafficOverviewCardView_GeneratedInjector;
import com.lorroza.android.analytics.ui.views.card.TrafficSourcesCardView_GeneratedInjector;
import com.lorroza.android.analytics.ui.views.datepicker.DatePickerCustomView_GeneratedInjector;
import com.lorroza.android.analytics.ui.views.datepicker.DatePickerDayView_GeneratedInjector;
import com.lorroza.android.analytics.ui.views.datepicker.DatePickerMonthView_GeneratedInjector;
import com.lorroza.android.analytics.ui.views.datepicker.DatePickerView_GeneratedInjector;
import com.lorroza.android.analytics.ui.views.datepicker.DatePickerWeekView_GeneratedInjector;
import com.lorroza.android.analytics.ui.views.datepicker.DatePickerYearView_GeneratedInjector;
import com.lorroza.android.analytics.ui.views.datepicker.TabbedDatePickerDialog;
import com.lorroza.android.analytics.ui.views.details.AbandonedCartDetailsView_GeneratedInjector;
import com.lorroza.android.analytics.ui.views.details.ActivityLogDetailsView_GeneratedInjector;
import com.lorroza.android.analytics.ui.views.details.AnomalyReportDetailsView_GeneratedInjector;
import com.lorroza.android.analytics.ui.views.details.ButtonConversionsDetailsView_GeneratedInjector;
import com.lorroza.android.analytics.ui.views.details.CommerceOverviewDetailsView_GeneratedInjector;
import com.lorroza.android.analytics.ui.views.details.DeviceTypeDetailsView_GeneratedInjector;
import com.lorroza.android.analytics.ui.views.details.FormConversionsDetailsView_GeneratedInjector;
import com.lorroza.android.analytics.ui.views.details.FormConversionsSingleDetailsView_GeneratedInjector;
import com.lorroza.android.analytics.ui.views.details.GeographyOverviewDetailsView_GeneratedInjector;
import com.lorroza.android.analytics.ui.views.details.GoogleSearchDetailsView_GeneratedInjector;
import com.lorroza.android.analytics.ui.views.details.IpDetailsView_GeneratedInjector;
import com.lorroza.android.analytics.ui.views.details.PopularContentDetailsView_GeneratedInjector;
import com.lorroza.android.analytics.ui.views.details.PurchaseFunnelDetailsView_GeneratedInjector;
import com.lorroza.android.analytics.ui.views.details.SubscribersDetailsView_GeneratedInjector;
import com.lorroza.android.analytics.ui.views.details.TopProductsDetailsView_GeneratedInjector;
import com.lorroza.android.analytics.ui.views.details.TrafficOverviewDetailsView_GeneratedInjector;
import com.lorroza.android.analytics.ui.views.details.TrafficSourcesDetailsView_GeneratedInjector;
import com.lorroza.android.analytics.ui.views.linechart.BubbleView_GeneratedInjector;
import com.lorroza.android.analytics.ui.views.push.PushSettingsView_GeneratedInjector;
import com.lorroza.android.analytics.ui.views.push.SingleSitePushSettingsView_GeneratedInjector;
import com.lorroza.android.analytics.ui.views.push.TrafficAlertsPromoView_GeneratedInjector;
import com.lorroza.android.analytics.ui.views.toolbar.ActivityLogToolbarView_GeneratedInjector;
import com.lorroza.android.analytics.ui.views.toolbar.DetailsToolbarView_GeneratedInjector;
import com.lorroza.android.analytics.ui.views.toolbar.OverviewToolbarView_GeneratedInjector;
import com.lorroza.android.analytics.ui.views.toolbar.TableToolbarView_GeneratedInjector;
import com.lorroza.android.asset.ui.AssetPickerBottomSheetFragment_GeneratedInjector;
import com.lorroza.android.asset.ui.AssetRecordsBottomSheetFragment_GeneratedInjector;
import com.lorroza.android.asset.ui.AssetUploadDialogFragment_GeneratedInjector;
import com.lorroza.android.asset.viewmodel.AssetRecordsViewModel_HiltModules;
import com.lorroza.android.asset.viewmodel.AssetUploadCoordinatorViewModel_HiltModules;
import com.lorroza.android.asset.viewmodel.AssetUploadViewModel_HiltModules;
import com.lorroza.android.commerce.business.giftcard.GiftCardRedemptionFragment_GeneratedInjector;
import com.lorroza.android.commerce.business.giftcard.GiftCardRedemptionViewModel_HiltModules;
import com.lorroza.android.commerce.business.giftcard.GiftCardSucceededFragment_GeneratedInjector;
import com.lorroza.android.commerce.business.giftcard.GiftCardSucceededViewModel_HiltModules;
import com.lorroza.android.commerce.common.ui.CommerceTabTrackingViewModel_HiltModules;
import com.lorroza.android.commerce.common.ui.view.MoneyInputView_GeneratedInjector;
import com.lorroza.android.commerce.common.ui.view.PercentInputView_GeneratedInjector;
import com.lorroza.android.commerce.common.ui.view.PosMoneyInputView_GeneratedInjector;
import com.lorroza.android.commerce.common.ui.view.PosPercentInputView_GeneratedInjector;
import com.lorroza.android.commerce.di.module.AppModule;
import com.lorroza.android.commerce.di.module.BridgeModule;
import com.lorroza.android.commerce.di.module.DatabaseModule;
import com.lorroza.android.commerce.di.module.DiscountListModule;
import com.lorroza.android.commerce.di.module.NetworkModule;
import com.lorroza.android.commerce.di.module.RoomDatabaseModule;
import com.lorroza.android.commerce.di.module.SystemServiceModule;
import com.lorroza.android.commerce.di.module.ThreadingModule;
import com.lorroza.android.commerce.di.module.common.launch.LaunchModule;
import com.lorroza.android.commerce.di.module.common.persistence.keyed.AppKeyedPersistenceModule;
import com.lorroza.android.commerce.di.module.common.persistence.keyed.preferences.AppPreferencesModule;
import com.lorroza.android.commerce.di.module.common.resources.AppResourcesModule;
import com.lorroza.android.commerce.di.module.order.OrderBusinessModule;
import com.lorroza.android.commerce.di.module.order.OrderListModule;
import com.lorroza.android.commerce.di.module.ui.FragmentModule;
import com.lorroza.android.commerce.di.module.ui.MainModule;
import com.lorroza.android.commerce.di.module.ui.WebsiteBetaFlagsModule;
import com.lorroza.android.commerce.di.module.ui.crm.CustomerSubscriptionOrderSummariesFragmentModule;
import com.lorroza.android.commerce.di.module.ui.crm.CustomerSubscriptionsFragmentModule;
import com.lorroza.android.commerce.di.module.ui.order.OrderPaymentDetailsFragmentModule;
import com.lorroza.android.commerce.di.module.ui.order.OrderPrintFragmentModule;
import com.lorroza.android.commerce.di.module.ui.order.OrderSearchFragmentModule;
import com.lorroza.android.commerce.mvvm.discount.DiscountListFragment_GeneratedInjector;
import com.lorroza.android.commerce.mvvm.discount.DiscountListViewModel_HiltModules;
import com.lorroza.android.commerce.mvvm.orderdetail.ui.FulfillOrderActivity_GeneratedInjector;
import com.lorroza.android.commerce.mvvm.orderdetail.ui.FulfillOrderFragment_GeneratedInjector;
import com.lorroza.android.commerce.mvvm.orderdetail.ui.OrderDetailActivity_GeneratedInjector;
import com.lorroza.android.commerce.mvvm.orderdetail.ui.OrderDetailFragment_GeneratedInjector;
import com.lorroza.android.commerce.mvvm.orderdetail.ui.OrderHistoryActivity_GeneratedInjector;
import com.lorroza.android.commerce.mvvm.orderdetail.ui.OrderHistoryFragment_GeneratedInjector;
import com.lorroza.android.commerce.mvvm.orderdetail.ui.OrderPaymentDetailActivity_GeneratedInjector;
import com.lorroza.android.commerce.mvvm.orderdetail.viewmodel.FulfillOrderViewModel_HiltModules;
import com.lorroza.android.commerce.mvvm.orderdetail.viewmodel.OrderDetailMenuItemsViewModel_HiltModules;
import com.lorroza.android.commerce.mvvm.orderdetail.viewmodel.OrderDetailViewModel_HiltModules;
import com.lorroza.android.commerce.mvvm.orderdetail.viewmodel.OrderHistoryViewModel_HiltModules;
import com.lorroza.android.commerce.mvvm.orderdetail.viewmodel.ScanBarCodeViewModel_HiltModules;
import com.lorroza.android.commerce.pos.PosActivity_GeneratedInjector;
import com.lorroza.android.commerce.pos.PosInitializationViewModel_HiltModules;
import com.lorroza.android.commerce.pos.PosViewModel_HiltModules;
import com.lorroza.android.commerce.pos.aftersale.mailinglist.MailingListPromptFragment_GeneratedInjector;
import com.lorroza.android.commerce.pos.aftersale.mailinglist.MailingListPromptViewModel_HiltModules;
import com.lorroza.android.commerce.pos.aftersale.processing.ProcessingFragment_GeneratedInjector;
import com.lorroza.android.commerce.pos.aftersale.processing.ProcessingViewModel_HiltModules;
import com.lorroza.android.commerce.pos.aftersale.receipt.ReceiptFragment_GeneratedInjector;
import com.lorroza.android.commerce.pos.aftersale.receipt.ReceiptViewModel_HiltModules;
import com.lorroza.android.commerce.pos.bottomsheet.BottomSheetContainerFragment_GeneratedInjector;
import com.lorroza.android.commerce.pos.bottomsheet.BottomSheetContainerViewModel_HiltModules;
import com.lorroza.android.commerce.pos.cart.CartReviewFragment_GeneratedInjector;
import com.lorroza.android.commerce.pos.cart.CartReviewViewModel_HiltModules;
import com.lorroza.android.commerce.pos.customsale.CustomSaleSheetFragment_GeneratedInjector;
import com.lorroza.android.commerce.pos.customsale.CustomSaleViewModel_HiltModules;
import com.lorroza.android.commerce.pos.di.PosActivityModule;
import com.lorroza.android.commerce.pos.di.PosModule;
import com.lorroza.android.commerce.pos.discount.DiscountSheetFragment_GeneratedInjector;
import com.lorroza.android.commerce.pos.discount.DiscountSheetViewModel_HiltModules;
import com.lorroza.android.commerce.pos.inventory.carttotal.CartTotalFragment_GeneratedInjector;
import com.lorroza.android.commerce.pos.inventory.carttotal.CartTotalViewModel_HiltModules;
import com.lorroza.android.commerce.pos.inventory.list.InventoryFragment_GeneratedInjector;
import com.lorroza.android.commerce.pos.inventory.list.InventoryViewModel_HiltModules;
import com.lorroza.android.commerce.pos.onboarding.completed.SetupCompleteFragment_GeneratedInjector;
import com.lorroza.android.commerce.pos.onboarding.completed.SetupCompleteViewModel_HiltModules;
import com.lorroza.android.commerce.pos.onboarding.connect.ConnectToSquareFragment_GeneratedInjector;
import com.lorroza.android.commerce.pos.onboarding.connect.ConnectToSquareViewModel_HiltModules;
import com.lorroza.android.commerce.pos.onboarding.location.ChooseLocationFragment_GeneratedInjector;
import com.lorroza.android.commerce.pos.onboarding.location.ChooseLocationViewModel_HiltModules;
import com.lorroza.android.commerce.pos.onboarding.location.SquareLocationListModule;
import com.lorroza.android.commerce.pos.onboarding.permissions.PermissionsViewModel_HiltModules;
import com.lorroza.android.commerce.pos.onboarding.reader.ConnectReaderFragment_GeneratedInjector;
import com.lorroza.android.commerce.pos.onboarding.reader.ConnectReaderViewModel_HiltModules;
import com.lorroza.android.commerce.pos.onboarding.welcome.WelcomeFragment_GeneratedInjector;
import com.lorroza.android.commerce.pos.onboarding.welcome.WelcomeViewModel_HiltModules;
import com.lorroza.android.commerce.pos.settings.PosSettingsFragment_GeneratedInjector;
import com.lorroza.android.commerce.pos.settings.PosSettingsViewModel_HiltModules;
import com.lorroza.android.commerce.pos.settings.display.DisplaySettingsFragment_GeneratedInjector;
import com.lorroza.android.commerce.pos.settings.display.DisplaySettingsViewModel_HiltModules;
import com.lorroza.android.commerce.pos.settings.mailinglist.MailingListFragment_GeneratedInjector;
import com.lorroza.android.commerce.pos.settings.mailinglist.MailingListViewModel_HiltModules;
import com.lorroza.android.commerce.pos.settings.payment.PaymentSettingsFragment_GeneratedInjector;
import com.lorroza.android.commerce.pos.settings.payment.PaymentSettingsViewModel_HiltModules;
import com.lorroza.android.commerce.pos.settings.square.SquareSettingsFragment_GeneratedInjector;
import com.lorroza.android.commerce.pos.settings.square.SquareSettingsViewModel_HiltModules;
import com.lorroza.android.commerce.pos.settings.taxes.TaxesFragment_GeneratedInjector;
import com.lorroza.android.commerce.pos.settings.taxes.TaxesViewModel_HiltModules;
import com.lorroza.android.commerce.pos.variant.VariantSheetFragment_GeneratedInjector;
import com.lorroza.android.commerce.pos.variant.VariantSheetViewModel_HiltModules;
import com.lorroza.android.commerce.ui.activity.crm.CustomerDetailsActivity_GeneratedInjector;
import com.lorroza.android.commerce.ui.activity.crm.CustomerNotesActivity_GeneratedInjector;
import com.lorroza.android.commerce.ui.activity.crm.CustomerOrdersActivity_GeneratedInjector;
import com.lorroza.android.commerce.ui.activity.crm.CustomerSubscriptionOrderSummariesActivity_GeneratedInjector;
import com.lorroza.android.commerce.ui.activity.crm.CustomerTagsActivity_GeneratedInjector;
import com.lorroza.android.commerce.ui.activity.discount.DiscountDetailsActivity_GeneratedInjector;
import com.lorroza.android.commerce.ui.activity.order.BarcodeScannerActivity_GeneratedInjector;
import com.lorroza.android.commerce.ui.activity.order.OrderNoteActivity_GeneratedInjector;
import com.lorroza.android.commerce.ui.activity.order.OrderPrintActivity_GeneratedInjector;
import com.lorroza.android.commerce.ui.activity.order.OrderSearchActivity_GeneratedInjector;
import com.lorroza.android.commerce.ui.activity.order.ShippingLabelDetailActivity_GeneratedInjector;
import com.lorroza.android.commerce.ui.fragment.BarcodeScannerFragment_GeneratedInjector;
import com.lorroza.android.commerce.ui.fragment.crm.CustomerNoteComposerFragment_GeneratedInjector;
import com.lorroza.android.commerce.ui.fragment.crm.CustomerNoteListFragment_GeneratedInjector;
import com.lorroza.android.commerce.ui.fragment.crm.CustomerOrdersFragment_GeneratedInjector;
import com.lorroza.android.commerce.ui.fragment.crm.CustomerProfileFragment_GeneratedInjector;
import com.lorroza.android.commerce.ui.fragment.crm.CustomerSubscriptionOrderSummariesFragment_GeneratedInjector;
import com.lorroza.android.commerce.ui.fragment.crm.CustomerSubscriptionsFragment_GeneratedInjector;
import com.lorroza.android.commerce.ui.fragment.crm.CustomerTagsFragment_GeneratedInjector;
import com.lorroza.android.commerce.ui.fragment.crm.CustomersFragment_GeneratedInjector;
import com.lorroza.android.commerce.ui.fragment.discount.CommerceUniversalSearchDiscountsFragment_GeneratedInjector;
import com.lorroza.android.commerce.ui.fragment.discount.DiscountDetailsFragment_GeneratedInjector;
import com.lorroza.android.commerce.ui.fragment.discount.DiscountProductSearchFragment_GeneratedInjector;
import com.lorroza.android.commerce.ui.fragment.discount.DiscountShippingFragment_GeneratedInjector;
import com.lorroza.android.commerce.ui.fragment.inventory.ProductCategorySearchFragment_GeneratedInjector;
import com.lorroza.android.commerce.ui.fragment.order.CommerceUniversalSearchOrdersFragment_GeneratedInjector;
import com.lorroza.android.commerce.ui.fragment.order.OrderCompleteFragment_GeneratedInjector;
import com.lorroza.android.commerce.ui.fragment.order.OrderListFragment_GeneratedInjector;
import com.lorroza.android.commerce.ui.fragment.order.OrderNoteComposerFragment_GeneratedInjector;
import com.lorroza.android.commerce.ui.fragment.order.OrderNoteListFragment_GeneratedInjector;
import com.lorroza.android.commerce.ui.fragment.order.OrderSearchFragment_GeneratedInjector;
import com.lorroza.android.commerce.ui.fragment.order.OrderPaymentDetailsFragment_GeneratedInjector;
import com.lorroza.android.commerce.ui.fragment.order.OrderPrintFragment_GeneratedInjector;
import com.lorroza.android.commerce.ui.fragment.order.ShippingLabelDetailFragment_GeneratedInjector;
import com.lorroza.android.commerce.ui.presenter.discount.DiscountSearchViewModel_HiltModules;
import com.lorroza.android.commerce.ui.presenter.order.OrderSearchViewModel_HiltModules;
import com.lorroza.android.commerce.ui.viewmodel.order.OrderListViewModel_HiltModules;
import com.lorroza.android.commerce.ui.viewmodel.order.ShippingLabelDetailViewModel_HiltModules;
import com.lorroza.android.inventory.di.module.FragmentPresenterModule;
import com.lorroza.android.inventory.di.module.InventoryListModule;
import com.lorroza.android.inventory.di.module.ResourcesModule;
import com.lorroza.android.inventory.di.module.StorageModule;
import com.lorroza.android.inventory.legacy.di.module.product.ProductDetailsActivityModule;
import com.lorroza.android.inventory.legacy.di.module.product.ProductDetailsConversionModule;
import com.lorroza.android.inventory.legacy.di.module.product.ProductDetailsOrganizationCategoriesFragmentModule;
import com.lorroza.android.inventory.legacy.di.module.product.ProductDetailsOrganizationFragmentModule;
import com.lorroza.android.inventory.legacy.di.module.product.ProductDetailsOrganizationTagsFragmentModule;
import com.lorroza.android.inventory.legacy.di.module.product.ProductDetailsVariantListFragmentModule;
import com.lorroza.android.inventory.legacy.di.module.product.ProductDetailsVisibilityFragmentModule;
import com.lorroza.android.inventory.legacy.di.module.product.ProductShareChooserFragmentModule;
import com.lorroza.android.inventory.legacy.di.module.product.ProductShareComposerFragmentModule;
import com.lorroza.android.inventory.legacy.di.module.product.VariantDetailsActivityModule;
import com.lorroza.android.inventory.legacy.di.module.product.VariantDetailsRootFragmentModule;
import com.lorroza.android.inventory.legacy.product.common.ui.dialog.ProductDetailsDeleteConfirmationFragment_GeneratedInjector;
import com.lorroza.android.inventory.legacy.product.common.ui.dialog.ProductDetailsDiscardChangesConfirmationFragment_GeneratedInjector;
import com.lorroza.android.inventory.legacy.product.common.ui.dialog.ProductDetailsSaveErrorFragment_GeneratedInjector;
import com.lorroza.android.inventory.legacy.product.create.selectpage.SelectProductPageActivity_GeneratedInjector;
import com.lorroza.android.inventory.legacy.product.create.selectpage.SelectProductPageViewModel_HiltModules;
import com.lorroza.android.inventory.legacy.product.create.selecttype.SelectProductTypeActivity_GeneratedInjector;
import com.lorroza.android.inventory.legacy.product.create.selecttype.SelectProductTypeViewModel_HiltModules;
import com.lorroza.android.inventory.legacy.product.details.ProductDetailsActivity_GeneratedInjector;
import com.lorroza.android.inventory.legacy.product.details.description.ProductDescriptionActivity_GeneratedInjector;
import com.lorroza.android.inventory.legacy.product.details.subscreen.organization.ProductDetailsOrganizationFragment_GeneratedInjector;
import com.lorroza.android.inventory.legacy.product.details.subscreen.organization.category.ProductDetailsOrganizationCategoriesFragment_GeneratedInjector;
import com.lorroza.android.inventory.legacy.product.details.subscreen.organization.tag.ProductDetailsOrganizationTagsFragment_GeneratedInjector;
import com.lorroza.android.inventory.legacy.product.details.subscreen.root.ProductDetailsRootFragment_GeneratedInjector;
import com.lorroza.android.inventory.legacy.product.details.subscreen.variantlist.ProductDetailsVariantListFragment_GeneratedInjector;
import com.lorroza.android.inventory.legacy.product.details.subscreen.visibility.ProductDetailsVisibilityFragment_GeneratedInjector;
import com.lorroza.android.inventory.legacy.product.details.variant.VariantDetailsActivity_GeneratedInjector;
import com.lorroza.android.inventory.legacy.product.details.variant.subscreen.root.VariantDetailsRootFragment_GeneratedInjector;
import com.lorroza.android.inventory.legacy.product.share.chooser.ui.ProductShareChooserFragment_GeneratedInjector;
import com.lorroza.android.inventory.legacy.product.share.composer.ui.ProductShareComposerActivity_GeneratedInjector;
import com.lorroza.android.inventory.legacy.product.share.composer.ui.ProductShareComposerFragment_GeneratedInjector;
import com.lorroza.android.inventory.module.ProductsModule;
import com.lorroza.android.inventory.product.search.InventorySearchViewModel_HiltModules;
import com.lorroza.android.inventory.ui.fragments.CommerceUniversalSearchInventoryFragment_GeneratedInjector;
import com.lorroza.android.inventory.ui.fragments.InventoryListFragment_GeneratedInjector;
import com.lorroza.android.inventory.ui.fragments.StoreProductListFragment_GeneratedInjector;
import com.lorroza.android.inventory.viewmodel.AchievementViewModel_HiltModules;
import com.lorroza.android.inventory.viewmodel.InventoryListViewModel_HiltModules;
import com.lorroza.android.inventory.viewmodel.StoreProductListViewModel_HiltModules;
import com.lorroza.android.media.picker.PickerActivity_GeneratedInjector;
import com.lorroza.android.mobileweb.ui.MobileWebFragment_GeneratedInjector;
import com.lorroza.android.mobileweb.ui.MobileWebViewModel_HiltModules;
import com.lorroza.android.mobileweb.ui.views.MobileWebView_GeneratedInjector;
import com.lorroza.android.money.di.LocalizationModule;
import com.lorroza.android.payments.ui.payment.account.AccountBalanceSummaryViewModel_HiltModules;
import com.lorroza.android.payments.ui.payment.detail.PaymentDetailActivity_GeneratedInjector;
import com.lorroza.android.payments.ui.payment.detail.PaymentDetailViewModel_HiltModules;
import com.lorroza.android.payments.ui.payment.history.PaymentHistoryViewModel_HiltModules;
import com.lorroza.android.payments.ui.payment.list.PaymentListFragment_GeneratedInjector;
import com.lorroza.android.payments.ui.payment.list.PaymentListViewModel_HiltModules;
import com.lorroza.android.payments.ui.payment.refund.RefundViewModel_HiltModules;
import com.lorroza.android.payments.ui.payout.detail.PayoutDetailActivity_GeneratedInjector;
import com.lorroza.android.payments.ui.payout.detail.PayoutDetailViewModel_HiltModules;
import com.lorroza.android.payments.ui.payout.list.PayoutListFragment_GeneratedInjector;
import com.lorroza.android.payments.ui.payout.list.PayoutListViewModel_HiltModules;
import com.lorroza.android.payments.ui.payout.transactions.PayoutTransactionsViewModel_HiltModules;
import com.lorroza.android.squarespaceapp.blogeditor.BlogAiWriterViewModel_HiltModules;
import com.lorroza.android.squarespaceapp.blogeditor.BlogEditorActivity_GeneratedInjector;
import com.lorroza.android.squarespaceapp.blogeditor.BlogEditorFragment_GeneratedInjector;
import com.lorroza.android.squarespaceapp.blogeditor.BlogEditorPostViewModel_HiltModules;
import com.lorroza.android.squarespaceapp.blogeditor.BlogEditorViewModel_HiltModules;
import com.lorroza.android.squarespaceapp.business.module.AppTrackersModule;
import com.lorroza.android.squarespaceapp.business.module.BusinessModule;
import com.lorroza.android.squarespaceapp.business.module.OperationalTrackingModule;
import com.lorroza.android.squarespaceapp.business.module.ProductTrackingModule;
import com.lorroza.android.squarespaceapp.external.glide.CustomGlideModule;
import com.lorroza.android.squarespaceapp.external.module.BlogEditorPostModule;
import com.lorroza.android.squarespaceapp.hybrid.module.HybridModule;
import com.lorroza.android.squarespaceapp.internal.features.module.FeaturesModule;
import com.lorroza.android.squarespaceapp.internal.features.module.FeaturesSegmentModule;
import com.lorroza.android.squarespaceapp.internal.module.InternalStorageModule;
import com.lorroza.android.squarespaceapp.internal.module.LoaderManagerModule;
import com.lorroza.android.squarespaceapp.internal.module.ScriptModule;
import com.lorroza.android.squarespaceapp.javascript.module.JavascriptModule;
import com.lorroza.android.squarespaceapp.notifications.unsavedchanges.UnsavedChangesWorker_HiltModule;
import com.lorroza.android.squarespaceapp.notifications.unsavedchanges.module.WorkerModule;
import com.lorroza.android.squarespaceapp.performance.module.PerformanceModule;
import com.lorroza.android.squarespaceapp.push.PushListenerService_GeneratedInjector;
import com.lorroza.android.squarespaceapp.react.module.ReactNativeModule;
import com.lorroza.android.squarespaceapp.react.module.ReactPackageModule;
import com.lorroza.android.squarespaceapp.react.module.ReactSupportModule;
import com.lorroza.android.squarespaceapp.ui.activities.AddCollectionActivity_GeneratedInjector;
import com.lorroza.android.squarespaceapp.ui.activities.AddEventItemActivity_GeneratedInjector;
import com.lorroza.android.squarespaceapp.ui.activities.AddToMemberAreaActivity_GeneratedInjector;
import com.lorroza.android.squarespaceapp.ui.activities.BlogCommentsActivity_GeneratedInjector;
import com.lorroza.android.squarespaceapp.ui.activities.BlogPostSettingsActivity_GeneratedInjector;
import com.lorroza.android.squarespaceapp.ui.activities.BlogSettingsActivity_GeneratedInjector;
import com.lorroza.android.squarespaceapp.ui.activities.BrowserActivity_GeneratedInjector;
import com.lorroza.android.squarespaceapp.ui.activities.CommerceUniversalSearchActivity_GeneratedInjector;
import com.lorroza.android.squarespaceapp.ui.activities.EventItemSettingsActivity_GeneratedInjector;
import com.lorroza.android.squarespaceapp.ui.activities.EventSettingsActivity_GeneratedInjector;
import com.lorroza.android.squarespaceapp.ui.activities.FeaturesMessagingActivity_GeneratedInjector;
import com.lorroza.android.squarespaceapp.ui.activities.FeedbackActivity_GeneratedInjector;
import com.lorroza.android.squarespaceapp.ui.activities.FolderSettingsActivity_GeneratedInjector;
import com.lorroza.android.squarespaceapp.ui.activities.GallerySettingsActivity_GeneratedInjector;
import com.lorroza.android.squarespaceapp.ui.activities.LinkSettingsActivity_GeneratedInjector;
import com.lorroza.android.squarespaceapp.ui.activities.LogoutActivity_GeneratedInjector;
import com.lorroza.android.squarespaceapp.ui.activities.MainNavigationActivity_GeneratedInjector;
import com.lorroza.android.squarespaceapp.ui.activities.NotificationSettingsActivity_GeneratedInjector;
import com.lorroza.android.squarespaceapp.ui.activities.OnboardingActivity_GeneratedInjector;
import com.lorroza.android.squarespaceapp.ui.activities.PageSettingsActivity_GeneratedInjector;
import com.lorroza.android.squarespaceapp.ui.activities.ProductSettingsActivity_GeneratedInjector;
import com.lorroza.android.squarespaceapp.ui.activities.RecycleBinActivity_GeneratedInjector;
import com.lorroza.android.squarespaceapp.ui.activities.SiteListActivity_GeneratedInjector;
import com.lorroza.android.squarespaceapp.ui.activities.StartupActivity_GeneratedInjector;
import com.lorroza.android.squarespaceapp.ui.fragments.AbstractFormFragment_GeneratedInjector;
import com.lorroza.android.squarespaceapp.ui.fragments.BlogEditorOptInDialogFragment_GeneratedInjector;
import com.lorroza.android.squarespaceapp.ui.fragments.BlogManagerFragment_GeneratedInjector;
import com.lorroza.android.squarespaceapp.ui.fragments.CommerceSellSheetFragment_GeneratedInjector;
import com.lorroza.android.squarespaceapp.ui.fragments.CommerceTabFragment_GeneratedInjector;
import com.lorroza.android.squarespaceapp.ui.fragments.CommerceUniversalSearchFragment_GeneratedInjector;
import com.lorroza.android.squarespaceapp.ui.fragments.EditorFragment_GeneratedInjector;
import com.lorroza.android.squarespaceapp.ui.fragments.EventManagerFragment_GeneratedInjector;
import com.lorroza.android.squarespaceapp.ui.fragments.GetStartedBottomSheetDialogFragment_GeneratedInjector;
import com.lorroza.android.squarespaceapp.ui.fragments.HomeFragment_GeneratedInjector;
import com.lorroza.android.squarespaceapp.ui.fragments.ManagerFragment_GeneratedInjector;
import com.lorroza.android.squarespaceapp.ui.fragments.MarketingDialogFragment_GeneratedInjector;
import com.lorroza.android.squarespaceapp.ui.fragments.PageListFragment_GeneratedInjector;
import com.lorroza.android.squarespaceapp.ui.fragments.SiteMigrationDialogFragment_GeneratedInjector;
import com.lorroza.android.squarespaceapp.ui.fragments.SitesListFragment_GeneratedInjector;
import com.lorroza.android.squarespaceapp.ui.reactviews.FormReactView_GeneratedInjector;
import com.lorroza.android.squarespaceapp.ui.views.EditorRteToolbarView_GeneratedInjector;
import com.lorroza.android.squarespaceapp.ui.views.EventListView_GeneratedInjector;
import com.lorroza.android.squarespaceapp.ui.views.FeedbackView_GeneratedInjector;
import com.lorroza.android.squarespaceapp.ui.views.RecentsView_GeneratedInjector;
import com.lorroza.android.squarespaceapp.ui.views.SetUpPosView_GeneratedInjector;
import com.lorroza.android.squarespaceapp.ui.views.SuggestedActionsView_GeneratedInjector;
import com.lorroza.android.squarespaceapp.ui.views.SupportView_GeneratedInjector;
import com.lorroza.android.squarespaceapp.ui.views.TrafficOverviewView_GeneratedInjector;
import com.lorroza.android.squarespaceapp.ui.views.webview.EditorWebView_GeneratedInjector;
import com.lorroza.android.squarespaceapp.viewmodel.AccountSettingsViewModel_HiltModules;
import com.lorroza.android.squarespaceapp.viewmodel.AddCollectionViewModel_HiltModules;
import com.lorroza.android.squarespaceapp.viewmodel.AddEventItemViewModel_HiltModules;
import com.lorroza.android.squarespaceapp.viewmodel.AddToMemberAreaViewModel_HiltModules;
import com.lorroza.android.squarespaceapp.viewmodel.BlogCommentsViewModel_HiltModules;
import com.lorroza.android.squarespaceapp.viewmodel.BlogEditorOptDialogViewModel_HiltModules;
import com.lorroza.android.squarespaceapp.viewmodel.BlogManagerViewModel_HiltModules;
import com.lorroza.android.squarespaceapp.viewmodel.BlogPostSettingsViewModel_HiltModules;
import com.lorroza.android.squarespaceapp.viewmodel.BlogSettingsViewModel_HiltModules;
import com.lorroza.android.squarespaceapp.viewmodel.CommerceSellSheetViewModel_HiltModules;
import com.lorroza.android.squarespaceapp.viewmodel.CommerceTabViewModel_HiltModules;
import com.lorroza.android.squarespaceapp.viewmodel.CommerceUniversalSearchViewModel_HiltModules;
import com.lorroza.android.squarespaceapp.viewmodel.EventItemSettingsViewModel_HiltModules;
import com.lorroza.android.squarespaceapp.viewmodel.EventManagerViewModel_HiltModules;
import com.lorroza.android.squarespaceapp.viewmodel.EventSettingsViewModel_HiltModules;
import com.lorroza.android.squarespaceapp.viewmodel.FeaturesMessagingViewModel_HiltModules;
import com.lorroza.android.squarespaceapp.viewmodel.FeedbackCardViewModel_HiltModules;
import com.lorroza.android.squarespaceapp.viewmodel.FeedbackSubmitViewModel_HiltModules;
import com.lorroza.android.squarespaceapp.viewmodel.FolderSettingsViewModel_HiltModules;
import com.lorroza.android.squarespaceapp.viewmodel.GalleryManagerViewModel_HiltModules;
import com.lorroza.android.squarespaceapp.viewmodel.GallerySettingsViewModel_HiltModules;
import com.lorroza.android.squarespaceapp.viewmodel.GetStartedBottomSheetDialogViewModel_HiltModules;
import com.lorroza.android.squarespaceapp.viewmodel.HomeViewModel_HiltModules;
import com.lorroza.android.squarespaceapp.viewmodel.LinkSettingsViewModel_HiltModules;
import com.lorroza.android.squarespaceapp.viewmodel.LogoutViewModel_HiltModules;
import com.lorroza.android.squarespaceapp.viewmodel.MainNavigationViewModel_HiltModules;
import com.lorroza.android.squarespaceapp.viewmodel.ManagerViewModel_HiltModules;
import com.lorroza.android.squarespaceapp.viewmodel.MarketingDialogViewModel_HiltModules;
import com.lorroza.android.squarespaceapp.viewmodel.NotificationSettingsViewModel_HiltModules;
import com.lorroza.android.squarespaceapp.viewmodel.OnboardingViewModel_HiltModules;
import com.lorroza.android.squarespaceapp.viewmodel.PageListViewModel_HiltModules;
import com.lorroza.android.squarespaceapp.viewmodel.PageSettingsViewModel_HiltModules;
import com.lorroza.android.squarespaceapp.viewmodel.PreviewBarViewModel_HiltModules;
import com.lorroza.android.squarespaceapp.viewmodel.ProductSettingsViewModel_HiltModules;
import com.lorroza.android.squarespaceapp.viewmodel.RecentsViewModel_HiltModules;
import com.lorroza.android.squarespaceapp.viewmodel.RecycleBinViewModel_HiltModules;
import com.lorroza.android.squarespaceapp.viewmodel.RteViewModel_HiltModules;
import com.lorroza.android.squarespaceapp.viewmodel.SetUpPosViewModel_HiltModules;
import com.lorroza.android.squarespaceapp.viewmodel.SiteMigrationDialogViewModel_HiltModules;
import com.lorroza.android.squarespaceapp.viewmodel.SiteSettingsViewModel_HiltModules;
import com.lorroza.android.squarespaceapp.viewmodel.SitesListViewModel_HiltModules;
import com.lorroza.android.squarespaceapp.viewmodel.StartupViewModel_HiltModules;
import com.lorroza.android.squarespaceapp.viewmodel.SuggestedActionsViewModel_HiltModules;
import com.lorroza.android.squarespaceapp.viewmodel.SupportViewModel_HiltModules;
import com.lorroza.android.squarespaceapp.viewmodel.TrafficOverviewViewModel_HiltModules;
import com.lorroza.android.squarespaceapp.viewmodel.WipRoutingViewModel_HiltModules;
import com.lorroza.android.squarespaceapp.viewmodel.editor.EditorSheetViewModel_HiltModules;
import com.lorroza.android.squarespaceapp.viewmodel.editor.EditorViewModel_HiltModules;
import com.lorroza.android.statsig.di.StatsigModule;
import com.lorroza.android.statsig.ui.StatsigConsoleActivity_GeneratedInjector;
import com.lorroza.android.statsig.ui.featuregate.FeatureGateListViewModel_HiltModules;
import com.lorroza.android.tracker2.apptrackers.di.AppTrackerModule;
import com.lorroza.android.tracker2.di.TrackerInternalModule;
import com.lorroza.android.tracker2.di.TrackerLibModule;
import com.lorroza.android.tracker2.workmanager.ProcessQueueWorker_HiltModule;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * A collection of {@link dagger.hilt.internal.GeneratedComponent}s used in the application.
 *
 * <p>All the components used in the application are listed below.
 */
public final class SquarespaceApplication_HiltComponents {
  /**
   * The class declares no fields, so the nested components share no state through it. The private
   * constructor means the holder can only be instantiated from inside itself, and the code never
   * does so. Only the nested types are used.
   */
  private SquarespaceApplication_HiltComponents() {
  }

  /**
   * Listing ActivityRetainedC under subcomponents makes it a child of the component that installs
   * this module. SingletonC does so, which means ActivityRetainedC and all of its descendants can
   * resolve any binding from SingletonC's modules, but SingletonC cannot see what they bind. This
   * declaration is also what puts ActivityRetainedC.Builder into SingletonC's graph, and the bind
   * method below depends on that.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Makes ServiceC a child of its installer, which is SingletonC. As a result, a service injected
   * through ServiceC resolves its dependencies from ServiceC and SingletonC only, and never from
   * any activity, fragment or view-model component. Dagger adds ServiceC.Builder to SingletonC's
   * graph, and the binding below depends on it.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * This exposes ServiceC.Builder under Hilt's ServiceComponentBuilder type. SingletonC
     * implements ServiceComponentManager.ServiceComponentBuilderEntryPoint, which is how a
     * service's component manager obtains this builder from the root component. The binding has no
     * scope, so each request yields a new builder, and each build call on a builder produces a
     * separate ServiceC.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * ActivityRetainedC installs this module, so ViewModelC becomes a child of ActivityRetainedC and
   * a sibling of ActivityC. A view model can therefore use singleton and retained bindings. It
   * cannot use activity-scoped, fragment-scoped or view-scoped bindings, because those components
   * are not its ancestors.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * ActivityC installs this module, so ViewC is a child of ActivityC and not of FragmentC. Views
   * injected through ViewC resolve dependencies from the activity and its ancestors, but they can
   * never see fragment-level bindings. Fragment-level bindings are reachable only through
   * ViewWithFragmentC.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * ActivityRetainedC installs this module, so ActivityC sits beneath the retained component, not
   * directly under SingletonC. That placement lets activity bindings depend on retained-scoped
   * objects, which live longer than a single activity instance. The reverse is not possible,
   * because a retained binding cannot see anything ActivityC binds.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * ActivityC installs this module, so FragmentC is a child of the activity component. Fragment
   * injections can therefore use activity, retained and singleton bindings, which is what the
   * fragment-specific modules listed on FragmentC rely on. ViewModelC is not an ancestor of
   * FragmentC, so its bindings remain out of reach.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * This binds FragmentC.Builder under Hilt's FragmentComponentBuilder in ActivityC's graph.
     * ActivityC implements FragmentComponentManager.FragmentComponentBuilderEntryPoint, which is
     * how a fragment obtains a builder from its host activity's component. The binding is
     * unscoped, so two fragments in the same activity get separate FragmentC instances.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * FragmentC installs this module, which makes ViewWithFragmentC the only component in this tree
   * that has a fragment among its ancestors. Views built through it can resolve fragment-scoped
   * bindings. Views built through ViewC cannot, because ViewC hangs off ActivityC.
   */
  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * This binds ViewWithFragmentC.Builder as Hilt's ViewWithFragmentComponentBuilder inside
     * FragmentC. FragmentC implements
     * ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, so a view's manager obtains
     * this builder from the fragment's component rather than the activity's. The binding is
     * unscoped, so each request returns a new builder.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  @Component(
      modules = {
          AnalyticsUpdateWorker_HiltModule.class,
          AppKeyedPersistenceModule.class,
          AppModule.class,
          AppPreferencesModule.class,
          com.lorroza.android.inventory.di.module.AppPreferencesModule.class,
          AppResourcesModule.class,
          AppTrackerModule.class,
          AppTrackersModule.class,
          ApplicationContextModule.class,
          ApplicationModule.class,
          com.lorroza.android.squarespaceapp.di.module.ApplicationModule.class,
          BlogEditorPostModule.class,
          BridgeModule.class,
          BusinessModule.class,
          DatabaseModule.class,
          com.lorroza.android.siteconfig.db.di.DatabaseModule.class,
          com.lorroza.android.squarespaceapp.db.DatabaseModule.class,
          ExternalModule.class,
          com.lorroza.android.asset.di.ExternalModule.class,
          com.lorroza.android.squarespaceapp.external.module.ExternalModule.class,
          FeatureFlagModule.class,
          com.lorroza.android.commerce.di.module.FeatureFlagModule.class,
          com.lorroza.android.featureflags.FeatureFlagModule.class,
          com.lorroza.android.inventory.di.module.FeatureFlagModule.class,
          com.lorroza.android.squarespaceapp.di.module.FeatureFlagModule.class,
          FeaturesModule.class,
          FeaturesSegmentModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HiltWrapper_WorkerFactoryModule.class,
          HybridModule.class,
          InternalModule.class,
          com.lorroza.android.inventory.di.module.InternalModule.class,
          InternalStorageModule.class,
          JavascriptModule.class,
          LaunchModule.class,
          LocalizationModule.class,
          MainModule.class,
          NetworkModule.class,
          OperationalTrackingModule.class,
          OrderBusinessModule.class,
          OrderSearchFragmentModule.class,
          PerformanceModule.class,
          PosActivityModule.class,
          ProcessQueueWorker_HiltModule.class,
          ProductDetailsConversionModule.class,
          com.lorroza.android.inventory.module.ProductDetailsConversionModule.class,
          ProductTrackingModule.class,
          ProductsModule.class,
          ReactNativeModule.class,
          ReactPackageModule.class,
          ReactSupportModule.class,
          ResourcesModule.class,
          RoomDatabaseModule.class,
          RoomDatabaseModule.RoomMigrationModule.class,
          ScriptModule.class,
          StatsigModule.class,
          StorageModule.class,
          StoreModule.class,
          com.lorroza.android.authstore.di.StoreModule.class,
          com.lorroza.android.squarespaceapp.storage.module.StoreModule.class,
          SystemServiceModule.class,
          ThreadingModule.class,
          com.lorroza.android.inventory.di.module.ThreadingModule.class,
          com.lorroza.android.inventory.internal.module.ThreadingModule.class,
          com.lorroza.android.squarespaceapp.internal.module.ThreadingModule.class,
          com.lorroza.android.threading.di.ThreadingModule.class,
          TrackerInternalModule.class,
          TrackerLibModule.class,
          UnsavedChangesWorker_HiltModule.class,
          WorkerModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements SquarespaceApplication_GeneratedInjector,
      GeneratedComponent,
      SingletonComponent,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      CustomGlideModule.CustomGlideEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {
  }

  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          AccountBalanceSummaryViewModel_HiltModules.KeyModule.class,
          AccountSettingsViewModel_HiltModules.KeyModule.class,
          AchievementViewModel_HiltModules.KeyModule.class,
          AddCollectionViewModel_HiltModules.KeyModule.class,
          AddEventItemViewModel_HiltModules.KeyModule.class,
          AddToMemberAreaViewModel_HiltModules.KeyModule.class,
          AssetRecordsViewModel_HiltModules.KeyModule.class,
          AssetUploadCoordinatorViewModel_HiltModules.KeyModule.class,
          AssetUploadViewModel_HiltModules.KeyModule.class,
          BlogAiWriterViewModel_HiltModules.KeyModule.class,
          BlogCommentsViewModel_HiltModules.KeyModule.class,
          BlogEditorOptDialogViewModel_HiltModules.KeyModule.class,
          BlogEditorPostViewModel_HiltModules.KeyModule.class,
          BlogEditorViewModel_HiltModules.KeyModule.class,
          BlogManagerViewModel_HiltModules.KeyModule.class,
          BlogPostSettingsViewModel_HiltModules.KeyModule.class,
          BlogSettingsViewModel_HiltModules.KeyModule.class,
          BottomSheetContainerViewModel_HiltModules.KeyModule.class,
          CartReviewViewModel_HiltModules.KeyModule.class,
          CartTotalViewModel_HiltModules.KeyModule.class,
          ChooseLocationViewModel_HiltModules.KeyModule.class,
          CommerceSellSheetViewModel_HiltModules.KeyModule.class,
          CommerceTabTrackingViewModel_HiltModules.KeyModule.class,
          CommerceTabViewModel_HiltModules.KeyModule.class,
          CommerceUniversalSearchViewModel_HiltModules.KeyModule.class,
          ConnectReaderViewModel_HiltModules.KeyModule.class,
          ConnectToSquareViewModel_HiltModules.KeyModule.class,
          CustomSaleViewModel_HiltModules.KeyModule.class,
          DiscountListViewModel_HiltModules.KeyModule.class,
          DiscountSearchViewModel_HiltModules.KeyModule.class,
          DiscountSheetViewModel_HiltModules.KeyModule.class,
          DisplaySettingsViewModel_HiltModules.KeyModule.class,
          EditorSheetViewModel_HiltModules.KeyModule.class,
          EditorViewModel_HiltModules.KeyModule.class,
          EventItemSettingsViewModel_HiltModules.KeyModule.class,
          EventManagerViewModel_HiltModules.KeyModule.class,
          EventSettingsViewModel_HiltModules.KeyModule.class,
          FeatureGateListViewModel_HiltModules.KeyModule.class,
          FeaturesMessagingViewModel_HiltModules.KeyModule.class,
          FeedbackCardViewModel_HiltModules.KeyModule.class,
          FeedbackSubmitViewModel_HiltModules.KeyModule.class,
          FolderSettingsViewModel_HiltModules.KeyModule.class,
          FulfillOrderViewModel_HiltModules.KeyModule.class,
          GalleryManagerViewModel_HiltModules.KeyModule.class,
          GallerySettingsViewModel_HiltModules.KeyModule.class,
          GetStartedBottomSheetDialogViewModel_HiltModules.KeyModule.class,
          GiftCardRedemptionViewModel_HiltModules.KeyModule.class,
          GiftCardSucceededViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HomeViewModel_HiltModules.KeyModule.class,
          InventoryListViewModel_HiltModules.KeyModule.class,
          InventorySearchViewModel_HiltModules.KeyModule.class,
          InventoryViewModel_HiltModules.KeyModule.class,
          LinkSettingsViewModel_HiltModules.KeyModule.class,
          LogoutViewModel_HiltModules.KeyModule.class,
          MailingListPromptViewModel_HiltModules.KeyModule.class,
          MailingListViewModel_HiltModules.KeyModule.class,
          MainNavigationViewModel_HiltModules.KeyModule.class,
          ManagerViewModel_HiltModules.KeyModule.class,
          MarketingDialogViewModel_HiltModules.KeyModule.class,
          MobileWebViewModel_HiltModules.KeyModule.class,
          NotificationSettingsViewModel_HiltModules.KeyModule.class,
          OnboardingViewModel_HiltModules.KeyModule.class,
          OrderDetailMenuItemsViewModel_HiltModules.KeyModule.class,
          OrderDetailViewModel_HiltModules.KeyModule.class,
          OrderHistoryViewModel_HiltModules.KeyModule.class,
          OrderListViewModel_HiltModules.KeyModule.class,
          OrderSearchViewModel_HiltModules.KeyModule.class,
          PageListViewModel_HiltModules.KeyModule.class,
          PageSettingsViewModel_HiltModules.KeyModule.class,
          PaymentDetailViewModel_HiltModules.KeyModule.class,
          PaymentHistoryViewModel_HiltModules.KeyModule.class,
          PaymentListViewModel_HiltModules.KeyModule.class,
          PaymentSettingsViewModel_HiltModules.KeyModule.class,
          PayoutDetailViewModel_HiltModules.KeyModule.class,
          PayoutListViewModel_HiltModules.KeyModule.class,
          PayoutTransactionsViewModel_HiltModules.KeyModule.class,
          PermissionsViewModel_HiltModules.KeyModule.class,
          PosInitializationViewModel_HiltModules.KeyModule.class,
          PosModule.class,
          PosSettingsViewModel_HiltModules.KeyModule.class,
          PosViewModel_HiltModules.KeyModule.class,
          PreviewBarViewModel_HiltModules.KeyModule.class,
          ProcessingViewModel_HiltModules.KeyModule.class,
          ProductFilterViewModel_HiltModules.KeyModule.class,
          ProductSettingsViewModel_HiltModules.KeyModule.class,
          ReceiptViewModel_HiltModules.KeyModule.class,
          RecentsViewModel_HiltModules.KeyModule.class,
          RecycleBinViewModel_HiltModules.KeyModule.class,
          RefundViewModel_HiltModules.KeyModule.class,
          RteViewModel_HiltModules.KeyModule.class,
          ScanBarCodeViewModel_HiltModules.KeyModule.class,
          SelectProductPageViewModel_HiltModules.KeyModule.class,
          SelectProductTypeViewModel_HiltModules.KeyModule.class,
          SetUpPosViewModel_HiltModules.KeyModule.class,
          SetupCompleteViewModel_HiltModules.KeyModule.class,
          ShippingLabelDetailViewModel_HiltModules.KeyModule.class,
          SiteMigrationDialogViewModel_HiltModules.KeyModule.class,
          SiteSettingsViewModel_HiltModules.KeyModule.class,
          SitesListViewModel_HiltModules.KeyModule.class,
          SquareSettingsViewModel_HiltModules.KeyModule.class,
          StartupViewModel_HiltModules.KeyModule.class,
          StoreProductListViewModel_HiltModules.KeyModule.class,
          SuggestedActionsViewModel_HiltModules.KeyModule.class,
          SupportViewModel_HiltModules.KeyModule.class,
          TaxesViewModel_HiltModules.KeyModule.class,
          TrafficOverviewViewModel_HiltModules.KeyModule.class,
          VariantSheetViewModel_HiltModules.KeyModule.class,
          WelcomeViewModel_HiltModules.KeyModule.class,
          WipRoutingViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      GeneratedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
    // Extending ActivityRetainedComponentBuilder is what lets the @Binds in
    // ActivityRetainedCBuilderModule return this Builder under Hilt's type. The Builder adds no
    // methods of its own, so whatever inputs it takes are exactly those declared by that inherited
    // interface. Everything else ActivityRetainedC needs must come from its modules or from
    // SingletonC.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent,
      PushListenerService_GeneratedInjector {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          AccountBalanceSummaryViewModel_HiltModules.BindsModule.class,
          AccountSettingsViewModel_HiltModules.BindsModule.class,
          AchievementViewModel_HiltModules.BindsModule.class,
          AddCollectionViewModel_HiltModules.BindsModule.class,
          AddEventItemViewModel_HiltModules.BindsModule.class,
          AddToMemberAreaViewModel_HiltModules.BindsModule.class,
          AssetRecordsViewModel_HiltModules.BindsModule.class,
          AssetUploadCoordinatorViewModel_HiltModules.BindsModule.class,
          AssetUploadViewModel_HiltModules.BindsModule.class,
          BlogAiWriterViewModel_HiltModules.BindsModule.class,
          BlogCommentsViewModel_HiltModules.BindsModule.class,
          BlogEditorOptDialogViewModel_HiltModules.BindsModule.class,
          BlogEditorPostViewModel_HiltModules.BindsModule.class,
          BlogEditorViewModel_HiltModules.BindsModule.class,
          BlogManagerViewModel_HiltModules.BindsModule.class,
          BlogPostSettingsViewModel_HiltModules.BindsModule.class,
          BlogSettingsViewModel_HiltModules.BindsModule.class,
          BottomSheetContainerViewModel_HiltModules.BindsModule.class,
          CartReviewViewModel_HiltModules.BindsModule.class,
          CartTotalViewModel_HiltModules.BindsModule.class,
          ChooseLocationViewModel_HiltModules.BindsModule.class,
          CommerceSellSheetViewModel_HiltModules.BindsModule.class,
          CommerceTabTrackingViewModel_HiltModules.BindsModule.class,
          CommerceTabViewModel_HiltModules.BindsModule.class,
          CommerceUniversalSearchViewModel_HiltModules.BindsModule.class,
          ConnectReaderViewModel_HiltModules.BindsModule.class,
          ConnectToSquareViewModel_HiltModules.BindsModule.class,
          CustomSaleViewModel_HiltModules.BindsModule.class,
          DiscountListModule.class,
          DiscountListViewModel_HiltModules.BindsModule.class,
          DiscountSearchViewModel_HiltModules.BindsModule.class,
          DiscountSheetViewModel_HiltModules.BindsModule.class,
          DisplaySettingsViewModel_HiltModules.BindsModule.class,
          EditorSheetViewModel_HiltModules.BindsModule.class,
          EditorViewModel_HiltModules.BindsModule.class,
          EventItemSettingsViewModel_HiltModules.BindsModule.class,
          EventManagerViewModel_HiltModules.BindsModule.class,
          EventSettingsViewModel_HiltModules.BindsModule.class,
          FeatureGateListViewModel_HiltModules.BindsModule.class,
          FeaturesMessagingViewModel_HiltModules.BindsModule.class,
          FeedbackCardViewModel_HiltModules.BindsModule.class,
          FeedbackSubmitViewModel_HiltModules.BindsModule.class,
          FolderSettingsViewModel_HiltModules.BindsModule.class,
          FulfillOrderViewModel_HiltModules.BindsModule.class,
          GalleryManagerViewModel_HiltModules.BindsModule.class,
          GallerySettingsViewModel_HiltModules.BindsModule.class,
          GetStartedBottomSheetDialogViewModel_HiltModules.BindsModule.class,
          GiftCardRedemptionViewModel_HiltModules.BindsModule.class,
          GiftCardSucceededViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HomeViewModel_HiltModules.BindsModule.class,
          InventoryListModule.class,
          InventoryListViewModel_HiltModules.BindsModule.class,
          InventorySearchViewModel_HiltModules.BindsModule.class,
          InventoryViewModel_HiltModules.BindsModule.class,
          LinkSettingsViewModel_HiltModules.BindsModule.class,
          LogoutViewModel_HiltModules.BindsModule.class,
          MailingListPromptViewModel_HiltModules.BindsModule.class,
          MailingListViewModel_HiltModules.BindsModule.class,
          MainNavigationViewModel_HiltModules.BindsModule.class,
          ManagerViewModel_HiltModules.BindsModule.class,
          MarketingDialogViewModel_HiltModules.BindsModule.class,
          MobileWebViewModel_HiltModules.BindsModule.class,
          NotificationSettingsViewModel_HiltModules.BindsModule.class,
          OnboardingViewModel_HiltModules.BindsModule.class,
          OrderDetailMenuItemsViewModel_HiltModules.BindsModule.class,
          OrderDetailViewModel_HiltModules.BindsModule.class,
          OrderHistoryViewModel_HiltModules.BindsModule.class,
          OrderListModule.class,
          OrderListViewModel_HiltModules.BindsModule.class,
          OrderSearchViewModel_HiltModules.BindsModule.class,
          PageListViewModel_HiltModules.BindsModule.class,
          PageSettingsViewModel_HiltModules.BindsModule.class,
          PaymentDetailViewModel_HiltModules.BindsModule.class,
          PaymentHistoryViewModel_HiltModules.BindsModule.class,
          PaymentListViewModel_HiltModules.BindsModule.class,
          PaymentSettingsViewModel_HiltModules.BindsModule.class,
          PayoutDetailViewModel_HiltModules.BindsModule.class,
          PayoutListViewModel_HiltModules.BindsModule.class,
          PayoutTransactionsViewModel_HiltModules.BindsModule.class,
          PermissionsViewModel_HiltModules.BindsModule.class,
          PosInitializationViewModel_HiltModules.BindsModule.class,
          PosSettingsViewModel_HiltModules.BindsModule.class,
          PosViewModel_HiltModules.BindsModule.class,
          PreviewBarViewModel_HiltModules.BindsModule.class,
          ProcessingViewModel_HiltModules.BindsModule.class,
          ProductFilterViewModel_HiltModules.BindsModule.class,
          ProductSettingsViewModel_HiltModules.BindsModule.class,
          ReceiptViewModel_HiltModules.BindsModule.class,
          RecentsViewModel_HiltModules.BindsModule.class,
          RecycleBinViewModel_HiltModules.BindsModule.class,
          RefundViewModel_HiltModules.BindsModule.class,
          RteViewModel_HiltModules.BindsModule.class,
          ScanBarCodeViewModel_HiltModules.BindsModule.class,
          SelectProductPageViewModel_HiltModules.BindsModule.class,
          SelectProductTypeViewModel_HiltModules.BindsModule.class,
          SetUpPosViewModel_HiltModules.BindsModule.class,
          SetupCompleteViewModel_HiltModules.BindsModule.class,
          ShippingLabelDetailViewModel_HiltModules.BindsModule.class,
          SiteMigrationDialogViewModel_HiltModules.BindsModule.class,
          SiteSettingsViewModel_HiltModules.BindsModule.class,
          SitesListViewModel_HiltModules.BindsModule.class,
          SquareLocationListModule.class,
          SquareSettingsViewModel_HiltModules.BindsModule.class,
          StartupViewModel_HiltModules.BindsModule.class,
          StoreProductListViewModel_HiltModules.BindsModule.class,
          SuggestedActionsViewModel_HiltModules.BindsModule.class,
          SupportViewModel_HiltModules.BindsModule.class,
          TaxesViewModel_HiltModules.BindsModule.class,
          TrafficOverviewViewModel_HiltModules.BindsModule.class,
          VariantSheetViewModel_HiltModules.BindsModule.class,
          WelcomeViewModel_HiltModules.BindsModule.class,
          WipRoutingViewModel_HiltModules.BindsModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent, GeneratedComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint {
    // Because this Builder extends ViewModelComponentBuilder, ActivityRetainedC can serve it under
    // Hilt's type through ViewModelCBuilderModule. It declares no extra methods, so the inputs for
    // each ViewModelC are exactly what the inherited interface defines. A new ViewModelC is built
    // from one of these builders for each view model that is created.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          ViewCBuilderModule.class,
          FragmentModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          LoaderManagerModule.class,
          ProductDetailsActivityModule.class,
          FragmentCBuilderModule.class,
          VariantDetailsActivityModule.class,
          WebsiteBetaFlagsModule.class,
          com.lorroza.android.inventory.di.module.WebsiteBetaFlagsModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements ActivityComponent, GeneratedComponent,
      AbandonedCartDetailsActivity_GeneratedInjector,
      ActivityLogDetailsActivity_GeneratedInjector,
      AnomalyFeedbackActivity_GeneratedInjector,
      AnomalyReportDetailsActivity_GeneratedInjector,
      AppFeedbackActivity_GeneratedInjector,
      ButtonConversionsDetailsActivity_GeneratedInjector,
      CommerceOverviewDetailsActivity_GeneratedInjector,
      ConversionsSingleDetailsActivity_GeneratedInjector,
      DeviceTypeDetailsActivity_GeneratedInjector,
      FormConversionsDetailsActivity_GeneratedInjector,
      GeographyOverviewDetailsActivity_GeneratedInjector,
      GoogleSearchAuthActivity_GeneratedInjector,
      GoogleSearchDetailsActivity_GeneratedInjector,
      IpDetailsActivity_GeneratedInjector,
      PopularContentDetailsActivity_GeneratedInjector,
      PurchaseFunnelDetailsActivity_GeneratedInjector,
      PushSettingsActivity_GeneratedInjector,
      SingleSitePushSettingsActivity_GeneratedInjector,
      SubscribersDetailsActivity_GeneratedInjector,
      TopProductsDetailsActivity_GeneratedInjector,
      TrafficAlertsPromoActivity_GeneratedInjector,
      TrafficOverviewDetailsActivity_GeneratedInjector,
      TrafficSourcesDetailsActivity_GeneratedInjector,
      ProductFilterActivity_GeneratedInjector,
      FulfillOrderActivity_GeneratedInjector,
      OrderDetailActivity_GeneratedInjector,
      OrderHistoryActivity_GeneratedInjector,
      OrderPaymentDetailActivity_GeneratedInjector,
      PosActivity_GeneratedInjector,
      CustomerDetailsActivity_GeneratedInjector,
      CustomerNotesActivity_GeneratedInjector,
      CustomerOrdersActivity_GeneratedInjector,
      CustomerSubscriptionOrderSummariesActivity_GeneratedInjector,
      CustomerTagsActivity_GeneratedInjector,
      DiscountDetailsActivity_GeneratedInjector,
      BarcodeScannerActivity_GeneratedInjector,
      OrderNoteActivity_GeneratedInjector,
      OrderPrintActivity_GeneratedInjector,
      OrderSearchActivity_GeneratedInjector,
      ShippingLabelDetailActivity_GeneratedInjector,
      SelectProductPageActivity_GeneratedInjector,
      SelectProductTypeActivity_GeneratedInjector,
      ProductDetailsActivity_GeneratedInjector,
      ProductDescriptionActivity_GeneratedInjector,
      VariantDetailsActivity_GeneratedInjector,
      ProductShareComposerActivity_GeneratedInjector,
      PickerActivity_GeneratedInjector,
      PaymentDetailActivity_GeneratedInjector,
      PayoutDetailActivity_GeneratedInjector,
      BlogEditorActivity_GeneratedInjector,
      AddCollectionActivity_GeneratedInjector,
      AddEventItemActivity_GeneratedInjector,
      AddToMemberAreaActivity_GeneratedInjector,
      BlogCommentsActivity_GeneratedInjector,
      BlogPostSettingsActivity_GeneratedInjector,
      BlogSettingsActivity_GeneratedInjector,
      BrowserActivity_GeneratedInjector,
      CommerceUniversalSearchActivity_GeneratedInjector,
      EventItemSettingsActivity_GeneratedInjector,
      EventSettingsActivity_GeneratedInjector,
      FeaturesMessagingActivity_GeneratedInjector,
      FeedbackActivity_GeneratedInjector,
      FolderSettingsActivity_GeneratedInjector,
      GallerySettingsActivity_GeneratedInjector,
      LinkSettingsActivity_GeneratedInjector,
      LogoutActivity_GeneratedInjector,
      MainNavigationActivity_GeneratedInjector,
      NotificationSettingsActivity_GeneratedInjector,
      OnboardingActivity_GeneratedInjector,
      PageSettingsActivity_GeneratedInjector,
      ProductSettingsActivity_GeneratedInjector,
      RecycleBinActivity_GeneratedInjector,
      SiteListActivity_GeneratedInjector,
      StartupActivity_GeneratedInjector,
      StatsigConsoleActivity_GeneratedInjector,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint {
    // Extending ActivityComponentBuilder is what lets ActivityRetainedC return this Builder
    // through ActivityCBuilderModule under Hilt's type. The Builder adds no setters, so the
    // activity instance and any other inputs arrive through the inherited interface's methods
    // before build is called.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          CustomerSubscriptionOrderSummariesFragmentModule.class,
          CustomerSubscriptionsFragmentModule.class,
          FragmentPresenterModule.class,
          OrderPaymentDetailsFragmentModule.class,
          OrderPrintFragmentModule.class,
          ProductDetailsOrganizationCategoriesFragmentModule.class,
          ProductDetailsOrganizationFragmentModule.class,
          ProductDetailsOrganizationTagsFragmentModule.class,
          ProductDetailsVariantListFragmentModule.class,
          ProductDetailsVisibilityFragmentModule.class,
          ProductShareChooserFragmentModule.class,
          ProductShareComposerFragmentModule.class,
          ViewWithFragmentCBuilderModule.class,
          VariantDetailsRootFragmentModule.class
      }
  )
  @FragmentScoped
  public abstract static class FragmentC implements FragmentComponent, GeneratedComponent,
      AnalyticsOverviewListFragment_GeneratedInjector,
      TrafficAlertsPromoFragment_GeneratedInjector,
      AssetPickerBottomSheetFragment_GeneratedInjector,
      AssetRecordsBottomSheetFragment_GeneratedInjector,
      AssetUploadDialogFragment_GeneratedInjector,
      GiftCardRedemptionFragment_GeneratedInjector,
      GiftCardSucceededFragment_GeneratedInjector,
      DiscountListFragment_GeneratedInjector,
      FulfillOrderFragment_GeneratedInjector,
      OrderDetailFragment_GeneratedInjector,
      OrderHistoryFragment_GeneratedInjector,
      MailingListPromptFragment_GeneratedInjector,
      ProcessingFragment_GeneratedInjector,
      ReceiptFragment_GeneratedInjector,
      BottomSheetContainerFragment_GeneratedInjector,
      CartReviewFragment_GeneratedInjector,
      CustomSaleSheetFragment_GeneratedInjector,
      DiscountSheetFragment_GeneratedInjector,
      CartTotalFragment_GeneratedInjector,
      InventoryFragment_GeneratedInjector,
      SetupCompleteFragment_GeneratedInjector,
      ConnectToSquareFragment_GeneratedInjector,
      ChooseLocationFragment_GeneratedInjector,
      ConnectReaderFragment_GeneratedInjector,
      WelcomeFragment_GeneratedInjector,
      PosSettingsFragment_GeneratedInjector,
      DisplaySettingsFragment_GeneratedInjector,
      MailingListFragment_GeneratedInjector,
      PaymentSettingsFragment_GeneratedInjector,
      SquareSettingsFragment_GeneratedInjector,
      TaxesFragment_GeneratedInjector,
      VariantSheetFragment_GeneratedInjector,
      BarcodeScannerFragment_GeneratedInjector,
      CustomerNoteComposerFragment_GeneratedInjector,
      CustomerNoteListFragment_GeneratedInjector,
      CustomerOrdersFragment_GeneratedInjector,
      CustomerProfileFragment_GeneratedInjector,
      CustomerSubscriptionOrderSummariesFragment_GeneratedInjector,
      CustomerSubscriptionsFragment_GeneratedInjector,
      CustomerTagsFragment_GeneratedInjector,
      CustomersFragment_GeneratedInjector,
      CommerceUniversalSearchDiscountsFragment_GeneratedInjector,
      DiscountDetailsFragment_GeneratedInjector,
      DiscountProductSearchFragment_GeneratedInjector,
      DiscountShippingFragment_GeneratedInjector,
      ProductCategorySearchFragment_GeneratedInjector,
      CommerceUniversalSearchOrdersFragment_GeneratedInjector,
      OrderCompleteFragment_GeneratedInjector,
      OrderListFragment_GeneratedInjector,
      OrderNoteComposerFragment_GeneratedInjector,
      OrderNoteListFragment_GeneratedInjector,
      OrderSearchFragment_GeneratedInjector,
      OrderPaymentDetailsFragment_GeneratedInjector,
      OrderPrintFragment_GeneratedInjector,
      ShippingLabelDetailFragment_GeneratedInjector,
      ProductDetailsDeleteConfirmationFragment_GeneratedInjector,
      ProductDetailsDiscardChangesConfirmationFragment_GeneratedInjector,
      ProductDetailsSaveErrorFragment_GeneratedInjector,
      ProductDetailsOrganizationFragment_GeneratedInjector,
      ProductDetailsOrganizationCategoriesFragment_GeneratedInjector,
      ProductDetailsOrganizationTagsFragment_GeneratedInjector,
      ProductDetailsRootFragment_GeneratedInjector,
      ProductDetailsVariantListFragment_GeneratedInjector,
      ProductDetailsVisibilityFragment_GeneratedInjector,
      VariantDetailsRootFragment_GeneratedInjector,
      ProductShareChooserFragment_GeneratedInjector,
      ProductShareComposerFragment_GeneratedInjector,
      CommerceUniversalSearchInventoryFragment_GeneratedInjector,
      InventoryListFragment_GeneratedInjector,
      StoreProductListFragment_GeneratedInjector,
      MobileWebFragment_GeneratedInjector,
      PaymentListFragment_GeneratedInjector,
      PayoutListFragment_GeneratedInjector,
      BlogEditorFragment_GeneratedInjector,
      AbstractFormFragment_GeneratedInjector,
      BlogEditorOptInDialogFragment_GeneratedInjector,
      BlogManagerFragment_GeneratedInjector,
      CommerceSellSheetFragment_GeneratedInjector,
      CommerceTabFragment_GeneratedInjector,
      CommerceUniversalSearchFragment_GeneratedInjector,
      EditorFragment_GeneratedInjector,
      EventManagerFragment_GeneratedInjector,
      GetStartedBottomSheetDialogFragment_GeneratedInjector,
      HomeFragment_GeneratedInjector,
      ManagerFragment_GeneratedInjector,
      MarketingDialogFragment_GeneratedInjector,
      PageListFragment_GeneratedInjector,
      SiteMigrationDialogFragment_GeneratedInjector,
      SitesListFragment_GeneratedInjector,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint {
    // Extending FragmentComponentBuilder is what lets ActivityC expose this Builder through
    // FragmentCBuilderModule under Hilt's type. It declares nothing extra, so the fragment
    // instance reaches FragmentC only through the methods the inherited interface declares.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent, GeneratedComponent,
      AnomalyFeedbackView_GeneratedInjector,
      OverviewListView_GeneratedInjector,
      RefresherLayout_GeneratedInjector,
      AbandonedCartCardView_GeneratedInjector,
      ActivityLogCardView_GeneratedInjector,
      ButtonConversionsCardView_GeneratedInjector,
      CommerceOverviewCardView_GeneratedInjector,
      DeviceTypeCardView_GeneratedInjector,
      FormConversionsCardView_GeneratedInjector,
      GeographyOverviewCardView_GeneratedInjector,
      GoogleSearchCardView_GeneratedInjector,
      PopularContentCardView_GeneratedInjector,
      PurchaseFunnelCardView_GeneratedInjector,
      RmaCardView_GeneratedInjector,
      SubscribersCardView_GeneratedInjector,
      TopProductsCardView_GeneratedInjector,
      TrafficOverviewCardView_GeneratedInjector,
      TrafficSourcesCardView_GeneratedInjector,
      DatePickerCustomView_GeneratedInjector,
      DatePickerDayView_GeneratedInjector,
      DatePickerMonthView_GeneratedInjector,
      DatePickerView_GeneratedInjector,
      DatePickerWeekView_GeneratedInjector,
      DatePickerYearView_GeneratedInjector,
      TabbedDatePickerDialog.DialogEntryPointView,
      AbandonedCartDetailsView_GeneratedInjector,
      ActivityLogDetailsView_GeneratedInjector,
      AnomalyReportDetailsView_GeneratedInjector,
      ButtonConversionsDetailsView_GeneratedInjector,
      CommerceOverviewDetailsView_GeneratedInjector,
      DeviceTypeDetailsView_GeneratedInjector,
      FormConversionsDetailsView_GeneratedInjector,
      FormConversionsSingleDetailsView_GeneratedInjector,
      GeographyOverviewDetailsView_GeneratedInjector,
      GoogleSearchDetailsView_GeneratedInjector,
      IpDetailsView_GeneratedInjector,
      PopularContentDetailsView_GeneratedInjector,
      PurchaseFunnelDetailsView_GeneratedInjector,
      SubscribersDetailsView_GeneratedInjector,
      TopProductsDetailsView_GeneratedInjector,
      TrafficOverviewDetailsView_GeneratedInjector,
      TrafficSourcesDetailsView_GeneratedInjector,
      BubbleView_GeneratedInjector,
      PushSettingsView_GeneratedInjector,
      SingleSitePushSettingsView_GeneratedInjector,
      TrafficAlertsPromoView_GeneratedInjector,
      ActivityLogToolbarView_GeneratedInjector,
      DetailsToolbarView_GeneratedInjector,
      OverviewToolbarView_GeneratedInjector,
      TableToolbarView_GeneratedInjector,
      MoneyInputView_GeneratedInjector,
      PercentInputView_GeneratedInjector,
      PosMoneyInputView_GeneratedInjector,
      PosPercentInputView_GeneratedInjector,
      com.lorroza.android.inventory.ui.view.MoneyInputView_GeneratedInjector,
      MobileWebView_GeneratedInjector,
      FormReactView_GeneratedInjector,
      EditorRteToolbarView_GeneratedInjector,
      EventListView_GeneratedInjector,
      FeedbackView_GeneratedInjector,
      RecentsView_GeneratedInjector,
      SetUpPosView_GeneratedInjector,
      SuggestedActionsView_GeneratedInjector,
      SupportView_GeneratedInjector,
      TrafficOverviewView_GeneratedInjector,
      EditorWebView_GeneratedInjector {
    // Extending ViewComponentBuilder is what lets ActivityC hand this Builder out through
    // ViewCBuilderModule under Hilt's type. The Builder adds no methods, so each ViewC receives
    // only the inputs the inherited interface takes.
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Extending ViewWithFragmentComponentBuilder is what lets FragmentC expose this Builder
     * through ViewWithFragmentCBuilderModule under Hilt's type. It adds no methods, so the view
     * instance and any other inputs come only through the inherited interface.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }
}
