package app.core;

import app.proto.ActivityWindowMonitor;

import java.util.TimerTask;

public final class TimerTaskAdapter extends TimerTask {

  public ActivityWindowMonitor task;

  public TimerTaskAdapter(ActivityWindowMonitor task) {
    this.task = task;
  }

  @Override public final void run() {
    // Each timer tick runs an OverlayPermissionTask through CallGuard.reportError.
    CallGuard.reportError(new OverlayPermissionTask(this));
  }
}
