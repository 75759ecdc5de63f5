/*
 * Holds settings shared across the whole process: a login provider, a typeface provider, a
 * resources manager and an on/off server flag, each read and written through static getters and
 * setters. Nothing here is synchronized and no value is set by default, so setup code must call
 * the setters before any getter result is used.
 */
package es.seldatro.android.commons.core;

import es.seldatro.android.commons.core.interfaces.ILoginProvider;
import es.seldatro.android.commons.core.interfaces.IResources;
import es.seldatro.android.commons.core.interfaces.ITypeFaceProvider;

public class CommonsBase {
    /**
     * The provider fields are also public, so code can assign them directly without the setters;
     * each stays null until something sets it.
     */
    public static ILoginProvider loginProvider = null;
    public static ITypeFaceProvider typeFaceProvider = null;
    public static IResources resourcesManager = null;

    private static boolean allowUntrustedServer = false;

    public static void setLoginProvider(ILoginProvider loginProvider) {
        CommonsBase.loginProvider = loginProvider;
    }
    public static ILoginProvider getLoginProvider() {
        return loginProvider;
    }

    public static void setTypeFaceProvider(ITypeFaceProvider typeFaceProvider) {
        CommonsBase.typeFaceProvider = typeFaceProvider;
    }
    public static ITypeFaceProvider getTypeFaceProvider() {
        return typeFaceProvider;
    }

    public static void setResourcesManager(IResources resourcesManager) {
        CommonsBase.resourcesManager = resourcesManager;
    }
    public static IResources getResourcesManager() {
        return resourcesManager;
    }

    public static void enableAllowUntrustedServer() {
        CommonsBase.allowUntrustedServer = true;
    }

    public static void disableAllowUntrustedServer() {
        CommonsBase.allowUntrustedServer = false;
    }

    public static boolean isAllowUntrustedServerEnabled() {
        return CommonsBase.allowUntrustedServer;
    }
}
