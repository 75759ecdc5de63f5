/*
 * Four credential states, TO_BE_INSERTED through FAILED, in declared order.
 */
package it.evverel.modules.jagosdk.service.rest.util;

public enum CredentialState {

    TO_BE_INSERTED, TO_BE_REMOVED, SYNCED, FAILED

}
