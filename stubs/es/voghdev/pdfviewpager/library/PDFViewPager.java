/* Stand-in for PDFViewPager (es.voghdev.pdfviewpager:library), not served: a pager of the pages of a PDF, see
 * adapter/PDFPagerAdapter.java. */
package es.voghdev.pdfviewpager.library;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class PDFViewPager extends ViewPager {
    public PDFViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
