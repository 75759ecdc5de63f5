/*
 * Runs the attendance backend operations as tasks and lets the caller receive their results
 * through listeners. The constructor builds one ApiAsistenciaClient that every task shares. Each
 * do method asks a new AssistanceTaskFactory for a fresh task, passing the current auth async
 * task, that shared client and the listener stored at that moment, and then starts it. Listeners
 * must therefore be set before the matching do call. onStop cancels whichever tasks are still
 * referenced and clears their fields.
 */
package es.seldatro.android.asistencia.network;

import es.seldatro.android.asistencia.modelo.Device;
import es.seldatro.android.asistencia.network.mappers.AddMemberRequestMapperKt;
import es.seldatro.android.asistencia.network.objects.AddTopicRequest;
import es.seldatro.android.asistencia.network.objects.MarcajeNetwork;
import es.seldatro.android.asistencia.network.objects.OpenEventRequestNetwork;
import es.seldatro.android.asistencia.network.objects.SetTopicsRequest;
import es.seldatro.android.asistencia.network.task.AssistanceTaskFactory;
import es.seldatro.android.asistencia.network.task.IAddAcceptanceTask;
import es.seldatro.android.asistencia.network.task.IAddMemberTask;
import es.seldatro.android.asistencia.network.task.IAddTopicTask;
import es.seldatro.android.asistencia.network.task.ICloseEventTask;
import es.seldatro.android.asistencia.network.task.IGetAttendancesTask;
import es.seldatro.android.asistencia.network.task.IGetEventTask;
import es.seldatro.android.asistencia.network.task.IGetParamsTask;
import es.seldatro.android.asistencia.network.task.IGetPrivacyTask;
import es.seldatro.android.asistencia.network.task.ILoadTopicsTask;
import es.seldatro.android.asistencia.network.task.IOpenEventTask;
import es.seldatro.android.asistencia.network.task.IReopenEventTask;
import es.seldatro.android.asistencia.network.task.ISendTopicsTask;
import es.seldatro.android.asistencia.network.task.ISignUpTask;
import es.seldatro.android.commons.core.CommonsBase;
import es.seldatro.android.commons.network.ApiClientBase;
import es.seldatro.android.commons.network.auth.CommonsAuth;
import es.seldatro.android.commons.network.helpers.ISessionHelper;
import es.seldatro.android.commons.network.interfaces.exception.NetworkTaskException;

import java.util.Date;
import java.util.List;

public class ClienteBackendAsistencia {

	@SuppressWarnings("unused")
	private static final String TAG = "ClienteBackend";

	/**
	 * Public so callers can reach the same session helper that the API client was built with.
	 */
	public final ISessionHelper sessionHelper;
    private final ApiAsistenciaClient mApiAsistenciaClient;

    /**
     * Each task field holds only the most recent task of its kind; a second do call replaces the
     * reference without cancelling the earlier task, so onStop can reach only the latest one.
     */
    private IAddMemberTask mAddMemberTask;
    /**
     * Listener fields are read only when a task is created, so a listener set after a do call does
     * not reach the task already started.
     */
    private IAddMemberTask.Listener mAddMemberTaskListener;

	private IAddTopicTask mAddTopicTask;
	private IAddTopicTask.Listener mAddTopicTaskListener;

	private ICloseEventTask mCloseEventTask;
	private ICloseEventTask.Listener mCloseEventTaskListener;

	private IGetAttendancesTask mGetAttendancesTask;
	private IGetAttendancesTask.Listener mGetAttendancesTaskListener;

	private IGetEventTask mGetEventTask;
	private IGetEventTask.Listener mGetEventTaskListener;

	private IOpenEventTask mOpenEventTask;
	private IOpenEventTask.Listener mOpenEventTaskListener;

	private IReopenEventTask mReopenEventTask;
	private IReopenEventTask.Listener mReopenEventTaskListener;

	private IGetParamsTask mGetParamsTask;
	private IGetParamsTask.Listener mGetParamsTaskListener;

	private IGetPrivacyTask mGetPrivacyTask;
	private IGetPrivacyTask.Listener mGetPrivacyTaskListener;

	private IAddAcceptanceTask mAddAcceptanceTask;
	private IAddAcceptanceTask.Listener mAddAcceptanceTaskListener;

	private ISignUpTask mSignUpTask;
	private ISignUpTask.Listener mSignUpTaskListener;

	private ILoadTopicsTask mLoadTopicsTask;
	private ILoadTopicsTask.Listener mLoadTopicTaskListener;

	private ISendTopicsTask mSendTopicsTask;
	private ISendTopicsTask.Listener mSendTopicsTaskListener;


