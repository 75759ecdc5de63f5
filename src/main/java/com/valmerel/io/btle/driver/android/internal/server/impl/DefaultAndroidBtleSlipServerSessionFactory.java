/*
 * Builds fully wired server sessions. For each call it turns the library's advertising settings
 * and data into Android AdvertiseSettings and AdvertiseData objects. It wraps those in an
 * AndroidBtleAdvHelper and creates an event dispatcher bound to a listener, an adapter and an
 * Android Handler. It then hands these, with the shared GATT handler factory, to a new
 * DefaultAndroidBtleSlipServerSession. The dispatch Handler defaults to one on the main looper and
 * can be swapped. Each session keeps the Handler it was given at creation.
 */
package com.valmerel.io.btle.driver.android.internal.server.impl;

import android.bluetooth.le.AdvertiseData;
import android.bluetooth.le.AdvertiseSettings;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelUuid;

import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.iclc.utils.lang.kvp.IKeyValuePair;
import com.valmerel.iclc.utils.time.ITimestampProvider;
import com.valmerel.io.btle.api.IBtleSlipServerListener;
import com.valmerel.io.btle.api.core.BtUuid;
import com.valmerel.io.btle.api.core.BtleSlipServerAdvData;
import com.valmerel.io.btle.api.core.BtleSlipServerAdvSettings;
import com.valmerel.io.btle.api.core.BtleSlipServerSettings;
import com.valmerel.io.btle.driver.android.internal.IAndroidBtleAdapter;
import com.valmerel.io.btle.driver.android.internal.server.IAndroidBtleSlipServerContext;
import com.valmerel.io.btle.driver.android.internal.server.IAndroidBtleSlipServerEvtDispatcher;
import com.valmerel.io.btle.driver.android.internal.server.IAndroidBtleSlipServerGattIoHandlerFactory;
import com.valmerel.io.btle.driver.android.internal.server.IAndroidBtleSlipServerSession;
import com.valmerel.io.btle.driver.android.internal.server.IAndroidBtleSlipServerSessionFactory;

import java.util.concurrent.atomic.AtomicReference;

