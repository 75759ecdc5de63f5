package com.valmerel.droid.argo.sdk.internal.fw;

import com.valmerel.iclc.utils.lang.array.UBytes;

/**
 * A firmware file with its info and data.
 */
public interface IArgoFwFile {

    String[] getComments();

    UBytes getData();

    IArgoFwFileInfo getInfo();

}
