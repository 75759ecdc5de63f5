/*
 * Holds a configuration parameter value tagged with its ArgoCfgParamType. Each getValueAs...
 * getter has a matching canGetValueAs... check, so a caller can test which form the value can be
 * read in before calling the getter. The boolean and number getters return boxed types.
 */
package com.valmerel.droid.argo.sdk.api.model.cfg;

import com.valmerel.droid.argo.sdk.api.model.tp.ArgoPassageModeSchedule;
import com.valmerel.droid.argo.sdk.api.model.tp.ArgoTimeProfile;
import com.valmerel.droid.argo.sdk.api.model.vfu.ArgoVfuProfile;

/**
 * The value of a configuration parameter together with its type.
 */
public interface ArgoCfgParamTypedValue {

    boolean canGetValueAsBoolean();

    boolean canGetValueAsBytes();

    boolean canGetValueAsInt();

    boolean canGetValueAsLong();

    boolean canGetValueAsPassageModeSchedule();

    boolean canGetValueAsString();

    boolean canGetValueAsTimeProfile();

    boolean canGetValueAsVfuProfile();

    int getStringDataSizeMax();

    ArgoCfgParamType getType();

    Boolean getValueAsBoolean();

    byte[] getValueAsBytes();

    Integer getValueAsInt();

    Long getValueAsLong();

    ArgoPassageModeSchedule getValueAsPassageModeSchedule();

    String getValueAsString();

    ArgoTimeProfile getValueAsTimeProfile();

    ArgoVfuProfile getValueAsVfuProfile();

}
