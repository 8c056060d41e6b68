/*
 * Runs a throwing function under a per-thread reentrancy flag. Only the outermost guarded call on
 * a thread turns unexpected failures into a null result, while nested calls pass them upward.
 */
package app.core;

import app.proto.BooleanThreadLocal;
import app.proto.ThrowingMapper;

import java.util.Objects;
import java.util.concurrent.ScheduledExecutorService;

public final class CallGuard {
	public static ThreadLocal<Boolean> reentrant = new BooleanThreadLocal();
	public static EmptyHolder holder = new EmptyHolder();

	public static <I, R, E extends Throwable> R runGuarded(Class<E> exceptionClass,
		ThrowingMapper<I, R, Throwable> function, I argument, R defaultValue) throws E {
		// The outermost frame owns the flag: it sets the flag here and clears it in finally, so
		// nested calls on the same thread leave it untouched.
		final boolean outermost = !reentrant.get();
		if (outermost) {
			reentrant.set(true);
		}

		try {
			R result;
			Objects.requireNonNull(holder);
			result = function.apply(null);
			return result;

		} catch (Throwable error) {
			// Throwables of the requested class always escape, whatever the nesting depth.
			if (exceptionClass.isAssignableFrom(error.getClass())) {
				throw (E) error;
			}
			// A nested failure is wrapped in a RuntimeException, which reaches the outer frame's
			// catch and becomes null there.
			if (outermost) {
				return null;
			}
			throw new RuntimeException(error);

		} finally {
			if (outermost) {
				reentrant.set(false);
			}
		}
	}
	public static ScheduledExecutorService wrapScheduler(ScheduledExecutorService delegate) {
		return new ScheduledExecutorWrapper(delegate, (byte) 0);
	}
	public static void reportError(GuardedTask delegate) {
		// With Error as the class, errors still escape, and the outermost call absorbs other
		// throwables.
		runGuarded(Error.class, new ErrorReporter(delegate), null, null);
	}
}
