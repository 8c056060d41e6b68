/*
 * Implements a predicate that matches null PackageInfo entries; a non-null object of another type
 * fails the cast.
 */
package app.core;

import android.content.pm.PackageInfo;

import app.proto.Predicate;

public final class NullPackageInfoPredicate implements Predicate {

	public static final NullPackageInfoPredicate INSTANCE = new NullPackageInfoPredicate();

	private NullPackageInfoPredicate() {}

	@Override
	public final boolean test(Object obj) {
		return ((PackageInfo) obj) == null;
	}
}
