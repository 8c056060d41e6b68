// Stand-in for the androidx.databinding runtime (not served on Maven Central): the runtime's
// resource id under which a root view keeps its binding. It is the app's own id "dataBinding".
package androidx.databinding.library;

public final class R {
    private R() {
    }

    public static final class id {
        public static final int dataBinding = it.popso.SCRIGNOapp.R.id.dataBinding;

        private id() {
        }
    }
}
