// Stand-in for the androidx.databinding runtime (not served on Maven Central): the component
// interface the generated binding classes receive. The app declares no binding adapters that need
// one, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
