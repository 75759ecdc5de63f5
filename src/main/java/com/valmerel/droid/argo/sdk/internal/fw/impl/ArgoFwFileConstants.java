/*
 * Holds the built-in default firmware file infos for each device type across two generations and
 * hands them out through createFirmwareMap. The entries are built once, during class
 * initialization, from fixed file names via DefaultArgoFwFileInfo.fromFileName, and several
 * entries are shared between device types. createFirmwareMap fills a fresh map keyed by
 * ArgoDeviceGeneration with a cloned array per generation, so callers can reorder or replace array
 * slots without touching the constants.
 */
package com.valmerel.droid.argo.sdk.internal.fw.impl;

import com.valmerel.droid.argo.sdk.api.model.device.ArgoDeviceGeneration;
import com.valmerel.droid.argo.sdk.api.model.device.ArgoDeviceType;
import com.valmerel.droid.argo.sdk.internal.fw.IArgoFwFileInfo;
import com.valmerel.iclc.utils.lang.ArgUtils;

import java.util.HashMap;

final class ArgoFwFileConstants { // NOSONAR

  // maps each device generation to a copy of the default firmware file infos of the given device type
  public static HashMap createFirmwareMap(final ArgoDeviceType devType) {

    // Checked first because switching on a null enum would throw NullPointerException.
    ArgUtils.assertNotNull(devType);

    final HashMap map = new HashMap<>();

    // Types without a case here get an empty map; STYLOS_KD and STYLOS_LED share the same arrays,
    // so for STYLOS_LED the map holds GEN_1 with one entry and GEN_2 with four.
    switch (devType) {

      case ARIES:
        // clone copies only the array: the map owns its own array, but the IArgoFwFileInfo
        // elements remain the shared constants.
        map.put(ArgoDeviceGeneration.GEN_1, ARIES_G1_FW_INFOS.clone());
        map.put(ArgoDeviceGeneration.GEN_2, ARIES_G2_FW_INFOS.clone());
        break;

      case LOCKER:
        map.put(ArgoDeviceGeneration.GEN_1, LOCKER_G1_FW_INFOS.clone());
        map.put(ArgoDeviceGeneration.GEN_2, LOCKER_G2_FW_INFOS.clone());
        break;

      case LIBRA:
        map.put(ArgoDeviceGeneration.GEN_1, LIBRA_G1_FW_INFOS.clone());
        map.put(ArgoDeviceGeneration.GEN_2, LIBRA_G2_FW_INFOS.clone());
        break;

      case SMART_RELAY:
        map.put(ArgoDeviceGeneration.GEN_1, SMART_RELAY_G1_FW_INFOS.clone());
        map.put(ArgoDeviceGeneration.GEN_2, SMART_RELAY_G2_FW_INFOS.clone());
        break;

      case STYLOS_KD:
      case STYLOS_LED:
        map.put(ArgoDeviceGeneration.GEN_1, STYLOS_G1_FW_INFOS.clone());
        map.put(ArgoDeviceGeneration.GEN_2, STYLOS_G2_FW_INFOS.clone());
        break;

      case X1R_EVO:
        map.put(ArgoDeviceGeneration.GEN_1, X1R_G1_FW_INFOS.clone());
        map.put(ArgoDeviceGeneration.GEN_2, X1R_G2_FW_INFOS.clone());
    }

    return map;
  }

  // attributes

  /* Shared across devices/devtypes ... */

  private static final IArgoFwFileInfo FP_MH13C_FW_DEFAULT = DefaultArgoFwFileInfo.fromFileName("MH13C505.bic");
  /**
   * Static fields initialize in textual order, so these shared entries must stay above the arrays
   * that use them; a qualified forward reference compiles but would put null into the array.
   */
  private static final IArgoFwFileInfo FP_MH13D_FW_DEFAULT = DefaultArgoFwFileInfo.fromFileName("MH13D503.bic");

  private static final IArgoFwFileInfo BT5_MH14K_FW_MAIN_DEFAULT = DefaultArgoFwFileInfo.fromFileName("MH14K040.zip");
  private static final IArgoFwFileInfo BT5_MH14J_FW_BL_DEFAULT = DefaultArgoFwFileInfo.fromFileName("MH14J030.zip");

  // ARIES

  private static final IArgoFwFileInfo[] ARIES_G1_FW_INFOS = new IArgoFwFileInfo[] { DefaultArgoFwFileInfo.fromFileName("MH0Z5312.bic") };
  /**
   * Any name that fromFileName rejects, here or below, throws during class initialization and
   * leaves the whole class unusable.
   */
  private static final IArgoFwFileInfo[] ARIES_G2_FW_INFOS = new IArgoFwFileInfo[] {
    DefaultArgoFwFileInfo.fromFileName("MH15G064.ifb"),
    DefaultArgoFwFileInfo.fromFileName("MH151350.ifb"),
    ArgoFwFileConstants.BT5_MH14K_FW_MAIN_DEFAULT,
    ArgoFwFileConstants.BT5_MH14J_FW_BL_DEFAULT

    };

