// Stand-in for the RSA Mobile SDK's signal history that app.devicecheck.DeviceProfiler folds into
// DeviceData.emulatorInfo. Proprietary, not served; nothing in the tree records a signal, so the
// history starts empty.
package app.devicecheck;

import java.util.ArrayList;
import java.util.List;

public class SignalHistory {
    public final List<Boolean> bits = new ArrayList<>();
}
