/*
 * Builds, once at construction, a primary GATT service for a SLIP server from a configuration of
 * UUIDs: two output characteristics that clients read or get notifications from, and two input
 * characteristics that clients write without response. Each output characteristic gets its own
 * client configuration descriptor so clients can turn notifications on. The getters return the
 * same characteristic objects that were added to the service, so callers setting values or sending
 * notifications act on the registered ones.
 */
package com.valmerel.io.btle.driver.android.internal.server.impl;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.btle.api.core.BtleSlipServerGattConfiguration;
import com.valmerel.io.btle.driver.core.gatt.BtGattAttributeTypeConstants;

import java.util.UUID;

class AndroidBtleSlipServerGattService  extends AbstractSimplePojo {
  /**
   * Input channels accept writes without a response, so a client can send data without waiting for
   * an acknowledgement of each write.
   */
  public static final int
   INPUT_CH_PROPERTIES
   = BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE;
  public static final int
   INPUT_CH_PERMISSIONS
   = BluetoothGattCharacteristic.PERMISSION_WRITE;

  /**
   * Output channels can be read and can notify; notify support is why each of them gets the
   * descriptor built in doCreateGattDescClientCfgRw.
   */
  public static final int
   OUTPUT_CH_PROPERTIES
   = BluetoothGattCharacteristic.PROPERTY_READ
   | BluetoothGattCharacteristic.PROPERTY_NOTIFY;

  public static final int OUTPUT_CH_PERMISSIONS
   = BluetoothGattCharacteristic.PERMISSION_READ;


  /**
   * Uses BluetoothGattCharacteristic permission constants, which have the same values as
   * BluetoothGattDescriptor's PERMISSION_READ and PERMISSION_WRITE, so the mask is valid for a
   * descriptor.
   */
  public static final int
   CLIENT_CFG_DESC_PERMISSIONS
   = BluetoothGattCharacteristic.PERMISSION_READ
   | BluetoothGattCharacteristic.PERMISSION_WRITE;

  private final BluetoothGattCharacteristic androidOutputCh;
  private final BluetoothGattCharacteristic androidInputCh;
  private final BluetoothGattCharacteristic androidExtraOutputCh;
  private final BluetoothGattCharacteristic androidExtraInputCh;
  private final BluetoothGattService androidGattService;

  public AndroidBtleSlipServerGattService(
   final BtleSlipServerGattConfiguration inGattCfg) throws IllegalArgumentException {
    super();

    ArgUtils.assertNotNull(inGattCfg);

    this.androidOutputCh = new BluetoothGattCharacteristic(
     inGattCfg.getOutputCharacteristicUuid().getUuid128(),
     OUTPUT_CH_PROPERTIES, OUTPUT_CH_PERMISSIONS);
    // A fresh descriptor is created for each output characteristic rather than shared, since
    // addDescriptor links the descriptor to this characteristic.
    this.androidOutputCh.addDescriptor(this.doCreateGattDescClientCfgRw());

    // Input characteristics get no descriptor because they neither notify nor indicate.
    this.androidInputCh = new BluetoothGattCharacteristic(
     inGattCfg.getInputCharacteristicUuid().getUuid128(),
     INPUT_CH_PROPERTIES, INPUT_CH_PERMISSIONS);

    this.androidExtraOutputCh = new BluetoothGattCharacteristic(
     inGattCfg.getExtraOutputCharacteristicUuid().getUuid128(),
     OUTPUT_CH_PROPERTIES, OUTPUT_CH_PERMISSIONS);
    this.androidExtraOutputCh.addDescriptor(this.doCreateGattDescClientCfgRw());

    this.androidExtraInputCh = new BluetoothGattCharacteristic(
     inGattCfg.getExtraInputCharacteristicUuid().getUuid128(),
     INPUT_CH_PROPERTIES, INPUT_CH_PERMISSIONS);

    // Each of the five configured UUIDs is read through getUuid128, so a configuration getter
    // returning null fails the constructor with an exception.
    this.androidGattService = new BluetoothGattService(
     inGattCfg.getServiceUuid().getUuid128(), BluetoothGattService.SERVICE_TYPE_PRIMARY);
    // Characteristics are added in the order output, input, extra output, extra input.
    this.androidGattService.addCharacteristic(this.androidOutputCh);
    this.androidGattService.addCharacteristic(this.androidInputCh);
    this.androidGattService.addCharacteristic(this.androidExtraOutputCh);
    this.androidGattService.addCharacteristic(this.androidExtraInputCh);
  }

  private final BluetoothGattDescriptor doCreateGattDescClientCfgRw() {
    // Read and write permission on this descriptor lets a client both read and change its value,
    // which is how notifications on an output characteristic are switched.
    final UUID descUuid = BtGattAttributeTypeConstants.TYPE_UUID_CHARACTERISTIC_CLIENT_CFG.getUuid128();

    return new BluetoothGattDescriptor(descUuid, CLIENT_CFG_DESC_PERMISSIONS);
  }


  /**
   * @return
   * 	the androidExtraInputCh
   */
  public BluetoothGattCharacteristic getAndroidExtraInputCh() {
    return androidExtraInputCh;
  }


  /**
   * @return
   * 	the androidExtraOutputCh
   */
  public BluetoothGattCharacteristic getAndroidExtraOutputCh() {
    return androidExtraOutputCh;
  }


  /**
   * @return
   * 	the androidGattService
   */
  public BluetoothGattService getAndroidGattService() {
    return androidGattService;
  }


  /**
   * @return
   * 	the androidInputCh
   */
  public BluetoothGattCharacteristic getAndroidInputCh() {
    return androidInputCh;
  }


  /**
   * @return
   * 	the androidOutputCh
   */
  public BluetoothGattCharacteristic getAndroidOutputCh() {
    return androidOutputCh;
  }
  
}
