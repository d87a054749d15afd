// Stand-in for the Iterable marketing SDK (not served by any registry): only the members this app calls.
package com.iterable.iterableapi;

/** Settings for {@link IterableApi#initialize}. */
public final class IterableConfig {

    private final String[] allowedProtocols;
    private final IterableAuthHandler authHandler;

    private IterableConfig(Builder builder) {
        this.allowedProtocols = builder.allowedProtocols.clone();
        this.authHandler = builder.authHandler;
    }

    public static final class Builder {
        private String[] allowedProtocols = new String[0];
        private IterableAuthHandler authHandler;

        public Builder setAllowedProtocols(String[] allowedProtocols) {
            this.allowedProtocols = allowedProtocols;
            return this;
        }

        public Builder setAuthHandler(IterableAuthHandler authHandler) {
            this.authHandler = authHandler;
            return this;
        }

        public IterableConfig build() {
            return new IterableConfig(this);
        }
    }
}
