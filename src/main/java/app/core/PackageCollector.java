package app.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Debug;

import app.proto.BreakStream;
import app.proto.CollectorImpl;
import app.proto.Predicate;
import app.proto.Priority;
import app.proto.PrimaryCollectorSet;
import app.proto.QuaternaryCollectorSet;
import app.proto.QuinaryCollectorSet;
import app.proto.SecondaryCollectorSet;
import app.proto.Section;
import app.proto.SenaryCollectorSet;
import app.proto.TertiaryCollectorSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * Packages collector
 */
public final class PackageCollector {
  static {
    Collections.emptySet();
  }

  public final PackageQueryHelper packageSource;
  public final Context context;

  /**
   * One instance per thread; threads started after it is set inherit the same collector.
   */
  public static final InheritableThreadLocal<PackageCollector> current = new InheritableThreadLocal<>();

  public final Set<PackageFilterFactory> receiverProviders;
  public final Set<PackageFilterFactory> serviceProviders;
  public final Set<PackageFilterFactory> taskProviders;
  public final Set<PackageFilterFactory> activityProviders;
  public final Set<PackageFilterFactory> notificationProviders;

  public PackageCollector(Context context) {
    this.context = context;
    packageSource = new PackageQueryHelper(context);

    this.receiverProviders = Collections.unmodifiableSet(new PrimaryCollectorSet(this, context));

    this.serviceProviders = Collections.unmodifiableSet(new SecondaryCollectorSet(this, context));

    // built but not kept
    Collections.unmodifiableSet(new TertiaryCollectorSet(this, context));

    this.taskProviders = Collections.unmodifiableSet(new QuaternaryCollectorSet(this, context));

    this.activityProviders = Collections.unmodifiableSet(new QuinaryCollectorSet(this, context));

    this.notificationProviders = Collections.unmodifiableSet(new SenaryCollectorSet(this, context));

  }

  /**
   * Returns the collector bound to the calling thread and throws IllegalStateException when none
   * was set here or in a parent thread.
   */
  public static PackageCollector getInstance() {
    final PackageCollector collector = current.get();
    if (collector != null) return collector;
    else throw new IllegalStateException("Your photographer is not in our studio, please call PackagesBuilder.init(Application) to get one");
  }

  /**
   * Tags the result as TASK_INJECTION and needs a collector bound to the calling thread.
   */
  public static Section collectTaskPackages() {
    final PackageCollector collector = PackageCollector.getInstance();
    return collector.collectPackages(Priority.TASK_INJECTION, collector.taskProviders, true);
  }

  /**
   * Collect packages
   */
  public final Section collectPackages(Priority kind, Set<PackageFilterFactory> filters, boolean collectServiceNames) {
    final PackageQueryHelper source = packageSource;
    // The list is cached in a static shared by all collectors. Once non-empty it is reused and not
    // refreshed here. An empty result is never cached, so the next call queries again.
    List packages = PackageQueryHelper.cachedPackages;
    if (packages == null) {
      packages = Collections.emptyList();
      // try each source in turn and cache the first non-empty result
      fetch: {
        try {
          packages = source.queryPackages();
          if (!packages.isEmpty()) {
            PackageQueryHelper.cachedPackages = packages;
            break fetch;
          }
        } catch (Throwable e) {
          e.getMessage();
        }
        try {
          packages = source.packageManager.getInstalledPackages(source.flags);
          if (!packages.isEmpty()) {
            PackageQueryHelper.cachedPackages = packages;
            break fetch;
          }
        } catch (Throwable e) {
          e.getMessage();
        }
        try {
          // If any single getPackageInfo call throws, the whole list is dropped and packages stays
          // empty.
          final List<ApplicationInfo> installedApplications = source.packageManager.getInstalledApplications(0);
          final ArrayList<PackageInfo> list = new ArrayList<>(installedApplications.size());
          for (ApplicationInfo info : installedApplications) {
            list.add(source.packageManager.getPackageInfo(info.packageName, source.flags));
          }
          if (!list.isEmpty()) {
            PackageQueryHelper.cachedPackages = list;
          }
          // Assigned even when empty, but only a non-empty list is cached.
          packages = list;
        } catch (Exception e) {
          e.getMessage();
        }
      }
    }

    BreakStream all = BreakStream.of(packages);
    // Read once per call and applied to every entry alike.
    final boolean isDebuggerConnected = Debug.isDebuggerConnected();
    // Filters combine as AND, so a package must pass every factory's predicate. An empty set lets
    // every package through. Filters are rebuilt on each call.
    for (PackageFilterFactory filterFactory: filters) {
      final Predicate<PackageInfo> filter = filterFactory.createFilter();
      all = all.filter(filter);
    }

    // System packages are removed only after all mappers have run. The set collector drops entries
    // that compare equal.
    final Set collected = (Set) all
            .map(new PackageInfoMapper(this))
            .map(new EnablingMapper(true))
            .map(new ConfigApplier(this))
            .map(PlatformNameSetter.INSTANCE)
            .map(new BooleanFieldSetter(isDebuggerConnected))
            .map(ServiceFlagMapper.INSTANCE)
            .filter(SystemPackageFilter.INSTANCE)
            .collect(CollectorImpl.toSetCollector());

    return Section.newBuilder().addAllEntries(collected).setKind(kind).build();
  }

}
