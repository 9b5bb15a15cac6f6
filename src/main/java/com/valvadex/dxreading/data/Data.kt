/*
 * Holds a file's name, type, numeric id and short URL together.
 */
package com.valvadex.dxreading.data

data class Data(
        val fileName: String,
        val fileType: String,
        val id: Int,
        val shortUrl: String
)
