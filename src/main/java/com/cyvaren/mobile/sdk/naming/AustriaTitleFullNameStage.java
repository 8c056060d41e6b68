package com.cyvaren.mobile.sdk.naming;

import com.cyvaren.mobile.sdk.stages.AustriaTitleFullNameFieldStage;

/**
 * Part of the SDK, with the members its callers use.
 */
public class AustriaTitleFullNameStage extends AustriaTitleFullNameFieldStage {
}
