/*
 * Supplies one shared Runnable whose run() has no observable effect, for places that need a
 * Runnable that does nothing.
 */
package app.rubrica.contactdetail;

import it.bps.scrigno.features.rubrica.RubricaModifyDetailFragment;

public final class ModeInsertCheckRunnable implements Runnable
{
    public static final ModeInsertCheckRunnable INSTANCE;

    @Override
    public final void run()
    {
        // legge soltanto la costante, senza altri effetti
        final int mode = RubricaModifyDetailFragment.MODE_INSERT;
    }

    static
    {
        // Created once when the class loads.
        INSTANCE = new ModeInsertCheckRunnable();
    }
}
