package com.cyvaren.mobile.sdk._internal.dagger;

/**
 * Part of the SDK, with the members its callers use.
 */
@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
@javax.inject.Scope
public @interface ActivityScope {
}
