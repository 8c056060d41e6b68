package app.obtemex.presenter;

/**
 * The name the F24 and giroconto detail builders use for the disposition text steps of
 * {@link SpanUtils}.
 */
public class Outlines extends SpanUtils {
}
