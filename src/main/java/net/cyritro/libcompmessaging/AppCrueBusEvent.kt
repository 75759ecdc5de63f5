/*
 * Base for every bus event here, holding a message and the class name of whoever posted it.
 * Copying takes only message, and a null source gives a null message.
 */
package net.cyritro.libcompmessaging

abstract class AppCrueBusEvent {
    open var message: String? = null
    var packageSender: String? = null
    constructor()
    constructor(mMessage: String?) { this.message = mMessage }
    constructor(other: AppCrueBusEvent?) { message = other?.message }

    override fun toString(): String { return "AppCrueBusEvent{mMessage='$message'} -- " }
}
