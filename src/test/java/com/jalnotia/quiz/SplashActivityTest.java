/*
 * Checks the splash screen's intro animation and its four icons. Start opens MainActivity, share
 * and feedback open choosers wrapping a send and a mailto intent, and rate opens the store app's
 * link, or the store's web page when nothing handles that link. Each tap is read back as the next
 * started intent rather than launched.
 */
package com.jalnotia.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.animation.Animation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets a freshly built, started
     * and resumed splash screen.
     */
    private final SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

    private Intent tap(int id) {
        splash.findViewById(id).performClick();
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void iconsSlideInOneAfterAnotherThenStartSpinsAndOpensMain() {
        // Robolectric runs the whole chain and the 11 turns while setup() idles.
        Animation[] chain = {splash.animAppIcon, splash.animShare, splash.animStar, splash.animFeedback, splash.animStart};
        // Each animation must start no earlier than the previous one's start plus its duration, so
        // the icons appear one after another rather than together.
        for (int i = 1; i < chain.length; i++) {
            assertTrue(chain[i].getStartTime() >= chain[i - 1].getStartTime() + chain[i - 1].getDuration());
        }
        // Once the chain has run, all four icons are visible and the start icon's rotation rests
        // at exactly 360.
        for (View icon : new View[] {splash.shareIcon, splash.starIcon, splash.feedbackIcon, splash.startIcon}) {
            assertEquals(View.VISIBLE, icon.getVisibility());
        }
        assertEquals(360f, splash.startIcon.getRotation(), 0f);

        assertEquals(MainActivity.class.getName(), tap(R.id.ivStart).getComponent().getClassName());
    }

    @Test
    public void shareOffersTheAppAsText() {
        // The tap starts a chooser; the share intent itself sits inside it under EXTRA_INTENT.
        Intent share = tap(R.id.ivShare).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("id=com.jalnotia.quiz"));
    }

    @Test
    public void rateOpensTheStoreOrFallsBackToItsWebPage() {
        // With activity checks off, the first tap reports the store app link. Registering a
        // browser only for the web link and turning checks on makes the app link unresolvable, so
        // the second tap falls back to the web page.
        assertEquals("market://details?id=com.jalnotia.quiz", tap(R.id.ivStar).getDataString());
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.jalnotia.quiz"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(splash.getPackageManager()).addResolveInfoForIntent(web, browser);
        shadowOf(splash.getApplication()).checkActivities(true);
        assertEquals("http://play.google.com/store/apps/details?id=com.jalnotia.quiz", tap(R.id.ivStar).getDataString());
    }

    @Test
    public void feedbackOpensAnEmailChooser() {
        // Feedback also goes through a chooser, wrapping a SENDTO intent with a mailto address so
        // that only mail apps answer.
        Intent mail = tap(R.id.ivFeedback).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
    }
}
