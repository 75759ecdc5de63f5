/*
 * Shows modal Android alert dialogs for picking one certificate from an array, or for telling the
 * user that none is available, while the calling thread blocks until the user answers. Each public
 * method creates an AlertDialog.Builder with the shared theme, posts the dialog construction to
 * the UI thread of the shared static activity, and then waits on this object's monitor. The button
 * or list-item listeners store the outcome in selection and call notifyAll on the same object. The
 * waiting thread then dismisses the stored dialog and, for a selection, returns the chosen index
 * or -1. Because the caller blocks until a listener runs on the UI thread, these methods must be
 * called from another thread.
 */
package es.gob.torlelor.dniedroid.gui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import es.dniedroidfnmt.R;

import java.security.cert.X509Certificate;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x500.style.BCStyle;
import org.bouncycastle.asn1.x500.style.IETFUtils;

/**
 * Clase para la selección de certificados
 */
public final class CertificateUI extends BaseUI {

    /**
     * Diálogo activo.
     */
    private AlertDialog dialog = null;

    /**
     * Seleccion de certificados.
     */
    private int selection;

    /**
     * Construye los diálogos de selección de un certificado.
     *
     * @param activity Un contexto (una actividad Android).
     */
    public CertificateUI(final Activity activity) {
        super("CertificateUI");
        // Replaces the static activity shared by every BaseUI subclass, so the activity assigned
        // last is the one used for all dialogs.
        appContext = activity;
        // -1 stands for no choice, which is the same value the Cancel button stores.
        this.selection = -1;
    }

    /**
     * Devuelve el diálogo activo.
     *
     * @param parent Diálogos de selección de certificado.
     * @return El diálogo activo.
     */
    public static AlertDialog getDialog(final CertificateUI parent) {
        return parent.dialog;
    }

