package app.core;

import android.content.pm.PackageInfo;

import app.proto.Mapper;

/**
 * Wraps package info
 */
public final class PackageInfoMapper implements Mapper<PackageInfo, InstalledAppInfo> {
  public final PackageCollector collector;

  @Override
  public final InstalledAppInfo apply(PackageInfo input) {
    // Every wrapper shares the collector's query helper.
    return new InstalledAppInfo(input, collector.packageSource);
  }

  public PackageInfoMapper(PackageCollector collector) {
    this.collector = collector;
  }
}
