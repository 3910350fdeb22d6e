/*
 * Loads one language's key-to-text table from a resource file and answers lookups. setGameLanguage
 * picks a language code and calls load on the shared XX.texts instance. load clears the table
 * first, so texts of an earlier language never mix in.
 */
package sk.minotra.tower;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Hashtable;
import java.util.Locale;

/**
 * The game's texts in one language, looked up by key. Each language is the data file
 * /assets/texts/<language code>.txt, UTF-8, one KEY=text line per key.
 */
public class ResTexts {

    private final Hashtable<String, String> texts = new Hashtable<String, String>();

    /**
     * Loads the device's language where it is one of those Globals.strLanguages names, else
     * English.
     */
    static void setGameLanguage() {
        Locale device = Locale.getDefault();
        String language = "en";

        for (int i = 0; i < Globals.strLanguages.length; i++) {
            // The device language's name, written in that language and upper-cased, must equal an
            // entry; on a match the Locale's own language code is loaded. For example, a German
            // device gives "DEUTSCH" and, on a match, loads "de".
            if (Globals.strLanguages[i].equals(device.getDisplayLanguage(device).toUpperCase())) {
                language = device.getLanguage();
            }
        }
        XX.texts.load(language);
    }

    void load(String language) {
        texts.clear();
        try {
            BufferedReader in = new BufferedReader(new InputStreamReader(getClass().getResourceAsStream("/assets/texts/" + language + ".txt"), "UTF-8"));
            for (String line = in.readLine(); line != null; line = in.readLine()) {
                // Only the first '=' splits the line, so a text may itself contain '='. A line
                // without '=', or one starting with it, is skipped, and a repeated key keeps its
                // last text.
                int iSeparator = line.indexOf('=');
                if (iSeparator > 0) {
                    texts.put(line.substring(0, iSeparator), line.substring(iSeparator + 1));
                }
            }
            in.close();
        } catch (Exception e) {
            // On any failure the error is traced and the texts read so far stay in the table.
            Debug.trace("ResTexts.load(" + language + ") exception : " + e.getMessage());
        }
    }

    String getHashedString(String key) {
        // Gives null for a key the loaded file does not have.
        return texts.get(key);
    }
}
