package net.cyritro.libuniversiaet.utils

/**
 * Holds what to open and for which widget, plus optional PDF preview details.
 */
class EtOpeningParams constructor(
    val mDestinyType: String,
    val mWidgetName: String,
    pdfTitle: String?,
    pdfUrl: String?
) {
    /**
     * Calling toString on a null argument gives the text "null", so these two values are never
     * null.
     */
    val mPdfPreviewTitle = pdfTitle.toString()
    val mPdfPreviewFileUrl = pdfUrl.toString()
}
