package com.authdialog;

import com.jalterix.JalteRixDialog;

/** The brand prompt for the first brand that {@code PromoDialogManager} knows; it reads as JalteRixDialog's. */
public class AuthDialog extends JalteRixDialog {
}
