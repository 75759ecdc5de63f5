/*
 * Holds the help request, the form type and two status streams that HelpFragment observes, and
 * keeps a single network task reference in mLoggedTask. readConfigHelp starts a ConfigHelpTask and
 * sendMail a HelpTask; each posts DOWNLOADING or SENDING after starting, and the task listeners
 * later post SUCCESS or ERROR with the result. Starting either task while one exists first resets
 * both streams to START and cancels the old task. Any exception while building or starting a task
 * becomes an ERROR state.
 */
package es.seldatro.android.tui.ui.fragmenthelp;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import es.seldatro.android.commons.core.CommonsBase;
import es.seldatro.android.commons.network.interfaces.exception.NetworkTaskException;
import es.seldatro.android.commons.network.objects.ErrorResponse;
import es.seldatro.android.tui.network.objects.requests.HelpRequest;
import es.seldatro.android.tui.network.objects.response.ConfigHelpResponse;
import es.seldatro.android.tui.network.objects.response.HelpResponse;
import es.seldatro.android.tui.network.task.ConfigHelpTask;
import es.seldatro.android.tui.network.task.HelpTask;
import es.seldatro.android.tui.network.task.LoggedTask;

public class HelpViewModel extends AndroidViewModel
{

    public enum GetConfigHelpStatus
    {
        START, DOWNLOADING, SUCCESS, ERROR
    }

    public enum SendMailStatus
    {
        START, SENDING, SUCCESS, ERROR
    }

    /**
     * The response is only set for SUCCESS; every other configuration state is posted without one.
     */
    public class ConfigHelpStatusAndResponse
    {

        private ConfigHelpResponse response;
        private GetConfigHelpStatus status;

        public ConfigHelpStatusAndResponse(GetConfigHelpStatus status)
        {
            this.status = status;
        }

        public ConfigHelpStatusAndResponse(GetConfigHelpStatus status, ConfigHelpResponse response)
        {
            this.status = status;
            this.response = response;
        }

        public ConfigHelpResponse getResponse()
        {
            return response;
        }

        public GetConfigHelpStatus getStatus()
        {
            return status;
        }

    }

    /**
     * errorResponse is only set for an ERROR from the task listener and helpResponse only for
     * SUCCESS; the ERROR posted by sendMail's catch carries neither.
     */
    public class SendMailStatusAndResponse
    {

        public ErrorResponse errorResponse;
        private HelpResponse helpResponse;
        private SendMailStatus status;

        public SendMailStatusAndResponse(SendMailStatus status)
        {
            this.status = status;
        }

        public SendMailStatusAndResponse(SendMailStatus status, HelpResponse helpResponse)
        {
            this.status = status;
            this.helpResponse = helpResponse;
        }

        public SendMailStatusAndResponse(SendMailStatus status, ErrorResponse errorResponse)
        {
            this.status = status;
            this.errorResponse = errorResponse;
        }

        public ErrorResponse getErrorResponse()
        {
            return errorResponse;
        }

        public HelpResponse getHelpResponse()
        {
            return helpResponse;
        }

        public SendMailStatus getStatus()
        {
            return status;
        }

    }

    private static final String TAG = "HelpViewModel";
    /**
     * Both streams are written with setValue, which LiveData only accepts on the main thread, so
     * task callbacks must arrive there.
     */
    private final MutableLiveData<ConfigHelpStatusAndResponse> configStatusAndResponse = new MutableLiveData<>();
    private final MutableLiveData<SendMailStatusAndResponse> mailStatusAndResponse = new MutableLiveData<>();
    /**
     * Whichever task was started last; starting another cancels it.
     */
    private LoggedTask mLoggedTask;
    /**
     * Replaced by setHelp with the fragment's argument; doHelpAsync passes this object to
     * HelpTask.
     */
    private HelpRequest help = new HelpRequest();
    /**
     * Empty until setTipoFormulario is called; passed as the form to both tasks.
     */
    private String tipoFormulario = "";

    public HelpViewModel(@NonNull final Application application)
    {
        super(application);
    }

    /**
     * START is posted to both streams before cancelling so that observers hide any modal of the
     * old task; then the new task is started and DOWNLOADING is posted.
     */
    private void doGetConfigHelpAsync(String form) throws NetworkTaskException
    {
        if (mLoggedTask != null)
        {
            configStatusAndResponse.setValue(new ConfigHelpStatusAndResponse(GetConfigHelpStatus.START));
            mailStatusAndResponse.setValue(new SendMailStatusAndResponse(SendMailStatus.START));
            mLoggedTask.cancel();
        }

        mLoggedTask = new ConfigHelpTask.Builder()
                .context(getApplication().getApplicationContext())
                .allowUntrustedServer(getAllowUntrustedServer())
                .listener(newUserInfoTaskListener())
                .form(form)
                .build();

        mLoggedTask.execute();
        configStatusAndResponse.setValue(new ConfigHelpStatusAndResponse(GetConfigHelpStatus.DOWNLOADING));
    }

