// Stand-in for PdfViewPager's es.voghdev.pdfviewpager.library.PDFViewPager (not served): a ViewPager over a PDF's pages.
package es.voghdev.pdfviewpager.library;

import android.content.Context;

import androidx.viewpager.widget.ViewPager;

import es.voghdev.pdfviewpager.library.adapter.BasePDFPagerAdapter;

public class PDFViewPager extends ViewPager {
    public PDFViewPager(Context context, String pdfPath) {
        super(context);
        setAdapter(new BasePDFPagerAdapter(context, pdfPath));
    }
}
