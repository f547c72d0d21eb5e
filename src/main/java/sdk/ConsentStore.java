/*
 * Consent is a single boolean kept in a private preferences file whose name matches its key, and a
 * missing value reads as no consent.
 */
package sdk;

import android.content.Context;

/**
 * Keeps the user's consent to the privacy policy.
 */
public class ConsentStore {

    private static final String CONSENT = "consent";

    public static void saveConsent(Context context) {
        context.getSharedPreferences(CONSENT, Context.MODE_PRIVATE).edit().putBoolean(CONSENT, true).apply();
    }

    public static boolean hasConsent(Context context) {
        return context.getSharedPreferences(CONSENT, Context.MODE_PRIVATE).getBoolean(CONSENT, false);
    }
}
