/*
 * Ties each keypad button to a numeric KEY, a label to display and its layout view id. Digits use
 * their own value as KEY.
 */
package com.valvadex.dxreading.widget

import com.valvadex.dxreading.R

enum class SectorButtonEnum (var KEY:Int, var VALUE:String, var ID:Int) {

    NUM_1(1, "1", R.id.num_1),
    NUM_2(2, "2", R.id.num_2),
    NUM_3(3, "3", R.id.num_3),
    NUM_4(4, "4", R.id.num_4),
    NUM_5(5, "5", R.id.num_5),
    NUM_6(6, "6", R.id.num_6),
    NUM_7(7, "7", R.id.num_7),
    NUM_8(8, "8", R.id.num_8),
    NUM_9(9, "9", R.id.num_9),
    NUM_0(0, "0", R.id.num_0),
    /**
     * Function keys take KEY values 10 to 13, so they never collide with a digit's KEY.
     */
    NUM_CLEAR(10, "清除", R.id.fun_clear),
    NUM_STATUS(11, "状态", R.id.fun_status),
    NUM_NEXT(12, "下一项", R.id.fun_next),
    NUM_TAKE_PHOTO(13, "拍照", R.id.fun_takephoto),

}
