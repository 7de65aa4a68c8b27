/*
 * Hand-on, not a stand-in: no served library holds android.support.v4.preference.PreferenceFragment,
 * which SettingsFragment imports; the served preferencefragment AAR
 * (com.github.machinarius:preferencefragment) holds the same support-library PreferenceFragment
 * under its own package. This subclass only gives it the name the code imports.
 */
package android.support.v4.preference;

public abstract class PreferenceFragment extends com.github.machinarius.preferencefragment.PreferenceFragment {
}
