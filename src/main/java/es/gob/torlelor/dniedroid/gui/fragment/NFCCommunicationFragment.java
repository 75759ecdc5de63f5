package es.gob.torlelor.dniedroid.gui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.debug.log.DebugLogger;
import es.dniedroidfnmt.R;
import es.gob.torlelor.dniedroid.gui.ProgressDialogUI;
import es.gob.torlelor.dniedroid.gui.SignatureNotification;
import es.gob.torlelor.dniedroid.nfc.NFCCommReaderFragment;

import org.jetbrains.annotations.NotNull;

/**
 * Fragment for communication process with the DNIe.
 */
@Deprecated
public final class NFCCommunicationFragment extends NFCCommReaderFragment implements SignatureNotification {

	/** UI Handler. */
	private NfcUiHandler uiHandler = null;

	/** Color of the texts. */
	private int textColor = Color.BLACK;

	/** Type of the texts. */
	private Typeface typeface = null;

	/** View with the operation title. */
	private TextView titleView = null;

	/** View with the operation description. */
	private TextView descriptionView = null;

	/**
	 * Get the dialog used in the process.
	 * @param fragment Fragment to query.
	 * @return This dialog.
	 */
	public static ProgressDialogUI getProgressDialog(final NFCCommunicationFragment fragment) {
		// The static accessors let the inner NfcUiHandler read the fragment state at call time.
		return fragment.progressDialog;
	}

	/** Graphic resource for the success/error of the operation. */
	private ImageView resultImage = null;

	/** Icon of the DNIe to be displayed. */
	private ImageView dnieImage = null;

	/** Animation of the DNIe to be displayed. */
	private Animation greyAnimation = null;

	/**
	 * Indicates whether to display a progress dialog during the process.
	 */
	private boolean showDialog = false;

	/** Dialog used in the process. */
	private ProgressDialogUI progressDialog = null;

	/** Graphic progress bar. */
	private boolean progressBarEnabled = true;

	/** Text messages of the progress. */
	private boolean textMessagesEnabled = true;

	/**
	 * Get the state of the progress bar.
	 * @param fragment Fragment to query.
	 * @return {@code true} if it must present a progress bar, {@code false} if not.
	 */
	public static boolean getProgressBarEnabled(final NFCCommunicationFragment fragment) {
		return fragment.progressBarEnabled;
	}

	/** Set the dialog to show the progress bar.
	 * @param dialog Progress dialog.
	 * @param showDialog Defines whether the dialog is shown.
	 * @param showTextMessages Defines whether this dialog has to show text messages or not.
	 */
	public void setDialog(final ProgressDialogUI dialog, final boolean showDialog, final boolean showTextMessages) {
		this.progressDialog = dialog;
		this.showDialog = showDialog;
		// Using a dialog turns off the progress bar. NfcUiHandler looks up the bar only when this
		// flag is true at view creation, and finishTask reads it again on each call. Turning it
		// back on after onCreateView would leave progressBar null.
		this.setProgressBarEnabled(false);
		// The two-argument overload leaves this flag as it was.
		this.showTextMessages(showTextMessages);
	}

	/**
	 * Get the state of the text messages.
	 * @param fragment Fragment to query.
	 * @return {@code true} if the progress must display text messages, {@code false} in another case.
	 */
	public static boolean getTextMessagesEnabled(final NFCCommunicationFragment fragment) {
		return fragment.textMessagesEnabled;
	}

	/**
	 * Set the text color for this dialog.
	 * @param strColor Text color.
	 */
	public void setTextColor(final String strColor) {
		// Color.parseColor throws IllegalArgumentException for an unknown string. Colors are
		// applied only in onCreateView, so they must be set before the view is created.
		this.setTextColor(Color.parseColor(strColor));
	}

	/**
	 * Get the text view with the operation title.
	 * @param fragment Fragment to query.
	 * @return The title view.
	 */
	public static TextView getTitleView(final NFCCommunicationFragment fragment) {
		return fragment.titleView;
	}

	/**
	 * Get the text view describing the operation.
	 * @param fragment Fragment to query.
	 * @return The description view.
	 */
	public static TextView getDescriptionView(final NFCCommunicationFragment fragment) {
		return fragment.descriptionView;
	}

	/**
	 * Get the result graphic (success/error).
	 * @param fragment Fragment to query.
	 * @return The result image.
	 */
	public static ImageView getResultImage(final NFCCommunicationFragment fragment) {
		return fragment.resultImage;
	}

	/**
	 * Get the DNIe icon.
	 * @param fragment Fragment to query.
	 * @return The DNIe image.
	 */
	public static ImageView getDnieImage(final NFCCommunicationFragment fragment) {
		return fragment.dnieImage;
	}

