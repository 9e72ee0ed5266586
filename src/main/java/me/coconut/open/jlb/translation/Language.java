/*
 * Holds a language's code, display name and list of named translation entries. Entries are matched
 * by name ignoring case, and setKey writes the value into every matching entry. When none matches,
 * it appends the given entry and calls itself again so the value lands on it.
 */
package me.coconut.open.jlb.translation;

import java.util.ArrayList;
import java.util.List;

public class Language {

   String code;
   String name;
   List<TranslationCode> keys = new ArrayList<TranslationCode>();

   public String getCode() { return code; }

   public String getName() { return name; }

   public void setName(String name) { this.name = name; }

   public void setCode(String code) { this.code = code; }

   public void addKey(TranslationCode code) { keys.add(code); }

   public void setKey(TranslationCode code, String value) {
      boolean found = false;
      for (TranslationCode tc : keys)
         if (tc.getName().equalsIgnoreCase(code.getName())) {
            tc.setObject(value);
            found = true;
         }
      // Unknown key: register it, then set its value
      if (!found) {
         keys.add(code);
         setKey(code, value);
      }
   }

   public List<TranslationCode> getKeys() { return keys; }

   public void setKeys(List<TranslationCode> keys) { this.keys = keys; }

   /**
    * Returns the first entry whose name matches ignoring case, or null when none does.
    */
   public TranslationCode getKey(String key) {
      for (TranslationCode translationCode : keys) {
         if (translationCode.getName().equalsIgnoreCase(key)) return translationCode;
      }
      return null;
   }

   public Language(String code, String name) {
      this.code = code;
      this.name = name;
   }

   /**
    * Stores the passed list itself as keys, so later addKey calls append to that same list.
    */
   public Language(String code, String name, List<TranslationCode> keys) {
      this.code = code;
      this.name = name;
      this.keys = keys;
   }

}
