/*
 * Calls BaseRequest's no-argument constructor without an access token and adds no fields.
 */
package net.cyritro.network.requests

class OnboardInfoRequest : BaseRequest()
