/*
 * Builds the scale animations for pressing a view. Each static method creates fresh
 * ObjectAnimators on scaleX and scaleY and pairs the two axes with play().with(). It then chains
 * the pairs with after() inside one AnimatorSet. The sets are only built and returned, so the
 * caller must call start(). The down set ends at 0.9 and the up set starts from 0.9, so playing
 * down on press and up on release joins without a jump.
 */
package com.dorvafen.comment_ui.anim;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import com.dorvafen.coment_ui.anim.CubicBezierInterpolator;

public class ButtonAnim {
    /**
     * This is the press-and-hold shrink. The view goes from 1 to 0.9 in 120 ms, rebounds to 0.95
     * in 100 ms, then settles back at 0.9 in 120 ms, 340 ms in all. The view stays at 0.9 until
     * another animation resizes it.
     */
    public static AnimatorSet loadDownAnim(View mView){
        AnimatorSet animatorDw=new AnimatorSet();
        ObjectAnimator obj1= ObjectAnimator.ofFloat(mView, "scaleX", 1f, 0.9f);
        obj1.setDuration(120);
        ObjectAnimator obj2= ObjectAnimator.ofFloat(mView, "scaleY", 1f, 0.9f);
        obj2.setDuration(120);
        ObjectAnimator obj3= ObjectAnimator.ofFloat(mView, "scaleX", 0.9f, 0.95f);
        obj3.setDuration(100);
        ObjectAnimator obj4= ObjectAnimator.ofFloat(mView, "scaleY", 0.9f, 0.95f);
        obj4.setDuration(100);
        ObjectAnimator obj5= ObjectAnimator.ofFloat(mView, "scaleX", 0.95f, 0.9f);
        obj5.setDuration(120);
        ObjectAnimator obj6= ObjectAnimator.ofFloat(mView, "scaleY", 0.95f, 0.9f);
        obj6.setDuration(120);
        // AnimatorSet.setInterpolator hands this curve to every child. No duration is set on the
        // set itself, so each child keeps its own 100 or 120 ms.
        animatorDw.setInterpolator(new CubicBezierInterpolator(0.17f,0,0.30f,1));
        animatorDw.play(obj1).with(obj2);
        animatorDw.play(obj3).with(obj4).after(obj1);
        animatorDw.play(obj5).with(obj6).after(obj3);
        return animatorDw;
    }
    /**
     * This is the release. The view grows from 0.9 past full size to 1.05, then settles to 1, each
     * step taking 120 ms, 240 ms in all.
     */
    public static AnimatorSet loadUpAnim(View mView){
        AnimatorSet animatorDw=new AnimatorSet();
        ObjectAnimator obj1= ObjectAnimator.ofFloat(mView, "scaleX", 0.9f, 1.05f);
        obj1.setDuration(120);
        ObjectAnimator obj2= ObjectAnimator.ofFloat(mView, "scaleY", 0.9f, 1.05f);
        obj2.setDuration(120);
        ObjectAnimator obj3= ObjectAnimator.ofFloat(mView, "scaleX", 1.05f, 1f);
        obj3.setDuration(120);
        ObjectAnimator obj4= ObjectAnimator.ofFloat(mView, "scaleY", 1.05f, 1f);
        obj4.setDuration(120);
        animatorDw.setInterpolator(new CubicBezierInterpolator(0.17f,0,0.30f,1));
        animatorDw.play(obj1).with(obj2);
        animatorDw.play(obj3).with(obj4).after(obj1);
        return animatorDw;
    }
    public static AnimatorSet PressAnim(View mView){
        AnimatorSet animatorDw=new AnimatorSet();
        ObjectAnimator obj1= ObjectAnimator.ofFloat(mView, "scaleX", 1f, 0.9f);
        obj1.setDuration(120);
        ObjectAnimator obj2= ObjectAnimator.ofFloat(mView, "scaleY", 1f, 0.9f);
        obj2.setDuration(120);
        ObjectAnimator obj3= ObjectAnimator.ofFloat(mView, "scaleX", 0.9f, 0.95f);
        obj3.setDuration(100);
        ObjectAnimator obj4= ObjectAnimator.ofFloat(mView, "scaleY", 0.9f, 0.95f);
        obj4.setDuration(100);
        ObjectAnimator obj5= ObjectAnimator.ofFloat(mView, "scaleX", 0.95f, 0.9f);
        obj5.setDuration(120);
        ObjectAnimator obj6= ObjectAnimator.ofFloat(mView, "scaleY", 0.95f, 0.9f);
        obj6.setDuration(120);
        ObjectAnimator obj7= ObjectAnimator.ofFloat(mView, "scaleX", 0.9f, 1.05f);
        obj7.setDuration(120);
        ObjectAnimator obj8= ObjectAnimator.ofFloat(mView, "scaleY", 0.9f, 1.05f);
        obj8.setDuration(120);
        ObjectAnimator obj9= ObjectAnimator.ofFloat(mView, "scaleX", 1.05f, 1f);
        obj9.setDuration(120);
        ObjectAnimator obj10= ObjectAnimator.ofFloat(mView, "scaleY", 1.05f, 1f);
        obj10.setDuration(120);
        animatorDw.setInterpolator(new CubicBezierInterpolator(0.17f,0,0.30f,1));
        // The returned set plays obj7 with obj8 and then obj9 with obj10. That is 0.9 to 1.05 and
        // then back to 1 on both axes, 240 ms in all, with the same curve as the other two
        // methods.
        animatorDw.play(obj7).with(obj8);
        animatorDw.play(obj9).with(obj10).after(obj7);
        return animatorDw;
    }
}
