package com.valvadex.waterhub.data

import com.valvadex.dxcommon.data.UserDuty

data class LoginResult(val result: Int = 0, val dutyList: List<UserDuty>?)
