/*
 * Its constructor adds the app's own mapper to MergedDataBinderMapper, which then answers binding
 * lookups for the app's layouts.
 */
package androidx.databinding;

/**
 * Registers the app's binding mapper with DataBindingUtil, as the data-binding compiler does for
 * every app that uses it.
 */
class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.norlaria.bluelight.DataBinderMapperImpl());
    }
}
