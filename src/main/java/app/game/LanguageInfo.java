/*
 * Records a separator and the default locale's language when constructed; each new instance
 * replaces current, so the latest one wins.
 */
package app.game;

import java.util.Locale;

/**
 * The device language and the word separator of the texts; the last one made is current.
 */
public class LanguageInfo {
    public static LanguageInfo current;

    private final String separator;

    private final String language;

    public LanguageInfo(String separator) {
        this.separator = separator;
        // Read once, so a later change of the default locale does not update this instance.
        this.language = Locale.getDefault().getLanguage();
        current = this;
    }
}
