package com.lorroza.android.squarespaceapp.ui.fragments;

import dagger.internal.InjectedFieldSignature;
import com.lorroza.android.core.fragment.BaseFragment_MembersInjector;
import com.lorroza.android.features.FeatureClient;
import com.lorroza.android.squarespaceapp.ui.router.Router;
import com.lorroza.android.squarespaceapp.ui.webview.EditorBridgeFactory;
import com.lorroza.android.squarespaceapp.ui.webview.SyncEditorBridge;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector that gives an EditorFragment its router, an EditorBridgeFactory, a
 * FeatureClient and a SyncEditorBridge. injectMembers reads each of the four providers once per
 * call and applies them in order. The router goes through BaseFragment_MembersInjector, then the
 * bridge factory, feature client and sync bridge are set through the static methods below, each
 * one a plain field write.
 */
public final class EditorFragment_MembersInjector implements MembersInjector<EditorFragment> {
  private final Provider<Router> routerProvider;

  private final Provider<EditorBridgeFactory> editorBridgeFactoryProvider;

  private final Provider<FeatureClient> featureClientProvider;

  private final Provider<SyncEditorBridge> syncEditorBridgeProvider;

  public EditorFragment_MembersInjector(Provider<Router> routerProvider,
      Provider<EditorBridgeFactory> editorBridgeFactoryProvider,
      Provider<FeatureClient> featureClientProvider,
      Provider<SyncEditorBridge> syncEditorBridgeProvider) {
    this.routerProvider = routerProvider;
    this.editorBridgeFactoryProvider = editorBridgeFactoryProvider;
    this.featureClientProvider = featureClientProvider;
    this.syncEditorBridgeProvider = syncEditorBridgeProvider;
  }

  public static MembersInjector<EditorFragment> create(Provider<Router> routerProvider,
      Provider<EditorBridgeFactory> editorBridgeFactoryProvider,
      Provider<FeatureClient> featureClientProvider,
      Provider<SyncEditorBridge> syncEditorBridgeProvider) {
    return new EditorFragment_MembersInjector(routerProvider, editorBridgeFactoryProvider, featureClientProvider, syncEditorBridgeProvider);
  }

  @Override
  public void injectMembers(EditorFragment instance) {
    // The router setter belongs to the base fragment's injector, so this class has no injectRouter
    // of its own.
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    // The assignments do not depend on one another. The order affects only the sequence of
    // provider get calls.
    injectEditorBridgeFactory(instance, editorBridgeFactoryProvider.get());
    injectFeatureClient(instance, featureClientProvider.get());
    injectSyncEditorBridge(instance, syncEditorBridgeProvider.get());
  }

  @InjectedFieldSignature("com.lorroza.android.squarespaceapp.ui.fragments.EditorFragment.editorBridgeFactory")
  public static void injectEditorBridgeFactory(EditorFragment instance,
      EditorBridgeFactory editorBridgeFactory) {
    instance.editorBridgeFactory = editorBridgeFactory;
  }

  @InjectedFieldSignature("com.lorroza.android.squarespaceapp.ui.fragments.EditorFragment.featureClient")
  public static void injectFeatureClient(EditorFragment instance, FeatureClient featureClient) {
    instance.featureClient = featureClient;
  }

  /**
   * Public and static so a caller can fill this one field without building the whole injector.
   * Like the other setters, it stores the value as given.
   */
  @InjectedFieldSignature("com.lorroza.android.squarespaceapp.ui.fragments.EditorFragment.syncEditorBridge")
  public static void injectSyncEditorBridge(EditorFragment instance,
      SyncEditorBridge syncEditorBridge) {
    instance.syncEditorBridge = syncEditorBridge;
  }
}
