/*
 * ILoginProvider that reads each value from the provider returned by
 * CommonsBase.getLoginProvider(). When that call throws NullPointerException, for example because
 * no provider is set, it falls back to the copy kept in TuiSettings. The fallback values are
 * whatever writeUser or save last stored. clean blanks only the stored token.
 */
package es.seldatro.android.tui.network;

import android.content.Context;

import es.seldatro.android.commons.core.CommonsBase;
import es.seldatro.android.commons.core.interfaces.ILoginProvider;
import es.seldatro.android.tui.network.objects.User;
import es.seldatro.android.tui.preferences.TuiSettings;

public class LoginProviderWithPersistence implements ILoginProvider {

    public final Context context;

    public LoginProviderWithPersistence(Context context) {
        this.context = context;
    }

    @Override
    public String getExtenalServerUrl(int url) {
        try {
            return CommonsBase.getLoginProvider().getExtenalServerUrl(url);
        } catch (NullPointerException e) {
            return new TuiSettings(context).readLoginProviderServerUrl();
        }
    }

    @Override
    public String getNia() {
        try {
            return CommonsBase.getLoginProvider().getNia();
        } catch (NullPointerException e) {
            return new TuiSettings(context).readLoginProviderNia();
        }
    }

    @Override
    public String getToken() {
        try {
            return CommonsBase.getLoginProvider().getToken();
        } catch (NullPointerException e) {
            return new TuiSettings(context).readLoginProviderToken();
        }
    }

    @Override
    public String getUserDocument() {
        try {
            return CommonsBase.getLoginProvider().getUserDocument();
        } catch (NullPointerException e) {
            return new TuiSettings(context).readLoginProviderUserDocument();
        }
    }

    @Override
    public String getUserEmail() {
        try {
            return CommonsBase.getLoginProvider().getUserEmail();
        } catch (NullPointerException e) {
            return new TuiSettings(context).readLoginProviderUserEmail();
        }
    }

    @Override
    public String getUserId() {
        try {
            return CommonsBase.getLoginProvider().getUserId();
        } catch (NullPointerException e) {
            return new TuiSettings(context).readLoginProviderUserId();
        }
    }

    @Override
    public String getUserName() {
        try {
            return CommonsBase.getLoginProvider().getUserName();
        } catch (NullPointerException e) {
            return new TuiSettings(context).readLoginProviderUserName();
        }
    }

    @Override
    public String getRoles() {
        try {
            return CommonsBase.getLoginProvider().getRoles();
        } catch (NullPointerException e) {
            return new TuiSettings(context).readLoginProviderRoles();
        }
    }

    /**
     * Stores five user fields. Token, URL and roles are written only by save.
     */
    public void writeUser(User user) {
        TuiSettings settings = new TuiSettings(context);
        settings.writeLoginProviderUserId(user.getUserid());
        settings.writeLoginProviderUserName(user.getUsername());
        settings.writeLoginProviderUserEmail(user.getEmail());
        settings.writeLoginProviderUserDocument(user.getDocument());
        settings.writeLoginProviderNia(user.getNia());
    }

    /**
     * Builds the User through the getters, so each field comes from the provider when it is
     * present and from settings otherwise.
     */
    public User readUser() {
        User user = new User();
        user.setUserid(getUserId());
        user.setEmail(getUserEmail());
        user.setDocument(getUserDocument());
        user.setNia(getNia());
        user.setUsername(getUserName());
        return user;
    }

    public void save() {
        try {
            // With no provider, readUser returns the stored values and writes them back unchanged.
            // The token call then throws, so token, URL and roles keep their old values.
            writeUser(readUser());
            TuiSettings settings = new TuiSettings(context);
            settings.writeLoginProviderToken(CommonsBase.getLoginProvider().getToken());
            // Only the URL for argument 1 is persisted.
            settings.writeLoginProviderServerUrl(CommonsBase.getLoginProvider().getExtenalServerUrl(1));
            settings.writeLoginProviderRoles(CommonsBase.getLoginProvider().getRoles());
        } catch (NullPointerException e) {
            // The exception is only printed, so the caller never learns that save stopped partway.
            e.printStackTrace();
        }
    }

    public void clean() {
        try {
            TuiSettings settings = new TuiSettings(context);
            // Only the token is blanked; user fields, URL and roles remain for the fallback
            // getters.
            settings.writeLoginProviderToken("");
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }
}
