package app.core;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import app.proto.CallbackRegistry;
import app.proto.CollectorImpl;
import app.proto.Event;

import com.cleafy.mobile.detection.CleafyBaseActivity;

import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Checking for task root
 */
public final class TaskRootChecker implements Callable {
  public final CleafyBaseActivity activity;

  public TaskRootChecker(CleafyBaseActivity activity) {
    this.activity = activity;
  }

  /**
   * Returns true when the activity seems to run in a task not rooted in this app. In that case a
   * task-package section goes to every registered callback. Returns false when not listening or
   * when no callbacks are registered.
   */
  @Override
  public final Object call() {
    boolean result = false;
    final DetectorState detector = activity.detector;
    final boolean isReporting = CallbackRegistry.isListening();

    // Only when listening and at least one callback is registered
    if (isReporting && !CallbackRegistry.getInstances().isEmpty()) {
      final Activity scoped = detector.holder.activity;
      final String scopedClassName = scoped.getClass().getName();
      final PackageManager pm = scoped.getPackageManager();
      ActivityInfo activityInfo = null;
      try {
        final PackageInfo info = pm.getPackageInfo(scoped.getPackageName(),
            PackageManager.GET_ACTIVITIES);
        final ActivityInfo[] infos = info.activities;
        for (ActivityInfo element : infos) {
          if (element.name.equals(scopedClassName)) {
            activityInfo = element;
            break;
          }
        }
      } catch (final PackageManager.NameNotFoundException e) {
        e.getMessage();
      }
      // Only singleTask launch mode or an intent carrying FLAG_ACTIVITY_NEW_TASK leads to the task
      // check. Otherwise result stays false.
      final boolean isSingleTask = (activityInfo != null) && (
          activityInfo.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK);
      final boolean isNewTask;
      if (!isSingleTask) {
        final Intent intent = scoped.getIntent();
        isNewTask = intent != null && ((intent.getFlags()
            & Intent.FLAG_ACTIVITY_NEW_TASK) == Intent.FLAG_ACTIVITY_NEW_TASK);
      } else {
        isNewTask = true;
      }
      if (isNewTask) {
        // Before API 21 the single top running task is matched by id against the activity's task.
        if (android.os.Build.VERSION.SDK_INT < 21) {
          final List<ActivityManager.RunningTaskInfo> taskTop1 = detector.activityManager.getRunningTasks(
              1);
          final int localTaskId = detector.activity.getTaskId();
          ActivityManager.RunningTaskInfo runningTopTask = null;
          // get task with same ID as in activity
          for (final ActivityManager.RunningTaskInfo taskInfo : taskTop1) {
            if (localTaskId == taskInfo.id) {
              runningTopTask = taskInfo;
              break;
            }
          }
          if (runningTopTask == null) {
            result = false;
          } else {
            final boolean isTaskBaseActivityOurActivity = runningTopTask.baseActivity.getClassName()
                .equals(detector.activity.getClass().getName());
            final boolean isTaskBaseActivityOurPackage = runningTopTask.baseActivity.getPackageName()
                .equals(detector.activity.getPackageName());
            // True only when the task's base activity is neither this activity's class nor from
            // this package.
            result = !isTaskBaseActivityOurActivity && !isTaskBaseActivityOurPackage;
          }
        } else {
          final List<ActivityManager.AppTask> appTasks = detector.activityManager.getAppTasks();
          final boolean isOurAppAsTopTask = appTasks.size() > 0;
          // From API 21, any app task counts as ours, so result is true only when getAppTasks is
          // empty.
          result = !isOurAppAsTopTask;
        }
      }
      if (result) {
        // Package collection runs on this thread, which needs a bound PackageCollector or
        // getInstance throws.
        final Event event = CollectorImpl.getCurrentTimestamp().setSection(PackageCollector.collectTaskPackages()).build();
        final Set<CallbackRegistry> reporters = CallbackRegistry.getInstances();
        for (CallbackRegistry reporter : reporters) {
          CallbackRegistry.getListener(reporter).onEvent(event);
        }
      }
    }
    return result;
  }
}
