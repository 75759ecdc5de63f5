package es.seldatro.android.tui.network.objects.factory;

import es.seldatro.android.commons.network.helpers.ISessionHelper;
import es.seldatro.android.tui.network.objects.User;

/**
 * User factory
 */
public final class UserFactory {

    /**
     * Private constructor
     */
    private UserFactory(){
    }

    /**
     * Get nia
     *
     * @param sessionHelper session helper
     * @return string
     */
    private static String getNia(ISessionHelper sessionHelper) {
        // Every lookup here passes null as the default, so a missing parameter yields null rather
        // than an empty string.
        return sessionHelper.getSessionParamByName("login_provider_user_nia", null);
    }

    /**
     * Get user document
     *
     * @param sessionHelper session helper
     * @return string
     */
    private static String getUserDocument(ISessionHelper sessionHelper) {
        return sessionHelper.getSessionParamByName("login_provider_user_document", null);
    }

    /**
     * Get user email
     *
     * @param sessionHelper session helper
     * @return string
     */
    private static String getUserEmail(ISessionHelper sessionHelper) {
        return sessionHelper.getSessionParamByName("login_provider_user_email", null);
    }

    /**
     * Get user id
     *
     * @param sessionHelper session helper
     * @return string
     */
    private static String getUserId(ISessionHelper sessionHelper) {
        return sessionHelper.getSessionParamByName("login_provider_user_id", null);
    }

    /**
     * Get user name
     *
     * @param sessionHelper session helper
     * @return string
     */
    private static String getUserName(ISessionHelper sessionHelper) {
        return sessionHelper.getSessionParamByName("login_provider_user_name", null);
    }

    /**
     * Read user
     *
     * @param sessionHelper session helper
     * @return User
     */
    public static User readUser(ISessionHelper sessionHelper) {
        // Builds a User from five independent session lookups. Any parameter missing from the
        // session is left null on the User, and nothing checks that the five belong together.
        User user = new User();
        user.setUserid(UserFactory.getUserId(sessionHelper));
        user.setEmail(UserFactory.getUserEmail(sessionHelper));
        user.setDocument(UserFactory.getUserDocument(sessionHelper));
        user.setNia(UserFactory.getNia(sessionHelper));
        user.setUsername(UserFactory.getUserName(sessionHelper));

        return user;

    }
}
