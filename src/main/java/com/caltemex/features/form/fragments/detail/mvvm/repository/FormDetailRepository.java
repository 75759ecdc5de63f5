/*
 * Sends one form submission through Retrofit and reports the result through a two-method listener.
 * The constructor injects dependencies from the application component. If that component is
 * unavailable, it logs instead and restarts the app when an application instance exists.
 * postFormItem keeps the call it enqueues in currentCall so that cancelFormDetailCall can stop a
 * request still in flight. Only the latest call is held, so a second post replaces the reference
 * to the first.
 */
package com.caltemex.features.form.fragments.detail.mvvm.repository;

import com.caltemex.AppCrueApplication;
import com.caltemex.base.repository.BaseRepository;
import com.caltemex.network.requests.PostFormRequest;
import com.caltemex.network.responses.PostFormResponse;
import com.caltemex.utils.logs.AppLog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Repository used to communicate ViewModel with Networks.
 */
public class FormDetailRepository extends BaseRepository
{

    /**
     * The most recently enqueued request; null before any post and after a cancel.
     */
    private Call<PostFormResponse> currentCall;

    public FormDetailRepository()
    {
        if (AppCrueApplication.getAppInstance() != null && AppCrueApplication.getAppInstance().getAppComponent() != null)
        {
            AppCrueApplication.getAppInstance().getAppComponent().injectDeps(this);
        }
        else
        {
            AppLog.e("DisclaimersViewModel", "Error Appinstance is null? : " + (AppCrueApplication.getAppInstance() == null));
            // A restart is attempted only when the application instance exists but its component
            // is missing; with no instance at all, the failure is only logged.
            if (AppCrueApplication.getAppInstance() != null)
            {
                AppCrueApplication.getAppInstance().restartApp();
            }
        }
    }

    public interface FormDetailListener
    {
        void onFormSentSuccess(String info);
        void onFormSentError(String error);
    }

    public static FormDetailRepository newInstance()
    {
        return new FormDetailRepository();
    }

    public void cancelFormDetailCall()
    {
        if (currentCall != null)
        {
            // Retrofit reports a cancelled call through onFailure, so the listener still receives
            // an error callback.
            currentCall.cancel();
            // Clearing the reference makes a repeated cancel a no-op.
            currentCall = null;
        }
    }

    public void postFormItem(int formId, PostFormRequest postFormRequest, final FormDetailListener listener)
    {
        currentCall = getAPICrueNetwork().postFormItem(formId, postFormRequest);
        currentCall.enqueue(new Callback<PostFormResponse>()
        {
            @Override
            public void onResponse(Call<PostFormResponse> call, Response<PostFormResponse> response)
            {
                // Success needs both a 2xx status and a parsed body; a 2xx with an empty body goes
                // to the error branch with the HTTP status message.
                if(response.body() != null && response.isSuccessful())
                {
                    listener.onFormSentSuccess(response.body().toString());
                }
                else
                {
                    listener.onFormSentError(response.message());
                }
            }

            @Override
            public void onFailure(Call<PostFormResponse> call, Throwable t)
            {
                // Network failures and cancellations arrive here; the throwable's message may be
                // null.
                listener.onFormSentError(t.getMessage());
            }
        });

    }

}
