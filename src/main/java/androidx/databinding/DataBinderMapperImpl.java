/*
 * Merged data-binding mapper that delegates to the app module's mapper.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.lanradex.appointment2.DataBinderMapperImpl());
  }
}
