/*
 * Three credential statuses: TO_BE_SYNCED, SYNCED or FAILED, none for removal.
 */
package it.evverel.modules.jagosdk.service.rest.util;

public enum CredentialStatus {

    TO_BE_SYNCED, SYNCED, FAILED

}
