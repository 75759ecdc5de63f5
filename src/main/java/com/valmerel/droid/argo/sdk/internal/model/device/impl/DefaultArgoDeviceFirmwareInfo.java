/*
 * Represents firmware as a base name plus version text, created only through the static factories.
 * fromText upper-cases a full name and hands it to SbtDeviceFirmwareInfo, and fromSbtValue splits
 * an SBT firmware object into name and version with the SBT extract helpers. Instances are
 * immutable; ordering compares base names first and version text second, both as plain strings,
 * and the full name is always their concatenation.
 */
package com.valmerel.droid.argo.sdk.internal.model.device.impl;

import com.valmerel.droid.argo.sdk.api.model.device.ArgoDeviceFirmwareInfo;
import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.simplybt.core.model.device.SbtDeviceFirmwareInfo;

import java.util.Locale;

public class DefaultArgoDeviceFirmwareInfo
    extends AbstractSimplePojo
    implements ArgoDeviceFirmwareInfo {
  //********************************************************************************************************************
  // constants
  //********************************************************************************************************************
  public static final int BASE_NAME_LENGTH = 5;
  /**
   * A full name is the base name followed by the version text: 5 + 3 = 8 characters.
   */
  public static final int FULL_NAME_LENGTH = 8;
  public static final int VERSION_TEXT_LENGTH = 3;
  //********************************************************************************************************************
  // static method
  //********************************************************************************************************************
  public static ArgoDeviceFirmwareInfo fromText(String fullFrimwareName) throws IllegalArgumentException {
    ArgUtils.assertNotNull(fullFrimwareName);

    // Upper-casing with an English locale before parsing means inputs differing only in letter
    // case produce the same base name and version text.
    SbtDeviceFirmwareInfo sbtFirmware = new SbtDeviceFirmwareInfo(fullFrimwareName.toUpperCase(Locale.ENGLISH));
    return fromSbtValue(sbtFirmware);
  }

  public static ArgoDeviceFirmwareInfo fromSbtValue(SbtDeviceFirmwareInfo sbtFirmware) throws IllegalArgumentException {
    ArgUtils.assertNotNull(sbtFirmware);

    String fmwName = SbtDeviceFirmwareInfo.extractFirmwareName(sbtFirmware);
    String fmwVersion = SbtDeviceFirmwareInfo.extractFirmwareVersion(sbtFirmware);
    return new DefaultArgoDeviceFirmwareInfo(fmwName, fmwVersion);
  }
  //********************************************************************************************************************
  // fields
  //********************************************************************************************************************
  private final String baseName;
  private final String versionText;
  //********************************************************************************************************************
  // constructors
  //********************************************************************************************************************
  private DefaultArgoDeviceFirmwareInfo(String baseName, String versionText)
      throws IllegalArgumentException {
    ArgUtils.assertNotNull(baseName);
    ArgUtils.assertNotNull(versionText);

    this.baseName = baseName;
    this.versionText = versionText;
  }
  //********************************************************************************************************************
  // methods - interface ArgoDeviceFirmwareInfo
  //********************************************************************************************************************
  @Override
  public int compareTo(ArgoDeviceFirmwareInfo other) {
    // Any instance sorts after null.
    if (other == null) {
      return 1;
    }

    int cmp = baseName.compareTo(other.getBaseName());
    if (cmp != 0) {
      return cmp;
    }

    // Version text is compared as a string, character by character. Versions "002" and "010" order
    // correctly, but "9" would sort after "10", so numeric ordering relies on versions having
    // equal width.
    return versionText.compareTo(other.getVersionText());
  }

  @Override
  public String getBaseName() {
    return baseName;
  }

  @Override
  public String getFullName() {
    return baseName + versionText;
  }

  @Override
  public int getVersionInt() {
    try {
      // NumberFormatException extends IllegalArgumentException, so non-numeric text such as "01A"
      // gives -1, while "012" gives 12.
      return Integer.parseInt(versionText);
    }
    catch (IllegalArgumentException e) {
      return -1;
    }
  }

  @Override
  public String getVersionText() {
    return versionText;
  }
  //********************************************************************************************************************
  // methods - interface Object
  //********************************************************************************************************************
  @Override
  public String toString() {
    return getFullName();
  }
}
