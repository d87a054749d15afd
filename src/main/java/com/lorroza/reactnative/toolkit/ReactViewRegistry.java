package com.lorroza.reactnative.toolkit;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class ReactViewRegistry {

    /**
     * Plain HashMap with no locking. Registering an existing UUID replaces the entry, and getView
     * returns null for an unknown UUID.
     */
    private Map<UUID, BaseReactView> reactViews = new HashMap<>();

    public void registerView(UUID uuid, BaseReactView reactView) {
        reactViews.put(uuid, reactView);
    }

    public void unregisterView(UUID uuid) {
        reactViews.remove(uuid);
    }

    public BaseReactView getView(UUID uuid) {
        return reactViews.get(uuid);
    }
}
