/*
 * Collects the details for a help form through the nested Builder and turns them into an Intent
 * that opens HelpActivity, either plainly or for a result. The Builder creates one HelpHelper when
 * it is itself created and writes each setter straight into it. build hands back that same
 * instance, so later setter calls on the builder still change a helper already returned. Each show
 * call runs getIntentShow, which resolves the title string, picks a form key from the form type
 * and copies the contact fields into a fresh HelpRequest extra.
 */
package es.seldatro.android.tui.ui.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import es.seldatro.android.tui.R;
import es.seldatro.android.tui.network.objects.requests.HelpRequest;
import es.seldatro.android.tui.ui.HelpActivity;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

public class HelpHelper {
    /**
     * The Builder keeps the caller's map itself rather than a copy, so changes the caller makes
     * later are seen by the next intent built.
     */
    private HashMap<String, String> additional;
    private String document;
    private String email;
    private String fullname;
    private String mailbox;
    private String phone;
    private Boolean stillNeedHelp;
    private String subject;
    /**
     * When this is left unset, getIntentShow treats it like FORMULARIO_AYUDA_TUS, because only the
     * enrolment value is tested for.
     */
    private TipoFormulario tipoFormulario;

    public enum TipoFormulario {
        FORMULARIO_AYUDA_ENROLMENT,
        FORMULARIO_AYUDA_TUS
    }

    @NotNull
    private Intent getIntentShow(Context context, int resourceTitleDefault) {
        Intent intent = new Intent(context, HelpActivity.class);
        intent.putExtra("TITLE", context.getString(resourceTitleDefault));
        // Only FORMULARIO_AYUDA_ENROLMENT gives "HELP_FORM_ENROLLMENT". Both FORMULARIO_AYUDA_TUS
        // and null give "HELP_FORM_TUS".
        intent.putExtra("FORM", tipoFormulario == TipoFormulario.FORMULARIO_AYUDA_ENROLMENT ? "HELP_FORM_ENROLLMENT" : "HELP_FORM_TUS");
        // A new request is built on every call, so intents from repeated calls do not share one
        // request object.
        HelpRequest helpRequest = new HelpRequest();
        helpRequest.setEmail(this.email);
        helpRequest.setFullname(this.fullname);
        helpRequest.setMailbox(this.mailbox);
        helpRequest.setSubject(this.subject);
        helpRequest.setPhone(this.phone);
        helpRequest.setDocument(this.document);
        helpRequest.setAdditional(this.additional);
        intent.putExtra("HELP", helpRequest);
        return intent;
    }

    public void show(Context context) {
        context.startActivity(getIntentShow(context, R.string.buttonTextAyuda));
    }

    /**
     * The result comes back to this activity's onActivityResult, tagged with requestCode so it can
     * be told apart from other launches.
     */
    public void showForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(getIntentShow(activity, R.string.buttonTextAyuda), requestCode);
    }

    public static class Builder {
        /**
         * This is public and final, so callers can reach the helper being filled without calling
         * build.
         */
        public final HelpHelper helper = new HelpHelper();

        public Builder setTipoFormulario(TipoFormulario tipoFormulario) {
            helper.tipoFormulario = tipoFormulario;
            return this;
        }

        public Builder setSubject(String subject) {
            helper.subject = subject;
            return this;
        }

        public Builder setEmail(String email) {
            helper.email = email;
            return this;
        }

        public Builder setFullname(String fullname) {
            helper.fullname = fullname;
            return this;
        }

        public Builder setMailbox(String mailbox) {
            helper.mailbox = mailbox;
            return this;
        }

        public Builder setPhone(String phone) {
            helper.phone = phone;
            return this;
        }

        public Builder setStillNeedHelp(boolean stillNeedHelp) {
            helper.stillNeedHelp = Boolean.valueOf(stillNeedHelp);
            return this;
        }

        public Builder setDocument(String document) {
            helper.document = document;
            return this;
        }

        public Builder setAdditional(HashMap<String, String> additional) {
            helper.additional = additional;
            return this;
        }

        /**
         * This returns the same instance on every call and does not make a copy.
         */
        public HelpHelper build() {
            return helper;
        }
    }
}