	/**
	 * Get the animation to be used with the DNIe icon.
	 * @param fragment Fragment to query.
	 * @return The animation to be applied to the DNIe.
	 */
	public static Animation getGreyAnimation(final NFCCommunicationFragment fragment) {
		return fragment.greyAnimation;
	}

	/**
	 * Show the operation failure message.
	 * @param title Title of the message.
	 * @param descr Description of the message.
	 */
	public void HandleError(final String title, final String descr) {
		// Dismiss the progress dialog if it is showing
		if (this.progressDialog != null && this.progressDialog.isShowing()) {
			this.progressDialog.getProgressDialog().dismiss();
		}

		// A null title or description hides that view rather than leaving old text.
		if (title != null) {
			this.titleView.setText(title);
			this.titleView.setVisibility(View.VISIBLE);
		} else {
			this.titleView.setVisibility(View.GONE);
		}

		this.resultImage.setVisibility(View.VISIBLE);

		if (descr != null) {
			this.descriptionView.setText(descr);
			this.descriptionView.setVisibility(View.VISIBLE);
		} else {
			this.descriptionView.setVisibility(View.GONE);
		}

		// Switches the card icon to the grey image and restarts the grey animation to mark the
		// failure.
		this.dnieImage.setImageResource(R.drawable.dni30_grey_peq);

		this.dnieImage.setVisibility(View.VISIBLE);
		this.dnieImage.startAnimation(this.greyAnimation);
	}

	@Override
	public void doNotify(final sign_callback_notify msg) {
		// If msg matches none of the cases, a null status is posted. A null msg throws
		// NullPointerException in the switch.
		String newMsg = null;
		switch (msg) {
			case SIGNATURE_INIT:
				newMsg = this.getString(R.string.lib_sign_process_init);
				break;

			case SIGNATURE_UPDATE:
				 newMsg = this.getString(R.string.lib_sign_process_update);
			 break;

			case SIGNATURE_START:
				newMsg = this.getString(R.string.lib_sign_process_start);
			 break;

			 case SIGNATURE_DONE:
				 newMsg = this.getString(R.string.lib_sign_process_done);
			 break;
		}
		NfcUiHandler.showStatus(this.uiHandler, newMsg);
	}

	/**
	 * Default titles and descriptions are filled in only when showDialog is true. Otherwise a null
	 * title or message reaches the UI as null.
	 */
	public void updateInfo(final NFCCommReaderFragment.NFCCommReaderFragmentListener.NFC_callback_notify nfc_callback_notify, final String title, final String message) {

		String newTitle = null;
		String newMsg = null;
		switch (nfc_callback_notify) {
			case ERROR:

				// Capturamos error de PIN bloqueado
				if (message != null && message.equalsIgnoreCase("DNI_PASSWORD_ERROR_PIN_LOCKED")) {
					newMsg = this.getString(R.string.lib_dni_password_error_pin_locked);
				} else {
					newMsg = message;
				}

				if (title != null) {
					// Notification has a custom title.
					newTitle = title;
				} else if (this.showDialog) {
					// Use the default title when we have to show the dialog
					newTitle = this.getString(R.string.lib_result_fail_title);
				}

				// The default description applies only to a null message, so the locked-PIN text
				// is never overwritten.
				if (message == null && this.showDialog) {
					// Use the default description when we have to show the dialog
					newMsg = this.getString(R.string.lib_result_fail_description);
				}

				this.HandleError(newTitle, newMsg);
			break;

			// Process initialization
			case NFC_TASK_INIT:
				// Posted before startTask, and the handler runs posts in order, so the icon is
				// prepared before the title is shown.
				NfcUiHandler.prepareTask(this.uiHandler);

				if (title != null) {
					// Notification has a custom title.
					newTitle = title;
				} else if (this.showDialog) {
					// Use the default title when we have to show the dialog
					newTitle = this.getString(R.string.lib_process_title);
				}

				NfcUiHandler.startTask(this.uiHandler, newTitle, message);

				break;

			// Process update notification.
			case NFC_TASK_UPDATE:
				// Title and message are passed as given; no default title is applied here.
				NfcUiHandler.updateTask(this.uiHandler, title, message);

				break;

			// Process finished.
			case NFC_TASK_DONE:
				// Unlike the other cases, finishTask touches the views immediately on the calling
				// thread rather than through the handler. This case must therefore be delivered on
				// the UI thread.
				NfcUiHandler.finishTask(this.uiHandler);

				break;

			// NFC reading is finished.
			case NFC_TASK_FINISHED:
				NfcUiHandler.finishReading(this.uiHandler);
				break;

			// Final process started.
			case FINAL_TASK_INIT:
				if (title != null) {// Notification has a custom title.
					newTitle = title;
				} else if (this.showDialog) {
					// Use the default title when we have to show the dialog
					newTitle = this.getString(R.string.lib_final_process);
				}

				NfcUiHandler.startFinalTask(this.uiHandler, newTitle, message);
				break;

			// Ends the final stage the same way as NFC_TASK_DONE.
			case FINAL_TASK_DONE:
				NfcUiHandler.finishTask(this.uiHandler);
				break;

			// NFC reader enabled.
			case ENABLE_NFC_READER:
				NfcUiHandler.enableReader(this.uiHandler);
				break;

			// NFC reader closed.
			case READER_CLOSE:
				NfcUiHandler.resetView(this.uiHandler);
				break;
		}
	}

