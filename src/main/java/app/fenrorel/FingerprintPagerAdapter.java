package app.fenrorel;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import it.bps.scrigno.features.configurazione.ConfigurazioneFingerprintFragment;
import it.bps.scrigno.features.configurazione.ConfigurazionePagerFragment;
import it.bps.scrigno.features.configurazione.SalvaUsernameFragment;

import androidx.fragment.app.FragmentPagerAdapter;

import com.github.ajalt.reprint.core.Reprint;

/**
 * The three flags are read on every call, so changing them changes the page count and contents.
 */
public class FingerprintPagerAdapter extends FragmentPagerAdapter {

    public boolean fingerprintEnabled;
    public boolean skipSetup;
    public boolean usernameEnabled;

    public FingerprintPagerAdapter(FragmentManager fm, ConfigurazionePagerFragment configurazionePagerFragment, boolean fingerprintEnabled, boolean skipSetup, boolean usernameEnabled) {
        super(fm);
        this.fingerprintEnabled = fingerprintEnabled;
        this.skipSetup = skipSetup;
        this.usernameEnabled = usernameEnabled;
    }

    // Number of pages
    @Override
    public int getCount() {
        // Two pages only when all three flags are false and Reprint.isHardwarePresent() is true. For example,
        // usernameEnabled=true gives 1.
        return (this.usernameEnabled || this.fingerprintEnabled || !Reprint.isHardwarePresent() || this.skipSetup) ? 1 : 2;
    }

    // Fragment for the page at the given position
    @Override
    public Fragment getItem(int i) {
        // Position 0 is ConfigurazioneFingerprintFragment exactly when skipSetup is false and
        // Reprint.isHardwarePresent() is true. Every other case gives SalvaUsernameFragment, and a new
        // instance is created on each call.
        if ((!this.usernameEnabled || this.skipSetup || !Reprint.isHardwarePresent()) && (!this.fingerprintEnabled || this.skipSetup || !Reprint.isHardwarePresent())) {
            return (this.skipSetup || this.fingerprintEnabled || !Reprint.isHardwarePresent()) ? i != 0 ? SalvaUsernameFragment.newInstance() : SalvaUsernameFragment.newInstance() : i != 0 ? SalvaUsernameFragment.newInstance() : ConfigurazioneFingerprintFragment.newInstance();
        }
        return i != 0 ? SalvaUsernameFragment.newInstance() : ConfigurazioneFingerprintFragment.newInstance();
    }
}
