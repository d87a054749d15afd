package com.lorroza.android.auth.sentinel

/**
 * Catch-all for when we cannot determine the concrete auth issue.
 */
public class UncategorizedAuthException(
    event: String,
    description: String,
    wrappedException: Throwable
) : InterpretedAuthException(
    event,
    description,
    wrappedException,
    "uncategorized"
)
