/*
 * Declares a Service with one visit method taking a ValueConsumer2<T>.
 */
package app.proto;

import app.proto.Service;

public interface Visitor<T> extends Service {
   void visit(ValueConsumer2<T> consumer);
}
