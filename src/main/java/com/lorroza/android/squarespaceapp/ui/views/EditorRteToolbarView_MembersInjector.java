/*
 * Writes a ReactViewRegistry and a ReactInstanceManager into an EditorRteToolbarView that already
 * exists; it never creates the view. The injector keeps one provider per dependency. injectMembers
 * takes a value from each provider and passes it to the matching static setter, which assigns the
 * view's field directly.
 */
package com.lorroza.android.squarespaceapp.ui.views;

import dagger.internal.InjectedFieldSignature;
import com.facebook.react.ReactInstanceManager;
import com.lorroza.reactnative.toolkit.ReactViewRegistry;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditorRteToolbarView_MembersInjector implements MembersInjector<EditorRteToolbarView> {
  private final Provider<ReactViewRegistry> viewRegistryProvider;

  private final Provider<ReactInstanceManager> instanceManagerProvider;

  public EditorRteToolbarView_MembersInjector(
      Provider<ReactViewRegistry> viewRegistryProvider,
      Provider<ReactInstanceManager> instanceManagerProvider) {
    this.viewRegistryProvider = viewRegistryProvider;
    this.instanceManagerProvider = instanceManagerProvider;
  }

  public static MembersInjector<EditorRteToolbarView> create(
      Provider<ReactViewRegistry> viewRegistryProvider,
      Provider<ReactInstanceManager> instanceManagerProvider) {
    return new EditorRteToolbarView_MembersInjector(viewRegistryProvider, instanceManagerProvider);
  }

  @Override
  public void injectMembers(EditorRteToolbarView instance) {
    // The registry is assigned before the instance manager. If the second provider throws, the
    // registry is already set and instanceManager keeps its prior value.
    injectViewRegistry(instance, viewRegistryProvider.get());
    injectInstanceManager(instance, instanceManagerProvider.get());
  }

  /**
   * The annotation records the target field. Because the setter assigns it directly, the field
   * cannot be private, and a null argument is stored without any check.
   */
  @InjectedFieldSignature("com.lorroza.android.squarespaceapp.ui.views.EditorRteToolbarView.viewRegistry")
  public static void injectViewRegistry(EditorRteToolbarView instance,
      ReactViewRegistry viewRegistry) {
    instance.viewRegistry = viewRegistry;
  }

  @InjectedFieldSignature("com.lorroza.android.squarespaceapp.ui.views.EditorRteToolbarView.instanceManager")
  public static void injectInstanceManager(EditorRteToolbarView instance,
      ReactInstanceManager instanceManager) {
    instance.instanceManager = instanceManager;
  }
}
