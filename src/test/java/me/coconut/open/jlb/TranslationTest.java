/*
 * Registers a language with one key and selects it by its code in upper case, so the code and key
 * lookups are expected to ignore case; the key's text is then read back through the current
 * language.
 */
package me.coconut.open.jlb;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

import me.coconut.open.jlb.creation.Factory;
import me.coconut.open.jlb.translation.Language;
import me.coconut.open.jlb.translation.Translation;

class TranslationTest {
    @Test
    void aLanguageMadeByTheFactoryIsFoundByItsCode() {
        Language english = Factory.language("en", "English");
        english.setKey(Factory.code("greeting", null), "Hello");
        Translation.addLanguage(english);
        Translation.setCurrent("EN");
        assertSame(english, Translation.getCurrentLanguage());
        assertEquals("Hello", Translation.getCurrentLanguage().getKey("GREETING").getObject());
    }
}
