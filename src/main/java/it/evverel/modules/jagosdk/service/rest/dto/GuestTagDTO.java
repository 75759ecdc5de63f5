package it.evverel.modules.jagosdk.service.rest.dto;

/**
 * A guest tag of the user (GET /api/v2/users/me).
 */
public class GuestTagDTO {

    private Long id;

    private String name;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
