package app.core;

import app.proto.ProtobufList;

/**
 * 选择器
 */
public interface ValueSelector {

  /**
   * Each method picks a result from a left and a right value. The has-bit flags tell whether each
   * side was set.
   */
  int selectInt(boolean leftHasBit, int leftValue, boolean rightHasBit, int rightValue);

  String selectString(boolean leftHasBit, String leftValue, boolean rightHasBit, String rightValue);

  UnknownFieldSet select(UnknownFieldSet left, UnknownFieldSet right);

  <T> ProtobufList<T> selectRef(ProtobufList<T> left, ProtobufList<T> right);

  long selectLong(boolean leftHasBit, long leftValue, boolean rightHasBit, long rightValue);

  Object selectObject(boolean black, Object ourValue, Object otherValue);

  <T extends MessageLite> T selectGeneric(T ourValue, T otherValue);

  void apply(boolean selection);

  boolean selectBoolean(boolean leftHasBit, boolean leftValue, boolean rightHasBit, boolean rightValue);

}
