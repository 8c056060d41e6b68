package com.cyvaren.mobile.sdk.extract.id;

import android.content.Context;

import com.cyvaren.kmc.kut.utilities.error.ErrorInfo;
import com.cyvaren.kmc.kut.utilities.error.KmcRuntimeException;
import com.cyvaren.mobile.sdk._internal.dagger.Injector;
import com.cyvaren.mobile.sdk.extract.id.bundle.IBundleCacheProvider;
import com.cyvaren.mobile.sdk.parser.NameParser;

import java.io.File;

/**
 * A project provider that works offline: it answers only from the bundles already in the local
 * cache, and reports an error for anything not cached.
 */
public class LocalProjectProvider implements IProjectProvider {

    private final Context context;
    IBundleCacheProvider cacheProvider;
    NameParser nameParser;

    public LocalProjectProvider(Context context) {
        this.context = context;
        Injector.getInjector(context).inject(this);
    }

    private static <T> void complete(ICompletionListener<T> listener, T result) {
        if (result == null) {
            listener.onComplete(null, new KmcRuntimeException(ErrorInfo.KMC_GN_ILLEGAL_ARGUMENT_EXCEPTION,
                    new Exception("Not in the local bundle cache")));
        } else {
            listener.onComplete(result, null);
        }
    }

    @Override
    public void getHighestVersion(String project, ICompletionListener<String> completionListener) {
        complete(completionListener, cacheProvider.getLatestVersionForProject(project));
    }

    @Override
    public void getHighestVersion(String group, String project, ICompletionListener<String> completionListener) {
        getHighestVersion(project, completionListener);
    }

    @Override
    public String getLatestCachedModelDataBuildInfo() {
        return getLatestCachedModelDataBuildInfo("CombinedIDs");
    }

    @Override
    public String getLatestCachedModelDataBuildInfo(String project) {
        return cacheProvider.getLatestModelDataBuildInfo(project);
    }

    @Override
    public void getProject(String project, ICompletionListener<File> completionListener) {
        getProject(project, cacheProvider.getLatestVersionForProject(project), completionListener);
    }

    @Override
    public void getProject(String project, String version, ICompletionListener<File> completionListener) {
        complete(completionListener, version == null ? null : cacheProvider.getProject(project, version));
    }

    @Override
    public void getVariant(String project, String location, ICompletionListener<File> completionListener) {
        String version = cacheProvider.getLatestVersionForProject(project);
        complete(completionListener, version == null ? null : cacheProvider.getVariant(project, location, version));
    }

    @Override
    public void getVariant(String parent, String group, String variant, ICompletionListener<File> completionListener) {
        getVariant(parent, variant, completionListener);
    }
}
