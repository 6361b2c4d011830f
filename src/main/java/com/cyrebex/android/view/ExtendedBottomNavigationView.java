/*
 * A bottom navigation bar that, after every layout pass, turns off the menu view's shifting mode
 * through reflection and sets a bold asset font on the small and large label of each item. The
 * font is loaded from assets on the first layout and reused after that. The menu view is taken as
 * child 0, and each item's labels are found by fixed child positions.
 */
package com.cyrebex.android.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.internal.BaselineLayout;

import java.lang.reflect.Field;

public final class ExtendedBottomNavigationView extends BottomNavigationView {
  private final Context context;
  private Typeface fontFace = null;

  public ExtendedBottomNavigationView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    final ViewGroup bottomNavigationMenuView = (ViewGroup) this.getChildAt(0);
    final int count = bottomNavigationMenuView.getChildCount();
    // The font is loaded once and cached, because onLayout runs on every layout pass.
    if (fontFace == null) {
      fontFace = Typeface.createFromAsset(context.getAssets(), "fonts/IRANSansMobile.ttf");
    }
    // If the field is absent, the stack trace is printed and the labels below are still restyled.
    try {
      final Field shiftingMode = bottomNavigationMenuView.getClass().getDeclaredField("mShiftingMode");
      shiftingMode.setAccessible(true);
      shiftingMode.setBoolean(bottomNavigationMenuView, false);
      shiftingMode.setAccessible(false);
    } catch (NoSuchFieldException e) {
      e.printStackTrace();
    } catch (IllegalAccessException e) {
      e.printStackTrace();
    }

    for (int i = 0; i < count; i++) {
      final BottomNavigationItemView item = (BottomNavigationItemView) bottomNavigationMenuView.getChildAt(i);
      // The casts rely on fixed positions: child 1 of an item holds the small label at 0 and the
      // large label at 1. Any other structure throws ClassCastException or NullPointerException.
      final BaselineLayout labelContainer = (BaselineLayout) item.getChildAt(1);
      final TextView smallLabel = (TextView) labelContainer.getChildAt(0);
      final TextView largeLabel = (TextView) labelContainer.getChildAt(1);
      smallLabel.setTypeface(fontFace, Typeface.BOLD);
      largeLabel.setTypeface(fontFace, Typeface.BOLD);

    }

  }
}
