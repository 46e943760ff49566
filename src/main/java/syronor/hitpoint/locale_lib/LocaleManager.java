/*
 * Applies a language code to the current Unity activity's resources by making it the default
 * locale for the update, then restores the earlier default language.
 */
package syronor.hitpoint.locale_lib;

import android.content.res.Configuration;

import com.unity3d.player.UnityPlayer;

import java.util.Locale;

public class LocaleManager {

    public static void SetLocale(String language){

        String defaultLanguage = Locale.getDefault().getLanguage();

        Locale locale = new Locale(language);
        Locale.setDefault(locale);

        Configuration config = new Configuration();
        config.setLocale(locale);
        UnityPlayer.currentActivity.getResources().updateConfiguration(config, UnityPlayer.currentActivity.getResources().getDisplayMetrics());

        // Only the earlier language is restored, so any country or variant of the old default is
        // dropped.
        Locale.setDefault(new Locale(defaultLanguage));
    }
}
