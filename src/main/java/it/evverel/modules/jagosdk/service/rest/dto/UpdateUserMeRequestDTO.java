/*
 * Mutable request body with two optional strings. Fields start as null with the no-argument
 * constructor and are filled by the setters or set together by the two-argument constructor.
 */
package it.evverel.modules.jagosdk.service.rest.dto;

public class UpdateUserMeRequestDTO {
    private String language;
    private String mobileV364Uuid;

    public UpdateUserMeRequestDTO() {
    }

    public UpdateUserMeRequestDTO(String language, String mobileV364Uuid) {
        this.language = language;
        this.mobileV364Uuid = mobileV364Uuid;
    }

    public String getLanguage() {
        return language;
    }

    public String getMobileV364Uuid() {
        return mobileV364Uuid;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setMobileV364Uuid(String mobileV364Uuid) {
        this.mobileV364Uuid = mobileV364Uuid;
    }
}
