package it.evverel.modules.jagosdk.service.rest.dto;

/**
 * A role of the user (GET /api/v2/users/me).
 */
public class RoleDTO {

    private String name;

    public String getName() {
        return name;
    }
}
