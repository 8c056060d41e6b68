package com.cyvaren.mobile.sdk.extract.id.bundle;

import android.content.Context;

import java.io.File;
import java.io.IOException;

import javax.inject.Inject;

/**
 * Keeps downloaded model bundles in the app's files folder:
 * bundles/&lt;project&gt;/&lt;version&gt;/ for a project and .../variants/&lt;variant&gt;/ for its
 * variants. Versions are compared as dotted numbers.
 */
public class BundleCacheProvider implements IBundleCacheProvider {

    private final File root;

    @Inject
    public BundleCacheProvider(Context context) {
        this.root = new File(context.getFilesDir(), "bundles");
    }

    private File projectFolder(String project, String version) {
        return new File(new File(root, project), version);
    }

    private File variantFolder(String project, String variant, String version) {
        return new File(new File(projectFolder(project, version), "variants"), variant);
    }

    @Override
    public File cacheProject(String project, ZipInputStreamBundle bundle, String version) {
        return unpack(bundle, projectFolder(project, version));
    }

    @Override
    public File cacheVariant(String project, String variant, ZipInputStreamBundle bundle, String version) {
        return unpack(bundle, variantFolder(project, variant, version));
    }

    private static File unpack(ZipInputStreamBundle bundle, File folder) {
        folder.mkdirs();
        try {
            bundle.extractTo(folder);
            return folder;
        } catch (IOException e) {
            deleteRecursively(folder);
            return null;
        }
    }

    private static void deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }

    @Override
    public String getLatestVersionForProject(String project) {
        File[] versions = new File(root, project).listFiles();
        String latest = null;
        if (versions != null) {
            for (File version : versions) {
                if (version.isDirectory() && (latest == null || compareVersions(version.getName(), latest) > 0)) {
                    latest = version.getName();
                }
            }
        }
        return latest;
    }

    @Override
    public File getProject(String project, String version) {
        File folder = projectFolder(project, version);
        return folder.isDirectory() ? folder : null;
    }

    @Override
    public File getVariant(String project, String variant, String version) {
        File folder = variantFolder(project, variant, version);
        return folder.isDirectory() ? folder : null;
    }

    @Override
    public String getLatestModelDataBuildInfo(String project) {
        String version = getLatestVersionForProject(project);
        return version == null ? null : project + " " + version;
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length ? parse(x[i]) : 0;
            long q = i < y.length ? parse(y[i]) : 0;
            if (p != q) {
                return p < q ? -1 : 1;
            }
        }
        return 0;
    }

    private static long parse(String part) {
        try {
            return Long.parseLong(part);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
