/*
 * Binds the paginated wrapper to SmartLockResponseDTO for getLockByHyperTagId, whose content
 * HyperTagDiscoveryService reads.
 */
package it.evverel.modules.jagosdk.service.rest.dto;

public class SmartLocksResponseDTO
    extends it.evverel.modules.jagosdk.service.rest.dto.PaginatedResponseDTO<SmartLockResponseDTO> {}
