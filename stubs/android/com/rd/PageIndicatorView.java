// Stands in for com.rd.PageIndicatorView (PageIndicatorView 1.x), which no served library provides:
// a row of dots, one per page, with the selected page's dot filled.
package com.rd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Unlike the library's view, whose dot colours, radius and animation come from piv_ layout
 * attributes or setters, this stub reads no attributes and draws fixed grey 4 dp dots.
 */
public class PageIndicatorView extends View {
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private int count = 3;
  private int selection = 0;

  public PageIndicatorView(Context context) {
    this(context, null);
  }

  public PageIndicatorView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public int getCount() {
    return count;
  }

  public void setCount(int count) {
    this.count = Math.max(0, count);
    if (selection >= this.count) selection = Math.max(0, this.count - 1);
    requestLayout();
    invalidate();
  }

  public int getSelection() {
    return selection;
  }

  public void setSelection(int position) {
    if (position < 0 || position >= count) return;
    selection = position;
    invalidate();
  }

  private float radius() {
    return 4 * getResources().getDisplayMetrics().density;
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int r = (int) radius();
    setMeasuredDimension(resolveSize(count * r * 4, widthMeasureSpec), resolveSize(r * 2, heightMeasureSpec));
  }

  @Override
  protected void onDraw(Canvas canvas) {
    float r = radius();
    for (int i = 0; i < count; i++) {
      paint.setColor(i == selection ? Color.DKGRAY : Color.LTGRAY);
      canvas.drawCircle(r * 2 + i * r * 4, getHeight() / 2f, r, paint);
    }
  }
}
