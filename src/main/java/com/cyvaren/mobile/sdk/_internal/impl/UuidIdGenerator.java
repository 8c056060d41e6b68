/*
 * Produces IDs as the string form of a random UUID, a new one on every call.
 */
package com.cyvaren.mobile.sdk._internal.impl;

import java.util.UUID;

import javax.inject.Inject;

import com.cyvaren.mobile.sdk._internal.IIdGenerator;

public class UuidIdGenerator implements IIdGenerator {
    @Inject
    public UuidIdGenerator() {}

    @Override
    public String generateId() {
        return UUID.randomUUID().toString();
    }
}
