/*
 * Holds a session report and a label; reset clears both along with the inherited payload.
 */
package com.oblevex.justinmobile.obscured

class SessionState : BaseState() {
    var session: OpResultReport? = null
    var label: String? = null

    override fun reset() {
        label = null
        payload = null
        session = null
    }

}
