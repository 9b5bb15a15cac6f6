/*
 * A serializable media entry of type code and path; autoplay stays false unless the three-argument
 * constructor sets it.
 */
package com.valvadex.camerax.data

import java.io.Serializable

class MediaInfo(var type: Int, var path: String) : Serializable {
    var autoplay = false

    constructor(type: Int, path: String, autoplay: Boolean) : this(type, path) {
        this.autoplay = autoplay
    }
}
