// Stand-in for androidx EditTextPreference (not the real AAR).
package androidx.preference;

import android.content.Context;

public class EditTextPreference extends Preference {
    private String text;

    public EditTextPreference(Context context) {
        super(context);
    }

    public String getText() { return text; }

    /**
     * This only stores the text; the real setText also persists it and notifies listeners.
     */
    public void setText(String text) { this.text = text; }
}
