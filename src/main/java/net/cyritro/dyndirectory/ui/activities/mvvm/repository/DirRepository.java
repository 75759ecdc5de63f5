/*
 * Runs directory searches over Retrofit and reports the results to a ContactsListener. A single
 * shared instance gets its DirectoryApi and Context injected from the Directory component. Each
 * search builds a DirRequest with locale, filter text and optional pagination, then picks the
 * private or public search endpoint. Only the most recent Call is kept, so cancelDirectoryCall
 * affects just the latest search.
 */
package net.cyritro.dyndirectory.ui.activities.mvvm.repository;

import android.content.Context;

import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs;

import java.net.HttpURLConnection;

import javax.inject.Inject;
import javax.inject.Named;

import net.cyritro.dyndirectory.Directory;
import net.cyritro.dyndirectory.network.api.DirectoryApi;
import net.cyritro.dyndirectory.network.requests.DirRequest;
import net.cyritro.dyndirectory.network.responses.DirContactsResponse;
import net.cyritro.libuniversiacore.LocaleHelper;
import net.cyritro.libuniversiacore.PaginationController;
import net.cyritro.libuniversiacore.StringUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;


public final class DirRepository {

    public static final String PRIVATE_DIRECTORY = "private_directory";
    /**
     * Shared instance, created lazily by newInstance under a lock on the class.
     */
    private static DirRepository instance = null;
    @Inject
    @Named("ApiServicesDirNotSecured")
    DirectoryApi api;
    @Inject
    Context context;
    private Call<DirContactsResponse> call;

    public static DirRepository newInstance() {
        synchronized (DirRepository.class) {

            if (instance == null) {
                instance = new DirRepository();
            }
        }
        return instance;

    }

    /**
     * If the Directory component does not exist yet, injection is skipped and api and context stay
     * null, so the component must be set up before the repository is first built.
     */
    public DirRepository() {
        //injections
        if (Directory.getDirectoryComponent() != null) {
            Directory.getDirectoryComponent().injectDeps(this);
        }
    }
    public void cancelDirectoryCall(){
        // Clearing the field after cancelling makes repeated calls harmless.
        if(call != null) {
            call.cancel();
            call = null;
        }
    }

    public void directorySearch(final PaginationController pagination, String filterTxt, final ContactsListener listener) {
        DirRequest request = new DirRequest("ucomillas");
        request.setLocale(LocaleHelper.getInstance(context).getLocaleAppConfig("ucomillas"));
        request.setFilter(filterTxt);
        // Without a pagination controller, the request carries no pagination parameters.
        if (pagination != null) {
            request.setPaginationParams(pagination.getPagination());
        }
        String lastStoredToken = AppCrueCryptedPrefs.getInstance().getLastStoredToken();
        // The private endpoint is used only when the configured key name equals PRIVATE_DIRECTORY
        // and a stored token exists. For example, the private key name with an empty token falls
        // back to the public search, sent without a token.
        if (Directory.getInstance(context).getStringRes().getKeyame() != null
                && Directory.getInstance(context).getStringRes().getKeyame().equals(PRIVATE_DIRECTORY)
                && !StringUtils.isEmptyOrNull(lastStoredToken)) {
            request.setAccessToken(AppCrueCryptedPrefs.getInstance().getLastStoredToken());
            call = api.searchInPrivDirectory(request);
        } else {
            call = api.searchInPubDirectory(request);
        }

        call.enqueue(new Callback<DirContactsResponse>() {
            @Override
            public void onResponse(Call<DirContactsResponse> call, Response<DirContactsResponse> response) {
                // Only status 200 counts as success; any other code, other 2xx ones included, goes
                // to onContactsError as the HTTP status.
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    listener.onContactsReceived(response.body());
                } else {
                    listener.onContactsError(response.code());
                    call.cancel();
                }
            }

            @Override
            public void onFailure(Call<DirContactsResponse> call, Throwable throwable) {
                // Network or conversion failures report -1, which no HTTP status uses, so
                // listeners can tell the two error kinds apart.
                listener.onContactsError(-1);
            }
        });
    }

    /**
     * Callback contract for directorySearch; the repository passes exactly one response body to
     * onContactsReceived despite the varargs.
     */
    public interface ContactsListener {
        void onContactsReceived(DirContactsResponse... contacts);

        void onContactsError(int code);
    }
}
