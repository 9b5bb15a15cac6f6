/*
 * Holds one duty assignment: organization, duty type, identification value, optional org path and
 * roles.
 */
package com.valvadex.dxcommon.data

import com.valvadex.dxcommon.manager.AppUserManager

data class UserDuty(
    var id: Int = 0,
    val orgId: Int = 0,
    val dutyTypeId: String="",
    val identificationValue: Any,
    val orgPath: List<String>?,
    val roles:List<String>?
){
    /**
     * Appends each org path label plus '>', then the duty type label; a null path yields just that
     * label.
     */
    override fun toString(): String {
        val stringBuilder = StringBuilder()
        orgPath?.forEach {
            stringBuilder.append(AppUserManager.getLabel(TYPE_ORGS,it))
            stringBuilder.append(">")
        }
        stringBuilder.append(AppUserManager.getLabel(TYPE_DUTY_TYPE,dutyTypeId))

        return stringBuilder.toString()
    }
}
