/*
 * Shows a settings screen that loads values from DeviceInfo into text fields and two-entry
 * spinners, lets the user edit them, and writes them all back when the save button is pressed.
 * Unless DebugState.unlocked is already set, the settings panel starts invisible behind a
 * non-cancelable dialog that asks for a code made of a decoded prefix and today's date. A match
 * sets the flag and reveals the panel, while the negative button closes the screen. A lookup box
 * passes typed keys to com.config.AppConfig.resolveConfig, and a block of read-only text views
 * shows device, version, SDK and config details.
 */
package com.app.debugtools;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.fy.bywzl.nearme.gamecenter.R;
import com.device.DeviceInfo;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.debug.state.DebugState;
import app.sdk.core.startup.config.AppConfig;
import app.startup.core.SdkManager;
import app.android.util.LogHelper;
import app.logging.Logger;
import app.strings.decode.AltStringDecoder;
import app.strings.decode.StringDecoder;

/**
 * Keeps no settings of its own beyond view references: the edited values live in DeviceInfo and
 * the unlock flag in DebugState, so each new instance reloads the stored values in onCreate.
 */
public class DebugActivity extends Activity {
    /**
     * settingsPanel is only looked up when the screen starts locked; when DebugState.unlocked is
     * already true it stays null, and the unlock handler that uses it is never built in that case.
     */
    public View settingsPanel;
    public EditText appKeyInput;
    public Spinner extraParamSpinner;
    public Spinner sessionSourceSpinner;
    public Spinner sandboxSpinner;
    public Spinner logModeSpinner;
    public EditText sessionSourceInput;
    public TextView lookupResultText;
    public Spinner payModeSpinner;
    public EditText serverInput;
    public EditText extraParamInput;
    public EditText channelInput;
    public EditText lookupKeyInput;
    public Spinner environmentSpinner;
    public Spinner adModeSpinner;
    public Spinner loginModeSpinner;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, since they search this
        // content view; promptView is a separate layout used only inside the unlock dialog.
        setContentView(R.layout.activity_dbdebug);

        final View promptView = getLayoutInflater().inflate(R.layout.tu_, null);
        // passwordInput is captured by the positive-button listener and read when the button is
        // pressed, not now.
        EditText passwordInput = promptView.findViewById(R.id.d93);

