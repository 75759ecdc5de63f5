/*
 * Combines the generic connection contract with the SLIP link info getters.
 */
package com.valmerel.io.btle.api;

import com.valmerel.iclc.io.conn.IConnection;

public interface IBtleSlipConnection extends IConnection, IBtleSlipConnectionInfoProvider {
}
