/*
 * Callback through which contact rows report a click on an entry that has a location.
 */
package net.cyritro.features.contact.fragments

import net.cyritro.global.models.ContactLocations

interface IContactFragmentView
{
    fun onLocatedContactItemClick(contactLocations: ContactLocations?)
}
