/*
 * Robolectric tests of list and input widgets, run in a context themed with AppTheme. They check
 * the account adapter's append and click positions, the divider decoration's spacing and drawing,
 * the progress bar's paint colours and the amount input filter. ServerTest.row is used to fetch
 * laid-out rows from a RecyclerView.
 */
package com.galdenex.dl.bossapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galdenex.dl.bossapp.adapter.ExistingAccountAdapter;
import com.galdenex.dl.bossapp.bean.ExistingAccountBean;
import com.galdenex.dl.bossapp.view.GridItemDecoration;
import com.galdenex.dl.bossapp.view.HorizontalProgressBar;
import com.superssoft.turkey.bossapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import filter.AmountInputFilter;

@RunWith(RobolectricTestRunner.class)
public class AdapterTest {
    /**
     * Wrapping the application in AppTheme lets the views and the decoration read theme attributes
     * such as the divider.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    /** Load-more pages: addAll shows the new rows and grows the list the screen's clicks index. */
    @Test
    public void addAllAppendsRowsAndClicksReportTheirPosition() {
        // A mutable ArrayList, because the test checks that addAll grows this same list the
        // adapter was given.
        List<ExistingAccountBean.DataListBean> list = new ArrayList<>(Collections.singletonList(account("700000001")));
        ExistingAccountAdapter adapter = new ExistingAccountAdapter(context, R.layout.item_existing, list);
        // One-element array so the lambda can record the clicked position.
        int[] clicked = {-1};
        adapter.setOnItemClickListener((view, position) -> clicked[0] = position);
        RecyclerView rv = new RecyclerView(context);
        rv.setItemAnimator(null);
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(adapter);
        ServerTest.row(rv, 0);

        // One more page of a single account, as load-more would deliver it.
        adapter.addAll(Collections.singletonList(account("700000002")));
        View row = ServerTest.row(rv, 1);

        assertEquals(2, list.size());
        assertEquals(2, rv.getChildCount());
        assertEquals("700000002", ((TextView) row.findViewById(R.id.itemExistingPhone)).getText().toString());
        row.performClick();
        // The listener receives the appended row's adapter position, 1.
        assertEquals(1, clicked[0]);
    }

    /** The decoration reserves the theme's divider below each row and draws it there. */
    @Test
    public void dividerDecorationSpacesAndDrawsTheRows() {
        RecyclerView rv = new RecyclerView(context);
        rv.setLayoutManager(new LinearLayoutManager(context));
        GridItemDecoration decoration = new GridItemDecoration(context, LinearLayoutManager.VERTICAL);
        rv.addItemDecoration(decoration);
        rv.setAdapter(new ExistingAccountAdapter(context, R.layout.item_existing, Arrays.asList(account("700000001"), account("700000002"))));
        ServerTest.row(rv, 1);
        Rect gap = new Rect();
        // A null state is passed; the value read is the bottom gap reserved under the first row.
        decoration.getItemOffsets(gap, rv.getChildAt(0), rv, null);
        assertTrue(gap.bottom > 0);
        // The laid-out space between row 0's bottom and row 1's top must equal that offset.
        assertEquals(gap.bottom, rv.getChildAt(1).getTop() - rv.getChildAt(0).getBottom());
        // Drawing into a bitmap runs the decoration's draw code; the test passes if this completes
        // without throwing.
        rv.draw(new Canvas(Bitmap.createBitmap(1000, 4000, Bitmap.Config.ARGB_8888)));
    }

    /** Colours set after the bar is made are the ones it draws: the track in bgColor, then the progress in progressColor. */
    @Test
    public void progressBarDrawsInTheColoursSetLater() {
        HorizontalProgressBar bar = new HorizontalProgressBar(context);
        // Progress and both colours are set after construction and before the view is laid out at
        // 100 by 20.
        bar.setProgress(100);
        bar.setBgColor(Color.RED);
        bar.setProgressColor(Color.GREEN);
        bar.layout(0, 0, 100, 20);
        Canvas canvas = new Canvas();
        bar.draw(canvas);
        // ShadowCanvas records drawCircle calls in order: the first must use bgColor and the third
        // progressColor.
        assertEquals(Color.RED, shadowOf(canvas).getDrawnCircle(0).paint.getColor());
        assertEquals(Color.GREEN, shadowOf(canvas).getDrawnCircle(2).paint.getColor());
    }

    /** Transfer and bill amounts take at most two decimals and must start with a digit. */
    @Test
    public void amountFilterKeepsAtMostTwoDecimals() {
        EditText field = new EditText(context);
        field.setFilters(new InputFilter[]{new AmountInputFilter()});
        field.setText("12.34");
        // A third decimal is refused, so the text stays 12.34.
        field.append("5");
        assertEquals("12.34", field.getText().toString());
        // A leading dot is refused as a whole, leaving the field empty.
        field.setText(".5");
        assertEquals("", field.getText().toString());
    }

    /**
     * Builds a row bean holding only the service number the item layout shows.
     */
    private static ExistingAccountBean.DataListBean account(String number) {
        ExistingAccountBean.DataListBean bean = new ExistingAccountBean.DataListBean();
        bean.setSERVICE_NBR(number);
        return bean;
    }
}
