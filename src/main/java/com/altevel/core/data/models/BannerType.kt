package com.altevel.core.data.models

import com.altevel.core.R

/**
 * The banners a module shows: icon, text, optional title, and whether it is an info or a
 * success banner (else an error).
 */
enum class BannerType(
    val icon: Int,
    val text: Int,
    val title: Int?,
    val info: Boolean,
    val success: Boolean,
) {
    NOCONNECTION(R.drawable.ic_banner_error, R.string.banner_no_connection, null, false, false),
    INFOSURVEYSUCCESS(R.drawable.ic_banner_info, R.string.banner_info_survey, null, true, false),
    SENDSURVEYSUCCESS(R.drawable.ic_banner_success, R.string.banner_send_survey_success, null, false, true),
}
