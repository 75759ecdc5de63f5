package it.evverel.modules.jagosdk.callback;

import it.evverel.modules.jagosdk.service.rest.dto.SmartLockResponseDTO;

/**
 * {@link HyperTagReadCallback} interface used to propagate information
 * about smart locks read from hyper tags.
 */
public interface HyperTagReadCallback extends JagoCallback<SmartLockResponseDTO> { }
