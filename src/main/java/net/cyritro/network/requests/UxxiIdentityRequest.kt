/*
 * Request that carries only an access token, which is passed to BaseRequest.
 */
package net.cyritro.network.requests

class UxxiIdentityRequest(accessToken: String?) : BaseRequest(accessToken)
