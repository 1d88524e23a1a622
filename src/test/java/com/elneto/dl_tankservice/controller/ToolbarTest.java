/*
 * Checks the main screen's toolbar title, whose text is the app name split into two spans with
 * different typefaces, the second span also smaller, and that tapping the title opens and then
 * closes the drawer.
 */
package com.elneto.dl_tankservice.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.elneto.dl_tankservice.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import app.details.CustomTypefaceSpan;
import server.LocalServerRunner;

/** The main screen's toolbar title: the app name in two fonts, and a tap on it opens and closes the drawer. */
@RunWith(LocalServerRunner.class)
public class ToolbarTest {
    /**
     * Returns the part of the text a span covers, from its start to its end offset.
     */
    static String spanned(Spanned text, Object span) {
        return text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString();
    }

    @Test
    public void titleInTwoFontsTogglesTheDrawer() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView title = main.findViewById(R.id.DLToolbarTitle);
        Spanned text = (Spanned) title.getText();
        assertEquals(main.getString(R.string.app_name), text.toString());
        CustomTypefaceSpan[] fonts = text.getSpans(0, text.length(), CustomTypefaceSpan.class);
        assertEquals(2, fonts.length);
        // getSpans gives no order to rely on, so the span that starts at offset zero is taken as
        // the bold one and the other as the light one.
        CustomTypefaceSpan bold = text.getSpanStart(fonts[0]) == 0 ? fonts[0] : fonts[1];
        CustomTypefaceSpan light = bold == fonts[0] ? fonts[1] : fonts[0];
        assertEquals("Tankstation", spanned(text, bold));
        assertEquals("Finder", spanned(text, light));
        // The two spans must hold different Typeface objects; equal text with one shared font
        // would fail here.
        assertNotSame(bold.typeface, light.typeface);
        RelativeSizeSpan smaller = text.getSpans(0, text.length(), RelativeSizeSpan.class)[0];
        assertEquals("Finder", spanned(text, smaller));
        // The size change must be exactly 0.9, since the delta is zero.
        assertEquals(0.9f, smaller.getSizeChange(), 0f);
        // the action bar's own title is hidden
        assertEquals(0, main.getActionBar().getDisplayOptions() & android.app.ActionBar.DISPLAY_SHOW_TITLE);

        // Each tap on the title flips the drawer's state at the start edge: the first tap opens
        // it, the second closes it.
        DrawerLayout drawer = main.findViewById(R.id.DrawerLayout);
        title.performClick();
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        title.performClick();
        assertFalse(drawer.isDrawerOpen(Gravity.START));
    }
}
