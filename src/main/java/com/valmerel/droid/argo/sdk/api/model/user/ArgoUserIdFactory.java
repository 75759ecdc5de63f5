/*
 * Creates ArgoUserId values for each kind of user: generic RFID from raw bytes, ISEO and ISEO
 * DESFire RFID from a card number given as a long or a string, PIN, fingerprint, invitation,
 * account, and several Bluetooth kinds. Most creators come as a pair, one taking bytes or a number
 * and one taking the string form of the same value. A set of is-valid predicates takes the same
 * kinds of input and answers with a boolean, while the creators declare IllegalArgumentException.
 */
package com.valmerel.droid.argo.sdk.api.model.user;

public interface ArgoUserIdFactory {
    ArgoUserId createRfidGenericUserId(byte[] bytes) throws IllegalArgumentException;

    /**
     * Both the ISEO and ISEO DESFire creators take card numbers, but only one card-number check,
     * isRfidIseoCardNumberValid, is offered for them.
     */
    ArgoUserId createRfidIseoUserId(long cardNumber) throws IllegalArgumentException;

    ArgoUserId createRfidIseoUserId(String cardNumberAsString) throws IllegalArgumentException;

    ArgoUserId createRfidIseoDesfireUserId(long cardNumber) throws IllegalArgumentException;

    ArgoUserId createRfidIseoDesfireUserId(String cardNumberAsString) throws IllegalArgumentException;

    ArgoUserId createPinUserId(String pin) throws IllegalArgumentException;

    ArgoUserId createFingerprintUserId(byte[] tflUuid) throws IllegalArgumentException;

    ArgoUserId createFingerprintUserId(String tflUuidAsString) throws IllegalArgumentException;

    ArgoUserId createInvitationUserId(String invitationCode) throws IllegalArgumentException;

    /**
     * Takes no input and declares no exception, because it generates the invitation code itself.
     */
    ArgoUserId createRandomInvitationUserId();

    ArgoUserId createAccountUserId(byte[] accountUuid) throws IllegalArgumentException;

    ArgoUserId createAccountUserId(String accountUuidAsString) throws IllegalArgumentException;

    /**
     * The generic, gateway, remote-control, smartphone and reader Bluetooth creators all take the
     * same UUID inputs and share the single isBtUuidValid check below.
     */
    ArgoUserId createBtUserId(byte[] bleUuid) throws IllegalArgumentException;

    ArgoUserId createBtUserId(String bleUuidAsString) throws IllegalArgumentException;

    ArgoUserId createBtGatewayUserId(byte[] bleUuid) throws IllegalArgumentException;

    ArgoUserId createBtGatewayUserId(String bleUuidAsString) throws IllegalArgumentException;

    ArgoUserId createBtRcUserId(byte[] bleUuid) throws IllegalArgumentException;

    ArgoUserId createBtRcUserId(String bleUuidAsString) throws IllegalArgumentException;

    ArgoUserId createBtSmartphoneUserId(byte[] bleUuid) throws IllegalArgumentException;

    ArgoUserId createBtSmartphoneUserId(String bleUuidAsString) throws IllegalArgumentException;

    ArgoUserId createBtReaderUserId(byte[] bleUuid) throws IllegalArgumentException;

    ArgoUserId createBtReaderUserId(String bleUuidAsString) throws IllegalArgumentException;

    boolean isRfidGenericUidValid(byte[] bytes);

    boolean isRfidIseoCardNumberValid(long cardNumber);

    boolean isRfidIseoCardNumberValid(String cardNumberAsString);

    boolean isPinValid(String pin);

    boolean isFingerprintUuidValid(byte[] tflUuid);

    boolean isFingerprintUuidValid(String tflUuidAsString);

    boolean isInvitationCodeValid(String invitationCode);

    boolean isAccountUuidValid(byte[] accountUuid);

    boolean isAccountUuidValid(String accountUuidAsString);

    boolean isBtUuidValid(byte[] bleUuid);

    boolean isBtUuidValid(String bleUuidAsString);
}
