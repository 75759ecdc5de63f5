/*
 * Loads the remote app configuration and applies it locally when its version changes. runTask
 * sends the stored config version, reads the new version from the "version" response header rather
 * than from the body, and on a 200 with a different version first stores the body's "usos TUI"
 * list through UsoTuiRepository and then copies the show-powered-by flag and version into
 * settings. All errors are swallowed: the base listener is a no-op and transport failures do
 * nothing.
 */
package es.seldatro.android.tui.network.task;

import androidx.annotation.NonNull;

import es.seldatro.android.tui.network.objects.AppConfig;
import es.seldatro.android.tui.room.VirtualDatabase;
import es.seldatro.android.tui.room.repository.UsoTuiRepository;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AppConfigTask extends LoggedTask {
    private static final String TAG = AppConfigTask.class.getSimpleName();

    private static final String VERSION_HEADER_NAME = "version";

    private Call<AppConfig> call;

    /**
     * Parses the "version" header into an int and falls back to 0 when headers are absent, the
     * header is missing or empty, or it is not numeric. For example, "7" gives 7 and "abc" gives
     * 0.
     */
    private int getVersion(@NonNull Response<AppConfig> response) {
        if (response.headers() != null) {
            String version = response.headers().get(VERSION_HEADER_NAME);
            if (version != null && !version.isEmpty()) {
                try {
                    Integer.parseInt(version);
                    return Integer.parseInt(version);
                } catch (NumberFormatException ignore) {
                }
            }
        }
        return 0;
    }

    /**
     * Writes only when both the config and its settings block are present. The version written is
     * the one held on appConfig, which is normally the header value but can be the previous stored
     * value if updateUsosTui reset it.
     */
    private void updateConfig(AppConfig appConfig) {
        if (appConfig != null && appConfig.getSettings() != null) {
            getSettings().setConfigShowPoweredBy(appConfig.getSettings().isShowPoweredBy());
            getSettings().setConfigVersion(appConfig.getVersion());
        }
    }

    private void updateUsosTui(AppConfig appConfig) {
        if (appConfig != null) {
            VirtualDatabase.getInstance(context).actionDao();
            try {
                new UsoTuiRepository(context).insert(appConfig.getUsosTui());
            } catch (Exception ignore){
                // If storing the list fails, the version is reset to the stored one. updateConfig
                // then keeps the old version, so a later run still sees the header differ and
                // retries the update.
                appConfig.setVersion(getSettings().getConfigVersion());
            }

        }
    }

    @Override
    public final void runTask() {
        // The current stored version is sent with the request.
        call = getApiSeldatro().doGetAppConfig(getSettings().getConfigVersion());
        call.enqueue(new Callback<AppConfig>() {
            @Override
            public void onResponse(@NonNull Call<AppConfig> call, @NonNull Response<AppConfig> response) {
                if (response.code() == 200) {
                    int version = getVersion(response);
                    // Work runs only when the header version differs from the stored one. With
                    // stored 3, a header of 3 does nothing and 4 triggers an update. A missing
                    // header yields 0, which also counts as different.
                    if (getSettings().getConfigVersion() != version) {
                        AppConfig appConfig = response.body();
                        if (appConfig != null) {
                            appConfig.setVersion(version);
                        }
                        // This must run before updateConfig because a storage failure here
                        // rewrites the version that updateConfig persists.
                        updateUsosTui(appConfig);
                        updateConfig(appConfig);
                    }
                } else {
                    response.code();
                }
            }

            @Override
            public void onFailure(@NonNull Call<AppConfig> call, @NonNull Throwable t) {
                if (call.isCanceled()) {
                    return; //ignore
                }
            }
        });
    }

    @Override
    public final BaseListener getBaseListener() {
        // Ignore get config task errors
        return errorResponse -> {
        };
    }

    @Override
    public final void cancelCall() {
        // call stays null until runTask has run, so a cancel before that is a no-op.
        if (call != null) {
            call.cancel();
        }
    }

    public static class Builder extends BaseBuilder<AppConfigTask, Builder> {

        @Override
        public final AppConfigTask createObject() {
            return new AppConfigTask();
        }

        @Override
        public final Builder self() {
            return this;
        }
    }
}
