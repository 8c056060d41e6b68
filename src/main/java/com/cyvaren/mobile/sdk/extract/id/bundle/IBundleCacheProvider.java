package com.cyvaren.mobile.sdk.extract.id.bundle;

import java.io.File;

/**
 * Part of the SDK, with the members its callers use.
 */
public interface IBundleCacheProvider {

    File cacheProject(String a0, ZipInputStreamBundle a1, String a2);

    File cacheVariant(String a0, String a1, ZipInputStreamBundle a2, String a3);

    String getLatestVersionForProject(String a0);

    File getProject(String a0, String a1);

    File getVariant(String a0, String a1, String a2);

    String getLatestModelDataBuildInfo(String a0);
}
