/*
 * Keeps one RelationResponse as a JSON string in shared preferences: setRelations serialises it
 * with Gson, and getRelations parses it back again on every call.
 */
package com.valvadex.dxcommon.manager

import com.valvadex.dxcommon.data.RelationResponse
import com.valvadex.dxcommon.util.SharedPrefUtil
import com.google.gson.Gson

object AppRelationManager {
    var SPRelations: String by SharedPrefUtil("KEY_RELATION", "")

    fun getRelations(): RelationResponse? {
        // An empty or malformed stored string yields null rather than an exception.
        return try {
            Gson().fromJson<RelationResponse>(SPRelations, RelationResponse::class.java)
        } catch (e: Exception) {
            null
        }
    }

    fun setRelations(response: RelationResponse?) {
        SPRelations = Gson().toJson(response)
    }
}