    /**
     * Muestra un diálogo que informa de que no hay ningún certificado disponible.
     */
    public void noCertificateAvailableAlert() {

        final AlertDialog.Builder builder;
        // A theme of -1 is the unset marker and selects the platform's default dialog theme; any
        // other value is passed on as a theme resource id.
        if (theme == -1) {
            builder = new AlertDialog.Builder(appContext);
        } else {
            builder = new AlertDialog.Builder(appContext, theme);
        }

        // The monitor is taken before posting to the UI thread, so the OK listener, which also
        // locks this object, cannot call notifyAll before this thread reaches wait and releases
        // the monitor.
        synchronized (this) {
            final CertificateUI ui = this;
            final AlertDialog.Builder dialogBuilder = builder;
            appContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        dialogBuilder.setTitle(appContext.getString(R.string.lib_certificate_dialog_no_available_title));
                        dialogBuilder.setMessage(appContext.getString(R.string.lib_certificate_dialog_no_available_description));
                        dialogBuilder.setIcon(R.drawable.alert_dialog_icon);
                        // The dialog is not cancelable, so back or an outside tap cannot close it
                        // without a notify, which would leave the caller waiting.
                        dialogBuilder.setCancelable(false);
                        dialogBuilder.setPositiveButton(R.string.lib_dialog_ok,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(final DialogInterface even, final int id) {
                                        synchronized (ui) {
                                            ui.notifyAll();
                                        }
                                    }
                                });
                        // The dialog is stored on the object so the waiting thread, not the UI
                        // thread, dismisses it after waking.
                        setDialog(ui, dialogBuilder.create());
                        getDialog(ui).show();
                    }
                    catch (Error e) {
                        logger.logDebug(String.format(appContext.getString(R.string.lib_certificate_dialog_error_no_available_exception), e.getMessage()));
                    }
                }
            });
            try {
                synchronized (this) {
                    // wait releases the monitor while blocked, and the nested synchronized block
                    // on the same object is harmless because Java locks are reentrant.
                    this.wait();
                }
                dialog.dismiss();
            } catch (final InterruptedException ex) {
                // An interruption is rethrown unchecked, so the caller gets no result.
                throw new RuntimeException(ex);
            }
        }
    }

    /**
     * Muestra el diálogo para la selección del certificado
     *
     * @param certs certificados
     * @return posición del certificado elegido.
     */
    public int showCertificateSelectionDialog(final X509Certificate[] certs) {

        final AlertDialog.Builder builder;
        if (theme == -1) {
            builder = new AlertDialog.Builder(appContext);
        } else {
            builder = new AlertDialog.Builder(appContext, theme);
        }

        // The inflater is taken on the calling thread and captured by the runnable.
        final LayoutInflater inflater = appContext.getLayoutInflater();

        synchronized (this) {
            final CertificateUI ui = this;
            appContext.runOnUiThread(new Runnable() {
                public void run() {
                    try {

                        builder.setTitle(appContext.getString(R.string.lib_certificate_dialog_select));
                        builder.setIcon(R.drawable.key_icon);
                        builder.setCancelable(false);

                        final View view = inflater.inflate(R.layout.lib_certificate_selection, null);

                        final ListView lv = view.findViewById(R.id.certificateList);
                        // Rows are rendered by CertificateAdapter in the order of certs, so a
                        // clicked position is an index into the caller's array.
                        lv.setAdapter(new CertificateAdapter(appContext, certs));
                        lv.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
                            public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
                                // The index is written and the caller woken under the same lock,
                                // so the caller sees the new value once wait returns.
                                synchronized (ui) {
                                    setSelection(ui, position);
                                    ui.notifyAll();
                                }
                            }
                        });

                        builder.setNegativeButton(R.string.lib_dialog_cancel,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(final DialogInterface even, final int id) {
                                        synchronized (ui) {
                                            // -1 tells the caller that the choice was cancelled.
                                            setSelection(ui, -1);
                                            ui.notifyAll();
                                        }
                                    }
                                });

                        builder.setView(view);

                        setDialog(ui, builder.create());

                        getDialog(ui).getWindow().setGravity(Gravity.CENTER);
                        getDialog(ui).show();
                    }
                    catch (Error e) {
                        logger.logDebug(appContext.getString(R.string.lib_certificate_dialog_error_select_exception) + e.getMessage());
                    }
                }
            });
            try {
                synchronized (this) {
                    this.wait();
                }
                dialog.dismiss();
            } catch (final InterruptedException ex) {
                throw new RuntimeException(ex);
            }
        }

        // This is the value stored by a listener: from 0 to certs.length - 1 for a chosen
        // certificate, or -1 after Cancel.
        return selection;
    }

    /**
     * Adaptador en el que se visualizan los certificados a elegir.
     */
    public final class CertificateAdapter extends ArrayAdapter<X509Certificate> {
        private final Activity activity;

        private final X509Certificate[] certificates;

        public CertificateAdapter(final Context context, final X509Certificate[] certificates) {
            // Resource 0 works here because getView is overridden and inflates its own row layout.
            super(context, 0, certificates);
            // The cast requires the context to be an Activity, whose inflater builds each row.
            this.activity = (Activity) context;
            this.certificates = certificates;
        }

        @Override
        public View getView(final int position, final View view, final ViewGroup parent) {
            final LayoutInflater inflater = activity.getLayoutInflater();
            final View rowView = inflater.inflate(R.layout.lib_certificate_item, null);
            // Colors and typeface are read from the enclosing object's BaseUI fields each time a
            // row is drawn, so later changes apply to rows drawn later.
            rowView.setBackgroundColor(backgroundColor);
            final TextView certItem = rowView.findViewById(R.id.certItem);
            final TextView certDesc = rowView.findViewById(R.id.certDescription);
            Typeface tf = typeface;
            // With no typeface set, a plain sans-serif face is used.
            if (tf == null){
                tf = Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL);
            }
            certItem.setTypeface(tf);
            certItem.setTextColor(textColor);
            certDesc.setTypeface(tf);
            certDesc.setTextColor(textColor);
            final X509Certificate c = certificates[position];
            // The subject string is parsed into an X500Name and only the first CN value is shown,
            // so a subject must contain a CN. For example, "CN=Test User, C=ES" gives the title
            // "Test User".
            certItem.setText(IETFUtils.valueToString(new X500Name(c.getSubjectDN().toString()).getRDNs(BCStyle.CN)[0].getFirst().getValue()));
            // The description shows the full subject string.
            certDesc.setText(certificates[position].getSubjectDN().toString());
            return rowView;
        }
    }

    /**
     * Establece la posición del certificado elegido.
     *
     * @param parent Diálogos de selección de certificado.
     * @param position Posición elegida.
     */
    public static void setSelection(final CertificateUI parent, final int position){
        parent.selection = position;
    }

    /**
     * Establece el diálogo activo.
     *
     * @param parent Diálogos de selección de certificado.
     * @param dialog Diálogo activo.
     */
    public static void setDialog(final CertificateUI parent, final AlertDialog dialog){
        parent.dialog = dialog;
    }

}
