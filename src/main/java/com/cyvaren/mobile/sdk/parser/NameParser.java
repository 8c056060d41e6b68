package com.cyvaren.mobile.sdk.parser;

/**
 * Part of the SDK, with the members its callers use.
 */
public class NameParser {
}
