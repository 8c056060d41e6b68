/*
 * Maps an ActivityInfo to its taskAffinity string; other input types fail the cast.
 */
package app.core;

import android.content.pm.ActivityInfo;

import app.proto.Mapper;

public final class TaskAffinityExtractor2 implements Mapper {
  /**
   * Shared stateless instance; the constructor is private.
   */
  public static final TaskAffinityExtractor2 INSTANCE = new TaskAffinityExtractor2();
  @Override
  public final Object apply(Object obj) {
    ActivityInfo info = (ActivityInfo) obj;
    // read kept for its class-initialization side effect
    byte[] table = ByteTable.data;
    return info.taskAffinity;
  }

  private TaskAffinityExtractor2() {}
}
