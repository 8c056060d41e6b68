/*
 * Builds a package filter from the running apps. It drops those matched by ContextPackageFilter
 * and keeps the package names of the rest in a set.
 */
package app.core;

import android.content.Context;
import android.content.pm.PackageInfo;

import app.proto.BreakStream;
import app.proto.CollectorImpl;
import app.proto.Predicate;

import java.util.Set;

public final class PackageInfoProvider2 implements PackageFilterFactory {
	public static final int DEFAULT_FLAGS = 0;
	public final Context context;
	@Override
	public final Predicate<PackageInfo> createFilter() {
		Set packageNames = BreakStream.fromIterable(
		CollectorImpl.getRunningAppPackages(
		this.context))
		.filterNot(new ContextPackageFilter(this))
		.map(PackageNameMapper.INSTANCE)
		.collect(CollectorImpl.toSetCollector());

		// With no names left, the shared EmptyPredicate is returned instead of a name-based
		// filter.
		return packageNames.isEmpty() ? EmptyPredicate.INSTANCE : new PackageNameFilter5(packageNames);
	}

	public PackageInfoProvider2(Context context) {
		this.context = context;
	}
}