	/**
	 * Set the text color for this dialog.
	 * @param color Text color.
	 */
	public void setTextColor(final int color) {
		this.textColor = color;
	}

	/** Set the dialog to show the progress bar.
	 * @param dialog Progress dialog.
	 * @param showDialog Defines whether the dialog is shown.
	 */
	public void setDialog(final ProgressDialogUI dialog, final boolean showDialog) {
		this.progressDialog = dialog;
		this.showDialog = showDialog;
		this.setProgressBarEnabled(false);
	}

	/**
	 * Same as the three-argument form with a null title.
	 */
	public void updateInfo(final NFCCommReaderFragment.NFCCommReaderFragmentListener.NFC_callback_notify nfc_callback_notify, final String message) {
    	this.updateInfo(nfc_callback_notify, null, message);
	}

	/**
	 * Same as above with a null message, which on ERROR with showDialog gives the default
	 * description.
	 */
	public void updateInfo(final NFCCommReaderFragment.NFCCommReaderFragmentListener.NFC_callback_notify nfc_callback_notify) {
    	this.updateInfo(nfc_callback_notify, null);
	}

	@Override
	public View onCreateView(@NotNull final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		new DebugLogger("NFCCommunicationFragment");

		final View view = inflater.inflate(R.layout.lib_nfc_communication, container, false);

		// The second argument is ignored. The handler must be built after progressBarEnabled and
		// the dialog settings are final.
		this.uiHandler = new NfcUiHandler(view, 0);

		this.titleView = view.findViewById(R.id.nfcCommTitle);
		this.descriptionView = view.findViewById(R.id.nfcCommDescription);

		// Se establece el tipo de letra
		Typeface tf = this.typeface;
		if (tf == null) {
			tf = Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL);
		}

		this.titleView.setTypeface(tf);
		this.titleView.setTextColor(this.textColor);

		this.descriptionView.setTypeface(tf);
		this.descriptionView.setTextColor(this.textColor);

		this.resultImage = view.findViewById(R.id.nfcCommResultImg);
		this.dnieImage = view.findViewById(R.id.dnieImg);

