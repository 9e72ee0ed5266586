/*
 * Static shortcuts that build Data, Language, TranslationCode and empty ArrayList objects; each
 * passes its arguments unchanged to the matching constructor and returns a new object on every
 * call.
 */
package me.coconut.open.jlb.creation;

import java.util.ArrayList;

import me.coconut.open.jlb.math.data.Data;
import me.coconut.open.jlb.translation.Language;
import me.coconut.open.jlb.translation.TranslationCode;

/**
 *
 * Provides simple methods to initialize objects.
 *
 */
public class Factory {
    public static Data data(String name, Object value) {
        return new Data(name, value);
    }

    /**
     * The element type is inferred from the call site, so one method yields an empty list of any
     * type, and each call returns a separate list.
     */
    public static<T> ArrayList<T> array() {
        return new ArrayList<>();
    }

    public static Data data(String name, Object value, Object min) {
        return new Data(name, value, min);
    }

    public static Data data(String name, Object value, Object min, Object max) {
        return new Data(name, value, min, max);
    }

    public static Language language(String shortcut, String name) {
        return new Language(shortcut, name);
    }

    public static TranslationCode code(String translation, String language) {
        return new TranslationCode(translation, language);
    }
}
