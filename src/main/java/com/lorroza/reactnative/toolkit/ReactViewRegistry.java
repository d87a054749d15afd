package com.lorroza.reactnative.toolkit;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class ReactViewRegistry {

    /**
     * HashMap wrapped in a synchronized map. Registering an existing UUID replaces the entry, and getView
     * returns null for an unknown UUID.
     */
    private Map<UUID, BaseReactView> reactViews = Collections.synchronizedMap(new HashMap<UUID, BaseReactView>());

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
