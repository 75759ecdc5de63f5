/*
 * Read-only holder for one user's data: identity, registration date, enabled flag, language,
 * several mobile-device strings, phone, roles, tags and company name. Values come from the
 * all-arguments constructor or stay at their defaults with the no-argument one. There are getters
 * but no setters. The exception is tags and companyName, which are public and can also be written
 * directly.
 */
package it.evverel.modules.jagosdk.service.rest.dto;

import java.util.Date;
import java.util.List;

public class UserResponseDTO {

    private Long id;
    private String username;
    private String firstname;
    private String lastname;
    private String email;
    private Date registrationDate;
    /**
     * Primitive, so it reads false rather than null when never set.
     */
    private boolean enabled;
    private String languageType;
    private String mobileUuid;
    private String mobileUuidState;
    private String mobileV364Uuid;
    private String mobileModel;
    private String mobileVersion;
    private String mobileOs;
    private String publicLink;
    private String phone;
    private List<RoleDTO> roles;
    /**
     * Public, unlike the fields above, so code can change it without going through the
     * constructor.
     */
    public List<GuestTagDTO> tags;
    public String companyName;

    /**
     * Leaves every field at its Java default: null for references, false for enabled.
     */
    public UserResponseDTO(){

    }

    /**
     * Many String parameters sit side by side in a fixed order, such as mobileUuidState, then
     * mobileV364Uuid, then mobileModel. A swapped pair still compiles, so callers must match this
     * order exactly. The role and tag lists are stored as references, not copies.
     */
    public UserResponseDTO(Long id, String username, String firstname, String lastname, String email, Date registrationDate, boolean enabled, String languageType, String mobileUuid, String mobileUuidState, String mobileV364Uuid, String mobileModel, String mobileVersion, String mobileOs, String publicLink, String phone, List<RoleDTO> roles, List<GuestTagDTO> tags, String companyName) {
        this.id = id;
        this.username = username;
        this.firstname = firstname;
        this.lastname = lastname;
        this.email = email;
        this.registrationDate = registrationDate;
        this.enabled = enabled;
        this.languageType = languageType;
        this.mobileUuid = mobileUuid;
        this.mobileUuidState = mobileUuidState;
        this.mobileV364Uuid = mobileV364Uuid;
        this.mobileModel = mobileModel;
        this.mobileVersion = mobileVersion;
        this.mobileOs = mobileOs;
        this.publicLink = publicLink;
        this.phone = phone;
        this.roles = roles;
        this.tags = tags;
        this.companyName = companyName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstname() {
        return firstname;
    }

    public Long getId() {
        return id;
    }

    public String getLanguageType() {
        return languageType;
    }

    public String getLastname() {
        return lastname;
    }

    public String getMobileModel() {
        return mobileModel;
    }

    public String getMobileOs() {
        return mobileOs;
    }

    public String getMobileUuid() {
        return mobileUuid;
    }

    public String getMobileUuidState() {
        return mobileUuidState;
    }

    public String getMobileV364Uuid() {
        return mobileV364Uuid;
    }

    public String getMobileVersion() {
        return mobileVersion;
    }

    public String getPhone() {
        return phone;
    }

    public String getPublicLink() {
        return publicLink;
    }

    public Date getRegistrationDate() {
        return registrationDate;
    }

    /**
     * Returns the stored list itself, so a caller's changes to it alter this object; it is null
     * when not supplied.
     */
    public List<RoleDTO> getRoles() {
        return roles;
    }

    public List<GuestTagDTO> getTags() {
        return tags;
    }

    public String getUsername() {
        return username;
    }

    /**
     * Follows the boolean getter convention, is rather than get, because the field is primitive.
     */
    public boolean isEnabled() {
        return enabled;
    }
}
