/*
 * Carries a login result code, success by default, and an optional duty list.
 */
package com.valvadex.waterhub.data

import com.valvadex.dxcommon.data.UserDuty
import com.valvadex.dxcommon.manager.RESULT_SUCC

data class LoginResult(val result: Int = RESULT_SUCC, val dutyList: List<UserDuty>?)
