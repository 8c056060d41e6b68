// Stand-in for the androidx.databinding runtime (not served on Maven Central): the mapper the
// build would generate for the app, which merges the app module's mapper (it.bps.scrigno).
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new it.bps.scrigno.DataBinderMapperImpl());
    }
}
