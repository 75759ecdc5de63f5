/*
 * Binds the paginated wrapper to CredentialResponseDTO as the getCredentials response type.
 */
package it.evverel.modules.jagosdk.service.rest.dto;

public class CredentialsResponseDTO extends PaginatedResponseDTO<CredentialResponseDTO> {
}
