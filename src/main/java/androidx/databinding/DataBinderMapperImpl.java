package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name (the data-binding compiler writes one per app). It
 * hands every layout lookup on to the app's own mapper, which in turn brings in the base adapters'.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.zalrelin.messenger.DataBinderMapperImpl());
  }
}
