/*
 * Shows and hides a message card placed inside an existing view hierarchy, filling in its title,
 * message, status icon, up to three action buttons and an optional progress bar. A MensajeModal
 * can only be made through Builder, whose setters write straight into the single instance it
 * holds. mostrarMensaje runs ocultarMensaje and then showMessage, which makes the card visible and
 * then runs each setup step in turn, reading the fields the builder set. OnVisibleListener hears
 * false from ocultarMensaje and true at the end of showMessage.
 */
package es.seldatro.android.commons.utils.view

import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import es.seldatro.android.commons.core.CommonsBase
import es.seldatro.android.commons.utils.R
import es.seldatro.android.commons.utils.typeface.TypeFaceProvider

/**
 * The constructor is private, so only the nested Builder creates instances. rootView must contain
 * the card, title, message, icon and three button ids, because the unchecked casts throw if a
 * lookup returns null. progressBarLoading may be absent.
 */
class MensajeModal private constructor(private val rootView: View) {

    private var title: String? = null
    private var message: String? = null
    private var acceptOnClickListener: View.OnClickListener? = null
    private var cancelOnClickListener: View.OnClickListener? = null
    private var helpOnClickListener: View.OnClickListener? = null
    /**
     * INFO_NONE hides the icon entirely. Any other level shows it with a matching image and
     * background.
     */
    private var infoLevel = INFO_LEVEL.INFO_NONE
    private var onVisibleListener: OnVisibleListener? = null
    private var showProgress: Boolean = false

    enum class INFO_LEVEL {
        INFO_NONE,
        INFO_ERROR,
        INFO_OK,
        INFO_NORMAL,
        INFO_WARNING
    }

    /**
     * The button is shown only when a listener is set. A click hides the card first and then
     * passes the button itself to the listener.
     */
    private fun setupAcceptButton() {
        val button = rootView.findViewById<View>(R.id.buttonAceptar) as Button
        button.visibility = if (acceptOnClickListener != null) View.VISIBLE else View.GONE
        if (acceptOnClickListener != null) {
            button.setOnClickListener {
                // The card is hidden directly rather than through ocultarMensaje, so
                // OnVisibleListener gets no false call when a button is clicked.
                rootView.findViewById<View>(R.id.frameCardViewMessage).visibility = View.GONE
                acceptOnClickListener!!.onClick(button)
            }
        }
        button.setTextColor(Color.WHITE)
        // The background is rebuilt on every show, so a change to the resources manager's primary
        // colour appears the next time the card opens.
        button.background = DrawableUtils.getDrawableRoundedButton(rootView.context)
    }

    /**
     * Follows the same pattern as setupAcceptButton, using buttonCancelar and
     * cancelOnClickListener.
     */
    private fun setupCancelButton() {
        val button = rootView.findViewById<View>(R.id.buttonCancelar) as Button
        button.visibility = if (cancelOnClickListener != null) View.VISIBLE else View.GONE
        if (cancelOnClickListener != null) {
            button.setOnClickListener {
                rootView.findViewById<View>(R.id.frameCardViewMessage).visibility = View.GONE
                cancelOnClickListener!!.onClick(button)
            }
        }
        button.setTextColor(Color.WHITE)
        button.background = DrawableUtils.getDrawableRoundedButton(rootView.context)
    }

    /**
     * Follows the same pattern as setupAcceptButton, using buttonAyuda and helpOnClickListener.
     */
    private fun setupHelpButton() {
        val button = rootView.findViewById<View>(R.id.buttonAyuda) as Button
        button.visibility = if (helpOnClickListener != null) View.VISIBLE else View.GONE
        if (helpOnClickListener != null) {
            button.setOnClickListener {
                rootView.findViewById<View>(R.id.frameCardViewMessage).visibility = View.GONE
                helpOnClickListener!!.onClick(button)
            }
        }
        button.setTextColor(Color.WHITE)
        button.background = DrawableUtils.getDrawableRoundedButton(rootView.context)
    }

    private fun setupIcon() {
        val imageViewIcon = rootView.findViewById<View>(R.id.imageViewIcon) as ImageView
        imageViewIcon.visibility = if (infoLevel != INFO_LEVEL.INFO_NONE) View.VISIBLE else View.GONE
        // INFO_ERROR and INFO_WARNING share ic_dialog_alert, and INFO_OK and INFO_NORMAL share
        // ic_dialog_info. Within each pair, only the background colour tells them apart.
        when (infoLevel) {
            MensajeModal.INFO_LEVEL.INFO_ERROR -> {
                imageViewIcon.setImageResource(android.R.drawable.ic_dialog_alert)
                imageViewIcon.setBackgroundColor(ContextCompat.getColor(imageViewIcon.context, R.color.error_background))
            }
            MensajeModal.INFO_LEVEL.INFO_OK -> {
                imageViewIcon.setImageResource(android.R.drawable.ic_dialog_info)
                imageViewIcon.setBackgroundColor(ContextCompat.getColor(imageViewIcon.context, R.color.ok_background))
            }
            MensajeModal.INFO_LEVEL.INFO_WARNING -> {
                imageViewIcon.setImageResource(android.R.drawable.ic_dialog_alert)
                imageViewIcon.setBackgroundColor(ContextCompat.getColor(imageViewIcon.context, R.color.warning_background))
            }
            MensajeModal.INFO_LEVEL.INFO_NORMAL -> {
                imageViewIcon.setImageResource(android.R.drawable.ic_dialog_info)
                imageViewIcon.setBackgroundColor(ContextCompat.getColor(imageViewIcon.context, R.color.info_background))
            }
            else -> {
            }
        }
    }

