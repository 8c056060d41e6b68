package com.cyvaren.mobile.sdk.extract.id;

import java.io.File;

/**
 * Gives the on-device extraction model bundles: a project (the classifier and its document
 * types) and its variants (the model of one document type), by version.
 */
public interface IProjectProvider {

    void getHighestVersion(String project, ICompletionListener<String> completionListener);

    void getHighestVersion(String group, String project, ICompletionListener<String> completionListener);

    String getLatestCachedModelDataBuildInfo();

    String getLatestCachedModelDataBuildInfo(String project);

    void getProject(String project, ICompletionListener<File> completionListener);

    void getProject(String project, String version, ICompletionListener<File> completionListener);

    void getVariant(String project, String location, ICompletionListener<File> completionListener);

    void getVariant(String parent, String group, String variant, ICompletionListener<File> completionListener);
}
