/*
 * Contract for syncing the user's V364 mobile UUID with the backend.
 */
package it.evverel.modules.jagosdk.service.user;

import it.evverel.modules.jagosdk.exception.JagoException;

public interface IJagoUserService {

    public void syncUserV364MobileUUID() throws JagoException, InterruptedException;
}
