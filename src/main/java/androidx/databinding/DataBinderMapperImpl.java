package androidx.databinding;

/**
 * The merged binding mapper that the data-binding compiler generates for the app and that
 * DataBindingUtil loads by name: the app's mapper, whose dependencies bring in the libraries'.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new net.cyritro.DataBinderMapperImpl());
        addMapper("net.cyritro.dynmessagediffusion");
        addMapper("net.cyritro.dynsurveys");
        addMapper("net.cyritro.dynsymposium");
    }
}
