package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import app.proto.Predicate;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Get SMS receiver application package names
 */
public final class SmsReceiverPackageLookup implements PackageFilterFactory {

  public final Context context;


  public SmsReceiverPackageLookup(Context context) {
    this.context = context;
  }

  /**
   * Receivers are queried on every call, so the filter matches packages installed at that moment.
   */
  @Override
  public final Predicate<PackageInfo> createFilter() {


    final PackageManager pm = context.getPackageManager();
    final Intent sendIntent = new Intent("android.provider.Telephony.SMS_RECEIVED");

    final List<ResolveInfo> receiverList = pm
        .queryBroadcastReceivers(sendIntent, 0);

    final Set<String> names = new HashSet<>();

    // add to list of package names
    for (final ResolveInfo info : receiverList) {
      // Both names are added. A null resolvePackageName would put null in the set.
      names.add(info.resolvePackageName);
      names.add(info.activityInfo.packageName);
    }

    return new PackageNameFilter3(names);
  }
}
