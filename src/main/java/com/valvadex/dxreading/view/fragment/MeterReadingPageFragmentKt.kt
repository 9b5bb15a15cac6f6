package com.valvadex.dxreading.view.fragment