	/**
	 * serviceUrl is handed straight to the Builder; the untrusted-server flag is read once here,
	 * so changing it later does not affect this instance.
	 */
	public ClienteBackendAsistencia(ISessionHelper sessionHelper, String serviceUrl) {
        this.sessionHelper = sessionHelper;
        this.mApiAsistenciaClient = new ApiAsistenciaClient.Builder()
        		.sessionHelper(this.sessionHelper)
        		.serviceUrl(serviceUrl)
				.loggingLevel(ApiClientBase.LoggingLevel.BASIC)
				.allowUntrustedServer(CommonsBase.isAllowUntrustedServerEnabled())
				.build();
	}

	/**
	 * Each crear method builds a new factory and fetches the auth async task again, so every task
	 * gets whatever CommonsAuth holds at creation time.
	 */
	private IAddAcceptanceTask crearAddAcceptanceTask() {
		AssistanceTaskFactory assistanceTaskFactory = new AssistanceTaskFactory();
		return assistanceTaskFactory.crearAddAcceptanceTask(CommonsAuth.INSTANCE.getAuthAsyncTask(), this.mApiAsistenciaClient, this.mAddAcceptanceTaskListener);
	}

    private IAddMemberTask crearAddMemberTask() {
        AssistanceTaskFactory assistanceTaskFactory = new AssistanceTaskFactory();
        return assistanceTaskFactory.crearAddMemberTask(CommonsAuth.INSTANCE.getAuthAsyncTask(), this.mApiAsistenciaClient, this.mAddMemberTaskListener);
    }

	private IAddTopicTask crearAddTopicTask() {
		AssistanceTaskFactory assistanceTaskFactory = new AssistanceTaskFactory();
		return assistanceTaskFactory.crearAddTopicTask(CommonsAuth.INSTANCE.getAuthAsyncTask(), this.mApiAsistenciaClient, this.mAddTopicTaskListener);
	}

	private ICloseEventTask crearCloseEventTask() {
		AssistanceTaskFactory assistanceTaskFactory = new AssistanceTaskFactory();
		return assistanceTaskFactory.crearCloseEventTask(CommonsAuth.INSTANCE.getAuthAsyncTask(), this.mApiAsistenciaClient, this.mCloseEventTaskListener);
	}

	private IGetAttendancesTask crearGetAttendancesTask() {
		AssistanceTaskFactory assistanceTaskFactory = new AssistanceTaskFactory();
		return assistanceTaskFactory.crearGetAttendancesTask(CommonsAuth.INSTANCE.getAuthAsyncTask(), this.mApiAsistenciaClient, this.mGetAttendancesTaskListener);
	}

	private IGetEventTask crearGetEventTask() {
		AssistanceTaskFactory assistanceTaskFactory = new AssistanceTaskFactory();
		return assistanceTaskFactory.crearGetEventTask(CommonsAuth.INSTANCE.getAuthAsyncTask(), this.mApiAsistenciaClient, this.mGetEventTaskListener);
	}

	private IGetParamsTask crearGetParamsTask() {
		AssistanceTaskFactory assistanceTaskFactory = new AssistanceTaskFactory();
		return assistanceTaskFactory.crearGetParamsTask(CommonsAuth.INSTANCE.getAuthAsyncTask(), this.mApiAsistenciaClient, this.mGetParamsTaskListener);
	}

    private IGetPrivacyTask crearGetPrivacyTask() {
        AssistanceTaskFactory assistanceTaskFactory = new AssistanceTaskFactory();
        return assistanceTaskFactory.crearGetPrivacyTask(CommonsAuth.INSTANCE.getAuthAsyncTask(), this.mApiAsistenciaClient, this.mGetPrivacyTaskListener);
    }

	private ILoadTopicsTask crearLoadTopicTask() {
		AssistanceTaskFactory assistanceTaskFactory = new AssistanceTaskFactory();
		return assistanceTaskFactory.crearLoadTopicTask(CommonsAuth.INSTANCE.getAuthAsyncTask(), this.mApiAsistenciaClient, this.mLoadTopicTaskListener);
	}

	private IOpenEventTask crearOpenEventTask() {
		AssistanceTaskFactory assistanceTaskFactory = new AssistanceTaskFactory();
		return assistanceTaskFactory.crearOpenEventTask(CommonsAuth.INSTANCE.getAuthAsyncTask(), this.mApiAsistenciaClient, this.mOpenEventTaskListener);
	}

	private IReopenEventTask crearReopenEventTask() {
		AssistanceTaskFactory assistanceTaskFactory = new AssistanceTaskFactory();
		return assistanceTaskFactory.crearReopenEventTask(CommonsAuth.INSTANCE.getAuthAsyncTask(), this.mApiAsistenciaClient, this.mReopenEventTaskListener);
	}

