package com.valvadex.camerax.view
