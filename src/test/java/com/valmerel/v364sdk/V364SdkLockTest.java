/*
 * Unit tests of separate V364 SDK parts: the firmware file builder, an incremental log read
 * through MobileHermesCmdService, a keychain response parsed from XML and the legacy scan decoder.
 * Collaborators are java.lang.reflect.Proxy objects or anonymous subclasses returning fixed
 * values, so no test needs a lock, network or storage. The log test shares one MobileTaskExecutor
 * between the credential and command services and shuts its three executors down at the end.
 */
package com.valmerel.v364sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.valmerel.soap.webresponse.CredentialMobileKeyResponse;
import com.valmerel.v364droidsdk.service.mobilecredentialservice.DroidMobileCredentialService;
import com.valmerel.v364sdk.core.keychain.IKeyChain;
import com.valmerel.v364sdk.core.keychain.MobileCredential;
import com.valmerel.v364sdk.core.model.btproduct.lock.user.response.LockLogEventDate;
import com.valmerel.v364sdk.internal.services.firmwareupdateservice.impl.FirmwareUpdateService;
import com.valmerel.v364sdk.internal.services.mobilecredentialservice.impl.MobileHermesCmdService;
import com.valmerel.v364sdk.internal.services.mobilecredentialservice.impl.MobileTaskExecutor;
import com.valmerel.v364sdk.internal.services.mobilecredentialservice.model.impl.log.LockLogCopyNumber;
import com.valmerel.v364sdk.internal.services.mobilecredentialservice.model.impl.log.LockLogCredentialId;
import com.valmerel.v364sdk.internal.services.mobilecredentialservice.model.impl.log.LockLogGateId;
import com.valmerel.v364sdk.internal.services.mobilecredentialservice.model.impl.log.LockLogOperation;
import com.valmerel.v364sdk.internal.services.mobilecredentialservice.model.impl.log.LockLogRecord;
import com.valmerel.v364sdk.internal.services.mobilecredentialservice.model.impl.log.LockLogResult;
import com.valmerel.v364sdk.internal.services.scanservice.model.impl.LegacyScanInfo;
import com.valmerel.v364sdk.services.firmwareupdateservice.model.IFirmwareFile;
import com.valmerel.v364sdk.services.mobilecredentialservice.model.ILock;
import com.valmerel.v364sdk.services.mobilecredentialservice.model.hermes.LogMode;
import com.valmerel.v364sdk.services.mobilecredentialservice.model.log.LogOperation;
import com.valmerel.v364sdk.services.mobilecredentialservice.model.log.LogResult;

import it.evverel.modules.argosdk.commons.lockservice.codec.impl.LegacyScanV364LockDecoder;
import it.evverel.modules.argosdk.commons.lockservice.model.IseoLegacyScanLock;
import it.evverel.modules.argosdk.commons.lockservice.model.IseoLegacyScanMobileCredential;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.Test;

/** The V364 SDK's firmware builder, the maintenance log read and the VEGA scan decoder. */
public class V364SdkLockTest {

    @Test
    public void firmwareBuilderKeepsNameMd5AndDataApart() {
        // The service gets null for its constructor argument, which building a file must not
        // touch; arguments go in as MD5, data, name, and each getter must return its own.
        final IFirmwareFile file = new FirmwareUpdateService(null).getFirmwareBuilder()
                .createFirmwareFile("9e107d9d372bb6826bd81d3542a419d6", "QklOQVJZ", "lock_fw_2.1.bin");
        assertEquals("lock_fw_2.1.bin", file.getName());
        assertEquals("9e107d9d372bb6826bd81d3542a419d6", file.getMD5());
        assertEquals("QklOQVJZ", file.getData());
    }

