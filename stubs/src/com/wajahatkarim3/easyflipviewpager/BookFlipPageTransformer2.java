/*
 * Stand-in for EasyFlipViewPager's BookFlipPageTransformer2, which no registry here serves: a plain
 * ViewPager2.PageTransformer that fades a page as it leaves the centre.
 */
package com.wajahatkarim3.easyflipviewpager;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public class BookFlipPageTransformer2 implements ViewPager2.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        // Only the alpha changes here, whereas the library's transformer also rotates the page.
        page.setAlpha(Math.max(0f, 1f - Math.abs(position)));
    }
}