    private ISendTopicsTask crearSendTopicsTask() {
	    AssistanceTaskFactory assistanceTaskFactory = new AssistanceTaskFactory();
	    // The listener argument reads the field as it is at this moment, like the other crear
	    // methods.
	    return assistanceTaskFactory.crearSendTopicTask(CommonsAuth.INSTANCE.getAuthAsyncTask(), this.mApiAsistenciaClient, mSendTopicsTaskListener);
    }

    private ISignUpTask crearSignUpTask() {
	    AssistanceTaskFactory assistanceTaskFactory = new AssistanceTaskFactory();
	    return assistanceTaskFactory.crearSignUpTask(CommonsAuth.INSTANCE.getAuthAsyncTask(), this.mApiAsistenciaClient, mSignUpTaskListener);
    }

	/**
	 * The do methods return as soon as the task is started; a NetworkTaskException thrown while
	 * starting is swallowed and nothing reaches the listener from this class.
	 */
	public void doAddAcceptanceAsync(Date fecha) {
		this.mAddAcceptanceTask = this.crearAddAcceptanceTask();
		try {
			this.mAddAcceptanceTask.addAcceptance(fecha);
		} catch (NetworkTaskException e) {
			// No hay que hacer nada
		}
	}

    public void doAddMemberAsync(Device device) {
        this.mAddMemberTask = this.crearAddMemberTask();
        try{
            // The Device is first mapped to the request object by the Kotlin mapper; an exception
            // from the mapper that is not a NetworkTaskException propagates to the caller.
            this.mAddMemberTask.addMember(AddMemberRequestMapperKt.toAddMemberRequest(device));
        } catch (NetworkTaskException e) {
            // No hay que hacer nada
        }
    }

	public void doAddTopicAsync(AddTopicRequest addTopicRequest) {
		this.mAddTopicTask = this.crearAddTopicTask();
		try {
			this.mAddTopicTask.addTopic(addTopicRequest);
		} catch (NetworkTaskException e) {
			// No hay que hacer nada
		}
	}

	public void doCloseEventAsync(String eventSlug) {
		this.mCloseEventTask = this.crearCloseEventTask();
		try {
			this.mCloseEventTask.closeEvent(eventSlug);
		} catch (NetworkTaskException e) {
			// No hay que hacer nada
		}
	}

	/**
	 * This catch takes any Exception, so unlike the NetworkTaskException-only variants, unchecked
	 * exceptions such as a null listener problem are swallowed too.
	 */
	public void doGetAttendancesAsync(String eventSlug) {
		this.mGetAttendancesTask = this.crearGetAttendancesTask();
		try {
			this.mGetAttendancesTask.getAttendances(eventSlug);
		} catch (Exception ex) {
			// No hay que hacer nada
		}
	}

	public void doGetEventAsync(String eventSlug, boolean includeAttendances) {
		this.mGetEventTask = this.crearGetEventTask();
		try {
			this.mGetEventTask.getEvent(eventSlug, includeAttendances);
		} catch (NetworkTaskException e) {
			// No hay que hacer nada
		}
	}

	/**
	 * Catches any Exception, so the caller never sees a failure from starting this task.
	 */
	public void doGetParamsAsync() {
		this.mGetParamsTask = this.crearGetParamsTask();
		try {
			this.mGetParamsTask.getParams();
		} catch (Exception ex) {
			// No hay que hacer nada
		}
	}

    public void doGetPrivacyAsync() {
        this.mGetPrivacyTask = this.crearGetPrivacyTask();
        try {
            this.mGetPrivacyTask.getPrivacy();
        } catch (NetworkTaskException e) {
            // No hay que hacer nada
        }
    }

	/**
	 * Also catches any Exception; doSendTopicsAsync below follows the same broad catch.
	 */
	public void doLoadTopicsAsync() {
		this.mLoadTopicsTask = this.crearLoadTopicTask();
		try {
			this.mLoadTopicsTask.loadTopics();
		} catch (Exception ex) {
			// No hay que hacer nada
		}
	}

	public void doOpenEventAsync(OpenEventRequestNetwork openEventRequestNetwork) {
		this.mOpenEventTask = this.crearOpenEventTask();
		try {
			this.mOpenEventTask.openEvent(openEventRequestNetwork);
		} catch (NetworkTaskException e) {
			// No hay que hacer nada
		}
	}

	public void doReopenEventAsync(String eventSlug) {
		this.mReopenEventTask = this.crearReopenEventTask();
		try {
			this.mReopenEventTask.reopenEvent(eventSlug);
		} catch (NetworkTaskException e) {
			// No hay que hacer nada
		}
	}

