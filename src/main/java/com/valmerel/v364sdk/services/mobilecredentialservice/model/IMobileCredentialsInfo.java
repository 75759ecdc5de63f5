package com.valmerel.v364sdk.services.mobilecredentialservice.model;

import java.util.Date;
import java.util.List;

/**
 * This interface represents the information about a Plant and it's associated mobile credentials.
 */

public interface IMobileCredentialsInfo {

    /**
     * Get the plant name.
     * @return A string representing the plant name.
     */
    public String getPlantName();

    /**
     * Retrieve the plant address for the cloud mobile credentials.
     * @return A string representing the plant address.
     */
    public String getPlantAddress();

    /**
     * Get the credential id.
     * @return An id which represents the identifier code of the specific credential.
     */
    public int getCredentialId();

    /**
     * Gates this credential gives access to, with one IMobileCredential per gate.
     */
    List<IMobileCredential> getMobileCredentials();

    /**
     * Get the last update date in unix time (seconds from 01/01/1970).
     * @return represents the last update date in number of seconds since Unix Time start.
     */
    public long getLastUpdate();

    /**
     * Get the last update date.
     * @return a date representing the last update.
     */
    public Date getLastUpdateAsDate();

    /**
     * Get the credential start validity date in Unix time (seconds from 01/01/1970).
     * @return a long value representing the credential start validity.
     */
    public long getValidityStart();

    /**
     * Get the credential start validity date.
     * @return a date representing the credential start validity date.
     */
    public Date getValidityStartAsDate();

    /**
     * Get the end date of the credential validity in Unix time (seconds from 01/01/1970).
     * @return a long value representing the end date of the credential validity.
     */
    public long getValidityEnd();

    /**
     * Get the end date of the credential validation in unix time (seconds from 01/01/1970).
     * @return a long value representing the end date of the credential validation.
     */
    public long getValidationEnd();

    /**
     * Date form of getValidationEnd(), which counts seconds from 01/01/1970; for example, 86400
     * corresponds to 02/01/1970 00:00 UTC. The name does not follow the AsDate pattern of the
     * other date getters.
     */
    public Date getValidationEndsDate();

    /**
     * Get the end date of the credential validity.
     * @return a date representing the end date of the credential validity.
     */
    public Date getValidityEndAsDate();

    /**
     * Get the corresponding result code to determine if the credential fetching was done successfully or not.
     * @return Integer representing the credential fetching result code.
     */
    public int getResCode();

    /**
     * Text that goes with getResCode() and describes the outcome of the credential fetch.
     */
    public String getResultDetails();

}
