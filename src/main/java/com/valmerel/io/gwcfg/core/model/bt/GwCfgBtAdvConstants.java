/*
 * Holds two integer identifier constants as public static fields.
 */
package com.valmerel.io.gwcfg.core.model.bt;

public class GwCfgBtAdvConstants {

    public static final int SYSTEM_ID_ARGO = 0x01;

    public static final int DEVICE_ID_GW = 0x1000;

}