		// getActivity is non-null here because onCreateView runs only while the fragment is
		// attached.
		this.greyAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.dnie30_grey);

		// Posted rather than applied directly, so the initial view state is set after this method
		// returns the view.
		NfcUiHandler.resetView(this.uiHandler);

		return view;
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	/**
	 * Set up the progress bar enabled flag.
	 * @param bar Progress bar.
	 */
	public void setProgressBarEnabled(final boolean bar) {
		progressBarEnabled = bar;
	}

	/**
	 * Set up the text type.
	 * @param tf Text type.
	 */
	public void setTextTypeFace(final Typeface tf) {
		typeface = tf;
	}

	/**
	 * Set whether the text messages must be shown.
	 * @param showText {@code true} if must show the text messages, {@code false} in another case.
	 */
	public void showTextMessages(final boolean showText) {
		textMessagesEnabled = showText;
	}

	/** Handler to update the progress bar and display the status text. */
	public final class NfcUiHandler {
		/** Handler. */
		private final Handler handler;

		/** Current context. */
		private final Context context;

		/** Progress bar. */
		private ProgressBar progressBar;

		/** Fragment this handler shows the status in. */
		final NFCCommunicationFragment fragment;

		/**
		 * Creates an instance of this class; the second argument is not used.
		 *
		 * @param view Parent view of the progress bar and the text.
		 * @param unused Not used.
		 */
		public NfcUiHandler(final View view, final int unused) {
			this(view);
		}

		/**
		 * Creates an instance of this class associated with the progress bar
		 * and the status text of the given view.
		 *
		 * @param view Parent view of the progress bar and the text.
		 */
		private NfcUiHandler(final View view) {
			this.context = view.getContext();
			this.fragment = NFCCommunicationFragment.this;
			// A Handler built with no arguments uses the Looper of the creating thread. Built in
			// onCreateView, it runs every post on the main thread, in the order posted.
			this.handler = new Handler();

			// Read once here. The bar is never looked up if the flag is false at this point.
			if (getProgressBarEnabled(NFCCommunicationFragment.this)) {
				this.progressBar = view.findViewById(R.id.progressRead);
			}
		}

		/**
		 * Waits for the next time progress bar updating and displays
		 * the given message.
		 *
		 * @param title Title of the progress dialog.
		 * @param description Status message to display.
		 */
		private void postMessage(final String title, final String description) {
			// Queued on the handler, so it runs later on the UI thread, after any runnables posted
			// earlier.
			this.handler.post(new IncrementNfcProgressRunnable(this, title, description));
		}

		/**
		 * Updates the status text and shows it.
		 *
		 * @param message
		 *            Status message to display.
		 */
		public static void showStatus(final NfcUiHandler uiHandler, final String message) {
			uiHandler.postMessage(null, message);
		}

		/**
		 * Show and reset the progress bar, set the text status empty and show
		 * the process title.
		 *
		 * @param title Progress title.
		 * @param description Status message to display.
		 */
		public static void startTask(final NfcUiHandler uiHandler, final String title, final String description) {
			uiHandler.handler.post(new UpdateNfcProgressRunnable(uiHandler, title, description));
		}

		/**
		 * Get the current context.
		 * @param uiHandler Handler.
		 * @return The context.
		 */
		public static Context getContext(final NfcUiHandler uiHandler) {
			return uiHandler.context;
		}

		/**
		 * Updates the status text and increments the progress bar.
		 *
		 * @param title Title of the progress dialog.
		 * @param message Status message to display.
		 */
		public static void updateTask(final NfcUiHandler uiHandler, final String title, final String message) {
			uiHandler.postMessage(title, message);
		}

		/**
		 * Get the progress bar.
		 * @param uiHandler Handler.
		 * @return The progress bar.
		 */
		public static ProgressBar getProgressBar(final NfcUiHandler uiHandler) {
			return uiHandler.progressBar;
		}

		/**
		 * Show final message before complete the process and close the progress
		 * bar when it is finished.
		 *
		 * @param title Title of the progress dialog.
		 * @param message Final log message to display.
		 */
		public static void startFinalTask(final NfcUiHandler uiHandler, final String title, final String message) {
			uiHandler.postMessage(title, message);
		}

		/**
		 * Show 'NFC locked' indicator.
		 * @param uiHandler Handler.
		 */
		public static void resetView(final NfcUiHandler uiHandler) {
			uiHandler.handler.post(new ShowNfcCloseRunnable(uiHandler));
		}

		/**
		 * Show NFC reading indicator.
		 * @param uiHandler Handler.
		 */
		public static void enableReader(final NfcUiHandler uiHandler) {
			uiHandler.handler.post(new NfcDisabledDialogRunnable(uiHandler));
		}

		/**
		 * Prepare DNIe icon for reading process.
		 * @param uiHandler Handler.
		 */
		public static void prepareTask(final NfcUiHandler uiHandler) {
			uiHandler.handler.post(new ShowNfcReadRunnable(uiHandler));
		}

		/**
		 * Fill and hide the progress bar, or dismiss the progress dialog.
		 * @param uiHandler Handler.
		 */
		public static void finishTask(final NfcUiHandler uiHandler) {
			// Reads the flag at call time and dereferences progressBar. The flag must therefore
			// match what it was when this handler was built.
			if (getProgressBarEnabled(uiHandler.getFragment())) {
				uiHandler.progressBar.setProgress(uiHandler.progressBar.getMax());
				uiHandler.progressBar.setVisibility(View.GONE);
			} else if (getProgressDialog(uiHandler.getFragment()) != null){
				getProgressDialog(uiHandler.getFragment()).getProgressDialog().dismiss();
			}
		}

		/**
		 * Update DNIe icon showing final status.
		 * @param uiHandler Handler.
		 */
		public static void finishReading(final NfcUiHandler uiHandler) {
			uiHandler.handler.post(new HideNfcStatusRunnable(uiHandler));
		}

		/**
		 * Get the fragment that owns this handler.
		 * @return The enclosing fragment.
		 */
		private NFCCommunicationFragment getFragment() {
			return NFCCommunicationFragment.this;
		}
	}
}
