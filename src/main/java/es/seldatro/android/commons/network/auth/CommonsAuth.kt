/*
 * A singleton holding settable, nullable references to a session helper and two auth task
 * implementations, all null until assigned.
 */
package es.seldatro.android.commons.network.auth

import es.seldatro.android.commons.network.helpers.ISessionHelper

object CommonsAuth{

    var authSessionHelper: ISessionHelper? = null
    var authTask: IAuthTask? = null
    var authAsyncTask: IAuthAsyncTask? = null

}