    /**
     * Same reset and cancel sequence as the configuration load, followed by a HelpTask for the
     * current request and a SENDING state.
     */
    private void doHelpAsync(String form) throws NetworkTaskException
    {
        if (mLoggedTask != null)
        {
            configStatusAndResponse.setValue(new ConfigHelpStatusAndResponse(GetConfigHelpStatus.START));
            mailStatusAndResponse.setValue(new SendMailStatusAndResponse(SendMailStatus.START));
            mLoggedTask.cancel();
        }

        mLoggedTask = new HelpTask.Builder()
                .context(getApplication().getApplicationContext())
                .allowUntrustedServer(getAllowUntrustedServer())
                .listener(newHelpTaskListener())
                .helpRequest(help)
                .form(form)
                .build();

        mLoggedTask.execute();
        mailStatusAndResponse.setValue(new SendMailStatusAndResponse(SendMailStatus.SENDING));
    }

    /**
     * Read from the global setting each time a task is built, so a change applies to the next
     * task.
     */
    private boolean getAllowUntrustedServer()
    {
        return CommonsBase.isAllowUntrustedServerEnabled();
    }

    private HelpTask.Listener newHelpTaskListener()
    {
        return new HelpTask.Listener()
        {
            @Override
            public void onError(ErrorResponse errorResponse)
            {
                mailStatusAndResponse.setValue(new SendMailStatusAndResponse(SendMailStatus.ERROR, errorResponse));
            }

            @Override
            public void onHelpCompleted(HelpResponse helpResponse)
            {
                mailStatusAndResponse.setValue(new SendMailStatusAndResponse(SendMailStatus.SUCCESS, helpResponse));
            }
        };
    }

    private ConfigHelpTask.Listener newUserInfoTaskListener()
    {
        return new ConfigHelpTask.Listener()
        {
            @Override
            public void onConfigHelpCompleted(ConfigHelpResponse configHelpResponse)
            {
                configStatusAndResponse.setValue(new ConfigHelpStatusAndResponse(GetConfigHelpStatus.SUCCESS, configHelpResponse));
            }

            @Override
            public void onError(ErrorResponse errorResponse)
            {
                // The error response is dropped here; the fragment shows a fixed message for
                // configuration errors.
                configStatusAndResponse.setValue(new ConfigHelpStatusAndResponse(GetConfigHelpStatus.ERROR));
            }
        };
    }

    /**
     * Returns the last posted value, or null before any state has been posted.
     */
    public ConfigHelpStatusAndResponse getConfigStatusAndResponse()
    {
        return configStatusAndResponse.getValue();
    }

    public LiveData<ConfigHelpStatusAndResponse> getConfigStatusAndResponseObservable()
    {
        return configStatusAndResponse;
    }

    public HelpRequest getHelp()
    {
        return help;
    }

    public SendMailStatusAndResponse getMailStatusAndResponse()
    {
        return mailStatusAndResponse.getValue();
    }

    public LiveData<SendMailStatusAndResponse> getMailStatusAndResponseObservable()
    {
        return mailStatusAndResponse;
    }

    /**
     * Any exception from building or starting the task, including NetworkTaskException, is posted
     * as a configuration ERROR instead of propagating.
     */
    public void readConfigHelp()
    {
        try
        {
            doGetConfigHelpAsync(tipoFormulario);
        }
        catch (Exception e)
        {
            configStatusAndResponse.setValue(new ConfigHelpStatusAndResponse(GetConfigHelpStatus.ERROR));
        }
    }

    /**
     * Mirrors readConfigHelp for sending: failures while starting become a send ERROR without an
     * ErrorResponse.
     */
    public void sendMail()
    {
        try
        {
            doHelpAsync(tipoFormulario);
        }
        catch (Exception e)
        {
            mailStatusAndResponse.setValue(new SendMailStatusAndResponse(SendMailStatus.ERROR));
        }
    }

    public void setHelp(HelpRequest help)
    {
        this.help = help;
    }

    public void setTipoFormulario(String tipoFormulario)
    {
        this.tipoFormulario = tipoFormulario;
    }

}
