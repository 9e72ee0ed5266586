/*
 * Keeps a static registry of languages and a current-language pointer that all callers share.
 */
package me.coconut.open.jlb.translation;

import java.util.ArrayList;
import java.util.List;

public abstract class Translation {

   static List<Language> languages = new ArrayList<Language>();
   static Language currentLanguage;

   public static List<Language> getLanguages() { return languages; }

   public static void removeLanguage(Language language) { languages.remove(language); }

   public static void addLanguage(Language language) { languages.add(language); }

   /**
    * Picks the first language whose code matches ignoring case; with no match the current language
    * stays unchanged, which is null before any match.
    */
   public static void setCurrent(String code) {
      for (Language lang : languages) {
         if (lang.getCode().equalsIgnoreCase(code)) {
            currentLanguage = lang;
            break;
         }
      }
   }

   public static Language getCurrentLanguage() { return currentLanguage; }

}
