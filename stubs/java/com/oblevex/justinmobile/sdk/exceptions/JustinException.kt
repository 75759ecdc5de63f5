// Stand-in for the JustIN mobile-key SDK's exception (outside code no registry serves): an error
// of the SDK, told by its numeric code (4xx process errors, 5xx device support and permissions).
package com.oblevex.justinmobile.sdk.exceptions

class JustinException(val errorCode: Int) : Exception("JustIN error $errorCode")
