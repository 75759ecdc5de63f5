/*
 * Holds one shared, eagerly created set of advertising parsers and scan decoders, reached through
 * getInstance. The Argo lock decoder is built from the advertising parser and the
 * battery-percentage decoder held in the fields above it, so both must be set before it is
 * constructed. The V364 lock decoder takes no dependencies. Each getter returns the same instance
 * on every call, so all callers share these objects.
 */
package it.evverel.modules.argosdk.commons.lockservice.codec.impl;

import com.valmerel.io.btle.driver.core.adv.codec.IBtleAdvDataCodecProvider;
import com.valmerel.io.btle.driver.core.adv.codec.impl.DefaultBtleAdvDataCodecProvider;
import com.valmerel.io.simplybt.core.adv.ISbtBtAdvertisingParser;
import com.valmerel.io.simplybt.core.adv.impl.DefaultSbtBtAdvertisingParser;
import com.valmerel.v364sdk.services.scanservice.model.ILegacyScanInfo;

import it.evverel.modules.argosdk.commons.lockservice.codec.ISimpleDecoder;
import it.evverel.modules.argosdk.commons.lockservice.model.IseoBatteryLevel;
import it.evverel.modules.argosdk.commons.lockservice.model.IseoLegacyScanLock;
import it.evverel.modules.argosdk.commons.lockservice.model.IseoLegacyScanMobileCredential;

import java.util.List;

public class IseoDeviceCodecProvider {
    /**
     * Created when the class loads; the private constructor keeps this the only instance.
     */
    private static final IseoDeviceCodecProvider ourInstance = new IseoDeviceCodecProvider();
    private final ISbtBtAdvertisingParser sbtBtAdvertisingParser = new DefaultSbtBtAdvertisingParser();
    private final IBtleAdvDataCodecProvider btleAdvDataCodecProvider = new DefaultBtleAdvDataCodecProvider();
    private final ISimpleDecoder<IseoBatteryLevel, Integer> batteryPercentageDecoder = new IseoDeviceBatteryPercentageDecoder();
    /**
     * Field initialisers run in declaration order, so moving this line above
     * sbtBtAdvertisingParser or batteryPercentageDecoder would hand null to the decoder.
     */
    private final ISimpleDecoder<ILegacyScanInfo, IseoLegacyScanLock> legacyScanArgoLockDecoder = new LegacyScanArgoLockDecoder(sbtBtAdvertisingParser, batteryPercentageDecoder);
    private final ISimpleDecoder<IseoLegacyScanMobileCredential, List<IseoLegacyScanLock>> legacyScanV364LockDecoder = new LegacyScanV364LockDecoder();

    public static IseoDeviceCodecProvider getInstance() {
        return ourInstance;
    }

    private IseoDeviceCodecProvider() {
    }

    public IBtleAdvDataCodecProvider getBtleAdvDataCodecProvider() {
        return btleAdvDataCodecProvider;
    }

    public ISimpleDecoder<ILegacyScanInfo, IseoLegacyScanLock> getLegacyScanArgoLockDecoder() {
        return legacyScanArgoLockDecoder;
    }

    public ISimpleDecoder<IseoLegacyScanMobileCredential, List<IseoLegacyScanLock>> getLegacyScanV364LockDecoder() {
        return legacyScanV364LockDecoder;
    }

    public ISbtBtAdvertisingParser getSbtBtAdvertisingParser() {
        return sbtBtAdvertisingParser;
    }
}
