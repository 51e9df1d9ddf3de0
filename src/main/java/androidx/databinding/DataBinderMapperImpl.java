package androidx.databinding;

/**
 * The mapper DataBindingUtil loads: it looks layouts up in the app's mapper, which names the
 * mappers of the libraries it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.privolor.business.DataBinderMapperImpl());
  }
}
