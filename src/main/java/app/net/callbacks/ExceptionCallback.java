package app.net.callbacks;

import org.jetbrains.annotations.NotNull;

import u.q.b.o_2;

/**
 * Stores a message that neither method reads; both callbacks ignore it.
 */
public final class ExceptionCallback implements p.l.b.c {
    public final String message;

    @Override // p.l.b.c
    public void b() {
    }

    public ExceptionCallback(String str) {
        this.message = str;
    }

    @Override // p.l.b.c
    public void a(@NotNull Exception exc) {
        o_2.d(exc, "exc");
    }
}
