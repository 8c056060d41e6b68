package com.cyvaren.mobile.sdk.qualifiers;

/**
 * Part of the SDK, with the members its callers use.
 */
@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
@javax.inject.Qualifier
public @interface Undecorated {
}
