/*
 * Sends a GET to "site/logo/" followed by the site's remote id.
 */
package com.solravex.tesalocklibrary;

class SiteLogoRequest extends BaseWebServiceTask
{
    public SiteLogoRequest (DatabaseSite site)
    {
        super("site/logo/" + site.getRemoteId(), HttpRequestTask.HttpMethod.GET);
    }
}
