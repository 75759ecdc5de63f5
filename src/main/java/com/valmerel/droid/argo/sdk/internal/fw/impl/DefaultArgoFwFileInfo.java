/*
 * Describes a firmware file by its parsed firmware info and its file format, built either directly
 * or from a file name, and orders instances by firmware info first and file type second.
 */
package com.valmerel.droid.argo.sdk.internal.fw.impl;

import com.valmerel.droid.argo.sdk.api.model.device.ArgoDeviceFirmwareInfo;
import com.valmerel.droid.argo.sdk.internal.fw.EArgoFwFileType;
import com.valmerel.droid.argo.sdk.internal.fw.IArgoFwFileInfo;
import com.valmerel.droid.argo.sdk.internal.model.device.impl.DefaultArgoDeviceFirmwareInfo;
import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;

import java.util.Locale;

class DefaultArgoFwFileInfo extends AbstractSimplePojo implements IArgoFwFileInfo {

  public static DefaultArgoFwFileInfo fromFileName(final String fileName) {

    ArgUtils.assertStringLength(fileName, 12);

    // Everything from index 8 is the extension and the first eight characters are the firmware
    // text, so "MH13C505.bic" splits into "MH13C505" and ".bic"; lowercasing with Locale.ENGLISH
    // lets ".BIC" match too without locale-specific case rules.
    final String ext = fileName.substring(8).toLowerCase(Locale.ENGLISH);
    final String name = fileName.substring(0, 8);
    EArgoFwFileType fileType = null;

    switch (ext) {

      case ".bic":
        fileType = EArgoFwFileType.BIC;
        break;

      case ".bin":
        fileType = EArgoFwFileType.BIN;
        break;

      case ".ifb":
        fileType = EArgoFwFileType.IFB;
        break;

      case ".zip":
        fileType = EArgoFwFileType.NRF_DFU;
        break;

      // Any other extension throws, so fileType is always set once the switch completes.
      default:
        throw new IllegalArgumentException("unsupported file type: " + fileName);
    }

    final ArgoDeviceFirmwareInfo fwi = DefaultArgoDeviceFirmwareInfo.fromText(name);
    return new DefaultArgoFwFileInfo(fwi, fileType);

  }

  private final ArgoDeviceFirmwareInfo firmwareInfo;
  private final EArgoFwFileType fileType;

  // construction / destruction

  public DefaultArgoFwFileInfo(final ArgoDeviceFirmwareInfo info, final EArgoFwFileType fileType) {

    super();

    ArgUtils.assertNotNull(info);
    ArgUtils.assertNotNull(fileType);

    this.firmwareInfo = info;
    this.fileType = fileType;

  }

  // comparison

  @Override
  public int compareTo(final IArgoFwFileInfo other) {

    // A null other sorts before this instance.
    if (other == null) {
      return 1;
    }
    else {
      // compare firmware infos
      int compare = this.firmwareInfo.compareTo(other.getFirmwareInfo());
      if (compare == 0) {
        // then compare file types
        compare = this.fileType.compareTo(other.getFileType());
      }
      return compare;
    }

  }

  // implementation of IArgoFwFileInfo

  @Override
  public EArgoFwFileType getFileType() {

    return this.fileType;

  }

  @Override
  public ArgoDeviceFirmwareInfo getFirmwareInfo() {

    return this.firmwareInfo;

  }

  // EOC

}
