package androidx.databinding;

/** The app-level mapper DataBindingUtil instantiates by this exact name (normally generated into the app). */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.valvadex.android.dxframeworkkt.DataBinderMapperImpl());
    addMapper(new com.valvadex.dxcommon.DataBinderMapperImpl());
    addMapper(new com.valvadex.camerax.DataBinderMapperImpl());
  }
}
