package androidx.databinding;

/** The app-level mapper DataBindingUtil instantiates by this exact name (normally generated into the app). */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // The app module's mapper; its collectDependencies adds every library and module mapper.
    addMapper(new com.valvadex.waterhub.DataBinderMapperImpl());
  }
}
