/*
 * Base view that hosts a React Native component and starts it only after initialize has run, while
 * the view is attached to a window and is not GONE. initialize supplies the registry and instance
 * manager. Each of initialize, attach and visibility change tries to start the component, and
 * hasStarted limits this to one start per attachment. Each instance's random UUID is both its
 * registry key and a prop passed to the component. Detaching unregisters and unmounts the
 * component, so a later attach starts it again.
 */
package com.lorroza.reactnative.toolkit;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;

import java.util.UUID;

public abstract class BaseReactView extends ReactRootView {

    protected static String REFERENCE_KEY = "reference";

    /**
     * Fixed for the life of the instance, so re-registering on every attach reuses the same key.
     */
    private final UUID uuid = UUID.randomUUID();

    private boolean hasStarted = false;

    /* Set by initialize(...) */
    private ReactViewRegistry reactViewRegistry;
    private ReactInstanceManager reactInstanceManager;

    /**
     * The name of the React component module that will be loaded into this view
     */
    protected abstract String getModuleName();

    /**
     * A bundle of properties that, when provided, will be passed to the React component
     */
    protected abstract Bundle getProps();

    public BaseReactView(Context context) {
        super(context);
    }

    public BaseReactView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseReactView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public UUID getUUID() {
        return uuid;
    }

    public void initialize(
            ReactViewRegistry reactViewRegistry,
            ReactInstanceManager reactInstanceManager,
            boolean forceStart) {

        this.setId(View.NO_ID);
        this.reactViewRegistry = reactViewRegistry;
        this.reactInstanceManager = reactInstanceManager;
        this.reactViewRegistry.registerView(uuid, this);

        // forceStart bypasses the attached and visibility checks, so the component starts even
        // while the view is detached or GONE.
        if (forceStart || canStart()) {
            startReactApplication();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (canStart()) {
            this.startReactApplication();
        }

        // Re-registers because onDetachedFromWindow removed the entry; before initialize the
        // registry is null and this step is skipped.
        if (reactViewRegistry != null) {
            reactViewRegistry.registerView(uuid, this);
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);

        if (canStart()) {
            this.startReactApplication();
        }
    }

    protected void startReactApplication() throws IllegalStateException {
        // hasStarted is reset when the application is unmounted on detach, so the application
        // starts at most once per attachment.
        if (hasStarted) return;
        // A start attempt before initialize, such as attaching a visible view first, ends here
        // with an exception.
        if (reactInstanceManager == null || reactViewRegistry == null) {
            throw new IllegalStateException("BaseReactView is missing required components. Did you remember to call initialize(...)");
        }

        startReactApplication(reactInstanceManager, getModuleName(), getInitialProperties());
        hasStarted = true;
    }

    private boolean canStart() {
        // INVISIBLE still counts as startable, so only GONE or being detached holds back the
        // start.
        return isAttachedToWindow() && (getVisibility() == VISIBLE || getVisibility() == INVISIBLE);
    }

    protected Bundle getInitialProperties() {
        Bundle props = getProps();
        // Writes into the bundle returned by getProps, so the component receives this view's UUID
        // string under REFERENCE_KEY.
        props.putString(REFERENCE_KEY, getUUID().toString());
        return props;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (reactViewRegistry != null) {
            reactViewRegistry.unregisterView(uuid);
        }
        unmountReactApplication();
        hasStarted = false;
    }
}
