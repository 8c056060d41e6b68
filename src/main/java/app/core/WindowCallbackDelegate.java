/*
 * Base for window callbacks that report an activity's menu openings and focus changes to an
 * ActivityWindowMonitor, each only when its holder is set.
 */
package app.core;

import android.app.Activity;
import android.view.Menu;
import android.view.Window;

import app.proto.ActivityWindowMonitor;

import java.util.Timer;

public abstract class WindowCallbackDelegate {
	/**
	 * A daemon timer, so pending menu tasks do not keep the JVM alive.
	 */
	private static final Timer MENU_TIMER = new Timer(true);

	public ActivityContext callbackHolder;
	public ConfigHolder menuHolder;
	public abstract Window.Callback getCallback();

	public boolean onMenuOpened(int featureId, Menu menu) {
		if (menuHolder != null) {
			final ActivityWindowMonitor monitor = menuHolder.store;
			monitor.cancelPending();
			// Cancels pending work and reschedules it after 333 ms; all calls share one
			// Timer.
			MENU_TIMER.schedule(new ScheduledRunner(monitor), 333L);
		}
		return false;
	}

	public void onWindowFocusChanged(boolean hasFocus) {
		if (callbackHolder != null) {
			final ActivityWindowMonitor monitor = callbackHolder.store;
			final Activity activity = callbackHolder.activity;
			boolean becameInactive;
			activity.getClass().getSimpleName();

			// The active check and the update run under one lock, so exactly one caller sees the
			// change from active to inactive.
			synchronized (monitor.activities) {
				boolean wasActive = monitor.isActive();
				monitor.activities.put(activity, hasFocus);
				becameInactive = wasActive && !monitor.isActive();
			}

			// Pending work is scheduled after the lock is released.
			if (becameInactive) {
				monitor.schedulePending();
			}
		}
	}
}
