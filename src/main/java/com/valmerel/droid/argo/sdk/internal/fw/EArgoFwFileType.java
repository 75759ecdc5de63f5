/*
 * File formats of firmware images; their declaration order is the tie-break order used by
 * DefaultArgoFwFileInfo.compareTo.
 */
package com.valmerel.droid.argo.sdk.internal.fw;

public enum EArgoFwFileType {

  // constants

  BIC,
  BIN,
  IFB,

  NRF_DFU

  // EOC

  ;

}
