/*
 * Carries an upload reply as a list of Data items plus integer error and total fields.
 */
package com.valvadex.dxreading.data

data class UploadFileResponse(
    val data: List<Data>,
    val error: Int,
    val total: Int
)
