/*
 * Registers com.health.ayurveda's mapper in the constructor, so every merged lookup reaches that
 * mapper's layouts.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil loads: it hands every lookup on to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.health.ayurveda.DataBinderMapperImpl());
  }
}
