package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by name: the data binding compiler generates it into every app;
 * databinding-runtime 9.0.0 does not ship it. It hands on to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.jallemex.DataBinderMapperImpl());
    }
}
