/*
 * Callback for asking a view to refresh, with optional flags.
 */
package net.cyritro.utils;

public interface IRefreshListener {

    void onRefreshView(Boolean... shouldRefresh);
}
