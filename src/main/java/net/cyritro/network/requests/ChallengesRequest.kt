/*
 * Passes the access token to BaseRequest and declares no fields of its own.
 */
package net.cyritro.network.requests

class ChallengesRequest(accessToken: String?) : BaseRequest(accessToken)
