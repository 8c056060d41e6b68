package s.a.a.f.listeners;

import java.util.Date;

/**
 * Single abstract method, so a lambda can implement this listener.
 */
@FunctionalInterface
public interface DateSelectedListener {

    void onDateSelected(final Date date);

}
