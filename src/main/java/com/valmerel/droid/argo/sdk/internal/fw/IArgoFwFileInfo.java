package com.valmerel.droid.argo.sdk.internal.fw;

import com.valmerel.droid.argo.sdk.api.model.device.ArgoDeviceFirmwareInfo;

/**
 * Identity and version of a firmware file; ordered by version.
 */
public interface IArgoFwFileInfo extends Comparable<IArgoFwFileInfo> {

    EArgoFwFileType getFileType();

    ArgoDeviceFirmwareInfo getFirmwareInfo();

}
