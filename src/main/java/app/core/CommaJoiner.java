package app.core;

import app.proto.BinaryMapper;

import app.obtemex.presenter.SpanUtils;

public final class CommaJoiner implements BinaryMapper<String, String, String> {

  public static final CommaJoiner INSTANCE = new CommaJoiner();

  private CommaJoiner() {}

  @Override
  public final String apply(String accumulator, String description) {
    // The new description goes before the accumulator, separated by a comma and a space.
    return SpanUtils.concat(description, ", ", accumulator);
  }
}