public class DefaultAndroidBtleSlipServerSessionFactory
    implements
    IAndroidBtleSlipServerSessionFactory
{

    // ------------------------------------------------------------------------
    // PRIVATE
    // ------------------------------------------------------------------------

    private final AtomicReference<Handler> serverEvtDispatchHandlerRef = new AtomicReference<Handler>(
        new Handler(Looper.getMainLooper())
    );

    /**
     * Shared by every session this factory creates; each session asks it for its own GATT handler.
     */
    public final IAndroidBtleSlipServerGattIoHandlerFactory gattIoHandlerFactory;

    // ------------------------------------------------------------------------
    // PUBLIC
    // ------------------------------------------------------------------------

    public DefaultAndroidBtleSlipServerSessionFactory(final IAndroidBtleSlipServerGattIoHandlerFactory gattIoHandlerFactory) throws IllegalArgumentException
    {
        ArgUtils.assertNotNull(gattIoHandlerFactory);
        this.gattIoHandlerFactory = gattIoHandlerFactory;
    }
    // ------------------------------------------------------------------------
    // INTERFACE /IAndroidBtleSlipServerSessionFactory
    // ------------------------------------------------------------------------

    @Override
    public IAndroidBtleSlipServerSession createSlipServerSession(
        final IAndroidBtleAdapter           adapter,
        final IAndroidBtleSlipServerContext context,
        final BtleSlipServerSettings        settings,
        final IBtleSlipServerListener       listener
    ) throws IllegalArgumentException
    {
        ArgUtils.assertNotNull(adapter);
        ArgUtils.assertNotNull(listener);

        ArgUtils.assertNotNull(settings);
        // Advertising settings are read here but only null-checked at 265, so a null value fails
        // before any Android objects are built.
        final BtleSlipServerAdvSettings advSettings = settings.getAdvSettings();
        // The context's Unix timestamp provider is passed into the advertising helper.
        final ITimestampProvider unixTsProvider = context.getUnixTsProvider();

        final AndroidBtleAdvHelper advHelper;
        {
            ArgUtils.assertNotNull(advSettings);
            // Mode, power, connectability and timeout are fixed in createAdvertiseSettings and do
            // not come from the caller's settings.
            final AdvertiseSettings androidAdvSettings = this.createAdvertiseSettings();
            final AdvertiseData     androidAdvData     = this.createAndroidAdvertiseData (advSettings.getAdvData());
            // Both the advertising data and the scan-response data go through the same conversion.
            // A missing scan response therefore reaches the helper as null.
            final AdvertiseData     androidScanRespData = this.createAndroidAdvertiseData (advSettings.getScanRespData());
            advHelper = new AndroidBtleAdvHelper(unixTsProvider, androidAdvSettings, androidAdvData, androidScanRespData);
        }

        // The Handler is read once here. Calling setServerEvtDispatchHandler later affects only
        // sessions created after the change.
        final IAndroidBtleSlipServerEvtDispatcher evtPub = new DefaultAndroidBtleSlipServerEvtDispatcher(
            listener, adapter, this.serverEvtDispatchHandlerRef.get()
        );

        return new DefaultAndroidBtleSlipServerSession(
            context,
            settings,
            this.gattIoHandlerFactory,
            advHelper,
            evtPub
        );
    }

    @Override
    public Handler getServerEvtDispatchHandler() {
        return this.serverEvtDispatchHandlerRef.get();
    }

    @Override
    public void setServerEvtDispatchHandler(Handler handler) throws IllegalArgumentException {
        ArgUtils.assertNotNull (handler);
        // Null is rejected, so getServerEvtDispatchHandler never returns null.
        this.serverEvtDispatchHandlerRef.set (handler);
    }

    // ------------------------------------------------------------------------
    // IMPL / ANDROID AdvertiseSettings/Data SETUP
    // ------------------------------------------------------------------------

    private AdvertiseSettings createAdvertiseSettings() {
        // The advertisement is connectable, so centrals can open a GATT connection to the server.
        // It uses balanced mode and high transmit power.
        final AdvertiseSettings.Builder builder = new AdvertiseSettings.Builder();
        builder.setConnectable(true);
        builder.setAdvertiseMode(AdvertiseSettings.ADVERTISE_MODE_BALANCED);
        builder.setTxPowerLevel(AdvertiseSettings.ADVERTISE_TX_POWER_HIGH);
        builder.setTimeout(0); // no timeout
        return builder.build();
    }

    /**
     * Returns null when no data is given, so an absent payload stays absent instead of becoming an
     * empty AdvertiseData.
     */
    private AdvertiseData createAndroidAdvertiseData(final BtleSlipServerAdvData data)
    {
        if (data == null) return null;

        final AdvertiseData.Builder builder = new AdvertiseData.Builder();
        {
            if (data.hasServiceUuid16Arr())
                for (BtUuid uuid16 : data.getServiceUuid16Arr()) {
                    // Each 16-bit service UUID is added in its 128-bit form, since ParcelUuid
                    // wraps a full UUID.
                    builder.addServiceUuid(new ParcelUuid(uuid16.getUuid128()));
                }
            if (data.hasServiceDataUuid16()) {
                final IKeyValuePair<BtUuid, UBytes> svcUuid16Data = data.getServiceDataUuid16();
                // Only one service-data entry is supported: the pair's key is the service UUID and
                // its value is the payload bytes.
                builder.addServiceData(
                    new ParcelUuid(svcUuid16Data.getKey().getUuid128()), svcUuid16Data.getValue().toArray()
                );
            }
            if (data.hasManufacturerSpecificData()) {
                final IKeyValuePair<Integer,UBytes> manufSpecificData = data.getManufacturerSpecificData();
                // The pair's integer key becomes the manufacturer ID that Android places before
                // the payload bytes in the advertisement.
                builder.addManufacturerData(manufSpecificData.getKey(), manufSpecificData.getValue().toArray());
            }
        }
        if (data.isIncludeLocalName()) {
            // Asks Android to put the adapter's device name into this packet, which adds to its
            // length.
            builder.setIncludeDeviceName(true);
        }
        return builder.build();
    }

}