  // LIBRA

  private static final IArgoFwFileInfo[] LIBRA_G1_FW_INFOS = new IArgoFwFileInfo[] { DefaultArgoFwFileInfo.fromFileName("MH0Z4312.bic") };
  private static final IArgoFwFileInfo[] LIBRA_G2_FW_INFOS = new IArgoFwFileInfo[] {
    DefaultArgoFwFileInfo.fromFileName("MH15F064.ifb"),
    DefaultArgoFwFileInfo.fromFileName("MH14U350.ifb"),
    ArgoFwFileConstants.BT5_MH14K_FW_MAIN_DEFAULT,
    ArgoFwFileConstants.BT5_MH14J_FW_BL_DEFAULT
  };

  // LOCKER

  private static final IArgoFwFileInfo[] LOCKER_G1_FW_INFOS = new IArgoFwFileInfo[] { DefaultArgoFwFileInfo.fromFileName("MH128312.bic") };
  /**
   * Same array instance as ARIES_G2_FW_INFOS, so it must be declared after it; createFirmwareMap
   * still gives LOCKER and ARIES separate copies.
   */
  private static final IArgoFwFileInfo[] LOCKER_G2_FW_INFOS = ArgoFwFileConstants.ARIES_G2_FW_INFOS;

  // SMART RELAY

  private static final IArgoFwFileInfo[] SMART_RELAY_G1_FW_INFOS = new IArgoFwFileInfo[] {
    DefaultArgoFwFileInfo.fromFileName("MH129312.ifb"),
    DefaultArgoFwFileInfo.fromFileName("MH12H120.ifb"),
    ArgoFwFileConstants.FP_MH13C_FW_DEFAULT,
    ArgoFwFileConstants.FP_MH13D_FW_DEFAULT
  };
  private static final IArgoFwFileInfo[] SMART_RELAY_G2_FW_INFOS = new IArgoFwFileInfo[] {
    DefaultArgoFwFileInfo.fromFileName("MH15L064.ifb"),
    DefaultArgoFwFileInfo.fromFileName("MH15N350.ifb"),
    ArgoFwFileConstants.BT5_MH14K_FW_MAIN_DEFAULT,
    ArgoFwFileConstants.BT5_MH14J_FW_BL_DEFAULT
  };

  // STYLOS

  private static final IArgoFwFileInfo[] STYLOS_G1_FW_INFOS = new IArgoFwFileInfo[] { DefaultArgoFwFileInfo.fromFileName("MH10L312.bic") };
  private static final IArgoFwFileInfo[] STYLOS_G2_FW_INFOS = new IArgoFwFileInfo[] {
    DefaultArgoFwFileInfo.fromFileName("MH15J064.ifb"),
    DefaultArgoFwFileInfo.fromFileName("MH14X350.ifb"),
    ArgoFwFileConstants.BT5_MH14K_FW_MAIN_DEFAULT,
    ArgoFwFileConstants.BT5_MH14J_FW_BL_DEFAULT
  };

  // X1R

  private static final IArgoFwFileInfo[] X1R_G1_FW_INFOS = new IArgoFwFileInfo[] {
    DefaultArgoFwFileInfo.fromFileName("MH0YX312.bic"),
    ArgoFwFileConstants.FP_MH13C_FW_DEFAULT,
    ArgoFwFileConstants.FP_MH13D_FW_DEFAULT
  };
  /**
   * The only generation-2 array with six entries, combining both groups of shared entries.
   */
  private static final IArgoFwFileInfo[] X1R_G2_FW_INFOS = new IArgoFwFileInfo[] {
    DefaultArgoFwFileInfo.fromFileName("MH15K064.ifb"),
    DefaultArgoFwFileInfo.fromFileName("MH154350.ifb"),
    ArgoFwFileConstants.BT5_MH14K_FW_MAIN_DEFAULT,
    ArgoFwFileConstants.BT5_MH14J_FW_BL_DEFAULT,
    ArgoFwFileConstants.FP_MH13C_FW_DEFAULT,
    ArgoFwFileConstants.FP_MH13D_FW_DEFAULT
  };

  // construction / destruction

  private ArgoFwFileConstants() {

    // Private so the class cannot be instantiated elsewhere; it is used only through its static
    // members.
    super();

  }

  // EOC

}
