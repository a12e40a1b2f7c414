/*
 * Restyles each child view reported by the layout manager as a card in a stack, on ViewPager2
 * callback b. Each card's scale, translation, visibility, alpha and elevation come from its
 * distance to the given position and offset. Nothing happens until listener is set, and the other
 * two callbacks are empty.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

public final class PageScaleTransformer extends ViewPager2.g {

	public final LinearLayoutManager layoutManager;
	public ViewPager2.i listener;


	public PageScaleTransformer(LinearLayoutManager layoutManager) {
		this.layoutManager = layoutManager;
	}

	// Lays the visible pages out as a stack of scaled, shifted cards.
	@Override
	public void b(int position, float positionOffset, int positionOffsetPixels) {
		if (listener == null) return;

		final float offset1 = -positionOffset;
		for (int i = 0; i < layoutManager.y(); i++) {
			final View view = layoutManager.x(i);
			if (view == null) {
				throw new IllegalStateException(String.format(Locale.US, "LayoutManager returned a null child at pos %d/%d while transforming pages",
						i, layoutManager.y()));
			}

			final int viewPosition = layoutManager.R(view);
			// For example, view position 3, position 2 and offset 0.4 give pageOffset 0.6.
			float pageOffset = viewPosition - position + offset1;

			// The cast throws if listener is not a StackPageTransformer.
			Objects.requireNonNull((StackPageTransformer) listener);
			final int width = view.getWidth();
			final int height = view.getHeight();

			if (pageOffset >= 3) {
				view.setVisibility(View.GONE);
			} else {
				view.setVisibility(View.VISIBLE);
			}

			// Scale is 0.85 to the power (1 + 2·|pageOffset|). Offset 0 gives 0.85 and offset 1
			// gives about 0.614.
			final double d = Math.pow(0.85f, Math.abs(pageOffset));
			final float scale = (float)(0.85f * d * d);
			view.setScaleX(scale);
			view.setScaleY(scale);

			final float v = width * (1 - scale);
			float h = v / 2;
			if (pageOffset >= 0) {
				view.setTranslationX(-(h + pageOffset * width) + v - (2 - pageOffset) * (width * 0.14999998f / 2));
			} else {
				view.setTranslationX(-h);
			}

			final float v2y = height * (1 - scale);
			float vy = v2y / 2;
			view.setTranslationY(vy - height * 0.14999998f);

			if (pageOffset > -1.0f && pageOffset < 0.0f) {
				// This is a cubic fade for pages leaving on the left. Offset -0.5 gives alpha
				// 0.875.
				view.setAlpha(pageOffset * pageOffset * pageOffset + 1);
			} else if (pageOffset > 2) {
				// This fades the page between 2 and 3 ahead. Offset 2.3 gives 2 + 1 − 2.3 = 0.7.
				view.setAlpha((float)(Math.floor(pageOffset) + (1.0f - pageOffset)));
			} else {
				view.setAlpha(1f);
			}

			AtomicInteger counter = ViewUtils.counter;
			// Negating the offset puts nearer pages above farther ones.
			view.setElevation(-pageOffset);
		}
	}

	@Override
	public void a(int position) {
	}

	@Override
	public void c(int state) {
	}
}
