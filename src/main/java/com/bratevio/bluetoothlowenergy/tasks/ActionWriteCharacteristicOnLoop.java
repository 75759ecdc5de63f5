package com.bratevio.bluetoothlowenergy.tasks;

import com.bratevio.bluetoothlowenergy.CharacteristicNotFoundException;
import com.bratevio.bluetoothlowenergy.CharacteristicWriteTimeoutException;
import com.bratevio.bluetoothlowenergy.ScannedDevice;

import java.util.UUID;

/**
 * Split the commands to execute in a characteristic take place in small packets dictated by the
 * MTU size, and overrides the timeout time for this bluetoothAction.
 */
public abstract class ActionWriteCharacteristicOnLoop extends ActionWriteCharacteristic {

    public ActionWriteCharacteristicOnLoop(final ScannedDevice scannedDevice,
                                           final UUID serviceUuid,
                                           final UUID characteristicUuid) {
        super(scannedDevice, serviceUuid, characteristicUuid);
    }

    public ActionWriteCharacteristicOnLoop(final ScannedDevice scannedDevice,
                                           final float actionWeight,
                                           final UUID serviceUuid,
                                           final UUID characteristicUuid) {
        super(scannedDevice, actionWeight, serviceUuid, characteristicUuid);
    }

    @Override
    public int getTimeoutInMs() {
        // There is no overall action timeout. Instead, each packet waits up to 10 s (10000 ms) for
        // its write.
        return Integer.MAX_VALUE;
    }

    /**
     * @param mtu Maximum transmission unit, the size in bytes allowed by the client for the data packets.
     * @return The total amount of packets that will be sent to write into the characteristic value.
     */
    public abstract int getTotalAmountOfPackets(final int mtu);

    /**
     * @return the packet to write considering the maximum transmission unit allowed by the client.
     */
    public abstract byte[] getPacket(final int packetIndex, final int mtu);


    /**
     * Final and null: this class writes the packets from getPacket() instead of a single value.
     */
    @Override
    public final byte[] getValueToWrite() {
        return null;
    }

    @Override
    public final BluetoothActionResult bluetoothCall() throws Exception {
        // The MTU is read once, so every packet index uses the same size.
        final int mtu = device.getMTU();

        final int totalPacketsAmount = getTotalAmountOfPackets(mtu);

        // Progress before each packet is index/total. 4 packets report 0, 25, 50 and 75, then 100
        // after the loop. Zero packets send nothing and return COMPLETED.
        final double weightPerPacket = getTotalWeight()/totalPacketsAmount;

        for (int packetIndex = 0; packetIndex < totalPacketsAmount; packetIndex++) {
            final double currentWeight = weightPerPacket * packetIndex;
            final int currentProgress = (int) Math.floor(currentWeight/getTotalWeight()*100);

            reportProgress(currentProgress);
            try {
                device.sendWriteCharacteristicRequestWithTimeout(serviceUuid, characteristicUuid, getPacket(packetIndex, mtu), 10000);
            } catch (CharacteristicNotFoundException ex) {
                handleCharacteristicNotFound(ex);
                return getActionResultAfterCharacteristicNotFound();
            } catch (CharacteristicWriteTimeoutException ex) {
                // A packet write timeout disconnects the device before returning TIMED_OUT, and
                // the remaining packets are not sent.
                device.disconnect();
                return BluetoothActionResult.TIMED_OUT;
            }
        }

        reportProgress(100);

        return BluetoothActionResult.COMPLETED;
    }
}
