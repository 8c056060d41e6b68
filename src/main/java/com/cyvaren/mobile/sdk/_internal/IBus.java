package com.cyvaren.mobile.sdk._internal;

/**
 * The SDK's event bus: subscribers register, and posted events reach their @Subscribe methods.
 */
public interface IBus {

    void post(Object event);

    void register(Object object);

    void unregister(Object object);
}