        // Settings stay hidden until the unlock code is entered
        if (!DebugState.unlocked) {
            // INVISIBLE hides the panel but keeps its space in the layout, so revealing it later
            // does not shift the screen.
            settingsPanel = findViewById(R.id.v2m);
            settingsPanel.setVisibility(View.INVISIBLE);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, 96), Locale.getDefault());
            // The date is formatted once, with the device's default locale, when the screen is
            // created; the code check compares against this captured string, so a dialog left open
            // past a date change still expects the earlier date.
            final String date = simpleDateFormat.format(new Date());
            String title = AltStringDecoder.decode(new byte[]{}, 52) + date;
            // The date-suffixed title only goes to the log; the dialog itself shows the decoded
            // text without the date.
            LogHelper.i(StringDecoder.decode(new byte[]{}, 53), title);
            AlertDialog dialog = new AlertDialog.Builder(this)
                    .setTitle(AltStringDecoder.decode(new byte[]{}, 52))
                    .setView(promptView)
                    .setNegativeButton(AltStringDecoder.decode(new byte[]{}, 111), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Dismissing and finishing together means declining the prompt leaves
                            // the screen instead of exposing the hidden panel.
                            finish();
                        }
                    })
                    .setPositiveButton(StringDecoder.decode(new byte[]{}, 166), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            try {
                                // Before the input is checked, false is written into a field that
                                // is found by a decoded name on the dialog's superclass; if the
                                // lookup or write throws, the trace is printed and the check still
                                // runs.
                                Field field = dialog.getClass().getSuperclass().getDeclaredField(StringDecoder.decode(new byte[]{}, 58));
                                field.setAccessible(true);
                                field.set(dialog, false);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // The expected code is the decoded prefix followed by the captured
                            // date, compared with exact, case-sensitive equals and no trimming; a
                            // prefix P and a date D require the text PD.
                            if (passwordInput.getText().toString().equals(StringDecoder.decode(new byte[]{}, 141) + date)) {
                                // Because the flag is static, any later onCreate in the same
                                // process skips the whole prompt.
                                DebugState.unlocked = true;
                                settingsPanel.setVisibility(View.VISIBLE);
                                try {
                                    // On success a field found by another decoded name is set to
                                    // true before dismiss; as before, a failure here is only
                                    // printed and does not stop the unlock.
                                    Field field = dialog.getClass().getSuperclass().getDeclaredField(StringDecoder.decode(new byte[]{}, 115));
                                    field.setAccessible(true);
                                    field.set(dialog, true);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                dialog.dismiss();
                            } else {
                                // On a mismatch the dialog is left open and the flag stays false,
                                // so the user can try again.
                                Toast.makeText(DebugActivity.this, AltStringDecoder.decode(new byte[]{}, 172), Toast.LENGTH_SHORT).show();
                            }
                        }
                    })
                    .create();
            // With cancel disabled, the back key and outside touches do not close the dialog,
            // leaving its two buttons as the only ways out.
            dialog.setCancelable(false);
            dialog.show();
        }

        // Fields are filled even while locked, so the panel already shows stored values when it is
        // revealed.
        serverInput = findViewById(R.id.wht);
        serverInput.setText(DeviceInfo.getServer());
        appKeyInput = findViewById(R.id.au9);
        appKeyInput.setText(DeviceInfo.getAppKey());
        environmentSpinner = findViewById(R.id.x99);
        // Position 0 is chosen only when the stored value equals the decoded string exactly; any
        // other value, including an empty one, picks position 1. Save stores the selected item's
        // text, so a value survives load and save unchanged only if each entry's text matches what
        // this check expects.
        if (DeviceInfo.getEnvironment().equals(AltStringDecoder.decode(new byte[]{}, 6))) {
            environmentSpinner.setSelection(0);
        } else {
            environmentSpinner.setSelection(1);
        }
        // The sandbox, login, pay and ad spinners below use the same exact-match test, with 0 for
        // a match and 1 otherwise.
        sandboxSpinner = findViewById(R.id.mg0);
        if (DeviceInfo.getSandboxMode().equals(StringDecoder.decode(new byte[]{}, 202))) {
            sandboxSpinner.setSelection(0);
        } else {
            sandboxSpinner.setSelection(1);
        }
        channelInput = findViewById(R.id.y3u);
        channelInput.setText(DeviceInfo.getChannel());
        loginModeSpinner = findViewById(R.id.nfu);
        if (DeviceInfo.getLoginMode().equals(StringDecoder.decode(new byte[]{}, 173))) {
            loginModeSpinner.setSelection(0);
        } else {
            loginModeSpinner.setSelection(1);
        }
        payModeSpinner = findViewById(R.id.m66);
        if (DeviceInfo.getPayMode().equals(AltStringDecoder.decode(new byte[]{}, 231))) {
            payModeSpinner.setSelection(0);
        } else {
            payModeSpinner.setSelection(1);
        }
        adModeSpinner = findViewById(R.id.wkw);
        if (DeviceInfo.getAdMode().equals(StringDecoder.decode(new byte[]{}, 249))) {
            adModeSpinner.setSelection(0);
        } else {
            adModeSpinner.setSelection(1);
        }
        sessionSourceInput = findViewById(R.id.whx);
        sessionSourceInput.setText(DeviceInfo.getSessionSource());
        sessionSourceSpinner = findViewById(R.id.w6h);
        sessionSourceSpinner.setSelection(0, false); // taken now, so that the first layout reports no selection
        // Picking an item copies its text into sessionSourceInput, replacing anything typed there;
        // save stores the text field, not the spinner, so the spinner only offers presets.
        sessionSourceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                sessionSourceInput.setText(String.valueOf(sessionSourceSpinner.getItemAtPosition(position)));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        extraParamInput = findViewById(R.id.bze);
        extraParamInput.setText(DeviceInfo.getExtraParam());
        extraParamSpinner = findViewById(R.id.ik6);
        extraParamSpinner.setSelection(0, false); // taken now, so that the first layout reports no selection
        // Works like the session source spinner: the chosen item overwrites extraParamInput, and
        // only that text field is saved.
        extraParamSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                extraParamInput.setText(String.valueOf(extraParamSpinner.getItemAtPosition(position)));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        logModeSpinner = findViewById(R.id.nwx);
        // Log mode is stored as a spinner position: exactly 1 selects the second entry and also
        // turns logging on right away, while any other number, such as 0 or 2, selects the first
        // entry and leaves logging as it is.
        if (DeviceInfo.getLogMode() == 1) {
            logModeSpinner.setSelection(1);
            // The builder turns off reporting and networking and turns on debug mode; the built
            // config's debug flag is then passed to both the Logger and the SDK instance.
            AppConfig.AppConfigBuilder appConfig = new AppConfig.AppConfigBuilder();
            appConfig.disableReport();
            appConfig.setDebugMode(true);
            appConfig.disableNetwork();
            AppConfig appConfig1 = appConfig.build();
            if (appConfig1 != null) {
                Logger.getInstance().setLogcatEnabled(appConfig1.getDebugMode());
            }
            SdkManager.getSdk().setLogEnabled(appConfig1.getDebugMode());
        } else {
            logModeSpinner.setSelection(0);
        }
        findViewById(R.id.zjd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each value is read from its view at click time and stored without validation, so
                // empty text is saved as an empty string; the toast appears only after every write
                // has run.
                DeviceInfo.setServer(serverInput.getText().toString());
                DeviceInfo.setAppKey(appKeyInput.getText().toString());
                DeviceInfo.setEnvironment(environmentSpinner.getSelectedItem().toString());
                DeviceInfo.setSandboxMode(sandboxSpinner.getSelectedItem().toString());
                DeviceInfo.setChannel(channelInput.getText().toString());
                DeviceInfo.setLoginMode(loginModeSpinner.getSelectedItem().toString());
                DeviceInfo.setPayMode(payModeSpinner.getSelectedItem().toString());
                DeviceInfo.setAdMode(adModeSpinner.getSelectedItem().toString());
                DeviceInfo.setSessionSource(sessionSourceInput.getText().toString());
                DeviceInfo.setExtraParam(extraParamInput.getText().toString());
                // The position, not the item text, is stored, matching the comparison with 1 made
                // when the screen loads.
                DeviceInfo.setLogMode(logModeSpinner.getSelectedItemPosition());
                Toast.makeText(DebugActivity.this, AltStringDecoder.decode(new byte[]{}, 214), Toast.LENGTH_SHORT).show();
            }
        });

        findViewById(R.id.spm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing does not save, so edits made since the last save press are dropped.
                finish();
            }
        });

        lookupKeyInput = findViewById(R.id.pe0);
        lookupResultText = findViewById(R.id.gdv);
        findViewById(R.id.rbr).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Concatenating with an empty string turns a null result into the text null and
                // any other result into its toString form.
                lookupResultText.setText(com.config.AppConfig.resolveConfig(lookupKeyInput.getText().toString()) + "");
            }
        });

        ((TextView) findViewById(R.id.bww)).setText(DeviceInfo.getDeviceMac());
        ((TextView) findViewById(R.id.zbv)).setText(DeviceInfo.getDeviceHashId());
        ((TextView) findViewById(R.id.oco)).setText(DeviceInfo.getCachedDeviceId());
        ((TextView) findViewById(R.id.v_t)).setText(DeviceInfo.getOrCreateDeviceId());
        ((TextView) findViewById(R.id.cfv)).setText(DeviceInfo.getStoredCarrierId());
        ((TextView) findViewById(R.id.p5w)).setText(DeviceInfo.getCarrierInfo());
        ((TextView) findViewById(R.id.arv)).setText(DeviceInfo.getCarrierName());
        ((TextView) findViewById(R.id.wly)).setText(DeviceInfo.getDeviceImei());
        ((TextView) findViewById(R.id.scj)).setText(DeviceInfo.getVersionName() + StringDecoder.decode(new byte[]{}, 147) + DeviceInfo.getVersionCode());
        ((TextView) findViewById(R.id.ndw)).setText(DeviceInfo.encryptWithKey(StringDecoder.decode(new byte[]{}, 143), StringDecoder.decode(new byte[]{}, 44)));
        ((TextView) findViewById(R.id.v27)).setText(SdkManager.getSdk().getConfig() + "");
        ((TextView) findViewById(R.id.ux3)).setText(SdkManager.getSdk().getLoader() + "");
        ((TextView) findViewById(R.id.cax)).setText(com.config.AppConfig.resolveConfig(AltStringDecoder.decode(new byte[]{}, 13)) + "");
        ((TextView) findViewById(R.id.iiu)).setText(com.config.AppConfig.resolveConfig(AltStringDecoder.decode(new byte[]{}, 175)) + "");
        ((TextView) findViewById(R.id.b3j)).setText(com.config.AppConfig.resolveConfig(StringDecoder.decode(new byte[]{}, 37)) + "");
        ((TextView) findViewById(R.id.btd)).setText(com.config.AppConfig.resolveConfig(StringDecoder.decode(new byte[]{}, 252)) + "");
        ((TextView) findViewById(R.id.rij)).setText(com.config.AppConfig.resolveConfig(StringDecoder.decode(new byte[]{}, 90)) + "");
        ((TextView) findViewById(R.id.b2b)).setText(com.config.AppConfig.resolveConfig(AltStringDecoder.decode(new byte[]{}, 151)) + "");
        ((TextView) findViewById(R.id.fxz)).setText(com.config.AppConfig.resolveConfig(AltStringDecoder.decode(new byte[]{}, 200)) + "");
        ((TextView) findViewById(R.id.rv3)).setText(com.config.AppConfig.resolveConfig(StringDecoder.decode(new byte[]{}, 255)) + "");
        ((TextView) findViewById(R.id.ojv)).setText(com.config.AppConfig.resolveConfig(StringDecoder.decode(new byte[]{}, 228)) + "");
        ((TextView) findViewById(R.id.jq2)).setText(com.config.AppConfig.resolveConfig(AltStringDecoder.decode(new byte[]{}, 119)) + "");
        ((TextView) findViewById(R.id.b_y)).setText(com.config.AppConfig.resolveConfig(StringDecoder.decode(new byte[]{}, 92)) + "");
        ((TextView) findViewById(R.id.yoh)).setText(com.config.AppConfig.resolveConfig(StringDecoder.decode(new byte[]{}, 184)) + "");
    }
}
