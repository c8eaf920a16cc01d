/*
 * Checks WebActivity and AgreementState against Robolectric shadows. The web tests start the page
 * with a URL extra, drive its WebView client, download listener and JavaScript bridge through the
 * shadow, and read the result the page sets. The consent test starts from a reset state and checks
 * that a request opens AgreementActivity until accept() stores the consent, after which a request
 * answers the listener directly.
 */
package com.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.app.AlertDialog;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.fy.bywzl.nearme.gamecenter.R;
import com.ralmevio.dialog.AgreementActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.agreement.AgreementState;
import app.strings.decode.StringDecoder;
import app.strings.decode.TextDecoder;

@RunWith(RobolectricTestRunner.class)
public class WebAndAgreementTest {

    @Test
    public void webPageLoadsItsUrlAndTheBridgeAnswersTheCaller() {
        // The page must load exactly the URL passed in this extra.
        Intent intent = new Intent().putExtra(TextDecoder.decode(new byte[]{}, 205), "https://example.org/event");
        WebActivity page = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        WebView web = page.findViewById(R.id.bya);
        assertEquals("https://example.org/event", shadowOf(web).getLastLoadedUrl());

        // JsBridge is an inner class, so it is created through the page; giveReward must end with
        // result code 2 and the reward text as an extra.
        page.new JsBridge().giveReward("100 gold");
        assertEquals(2, shadowOf(page).getResultCode());
        assertEquals("100 gold", shadowOf(page).getResultIntent().getStringExtra(StringDecoder.decode(new byte[]{}, 131)));
    }

    /**
     * A request for an image that is not the main frame, so an error on it concerns only a part of
     * the page.
     */
    private static WebResourceRequest subresource() {
        return new WebResourceRequest() {
            @Override public Uri getUrl() {
                return Uri.parse("https://example.org/icon.png");
            }
            @Override public boolean isForMainFrame() {
                return false;
            }
            @Override public boolean isRedirect() {
                return false;
            }
            @Override public boolean hasGesture() {
                return false;
            }
            @Override public String getMethod() {
                return "GET";
            }
            @Override public Map<String, String> getRequestHeaders() {
                return Map.of();
            }
        };
    }

    @Test
    public void aMissingIconKeepsThePageAndACancelledDownloadCanBeAskedAgain() {
        Intent intent = new Intent().putExtra(TextDecoder.decode(new byte[]{}, 205), "https://example.org/event");
        WebActivity page = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        WebView web = page.findViewById(R.id.bya);
        // Error -2 on the icon leaves errorFlag at 0 and loads nothing else, so the page stays as
        // it was.
        shadowOf(web).getWebViewClient().onReceivedError(web, subresource(), new WebResourceError() {
            @Override public int getErrorCode() {
                return -2;
            }
            @Override public CharSequence getDescription() {
                return "not found";
            }
        });
        assertEquals(0, page.errorFlag);
        assertEquals("https://example.org/event", shadowOf(web).getLastLoadedUrl());

        shadowOf(web).getDownloadListener().onDownloadStart("https://example.org/a.apk", "", "", "", 1);
        AlertDialog asked = ShadowAlertDialog.getLatestAlertDialog();
        asked.cancel(); // the back key
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Cancelling the first prompt must not block later downloads: a second start shows a new
        // dialog.
        shadowOf(web).getDownloadListener().onDownloadStart("https://example.org/a.apk", "", "", "", 1);
        assertNotSame(asked, ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    /**
     * JUnit makes a new instance for each test, so this list starts empty in each one.
     */
    private final List<String> answers = new ArrayList<>();

    private final AgreementState.Listener listener = new AgreementState.Listener() {
        @Override
        public void onAccept() {
            answers.add("accept");
        }

        @Override
        public void onDismiss() {
            answers.add("dismiss");
        }
    };

    @Test
    public void consentIsAskedUntilItIsStored() {
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        AgreementState state = AgreementState.forContext(game);
        // reset clears any consent stored earlier, so the first request has to ask.
        state.reset();
        state.request(game, listener);
        Intent asked = shadowOf(game).getNextStartedActivity();
        assertEquals(AgreementActivity.class.getName(), asked.getComponent().getClassName());
        // While the agreement screen is asking, neither listener method has been called.
        assertTrue(answers.isEmpty());

        state.accept();
        // After accept(), a request starts no screen and calls onAccept once, and onDismiss is not
        // called.
        state.request(game, listener);
        assertNull(shadowOf(game).getNextStartedActivity());
        assertEquals(List.of("accept"), answers);
    }
}
