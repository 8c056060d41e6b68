package com.cyvaren.mobile.sdk._internal;

/**
 * Part of the SDK, with the members its callers use.
 */
@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
@javax.inject.Scope
public @interface ComponentScope {
}