    @Test
    public void incrementalLogReadLeavesTheRecordsOnTheLockWhenTheyCannotBeSaved() throws Exception {
        // A maintenance credential with a plant address, handed back for every getMobileCredential
        // call on the keychain below.
        final MobileCredential credential = new MobileCredential();
        credential.setMaintenance(true);
        credential.setPlantAddress("plant-1");
        // a keychain that holds the credential but whose log store reports a failure (false)
        final IKeyChain keyChain = (IKeyChain) Proxy.newProxyInstance(IKeyChain.class.getClassLoader(),
                new Class<?>[]{IKeyChain.class}, (proxy, method, args) -> {
                    if (method.getName().equals("getMobileCredential")) return credential;
                    // Other methods give false where they return boolean, so the call that stores
                    // the read records reports failure, and null otherwise.
                    return method.getReturnType() == boolean.class ? false : null;
                });
        final MobileTaskExecutor executor = new MobileTaskExecutor();
        // Only the last keychain update time is overridden, fixed at 0.
        final DroidMobileCredentialService credentials = new DroidMobileCredentialService(executor, keyChain, null, null, null) {
            @Override
            public long getLastKeyChainUpdateMonotonicTime() {
                return 0L;
            }
        };
        // One fixed record, so readLogs must return a list of exactly one.
        final List<LockLogRecord> read = Collections.singletonList(new LockLogRecord(new LockLogEventDate(new Date(0)),
                new LockLogGateId(7), new LockLogOperation(new LogOperation(1)), new LockLogResult(LogResult.SUCCESS),
                new LockLogCredentialId(42), new LockLogCopyNumber(1)));
        // Set only if runReadLogsCommit runs; it must stay false because the records could not be
        // saved.
        final boolean[] committed = {false};
        // Both lock commands are overridden to return the record and do nothing, so readLogs runs
        // its own logic without a real lock.
        final MobileHermesCmdService hermes = new MobileHermesCmdService() {
            @Override
            public List runReadLogs(MobileCredential mobileCredential, ILock lock, LogMode logMode) {
                return read;
            }

            @Override
            public Void runReadLogsCommit(MobileCredential mobileCredential, ILock lock) {
                committed[0] = true;
                return null;
            }
        };
        // Fields are filled directly, all before readLogs runs.
        hermes.keyChain = keyChain;
        hermes.taskExecutor = executor;
        hermes.mobileCredentialService = credentials;
        // This lock answers getLockName with GATE-7 and null for everything else.
        final ILock lock = (ILock) Proxy.newProxyInstance(ILock.class.getClassLoader(), new Class<?>[]{ILock.class},
                (proxy, method, args) -> method.getName().equals("getLockName") ? "GATE-7" : null);
        try {
            // The record still comes back to the caller even though it couldn't be stored.
            assertEquals(1, hermes.readLogs(lock, LogMode.INCREMENTAL).size());
            assertFalse("the lock must keep records that were not saved", committed[0]);
        } finally {
            // Shut down in finally so the executor threads stop whether the assertions pass or
            // not.
            executor.getKeyChainExecutor().shutdownNow();
            executor.getHttpExecutor().shutdownNow();
            executor.getCommandExecutor().shutdownNow();
        }
    }

    @Test
    public void keychainResponseKeepsAZeroIndexAndCredentialId() {
        // The XML sets CredentialId and MaintDSTIdx to 0 and leaves MaintHolidaysIdx out; the
        // second argument is null.
        final CredentialMobileKeyResponse response = new CredentialMobileKeyResponse("<ns:R><ns:KeyChain><ns:CredentialId>0</ns:CredentialId>"
                + "<ns:MaintDSTIdx>0</ns:MaintDSTIdx></ns:KeyChain></ns:R>", null);
        // 0 must be kept as a real value, while the missing holidays index reads as -1.
        assertEquals(0, response.getCredentialId());
        assertEquals(0, response.getMaintDSTIdx());
        assertEquals(-1, response.getMaintHolidaysIdx());
    }

    @Test
    public void vegaAlwaysOpenStatusIsReportedAsAlwaysOpen() {
        // Gate name and type are set on the credential paired with the scan below.
        final MobileCredential credential = new MobileCredential();
        credential.setGateName("Main door");
        credential.setGateType("Aries");
        // service data: initialized lock, version, status byte with the always-open state (2)
        final LegacyScanInfo adv = new LegacyScanInfo("V364-00A1", new byte[]{0x00, 0x1B, 0x35, 0x0C, 0x11, 0x22},
                -60, 0L, new byte[]{0x11, 0x0A, 0x02, 0x00}, new int[0]);
        // The decoder turns a scan paired with a credential into a list of locks; exactly one is
        // expected.
        final List<IseoLegacyScanLock> locks = new LegacyScanV364LockDecoder()
                .decode(new IseoLegacyScanMobileCredential(adv, credential));
        assertEquals(1, locks.size());
        // The always-open status must show as the VIP operation flag and not the office one.
        assertTrue(locks.get(0).isVipOperation());
        assertFalse(locks.get(0).isOfficeOperation());
    }
}