    private fun setupMessage() {
        val textViewMessage = rootView.findViewById<View>(R.id.textViewMessage) as TextView
        // A null or empty message hides the view. A message made only of spaces still counts as
        // text and is shown.
        if (thereIsMessage()) {
            textViewMessage.visibility = View.VISIBLE
            textViewMessage.text = message
            // Linkify scans the text already set, so it has to run after the text is assigned. It
            // turns web URLs, email addresses and phone numbers into link spans.
            Linkify.addLinks(textViewMessage, Linkify.WEB_URLS or Linkify.EMAIL_ADDRESSES or Linkify.PHONE_NUMBERS)
            // Without LinkMovementMethod the link spans would be drawn but would not respond to
            // taps.
            textViewMessage.movementMethod = LinkMovementMethod.getInstance()
        } else {
            textViewMessage.visibility = View.GONE
        }
    }

    private fun setupProgressBar() {
        val progressBar = rootView.findViewById<View>(R.id.progressBarLoading)
        // The safe call lets layouts without progressBarLoading work, since findViewById then
        // returns null.
        progressBar?.visibility = if (showProgress) View.VISIBLE else View.GONE
    }

    private fun setupTitle() {
        val textViewTitle = rootView.findViewById<View>(R.id.textViewTitle) as TextView
        if (thereIsTitle()) {
            textViewTitle.visibility = View.VISIBLE
            textViewTitle.text = title
        } else {
            textViewTitle.visibility = View.GONE
        }
    }

    private fun showMessage() {
        // The card is made visible before its contents are filled in. Everything runs on the
        // calling thread, so the user sees only the finished result.
        rootView.findViewById<View>(R.id.frameCardViewMessage).visibility = View.VISIBLE

        // A failure in the font override, such as a missing layoutMessage or a problem with the
        // typeface provider, is swallowed. The message still shows in the default font.
        try {
            val layoutMessage = rootView.findViewById<View>(R.id.layoutMessage)
            TypeFaceProvider.overrideFonts(
                    rootView.context, layoutMessage,
                    CommonsBase.getTypeFaceProvider().getFontRegular())
        } catch (e: Exception) {
        }

        this.setupTitle()
        this.setupMessage()
        this.setupIcon()
        this.setupAcceptButton()
        this.setupCancelButton()
        this.setupHelpButton()
        this.setupProgressBar()

        // The listener is notified only after every view has been set up.
        if (onVisibleListener != null) {
            onVisibleListener!!.onVisible(true)
        }
    }

    private fun thereIsMessage(): Boolean {
        return message != null && message!!.isNotEmpty()
    }

    private fun thereIsTitle(): Boolean {
        return title != null && title!!.isNotEmpty()
    }

    /**
     * Because ocultarMensaje runs first, the listener gets false and then true on every call, even
     * when the card was already hidden.
     */
    fun mostrarMensaje() {
        ocultarMensaje()
        showMessage()
    }

    fun ocultarMensaje() {
        val frameCardViewMessage = rootView.findViewById<View>(R.id.frameCardViewMessage)
        // The guard only skips a redundant visibility change. The listener below is notified
        // either way.
        if (frameCardViewMessage.visibility != View.GONE) {
            frameCardViewMessage.visibility = View.GONE
        }

        if (onVisibleListener != null) {
            onVisibleListener!!.onVisible(false)
        }
    }

    interface OnVisibleListener {
        fun onVisible(value: Boolean)
    }

    /**
     * rootView is also used to resolve string resource ids in the Int setters.
     */
    class Builder(val rootView: View) {
        /**
         * The modal is created eagerly and build returns this same object, not a copy. Setter
         * calls made after build still change a modal that is already in use, and the change
         * appears on its next mostrarMensaje.
         */
        val mensajeModal: MensajeModal = MensajeModal(rootView)

        /**
         * The string is resolved right away through rootView's resources, so an unknown id throws
         * Resources.NotFoundException here rather than at show time.
         */
        fun setMessage(value: Int): Builder {
            this.mensajeModal.message = rootView.resources.getString(value)
            return this
        }

        fun setTitle(value: Int): Builder {
            this.mensajeModal.title = rootView.resources.getString(value)
            return this
        }

        /**
         * Passing null or an empty string hides the message view when the card is shown.
         */
        fun setMessage(value: String?): Builder {
            this.mensajeModal.message = value
            return this
        }

        /**
         * Passing null or an empty string hides the title view when the card is shown.
         */
        fun setTitle(value: String?): Builder {
            this.mensajeModal.title = value
            return this
        }

        fun build(): MensajeModal {
            return this.mensajeModal
        }

        /**
         * Passing null hides the accept button when the card is shown.
         */
        fun setAcceptOnClickListener(value: View.OnClickListener?): Builder {
            this.mensajeModal.acceptOnClickListener = value
            return this
        }

        fun setCancelOnClickListener(value: View.OnClickListener?): Builder {
            this.mensajeModal.cancelOnClickListener = value
            return this
        }

        fun setHelpOnClickListenerer(value: View.OnClickListener?): Builder {
            this.mensajeModal.helpOnClickListener = value
            return this
        }

        fun setInfoLevel(value: INFO_LEVEL): Builder {
            this.mensajeModal.infoLevel = value
            return this
        }

        /**
         * Only one listener is held. A later call replaces the earlier one.
         */
        fun setOnVisibleListener(value: OnVisibleListener): Builder {
            this.mensajeModal.onVisibleListener = value
            return this
        }

        /**
         * Read by setupProgressBar. The progress bar stays hidden unless this is set to true.
         */
        fun setShowProgress(value: Boolean): Builder {
            this.mensajeModal.showProgress = value
            return this
        }
    }

    companion object {

        private const val TAG = "MensajeModal"
    }
}
