package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by this name. It hands every layout lookup on to the
 * app's own mapper, com.mj.app.galrotor.DataBinderMapperImpl, and through it to its dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.mj.app.galrotor.DataBinderMapperImpl());
  }
}
