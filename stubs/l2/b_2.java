// Stand-in for the androidx Preference.SummaryProvider.
package l2;

public interface b_2 {
    CharSequence c(androidx.preference.Preference preference);
}
