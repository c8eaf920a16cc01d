package com.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.fy.bywzl.nearme.gamecenter.R;
import com.ralmevio.dialog.AgreementActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.agreement.AgreementState;
import app.strings.decode.StringDecoder;
import app.strings.decode.TextDecoder;

@RunWith(RobolectricTestRunner.class)
public class WebAndAgreementTest {

    @Test
    public void webPageLoadsItsUrlAndTheBridgeAnswersTheCaller() {
        Intent intent = new Intent().putExtra(TextDecoder.decode(new byte[]{}, 205), "https://example.org/event");
        WebActivity page = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        WebView web = page.findViewById(R.id.bya);
        assertEquals("https://example.org/event", shadowOf(web).getLastLoadedUrl());

        page.new JsBridge().giveReward("100 gold");
        assertEquals(2, shadowOf(page).getResultCode());
        assertEquals("100 gold", shadowOf(page).getResultIntent().getStringExtra(StringDecoder.decode(new byte[]{}, 131)));
    }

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
        state.reset();
        state.request(game, listener);
        Intent asked = shadowOf(game).getNextStartedActivity();
        assertEquals(AgreementActivity.class.getName(), asked.getComponent().getClassName());
        assertTrue(answers.isEmpty());

        state.accept();
        state.request(game, listener);
        assertNull(shadowOf(game).getNextStartedActivity());
        assertEquals(List.of("accept"), answers);
    }
}