	/**
	 * The list goes to the task as given; an empty or null list is not checked here, and any
	 * exception while starting is swallowed.
	 */
	public void doSendTopicsAsync(List<SetTopicsRequest> topicRequestList){
		this.mSendTopicsTask = this.crearSendTopicsTask();
		try {
			this.mSendTopicsTask.sendTopics(topicRequestList);
		} catch (Exception ex){
			//No hay que hacer nada
		}
	}

	public void doSignUpAsync (String displayName, MarcajeNetwork marcajeNetwork){
		this.mSignUpTask = this.crearSignUpTask();
		try {
			this.mSignUpTask.signUp(displayName, marcajeNetwork);
		} catch (NetworkTaskException e){
			//No hay que hacer nada
		}
	}

	/**
	 * Meant to run when the caller stops; each non-null task is cancelled and its field set to
	 * null, so a later onStop does not cancel it again and the task object can be released. A do
	 * call afterwards creates a fresh task as usual.
	 */
	public void onStop() {
		try {
			if (this.mLoadTopicsTask != null) {
				this.mLoadTopicsTask.cancel();
				this.mLoadTopicsTask = null;
			}
			if (this.mSignUpTask != null) {
				this.mSignUpTask.cancel();
				this.mSignUpTask = null;
			}
			if (this.mSendTopicsTask != null) {
				this.mSendTopicsTask.cancel();
				this.mSendTopicsTask = null;
			}
			if (this.mAddTopicTask != null) {
				this.mAddTopicTask.cancel();
				this.mAddTopicTask = null;
			}
			if (this.mOpenEventTask != null) {
				this.mOpenEventTask.cancel();
				this.mOpenEventTask = null;
			}
			if (this.mGetEventTask != null) {
				this.mGetEventTask.cancel();
				this.mGetEventTask = null;
			}
			if (this.mGetAttendancesTask != null) {
				this.mGetAttendancesTask.cancel();
				this.mGetAttendancesTask = null;
			}
			if (this.mCloseEventTask != null) {
				this.mCloseEventTask.cancel();
				this.mCloseEventTask = null;
			}
			if (this.mReopenEventTask != null) {
				this.mReopenEventTask.cancel();
				this.mReopenEventTask = null;
			}
			if (this.mGetParamsTask != null) {
				this.mGetParamsTask.cancel();
				this.mGetParamsTask = null;
			}
			if (this.mAddMemberTask != null) {
				this.mAddMemberTask.cancel();
				this.mAddMemberTask = null;
			}
			if (this.mGetPrivacyTask != null) {
				this.mGetPrivacyTask.cancel();
				this.mGetPrivacyTask = null;
			}
			if (this.mAddAcceptanceTask != null) {
				this.mAddAcceptanceTask.cancel();
				this.mAddAcceptanceTask = null;
			}
		} catch (Exception e){
			// No hay que hacer nada
		}
	}

	/**
	 * Each setter only stores the listener; it takes effect on the next call of the matching do
	 * method.
	 */
	public void setAddAcceptanceTaskListener(IAddAcceptanceTask.Listener pListener) {
		this.mAddAcceptanceTaskListener = pListener;
	}

	public void setAddMemberTaskListener(IAddMemberTask.Listener pListener) {
        this.mAddMemberTaskListener = pListener;
    }

	public void setAddTopicTaskListener(IAddTopicTask.Listener pListener) {
		this.mAddTopicTaskListener = pListener;
	}

	public void setCloseEventTaskListener(ICloseEventTask.Listener pListener) {
		this.mCloseEventTaskListener = pListener;
	}

	public void setGetAttendancesTaskListener(IGetAttendancesTask.Listener pListener) {
		this.mGetAttendancesTaskListener = pListener;
	}

	public void setGetEventTaskListener(IGetEventTask.Listener pListener) {
		this.mGetEventTaskListener = pListener;
	}

	public void setGetParamsTaskListener(IGetParamsTask.Listener pListener) {
		this.mGetParamsTaskListener = pListener;
	}

	public void setGetPrivacyTaskListener(IGetPrivacyTask.Listener pListener) {
        this.mGetPrivacyTaskListener = pListener;
    }

	public void setLoadTopicTaskListener(ILoadTopicsTask.Listener pListener) {
		this.mLoadTopicTaskListener = pListener;
	}

	public void setOpenEventTaskListener(IOpenEventTask.Listener pListener) {
		this.mOpenEventTaskListener = pListener;
	}

	public void setReopenEventTaskListener(IReopenEventTask.Listener pListener) {
		this.mReopenEventTaskListener = pListener;
	}

	public void setSendTopicsTaskListener(ISendTopicsTask.Listener pListener) {
		this.mSendTopicsTaskListener = pListener;
	}

	public void setSignUpTaskListener(ISignUpTask.Listener pListener) {
		this.mSignUpTaskListener = pListener;
	}

}
