/*
 * Builds a quarter-fan keypad anchored at a bottom corner of the screen: a lone 0 button near the
 * corner, then three rows of digit and function buttons laid on arcs of growing radius, all sized
 * from the display width. init() assembles everything into parentView, which starts hidden and is
 * toggled by showKeyBoard(). The corner side comes from MrSettingManager.SPKeyBoardRightHand, read
 * when layout params are built. Each click goes through buttonClick, which speaks digit labels
 * aloud and forwards recognised keys to the registered OnKeyboardClickLisenter.
 */
package com.valvadex.dxreading.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import com.valvadex.android.dxspeech.manager.DxOffLineSpeakManager
import com.valvadex.dxreading.R
import com.valvadex.dxreading.manager.MrSettingManager
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin

@SuppressLint("ResourceAsColor")
class DxSectorKeyboard : RelativeLayout {

    constructor(context: Context) : this(context, null) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init()
    }

    /**
     * Display pixel sizes captured in init(); every button size, radius and margin below is a
     * fraction of screenWidth, so the layout scales with width only.
     */
    private var screenWidth = 0
    private var screenHeight = 0

    private val BUTTON_TEXT_SIZE = 15f
    private val MARGIN = 0.08
    /**
     * Indexed by row of buttonRows; these three arrays need at least as many entries as there are
     * rows, or initButton fails with an index error.
     */
    private val BUTTON_SIZE = doubleArrayOf(0.14, 0.16, 0.18)
    private val BUTTON_RADIUS = doubleArrayOf(0.22, 0.4, 0.6)
    private val BUTTON_MARGIN = doubleArrayOf(0.07, 0.07, 0.07)

    init {
        init()
    }

    private fun init() {
        val dm = context.resources.displayMetrics
        screenWidth = dm.widthPixels
        screenHeight = dm.heightPixels

        // parentView holds both the 0 button and the fan, so toggling its visibility shows or
        // hides the whole keypad.
        parentView = RelativeLayout(context)
        parentView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // The 0 button sits alone nearest the corner, offset by MARGIN on both axes, e.g. 86 px on
        // a 1080 px wide screen.
        var button = getButton(SectorButtonEnum.NUM_0)
        button.setOnClickListener {
            buttonClick(SectorButtonEnum.NUM_0)
        }
        val param0 = initLayoutParams(
            (screenWidth * BUTTON_SIZE[0]).toInt(),
            (screenWidth * MARGIN).toInt(),
            (screenWidth * MARGIN).toInt()
        )
        parentView.addView(button, param0)

        val buttonRows = listOf(
            listOf(SectorButtonEnum.NUM_1, SectorButtonEnum.NUM_2, SectorButtonEnum.NUM_3),
            listOf(
                SectorButtonEnum.NUM_4,
                SectorButtonEnum.NUM_5,
                SectorButtonEnum.NUM_6,
                SectorButtonEnum.NUM_7
            ),
            listOf(
                SectorButtonEnum.NUM_STATUS,
                SectorButtonEnum.NUM_TAKE_PHOTO,
                SectorButtonEnum.NUM_8,
                SectorButtonEnum.NUM_9,
                SectorButtonEnum.NUM_NEXT,
                SectorButtonEnum.NUM_CLEAR
            )
        )
        mNumberBoard = initButton(buttonRows)

        parentView.addView(mNumberBoard)

        // Alpha is read from settings only here, so a later settings change does not reach an
        // existing view.
        parentView.alpha = MrSettingManager.keyBoardAlpha
        // Hidden until showKeyBoard() is first called.
        parentView.visibility = View.GONE
        this.addView(parentView)
    }

    private fun initButton(buttonRows: List<List<SectorButtonEnum>>): View {
        val layout = RelativeLayout(context)
        layout.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Each row is spread evenly along a quarter circle of its own radius
        for (i in buttonRows.indices) {
            val n = buttonRows[i].size
            val radius = (screenWidth * BUTTON_RADIUS[i]).toInt()
            val size = (screenWidth * BUTTON_SIZE[i]).toInt()
            val margin = (screenWidth * BUTTON_MARGIN[i]).toInt()
            for (j in 0 until n) {
                val buttonType = buttonRows[i][j]
                // The angle steps from 0° to 90° over n-1 gaps. On a 1080 px screen, row 0 has
                // radius 237 and n=3: j=0 gives x=0, y=237; j=1 gives 45° and x=y=168; j=2 gives
                // x=237, y=0. A row with one button divides 0 by 0, giving NaN, and roundToInt
                // throws.
                val x = (radius * sin(Math.toRadians(90.0 * j / (n - 1)))).roundToInt()
                val y = (radius * cos(Math.toRadians(90.0 * j / (n - 1)))).roundToInt()
                Log.d(
                    "button",
                    "sin:${sin(Math.toRadians(90.0 * j / n))} - cos:${cos(Math.toRadians(90.0 * j / n))}"
                )
                Log.d("button", "$x - $y")
                val button = getButton(buttonType)
                button.setOnClickListener {
                    buttonClick(buttonType)
                }
                // y feeds the side margin and x the bottom margin, so j=0 lies along the bottom
                // edge and the last button stands directly above the corner; for j=1 in the
                // example above, both margins become 75+168=243.
                val layoutParams = initLayoutParams(size, margin + y, margin + x)
                layout.addView(button, layoutParams)
            }
        }
        return layout
    }

    /**
     * Pins a size-by-size square to the bottom corner chosen by the hand setting; in left-hand
     * mode the marginRight value becomes the left margin, so the fan is mirrored.
     */
    private fun initLayoutParams(size: Int, marginRight: Int, marginBottom: Int): LayoutParams {
        var layoutParam = LayoutParams(size, size)
        layoutParam.addRule(ALIGN_PARENT_BOTTOM)
        if (MrSettingManager.SPKeyBoardRightHand) {
            layoutParam.addRule(ALIGN_PARENT_RIGHT)
            layoutParam.setMargins(0, 0, marginRight, marginBottom)
        } else {
            layoutParam.addRule(ALIGN_PARENT_LEFT)
            layoutParam.setMargins(marginRight, 0, 0, marginBottom)
        }
        return layoutParam
    }

    /**
     * The label comes from the enum's VALUE and the view id from its ID.
     */
    private fun getButton(button: SectorButtonEnum): Button {
        val mButton = Button(context)
        mButton.background = mButton.context.resources.getDrawable(R.drawable.mr_sel_button)
        mButton.setTextColor(mButton.context.resources.getColor(R.color.white))
        mButton.gravity = Gravity.CENTER
        mButton.text = button.VALUE
        mButton.textSize = BUTTON_TEXT_SIZE
        mButton.id = button.ID
        return mButton
    }

    /**
     * Acts as a toggle: each call flips parentView between VISIBLE and GONE.
     */
    fun showKeyBoard() {
        if (parentView.visibility == View.VISIBLE) {
            parentView.visibility = View.GONE
        } else {
            parentView.visibility = View.VISIBLE
        }
    }

    private var mLisenter: OnKeyboardClickLisenter? = null
    lateinit var parentView: RelativeLayout
    private lateinit var mNumberBoard: View
    /**
     * Digit keys are spoken through the offline speech manager before the listener is told, so
     * they are spoken even with no listener set; the four function keys only notify the listener,
     * and any other enum value is ignored.
     */
    private fun buttonClick(button: SectorButtonEnum) {
        when(button){
            SectorButtonEnum.NUM_STATUS -> mLisenter?.chooseStatus()
            SectorButtonEnum.NUM_TAKE_PHOTO -> mLisenter?.takePhoto()
            SectorButtonEnum.NUM_CLEAR -> mLisenter?.clear()
            SectorButtonEnum.NUM_NEXT -> mLisenter?.next()
            SectorButtonEnum.NUM_0,
            SectorButtonEnum.NUM_1,
            SectorButtonEnum.NUM_2,
            SectorButtonEnum.NUM_3,
            SectorButtonEnum.NUM_4,
            SectorButtonEnum.NUM_5,
            SectorButtonEnum.NUM_6,
            SectorButtonEnum.NUM_7,
            SectorButtonEnum.NUM_8,
            SectorButtonEnum.NUM_9 ->{
                DxOffLineSpeakManager.getInstant(context).startSpeaking(button.VALUE)
                mLisenter?.numberClick(button)
            }
            else -> {
            }
        }
    }

    /**
     * Replaces any earlier listener; only one is held.
     */
    fun setOnKeyboardClickLisenter(lisenter: OnKeyboardClickLisenter) {
        mLisenter = lisenter
    }
}
