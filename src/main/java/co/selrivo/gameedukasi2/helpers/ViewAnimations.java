/*
 * Static helpers that build ObjectAnimator and AnimatorSet animations on View properties and start
 * them at once; callers get no handle to cancel them.
 */
package co.selrivo.gameedukasi2.helpers;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public class ViewAnimations {
	public static void flip(View view) {
		// Single-value animators start from the property's current value, so the view turns to 270
		// degrees and then back to 0, one after the other.
		ObjectAnimator animFirst = ObjectAnimator.ofFloat(view, "rotationY", 270.0F);
		ObjectAnimator animSecond = ObjectAnimator.ofFloat(view, "rotationY", 0.0F);
		AnimatorSet animSet = new AnimatorSet();
		animSet.playSequentially(animFirst, animSecond);
		animSet.start();
	}

	public static void slideOut(final View view, int duration, String direction) {
		// Only the exact string "up" moves the view up by 500 px; any other value, including null,
		// moves it down.
		float toY = "up".equals(direction) ? -500.0F : 500.0F;
		ObjectAnimator animFirst = ObjectAnimator.ofFloat(view, "translationY", 0.0F, toY);
		ObjectAnimator animSecond = ObjectAnimator.ofFloat(view, "alpha", 0.0F);
		AnimatorSet animSet = new AnimatorSet();
		animSet.playTogether(animFirst, animSecond);
		animSet.setDuration(duration);
		animSet.addListener(new Animator.AnimatorListener() {
			public void onAnimationCancel(Animator animation) {
			}

			// GONE after the fade takes the view out of layout; slideIn makes it VISIBLE again.
			public void onAnimationEnd(Animator animation) {
				view.setVisibility(View.GONE);
			}

			public void onAnimationRepeat(Animator animation) {
			}

			public void onAnimationStart(Animator animation) {
			}
		});
		animSet.start();
	}

	public static void pulse(View view) {
		ObjectAnimator animSmall = ObjectAnimator.ofFloat(view, "scaleX", 0.8F);
		ObjectAnimator animSmall2 = ObjectAnimator.ofFloat(view, "scaleY", 0.8F);
		ObjectAnimator animBig = ObjectAnimator.ofFloat(view, "scaleX", 1.2F);
		ObjectAnimator animBig2 = ObjectAnimator.ofFloat(view, "scaleY", 1.2F);
		ObjectAnimator animReset = ObjectAnimator.ofFloat(view, "scaleX", 1.0F);
		ObjectAnimator animReset2 = ObjectAnimator.ofFloat(view, "scaleY", 1.0F);
		AnimatorSet animSet = new AnimatorSet();
		AnimatorSet animSet2 = new AnimatorSet();
		AnimatorSet animSet3 = new AnimatorSet();
		AnimatorSet animSet4 = new AnimatorSet();
		animSet3.playTogether(animReset, animReset2);
		animSet.playTogether(animSmall, animSmall2);
		animSet2.playTogether(animBig, animBig2);
		// The set's duration applies to each child, so the grow to 1.2, the shrink to 0.8 and the
		// return to 1.0 take 100 ms each, 300 ms in all.
		animSet4.setDuration(100L);
		animSet4.playSequentially(animSet2, animSet, animSet3);
		animSet4.start();
	}

	public static void slideIn(View view, int duration, String direction) {
		// Made visible first, so a view hidden by slideOut shows while it animates.
		view.setVisibility(View.VISIBLE);
		// "up" starts 300 px below the resting place, since positive Y points down, and rises to
		// 0; other values start 300 px above.
		float toY = "up".equals(direction) ? 300.0F : -300.0F;
		ObjectAnimator animFirst = ObjectAnimator.ofFloat(view, "translationY", toY, 0.0F);
		ObjectAnimator animSecond = ObjectAnimator.ofFloat(view, "alpha", 0.0F, 1.0F);
		AnimatorSet animSet = new AnimatorSet();
		animSet.playTogether(animFirst, animSecond);
		animSet.setDuration(duration);
		animSet.start();
	}
}
