/*
 * Holds the gate data of one mobile credential as a value object: the constructor stores its
 * twelve arguments and each getter returns one of them unchanged. The class has no setters, so
 * nothing changes after construction. The codec in this package builds it from a keychain
 * credential, turning the gate type string into a GateType on the way.
 */
package com.valmerel.v364sdk.internal.services.mobilecredentialservice.model.impl;

import com.valmerel.v364sdk.services.mobilecredentialservice.model.GateType;
import com.valmerel.v364sdk.services.mobilecredentialservice.model.IMobileCredential;

/**
 * Implementation of {@link IMobileCredential} interface.
 */
public class MobileCredential implements IMobileCredential {
    private String gateUid;
    private int gateId;
    private String gateName;
    private GateType gateType;
    private String gateMacAddress;
    private String gateDescription;
    private boolean emergency;
    private boolean alwaysOpen;
    private boolean openOnPrivacy;
    private boolean takeOwnership;
    private boolean resetOwnership;
    /**
     * Comes from the credential's isGateInitialized value when built by the codec; the class
     * itself attaches no behaviour to it.
     */
    private boolean gateInitialized;

    /**
     * The parameter order differs from the field order: gateMacAddress and gateInitialized come
     * before gateDescription. The arguments are positional and several share a type, so a caller
     * that follows the field order still compiles but silently swaps values.
     */
    public MobileCredential(String gateUid,
                            int gateId,
                            String gateName,
                            GateType gateType,
                            String gateMacAddress,
                            boolean gateInitialized,
                            String gateDescription,
                            boolean emergency,
                            boolean alwaysOpen,
                            boolean openOnPrivacy,
                            boolean takeOwnership,
                            boolean resetOwnership) {
        // No argument is checked. Null strings or a null gateType are stored as given and later
        // returned as null by the getters.
        this.gateUid = gateUid;
        this.gateId = gateId;
        this.gateName = gateName;
        this.gateType = gateType;
        this.gateDescription = gateDescription;
        this.emergency = emergency;
        this.alwaysOpen = alwaysOpen;
        this.openOnPrivacy = openOnPrivacy;
        this.takeOwnership = takeOwnership;
        this.resetOwnership = resetOwnership;
        this.gateMacAddress = gateMacAddress;
        this.gateInitialized = gateInitialized;
    }

    @Override
    public String getGateDescription() {
        return gateDescription;
    }

    @Override
    public int getGateId() {
        return gateId;
    }

    @Override
    public String getGateMacAddress() {
        return gateMacAddress;
    }

    @Override
    public String getGateName() {
        return gateName;
    }

    @Override
    public GateType getGateType() {
        return gateType;
    }

    @Override
    public String getGateUid() {
        return gateUid;
    }

    @Override
    public boolean isAlwaysOpen() {
        return alwaysOpen;
    }

    @Override
    public boolean isEmergency() {
        return emergency;
    }

    @Override
    public boolean isGateInitialized() {
        return gateInitialized;
    }

    @Override
    public boolean isOpenOnPrivacy() {
        return openOnPrivacy;
    }

    @Override
    public boolean isResetOwnership() {
        return resetOwnership;
    }

    @Override
    public boolean isTakeOwnership() {
        return takeOwnership;
    }
}
